/*
 * Connects AskForListAdapter.ItemViewHolder to its row layout. The constructor looks up six views
 * by id and assigns them to the holder's fields, and unbind later releases them. It is created
 * with the holder and its row view, and unbind may be called only once.
 */
package com.zalnetro.cf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class AskForListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AskForListAdapter.ItemViewHolder target;

  @UiThread
  public AskForListAdapter$ItemViewHolder_ViewBinding(AskForListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when the id is missing from source or the view has
    // another type; the quoted field text is used in that error.
    target.ivItemAskForType = Utils.findRequiredViewAsType(source, R.id.iv_item_ask_for_type, "field 'ivItemAskForType'", ImageView.class);
    target.tvItemAskForType = Utils.findRequiredViewAsType(source, R.id.tv_item_ask_for_type, "field 'tvItemAskForType'", TextView.class);
    target.tvItemAskForDaibao = Utils.findRequiredViewAsType(source, R.id.tv_item_ask_for_daibao, "field 'tvItemAskForDaibao'", TextView.class);
    target.tvItemAskForNum = Utils.findRequiredViewAsType(source, R.id.tv_item_ask_for_num, "field 'tvItemAskForNum'", TextView.class);
    target.tvAskForListTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_list_time, "field 'tvAskForListTime'", TextView.class);
    target.tvAskForListStatus = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_list_status, "field 'tvAskForListStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskForListAdapter.ItemViewHolder target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind throws here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemAskForType = null;
    target.tvItemAskForType = null;
    target.tvItemAskForDaibao = null;
    target.tvItemAskForNum = null;
    target.tvAskForListTime = null;
    target.tvAskForListStatus = null;
  }
}
