/*
 * Keeps an enclosing ScrollView from taking over gestures that start inside this container, so a
 * map inside can be dragged and zoomed. It does nothing until setScrollView is called.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * 包住地图的容器：手指在地图上时不让外层 ScrollView 拦截，地图才能拖动和缩放。
 */
public class MapContainer extends RelativeLayout {
    private ScrollView scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            // Releasing on UP or CANCEL lets the ScrollView intercept again; returning false
            // leaves every event to the children.
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
        }
        return false;
    }
}
