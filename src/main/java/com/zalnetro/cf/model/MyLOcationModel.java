package com.zalnetro.cf.model;

import org.litepal.crud.LitePalSupport;

/** A position recorded while a dispatch order runs, kept by LitePal under its disNum. */
public class MyLOcationModel extends LitePalSupport {
    private String disNum;
    private double myLongitude;
    private double myLatitude;

    public MyLOcationModel() {
    }

    public MyLOcationModel(String disNum, double myLongitude, double myLatitude) {
        this.disNum = disNum;
        this.myLongitude = myLongitude;
        this.myLatitude = myLatitude;
    }

    public double getMyLongitude() {
        return myLongitude;
    }

    public double getMyLatitude() {
        return myLatitude;
    }
}
