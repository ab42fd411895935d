/*
 * A single blank check; trim drops every leading and trailing character up to space, so tabs and
 * newlines alone also count as blank.
 */
package com.zalnetro.cf.ui.timeselector.Utils;

/**
 * 字符串判空
 */
public class TextUtil {

    /**
     * null、空串和只有空白的串都算空，所以只输入空格的必填项也会被拦下。
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
