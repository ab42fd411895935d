/*
 * Wraps one disnum string as a LitePal record, so saving it through LitePalSupport stores that
 * value as a row.
 */
package com.zalnetro.cf.model;

import org.litepal.crud.LitePalSupport;

public class DisnumModel extends LitePalSupport {
    private String disnum;

    public DisnumModel(String disnum) {
        this.disnum = disnum;
    }

    public String getDisnum() {
        return disnum;
    }

    public void setDisnum(String disnum) {
        this.disnum = disnum;
    }
}
