/*
 * Immutable pair of a line name and a line number, both strings set once in the constructor and
 * exposed only through getters.
 */
package com.zalnetro.cf.eventmodel;

/**
 * 农机地图选择产品线后，刷新地图
 */

public class AgricuturalMapLinesModel {

    private String lineName;
    private String lineNum;

    public AgricuturalMapLinesModel(String lineName, String lineNum) {
        this.lineName = lineName;
        this.lineNum = lineNum;
    }

    public String getLineName() {
        return lineName;
    }

    public String getLineNum() {
        return lineNum;
    }
}
