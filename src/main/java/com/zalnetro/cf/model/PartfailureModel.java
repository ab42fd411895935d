/*
 * Holds two Strings that the only constructor sets together and that setters can change.
 */
package com.zalnetro.cf.model;

public class PartfailureModel {
    /**
     * Both parameters are String, so reversed arguments compile but store each value in the other
     * field.
     */
    public PartfailureModel(String partNo,String faultDes){
        this.partNo = partNo;
        this.faultDes = faultDes;
    }
    private String partNo;

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getFaultDes() {
        return faultDes;
    }

    public void setFaultDes(String faultDes) {
        this.faultDes = faultDes;
    }

    private String faultDes;
}
