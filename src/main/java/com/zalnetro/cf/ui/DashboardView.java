/*
 * Draws a gauge in layers, in this order: optional background, optional colour stripe, scale arc,
 * tick marks with labels, header and reading, then the pointer and hub. Every value comes from
 * layout attributes read once in the constructor; the only setter at runtime is the stripe segment
 * list. A single Paint is shared by all layers, so each section sets its own style, width and
 * colour before drawing. Angles follow Canvas conventions: degrees, 0 at three o'clock, growing
 * clockwise.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.HighlightCR;

import java.util.ArrayList;
import java.util.List;

/**
 * 仪表盘：从 startAngle 起扫 sweepAngle 度的刻度弧，minValue 到 maxValue 分 bigSliceCount 大格
 * （每大格 sliceCountInOneBigSlice 小格），指针指向 realTimeValue，中间写 headerTitle 和读数。
 * stripeMode 为 inner/outer 时在刻度内侧/外侧画色带，色带分段由 setStripeHighlightColorAndRange
 * 给出（每段的起始角、扫过角和颜色，角度相对 startAngle），没有分段时是 arcColor 一色。
 */
public class DashboardView extends View {
    /**
     * Stripe mode 0 draws no stripe, 1 draws it inside the scale, and any other value draws it
     * outside.
     */
    private static final int STRIPE_NORMAL = 0;
    private static final int STRIPE_INNER = 1;

