/*
 * Connects LogCostActivity's view fields and clicks to its layout, and disconnects them again. The
 * constructor finds each view by id under the given root, which defaults to the window's decor
 * view, casts it to the field's type and assigns it. Four views also get a debouncing click
 * listener that forwards to onViewClicked, and are kept so unbind can remove those listeners.
 * unbind clears every field and listener once and throws if called again.
 */
package com.zalnetro.cf.activity.logistics;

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

public class LogCostActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private LogCostActivity target;

  /**
   * These four views are held only to detach their click listeners in unbind.
   */
  private View backViewView;
  private View refreshView;
  private View logStausView;
  private View logTimeView;

  @UiThread
  public LogCostActivity_ViewBinding(LogCostActivity target) {
    // Searches the whole decor view, so the content view must already be set; initView binds right
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogCostActivity_ViewBinding(final LogCostActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with the description naming both the field and the click method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    backViewView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a quick double tap does not open the popup or picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.log_staus, "field 'mLogStaus' and method 'onViewClicked'");
    target.mLogStaus = Utils.castView(view, R.id.log_staus, "field 'mLogStaus'", TextView.class);
    logStausView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_time, "field 'mLogTime' and method 'onViewClicked'");
    target.mLogTime = Utils.castView(view, R.id.log_time, "field 'mLogTime'", TextView.class);
    logTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyRecyclerview = Utils.findRequiredViewAsType(source, R.id.myRecyclerview, "field 'mMyRecyclerview'", RecyclerView.class);
    target.mVpSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vpSwipeRefreshLayout, "field 'mVpSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mYearCost = Utils.findRequiredViewAsType(source, R.id.year_cost, "field 'mYearCost'", TextView.class);
    target.mYearCostRl = Utils.findRequiredViewAsType(source, R.id.year_cost_rl, "field 'mYearCostRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogCostActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mLogStaus = null;
    target.mLogTime = null;
    target.mMyRecyclerview = null;
    target.mVpSwipeRefreshLayout = null;
    target.mYearCost = null;
    target.mYearCostRl = null;

    // Removing the listeners drops the views' references back to the activity through the
    // forwarding callbacks.
    backViewView.setOnClickListener(null);
    backViewView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    logStausView.setOnClickListener(null);
    logStausView = null;
    logTimeView.setOnClickListener(null);
    logTimeView = null;
  }
}
