/*
 * Callback receiving a tapped picture's position, an int value, its id, the picture list and view.
 */
package com.zalnetro.cf.activity.user.interfaces;

import android.widget.ImageView;

import java.util.List;

/**
 * 图片点击监听
 *
 */
public interface OnItemPictureClickListener {
    void onItemPictureClick(int position, int image, String picId, List<String> pictureList, ImageView imgView);
}
