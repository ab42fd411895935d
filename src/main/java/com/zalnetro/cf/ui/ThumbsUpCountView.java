/*
 * Draws an icon followed by a count as one custom view, with its state held in isPrise and count.
 * initData and priseChange change that state, then request both layout and redraw, since the
 * number of digits changes the measured width. onMeasure and onDraw both size the icon from the
 * text paint's font height, so the icon and the text stay the same height.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.zalnetro.cf.R;

/**
 * 点赞按钮：左边赞的图标，右边赞数。initData 设初始状态和数；priseChange 切换状态并把数加一或减一
 * （点击由调用方处理）。图标取 thumbsup_on_drawable / thumbsup_off_drawable，没给时画一个圆点
 * （赞过实心红色，没赞空心灰色）。
 */
public class ThumbsUpCountView extends View {
    private boolean isPrise;
    private int count;
    private Drawable onDrawable;
    private Drawable offDrawable;
    /**
     * Drawn above the icon only when liked, showDecoration is set and a drawable was given.
     */
    private Drawable decorationDrawable;
    private boolean showCircle;
    private boolean showDecoration;
    private int circleColor;
    private int onTextColor;
    private int offTextColor;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public ThumbsUpCountView(Context context) {
        this(context, null);
    }

    public ThumbsUpCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ThumbsUpCountView);
        offDrawable = a.getDrawable(R.styleable.ThumbsUpCountView_thumbsup_off_drawable);
        offTextColor = a.getColor(R.styleable.ThumbsUpCountView_thumbsup_off_text_color, Color.parseColor("#888888"));
        circleColor = a.getColor(R.styleable.ThumbsUpCountView_thumbsup_on_circle_color, Color.parseColor("#33E53935"));
        decorationDrawable = a.getDrawable(R.styleable.ThumbsUpCountView_thumbsup_on_decoration_drawable);
        onDrawable = a.getDrawable(R.styleable.ThumbsUpCountView_thumbsup_on_drawable);
        showCircle = a.getBoolean(R.styleable.ThumbsUpCountView_thumbsup_on_show_circle, false);
        showDecoration = a.getBoolean(R.styleable.ThumbsUpCountView_thumbsup_on_show_decoration, false);
        onTextColor = a.getColor(R.styleable.ThumbsUpCountView_thumbsup_on_text_color, Color.parseColor("#E53935"));
        // Text size also drives the icon size through iconSize; the default is 13dp.
        mTextPaint.setTextSize(a.getDimension(R.styleable.ThumbsUpCountView_thumbsup_text_size, 13 * density));
        a.recycle();
        // Clickable so the view receives touches and click listeners fire; the toggle itself is
        // left to the caller.
        setClickable(true);
    }

    /**
     * @param isPrise 当前用户是否已赞
     * @param count   赞数
     */
    public void initData(boolean isPrise, int count) {
        this.isPrise = isPrise;
        // Negative counts are shown as 0.
        this.count = Math.max(0, count);
        requestLayout();
        invalidate();
    }

    public boolean isPriseOn() {
        return isPrise;
    }

    /**
     * 赞 ↔ 取消赞，赞数随之加一或减一
     */
    public void priseChange() {
        isPrise = !isPrise;
        // Unliking never takes the count below 0.
        count = isPrise ? count + 1 : Math.max(0, count - 1);
        requestLayout();
        invalidate();
    }

    private int iconSize() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The icon is 1.2 times the text height, rounded up; e.g. a font height of 30px gives
        // 36px.
        return (int) Math.ceil((fm.descent - fm.ascent) * 1.2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int icon = iconSize();
        int gap = (int) (4 * density);
        // Example: no padding, a 36px icon, density 2 (gap 8) and text 20px wide give a width of
        // 64. The gap matches the 4dp offset used when drawing the text.
        int width = getPaddingLeft() + icon + gap + (int) Math.ceil(mTextPaint.measureText(String.valueOf(count)))
                + getPaddingRight();
        int height = getPaddingTop() + icon + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int icon = iconSize();
        int left = getPaddingLeft();
        // The icon is centred vertically in the actual height, which may differ from the measured
        // one.
        int top = (getHeight() - icon) / 2;
        float cx = left + icon / 2f;
        float cy = top + icon / 2f;
        if (isPrise && showCircle) {
            mIconPaint.setStyle(Paint.Style.FILL);
            mIconPaint.setColor(circleColor);
            // The circle behind the icon fills the whole icon square and is drawn only when liked
            // and showCircle is set.
            canvas.drawCircle(cx, cy, icon / 2f, mIconPaint);
        }
        Drawable drawable = isPrise ? onDrawable : offDrawable;
        if (drawable != null) {
            drawable.setBounds(left, top, left + icon, top + icon);
            drawable.draw(canvas);
        } else {
            // Fallback icon: a dot with a radius of a third of the icon size, filled in the liked
            // colour or outlined in the unliked colour.
            mIconPaint.setStyle(isPrise ? Paint.Style.FILL : Paint.Style.STROKE);
            mIconPaint.setStrokeWidth(density * 1.5f);
            mIconPaint.setColor(isPrise ? onTextColor : offTextColor);
            canvas.drawCircle(cx, cy, icon / 3f, mIconPaint);
        }
        if (isPrise && showDecoration && decorationDrawable != null) {
            // The decoration sits in a band half an icon tall directly above the icon.
            decorationDrawable.setBounds(left, top - icon / 2, left + icon, top);
            decorationDrawable.draw(canvas);
        }
        mTextPaint.setColor(isPrise ? onTextColor : offTextColor);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Subtracting the midpoint of ascent and descent centres the glyphs on the view's middle.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(String.valueOf(count), left + icon + 4 * density, baseline, mTextPaint);
    }
}
