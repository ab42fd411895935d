/*
 * Overrides both touch entry points with the same wrap: the ViewPager logic runs as normal, and
 * only an IllegalArgumentException is caught and printed. Every other exception still propagates.
 */
package com.zalnetro.cf.selectphotos;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that swallows the IllegalArgumentException ("pointerIndex out of range") a zoomable
 * page can cause during multi-touch, instead of crashing.
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // After a caught exception the event is reported as not handled, and that one event is
        // dropped.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // Returning false here means the pager does not take over the gesture, so the page keeps
        // receiving it.
        return false;
    }
}
