/*
 * Immutable bundle of a chosen address string, its latitude and longitude as doubles, and a city
 * string; the constructor takes them in that order, so swapping the two coordinates still
 * compiles.
 */
package com.zalnetro.cf.eventmodel;

/**
 * 选择报修地址
 */

public class RepairAddressModel {

    private String address;
    private double myLat;
    private double mylng;
    private String city;

    public RepairAddressModel(String address, double myLat, double mylng, String city) {
        this.address = address;
        this.myLat = myLat;
        this.mylng = mylng;
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public double getMyLat() {
        return myLat;
    }

    public double getMylng() {
        return mylng;
    }

    public String getCity() {
        return city;
    }
}
