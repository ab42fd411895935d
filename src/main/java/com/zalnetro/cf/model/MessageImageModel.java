/*
 * Holds one picture notice with an image address, id, title, creator, date and read flag.
 */
package com.zalnetro.cf.model;

/** One picture notice of JsonUtils.messageImageListFromJson. */
public class MessageImageModel {
    /**
     * The only field with a getter; the rest go in through setters only.
     */
    private String imgurl;
    private String id;
    private String title;
    private String createper;
    private String createDate;
    /**
     * Primitive boolean, so a notice whose setRead was never called reads false.
     */
    private boolean read;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreateper(String createper) {
        this.createper = createper;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
