/*
 * Wheel view that keeps a copied list of strings, the selected index and a pixel offset mMoveLen,
 * and draws the rows around the selection from those three. Touch moves feed the offset,
 * moveSelection turns each half-row of offset into an index step, and settle animates the leftover
 * offset to zero before reporting the selection. setData and setSelected cancel a running settle
 * first, so it cannot report an index from before the change. Looping only applies with at least
 * two items.
 */
package com.zalnetro.cf.ui.timeselector.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalnetro.cf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：一列文字，中间一行是选中项，上下拖动换选中项，松手后对齐到最近一行并回调 onSelect。
 * isLoop 为 true（默认）时首尾相接循环滚动。
 */
public class PickerView extends View {
    /**
     * 可见行数，中间一行是选中项
     */
    private static final int VISIBLE_ROWS = 5;
    /**
     * Alpha range for rows: fully opaque on the centre line, fading linearly to 90 at the top and
     * bottom edges.
     */
    private static final int MAX_ALPHA = 255;
    private static final int MIN_ALPHA = 90;

    /**
     * Never null: setData replaces it with a fresh list even for null input.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Index into mDataList; kept within 0..size-1 while the list has items, and 0 when it is
     * empty.
     */
    private int mCurrentSelected;
    private Paint mPaint;
    private int mTextColor = Color.parseColor("#333333");
    /**
     * 选中项偏离中线的距离，向下为正
     */
    private float mMoveLen;
    /**
     * Y of the previous touch event, not of the down event; each MOVE adds only the delta since
     * the last one.
     */
    private float mLastDownY;
    private boolean loop = true;
    private boolean canScroll = true;
    /**
     * The settle animation in flight, or null; settle and the setters stop any previous one, so at
     * most one runs.
     */
    private ValueAnimator mAnimator;
    private onSelectListener mSelectListener;

    public interface onSelectListener {
        /**
         * position 是 text 在 setData 所给列表中的下标
         */
        void onSelect(String text, int position);
    }

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads isLoop from XML; with the one-argument constructor attrs is null and the default
        // true applies.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PickerView);
        loop = typedArray.getBoolean(R.styleable.PickerView_isLoop, true);
        typedArray.recycle();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(mTextColor);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * 换数据并选中第一项。列表被复制，调用方之后改自己的列表不影响这里。
     */
    public void setData(List<String> datas) {
        // Cancel first, otherwise a settle in progress would overwrite mMoveLen and report an
        // index against the old data.
        stopAnimator();
        mDataList = new ArrayList<>();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * 选中第 selected 项（越界时取最近的一端），不回调 onSelect。
     */
    public void setSelected(int selected) {
        stopAnimator();
        if (mDataList.isEmpty()) {
            mCurrentSelected = 0;
        } else {
            // Clamps to the ends, e.g. with 10 items 12 becomes 9 and -3 becomes 0.
            mCurrentSelected = Math.max(0, Math.min(selected, mDataList.size() - 1));
        }
        mMoveLen = 0;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
        invalidate();
    }

    private float itemHeight() {
        // One fifth of the view height; before layout the height is 0, and returning 1 instead
        // keeps the half-row loops in moveSelection from subtracting zero forever.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ROWS : 1;
    }

    private boolean isLooping() {
        // A one-item list never loops, so its single text is not drawn repeated above and below
        // itself.
        return loop && mDataList.size() > 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mDataList.size();
        if (size == 0) {
            return;
        }
        float item = itemHeight();
        float centerY = getHeight() / 2f;
        float maxTextSize = item * 0.5f;
        float minTextSize = item * 0.32f;
        // half is 3 for 5 visible rows, so rows k = -3..3 are drawn: one beyond each edge, letting
        // text slide in while dragging instead of appearing suddenly.
        int half = VISIBLE_ROWS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = mCurrentSelected + k;
            if (isLooping()) {
                // Double modulo maps negative indexes into range, e.g. size 10, index -2: (-2 % 10
                // + 10) % 10 = 8.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + k * item + mMoveLen;
            // 离中线越远字越小越淡
            float scale = 1f - Math.min(1f, Math.abs(y - centerY) / centerY);
            mPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
            mPaint.setAlpha((int) (MIN_ALPHA + (MAX_ALPHA - MIN_ALPHA) * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Moves the baseline by half of ascent plus descent, so the text is vertically centred
            // on y rather than sitting on it.
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mDataList.get(index), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or empty: default View handling applies and the wheel does not track the
        // gesture.
        if (!canScroll || mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimator();
                mLastDownY = event.getY();
                // 在滚动容器里时不让父控件抢走拖动
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Accumulates the delta so the text follows the finger; moveSelection then folds
                // the offset back to within half a row.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                moveSelection();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
            default:
                break;
        }
        // Consuming every event of the gesture, including DOWN, is what makes the later MOVE and
        // UP events arrive here.
        return true;
    }

    /**
     * 拖过半行就换选中项；不循环时到了两端只能拖出半行。
     */
    private void moveSelection() {
        float item = itemHeight();
        int size = mDataList.size();
        // Dragging down more than half a row selects the previous item: with item 40 and offset
        // 25, the index drops by one and the offset becomes -15, so the text stays where the
        // finger put it.
        while (mMoveLen > item / 2) {
            if (!isLooping() && mCurrentSelected == 0) {
                // At the first item without looping the offset is pinned at half a row, so the
                // list cannot be dragged past its start.
                mMoveLen = item / 2;
                break;
            }
            // Adding size before % keeps the index non-negative when wrapping from 0 to size-1.
            mCurrentSelected = (mCurrentSelected - 1 + size) % size;
            mMoveLen -= item;
        }
        while (mMoveLen < -item / 2) {
            if (!isLooping() && mCurrentSelected == size - 1) {
                mMoveLen = -item / 2;
                break;
            }
            mCurrentSelected = (mCurrentSelected + 1) % size;
            mMoveLen += item;
        }
    }

    /**
     * 松手后回到对齐位置，再把选中项告诉监听者
     */
    private void settle() {
        stopAnimator();
        // Animates only the leftover offset, which moveSelection keeps within half a row, to 0;
        // the selected index does not change during settle.
        mAnimator = ValueAnimator.ofFloat(mMoveLen, 0f);
        mAnimator.setDuration(150);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mMoveLen = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // Per-animation flag: ValueAnimator calls onAnimationEnd after onAnimationCancel too,
            // so this keeps a cancelled settle from reporting.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Set to exactly 0 whether the animation finished or was cancelled.
                mMoveLen = 0;
                invalidate();
                if (!canceled) {
                    performSelect();
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Cancelling runs the cancel and end callbacks, which zero mMoveLen without reporting a
     * selection.
     */
    private void stopAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private void performSelect() {
        // Skips the call if the data was emptied in the meantime; position is the index within the
        // copied list.
        if (mSelectListener != null && !mDataList.isEmpty()) {
            mSelectListener.onSelect(mDataList.get(mCurrentSelected), mCurrentSelected);
        }
    }
}
