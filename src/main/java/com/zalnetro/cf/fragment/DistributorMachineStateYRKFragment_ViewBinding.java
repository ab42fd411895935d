/*
 * Binds a DistributorMachineStateYRKFragment to its inflated layout. The constructor fills four
 * view fields from the source view and hooks the refresh view's clicks to onViewClicked, passing
 * the clicked view along. unbind clears those fields, detaches the listener and throws if the
 * binding was already cleared.
 */
package com.zalnetro.cf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class DistributorMachineStateYRKFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on it.
   */
  private DistributorMachineStateYRKFragment target;

  private View viewRefresh;

  @UiThread
  public DistributorMachineStateYRKFragment_ViewBinding(final DistributorMachineStateYRKFragment target, View source) {
    this.target = target;

    View view;
    // The order of these assignments has no effect, because each lookup is independent of the
    // others.
    target.mVpSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vpSwipeRefreshLayout, "field 'mVpSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    viewRefresh = view;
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
    DistributorMachineStateYRKFragment target = this.target;
    // The first call nulls this.target, so the guard stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpSwipeRefreshLayout = null;
    target.listview = null;
    target.noData = null;
    target.statpic = null;

    // Detaching the listener drops the anonymous class's reference to the fragment, so the view no
    // longer holds it.
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
