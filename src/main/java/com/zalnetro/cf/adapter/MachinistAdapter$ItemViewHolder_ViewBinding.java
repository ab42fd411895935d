/*
 * Binds the views of a MachinistAdapter row holder to its fields and clears them again. The
 * constructor looks up each view by id in the source view, checks its type, and stores it in the
 * holder's matching field. unbind nulls those fields and drops the reference to the holder.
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

public class MachinistAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MachinistAdapter.ItemViewHolder target;

  @UiThread
  public MachinistAdapter$ItemViewHolder_ViewBinding(MachinistAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout that lacks one of these ids, or holds a view of
    // another type, makes binding fail with the quoted field name.
    target.civAddMachinistHead = Utils.findRequiredViewAsType(source, R.id.civ_add_machinist_head, "field 'civAddMachinistHead'", CircleImageView.class);
    target.tvAddMachinistName = Utils.findRequiredViewAsType(source, R.id.tv_add_machinist_name, "field 'tvAddMachinistName'", TextView.class);
    target.tvAddMachinistSeries = Utils.findRequiredViewAsType(source, R.id.tv_add_machinist_series, "field 'tvAddMachinistSeries'", TextView.class);
    target.tvAddMachinistNum = Utils.findRequiredViewAsType(source, R.id.tv_add_machinist_num, "field 'tvAddMachinistNum'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MachinistAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAddMachinistHead = null;
    target.tvAddMachinistName = null;
    target.tvAddMachinistSeries = null;
    target.tvAddMachinistNum = null;
    target.vDivider = null;
  }
}
