/*
 * Mutable record of one accessory, kept both as a LitePal row, through LitePalSupport, and as a
 * Serializable object that can be passed whole between components. Unlike the response models,
 * every field except uid has a getter and a setter, so callers build and edit it field by field.
 * The selection flag and the two counts live on the same object as the part data.
 */
package com.zalnetro.cf.model;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

public class AccessoryInfoDataModel extends LitePalSupport implements Serializable {
    /**
     * Write-only here: it has a setter but no getter.
     */
    private String uid;
    private String partNo;
    private String partName;
    private String price;
    /**
     * Kept apart from buyNum; both are ints, so each reads 0 until set.
     */
    private int number;
    private int buyNum;
    private String salePrice;
    private String partId;
    private String unit;
    /**
     * Defaults to false on a new object until setSelect is called.
     */
    private boolean select;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
