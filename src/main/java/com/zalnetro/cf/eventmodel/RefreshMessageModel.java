/*
 * Immutable holder of one count, set at construction and read through getNum.
 */
package com.zalnetro.cf.eventmodel;

/**
 * 刷新未读消息数量
 */

public class RefreshMessageModel {

    private int num;

    public RefreshMessageModel(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
