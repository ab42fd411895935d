/*
 * Connects AccessoryListActivity's view fields and click handler to the views under a given root,
 * and detaches them again. The constructor finds each required view by id, casts it to the field's
 * type and stores it on the target. The four clickable views each get a debouncing listener that
 * forwards to onViewClicked, and they are also kept here so unbind can clear those listeners.
 * unbind nulls the target's fields and listeners and may run only once.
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

public class AccessoryListActivity_ViewBinding implements Unbinder {
  private AccessoryListActivity target;

  private View titleShenView;
  private View refreshView;
  private View submitView;
  private View backView;

  @UiThread
  public AccessoryListActivity_ViewBinding(AccessoryListActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccessoryListActivity_ViewBinding(final AccessoryListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, kept for
    // unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.title_shen, "field 'titleShen' and method 'onViewClicked'");
    target.titleShen = Utils.castView(view, R.id.title_shen, "field 'titleShen'", TextView.class);
    titleShenView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.include_accessory_list_nodata, "field 'noData'", LinearLayout.class);
    target.rvAccessoryList = Utils.findRequiredViewAsType(source, R.id.rv_accessory_list, "field 'rvAccessoryList'", RecyclerView.class);
    target.srlAccessoryList = Utils.findRequiredViewAsType(source, R.id.srl_accessory_list, "field 'srlAccessoryList'", SwipeRefreshLayout.class);
    target.tvAccessoryListTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_accessory_list_total_price, "field 'tvAccessoryListTotalPrice'", TextView.class);
    target.llAccessoryListTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_accessory_list_total_price, "field 'llAccessoryListTotalPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.refresh, "field 'tvRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accessory_list_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_accessory_list_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_view has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    backView = view;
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
    AccessoryListActivity target = this.target;
    // The target is nulled on the next line, so a second unbind throws IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.titleShen = null;
    target.statpic = null;
    target.noData = null;
    target.rvAccessoryList = null;
    target.srlAccessoryList = null;
    target.tvAccessoryListTotalPrice = null;
    target.llAccessoryListTotalPrice = null;
    target.tvRefresh = null;
    target.tvSubmit = null;

    // Clearing the listeners means these views no longer hold references back to the activity once
    // it is unbound.
    titleShenView.setOnClickListener(null);
    titleShenView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
