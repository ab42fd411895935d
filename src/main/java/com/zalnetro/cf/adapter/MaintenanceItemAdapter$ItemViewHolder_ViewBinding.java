/*
 * Binds the title and content TextViews of a maintenance-item row holder to views in its row, and
 * clears them on unbind, which may run only once.
 */
package com.zalnetro.cf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class MaintenanceItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MaintenanceItemAdapter.ItemViewHolder target;

  @UiThread
  public MaintenanceItemAdapter$ItemViewHolder_ViewBinding(MaintenanceItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if either ID is missing from the row or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_add_maintenance_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_item_add_maintenance_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceItemAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
