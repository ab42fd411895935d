/*
 * Carries one attachUrl string, reachable only through its getter and setter.
 */
package com.zalnetro.cf.model;

public class Headurl {

    private String attachUrl;

    public String getAttachUrl() {
        return attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }
}
