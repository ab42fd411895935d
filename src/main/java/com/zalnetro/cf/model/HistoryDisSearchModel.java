/*
 * Four strings set once by the constructor. LitePalSupport maps them to columns and adds save and
 * delete, while the getters expose only machine name and number.
 */
package com.zalnetro.cf.model;

import org.litepal.crud.LitePalSupport;

/** A part searched for one dispatch repair and product line, kept by LitePal. */
public class HistoryDisSearchModel extends LitePalSupport {
    private String num;
    private String machineName;
    private String machineNo;
    private String lineNum;

    /**
     * Lets LitePal build instances with no arguments when reading rows back.
     */
    public HistoryDisSearchModel() {
    }

    public HistoryDisSearchModel(String num, String machineName, String machineNo, String lineNum) {
        this.num = num;
        this.machineName = machineName;
        this.machineNo = machineNo;
        this.lineNum = lineNum;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getMachineNo() {
        return machineNo;
    }
}
