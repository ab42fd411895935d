/*
 * Static helpers for input screens. They attach TextWatchers that cap a field at max characters
 * and show "count/max", and others that turn a title green while its field has text. Each counting
 * or colouring call adds a new watcher, so calling twice on one view leaves two watchers running.
 * The remaining helpers format a picture count, mask a phone number, strip leading zeros in place,
 * and measure a view's full height.
 */
package com.zalnetro.cf.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.zalnetro.cf.R;

/**
 * 输入字数统计与限制、图片数量显示、输入框标题变色等
 */
public class WordDetectionUtils {

    /**
     * 输入时统计字数，countView 显示"已输入/max"(可为 null)；超过 max 时截断并提示
     *
     * @param num 开始时显示的已输入字数
     */
    public static void wordDetection(TextView editText, Activity activity, TextView countView, int max, int num) {
        // The first count shown is the caller's num, not the view's text length; the watcher shows
        // the real length only after the first edit.
        showCount(countView, num, max);
        editText.addTextChangedListener(new CountWatcher(activity, countView, max));
    }

    /**
     * 同 wordDetection，用于带原有内容的详情页：开始时按输入框里已有的文字计数
     */
    public static void wordDetectionDEtail(TextView editText, Activity activity, TextView countView, int max, int num) {
        // num is not read here: the first count is the length of the text already in the view.
        showCount(countView, editText.getText().length(), max);
        editText.addTextChangedListener(new CountWatcher(activity, countView, max));
    }

    /**
     * 图片数量显示为"已选/max"
     */
    public static void picDetection(TextView countView, int max, int size) {
        countView.setText(size + "/" + max);
    }

    /**
     * 手机号中间四位打码，例如 13812345678 → 138****5678；不足 11 位的原样返回
     */
    public static String settingphone(String phone) {
        // Only strings of 11 or more characters are masked, and null becomes "". Characters 3 to 6
        // are replaced and everything from index 7 on is kept, so the 12-character "138123456789"
        // gives "138****56789".
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 去掉数字前面多余的 0(例如 "007" → "7"，"0.5" 不变)，结果写回输入框并返回
     */
    public static String deletFirstLing(TextView textView) {
        // The loop drops a leading '0' while at least two characters remain and the second is not
        // '.', so "000" becomes "0", "00.5" becomes "0.5", and "0" or "" stay as they are.
        String text = textView.getText().toString().trim();
        String result = text;
        while (result.length() > 1 && result.charAt(0) == '0' && result.charAt(1) != '.') {
            result = result.substring(1);
        }
        // The result is compared with the untrimmed text, so " 7" is written back as "7". Skipping
        // setText when nothing changed avoids firing the view's TextWatchers again.
        if (!result.equals(textView.getText().toString())) {
            textView.setText(result);
        }
        return result;
    }

    /**
     * 输入框有内容时标题变为绿色，清空后恢复深色
     */
    public static void makeTextViewGreen(Activity activity, TextView titleView, TextView editText) {
        bindTitleColor(activity, titleView, editText);
    }

    /**
     * 出厂编号等内容有值时标题变为绿色，清空后恢复深色
     */
    public static void makeTextViewFactoryGreen(Activity activity, TextView titleView, TextView contentView) {
        bindTitleColor(activity, titleView, contentView);
    }

    /**
     * 布局完整展开后的高度(px)，布局隐藏时也能取到
     */
    public static int height(View view) {
        // Width may take up to the screen width and height is left unconstrained, so the view
        // reports its full wrapped height whatever its parent or visibility allows.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getResources().getDisplayMetrics().widthPixels,
                View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    private static void showCount(TextView countView, int count, int max) {
        // With a null countView the limit is still enforced; only the display is skipped.
        if (countView != null) {
            countView.setText(count + "/" + max);
        }
    }

    private static void bindTitleColor(final Activity activity, final TextView titleView, final TextView contentView) {
        // The colour is set once at bind time so pre-filled content shows green before any edit.
        setTitleColor(activity, titleView, contentView.getText());
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setTitleColor(activity, titleView, s);
            }
        });
    }

    private static void setTitleColor(Activity activity, TextView titleView, CharSequence content) {
        titleView.setTextColor(activity.getResources().getColor(
                TextUtils.isEmpty(content) ? R.color.font_color_dark : R.color.base_green_color));
    }

    private static class CountWatcher implements TextWatcher {

        private final Activity activity;
        private final TextView countView;
        private final int max;

        CountWatcher(Activity activity, TextView countView, int max) {
            this.activity = activity;
            this.countView = countView;
            this.max = max;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting inside afterTextChanged calls this method again with the cut text, and that
            // second pass updates the count, hence the early return. For example, with max 200,
            // pasting to 205 shows the toast, cuts to 200, then shows "200/200".
            if (s.length() > max) {
                ToastUtils.showLongToast(activity, "最多输入" + max + "个字");
                s.delete(max, s.length());
                return;
            }
            showCount(countView, s.length(), max);
        }
    }
}
