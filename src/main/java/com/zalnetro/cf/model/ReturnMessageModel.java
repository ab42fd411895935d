/*
 * Exposes only a message string through getHead().getMessage(); either call can return null when
 * its field was never assigned.
 */
package com.zalnetro.cf.model;

public class ReturnMessageModel {
    private HeadBean head;

    public HeadBean getHead() {
        return head;
    }

    public static class HeadBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
