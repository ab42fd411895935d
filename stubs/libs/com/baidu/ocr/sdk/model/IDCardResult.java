/*
 * Stand-in for Baidu OCR's IDCardResult (com.baidu.ocr, not served by any registry): the fields read
 * from an ID card. The stand-in OCR never produces one.
 */
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private Word name;
    private Word address;
    private Word idNumber;

    public Word getName() {
        return name;
    }

    public Word getAddress() {
        return address;
    }

    public Word getIdNumber() {
        return idNumber;
    }
}
