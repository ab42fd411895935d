/*
 * Finds each annotated view in the fragment's layout by id, stores it in the fragment field and
 * attaches a debounced click listener to the refresh text that calls onViewClicked. unbind can be
 * called once; it clears those fields and the listener.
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

public class PostFragment_ViewBinding implements Unbinder {
  private PostFragment target;

  /**
   * Keeps the refresh view so unbind can remove its click listener.
   */
  private View view2131297895;

  @UiThread
  public PostFragment_ViewBinding(final PostFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, so layout errors
    // show up at bind time.
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    view2131297895 = view;
    // The debouncing listener ignores further clicks right after one has been handled.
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
    PostFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mDispatchlistView = null;
    target.mVpSwipeRefreshLayout = null;

    // Removing the listener stops the view from keeping the fragment reachable after unbind.
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
  }
}
