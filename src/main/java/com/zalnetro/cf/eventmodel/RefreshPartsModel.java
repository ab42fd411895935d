/*
 * Carries one parts number string from the constructor to its readers; the setter can overwrite it
 * later without checks.
 */
package com.zalnetro.cf.eventmodel;

/**
 *
 * 刷新搜索空间的零件列表
 */

public class RefreshPartsModel {

    private String partsNum;

    public RefreshPartsModel(String partsNum){
        this.partsNum=partsNum;
    }





    public String getPartsNum() {
        return partsNum;
    }

    public void setPartsNum(String partsNum) {
        this.partsNum = partsNum;
    }
}
