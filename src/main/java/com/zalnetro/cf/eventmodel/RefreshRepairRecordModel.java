/*
 * Bundles a page number, a factoryNum string and an int type, all set in one constructor call and
 * each readable or replaceable on its own. No value is validated: any page number, including zero
 * or a negative one, and a null factoryNum are stored as given.
 */
package com.zalnetro.cf.eventmodel;

/**
 *
 * 刷新报修列表信息
 */

public class RefreshRepairRecordModel {


    private int page;
    private String factoryNum;
    private int type;

    public RefreshRepairRecordModel(int page, String factoryNum , int type){
        this.page=page;
        this.factoryNum=factoryNum;
        this.type=type;
    }


    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getFactoryNum() {
        return factoryNum;
    }

    public void setFactoryNum(String factoryNum) {
        this.factoryNum = factoryNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
