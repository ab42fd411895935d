/*
 * Pairs a response head with a list of MessageModel notices.
 */
package com.zalnetro.cf.model;

import java.util.List;

/** Filled by JsonUtils.messageListFromJson. */
public class MessageListModel {
    private BaseModel head;
    private List<MessageModel> messageList;

    public void setHead(BaseModel head) {
        this.head = head;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up here;
     * null until setMessageList runs.
     */
    public List<MessageModel> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageModel> messageList) {
        this.messageList = messageList;
    }
}
