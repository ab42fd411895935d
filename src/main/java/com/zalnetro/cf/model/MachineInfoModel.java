/*
 * Collects one machine's product, owner and binding details through setters. Of its fields only
 * head and imei have getters, so those two are what callers read back through this class's own
 * methods.
 */
package com.zalnetro.cf.model;

/** Filled by JsonUtils.machineInfoFromJson. */
public class MachineInfoModel {
    private BaseModel head;
    private String productName;
    private String productCode;
    private String productModel;
    private String productionDate;
    private String productBarCode;
    private String name;
    private String tel;
    /**
     * Kept as a String here, though MachineImeiModel stores carType as an int.
     */
    private String carType;
    private String imei;
    /**
     * bindType and carState are ints, reading 0 when never set.
     */
    private int bindType;
    private int carState;
    /**
     * Kept as a string; nothing here checks it against any other record.
     */
    private String distributorsId;

    public BaseModel getHead() {
        return head;
    }

    public void setHead(BaseModel head) {
        this.head = head;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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

    public void setCarType(String carType) {
        this.carType = carType;
    }

    /**
     * imei is one of only two fields with a getter in this class.
     */
    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public void setCarState(int carState) {
        this.carState = carState;
    }

    public void setDistributorsId(String distributorsId) {
        this.distributorsId = distributorsId;
    }
}
