/*
 * Binds an AccessoryManualActivity to views found under a root view. It stores eight required
 * views in the activity's fields and gives three views debounced click listeners that all forward
 * to the activity's onViewClicked, which tells them apart by the view passed in. Those three views
 * are kept in fields so that unbind can detach their listeners later. The binding is built on the
 * UI thread, and unbind may run only once, because a second call throws.
 */
package com.zalnetro.cf.activity.accessory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.FlowLayout;

public class AccessoryManualActivity_ViewBinding implements Unbinder {
  private AccessoryManualActivity target;

  /**
   * Keeps the type TextView so unbind can remove its listener; the next two fields do the same for
   * the search icon and the cancel view.
   */
  private View view2131298445;

  private View view2131297071;

  private View view2131298444;

  @UiThread
  public AccessoryManualActivity_ViewBinding(AccessoryManualActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set, or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccessoryManualActivity_ViewBinding(final AccessoryManualActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; if the id is absent, the call throws
    // with this description in its message.
    view = Utils.findRequiredView(source, R.id.tv_accessory_manual_type, "field 'tvAccessoryManualType' and method 'onViewClicked'");
    target.tvAccessoryManualType = Utils.castView(view, R.id.tv_accessory_manual_type, "field 'tvAccessoryManualType'", TextView.class);
    view2131298445 = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked is not run many times in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAccessoryManualSearch = Utils.findRequiredViewAsType(source, R.id.et_accessory_manual_search, "field 'etAccessoryManualSearch'", ContainsEmojiEditText.class);
    target.flowLayoutView = Utils.findRequiredViewAsType(source, R.id.flowLayout_view, "field 'flowLayoutView'", FlowLayout.class);
    target.historySeaView = Utils.findRequiredViewAsType(source, R.id.history_sea_view, "field 'historySeaView'", LinearLayout.class);
    target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.include_accessory_manual_nodata, "field 'noData'", LinearLayout.class);
    target.rvAccessoryManualList = Utils.findRequiredViewAsType(source, R.id.rv_accessory_manual_list, "field 'rvAccessoryManualList'", RecyclerView.class);
    target.srlAccessoryManualList = Utils.findRequiredViewAsType(source, R.id.srl_accessory_manual_list, "field 'srlAccessoryManualList'", SwipeRefreshLayout.class);
    // The search icon is wired only for clicks and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_accessory_manual_search, "method 'onViewClicked'");
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accessory_manual_cancel, "method 'onViewClicked'");
    view2131298444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessoryManualActivity target = this.target;
    // Clearing target first makes any later unbind call fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccessoryManualType = null;
    target.etAccessoryManualSearch = null;
    target.flowLayoutView = null;
    target.historySeaView = null;
    target.statpic = null;
    target.noData = null;
    target.rvAccessoryManualList = null;
    target.srlAccessoryManualList = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable.
    view2131298445.setOnClickListener(null);
    view2131298445 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131298444.setOnClickListener(null);
    view2131298444 = null;
  }
}
