/*
 * Stores one cart line as a LitePal record: a goods id, quantity, image path, note, cart id and
 * user id, set through setters before being persisted.
 */
package com.zalnetro.cf.model;

import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport gives each instance the library's save, update and delete methods. Its
 * non-static fields map to table columns, so renaming one changes the stored schema.
 */
public class ShoppingCarModel extends LitePalSupport {
    private String goodId;
    private int goodNum;
    private String goodsPath;
    private String note;
    private String shoppcarId;
    private String userId;

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public String getGoodsPath() {
        return goodsPath;
    }

    public void setGoodsPath(String goodsPath) {
        this.goodsPath = goodsPath;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getShoppcarId() {
        return shoppcarId;
    }

    public void setShoppcarId(String shoppcarId) {
        this.shoppcarId = shoppcarId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
