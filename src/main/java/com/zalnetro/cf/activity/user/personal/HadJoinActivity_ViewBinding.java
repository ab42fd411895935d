/*
 * Connects HadJoinActivity's annotated fields to the views in its layout and routes taps on the
 * back and refresh views to onViewClicked. The constructor looks up each view by id and fails if
 * the view is missing or of the wrong type. unbind later drops those field references and the two
 * click listeners. The constructor must run before unbind, and unbind may run only once.
 */
package com.zalnetro.cf.activity.user.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class HadJoinActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private HadJoinActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View backView;
  private View refreshView;

  @UiThread
  public HadJoinActivity_ViewBinding(HadJoinActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // initView calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HadJoinActivity_ViewBinding(final HadJoinActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the exception raised if the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", RelativeLayout.class);
    target.mShoppingCarView = Utils.findRequiredViewAsType(source, R.id.shopping_car_view, "field 'mShoppingCarView'", ImageView.class);
    target.mGoodsNumView = Utils.findRequiredViewAsType(source, R.id.goods_num_view, "field 'mGoodsNumView'", CustomView.class);
    target.mShoppingCarRl = Utils.findRequiredViewAsType(source, R.id.shopping_car_rl, "field 'mShoppingCarRl'", RelativeLayout.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    // mV is declared as a plain View, so no typed lookup or cast is needed.
    target.mV = Utils.findRequiredView(source, R.id.v, "field 'mV'");
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    refreshView = view;
    // Same forwarding as for back; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mDispatchlistView = Utils.findRequiredViewAsType(source, R.id.dispatchlist_view, "field 'mDispatchlistView'", RecyclerView.class);
    target.mVpSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vpSwipeRefreshLayout, "field 'mVpSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HadJoinActivity target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mPositionTv = null;
    target.mTitleShen = null;
    target.mOther = null;
    target.mShoppingCarView = null;
    target.mGoodsNumView = null;
    target.mShoppingCarRl = null;
    target.mRl = null;
    target.mV = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mDispatchlistView = null;
    target.mVpSwipeRefreshLayout = null;

    // Removing the listeners drops their references to the activity, which each listener holds
    // through target.
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
