/*
 * Filters numeric input as the EditText is edited. For each edit it may swap the field's key
 * listener by type, refuse non-digit or extra decimal-point input, turn a leading point into "0.",
 * reject values above maxVal with a toast, and limit decimal places. Returning null accepts the
 * source as typed, and returning the replaced part of dest cancels the edit.
 */
package com.zalnetro.cf.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设置 edittext 的输入
 *
 */
public class EditInputFilter implements InputFilter {

    private Pattern p;
    private Pattern xian;
    private Context mContext;
    private EditText mEditText;
    private int maxVal;
    /**
     * Type 0 allows only 0 or 5 after a point, type 2 allows digits only, and type 3 applies the
     * two-decimal amount rule.
     */
    private int mType;
    public static  final int PONTINT_LENGTH=1;

    public EditInputFilter(Context context, EditText editText, int max, int type) {
        mContext = context;
        mEditText = editText;
        mType = type;
        maxVal = max;
        // 只由数字组成(用于检查的正则表达式)
        p = Pattern.compile("[0-9]*");
        xian = Pattern.compile("05");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String oldtext = dest.toString();
        System.out.println(oldtext);
        // Deletions arrive as an empty source and always pass through.
        if ("".equals(source.toString())) {
            return null;
        }
        Matcher m = p.matcher(source);
        // 首位输入小数点时自动补0
        if (dest.length() == 0 && source.equals(".")) {
            return "0.";
        }

        if (oldtext.contains(".")) {
            // 小数点后只能输入0或5
            if (mType == 0) {
                mEditText.setKeyListener(DigitsKeyListener
                        .getInstance("05"));
            } else if (mType == 3) {// 验证输入金额的规则

                // Type 3 refuses any insertion, wherever it is made, once two decimals exist;
                // "12.34" accepts nothing more.
                if (oldtext.split("\\.").length >= 2
                        && oldtext.split("\\.")[1].length() >= PONTINT_LENGTH + 1) {
                    return "";
                }
            }
            // A second point is refused. Other non-digit input is kept unchanged and skips the
            // range and precision checks.
            if (!m.matches()) {
                if (source.toString().equals(".")) {
                    // For an insertion dstart equals dend, so this empty range drops the second
                    // point.
                    return dest.subSequence(dstart, dend);
                }
                return null;
            }
        } else {
            //用输入方式限制，输入为数字，不可输入小数点
            if (mType == 2) {
                mEditText.setKeyListener(DigitsKeyListener
                        .getInstance("0123456789"));
            } else {//输入为数字和小数点
                mEditText.setKeyListener(DigitsKeyListener
                        .getInstance("0123456789."));
            }

            // Before a point exists, any non-digit other than "." is accepted unchanged.
            if (!m.matches()) {
                if (!source.equals(".")) {
                    return null;
                }
            }
        }
        // 验证输入金额的大小
        if (!source.toString().equals("") && (!source.toString().equals("."))) {
            // The value is checked as it will read, with source in place of the replaced range.
            double dold = Double.parseDouble(oldtext.substring(0, dstart) + source.toString() + oldtext.substring(dend));

            // With maxVal 100 and text "10", typing "0" at the end gives 100 and is kept, while
            // typing "5" gives 105, shows the toast and is dropped.
            if (dold > maxVal) {
                ToastUtils.showLongToast(mContext,
                        "最大输入为" + maxVal);
                return dest.subSequence(dstart, dend);
            } else if (dold == maxVal && source.toString().equals(".")) {
                ToastUtils.showLongToast(mContext,
                        "最大输入为" + maxVal);
                return dest.subSequence(dstart, dend);
            }
        }

        if (oldtext.contains(".")) {
            // 验证小数位精度是否正确
            int index = oldtext.indexOf(".");
            // Types other than 3 allow one decimal: in "3.5" the point is at 1, so typing at the
            // end gives 3 - 1 = 2 > 1 and is refused. Typing before the point is allowed.
            int len1 = dend - index;
            if (mType != 3) {
                //1是用来控制小数保留位数的
                if (len1 > PONTINT_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        }

        return source.subSequence(start, end);
    }
}
