/*
 * Wires the activity's annotated view fields to views from its layout, and sends clicks on three
 * of them (back_view, refresh and machine_type) to onViewClicked. The constructor looks up each
 * required view by id and casts it to the field's type. It keeps the three clickable views so that
 * unbind can detach their listeners. unbind nulls every field and may run only once per binding.
 */
package com.zalnetro.cf.activity.packers;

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

public class CompletedDispatchOrderActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which marks the binding as cleared.
     */
    private CompletedDispatchOrderActivity target;

    /**
     * These keep the clickable views so that unbind can remove their listeners after the
     * activity's fields have been nulled.
     */
    private View view2131296415;
    private View view2131297895;
    private View view2131297491;

    @UiThread
    public CompletedDispatchOrderActivity_ViewBinding(CompletedDispatchOrderActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompletedDispatchOrderActivity_ViewBinding(final CompletedDispatchOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from the layout, and the description string
        // names the field and method in the error.
        view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
        target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
        view2131296415 = view;
        // The debouncing listener drops a click that arrives right after another, so a fast double
        // tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are looked up and cast in a single step.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
        target.mThreepackersListview = Utils.findRequiredViewAsType(source, R.id.threepackersListview, "field 'mThreepackersListview'", RecyclerView.class);
        target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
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
        target.mMySuperSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySuperSwipeRefreshLayout, "field 'mMySuperSwipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.machine_type, "field 'mMachineType' and method 'onViewClicked'");
        target.mMachineType = Utils.castView(view, R.id.machine_type, "field 'mMachineType'", TextView.class);
        view2131297491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSearchDetailView = Utils.findRequiredViewAsType(source, R.id.search_detail_view, "field 'mSearchDetailView'", ContainsEmojiEditText.class);
        target.mTitleSearchRl = Utils.findRequiredViewAsType(source, R.id.title_search_rl, "field 'mTitleSearchRl'", RelativeLayout.class);
        target.mTitleSearch = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'mTitleSearch'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompletedDispatchOrderActivity target = this.target;
        // A second call throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views.
        target.mBackView = null;
        target.mTitleView = null;
        target.mThreepackersListview = null;
        target.mTitleShen = null;
        target.mStatpic = null;
        target.mRefresh = null;
        target.mNoData = null;
        target.mMySuperSwipeRefreshLayout = null;
        target.mMachineType = null;
        target.mSearchDetailView = null;
        target.mTitleSearchRl = null;
        target.mTitleSearch = null;

        // Removing the listeners stops these views from calling back into the activity after
        // unbinding.
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131297895.setOnClickListener(null);
        view2131297895 = null;
        view2131297491.setOnClickListener(null);
        view2131297491 = null;
    }
}
