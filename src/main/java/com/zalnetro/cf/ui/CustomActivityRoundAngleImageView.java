/*
 * A rounded image whose top two corners use a fixed 8dp radius and whose bottom corners are
 * square. It overrides whatever the parent read from the layout attributes.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 活动/资讯卡片顶部的图片：只有上面两个角是圆角（8dp），下面接卡片正文。
 */
public class CustomActivityRoundAngleImageView extends CustomRoundAngleImageView {

    public CustomActivityRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomActivityRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp to pixels: at density 3 this is 24px.
        float radius = 8 * context.getResources().getDisplayMetrics().density;
        setRadius(radius, radius, 0, 0);
    }
}
