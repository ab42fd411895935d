/*
 * Pairs a BaseModel head with a list of MessageImageModel entries; unlike
 * MachineLocationListModel, it does not extend BaseModel.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class MessageImageListModel {
    private BaseModel head;
    private List<MessageImageModel> messageList;

    public BaseModel getHead() {
        return head;
    }

    public void setHead(BaseModel head) {
        this.head = head;
    }

    public List<MessageImageModel> getMessageList() {
        return messageList;
    }

    /**
     * Keeps the passed list reference as is, null included.
     */
    public void setMessageList(List<MessageImageModel> messageList) {
        this.messageList = messageList;
    }
}
