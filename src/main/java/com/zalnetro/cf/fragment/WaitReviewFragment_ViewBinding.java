/*
 * Binds the fragment's view fields to the views with matching ids under the given root; each must
 * exist and have the expected type. It also makes the refresh view call onViewClicked through a
 * click listener that ignores rapid repeat taps. unbind clears those fields and the listener, and
 * may run only once per binding.
 */
package com.zalnetro.cf.fragment;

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

public class WaitReviewFragment_ViewBinding implements Unbinder {
  private WaitReviewFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View refreshView;

  @UiThread
  public WaitReviewFragment_ViewBinding(final WaitReviewFragment target, View source) {
    this.target = target;

    View view;
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    WaitReviewFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mDispatchlistView = null;
    target.mVpSwipeRefreshLayout = null;

    // Removing the listener drops its reference to the fragment.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
