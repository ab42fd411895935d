/*
 * Adds an InputFilter that walks each inserted span code point by code point and rebuilds the text
 * without the characters isEmoji matches. It returns null when nothing matched, which leaves the
 * input untouched.
 */
package com.zalnetro.cf.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 不能输入表情的输入框：输入或粘贴的文字里的表情符号被去掉，并提示一次。
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        addEmojiFilter();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }

    /**
     * 加在布局里已有的过滤器（如 maxLength）后面
     */
    private void addEmojiFilter() {
        // setFilters replaces the whole array, so the existing filters are copied first. The emoji
        // filter is then added last, after them.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // kept stays null until the first emoji. A null result tells the framework to
                // accept the source as it is, so text with no emoji is never copied.
                StringBuilder kept = null;
                for (int i = start; i < end; ) {
                    // Walking by code point keeps surrogate pairs together. A supplementary
                    // character counts as 2 chars, so i moves past both halves.
                    int codePoint = Character.codePointAt(source, i);
                    int count = Character.charCount(codePoint);
                    if (isEmoji(codePoint)) {
                        if (kept == null) {
                            // On the first emoji, everything before it is copied, and later
                            // non-emoji code points are appended. For example, "ab😀c" yields "ab"
                            // and then "abc".
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.append(source, i, i + count);
                    }
                    i += count;
                }
                if (kept == null) {
                    return null;
                }
                // The toast shows on each insertion that had something removed, for example once
                // per paste.
                Toast.makeText(getContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                return kept;
            }
        };
        setFilters(filters);
    }

    /**
     * 表情：辅助平面的符号（第二、三平面的汉字除外）、杂项符号和装饰符号区、变体选择符和零宽连接符
     */
    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && (codePoint < 0x20000 || codePoint > 0x3FFFF))
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D;
    }
}
