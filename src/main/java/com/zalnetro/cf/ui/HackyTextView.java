/*
 * Lets a tapped ClickableSpan run while other taps fall through to the enclosing list item.
 * onTouchEvent asks spansAt for the spans under the finger and claims the gesture only when there
 * is one. The first span's onClick then fires on ACTION_UP.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 列表条目里带可点话题的 TextView：点到 ClickableSpan 时执行它，点到别处不消费，
 * 条目自己的点击照常生效（LinkMovementMethod 会吃掉整条的点击）。
 */
public class HackyTextView extends TextView {

    public HackyTextView(Context context) {
        super(context);
    }

    public HackyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        // Plain text, or a view not yet laid out, can't be hit-tested, so the stock TextView
        // handling applies.
        if (!(text instanceof Spanned) || getLayout() == null) {
            return super.onTouchEvent(event);
        }
        ClickableSpan[] spans = spansAt(event);
        if (spans.length == 0) {
            // 不是点在话题上：交给父控件（条目点击）
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            spans[0].onClick(this);
        }
        // Returning true for DOWN keeps MOVE and UP coming to this view; CANCEL and any other
        // action return false.
        return action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_MOVE;
    }

    private ClickableSpan[] spansAt(MotionEvent event) {
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        Layout layout = getLayout();
        int line = layout.getLineForVertical(y);
        // Touches left or right of the line's text are rejected, because getOffsetForHorizontal
        // would otherwise snap them to the nearest character, and a tap in the blank space past a
        // topic would still hit it.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return new ClickableSpan[0];
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        return ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
    }
}
