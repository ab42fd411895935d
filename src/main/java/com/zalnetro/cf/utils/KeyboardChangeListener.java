/*
 * Watches the activity's content view on every global layout pass and reports soft keyboard
 * show/hide transitions to one listener. Each pass treats the gap between the root view height and
 * the bottom of the visible window frame as the keyboard height. The keyboard counts as shown once
 * that gap exceeds a quarter of the root height. Only changes of the shown state are reported, and
 * isShow updates even with no listener set, so a transition that happens before
 * setKeyBoardListener is never delivered.
 */
package com.zalnetro.cf.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘显示状态监听：键盘占用的高度超过窗口高度的 1/4 视为弹出
 */
public class KeyboardChangeListener {

    private View contentView;
    /**
     * Last state seen; it starts false, so a first layout pass with the keyboard hidden reports
     * nothing.
     */
    private boolean isShow;
    private KeyBoardListener keyBoardListener;

    public interface KeyBoardListener {
        /**
         * @param isShow         键盘是否弹出
         * @param keyboardHeight 键盘高度(px)，收起时为 0
         */
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    public KeyboardChangeListener(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View root = contentView.getRootView();
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                // Example: root height 2000 and visible frame bottom 1200 give 800 px, which is
                // above 2000 / 4 = 500, so the keyboard counts as shown.
                int keyboardHeight = root.getHeight() - r.bottom;
                boolean show = keyboardHeight > root.getHeight() / 4;
                if (show != isShow) {
                    isShow = show;
                    if (keyBoardListener != null) {
                        // The hidden state always reports 0 instead of any small gap still left
                        // below the visible frame.
                        keyBoardListener.onKeyboardChange(show, show ? keyboardHeight : 0);
                    }
                }
            }
        });
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }
}
