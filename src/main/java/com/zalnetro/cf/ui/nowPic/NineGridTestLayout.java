/*
 * A NineGridLayout subclass that fills each image view through Glide and turns an image tap into
 * one listener call carrying the list position set by the adapter.
 */
package com.zalnetro.cf.ui.nowPic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalnetro.cf.activity.user.interfaces.OnItemPictureClickListener;
import com.zalnetro.cf.ui.CustomRoundAngleImageView;

import java.util.List;

/**
 * 帖子列表里的图片宫格：用 Glide 加载缩略图，点图片时把条目位置、图片序号、原图列表交给
 * OnItemPictureClickListener（由它打开看大图）。
 */
public class NineGridTestLayout extends NineGridLayout {
    private OnItemPictureClickListener listener;
    private int itemPosition;

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnItemPictureClickListener listener) {
        this.listener = listener;
    }

    /**
     * 所在条目在列表里的位置，点击时原样交回
     */
    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    @Override
    protected void displayImage(int index, CustomRoundAngleImageView iv, String url) {
        // Glide is bound to the inherited mContext and loads the url straight into the rounded
        // view.
        Glide.with(mContext).load(url).into(iv);
    }

    @Override
    protected void onClickImage(int index, String url, List<String> urlList, ImageView imageView) {
        if (listener != null) {
            // With no listener set the tap is ignored; itemPosition is whatever setItemPosition
            // last stored, 0 if it was never called.
            listener.onItemPictureClick(itemPosition, index, url, urlList, imageView);
        }
    }
}
