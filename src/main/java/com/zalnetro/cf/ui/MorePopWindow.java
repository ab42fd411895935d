/*
 * Shows a drop-down menu with two entries. Each entry closes the popup and starts its own activity
 * from the given Activity. showPopupWindow toggles the menu below an anchor view.
 */
package com.zalnetro.cf.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.friend.NewFriendListActivity;
import com.zalnetro.cf.activity.friend.SearchFriendActivity;

/**
 * 朋友页右上角的更多菜单：添加朋友（按手机号搜人）、新的朋友（好友申请）。
 */
public class MorePopWindow extends PopupWindow {
    private Activity mContext;

    public MorePopWindow(final Activity context) {
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.more_pop_layout, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点外面和返回键都能关
        setFocusable(true);
        setOutsideTouchable(true);
        // Focusable plus outside-touchable with a background drawable is what lets the back key
        // and taps outside close the popup; the colour is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x0));
        contentView.findViewById(R.id.more_add_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before navigating so it is not still showing when the user
                // returns to this page.
                dismiss();
                mContext.startActivity(new Intent(mContext, SearchFriendActivity.class));
            }
        });
        contentView.findViewById(R.id.more_new_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mContext.startActivity(new Intent(mContext, NewFriendListActivity.class));
            }
        });
    }

    /**
     * 在 parent 下方弹出，已弹出时再点就收起
     */
    public void showPopupWindow(View parent) {
        // Calling this again while the menu is showing hides it, so one button both opens and
        // closes it; offsets of 0 place it at the anchor's lower-left corner.
        if (!isShowing()) {
            showAsDropDown(parent, 0, 0);
        } else {
            dismiss();
        }
    }
}
