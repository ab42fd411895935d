/*
 * Stand-in for FlycoTabLayout's MsgView (com.flyco.tablayout, not served by any registry): the round
 * message badge of a tab. setBackgroundColor colours the badge shape; with setIsWidthHeightEqual(true)
 * it is as wide as it is high.
 */
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {
    private final GradientDrawable shape = new GradientDrawable();
    private boolean isWidthHeightEqual;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape.setColor(Color.RED);
        shape.setCornerRadius(1000);
        setBackground(shape);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setBackgroundColor(int color) {
        shape.setColor(color);
        invalidate();
    }

    public void setIsWidthHeightEqual(boolean isWidthHeightEqual) {
        this.isWidthHeightEqual = isWidthHeightEqual;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isWidthHeightEqual && getVisibility() == VISIBLE) {
            int side = Math.max(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(side, side);
        }
    }
}
