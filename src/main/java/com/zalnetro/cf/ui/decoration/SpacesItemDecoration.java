/*
 * Gives every item the same offsets and fills those offset areas with the paint colour in
 * RecyclerView's onDraw pass, which runs before the items are drawn over it.
 */
package com.zalnetro.cf.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格条目间距：每个条目左右各留 leftRight 的一半、上下各留 topBottom 的一半，
 * 相邻两格之间正好是 leftRight / topBottom；间距里涂 color。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int topBottom;
    private Paint mPaint;

    public SpacesItemDecoration(int leftRight, int topBottom, int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        mPaint = new Paint();
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = leftRight / 2;
        // The second half is the remainder, so odd values lose nothing: leftRight 5 gives 2 left
        // and 3 right, and two neighbours add up to 5.
        outRect.right = leftRight - leftRight / 2;
        outRect.top = topBottom / 2;
        outRect.bottom = topBottom - topBottom / 2;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = manager.getDecoratedLeft(child);
            int top = manager.getDecoratedTop(child);
            int right = manager.getDecoratedRight(child);
            int bottom = manager.getDecoratedBottom(child);
            // Four strips fill the space between the decorated bounds and the child: top and
            // bottom span the full decorated width, left and right only the child's height, so
            // corners are not painted twice.
            c.drawRect(left, top, right, child.getTop(), mPaint);
            c.drawRect(left, child.getBottom(), right, bottom, mPaint);
            c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), mPaint);
        }
    }
}
