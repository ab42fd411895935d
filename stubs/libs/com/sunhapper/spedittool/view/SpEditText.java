/*
 * Stand-in for SpEditTool's SpEditText (com.sunhapper.spedittool, not served by any registry): an
 * EditText into which special texts (e.g. "#topic#") are inserted at the cursor with their span;
 * getSpDatas returns the specials that are still whole in the text, in text order.
 */
package com.sunhapper.spedittool.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class SpEditText extends AppCompatEditText {

    /** One inserted special text; it marks its place in the text as a span. */
    public static class SpData {
        private final CharSequence showContent;
        private final Object customData;

        SpData(CharSequence showContent, Object customData) {
            this.showContent = showContent;
            this.customData = customData;
        }

        public CharSequence getShowContent() {
            return showContent;
        }
    }

    public SpEditText(Context context) {
        super(context);
    }

    public SpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** rollBack: the character before the cursor (the one that asked for the special) is replaced too. */
    public void insertSpecialStr(String showContent, boolean rollBack, Object customData, Object customSpan) {
        Editable text = getText();
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (start < 0) {
            start = end = text.length();
        }
        if (rollBack && start > 0) {
            start--;
        }
        text.replace(start, end, showContent);
        int stop = start + showContent.length();
        if (customSpan != null) {
            text.setSpan(customSpan, start, stop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.setSpan(new SpData(showContent, customData), start, stop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(stop);
    }

    public SpData[] getSpDatas() {
        final Editable text = getText();
        List<SpData> whole = new ArrayList<>();
        for (SpData data : text.getSpans(0, text.length(), SpData.class)) {
            int start = text.getSpanStart(data);
            int end = text.getSpanEnd(data);
            if (text.subSequence(start, end).toString().equals(data.showContent.toString())) {
                whole.add(data);
            } else {
                text.removeSpan(data);
            }
        }
        SpData[] result = whole.toArray(new SpData[0]);
        Arrays.sort(result, new Comparator<SpData>() {
            @Override
            public int compare(SpData a, SpData b) {
                return text.getSpanStart(a) - text.getSpanStart(b);
            }
        });
        return result;
    }
}
