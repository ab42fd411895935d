/*
 * Immutable holder of one attention count, set at construction and read through getNum.
 */
package com.zalnetro.cf.eventmodel;

/**
 * 更新用户关注数量
 */

public class UpdateUserAttentionInformation {

    private int num;

    public UpdateUserAttentionInformation(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
