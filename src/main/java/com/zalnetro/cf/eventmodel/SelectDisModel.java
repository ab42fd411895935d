/*
 * Carries one selected distributor as five strings: work number, name, contact person, contact
 * phone and address. All five are set in one constructor call, and each has its own getter and
 * setter. Nothing is validated or trimmed.
 */
package com.zalnetro.cf.eventmodel;

/**
 *
 * 选择经销商
 */

public class SelectDisModel {



    private String disWorkNo;
    private String disName;
    private String dispeoName;
    private String dispeoPhone;
    private String disAddress;

    /**
     * Every parameter is a String, so arguments passed in the wrong order still compile. Callers
     * must keep the order: work number, name, contact name, phone, address.
     */
    public SelectDisModel(String disWorkNo, String disName, String dispeoName, String dispeoPhone, String disAddress){

        this.disWorkNo=disWorkNo;
        this.disName=disName;
        this.dispeoName=dispeoName;
        this.dispeoPhone=dispeoPhone;
        this.disAddress=disAddress;
    }


    public String getDisWorkNo() {
        return disWorkNo;
    }

    public void setDisWorkNo(String disWorkNo) {
        this.disWorkNo = disWorkNo;
    }

    public String getDisName() {
        return disName;
    }

    public void setDisName(String disName) {
        this.disName = disName;
    }

    public String getDispeoName() {
        return dispeoName;
    }

    public void setDispeoName(String dispeoName) {
        this.dispeoName = dispeoName;
    }

    public String getDispeoPhone() {
        return dispeoPhone;
    }

    public void setDispeoPhone(String dispeoPhone) {
        this.dispeoPhone = dispeoPhone;
    }

    public String getDisAddress() {
        return disAddress;
    }

    public void setDisAddress(String disAddress) {
        this.disAddress = disAddress;
    }
}
