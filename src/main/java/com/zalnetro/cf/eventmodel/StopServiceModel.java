/*
 * Immutable holder of one message string, set at construction and read through getMessage.
 */
package com.zalnetro.cf.eventmodel;

/**
 * 结束服务，停止定位上传
 */

public class StopServiceModel {

    private String message;

    public StopServiceModel(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
