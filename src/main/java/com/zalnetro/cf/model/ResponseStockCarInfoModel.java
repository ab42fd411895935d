/*
 * Holds a stock query result as mutable fields: a BaseModel head followed by product, date, owner
 * and device strings, each filled by its own setter. Only head has a getter, so the other values
 * can be written through this class but not read back through it. Each setter stores whatever it
 * receives, including null, without checks.
 */
package com.zalnetro.cf.model;

public class ResponseStockCarInfoModel {
    /**
     * head is the only field that is not a String, and the only one with both a getter and a
     * setter.
     */
    private BaseModel head;
    private String carState;
    /**
     * Dates are raw strings; the setters neither parse nor validate their format.
     */
    private String outDate;
    private String inputDate;
    private String saleDate;
    private String productName;
    private String productModel;
    private String productionDate;
    private String productBarCode;
    private String name;
    private String tel;
    private String cardNumber;
    private String carType;
    /**
     * bindType and carType are free-form strings, so this class accepts any value, including empty
     * or null.
     */
    private String bindType;
    private String imei;

    public BaseModel getHead() {
        return head;
    }

    public void setHead(BaseModel head) {
        this.head = head;
    }

    public void setCarState(String carState) {
        this.carState = carState;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setProductBarCode(String productBarCode) {
        this.productBarCode = productBarCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
