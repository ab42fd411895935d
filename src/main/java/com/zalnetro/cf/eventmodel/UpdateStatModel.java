/*
 * Carries one string given to the constructor, with no getter for it.
 */
package com.zalnetro.cf.eventmodel;

/**
 * 服务状态更新，刷新派工单列表
 */

public class UpdateStatModel {

    private String message;

    public UpdateStatModel(String message) {
        this.message = message;
    }
}
