/*
 * Holds one registration or login result in plain mutable fields: a BaseModel head plus account
 * strings, each written by its own setter. Only head has a getter, so the other values can be
 * written through this class but not read back through it.
 */
package com.zalnetro.cf.model;

public class RegisterModel {
    private BaseModel head;
    private String loginType;
    private String token;
    private String uid;
    private String uname;
    private String phone;
    private String headUrl;
    private String location;

    /**
     * Returns the stored head object itself, not a copy, and returns null if setHead was never
     * called.
     */
    public BaseModel getHead() {
        return head;
    }

    public void setHead(BaseModel head) {
        this.head = head;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
