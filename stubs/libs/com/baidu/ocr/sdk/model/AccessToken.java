/*
 * Stand-in for Baidu OCR's AccessToken (com.baidu.ocr, not served by any registry). The stand-in OCR
 * never issues one.
 */
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
