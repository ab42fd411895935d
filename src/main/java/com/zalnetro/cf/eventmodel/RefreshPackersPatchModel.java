/*
 * Carries a page number, a factory number string and an integer type together; each is set once in
 * the constructor, and getters are the only access.
 */
package com.zalnetro.cf.eventmodel;

/**
 *
 * 刷新服务商派工单列表
 */

public class RefreshPackersPatchModel {

    private int page;
    private String factoryNum;
    private int type;

    public RefreshPackersPatchModel(int page, String factoryNum, int type) {
        this.page = page;
        this.factoryNum = factoryNum;
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public String getFactoryNum() {
        return factoryNum;
    }

    public int getType() {
        return type;
    }
}
