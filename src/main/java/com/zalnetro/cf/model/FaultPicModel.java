/*
 * Groups a disnum, a picture id and a picture name as public string fields. Direct access and the
 * getters and setters read and write the same values.
 */
package com.zalnetro.cf.model;

public class FaultPicModel {
    public String disnum;
    public String picId;
    public String faultpicName;

    public String getDisnum() {
        return disnum;
    }

    public void setDisnum(String disnum) {
        this.disnum = disnum;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public String getFaultpicName() {
        return faultpicName;
    }

    public void setFaultpicName(String faultpicName) {
        this.faultpicName = faultpicName;
    }

}
