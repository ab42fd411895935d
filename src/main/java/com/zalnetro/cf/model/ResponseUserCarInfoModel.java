/*
 * Collects a user's machine details plus application data in mutable string fields. Each field is
 * written through its own setter, and none can be read back through this class. The apply_ setters
 * keep underscore names matching their fields, while applyId uses camel case, so both naming
 * styles appear side by side.
 */
package com.zalnetro.cf.model;

public class ResponseUserCarInfoModel {
    private String cardNumber;
    private String carType;
    private String carState;
    private String imei;
    private String name;
    private String productBarCode;
    private String productionDate;
    private String productModel;
    private String productName;
    private String tel;
    /**
     * Application type, state and time are raw strings, and the setters store them as given,
     * including null.
     */
    private String apply_type;
    private String apply_state;
    private String apply_time;
    /**
     * applyId is a String, so a numeric id must be turned into text before it is passed to
     * setApplyId.
     */
    private String applyId;

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarState(String carState) {
        this.carState = carState;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductBarCode(String productBarCode) {
        this.productBarCode = productBarCode;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setApply_type(String apply_type) {
        this.apply_type = apply_type;
    }

    public void setApply_state(String apply_state) {
        this.apply_state = apply_state;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
