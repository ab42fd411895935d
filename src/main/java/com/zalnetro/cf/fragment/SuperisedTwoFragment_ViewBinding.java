/*
 * Links SuperisedTwoFragment's annotated fields and its click handler to the inflated layout: the
 * constructor finds each required view by id and assigns it to the fragment, and unbind undoes
 * this. The two clickable views, refresh and shopping_car_rl, are kept in fields so that unbind
 * can detach their listeners. Both forward to onViewClicked, which tells them apart by id.
 */
package com.zalnetro.cf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CustomView;

public class SuperisedTwoFragment_ViewBinding implements Unbinder {
  private SuperisedTwoFragment target;

  private View refreshView;
  private View shoppingCarRlView;
  @UiThread
  public SuperisedTwoFragment_ViewBinding(final SuperisedTwoFragment target, View source) {
    this.target = target;
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    refreshView = view;
    // The debouncing listener drops a click that comes before the previous one has finished being
    // dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", RelativeLayout.class);
    target.title_shen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'title_shen'", TextView.class);
    target.mShoppingCarView = Utils.findRequiredViewAsType(source, R.id.shopping_car_view, "field 'mShoppingCarView'", ImageView.class);
    target.mGoodsNumView = Utils.findRequiredViewAsType(source, R.id.goods_num_view, "field 'mGoodsNumView'", CustomView.class);
    view = Utils.findRequiredView(source, R.id.shopping_car_rl, "field 'mShoppingCarRl' and method 'onViewClicked'");
    target.mShoppingCarRl = Utils.castView(view, R.id.shopping_car_rl, "field 'mShoppingCarRl'", RelativeLayout.class);
    shoppingCarRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v is a plain View, so no cast is needed.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperisedTwoFragment target = this.target;
    // Clearing target before the field resets makes unbind one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mMyRecyclerView = null;
    target.mBack = null;
    target.mTitle = null;
    target.mOther = null;
    target.title_shen = null;
    target.mShoppingCarView = null;
    target.mGoodsNumView = null;
    target.mShoppingCarRl = null;
    target.v = null;

    // Removing the listeners drops the anonymous classes that still hold the fragment, and nulling
    // the fields lets the views themselves be released.
    refreshView.setOnClickListener(null);
    refreshView = null;
    shoppingCarRlView.setOnClickListener(null);
    shoppingCarRlView = null;
  }
}
