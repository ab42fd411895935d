/*
 * Connects the three TextView fields of a DriveRecordAdapter.ItemViewHolder to views found by id
 * in the row layout, and clears them again on unbind.
 */
package com.zalnetro.cf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class DriveRecordAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DriveRecordAdapter.ItemViewHolder target;

  @UiThread
  public DriveRecordAdapter$ItemViewHolder_ViewBinding(DriveRecordAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not found or the view is not a
    // TextView.
    target.tvItemDriveDate = Utils.findRequiredViewAsType(source, R.id.tv_item_drive_date, "field 'tvItemDriveDate'", TextView.class);
    target.tvItemDriveTime = Utils.findRequiredViewAsType(source, R.id.tv_item_drive_time, "field 'tvItemDriveTime'", TextView.class);
    target.tvItemDriveMileage = Utils.findRequiredViewAsType(source, R.id.tv_item_drive_mileage, "field 'tvItemDriveMileage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveRecordAdapter.ItemViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemDriveDate = null;
    target.tvItemDriveTime = null;
    target.tvItemDriveMileage = null;
  }
}
