/*
 * Connects DriveRecordActivity's annotated view fields and its click handler to views in the
 * inflated layout, and undoes the connection in unbind. The one-argument constructor searches the
 * window's decor view. The two-argument constructor finds each required view by id, stores it in
 * the matching field, and routes the refresh, back and time-range views to onViewClicked through
 * debounced listeners. unbind clears those fields and listeners, and throws if called a second
 * time.
 */
package com.zalnetro.cf.activity.iov;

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

public class DriveRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private DriveRecordActivity target;

  /**
   * These clickable views are kept so that unbind can remove their listeners.
   */
  private View refreshView;
  private View backView;
  private View llTimeView;

  @UiThread
  public DriveRecordActivity_ViewBinding(DriveRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriveRecordActivity_ViewBinding(final DriveRecordActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.titleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'titleShen'", TextView.class);
    target.tvVehicleDriveRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_drive_record_time, "field 'tvVehicleDriveRecordTime'", TextView.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_drive_record_time, "field 'mMyRecyclerView'", RecyclerView.class);
    target.mMySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_vehicle_drive, "field 'mMySwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.drive_record_nodata, "field 'mNoData'", LinearLayout.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    View view;
    // The refresh view is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vehicle_drive_record_time, "method 'onViewClicked'");
    llTimeView = view;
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
    DriveRecordActivity target = this.target;
    // A second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.titleShen = null;
    target.tvVehicleDriveRecordTime = null;
    target.mMyRecyclerView = null;
    target.mMySwipeRefreshLayout = null;
    target.mNoData = null;
    target.mStatpic = null;
    target.mRefresh = null;

    // Removing the listeners stops the views from holding on to the activity through the handlers.
    refreshView.setOnClickListener(null);
    refreshView = null;
    backView.setOnClickListener(null);
    backView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
