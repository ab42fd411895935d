/*
 * Connects PersonInformationActivity to its layout by finding each bound view by id under a root
 * view, checking its type and storing it in the matching field of the activity. Four views (back,
 * other, refresh and ll) also get click listeners that all forward to the same onViewClicked,
 * which receives the tapped view. Those four are kept in fields so unbind can remove their
 * listeners after nulling all bound fields. Binding must happen before the activity reads any of
 * these fields, and unbind may run only once.
 */
package com.zalnetro.cf.activity.user.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class PersonInformationActivity_ViewBinding implements Unbinder {
    private PersonInformationActivity target;

    /**
     * Views that received click listeners, one field per clickable view, kept only so unbind can
     * detach them.
     */
    private View view2131296411;

    private View view2131297682;

    private View view2131297895;

    private View view2131297251;

    @UiThread
    public PersonInformationActivity_ViewBinding(PersonInformationActivity target) {
        // Binds against the window's decor view, so ids anywhere in the activity's content are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonInformationActivity_ViewBinding(final PersonInformationActivity target, View source) {
        this.target = target;

        View view;
        // Lookup fails with an exception when the id is absent, and castView fails when the view
        // is not a RelativeLayout; the description string names the field in that message.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
        view2131296411 = view;
        // Repeat taps that arrive before the first is handled are dropped by the debouncing
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
        target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
        // The other view is stored and also wired to the shared click method, so onViewClicked
        // must tell it apart from back, refresh and ll by the view it receives.
        view = Utils.findRequiredView(source, R.id.other, "field 'mOther' and method 'onViewClicked'");
        target.mOther = Utils.castView(view, R.id.other, "field 'mOther'", RelativeLayout.class);
        view2131297682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields without a click method are fetched and cast in a single step.
        target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
        target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
        target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
        view2131297895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
        target.mMyListview = Utils.findRequiredViewAsType(source, R.id.myListview, "field 'mMyListview'", RecyclerView.class);
        target.mMySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySwipeRefreshLayout, "field 'mMySwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mFriendSearch = Utils.findRequiredViewAsType(source, R.id.friend_search, "field 'mFriendSearch'", TextView.class);
        target.mFriendRl = Utils.findRequiredViewAsType(source, R.id.friend_rl, "field 'mFriendRl'", RelativeLayout.class);
        target.mShoppingCarView = Utils.findRequiredViewAsType(source, R.id.shopping_car_view, "field 'mShoppingCarView'", ImageView.class);
        target.mAddFriend = Utils.findRequiredViewAsType(source, R.id.add_friend, "field 'mAddFriend'", TextView.class);
        // The ll view is both a field and a click target, like back, other and refresh.
        view = Utils.findRequiredView(source, R.id.ll, "field 'mLl' and method 'onViewClicked'");
        target.mLl = Utils.castView(view, R.id.ll, "field 'mLl'", LinearLayout.class);
        view2131297251 = view;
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
        PersonInformationActivity target = this.target;
        // Nulling target first makes a second call throw rather than clear the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mPositionTv = null;
        target.mTitleShen = null;
        target.mOther = null;
        target.mRl = null;
        target.mStatpic = null;
        target.mRefresh = null;
        target.mNoData = null;
        target.mMyListview = null;
        target.mMySwipeRefreshLayout = null;
        target.mFriendSearch = null;
        target.mFriendRl = null;
        target.mShoppingCarView = null;
        target.mAddFriend = null;
        target.mLl = null;

        // Listeners are removed so the kept views stop calling into the activity after unbinding.
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131297682.setOnClickListener(null);
        view2131297682 = null;
        view2131297895.setOnClickListener(null);
        view2131297895 = null;
        view2131297251.setOnClickListener(null);
        view2131297251 = null;
    }
}
