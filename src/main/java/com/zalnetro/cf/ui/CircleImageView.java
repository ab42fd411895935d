/*
 * Draws the normal ImageView content clipped to a centred circle, then strokes an optional border
 * ring on top. An optional fill circle goes underneath, showing through transparent pixels. All
 * attributes are read once in the constructor, and onDraw recomputes the geometry from the current
 * size on every pass.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalnetro.cf.R;

/**
 * 圆形头像：图片按 CENTER_CROP 裁成圆形，可带边框（civ_border_width/civ_border_color，
 * civ_border_overlay 为 true 时边框压在图片上）和底色（civ_fill_color，透明图片下面的颜色）。
 */
public class CircleImageView extends ImageView {
    private int mBorderColor = Color.BLACK;
    private int mBorderWidth;
    private boolean mBorderOverlay;
    private int mFillColor = Color.TRANSPARENT;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        mBorderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, mBorderColor);
        mBorderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false);
        mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
        mFillColor = a.getColor(R.styleable.CircleImageView_civ_fill_color, mFillColor);
        a.recycle();
        // CENTER_CROP fills the whole bounding square, so the circular clip never leaves empty
        // edges.
        setScaleType(ScaleType.CENTER_CROP);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius takes the smaller padded dimension. For example, a 100x80 view with no
        // padding gives radius 40, centred at (50, 40).
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (radius <= 0) {
            return;
        }
        // Without overlay the picture shrinks to leave room for the ring. With radius 40 and a 4px
        // border, the picture radius is 36. With overlay it stays at 40 and the ring covers its
        // edge.
        float imageRadius = mBorderOverlay ? radius : radius - mBorderWidth;
        if (mFillColor != Color.TRANSPARENT) {
            mFillPaint.setColor(mFillColor);
            canvas.drawCircle(cx, cy, imageRadius, mFillPaint);
        }
        mClipPath.reset();
        mClipPath.addCircle(cx, cy, imageRadius, Path.Direction.CW);
        // The clip is undone with restoreToCount, so the border drawn afterwards is not cut off by
        // it.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (mBorderWidth > 0) {
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            // A stroke is centred on its path, so it is drawn at radius minus half the width. With
            // radius 40 and width 4, the circle at 38 covers 36 to 40 and stays inside the view.
            canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
        }
    }
}
