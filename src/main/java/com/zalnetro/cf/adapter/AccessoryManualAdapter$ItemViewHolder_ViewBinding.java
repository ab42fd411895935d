/*
 * Generated ButterKnife binder for AccessoryManualAdapter.ItemViewHolder. The constructor finds
 * both TextViews in the row view and assigns them to the holder, and unbind clears them again.
 */
package com.zalnetro.cf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class AccessoryManualAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AccessoryManualAdapter.ItemViewHolder target;

  @UiThread
  public AccessoryManualAdapter$ItemViewHolder_ViewBinding(
      AccessoryManualAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, so the
    // row layout must contain both ids.
    target.tvPartName = Utils.findRequiredViewAsType(source, R.id.part_name_view, "field 'tvPartName'", TextView.class);
    target.tvPartNo = Utils.findRequiredViewAsType(source, R.id.part_no_view, "field 'tvPartNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessoryManualAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call fails at the null check above.
    this.target = null;

    target.tvPartName = null;
    target.tvPartNo = null;
  }
}
