/*
 * Plain mutable envelope with a success flag, a code string and a message.
 */
package com.zalnetro.cf.model;

public class BaseModel {
    /**
     * isSuccess defaults to false, so an object whose flag was never set reads as a failure; its
     * getter is named isIsSuccess.
     */
    private boolean isSuccess;
    private String code;
    private String message;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