    private int mRadius;
    /**
     * With Canvas angles, starting at 180 and sweeping 180 covers the upper half circle, from left
     * over the top to right.
     */
    private int mStartAngle = 180;
    private int mSweepAngle = 180;
    private int mBigSliceCount = 5;
    private int mSliceCountInOneBigSlice = 5;
    private int mArcColor = Color.parseColor("#1E8E3E");
    private int mBgColor = Color.TRANSPARENT;
    private int mTextColor = Color.parseColor("#333333");
    /**
     * For the radius, header radius and pointer radius, 0 means work out the value from the view
     * size in onDraw.
     */
    private int mMeasureTextSize;
    private int mHeaderTextSize;
    private int mHeaderRadius;
    private int mPointerRadius;
    private int mCircleRadius;
    private int mMinValue = 0;
    private int mMaxValue = 100;
    private float mRealTimeValue = 0;
    private int mStripeWidth;
    private int mStripeMode = STRIPE_NORMAL;
    private String mHeaderTitle = "";
    private List<HighlightCR> mStripeHighlight = new ArrayList<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DashboardView);
        mArcColor = a.getColor(R.styleable.DashboardView_arcColor, mArcColor);
        mBgColor = a.getColor(R.styleable.DashboardView_bgColor, mBgColor);
        mBigSliceCount = a.getInt(R.styleable.DashboardView_bigSliceCount, mBigSliceCount);
        mCircleRadius = a.getDimensionPixelSize(R.styleable.DashboardView_circleRadius, (int) (6 * density));
        mHeaderRadius = a.getDimensionPixelSize(R.styleable.DashboardView_headerRadius, 0);
        mHeaderTextSize = a.getDimensionPixelSize(R.styleable.DashboardView_headerTextSize, (int) (14 * density));
        String title = a.getString(R.styleable.DashboardView_headerTitle);
        mMaxValue = a.getInt(R.styleable.DashboardView_maxValue, mMaxValue);
        mMeasureTextSize = a.getDimensionPixelSize(R.styleable.DashboardView_measureTextSize, (int) (10 * density));
        mMinValue = a.getInt(R.styleable.DashboardView_minValue, mMinValue);
        mPointerRadius = a.getDimensionPixelSize(R.styleable.DashboardView_pointerRadius, 0);
        mRadius = a.getDimensionPixelSize(R.styleable.DashboardView_radius, 0);
        // With no attribute, the reading starts at minValue, so the pointer rests at the start of
        // the scale.
        mRealTimeValue = a.getFloat(R.styleable.DashboardView_realTimeValue, mMinValue);
        mSliceCountInOneBigSlice = a.getInt(R.styleable.DashboardView_sliceCountInOneBigSlice, mSliceCountInOneBigSlice);
        mStartAngle = a.getInt(R.styleable.DashboardView_startAngle, mStartAngle);
        mStripeMode = a.getInt(R.styleable.DashboardView_stripeMode, STRIPE_NORMAL);
        mStripeWidth = a.getDimensionPixelSize(R.styleable.DashboardView_stripeWidth, (int) (8 * density));
        mSweepAngle = a.getInt(R.styleable.DashboardView_sweepAngle, mSweepAngle);
        mTextColor = a.getColor(R.styleable.DashboardView_textColor, mTextColor);
        a.recycle();
        mHeaderTitle = title == null ? "" : title;
        // Both counts are kept at least 1, because onDraw divides by their product and takes a
        // modulo by the second.
        if (mBigSliceCount < 1) {
            mBigSliceCount = 1;
        }
        if (mSliceCountInOneBigSlice < 1) {
            mSliceCountInOneBigSlice = 1;
        }
    }

    /**
     * 色带分段；空列表时色带是 arcColor 一色
     */
    public void setStripeHighlightColorAndRange(List<HighlightCR> stripeHighlight) {
        // A null list becomes an empty one, so onDraw falls back to one arcColor stripe instead of
        // failing.
        mStripeHighlight = stripeHighlight == null ? new ArrayList<HighlightCR>() : stripeHighlight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An explicit radius asks for the diameter plus the horizontal padding. Otherwise the view
        // asks for 200dp.
        int size = mRadius > 0 ? mRadius * 2 + getPaddingLeft() + getPaddingRight()
                : (int) (200 * getResources().getDisplayMetrics().density);
        int width = resolveSize(size, widthMeasureSpec);
        // The height is resolved from the width, so the view is square unless the parent forces
        // another height.
        int height = resolveSize(width, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBgColor != Color.TRANSPARENT) {
            canvas.drawColor(mBgColor);
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // An auto radius leaves mStripeWidth spare so an outer stripe still fits. For example,
        // 200x200 with no padding and a 24px stripe gives radius 76.
        float radius = mRadius > 0 ? mRadius
                : Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - mStripeWidth;
        if (radius <= 0) {
            return;
        }
        // The scale line is a quarter of the stripe width and never thinner than 2px. For example,
        // a 24px stripe gives a 6px line.
        float arcWidth = Math.max(2, mStripeWidth / 4f);

        // 色带
        if (mStripeMode != STRIPE_NORMAL) {
            // Inner: the stripe's outer edge ends one arcWidth inside the scale radius. Outer: the
            // stripe's inner edge lies on the scale's centre line.
            float stripeRadius = mStripeMode == STRIPE_INNER ? radius - arcWidth - mStripeWidth / 2f : radius + mStripeWidth / 2f;
            mRect.set(cx - stripeRadius, cy - stripeRadius, cx + stripeRadius, cy + stripeRadius);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mStripeWidth);
            if (mStripeHighlight.isEmpty()) {
                mPaint.setColor(mArcColor);
                canvas.drawArc(mRect, mStartAngle, mSweepAngle, false, mPaint);
            } else {
                for (HighlightCR cr : mStripeHighlight) {
                    mPaint.setColor(cr.getColor());
                    // A segment's start is offset from mStartAngle. So a segment (30, 60) with
                    // start 180 covers 210 to 270.
                    canvas.drawArc(mRect, mStartAngle + cr.getStartAngle(), cr.getSweepAngle(), false, mPaint);
                }
            }
        }

        // 刻度弧
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(arcWidth);
        mPaint.setColor(mArcColor);
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mRect, mStartAngle, mSweepAngle, false, mPaint);

        // 刻度和刻度值
        int slices = mBigSliceCount * mSliceCountInOneBigSlice;
        mPaint.setTextSize(mMeasureTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i <= slices; i++) {
            // Float division spreads the ticks evenly. For example, tick 5 of 25 over 180 degrees
            // from 180 lands at 216.
            double angle = Math.toRadians(mStartAngle + mSweepAngle * i / (float) slices);
            boolean big = i % mSliceCountInOneBigSlice == 0;
            // Big ticks are 12% of the radius long and small ones 6%, both drawn inward from the
            // arc.
            float length = big ? radius * 0.12f : radius * 0.06f;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(big ? arcWidth : arcWidth / 2);
            mPaint.setColor(mArcColor);
            canvas.drawLine(cx + radius * cos, cy + radius * sin, cx + (radius - length) * cos, cy + (radius - length) * sin, mPaint);
            if (big) {
                // Integer arithmetic truncates each label. With min 0, max 100 and 25 slices, tick
                // 5 is labelled 20. With max 99 it would be 19, since 495/25 is 19.8.
                int value = mMinValue + (mMaxValue - mMinValue) * i / slices;
                // Labels sit one text size further in than the tick's inner end.
                float textRadius = radius - length - mMeasureTextSize;
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mTextColor);
                // Adding a third of the text size roughly centres the label vertically on its
                // point, because drawText places text by its baseline.
                canvas.drawText(String.valueOf(value), cx + textRadius * cos, cy + textRadius * sin + mMeasureTextSize / 3f, mPaint);
            }
        }

        // 标题和读数
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mHeaderTextSize);
        // With no header radius, the title goes a third of the radius above the centre, and the
        // reading goes a third below.
        float headerY = mHeaderRadius > 0 ? cy - mHeaderRadius : cy - radius / 3;
        canvas.drawText(mHeaderTitle, cx, headerY, mPaint);
        // The reading shows the rounded raw value, even when it lies outside min..max.
        canvas.drawText(String.valueOf(Math.round(mRealTimeValue)), cx, cy + radius / 3 + mHeaderTextSize, mPaint);

        // 指针
        float range = mMaxValue - mMinValue;
        // The value is clamped to min..max before it becomes a fraction, so the pointer never
        // leaves the arc. For example, 150 with max 100 gives 1. A zero range gives 0 and avoids
        // dividing by zero.
        float ratio = range == 0 ? 0 : (Math.max(mMinValue, Math.min(mMaxValue, mRealTimeValue)) - mMinValue) / range;
        // For example, value 50 on 0..100 gives ratio 0.5 and angle 270, so the pointer points
        // straight up with the defaults.
        double pointerAngle = Math.toRadians(mStartAngle + mSweepAngle * ratio);
        float pointerLength = mPointerRadius > 0 ? mPointerRadius : radius * 0.7f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(arcWidth);
        mPaint.setColor(mArcColor);
        canvas.drawLine(cx, cy, cx + pointerLength * (float) Math.cos(pointerAngle), cy + pointerLength * (float) Math.sin(pointerAngle), mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        // The hub is drawn last, so it covers the pointer's root at the centre.
        canvas.drawCircle(cx, cy, mCircleRadius, mPaint);
    }
}
