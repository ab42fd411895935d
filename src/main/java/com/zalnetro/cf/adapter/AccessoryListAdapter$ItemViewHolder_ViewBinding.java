/*
 * Connects the eight views of an AccessoryListAdapter.ItemViewHolder to their ids in the item
 * layout: three TextViews, two ContainsEmojiEditText fields, two RelativeLayout buttons and an
 * ImageView. unbind clears them again. The constructor looks everything up at once, and unbind may
 * run only once per instance.
 */
package com.zalnetro.cf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class AccessoryListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AccessoryListAdapter.ItemViewHolder target;

  @UiThread
  public AccessoryListAdapter$ItemViewHolder_ViewBinding(AccessoryListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_accessory_list_number, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_accessory_list_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_accessory_list_price, "field 'tvPrice'", TextView.class);
    // The sale price and quantity fields are looked up as ContainsEmojiEditText. The layout must
    // declare that type at these ids, or the lookup fails.
    target.ceetSalePrice = Utils.findRequiredViewAsType(source, R.id.ceet_accessory_list_saleprice, "field 'ceetSalePrice'", ContainsEmojiEditText.class);
    target.minus_parts_view = Utils.findRequiredViewAsType(source, R.id.minus_parts_view, "field 'minus_parts_view'", RelativeLayout.class);
    target.parts_num_view = Utils.findRequiredViewAsType(source, R.id.parts_num_view, "field 'parts_num_view'", ContainsEmojiEditText.class);
    target.plus_parts_view = Utils.findRequiredViewAsType(source, R.id.plus_parts_view, "field 'plus_parts_view'", RelativeLayout.class);
    target.select_goods = Utils.findRequiredViewAsType(source, R.id.iv_accessory_list_select, "field 'select_goods'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessoryListAdapter.ItemViewHolder target = this.target;
    // Reached on a second unbind, since the first call set target to null. The fields are nulled
    // after this check, so the holder no longer refers to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvName = null;
    target.tvPrice = null;
    target.ceetSalePrice = null;
    target.minus_parts_view = null;
    target.parts_num_view = null;
    target.plus_parts_view = null;
    target.select_goods = null;
  }
}
