/*
 * Clips the normal ImageView drawing to a rounded rectangle the size of the whole view, with a
 * separate radius per corner. Radii come from the layout attributes in the constructor, or from
 * setRadius, which subclasses in the package call to override them.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalnetro.cf.R;

/**
 * 圆角图片：四个角的半径由 all_radius 或 left_top_radius 等单独给出，没给时为 4dp
 * （九宫格里代码创建的图片也是圆角）。
 */
public class CustomRoundAngleImageView extends ImageView {
    /**
     * Eight floats as x/y radius pairs, one pair per corner, in the order Path.addRoundRect reads
     * them.
     */
    private final float[] radii = new float[8];
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float defaultRadius = 4 * context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        // Each corner falls back to all_radius, which in turn falls back to 4dp. So one all_radius
        // value sets every corner, and a per-corner value overrides just that corner.
        float all = a.getDimension(R.styleable.Custom_Round_Image_View_all_radius, defaultRadius);
        setRadius(a.getDimension(R.styleable.Custom_Round_Image_View_left_top_radius, all),
                a.getDimension(R.styleable.Custom_Round_Image_View_right_top_radius, all),
                a.getDimension(R.styleable.Custom_Round_Image_View_right_bottom_radius, all),
                a.getDimension(R.styleable.Custom_Round_Image_View_left_bottom_radius, all));
        a.recycle();
    }

    /**
     * 顺时针：左上、右上、右下、左下（像素）
     */
    void setRadius(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        float[] corners = {leftTop, rightTop, rightBottom, leftBottom};
        for (int i = 0; i < 4; i++) {
            // x and y get the same value, so each corner is a circular arc rather than an
            // elliptical one.
            radii[2 * i] = corners[i];
            radii[2 * i + 1] = corners[i];
        }
        // Called from the constructor too, so a redraw is requested whenever the radii change.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip covers the full view bounds and ignores padding, so corners are rounded at the
        // view's edge, not the image's.
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
