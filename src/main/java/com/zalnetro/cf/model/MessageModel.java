/*
 * Holds one notice's id, title, creator, date and read flag through getters and setters.
 */
package com.zalnetro.cf.model;

/** One notice of JsonUtils.messageListFromJson. */
public class MessageModel {
    private String id;
    private String title;
    private String createper;
    private String createDate;
    /**
     * Primitive boolean, so a notice whose setRead was never called reads false and looks unread.
     */
    private boolean read;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * createper has a setter but no getter, so callers cannot read it back through this class.
     */
    public void setCreateper(String createper) {
        this.createper = createper;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
