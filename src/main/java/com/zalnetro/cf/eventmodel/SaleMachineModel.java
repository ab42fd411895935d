/*
 * Immutable pair of a product line number and a barcode, both strings fixed in the constructor and
 * exposed through getters.
 */
package com.zalnetro.cf.eventmodel;

/**
 *
 * 销售机器状态按产品线、条码刷新
 */

public class SaleMachineModel {

    private String lineNum;
    private String barcode;

    public SaleMachineModel(String lineNum, String barcode) {
        this.lineNum = lineNum;
        this.barcode = barcode;
    }

    public String getLineNum() {
        return lineNum;
    }

    public String getBarcode() {
        return barcode;
    }
}
