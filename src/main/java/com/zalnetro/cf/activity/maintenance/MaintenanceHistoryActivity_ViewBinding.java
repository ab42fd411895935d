/*
 * Wires MaintenanceHistoryActivity to its layout: fifteen views are stored in the activity's
 * fields, and ten views get a debounced click listener that forwards to onViewClicked. That method
 * must sort the taps by view id. Three of the clickable views are also fields. unbind nulls the
 * fields, removes all ten listeners, and throws if the binding was already cleared.
 */
package com.zalnetro.cf.activity.maintenance;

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

public class MaintenanceHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the unbind check relies on it.
   */
  private MaintenanceHistoryActivity target;

  /**
   * One reference per clickable view, kept only so unbind can take its listener off.
   */
  private View viewEndCreatTimeStatus;

  private View viewClearCreatTimeStatus;

  private View viewClearTypeStatus;

  private View viewBackView;

  private View viewCreatTimeRl;

  private View viewEndTimeRl;

  private View viewRlMaintenanceHistoryType;

  private View viewTvMaintenanceSearchMore;

  private View viewSearchTet;

  private View viewRefresh;

  @UiThread
  public MaintenanceHistoryActivity_ViewBinding(MaintenanceHistoryActivity target) {
    // Searches the activity's whole window for the ids, so the lookups fail if the layout isn't
    // set yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceHistoryActivity_ViewBinding(final MaintenanceHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type. A layout change therefore shows up at bind time rather than as a null
    // later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", RelativeLayout.class);
    target.rvMaintenanceHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_maintenance_history_list, "field 'rvMaintenanceHistoryList'", RecyclerView.class);
    target.tvMaintenanceHistoryType = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_history_type, "field 'tvMaintenanceHistoryType'", TextView.class);
    target.mCreatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'mCreatTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    // end_creat_time_status is both a field and a click source. It is found once, cast into the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.end_creat_time_status, "field 'mEndCreatTimeStatus' and method 'onViewClicked'");
    target.mEndCreatTimeStatus = Utils.castView(view, R.id.end_creat_time_status, "field 'mEndCreatTimeStatus'", ImageView.class);
    viewEndCreatTimeStatus = view;
    // Debounced: a tap that follows right after one already accepted is ignored, so a double tap
    // doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCreatTimeError = Utils.findRequiredViewAsType(source, R.id.creat_time_error, "field 'mCreatTimeError'", ImageView.class);
    // Same pattern as the end-time status icon, here for clear_creat_time_status.
    view = Utils.findRequiredView(source, R.id.clear_creat_time_status, "field 'mClearCreatTimeStatus' and method 'onViewClicked'");
    target.mClearCreatTimeStatus = Utils.castView(view, R.id.clear_creat_time_status, "field 'mClearCreatTimeStatus'", ImageView.class);
    viewClearCreatTimeStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEndTimeError = Utils.findRequiredViewAsType(source, R.id.end_time_error, "field 'mEndTimeError'", ImageView.class);
    // The field mTypeStatus is bound to the id clear_type_status. The names differ, so search by
    // id when changing the layout.
    view = Utils.findRequiredView(source, R.id.clear_type_status, "field 'mTypeStatus' and method 'onViewClicked'");
    target.mTypeStatus = Utils.castView(view, R.id.clear_type_status, "field 'mTypeStatus'", ImageView.class);
    viewClearTypeStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTypeError = Utils.findRequiredViewAsType(source, R.id.iv_type_error, "field 'mTypeError'", ImageView.class);
    // noData, the swipe-refresh layout and statpic are plain fields with no listener.
    target.noData = Utils.findRequiredViewAsType(source, R.id.include_maintenance_history_nodata, "field 'noData'", LinearLayout.class);
    target.srlMaintenanceHistoryList = Utils.findRequiredViewAsType(source, R.id.srl_maintenance_history_list, "field 'srlMaintenanceHistoryList'", SwipeRefreshLayout.class);
    target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
    // From here on the clickable views have no field on the activity, only the reference kept
    // here.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    viewBackView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_maintenance_history_type, "method 'onViewClicked'");
    viewRlMaintenanceHistoryType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maintenance_search_more, "method 'onViewClicked'");
    viewTvMaintenanceSearchMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // search_tet and the search-more text both lead to onViewClicked; any distinction between them
    // lies in that method.
    view = Utils.findRequiredView(source, R.id.search_tet, "method 'onViewClicked'");
    viewSearchTet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refresh is the last of the ten click sources, and its listener is the last one unbind
    // removes.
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
    MaintenanceHistoryActivity target = this.target;
    // The first unbind leaves target null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity must not read them after unbind.
    target.titleView = null;
    target.searchLl = null;
    target.rvMaintenanceHistoryList = null;
    target.tvMaintenanceHistoryType = null;
    target.mCreatTime = null;
    target.mEndTime = null;
    target.mEndCreatTimeStatus = null;
    target.mCreatTimeError = null;
    target.mClearCreatTimeStatus = null;
    target.mEndTimeError = null;
    target.mTypeStatus = null;
    target.mTypeError = null;
    target.noData = null;
    target.srlMaintenanceHistoryList = null;
    target.statpic = null;

    // Each listener is taken off and its reference dropped, so the views keep nothing that points
    // at the activity.
    viewEndCreatTimeStatus.setOnClickListener(null);
    viewEndCreatTimeStatus = null;
    viewClearCreatTimeStatus.setOnClickListener(null);
    viewClearCreatTimeStatus = null;
    viewClearTypeStatus.setOnClickListener(null);
    viewClearTypeStatus = null;
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewCreatTimeRl.setOnClickListener(null);
    viewCreatTimeRl = null;
    viewEndTimeRl.setOnClickListener(null);
    viewEndTimeRl = null;
    viewRlMaintenanceHistoryType.setOnClickListener(null);
    viewRlMaintenanceHistoryType = null;
    viewTvMaintenanceSearchMore.setOnClickListener(null);
    viewTvMaintenanceSearchMore = null;
    viewSearchTet.setOnClickListener(null);
    viewSearchTet = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
