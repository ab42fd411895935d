/*
 * Holds one nickname string for a contact notification, with a getter and a setter.
 */
package com.zalnetro.cf.model;

public class ContactNotificationMessageData {
    private String sourceUserNickname;

    public void setSourceUserNickname(String sourceUserNickname) {
        this.sourceUserNickname = sourceUserNickname;
    }

    public String getSourceUserNickname() {
        return sourceUserNickname;
    }
}
