/*
 * Turns off swipe paging by refusing touches in both intercept and touch handling; pages still
 * change through setCurrentItem.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的 ViewPager，只能由代码（标签点击）切页。
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 不拦截，触摸交给页面里的控件
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming the touch also lets it pass up to the parent.
        return false;
    }
}
