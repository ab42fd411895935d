/*
 * Builds a fixed row of ImageView stars once in the constructor. show then paints each star fill,
 * half or empty from a clamped rating. setStar and setCommentStar both lead into show and differ
 * only in rounding. onTouchEvent turns touches into a rating, then calls show and the listener.
 * While clickable the bar intercepts all touches, so the star views never see them.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalnetro.cf.R;

/**
 * 星级评分条：一排 starCount 个（默认 5）星。可点时（clickable，默认可点）点第 n 颗星评 n 分，
 * stepSize 为 Half 时点在星的左半边评 n - 0.5 分，评分变了通知 OnRatingChangeListener。
 * 星图取 starFill / starHalf / starEmpty，没给时是橙色实心、半填和灰色圆点。
 */
public class MyRatingBar extends LinearLayout {
    private boolean mClickable = true;
    private int starCount = 5;
    private float starSize;
    private float starPadding;
    private Drawable starFillDrawable;
    private Drawable starHalfDrawable;
    private Drawable starEmptyDrawable;
    private StepSize stepSize = StepSize.Half;
    /**
     * Last value shown, clamped to 0..starCount; onTouchEvent compares against it so that only
     * changes are reported.
     */
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public enum StepSize {
        Half, Full
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        mClickable = a.getBoolean(R.styleable.RatingBar_clickable, true);
        starCount = a.getInt(R.styleable.RatingBar_starCount, starCount);
        starFillDrawable = a.getDrawable(R.styleable.RatingBar_starFill);
        starHalfDrawable = a.getDrawable(R.styleable.RatingBar_starHalf);
        starEmptyDrawable = a.getDrawable(R.styleable.RatingBar_starEmpty);
        starSize = a.getDimension(R.styleable.RatingBar_starImageSize, 16 * density);
        starPadding = a.getDimension(R.styleable.RatingBar_starPadding,
                a.getDimension(R.styleable.RatingBar_starImagePadding, 4 * density));
        // An attribute value of 1 selects Full; any other value, including unset, selects Half.
        stepSize = a.getInt(R.styleable.RatingBar_stepSize, 0) == 1 ? StepSize.Full : StepSize.Half;
        // The initial rating comes from starStep as a float, falling back to the integer starNum,
        // then to 0.
        float initial = a.getFloat(R.styleable.RatingBar_starStep, a.getInt(R.styleable.RatingBar_starNum, 0));
        a.recycle();
        if (starFillDrawable == null) {
            starFillDrawable = dot(Color.parseColor("#FFA000"));
        }
        if (starEmptyDrawable == null) {
            starEmptyDrawable = dot(Color.parseColor("#E0E0E0"));
        }
        if (starHalfDrawable == null) {
            // 左半边橙色：ClipDrawable 的 level 由 show() 经 ImageView.setImageLevel 设成一半
            ClipDrawable half = new ClipDrawable(dot(Color.parseColor("#FFA000")), Gravity.LEFT, ClipDrawable.HORIZONTAL);
            starHalfDrawable = new LayerDrawable(new Drawable[]{dot(Color.parseColor("#E0E0E0")), half});
        }
        for (int i = 0; i < starCount; i++) {
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams((int) starSize, (int) starSize);
            // Padding goes only between stars, so the row is starCount sizes plus starCount - 1
            // gaps wide.
            lp.rightMargin = i < starCount - 1 ? (int) starPadding : 0;
            star.setLayoutParams(lp);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(star);
        }
        setStar(initial);
    }

    private static Drawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * 是否可以点选评分（只读显示时传 false）
     */
    @Override
    public void setClickable(boolean clickable) {
        mClickable = clickable;
        super.setClickable(clickable);
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    /**
     * 显示 rating 颗星；StepSize.Full 时按整颗（四舍五入），否则小数部分满 0.5 显示半颗
     */
    public void setStar(float rating) {
        if (stepSize == StepSize.Full) {
            // Full mode rounds to the nearest whole star, e.g. 3.6 shows 4 and 3.4 shows 3.
            rating = Math.round(rating);
        }
        show(rating);
    }

    /**
     * 显示评价的平均分，小数部分满 0.5 显示半颗
     */
    public void setCommentStar(float rating) {
        // Unlike setStar this never rounds, so a 3.5 average shows a half star even in Full mode.
        show(rating);
    }

    private void show(float value) {
        rating = Math.max(0, Math.min(starCount, value));
        int full = (int) rating;
        // Example with five stars: 3.7 gives full 3 and half true, so stars 0 to 2 are filled,
        // star 3 is half and star 4 is empty; 3.4 leaves star 3 empty. Values outside 0..starCount
        // are clamped first.
        boolean half = rating - full >= 0.5f;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            Drawable drawable;
            if (i < full) {
                drawable = starFillDrawable;
            } else if (i == full && half) {
                drawable = starHalfDrawable;
            } else {
                drawable = starEmptyDrawable;
            }
            star.setImageDrawable(drawable.getConstantState() != null
                    ? drawable.getConstantState().newDrawable().mutate() : drawable);
            star.setImageLevel(drawable == starHalfDrawable ? 5000 : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While clickable, every touch goes to this view's onTouchEvent instead of to the star
        // views.
        return mClickable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float value = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View star = getChildAt(i);
                if (x >= star.getLeft()) {
                    boolean leftHalf = x < star.getLeft() + star.getWidth() / 2f;
                    // The last star whose left edge is at or before x decides the value. Example
                    // with 32px stars 8px apart (lefts 0, 40, 80, ...) in Half mode: x = 95 is in
                    // star 2's left half and gives 2.5, while x = 100 gives 3. In Full mode both
                    // give 3.
                    value = stepSize == StepSize.Half && leftHalf ? i + 0.5f : i + 1;
                }
            }
            if (value == 0) {
                // Only a touch left of the first star leaves 0; it still counts as the smallest
                // step, so a tap can't clear the rating.
                value = stepSize == StepSize.Half ? 0.5f : 1;
            }
            // While dragging, the listener fires only when the value changes, not on every MOVE.
            if (value != rating) {
                show(value);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(value);
                }
            }
        }
        return true;
    }
}
