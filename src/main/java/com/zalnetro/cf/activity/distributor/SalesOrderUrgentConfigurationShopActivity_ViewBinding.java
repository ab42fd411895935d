/*
 * Binds an urgent shop-configuration activity's views to its fields and routes clicks from eight
 * of them to its single onViewClicked method. The two-argument constructor searches the given root
 * in a fixed order and fails at the first required view that is missing or has the wrong type.
 * Views that take clicks are also kept in this object so unbind can remove their listeners. Unlike
 * the submit screen's binding, title_shen and the com_txt, com_rl and ck_rem_man views are
 * clickable here too. unbind clears the seventeen activity fields, then the eight listeners, and
 * rejects a second call.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.MaxRecyclerView;

public class SalesOrderUrgentConfigurationShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * released.
   */
  private SalesOrderUrgentConfigurationShopActivity target;

  /**
   * One field per click-bound view, in the order the listeners are attached; unbind detaches them
   * in that same order.
   */
  private View view2131296359;

  private View view2131298057;

  private View view2131298055;

  private View view2131297029;

  private View view2131296778;

  private View view2131296322;

  private View view2131296321;

  private View view2131296320;

  @UiThread
  public SalesOrderUrgentConfigurationShopActivity_ViewBinding(
      SalesOrderUrgentConfigurationShopActivity target) {
    // Delegates with the window's decor view, so the lookups cover the whole window rather than
    // one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesOrderUrgentConfigurationShopActivity_ViewBinding(
      final SalesOrderUrgentConfigurationShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    // title_shen is only a plain field in the submit screen's binding; here a tap on it also
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_shen, "field 'mTitleShen' and method 'onViewClicked'");
    target.mTitleShen = Utils.castView(view, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    view2131298057 = view;
    // Each listener captures the final target parameter, not the field, so it keeps working only
    // until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check; either failure throws
    // IllegalStateException naming mMyRecyclerView.
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", MaxRecyclerView.class);
    target.mShopCarNumView = Utils.findRequiredViewAsType(source, R.id.shop_car_num_view, "field 'mShopCarNumView'", TextView.class);
    target.mShopCarNumTextView = Utils.findRequiredViewAsType(source, R.id.shop_car_num_text_view, "field 'mShopCarNumTextView'", TextView.class);
    target.mShoppingCarView = Utils.findRequiredViewAsType(source, R.id.shopping_car_view, "field 'mShoppingCarView'", RelativeLayout.class);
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
    // com_txt and com_rl both forward to the same handler, so the activity sees two distinct
    // source views for what may look like one choice.
    view = Utils.findRequiredView(source, R.id.com_txt, "field 'com_txt' and method 'onViewClicked'");
    target.com_txt = Utils.castView(view, R.id.com_txt, "field 'com_txt'", TextView.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_rl, "field 'com_rl' and method 'onViewClicked'");
    target.com_rl = Utils.castView(view, R.id.com_rl, "field 'com_rl'", RelativeLayout.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ck_rem_man is a CheckBox, which flips its checked state before its click listener runs;
    // onViewClicked therefore reads the new state.
    view = Utils.findRequiredView(source, R.id.ck_rem_man, "field 'ck_rem_man' and method 'onViewClicked'");
    target.ck_rem_man = Utils.castView(view, R.id.ck_rem_man, "field 'ck_rem_man'", CheckBox.class);
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // time_view is bound last; if it is missing, the fields set above stay assigned and their
    // listeners stay attached when the exception is thrown.
    target.time_view = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'time_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesOrderUrgentConfigurationShopActivity target = this.target;
    // Guards against double release: after the first unbind, this.target is null and the call
    // throws instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets its views be released even if the activity outlives its
    // layout.
    target.mBackView = null;
    target.mTitleView = null;
    target.mTitleShen = null;
    target.mMyRecyclerView = null;
    target.mShopCarNumView = null;
    target.mShopCarNumTextView = null;
    target.mShoppingCarView = null;
    target.mNextView = null;
    target.mSureView = null;
    target.mBottomRl = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.com_txt = null;
    target.com_rl = null;
    target.ck_rem_man = null;
    target.time_view = null;

    // This binding still holds the views, so it can detach listeners after the activity's fields
    // are gone; each reference is then dropped.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131298057.setOnClickListener(null);
    view2131298057 = null;
    view2131298055.setOnClickListener(null);
    view2131298055 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
  }
}
