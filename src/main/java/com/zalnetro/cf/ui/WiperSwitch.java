/*
 * A View that draws a rounded track and a white knob from the checked flag; setChecked and a click
 * both change that flag and invalidate, and only a click calls the listener.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滑动开关：开时绿色底、圆钮在右，关时灰色底、圆钮在左。点一下切换并通知 OnChangedListener；
 * setChecked 只改显示，不通知。
 */
public class WiperSwitch extends View {
    private static final int ON_COLOR = Color.parseColor("#1E8E3E");
    private static final int OFF_COLOR = Color.parseColor("#BDBDBD");

    private boolean checked;
    private OnChangedListener listener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public interface OnChangedListener {
        void OnChanged();
    }

    public WiperSwitch(Context context) {
        this(context, null);
    }

    public WiperSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // The flag is toggled and redrawn before the listener runs; super.performClick then runs
        // any OnClickListener and reports whether one handled it.
        checked = !checked;
        invalidate();
        if (listener != null) {
            listener.OnChanged();
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 by 28 dp; resolveSize keeps that unless the parent gives an exact size or a
        // smaller limit.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        mRect.set(0, 0, w, h);
        mPaint.setColor(checked ? ON_COLOR : OFF_COLOR);
        // A corner radius of half the height makes both track ends semicircles.
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        float inset = h / 10;
        float r = h / 2 - inset;
        // The knob sits one tenth of the height in from either end, e.g. 100 by 56 px gives r 22.4
        // and a centre x of 72 when on, 28 when off.
        float cx = checked ? w - inset - r : inset + r;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, h / 2, r, mPaint);
    }
}
