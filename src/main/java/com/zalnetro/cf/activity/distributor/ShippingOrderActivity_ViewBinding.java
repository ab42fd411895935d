/*
 * Binds the views of a ShippingOrderActivity layout to the activity's fields, sends clicks on five
 * of them to its onViewClicked, and undoes that wiring on unbind. The constructor looks up each
 * view by id under a source view and casts it to the field's type. For each clickable view it also
 * keeps the view in a field of its own, so that unbind can detach the listener later. All five
 * listeners call the same onViewClicked, so the activity must tell them apart by view id. unbind
 * may run only once after construction.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class ShippingOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, then is set to null; a second unbind detects the null and
     * fails.
     */
    private ShippingOrderActivity target;

    /**
     * The five clickable views are kept here only so unbind can remove their listeners. Views that
     * are only bound to fields need no reference in this class.
     */
    private View view2131296415;
    private View view2131297895;
    private View view2131296500;
    private View view2131298381;
    private View view2131298109;

    /**
     * Searches from the window's decor view, so every id below must exist somewhere in the
     * activity's inflated content. The activity must call setContentView before this runs.
     */
    @UiThread
    public ShippingOrderActivity_ViewBinding(ShippingOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShippingOrderActivity_ViewBinding(final ShippingOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with this description in the message, if
        // the id is missing. A layout without any one of these ids fails here, at bind time,
        // instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageButton, so the field type and the
        // layout's view class must agree.
        target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
        view2131296415 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before its reset, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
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
        target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", RecyclerView.class);
        target.mVpSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vpSwipeRefreshLayout, "field 'mVpSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // Same pattern as the back view: look up, cast to TextView, remember for unbind, and route
        // the click to the shared handler.
        view = Utils.findRequiredView(source, R.id.chaauxun_tiaojian, "field 'mChaauxunTiaojian' and method 'onViewClicked'");
        target.mChaauxunTiaojian = Utils.castView(view, R.id.chaauxun_tiaojian, "field 'mChaauxunTiaojian'", TextView.class);
        view2131296500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The search box is bound for the activity's use but gets no click listener, so it has no
        // stored view field.
        target.mSearchDetailView = Utils.findRequiredViewAsType(source, R.id.search_detail_view, "field 'mSearchDetailView'", ContainsEmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.title_search, "field 'mTitleSearch' and method 'onViewClicked'");
        target.mTitleSearch = Utils.castView(view, R.id.title_search, "field 'mTitleSearch'", RelativeLayout.class);
        view2131298381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fifth and last clickable view; unbind detaches all five in the same order they are bound
        // here.
        view = Utils.findRequiredView(source, R.id.search_status_detail_view, "field 'mSearchStatusDetailView' and method 'onViewClicked'");
        target.mSearchStatusDetailView = Utils.castView(view, R.id.search_status_detail_view, "field 'mSearchStatusDetailView'", TextView.class);
        view2131298109 = view;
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
        ShippingOrderActivity target = this.target;
        // Reached when unbind is called twice, because target was set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later call fail at the check above, even if a step below
        // throws.
        this.target = null;

        // Setting the fields to null stops the activity from keeping the views after unbinding.
        target.mBackView = null;
        target.mTitleView = null;
        target.mStatpic = null;
        target.mRefresh = null;
        target.mNoData = null;
        target.mListview = null;
        target.mVpSwipeRefreshLayout = null;
        target.mChaauxunTiaojian = null;
        target.mSearchDetailView = null;
        target.mTitleSearch = null;
        target.mSearchStatusDetailView = null;

        // Each anonymous listener captures target, so removing it stops the view from keeping the
        // activity reachable.
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131297895.setOnClickListener(null);
        view2131297895 = null;
        view2131296500.setOnClickListener(null);
        view2131296500 = null;
        view2131298381.setOnClickListener(null);
        view2131298381 = null;
        view2131298109.setOnClickListener(null);
        view2131298109 = null;
    }
}
