/*
 * Value object holding a name, an ID number and an address, fixed through the constructor. It has
 * getters and no setters, so an instance cannot change after creation.
 */
package com.zalnetro.cf.model;

public class UserInforMatiomModel {
    private String name;
    private String idnum;
    private String address;

    public UserInforMatiomModel(String name, String idnum, String address) {
        this.name = name;
        this.idnum = idnum;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getIdnum() {
        return idnum;
    }

    public String getAddress() {
        return address;
    }
}
