/*
 * Immutable holder of one phone string, fixed at construction and read through getPhone.
 */
package com.zalnetro.cf.eventmodel;

/**
 * 注册成功，把手机号带回登录页面
 */

public class AccountModel {

    private String phone;

    public AccountModel(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
