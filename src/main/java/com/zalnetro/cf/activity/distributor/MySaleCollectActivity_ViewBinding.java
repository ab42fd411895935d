/*
 * Connects the activity's views and click handlers to a root view, and disconnects them again. The
 * constructor looks up each required view by id and assigns it to the matching activity field. For
 * back_view, bottom_rl and refresh it also keeps the view and attaches a debouncing listener that
 * forwards to onViewClicked. unbind nulls every field, detaches those listeners, and throws if it
 * is called a second time.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.MaxRecyclerView;

public class MySaleCollectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the bindings as already cleared.
     */
    private MySaleCollectActivity target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View backView;
    private View bottomRl;
    private View refresh;

    @UiThread
    public MySaleCollectActivity_ViewBinding(MySaleCollectActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySaleCollectActivity_ViewBinding(final MySaleCollectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent from the layout,
        // and the description names both the field and the method that depend on it.
        view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
        target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
        backView = view;
        // The debouncing listener filters rapid repeat clicks before passing the view to
        // onViewClicked, which tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast in one step.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
        target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
        target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", MaxRecyclerView.class);
        target.mNextView = Utils.findRequiredViewAsType(source, R.id.next_view, "field 'mNextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bottom_rl, "field 'mBottomRl' and method 'onViewClicked'");
        target.mBottomRl = Utils.castView(view, R.id.bottom_rl, "field 'mBottomRl'", RelativeLayout.class);
        bottomRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
        target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
        refresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
        target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MySaleCollectActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackView = null;
        target.mTitleView = null;
        target.mTitleShen = null;
        target.mMyRecyclerView = null;
        target.mNextView = null;
        target.mBottomRl = null;
        target.mStatpic = null;
        target.mRefresh = null;
        target.mNoData = null;
        target.mMyScrollView = null;

        // Removing the listeners drops the handlers that reference the activity, so the views no
        // longer hold it.
        backView.setOnClickListener(null);
        backView = null;
        bottomRl.setOnClickListener(null);
        bottomRl = null;
        refresh.setOnClickListener(null);
        refresh = null;
    }
}
