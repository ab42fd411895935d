/*
 * Binds JpushFriendFragment's views to its fields and click handler. Six fields are filled from
 * the source view by id. Three views, other, friend_rl and verify_ll, get debounced click
 * listeners, and all three call target.onViewClicked(View). verify_ll only serves as a click
 * source and is not stored on the target. unbind() may run once after construction: it nulls the
 * six fields, detaches all three listeners, and throws IllegalStateException on a repeat call.
 */
package com.zalnetro.cf.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class JpushFriendFragment_ViewBinding implements Unbinder {
    /**
     * Reference to the fragment being bound; unbind clears it first so that a second call is
     * detected.
     */
    private JpushFriendFragment target;

    /**
     * Each stored clickable view lets unbind() detach its listener; the third is the only handle
     * on verify_ll, which has no field on the target.
     */
    private View view2131297682;
    private View view2131296926;
    private View view2131298797;

    @UiThread
    public JpushFriendFragment_ViewBinding(final JpushFriendFragment target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw with the quoted description, so the layout
        // must contain every one of these views.
        view = Utils.findRequiredView(source, R.id.other, "field 'mOther' and method 'onViewClicked'");
        target.mOther = Utils.castView(view, R.id.other, "field 'mOther'", RelativeLayout.class);
        view2131297682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners hand over the clicked view, so onViewClicked tells the three
                // views apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.mFriendSearch = Utils.findRequiredViewAsType(source, R.id.friend_search, "field 'mFriendSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.friend_rl, "field 'mFriendRl' and method 'onViewClicked'");
        target.mFriendRl = Utils.castView(view, R.id.friend_rl, "field 'mFriendRl'", RelativeLayout.class);
        view2131296926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
        target.mFriendVerificationNum = Utils.findRequiredViewAsType(source, R.id.friend_verification_num, "field 'mFriendVerificationNum'", TextView.class);
        // Found without a cast because the target keeps no field for this view; only its listener
        // is bound.
        view = Utils.findRequiredView(source, R.id.verify_ll, "method 'onViewClicked'");
        view2131298797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JpushFriendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOther = null;
        target.mFriendSearch = null;
        target.mFriendRl = null;
        target.mTitle = null;
        target.mTitleShen = null;
        target.mFriendVerificationNum = null;

        // Listeners are cleared before the view references are nulled, because after that there is
        // no way back to those views.
        view2131297682.setOnClickListener(null);
        view2131297682 = null;
        view2131296926.setOnClickListener(null);
        view2131296926 = null;
        view2131298797.setOnClickListener(null);
        view2131298797 = null;
    }
}
