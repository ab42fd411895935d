/*
 * Serializable record of a single product bought directly: its id, name, quantity, price, image,
 * note and an int property, filled by the constructor and changed through setters.
 */
package com.zalnetro.cf.model;

import java.io.Serializable;

/**
 * Being Serializable lets an instance be carried whole, for example as a Bundle extra; all its
 * fields are Strings or an int, so nothing blocks that.
 */
public class BuyOnceModel implements Serializable {
    private String goodsId; //商品prameterId
    private String goodsName; //商品名字
    /**
     * Quantity and price are Strings, so any arithmetic on them needs the caller to parse them
     * first and handle text that is not a number.
     */
    private String goodsnum; //商品数量
    private String goodsPrice;  //商品价格
    private String goodsimage;  //商品图片
    private String note; //备注
    /**
     * An int with no rule on its range here; it defaults to whatever the constructor is given.
     */
    private int property;

    /**
     * The int property comes last, after six String arguments that all share one type and so can
     * be mixed up without a compile error.
     */
    public BuyOnceModel(String goodsId, String goodsName, String goodsnum, String goodsPrice, String goodsimage, String note,int property) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsnum = goodsnum;
        this.goodsPrice = goodsPrice;
        this.goodsimage = goodsimage;
        this.note = note;
        this.property = property;
    }

    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(String goodsnum) {
        this.goodsnum = goodsnum;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsimage() {
        return goodsimage;
    }

    public void setGoodsimage(String goodsimage) {
        this.goodsimage = goodsimage;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
