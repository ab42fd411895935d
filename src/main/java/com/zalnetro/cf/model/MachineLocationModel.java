/*
 * Holds one machine's position and online flag, set through setters only.
 */
package com.zalnetro.cf.model;

/** One machine position of JsonUtils.machineLocationListModelFromJson. */
public class MachineLocationModel {
    private String imei;
    /**
     * Longitude and latitude stay strings, so any map use must parse them first.
     */
    private String lng;
    private String lat;
    private int carType;
    /**
     * Primitive boolean, so a position whose setOnLine was never called reads false.
     */
    private boolean onLine;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }
}
