/*
 * Builds and shows a bottom-anchored dialog with a share row, an optional favourite toggle row and
 * a cancel row. Sharing goes through the system chooser with a plain-text ACTION_SEND intent. The
 * single shared instance holds one favourite listener, which the favourite row calls with the
 * label it showed. Each row dismisses the dialog before it does anything else.
 */
package com.zalnetro.cf.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部分享框：分享(系统分享)、收藏/取消收藏、取消
 */
public class SharePresenter {

    /**
     * Created lazily in getInstance, which is synchronized so that two threads cannot make two
     * instances.
     */
    private static SharePresenter instance;

    /**
     * One listener for the shared instance; setting it again replaces the old one, and whichever
     * listener is set when the row is tapped receives the call.
     */
    private OnPopupShoucangClickListener onShoucangClickListener;

    /**
     * 点了"收藏"或"取消收藏"，txt 为所点的文字
     */
    public interface OnPopupShoucangClickListener {
        void onShoucang(String txt);
    }

    private SharePresenter() {
    }

    public static synchronized SharePresenter getInstance() {
        if (instance == null) {
            instance = new SharePresenter();
        }
        return instance;
    }

    public void setOnShoucangClickListener(OnPopupShoucangClickListener listener) {
        this.onShoucangClickListener = listener;
    }

    /**
     * @param type       0 为帖子，带收藏项；其他只分享
     * @param title      分享标题
     * @param text       分享内容
     * @param url        分享链接，"0" 或空表示没有
     * @param postFollow "Y" 已收藏(显示"取消收藏")，否则显示"收藏"
     */
    public void showShareDialogOnBottom(int type, final Activity activity, final String title, final String text,
                                        final String url, String postFollow) {
        final Dialog dialog = new Dialog(activity);
        // Removes the title bar so only the rows show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        layout.addView(item(activity, "分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
                // Example: text "Hi" with url "0" or "" sends "Hi"; url "u" sends "Hi u".
                boolean hasUrl = url != null && !url.isEmpty() && !"0".equals(url);
                intent.putExtra(Intent.EXTRA_TEXT, hasUrl ? text + " " + url : text);
                activity.startActivity(Intent.createChooser(intent, "分享到"));
            }
        }));
        // Only type 0 gets the favourite row; any other type shows share and cancel only.
        if (type == 0) {
            // The label is fixed when the dialog opens and is passed back unchanged, so the
            // listener can tell adding from removing by the label.
            final String shoucang = "Y".equals(postFollow) ? "取消收藏" : "收藏";
            layout.addView(item(activity, shoucang, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onShoucangClickListener != null) {
                        onShoucangClickListener.onShoucang(shoucang);
                    }
                }
            }));
        }
        layout.addView(item(activity, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));

        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        // Checked because getWindow may return null; bottom gravity and full width pin the dialog
        // to the bottom edge across the screen.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private static TextView item(Activity activity, String text, View.OnClickListener listener) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(Color.DKGRAY);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        // 14 dp is converted to pixels for the current density, for example 42 px at density 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                activity.getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        tv.setOnClickListener(listener);
        return tv;
    }
}
