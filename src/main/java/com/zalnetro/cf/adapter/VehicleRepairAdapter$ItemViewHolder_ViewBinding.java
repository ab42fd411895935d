/*
 * Binds the four views of a vehicle repair list row onto the holder's fields and clears them
 * again. The constructor looks up each view by id in the row view and casts it to its field's
 * type. unbind then nulls the same four fields and can succeed only once.
 */
package com.zalnetro.cf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;

public class VehicleRepairAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private VehicleRepairAdapter.ItemViewHolder target;

  @UiThread
  public VehicleRepairAdapter$ItemViewHolder_ViewBinding(VehicleRepairAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the source view. A layout
    // change therefore fails when the holder is built, not later at bind time.
    target.ivItemVehicleDetails = Utils.findRequiredViewAsType(source, R.id.iv_item_vehicle_details, "field 'ivItemVehicleDetails'", CircleImageView.class);
    target.tvItemVehicleDistribution = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_distribution, "field 'tvItemVehicleDistribution'", TextView.class);
    target.tvVehicleMaintainTime1 = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_maintain_time1, "field 'tvVehicleMaintainTime1'", TextView.class);
    target.tvItemVehicleDescription = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_description, "field 'tvItemVehicleDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleRepairAdapter.ItemViewHolder target = this.target;
    // A second unbind on the same binding lands here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemVehicleDetails = null;
    target.tvItemVehicleDistribution = null;
    target.tvVehicleMaintainTime1 = null;
    target.tvItemVehicleDescription = null;
  }
}
