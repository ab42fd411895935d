/*
 * Binds the accessory sale-order screen: a swipe-refresh list with a no-data panel, a search row,
 * and the creat_time and end_time rows, each with an error icon and a clickable status icon. Ten
 * views get click listeners, and every one calls the activity's onViewClicked(View), which must
 * branch on the view id; the two status icons are also stored as typed fields. Each clicked view
 * is remembered in a view* field so that unbind, which may run only once and only after the
 * constructor, can detach every listener and drop every reference.
 */
package com.zalnetro.cf.activity.accessory;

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

public class AccessorySaleOrderActivity_ViewBinding implements Unbinder {
  private AccessorySaleOrderActivity target;

  /**
   * The ten view* fields hold the clicked views only so that unbind can remove each listener.
   */
  private View viewClearCreatTimeStatus;

  private View viewEndCreatTimeStatus;

  private View viewIbAccessoryBack;

  private View viewIvAccessoryAdd;

  private View viewTvAccessorySearchMore;

  private View viewSearchTet;

  private View viewRefresh;

  private View viewIvAccessoryCart;

  private View viewCreatTimeRl;

  private View viewEndTimeRl;

  @UiThread
  public AccessorySaleOrderActivity_ViewBinding(AccessorySaleOrderActivity target) {
    // Views are looked up under the decor view, so the activity's content must be set before this
    // runs; a missing id throws instead of leaving a null field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccessorySaleOrderActivity_ViewBinding(final AccessorySaleOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType checks both presence and class; for example, if
    // R.id.myRecyclerView were inflated as a ListView, binding fails here with a message naming
    // field 'myRecyclerView'.
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.vpSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vpSwipeRefreshLayout, "field 'vpSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", RelativeLayout.class);
    target.mCreatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'mCreatTime'", TextView.class);
    target.mCreatTimeError = Utils.findRequiredViewAsType(source, R.id.creat_time_error, "field 'mCreatTimeError'", ImageView.class);
    // A view that is both a field and a click target is found once with findRequiredView, then
    // castView checks its type; the description names both uses, so an error shows which one
    // failed.
    view = Utils.findRequiredView(source, R.id.clear_creat_time_status, "field 'mClearCreatTimeStatus' and method 'onViewClicked'");
    target.mClearCreatTimeStatus = Utils.castView(view, R.id.clear_creat_time_status, "field 'mClearCreatTimeStatus'", ImageView.class);
    viewClearCreatTimeStatus = view;
    // Debounced: after a tap, further taps are ignored until the listener re-enables on a later
    // main-thread pass, so one double tap does not enter onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
    target.mEndTimeError = Utils.findRequiredViewAsType(source, R.id.end_time_error, "field 'mEndTimeError'", ImageView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_creat_time_status, "field 'mEndCreatTimeStatus' and method 'onViewClicked'");
    target.mEndCreatTimeStatus = Utils.castView(view, R.id.end_creat_time_status, "field 'mEndCreatTimeStatus'", ImageView.class);
    viewEndCreatTimeStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views are click targets only, and the activity gets no field for them;
    // onViewClicked receives the view, and with it its id.
    view = Utils.findRequiredView(source, R.id.ib_accessory_back, "method 'onViewClicked'");
    viewIbAccessoryBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accessory_add, "method 'onViewClicked'");
    viewIvAccessoryAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accessory_search_more, "method 'onViewClicked'");
    viewTvAccessorySearchMore = view;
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
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accessory_cart, "method 'onViewClicked'");
    viewIvAccessoryCart = view;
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
    view = Utils.findRequiredView(source, R.id.end_time_rl, "method 'onViewClicked'");
    viewEndTimeRl = view;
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
    AccessorySaleOrderActivity target = this.target;
    // Reading and then clearing this.target first makes a second unbind fail at once rather than
    // clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven activity fields set in the constructor are nulled, so the activity holds no view
    // references after unbind.
    target.noData = null;
    target.myRecyclerView = null;
    target.vpSwipeRefreshLayout = null;
    target.search_ll = null;
    target.mCreatTime = null;
    target.mCreatTimeError = null;
    target.mClearCreatTimeStatus = null;
    target.statpic = null;
    target.mEndTimeError = null;
    target.mEndTime = null;
    target.mEndCreatTimeStatus = null;

    // Each listener is an anonymous class that captures the final target, so detaching it from the
    // stored view breaks the chain from view to activity; these ten pairs must match the ten
    // listeners set in the constructor.
    viewClearCreatTimeStatus.setOnClickListener(null);
    viewClearCreatTimeStatus = null;
    viewEndCreatTimeStatus.setOnClickListener(null);
    viewEndCreatTimeStatus = null;
    viewIbAccessoryBack.setOnClickListener(null);
    viewIbAccessoryBack = null;
    viewIvAccessoryAdd.setOnClickListener(null);
    viewIvAccessoryAdd = null;
    viewTvAccessorySearchMore.setOnClickListener(null);
    viewTvAccessorySearchMore = null;
    viewSearchTet.setOnClickListener(null);
    viewSearchTet = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewIvAccessoryCart.setOnClickListener(null);
    viewIvAccessoryCart = null;
    viewCreatTimeRl.setOnClickListener(null);
    viewCreatTimeRl = null;
    viewEndTimeRl.setOnClickListener(null);
    viewEndTimeRl = null;
  }
}
