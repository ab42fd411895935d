/*
 * Holds a type number and an id string, with getters only.
 */
package com.zalnetro.cf.model;

public class QrCodeModel {
    private int type;
    private String id;

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
