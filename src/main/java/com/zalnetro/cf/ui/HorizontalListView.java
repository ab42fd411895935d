/*
 * Lays out every adapter item side by side in one row, shifted left by a drag offset. The data
 * observer and setAdapter only set mDataChanged and request layout. populate, called from both
 * onMeasure and onLayout, then rebuilds all children once per change. A GestureDetector fed from
 * dispatchTouchEvent turns drags into scrollContent calls, which clamp mOffsetX and trigger a new
 * layout, and turns single taps into performItemClick.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.zalnetro.cf.R;

/**
 * 横向列表（评价里的几张图片）：条目从左到右排开，间隔 dividerWidth，内容超出宽度时左右拖动，
 * 点条目触发 OnItemClickListener。条目不多，全部一次建好。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    private int mDividerWidth;
    /**
     * Pixels the row is scrolled left, kept by scrollContent between 0 and the content width minus
     * the view width.
     */
    private int mOffsetX;
    private float mDownX;
    private float mDownY;
    /**
     * Starts true so the first measure builds the children.
     */
    private boolean mDataChanged = true;
    private final GestureDetector mGestureDetector;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalListView);
        mDividerWidth = a.getDimensionPixelSize(R.styleable.HorizontalListView_dividerWidth, 0);
        a.recycle();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollContent((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect rect = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Hit rects are in this view's coordinates, the same space as the tap. The
                    // child index equals the adapter position because populate adds every item in
                    // order.
                    child.getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // The old adapter stops notifying this view before the new one is attached.
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // A new adapter starts scrolled to the left edge.
        mOffsetX = 0;
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * 数据变了就重建全部条目
     */
    private void populate() {
        if (!mDataChanged) {
            return;
        }
        mDataChanged = false;
        // Children are never reused: every change discards them all and calls getView with a null
        // convertView for each position.
        removeAllViewsInLayout();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View child = mAdapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                // MATCH_PARENT height is not positive, so onMeasure gives such children the
                // AT_MOST height spec.
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        populate();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Only a positive fixed size is passed as EXACTLY; WRAP_CONTENT and MATCH_PARENT
            // widths are measured UNSPECIFIED, so each item takes its natural width.
            int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : childHeightSpec;
            child.measure(widthSpec, heightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Width always takes the parent's spec size. Height is the parent's exact size, or else
        // the tallest child plus vertical padding, limited by resolveSize.
        int height = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
                : resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        populate();
        // Each child starts where the previous one ended plus the divider; e.g. padding 0, offset
        // 30, items 100px wide and divider 10 put the lefts at -30, 80 and 190.
        int x = getPaddingLeft() - mOffsetX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childTop = getPaddingTop();
            child.layout(x, childTop, x + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + mDividerWidth;
        }
    }

    private int contentWidth() {
        int width = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            // Example: no padding, three 100px items and divider 10 give 320, so in a 200px view
            // the offset can reach 120.
            width += getChildAt(i).getMeasuredWidth() + (i > 0 ? mDividerWidth : 0);
        }
        return width;
    }

    private void scrollContent(int dx) {
        int maxOffset = Math.max(0, contentWidth() - getWidth());
        // GestureDetector reports distanceX as previous minus current x, so dragging the finger
        // left gives a positive dx and moves the content left.
        int offset = Math.max(0, Math.min(maxOffset, mOffsetX + dx));
        if (offset != mOffsetX) {
            mOffsetX = offset;
            requestLayout();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = mGestureDetector.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE && getParent() != null
                && Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
            // 横向拖动时不让外层列表抢走
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The detector's onDown returns true, so because of the short-circuit,
        // super.dispatchTouchEvent runs only for events the detector did not consume.
        return handled || super.dispatchTouchEvent(ev);
    }
}
