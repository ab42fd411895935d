/*
 * Wraps one int status that is set at construction and can be replaced through the setter; the
 * class gives the number no meaning.
 */
package com.zalnetro.cf.eventmodel;

/**
 *
 * 关闭添加经销商页面
 */

public class CloseDisSuccessModel {


    private int closestatus;

    public CloseDisSuccessModel(int  closestatus){
        this.closestatus=closestatus;
    }

    public int getClosestatus() {
        return closestatus;
    }

    public void setClosestatus(int closestatus) {
        this.closestatus = closestatus;
    }
}
