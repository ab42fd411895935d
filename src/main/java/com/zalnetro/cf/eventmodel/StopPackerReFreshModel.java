/*
 * Wraps one message string fixed at construction; no getter exposes it.
 */
package com.zalnetro.cf.eventmodel;

/**
 * 停用或添加服务人员后，刷新服务人员列表
 */

public class StopPackerReFreshModel {

    private String message;

    public StopPackerReFreshModel(String message) {
        this.message = message;
    }
}
