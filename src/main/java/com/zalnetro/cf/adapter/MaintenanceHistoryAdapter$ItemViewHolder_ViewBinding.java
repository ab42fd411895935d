/*
 * Fills the four TextView fields of a maintenance-history row holder from its inflated row view,
 * and clears them again on unbind. The constructor runs first; unbind can then run only once,
 * since it nulls the stored target and a second call throws IllegalStateException.
 */
package com.zalnetro.cf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class MaintenanceHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; null once unbound.
   */
  private MaintenanceHistoryAdapter.ItemViewHolder target;

  @UiThread
  public MaintenanceHistoryAdapter$ItemViewHolder_ViewBinding(
      MaintenanceHistoryAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the row or is not a TextView, and the quoted
    // field name appears in that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_history_date, "field 'tvDate'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_history_project, "field 'tvProject'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_history_hour, "field 'tvHour'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_add_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceHistoryAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvProject = null;
    target.tvHour = null;
    target.tvType = null;
  }
}
