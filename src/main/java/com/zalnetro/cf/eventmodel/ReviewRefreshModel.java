/*
 * Immutable holder of one int position, set at construction and read through getPostion.
 */
package com.zalnetro.cf.eventmodel;

/**
 * 审核完成，刷新待审核列表
 */

public class ReviewRefreshModel {

    private int postion;

    public ReviewRefreshModel(int postion) {
        this.postion = postion;
    }

    public int getPostion() {
        return postion;
    }
}
