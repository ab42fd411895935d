/*
 * Image view whose constructor passes one radius of 6dp, converted to pixels by screen density
 * (18px at density 3), as all four arguments of setRadius.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 话题列表的图片：四个角都是 6dp 圆角。
 */
public class RaduisAngleImageView extends CustomRoundAngleImageView {

    public RaduisAngleImageView(Context context) {
        this(context, null);
    }

    public RaduisAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float radius = 6 * context.getResources().getDisplayMetrics().density;
        setRadius(radius, radius, radius, radius);
    }
}
