/*
 * Holds one location string given at construction; the getter reads it and the setter replaces it,
 * with no check for null or format.
 */
package com.zalnetro.cf.eventmodel;

public class MylocationStringModel {


    private String myLocation;
    public MylocationStringModel(String  myLocation){

        this.myLocation=myLocation;
    }

    public String getMyLocation() {
        return myLocation;
    }

    public void setMyLocation(String myLocation) {
        this.myLocation = myLocation;
    }
}
