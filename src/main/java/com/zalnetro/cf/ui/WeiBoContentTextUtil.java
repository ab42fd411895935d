/*
 * Finds every #topic# run in the given text, sets a clickable span over each one on that same
 * SpannableString, and puts the result into the TextView with link movement so taps reach the
 * spans.
 */
package com.zalnetro.cf.ui;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 帖子正文里的话题（#话题#）标成 colorRes 的颜色并可点，点了把 "#话题#" 交给 OnClickString。
 */
public class WeiBoContentTextUtil {
    /**
     * At least one non-# character between two #; "##" is not a topic, and in "#a#b#" only "#a#"
     * matches because the search resumes after it.
     */
    private static final Pattern TOPIC = Pattern.compile("#[^#]+#");

    public interface OnClickString {
        void OnClick(String topic);
    }

    public static void dealContent(SpannableString content, TextView textView, int colorRes, final OnClickString onClickString) {
        final int color = textView.getResources().getColor(colorRes);
        Matcher matcher = TOPIC.matcher(content);
        while (matcher.find()) {
            final String topic = matcher.group();
            content.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onClickString != null) {
                        onClickString.OnClick(topic);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    // The topic takes the resolved color with no link underline.
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(content);
        // Without this movement method ClickableSpan.onClick is never called.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // 点话题时不要整段高亮
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
