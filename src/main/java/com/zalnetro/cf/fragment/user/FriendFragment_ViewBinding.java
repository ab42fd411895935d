/*
 * Connects FriendFragment's views to its fields and to its click handler. The constructor looks up
 * each required view by id in the source view and stores it on the target. It also gives the other
 * and friend_rl views debounced click listeners, and both listeners forward to
 * target.onViewClicked(View). unbind() may run once after construction: it clears the target's
 * view fields, detaches both listeners, and throws IllegalStateException on a second call.
 */
package com.zalnetro.cf.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class FriendFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(); a null value here marks the binding as already cleared.
     */
    private FriendFragment target;

    /**
     * Kept so unbind() can remove the listener set on the friend_rl view; the next field does the
     * same for the other view.
     */
    private View view2131296926;
    private View view2131297682;

    @UiThread
    public FriendFragment_ViewBinding(final FriendFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws, naming the quoted field, if the id is missing from the
        // layout, so a layout without any of these views cannot be bound.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
        // Fetched as a plain View first, so the same reference can be cast into mOther and can
        // also receive the click listener.
        view = Utils.findRequiredView(source, R.id.other, "field 'mOther' and method 'onViewClicked'");
        target.mOther = Utils.castView(view, R.id.other, "field 'mOther'", RelativeLayout.class);
        view2131297682 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners pass the clicked view, so onViewClicked must tell other and
                // friend_rl apart by the view it receives.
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
        target.mMachineLineName = Utils.findRequiredViewAsType(source, R.id.machineLine_name, "field 'mMachineLineName'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendFragment target = this.target;
        // Guards against a double unbind, because the view fields and listener views below would
        // already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mTitleShen = null;
        target.mOther = null;
        target.mFriendSearch = null;
        target.mFriendRl = null;
        target.mMachineLineName = null;

        // Detaching the listeners drops their references to target, so the views no longer reach
        // the fragment after unbinding.
        view2131297682.setOnClickListener(null);
        view2131297682 = null;
        view2131296926.setOnClickListener(null);
        view2131296926 = null;
    }
}
