/*
 * Binds the three text views of a VehicleDriveAdapter.ItemViewHolder from its row view by resource
 * id, and clears them again on unbind.
 */
package com.zalnetro.cf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class VehicleDriveAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private VehicleDriveAdapter.ItemViewHolder target;

  @UiThread
  public VehicleDriveAdapter$ItemViewHolder_ViewBinding(VehicleDriveAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // is not a TextView.
    target.tvItemDriveDate = Utils.findRequiredViewAsType(source, R.id.tv_item_drive_date, "field 'tvItemDriveDate'", TextView.class);
    target.tvItemDriveTime = Utils.findRequiredViewAsType(source, R.id.tv_item_drive_time, "field 'tvItemDriveTime'", TextView.class);
    target.tvItemDriveMileage = Utils.findRequiredViewAsType(source, R.id.tv_item_drive_mileage, "field 'tvItemDriveMileage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleDriveAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemDriveDate = null;
    target.tvItemDriveTime = null;
    target.tvItemDriveMileage = null;
  }
}
