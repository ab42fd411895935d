package com.zalnetro.cf.activity.jpushfriend;

/**
 * Fired when an emoticon cell is tapped; isDelBtn is true for the delete button instead of an
 * emoticon.
 */
public interface EmoticonClickListener<T> {

    /**
     * 表情单击事件监听
     *
     * @param object
     * @param actionType
     * @param isDelBtn
     */
    void onEmoticonClick(T object, int actionType, boolean isDelBtn);

}
