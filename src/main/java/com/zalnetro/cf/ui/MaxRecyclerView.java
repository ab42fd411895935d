/*
 * Measures the list as tall as all its items so that an outer ScrollView does the scrolling.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在 ScrollView 里的 RecyclerView：高度按全部条目量出（上限 Integer.MAX_VALUE >> 2），
 * 所有条目都摆出来，由外层 ScrollView 滚动。
 */
public class MaxRecyclerView extends RecyclerView {

    public MaxRecyclerView(Context context) {
        super(context);
    }

    public MaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A MeasureSpec keeps the mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // that fits in the remaining 30.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
