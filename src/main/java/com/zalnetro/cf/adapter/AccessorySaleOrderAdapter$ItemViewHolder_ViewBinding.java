/*
 * Generated ButterKnife binder for AccessorySaleOrderAdapter.ItemViewHolder. It fills the holder's
 * four TextViews from the row view and later sets them back to null.
 */
package com.zalnetro.cf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class AccessorySaleOrderAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AccessorySaleOrderAdapter.ItemViewHolder target;

  @UiThread
  public AccessorySaleOrderAdapter$ItemViewHolder_ViewBinding(
      AccessorySaleOrderAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not a TextView,
    // so the layout must provide all four ids.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.num_view, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'tvPhone'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessorySaleOrderAdapter.ItemViewHolder target = this.target;
    // unbind works only once. target is cleared next, so a repeated call throws here instead of
    // touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCreateTime = null;
  }
}
