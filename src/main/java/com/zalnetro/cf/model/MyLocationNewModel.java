/*
 * Holds four String values and one list of Strings. All five are supplied through the single
 * constructor and can be replaced later through setters. Nothing is validated, so any of them may
 * be null.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class MyLocationNewModel {
    private String startLocation;
    private String endLocation;
    private String dispatchId;
    private List<String> driveLocation;
    private String orderLocation;

    /**
     * Four of the five parameters are String, so passing dispatchId in a location slot still
     * compiles. The driveLocation list is stored by reference, so the caller's later edits to it
     * are visible here.
     */
    public MyLocationNewModel(String startLocation, String endLocation,String dispatchId, List<String> driveLocation,String orderLocation) {
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.dispatchId = dispatchId;
        this.driveLocation = driveLocation;
        this.orderLocation = orderLocation;
    }

    public String getOrderLocation() {
        return orderLocation;
    }

    public void setOrderLocation(String orderLocation) {
        this.orderLocation = orderLocation;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public List<String> getDriveLocation() {
        return driveLocation;
    }

    /**
     * Also stores the list by reference, with no copy, and accepts null.
     */
    public void setDriveLocation(List<String> driveLocation) {
        this.driveLocation = driveLocation;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }


}
