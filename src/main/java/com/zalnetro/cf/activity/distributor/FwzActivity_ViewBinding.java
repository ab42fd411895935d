/*
 * Connects an FwzActivity to its layout. The constructor finds each required view by id, casts it
 * and stores it in the matching activity field. For back_view, ck_rem_man, refresh, ruku_txt_view
 * and select_ware it also installs a debounced click listener that forwards to the activity's
 * single onViewClicked. unbind reverses all of this by nulling the eleven fields and detaching the
 * five listeners, and it can succeed only once per binding object.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class FwzActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; a null value marks the binding as already
     * cleared.
     */
    private FwzActivity target;

    /**
     * The raw clickable views are kept apart from the activity fields so that unbind can still
     * detach their listeners after those fields are nulled.
     */
    private View backViewView;
    private View ckRemManView;
    private View refreshView;
    private View rukuTxtViewView;
    private View selectWareView;

    @UiThread
    public FwzActivity_ViewBinding(FwzActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FwzActivity_ViewBinding(final FwzActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent from the layout, so
        // removing back_view from the layout breaks construction rather than leaving the field
        // null.
        view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
        target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
        backViewView = view;
        // Each clickable view gets its own debouncing listener, but all of them call the same
        // onViewClicked, which has to tell them apart from the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
        target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
        // The CheckBox goes through the same click path as the plain buttons, not through a
        // checked-change listener.
        view = Utils.findRequiredView(source, R.id.ck_rem_man, "field 'mCkRemMan' and method 'onViewClicked'");
        target.mCkRemMan = Utils.castView(view, R.id.ck_rem_man, "field 'mCkRemMan'", CheckBox.class);
        ckRemManView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
        target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
        // The RecyclerView is only looked up and cast here; no adapter or listener is attached by
        // this binding.
        target.mMyrepaieListview = Utils.findRequiredViewAsType(source, R.id.myrepaieListview, "field 'mMyrepaieListview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ruku_txt_view, "field 'mRukuTxtView' and method 'onViewClicked'");
        target.mRukuTxtView = Utils.castView(view, R.id.ruku_txt_view, "field 'mRukuTxtView'", TextView.class);
        rukuTxtViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRukuRl = Utils.findRequiredViewAsType(source, R.id.ruku_rl, "field 'mRukuRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.select_ware, "field 'mSelectWare' and method 'onViewClicked'");
        target.mSelectWare = Utils.castView(view, R.id.select_ware, "field 'mSelectWare'", TextView.class);
        selectWareView = view;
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
        FwzActivity target = this.target;
        // target is read and cleared before anything else, so a second unbind call throws this
        // exception instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackView = null;
        target.mTitleView = null;
        target.mTitleShen = null;
        target.mCkRemMan = null;
        target.mStatpic = null;
        target.mRefresh = null;
        target.mNoData = null;
        target.mMyrepaieListview = null;
        target.mRukuTxtView = null;
        target.mRukuRl = null;
        target.mSelectWare = null;

        // Each listener captures the activity, so detaching them stops the views from keeping it
        // reachable after unbind.
        backViewView.setOnClickListener(null);
        backViewView = null;
        ckRemManView.setOnClickListener(null);
        ckRemManView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
        rukuTxtViewView.setOnClickListener(null);
        rukuTxtViewView = null;
        selectWareView.setOnClickListener(null);
        selectWareView = null;
    }
}
