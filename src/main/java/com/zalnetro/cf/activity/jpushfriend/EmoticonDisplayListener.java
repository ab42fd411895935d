package com.zalnetro.cf.activity.jpushfriend;

import android.view.ViewGroup;

/**
 * Called once per cell in EmoticonsAdapter; isDelBtn is true when the cell is the delete button
 * rather than an emoticon.
 */
public interface EmoticonDisplayListener<T> {
    /**
     * 每个表情及删除按钮回调监听
     *
     * @param position
     * @param parent
     * @param viewHolder
     * @param object
     * @param isDelBtn
     */
    void onBindView(final int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, final T object, final boolean isDelBtn);
}
