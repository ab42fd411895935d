/*
 * Reserves a strip after each item in getItemOffsets and fills the same strip in onDraw, using a
 * solid paint built once in the constructor. The strip lies below the item for vertical lists and
 * to its right for horizontal ones.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线：纵向列表在每个条目下面、横向列表在每个条目右边画一条
 * dividerHeight 像素宽、颜色为 dividerColor 的线。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private int mDividerHeight;
    private int mOrientation;

    /**
     * @param orientation   LinearLayoutManager.VERTICAL 或 HORIZONTAL
     * @param dividerHeight 线宽（像素）
     * @param dividerColor  线的颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        // Any other orientation is rejected at construction, so the two branches below cover every
        // case.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be VERTICAL or HORIZONTAL");
        }
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the strip, the last one included.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The strip starts past the item's margin, where the layout manager places the
                // inset; e.g. bottom 200, bottomMargin 8 and dividerHeight 2 fill 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + mDividerHeight, mPaint);
            } else {
                // The same applies to horizontal lists, using the right edge and right margin.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + mDividerHeight, child.getBottom(), mPaint);
            }
        }
    }
}
