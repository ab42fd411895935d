/*
 * Connects the five TextViews of an AccessoryDetailAdapter.ItemViewHolder to their views in the
 * inflated item layout, and releases them later. The constructor does every lookup at once, and
 * unbind clears the same fields, so each instance can be unbound once.
 */
package com.zalnetro.cf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class AccessoryDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AccessoryDetailAdapter.ItemViewHolder target;

  @UiThread
  public AccessoryDetailAdapter$ItemViewHolder_ViewBinding(AccessoryDetailAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is not
    // a TextView. The layout must therefore contain all five ids.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_accessory_detail_number, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_accessory_detail_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_accessory_detail_price, "field 'tvPrice'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_accessory_detail_saleprice, "field 'tvSalePrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_accessory_detail_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessoryDetailAdapter.ItemViewHolder target = this.target;
    // A second unbind call reaches this throw, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSalePrice = null;
    target.tvCount = null;
  }
}
