/*
 * Wraps one String set by the sole constructor; there is no no-argument constructor.
 */
package com.zalnetro.cf.model;

public class OrdFaultModel {
    /**
     * The parameter fautDes fills faultDes; null is stored as given.
     */
    public OrdFaultModel(String fautDes){
        this.faultDes = fautDes;
    }
    private String faultDes;

    public String getFaultDes() {
        return faultDes;
    }

    public void setFaultDes(String faultDes) {
        this.faultDes = faultDes;
    }

}
