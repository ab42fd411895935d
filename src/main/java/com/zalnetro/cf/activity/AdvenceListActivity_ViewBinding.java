/*
 * Connects the AdvenceListActivity layout to the activity. The constructor looks up each view by
 * id, stores most of them in the activity's fields, and gives thirteen of them a debounced click
 * listener that calls the single target.onViewClicked. unbind undoes both steps. The binding keeps
 * its own reference to every clicked view, so unbind can remove listeners even from views the
 * activity has no field for. Build it only after the activity's content view is set, and unbind it
 * at most once, because a second call throws.
 */
package com.zalnetro.cf.activity;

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

public class AdvenceListActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target is how a repeated unbind is detected.
   */
  private AdvenceListActivity target;

  /**
   * Each view* field holds a view that received a click listener, so unbind can remove that
   * listener later. The last six, from viewEndTimeRl on, belong to views bound only for clicks,
   * which have no matching field in the activity.
   */
  private View viewBackView;

  private View viewCloseDispatchView;

  private View viewRefresh;

  private View viewClearMachineLine;

  private View viewClearCreatTimeStatus;

  private View viewEndCreatTimeStatus;

  private View viewClearOrderStatus;

  private View viewEndTimeRl;

  private View viewStatusRl;

  private View viewSearchMore;

  private View viewMachineLineRl;

  private View viewCreatTimeRl;

  private View viewSearchTet;

  @UiThread
  public AdvenceListActivity_ViewBinding(AdvenceListActivity target) {
    // The window's decor view is the search root, so every id in the activity's content can be
    // found. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvenceListActivity_ViewBinding(final AdvenceListActivity target, View source) {
    this.target = target;

    View view;
    // When the id is missing from the layout, findRequiredView throws IllegalStateException and
    // names the quoted field or method in the message. castView fails the same way when the view
    // is not the requested class.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    viewBackView = view;
    // DebouncingOnClickListener drops further clicks posted in the same frame, so a double tap
    // reaches onViewClicked only once. Every listener in this binding calls the same method, which
    // must tell the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one step and get no view* field.
    target.mMoreView = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'mMoreView'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_dispatch_view, "field 'mCloseDispatchView' and method 'onViewClicked'");
    target.mCloseDispatchView = Utils.castView(view, R.id.close_dispatch_view, "field 'mCloseDispatchView'", RelativeLayout.class);
    viewCloseDispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
    target.mVpSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vpSwipeRefreshLayout, "field 'mVpSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineLine = Utils.findRequiredViewAsType(source, R.id.machine_line, "field 'mMachineLine'", TextView.class);
    target.mMachineLineMore = Utils.findRequiredViewAsType(source, R.id.machine_line_more, "field 'mMachineLineMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clear_machine_line, "field 'mClearMachineLine' and method 'onViewClicked'");
    target.mClearMachineLine = Utils.castView(view, R.id.clear_machine_line, "field 'mClearMachineLine'", ImageView.class);
    viewClearMachineLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCreatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'mCreatTime'", TextView.class);
    target.mCreatTimeError = Utils.findRequiredViewAsType(source, R.id.creat_time_error, "field 'mCreatTimeError'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clear_creat_time_status, "field 'mClearCreatTimeStatus' and method 'onViewClicked'");
    target.mClearCreatTimeStatus = Utils.castView(view, R.id.clear_creat_time_status, "field 'mClearCreatTimeStatus'", ImageView.class);
    viewClearCreatTimeStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mEndTimeError = Utils.findRequiredViewAsType(source, R.id.end_time_error, "field 'mEndTimeError'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.end_creat_time_status, "field 'mEndCreatTimeStatus' and method 'onViewClicked'");
    target.mEndCreatTimeStatus = Utils.castView(view, R.id.end_creat_time_status, "field 'mEndCreatTimeStatus'", ImageView.class);
    viewEndCreatTimeStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    target.order_status_error = Utils.findRequiredViewAsType(source, R.id.order_status_error, "field 'order_status_error'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clear_order_status, "field 'clear_order_status' and method 'onViewClicked'");
    target.clear_order_status = Utils.castView(view, R.id.clear_order_status, "field 'clear_order_status'", ImageView.class);
    viewClearOrderStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'mSearchLl'", RelativeLayout.class);
    // From here on the views only receive clicks. Each description names just the method, and
    // nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.end_time_rl, "method 'onViewClicked'");
    viewEndTimeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_rl, "method 'onViewClicked'");
    viewStatusRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_more, "method 'onViewClicked'");
    viewSearchMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.machine_line_rl, "method 'onViewClicked'");
    viewMachineLineRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.creat_time_rl, "method 'onViewClicked'");
    viewCreatTimeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tet, "method 'onViewClicked'");
    viewSearchTet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity's view fields so the activity no longer holds the layout. Then it removes
   * every listener the constructor set, so the views stop calling back into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdvenceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a later unbind throws before it reaches fields
    // that are already null.
    this.target = null;

    target.mBackView = null;
    target.mMoreView = null;
    target.mTitleView = null;
    target.mCloseDispatchView = null;
    target.mMyRecyclerView = null;
    target.mVpSwipeRefreshLayout = null;
    target.mNoData = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mMachineLine = null;
    target.mMachineLineMore = null;
    target.mClearMachineLine = null;
    target.mCreatTime = null;
    target.mCreatTimeError = null;
    target.mClearCreatTimeStatus = null;
    target.mEndTime = null;
    target.mEndTimeError = null;
    target.mEndCreatTimeStatus = null;
    target.order_status = null;
    target.order_status_error = null;
    target.clear_order_status = null;
    target.mSearchLl = null;

    // These fields are used without null checks. They are set here because the constructor either
    // assigns all of them or throws.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewCloseDispatchView.setOnClickListener(null);
    viewCloseDispatchView = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewClearMachineLine.setOnClickListener(null);
    viewClearMachineLine = null;
    viewClearCreatTimeStatus.setOnClickListener(null);
    viewClearCreatTimeStatus = null;
    viewEndCreatTimeStatus.setOnClickListener(null);
    viewEndCreatTimeStatus = null;
    viewClearOrderStatus.setOnClickListener(null);
    viewClearOrderStatus = null;
    viewEndTimeRl.setOnClickListener(null);
    viewEndTimeRl = null;
    viewStatusRl.setOnClickListener(null);
    viewStatusRl = null;
    viewSearchMore.setOnClickListener(null);
    viewSearchMore = null;
    viewMachineLineRl.setOnClickListener(null);
    viewMachineLineRl = null;
    viewCreatTimeRl.setOnClickListener(null);
    viewCreatTimeRl = null;
    viewSearchTet.setOnClickListener(null);
    viewSearchTet = null;
  }
}
