/*
 * A small badge that measures itself from its text and draws a filled rounded rectangle with the
 * text centred in it. Layout attributes set the colours, corner radius, text and size. setText
 * changes the text and triggers both a new measure and a redraw.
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

/**
 * 数字角标（购物车件数）：圆角底色上居中一段文字，文字短时是圆形。属性见 CustomTextView：
 * mBackgroudColor 底色、mRound 圆角（默认半高）、mText、mTextColor、mTextSize。
 */
public class CustomView extends View {
    private String mText;
    private int mBackgroundColor;
    private float mRound;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CustomView(Context context) {
        this(context, null);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        mBackgroundColor = a.getColor(R.styleable.CustomTextView_mBackgroudColor, Color.parseColor("#E53935"));
        // -1 means unset. onDraw then uses half the height, which makes the ends fully round.
        mRound = a.getDimension(R.styleable.CustomTextView_mRound, -1);
        mText = a.getString(R.styleable.CustomTextView_mText);
        mTextPaint.setColor(a.getColor(R.styleable.CustomTextView_mTextColor, Color.WHITE));
        mTextPaint.setTextSize(a.getDimension(R.styleable.CustomTextView_mTextSize, 10 * density));
        a.recycle();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mBgPaint.setStyle(Paint.Style.FILL);
        // Text is never null after construction or setText, so measureText and drawText can always
        // use it.
        if (mText == null) {
            mText = "";
        }
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        // The width depends on the text, so a new layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The height is the font's ascent-to-descent span plus vertical padding, plus 4px of
        // breathing room.
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom() + 4;
        // The width is at least the height, so short text gives a circle. With height 20 and a
        // one-digit width of 7, max(20, 7+10) gives a 20x20 circle. A 30px text gives 30+10=40, a
        // pill shape.
        int width = Math.max(height, (int) Math.ceil(mTextPaint.measureText(mText)) + getPaddingLeft() + getPaddingRight() + height / 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        float round = mRound >= 0 ? mRound : getHeight() / 2f;
        mBgPaint.setColor(mBackgroundColor);
        canvas.drawRoundRect(mRect, round, round, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The ascent is negative, so subtracting half of (ascent + descent) moves the baseline
        // down until the glyphs' vertical middle sits on the view's centre line.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(mText, getWidth() / 2f, baseline, mTextPaint);
    }
}
