/*
 * Immutable triple of a page number, a factory number string and an integer type, all set once in
 * the constructor and exposed only through getters.
 */
package com.zalnetro.cf.eventmodel;

/**
 *
 * 刷新经销商派工管理列表
 */

public class RefreshDispatchManModel {

    private int page;
    private String factoryNum;
    private int type;

    public RefreshDispatchManModel(int page, String factoryNum, int type) {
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
