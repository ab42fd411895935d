/*
 * Holds one message string fixed at construction, with no accessor.
 */
package com.zalnetro.cf.eventmodel;

/**
 * 收到推送消息，刷新派工单数量
 */

public class MessageJpushEvent {

    private String message;

    public MessageJpushEvent(String message) {
        this.message = message;
    }
}
