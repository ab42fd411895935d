/*
 * Connects the AlarmListAdapter.ItemViewHolder fields to a row's views by resource id, and
 * releases them again. The constructor fills the four fields, and unbind clears them.
 */
package com.zalnetro.cf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class AlarmListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AlarmListAdapter.ItemViewHolder target;

  /**
   * Each lookup fails with an error naming the field if its id is missing from source.
   */
  @UiThread
  public AlarmListAdapter$ItemViewHolder_ViewBinding(AlarmListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvItemAlarmListNum = Utils.findRequiredViewAsType(source, R.id.tv_item_alarm_list_num, "field 'tvItemAlarmListNum'", TextView.class);
    target.tvItemAlarmListModel = Utils.findRequiredViewAsType(source, R.id.tv_item_alarm_list_model, "field 'tvItemAlarmListModel'", TextView.class);
    target.tvItemAlarmListTime = Utils.findRequiredViewAsType(source, R.id.tv_item_alarm_list_time, "field 'tvItemAlarmListTime'", TextView.class);
    // The divider is taken as a plain View, so no type check applies to it.
    target.vAlarmDivider = Utils.findRequiredView(source, R.id.v_alarm_divider, "field 'vAlarmDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmListAdapter.ItemViewHolder target = this.target;
    // A second unbind call throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");;
    this.target = null;

    target.tvItemAlarmListNum = null;
    target.tvItemAlarmListModel = null;
    target.tvItemAlarmListTime = null;
    target.vAlarmDivider = null;
  }
}
