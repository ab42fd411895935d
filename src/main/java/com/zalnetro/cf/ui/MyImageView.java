/*
 * Sizes its height from the loaded image's aspect ratio whenever the width is fixed.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按图片宽高比定高度的 ImageView：布局给定宽度时，高度随加载到的图片等比算出，图片不变形；
 * 宽度不定时同普通 ImageView。
 */
public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // No image, an image without an intrinsic size, or a width that isn't exact leaves nothing
        // to scale from, so normal measuring applies.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Integer math truncates: a 300px width with a 600x400 image gives 300*400/600 = 200px.
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        setMeasuredDimension(width, height);
    }
}
