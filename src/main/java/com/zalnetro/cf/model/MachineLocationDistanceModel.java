/*
 * Extends BaseModel and also holds a separate BaseModel in head, alongside five String fields. All
 * accessors plainly read or assign, and every field is null until set.
 */
package com.zalnetro.cf.model;

public class MachineLocationDistanceModel extends BaseModel {

    /**
     * A distinct BaseModel object, not this object's inherited state; writing to it leaves the
     * fields this class inherits unchanged.
     */
    private BaseModel head;
    /**
     * Stored as text, so a caller needing a numeric value must parse it and handle null.
     */
    private String distance;
    private String address;
    private String prouctName;
    private String note;//设备备注
    private String prouctModel;//设备机型

    public BaseModel getHead() {
        return head;
    }

    public void setHead(BaseModel head) {
        this.head = head;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProuctName() {
        return prouctName;
    }

    public void setProuctName(String prouctName) {
        this.prouctName = prouctName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getProuctModel() {
        return prouctModel;
    }

    public void setProuctModel(String prouctModel) {
        this.prouctModel = prouctModel;
    }
}
