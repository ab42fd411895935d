/*
 * Holds two int counts, inCount and storeCount, set together in the constructor and each
 * replaceable on its own. Any int, including a negative one, is stored unchanged.
 */
package com.zalnetro.cf.eventmodel;

/**
 *
 * 销售被订阅机器条数
 */

public class SaleMachineTotalNumModel {

    private int inCount;

    private int storeCount;


    public SaleMachineTotalNumModel(int inCount, int storeCount){
        this.inCount=inCount;
        this.storeCount=storeCount;
    }



    public int getInCount() {
        return inCount;
    }

    public void setInCount(int inCount) {
        this.inCount = inCount;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }
}
