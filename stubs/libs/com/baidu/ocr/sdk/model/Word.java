/*
 * Stand-in for Baidu OCR's Word (com.baidu.ocr, not served by any registry): one recognized text.
 */
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    @Override
    public String toString() {
        return words;
    }
}
