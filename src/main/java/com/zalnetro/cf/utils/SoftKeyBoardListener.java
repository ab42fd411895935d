/*
 * Detects keyboard show and hide from jumps in the decor view's visible height on each layout
 * pass. The first pass only records a baseline. After that, a drop of more than THRESHOLD pixels
 * reports a show of that size and a rise of more than THRESHOLD reports a hide, and either one
 * becomes the new baseline. setListener is the only entry point and creates a listener tied to the
 * activity's view tree.
 */
package com.zalnetro.cf.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出、收起监听：根据窗口可见区域高度的变化判断
 */
public class SoftKeyBoardListener {

    /**
     * 可见区域高度变化超过该值(px)才算键盘弹出或收起
     */
    private static final int THRESHOLD = 200;

    private View rootView;
    /**
     * Zero means no baseline yet; the first layout pass fills it in without reporting.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // If the keyboard is already up on the first pass, that smaller height becomes the
                // baseline, and the later rise is reported as a hide.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Example: baseline 1800 and new height 1000 → drop 800 > 200, so
                // keyBoardShow(800) and the baseline becomes 1000. Changes of 200 or less leave
                // the baseline as it is.
                if (rootViewVisibleHeight - visibleHeight > THRESHOLD) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > THRESHOLD) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The instance is not returned; it stays reachable through the layout listener it
        // registered, which refers back to its fields.
        new SoftKeyBoardListener(activity).onSoftKeyBoardChangeListener = listener;
    }
}
