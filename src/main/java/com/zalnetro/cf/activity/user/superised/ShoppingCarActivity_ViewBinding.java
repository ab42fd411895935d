/*
 * Connects ShoppingCarActivity's view fields to the views in its layout by id, and routes clicks
 * on five of those views to the activity's onViewClicked. The constructor looks up each view under
 * the given source and casts it to the field type. For each clickable view it also installs a
 * debouncing listener and keeps the view in a field here. unbind reverses this: it clears the
 * activity's fields and detaches each stored listener, and it may run only once per binding.
 */
package com.zalnetro.cf.activity.user.superised;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also guards against a second unbind.
   */
  private ShoppingCarActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131296411;

  private View view2131297682;

  private View view2131297895;

  private View view2131296475;

  private View view2131296528;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // Uses the window's decor view as the root for all lookups, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is not found under source. The
    // field and the listener are set from the same view.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    view2131296411 = view;
    // The debouncing listener drops rapid repeat clicks. Every click target calls the same
    // onViewClicked, which branches on the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other, "field 'mOther' and method 'onViewClicked'");
    target.mOther = Utils.castView(view, R.id.other, "field 'mOther'", RelativeLayout.class);
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mShoppingcarLl = Utils.findRequiredViewAsType(source, R.id.shoppingcar_ll, "field 'mShoppingcarLl'", LinearLayout.class);
    target.mMyRecycleview = Utils.findRequiredViewAsType(source, R.id.myRecycleview, "field 'mMyRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buy_view, "field 'mBuyView' and method 'onViewClicked'");
    target.mBuyView = Utils.castView(view, R.id.buy_view, "field 'mBuyView'", TextView.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox also routes its click to onViewClicked rather than to a checked-change
    // callback.
    view = Utils.findRequiredView(source, R.id.ck_rem_man, "field 'mCkRemMan' and method 'onViewClicked'");
    target.mCkRemMan = Utils.castView(view, R.id.ck_rem_man, "field 'mCkRemMan'", CheckBox.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMoneyTotal = Utils.findRequiredViewAsType(source, R.id.money_total, "field 'mMoneyTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.mBack = null;
    target.mTitle = null;
    target.mPositionTv = null;
    target.mTitleShen = null;
    target.mOther = null;
    target.mRl = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mShoppingcarLl = null;
    target.mMyRecycleview = null;
    target.mBuyView = null;
    target.mCkRemMan = null;
    target.mMoneyTotal = null;

    // Listeners are detached before the stored views are released, so those views no longer point
    // back to the activity.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
