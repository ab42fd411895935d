/*
 * Carries four Strings. The only constructor takes all four, so no instance is built empty, though
 * setters can still replace each value afterwards.
 */
package com.zalnetro.cf.model;

public class MessageEvent {
    public String getServiceCompany() {
        return serviceCompany;
    }

    public void setServiceCompany(String serviceCompany) {
        this.serviceCompany = serviceCompany;
    }

    public String getServiceLocation() {
        return serviceLocation;
    }

    public void setServiceLocation(String serviceLocation) {
        this.serviceLocation = serviceLocation;
    }

    private String message;
    private String distance;
    private String serviceLocation;
    private String serviceCompany;


    /**
     * Parameters are all String in the order message, distance, serviceLocation, serviceCompany,
     * so swapped arguments compile silently; none is checked for null.
     */
    public MessageEvent(String message, String distance,String serviceLocation,String serviceCompany) {
        this.message = message;
        this.distance = distance;
        this.serviceLocation = serviceLocation;
        this.serviceCompany = serviceCompany;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
