/*
 * ViewPager subclass that adds no behaviour; the two constructors cover creation from code and
 * inflation from XML, which needs the AttributeSet form.
 */
package com.zalnetro.cf.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 保养手册页的 ViewPager(在布局中使用)，页面随 tab 切换
 */
public class CustomScrollViewPager extends ViewPager {

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
