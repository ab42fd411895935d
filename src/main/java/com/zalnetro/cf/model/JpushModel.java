/*
 * Carries four strings: inform, type, dispatchId and bar_code. Because type is a string, callers
 * compare it with equals, not ==.
 */
package com.zalnetro.cf.model;

public class JpushModel {
    private String inform;
    private String type;
    private String dispatchId;
    private String bar_code;

    public String getInform() {
        return inform;
    }

    public String getType() {
        return type;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public String getBar_code() {
        return bar_code;
    }
}
