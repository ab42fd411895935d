/*
 * Collects one machine's details looked up by IMEI, set field by field through setters. It
 * declares no getters, so other code can only read the values through reflection or by changes to
 * this class. Most readings are kept as strings with no checks; carType and carState are ints.
 */
package com.zalnetro.cf.model;

/** Filled by JsonUtils.machineImeiModelFromJson. */
public class MachineImeiModel {
    /**
     * Named baseModel here, whereas the sibling machine models call the same BaseModel field head.
     */
    private BaseModel baseModel;
    private String productName;
    private String productModel;
    private String productionDate;
    private String productBarCode;
    private String name;
    private String tel;
    /**
     * Hydraulic, temperature, voltage, speed and working hours are stored as strings exactly as
     * set, with no unit or number check.
     */
    private String hydraulic;
    private String temperature;
    private String voltage;
    private String speed;
    private String workingHours;
    /**
     * An int here, while MachineInfoModel and MachineInfoSaleModel keep carType as a String, so
     * copying between them needs a conversion.
     */
    private int carType;
    private String cardNumber;
    private String imei;
    private String drivingSpeed;
    private String height;
    private String note;
    /**
     * Primitive int, so an object whose setCarState was never called reads 0.
     */
    private int carState;

    public void setBaseModel(BaseModel baseModel) {
        this.baseModel = baseModel;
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

    public void setHydraulic(String hydraulic) {
        this.hydraulic = hydraulic;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setDrivingSpeed(String drivingSpeed) {
        this.drivingSpeed = drivingSpeed;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCarState(int carState) {
        this.carState = carState;
    }
}
