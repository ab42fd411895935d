/*
 * When the text can scroll, each touch asks the parent not to intercept, and that request is
 * cleared on up or cancel. When it cannot scroll, touches pass through with no request. Both paths
 * end in normal EditText handling.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 放在 ScrollView 里的多行输入框：内容超出时在框里上下滚动，外层 ScrollView 不抢手势；
 * 内容没超出时照常滚外层。
 */
public class EditTextWithScrollView extends EditText {

    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Either direction counts, so a box scrolled to its bottom still keeps the gesture and can
        // move back up.
        boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
        if (canScroll && getParent() != null) {
            // The hold is released at the end of the gesture, so the parent can intercept the next
            // one again.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onTouchEvent(event);
    }
}
