/*
 * Holds a single message string set by the constructor, without accessors.
 */
package com.zalnetro.cf.eventmodel;

/**
 * 审核不通过的单子已修改，刷新详情页面
 */

public class UpdateNotpassModel {

    private String message;

    public UpdateNotpassModel(String message) {
        this.message = message;
    }
}
