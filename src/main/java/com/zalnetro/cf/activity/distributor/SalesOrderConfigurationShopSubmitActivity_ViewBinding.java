/*
 * Wires an order-submission activity's views and clicks to the fields and handler of the activity
 * it is given, then undoes that wiring on request. The constructor looks up each required view
 * under a root view and stores it in the activity's field. Four of the views (back, next, sure,
 * refresh) also get a click listener that forwards to the activity's onViewClicked. unbind must be
 * called at most once: it nulls all eighteen activity fields and detaches those four listeners.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.MaxRecyclerView;

public class SalesOrderConfigurationShopSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; stays non-null from construction until unbind, which uses
   * null as the "already cleared" marker.
   */
  private SalesOrderConfigurationShopSubmitActivity target;

  /**
   * Each view that gets a listener is also held here, so unbind can detach the listener without
   * needing the activity's fields, which it nulls first.
   */
  private View view2131296359;

  private View view2131298055;

  private View view2131297029;

  private View view2131296778;

  @UiThread
  public SalesOrderConfigurationShopSubmitActivity_ViewBinding(
      SalesOrderConfigurationShopSubmitActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesOrderConfigurationShopSubmitActivity_ViewBinding(
      final SalesOrderConfigurationShopSubmitActivity target, View source) {
    this.target = target;

    View view;
    // If back_view is absent under source, findRequiredView throws IllegalStateException carrying
    // this description; castView throws the same way if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296359 = view;
    // The debouncing listener drops a click that arrives before the previously accepted click has
    // re-enabled clicks on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call this same method, so the activity must tell them apart by
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    // Only the type is checked here: a view of another class under this id makes the lookup throw
    // instead of binding.
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", MaxRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.next_view, "field 'mNextView' and method 'onViewClicked'");
    target.mNextView = Utils.castView(view, R.id.next_view, "field 'mNextView'", TextView.class);
    view2131298055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_view, "field 'mSureView' and method 'onViewClicked'");
    target.mSureView = Utils.castView(view, R.id.sure_view, "field 'mSureView'", TextView.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'mBottomRl'", RelativeLayout.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    target.time_view = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'time_view'", TextView.class);
    target.mLinenumTxt = Utils.findRequiredViewAsType(source, R.id.linenum_txt, "field 'mLinenumTxt'", TextView.class);
    target.mLinenum = Utils.findRequiredViewAsType(source, R.id.linenum, "field 'mLinenum'", TextView.class);
    target.mLinenumRl = Utils.findRequiredViewAsType(source, R.id.linenum_rl, "field 'mLinenumRl'", RelativeLayout.class);
    target.mShopCarNumView = Utils.findRequiredViewAsType(source, R.id.shop_car_num_view, "field 'mShopCarNumView'", TextView.class);
    target.mShopCarNumTextView = Utils.findRequiredViewAsType(source, R.id.shop_car_num_text_view, "field 'mShopCarNumTextView'", TextView.class);
    target.mShoppingCarView = Utils.findRequiredViewAsType(source, R.id.shopping_car_view, "field 'mShoppingCarView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesOrderConfigurationShopSubmitActivity target = this.target;
    // A second unbind, or an unbind after a failed one, ends here because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so even a partly finished unbind counts as done.
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mTitleShen = null;
    target.mMyRecyclerView = null;
    target.mNextView = null;
    target.mSureView = null;
    target.mBottomRl = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mMyScrollView = null;
    target.time_view = null;
    target.mLinenumTxt = null;
    target.mLinenum = null;
    target.mLinenumRl = null;
    target.mShopCarNumView = null;
    target.mShopCarNumTextView = null;
    target.mShoppingCarView = null;

    // Each listener holds the activity it forwards to; detaching them means these views no longer
    // keep the activity reachable through this binding.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131298055.setOnClickListener(null);
    view2131298055 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
  }
}
