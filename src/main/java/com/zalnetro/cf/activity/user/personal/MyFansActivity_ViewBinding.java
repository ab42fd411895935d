/*
 * Connects MyFansActivity to its layout: each bound field is looked up by id under a root view and
 * checked against its declared type, and the back and retry views forward taps to onViewClicked.
 * The views that receive listeners are kept so that unbind can detach them. unbind also nulls
 * every bound field, and calling it a second time throws.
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

public class MyFansActivity_ViewBinding implements Unbinder {
    private MyFansActivity target;

    /**
     * Held only so unbind can remove the back view's click listener.
     */
    private View view2131296411;

    /**
     * Held only so unbind can remove the retry view's click listener.
     */
    private View view2131297895;

    @UiThread
    public MyFansActivity_ViewBinding(MyFansActivity target) {
        // Without an explicit root, lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFansActivity_ViewBinding(final MyFansActivity target, View source) {
        this.target = target;

        View view;
        // A missing view stops binding with an exception whose message names the field and method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
        view2131296411 = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so one double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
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
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFansActivity target = this.target;
        // Clearing target first turns a second unbind into an IllegalStateException instead of a
        // silent repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mStatpic = null;
        target.mRefresh = null;
        target.mNoData = null;
        target.mMyListview = null;
        target.mMySwipeRefreshLayout = null;

        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131297895.setOnClickListener(null);
        view2131297895 = null;
    }
}
