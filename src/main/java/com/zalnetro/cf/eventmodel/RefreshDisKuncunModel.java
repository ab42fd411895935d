/*
 * Immutable pair of a page number and a factory number string, set in the constructor and read
 * through getters.
 */
package com.zalnetro.cf.eventmodel;

/**
 * 刷新经销商库存列表
 */

public class RefreshDisKuncunModel {

    private int page;
    private String factoryNum;

    public RefreshDisKuncunModel(int page, String factoryNum) {
        this.page = page;
        this.factoryNum = factoryNum;
    }

    public int getPage() {
        return page;
    }

    public String getFactoryNum() {
        return factoryNum;
    }
}
