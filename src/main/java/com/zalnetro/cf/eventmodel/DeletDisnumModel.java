/*
 * Carries one disnum string, passed to the constructor, which the getter reads and the setter
 * replaces.
 */
package com.zalnetro.cf.eventmodel;

public class DeletDisnumModel {

    private String disnum;
    public DeletDisnumModel(String  disnum){
        this.disnum=disnum;
    }


    public String getDisnum() {
        return disnum;
    }

    public void setDisnum(String disnum) {
        this.disnum = disnum;
    }
}
