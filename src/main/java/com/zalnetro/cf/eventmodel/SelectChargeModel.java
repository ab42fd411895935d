/*
 * Immutable pair of an int charge id and its display name, set together in the constructor so the
 * two stay matched.
 */
package com.zalnetro.cf.eventmodel;

/**
 * 选择负责网点
 */

public class SelectChargeModel {

    private int chargeId;
    private String chargeName;

    public SelectChargeModel(int chargeId, String chargeName) {
        this.chargeId = chargeId;
        this.chargeName = chargeName;
    }

    public int getChargeId() {
        return chargeId;
    }

    public String getChargeName() {
        return chargeName;
    }
}
