/*
 * Holds three public String fields that also have getters and setters. The no-argument constructor
 * leaves all three null.
 */
package com.zalnetro.cf.model;

public  class PersonPicModel {
    public String getDisnum() {
        return disnum;
    }

    public void setDisnum(String disnum) {
        this.disnum = disnum;
    }

    /**
     * Public, so code can write it directly and bypass setDisnum; both routes change the same
     * field.
     */
    public String disnum;

    public PersonPicModel() {
    }

    public String picId;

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

    public String faultpicName;
}
