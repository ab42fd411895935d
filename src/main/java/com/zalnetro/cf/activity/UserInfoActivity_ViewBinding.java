/*
 * Binds a user-info screen's views to UserInfoActivity's fields and sends five of those views'
 * clicks to its methods. The constructor looks up every view under one root and fails fast if one
 * is missing. unbind() reverses this by nulling the activity's fields and detaching the click
 * listeners. Only the five clickable views are kept in this object, because they are the only ones
 * that need cleanup beyond clearing a field.
 */
package com.zalnetro.cf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views; it is set to null by unbind, and that null state is
     * how a second unbind call is detected.
     */
    private UserInfoActivity target;

    /**
     * These hold only views that got a click listener, so unbind can remove those listeners; plain
     * display views need no such reference.
     */
    private View backViewClick;
    private View logoutViewClick;
    private View selectHeadClick;
    private View selectAreaClick;
    private View titleShenClick;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity's content
     * view is set or the required lookups below will throw.
     */
    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched once as a plain View, then cast for the field, so the same object
        // gets both the field assignment and the click listener.
        view = Utils.findRequiredView(source, R.id.back_view, "field 'back_view' and method 'toBackActivity'");
        target.backView = Utils.castView(view, R.id.back_view, "field 'back_view'", ImageButton.class);
        backViewClick = view;
        // Butter Knife's debouncing listener drops a second click that arrives before the first
        // has been handled, so rapid taps on back do not run toBackActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toBackActivity();
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TextView.class);
        view = Utils.findRequiredView(source, R.id.logout_view, "field 'logout_view' and method 'toLogout'");
        target.logoutView = Utils.castView(view, R.id.logout_view, "field 'logout_view'", Button.class);
        logoutViewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toLogout();
            }
        });
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
        // select_head, select_area and title_shen all call the same onViewClicked and pass the
        // clicked view, which is how that shared method can tell them apart.
        view = Utils.findRequiredView(source, R.id.select_head, "field 'selectHead' and method 'onViewClicked'");
        target.selectHead = Utils.castView(view, R.id.select_head, "field 'selectHead'", RelativeLayout.class);
        selectHeadClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views from here on that have no click method are only looked up and cast; nothing else
        // refers to them, so unbind just nulls the field.
        target.myRole = Utils.findRequiredViewAsType(source, R.id.my_role, "field 'myRole'", TextView.class);
        target.selectRole = Utils.findRequiredViewAsType(source, R.id.select_role, "field 'selectRole'", RelativeLayout.class);
        target.userPhonre = Utils.findRequiredViewAsType(source, R.id.user_phonre, "field 'userPhonre'", TextView.class);
        target.selectPhone = Utils.findRequiredViewAsType(source, R.id.select_phone, "field 'selectPhone'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.select_area, "field 'selectArea' and method 'onViewClicked'");
        target.selectArea = Utils.castView(view, R.id.select_area, "field 'selectArea'", RelativeLayout.class);
        selectAreaClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.head1 = Utils.findRequiredViewAsType(source, R.id.head1, "field 'head1'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.title_shen, "field 'titleShen' and method 'onViewClicked'");
        target.titleShen = Utils.castView(view, R.id.title_shen, "field 'titleShen'", TextView.class);
        titleShenClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", ContainsEmojiEditText.class);
        target.mMyRoleCanpamy = Utils.findRequiredViewAsType(source, R.id.my_role_canpamy, "field 'mMyRoleCanpamy'", TextView.class);
        target.mRoleCanpamy = Utils.findRequiredViewAsType(source, R.id.role_canpamy, "field 'mRoleCanpamy'", RelativeLayout.class);
        target.mMyRoleCanpamyNumber = Utils.findRequiredViewAsType(source, R.id.my_role_canpamy_number, "field 'mMyRoleCanpamyNumber'", TextView.class);
        target.mRoleCanpamyNumber = Utils.findRequiredViewAsType(source, R.id.role_canpamy_number, "field 'mRoleCanpamyNumber'", RelativeLayout.class);
        target.mLocationDetail = Utils.findRequiredViewAsType(source, R.id.location_detail, "field 'mLocationDetail'", TextView.class);
        target.mSelectAreaDetail = Utils.findRequiredViewAsType(source, R.id.select_area_detail, "field 'mSelectAreaDetail'", RelativeLayout.class);
        target.mComNumber = Utils.findRequiredViewAsType(source, R.id.com_number, "field 'mComNumber'", TextView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'name_view'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // The target is read into a local and the field is cleared first, so a repeat call throws
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backView = null;
        target.titleView = null;
        target.logoutView = null;
        target.head = null;
        target.selectHead = null;
        target.myRole = null;
        target.selectRole = null;
        target.userPhonre = null;
        target.selectPhone = null;
        target.selectArea = null;
        target.head1 = null;
        target.titleShen = null;
        target.location = null;
        target.userName = null;
        target.mMyRoleCanpamy = null;
        target.mRoleCanpamy = null;
        target.mMyRoleCanpamyNumber = null;
        target.mRoleCanpamyNumber = null;
        target.mLocationDetail = null;
        target.mSelectAreaDetail = null;
        target.mComNumber = null;
        target.nameView = null;

        // Each anonymous listener captures the activity through the final target parameter, so
        // removing it stops the view from keeping the activity reachable.
        backViewClick.setOnClickListener(null);
        backViewClick = null;
        logoutViewClick.setOnClickListener(null);
        logoutViewClick = null;
        selectHeadClick.setOnClickListener(null);
        selectHeadClick = null;
        selectAreaClick.setOnClickListener(null);
        selectAreaClick = null;
        titleShenClick.setOnClickListener(null);
        titleShenClick = null;
    }
}
