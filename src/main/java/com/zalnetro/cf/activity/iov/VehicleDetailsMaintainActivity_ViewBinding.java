/*
 * Binds six views of VehicleDetailsMaintainActivity into target fields: its list, swipe-refresh
 * layout, no-data include, picture, time text and title. It forwards clicks on back_view, the
 * ll_vehicle_maintain_time row and refresh to target.onViewClicked. The three clickable views get
 * no target field, and their references live in this object. That lets unbind detach their
 * listeners after nulling the six fields. unbind works once; a second call throws.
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

public class VehicleDetailsMaintainActivity_ViewBinding implements Unbinder {
  private VehicleDetailsMaintainActivity target;

  private View viewBackView;

  private View viewLlVehicleMaintainTime;

  private View viewRefresh;

  @UiThread
  public VehicleDetailsMaintainActivity_ViewBinding(VehicleDetailsMaintainActivity target) {
    // Uses the decor view so lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleDetailsMaintainActivity_ViewBinding(final VehicleDetailsMaintainActivity target, View source) {
    this.target = target;

    View view;
    target.rvVehicleMaintain = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_maintain, "field 'rvVehicleMaintain'", RecyclerView.class);
    // The noData field is bound to include_vehicle_maintain_nodata, so the layout must keep that
    // id and a LinearLayout type.
    target.noData = Utils.findRequiredViewAsType(source, R.id.include_vehicle_maintain_nodata, "field 'noData'", LinearLayout.class);
    target.srlVehicleMaintain = Utils.findRequiredViewAsType(source, R.id.srl_vehicle_maintain, "field 'srlVehicleMaintain'", SwipeRefreshLayout.class);
    target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
    target.tvVehicleMaintainTime = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_maintain_time, "field 'tvVehicleMaintainTime'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    // A click-only binding still fails if the id is missing, since findRequiredView is used.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vehicle_maintain_time, "method 'onViewClicked'");
    viewLlVehicleMaintainTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refresh is bound for clicks only; no target field holds it, so this reference is the one
    // unbind uses.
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
    VehicleDetailsMaintainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVehicleMaintain = null;
    target.noData = null;
    target.srlVehicleMaintain = null;
    target.statpic = null;
    target.tvVehicleMaintainTime = null;
    target.titleView = null;

    // Each stored view drops its listener so it no longer holds the target through the anonymous
    // class.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewLlVehicleMaintainTime.setOnClickListener(null);
    viewLlVehicleMaintainTime = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
