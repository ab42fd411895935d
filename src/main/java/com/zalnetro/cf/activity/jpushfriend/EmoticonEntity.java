/*
 * Plain data holder for one emoticon: an event type, an icon URI string and the text content it
 * stands for. Each constructor fills only the fields it takes. Any field not passed keeps its
 * default, zero for the event type and null for the strings.
 */
package com.zalnetro.cf.activity.jpushfriend;

public class EmoticonEntity {
    //事件类型
    private long mEventType;
    //图标路径
    private String mIconUri;
    //表情对应的内容
    private String mContent;

    public long getEventType() {
        return mEventType;
    }

    public void setEventType(long mEventType) {
        this.mEventType = mEventType;
    }

    public String getIconUri() {
        return mIconUri;
    }

    public void setIconUri(String mIconUri) {
        this.mIconUri = mIconUri;
    }

    /**
     * Stores the int as its decimal string, so 7 becomes "7" and both icon forms share the one
     * String field.
     */
    public void setIconUri(int resId) {
        this.mIconUri = resId + "";
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public EmoticonEntity(long mEventType, String mIconUri, String mContent) {
        super();
        this.mEventType = mEventType;
        this.mIconUri = mIconUri;
        this.mContent = mContent;
    }

    public EmoticonEntity(String mIconUri, String mContent) {
        super();
        this.mIconUri = mIconUri;
        this.mContent = mContent;
    }

    public EmoticonEntity(String mContent) {
        super();
        this.mContent = mContent;
    }

    public EmoticonEntity() {
        super();
    }
}
