/*
 * Connects InformationFragment's views to its fields. The constructor finds each required view by
 * id in the source view. It also gives the refresh view a debounced click listener that calls
 * target.onViewClicked() with no argument. unbind() may run once after construction: it clears the
 * five view fields and the listener, and throws IllegalStateException if called again.
 */
package com.zalnetro.cf.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class InformationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); the null check in unbind relies on this.
     */
    private InformationFragment target;

    /**
     * The refresh view, kept only so unbind() can remove its listener.
     */
    private View view2131297895;

    @UiThread
    public InformationFragment_ViewBinding(final InformationFragment target, View source) {
        this.target = target;

        View view;
        target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
        // The refresh view is fetched once as a View so it serves both as mRefresh and as the
        // click source.
        view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
        target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
        view2131297895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the target's handler takes no arguments.
                target.onViewClicked();
            }
        });
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
        target.mDispatchlistView = Utils.findRequiredViewAsType(source, R.id.dispatchlist_view, "field 'mDispatchlistView'", RecyclerView.class);
        target.mVpSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vpSwipeRefreshLayout, "field 'mVpSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationFragment target = this.target;
        // Rejects a second unbind instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatpic = null;
        target.mRefresh = null;
        target.mNoData = null;
        target.mDispatchlistView = null;
        target.mVpSwipeRefreshLayout = null;

        // Removing the listener breaks the link from the view back to the fragment.
        view2131297895.setOnClickListener(null);
        view2131297895 = null;
    }
}
