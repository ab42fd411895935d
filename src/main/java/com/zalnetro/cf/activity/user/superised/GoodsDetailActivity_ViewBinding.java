/*
 * Finds the goods detail screen's views inside a root view, stores each one in a field of the
 * given GoodsDetailActivity, and sends clicks on seven of them to that activity's single
 * onViewClicked method. The constructor fills the fields and attaches the listeners. unbind later
 * clears those fields and removes the listeners. The binding keeps the activity in target and the
 * seven clickable views in their own fields so that unbind can reach them again. unbind works only
 * once: a second call throws.
 */
package com.zalnetro.cf.activity.user.superised;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CustomView;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  private GoodsDetailActivity target;

  /**
   * This field and the six like it keep the seven views that get click listeners, so unbind can
   * detach those listeners without looking the views up again.
   */
  private View view2131296411;

  private View view2131297542;

  private View view2131297783;

  private View view2131298192;

  private View view2131296332;

  private View view2131296475;

  private View view2131297895;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so a view with a matching id anywhere in
    // the activity's window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if no view has this id, and the description text
    // names both the field and the handler for that error. The raw view is kept so it can be cast
    // for the field and also stored for its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    view2131296411 = view;
    // Butter Knife's debouncing listener filters out rapid repeated clicks. Every clickable view
    // gets the same kind of listener, so onViewClicked must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call. A missing view or a
    // view of the wrong class throws here, and the fields after it stay unset.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", RelativeLayout.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mMybanner = Utils.findRequiredViewAsType(source, R.id.mybanner, "field 'mMybanner'", Banner.class);
    target.mMinusImgView = Utils.findRequiredViewAsType(source, R.id.minus_img_view, "field 'mMinusImgView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.minus_parts_view, "field 'mMinusPartsView' and method 'onViewClicked'");
    target.mMinusPartsView = Utils.castView(view, R.id.minus_parts_view, "field 'mMinusPartsView'", RelativeLayout.class);
    view2131297542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPartsNumView = Utils.findRequiredViewAsType(source, R.id.parts_num_view, "field 'mPartsNumView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plus_parts_view, "field 'mPlusPartsView' and method 'onViewClicked'");
    target.mPlusPartsView = Utils.castView(view, R.id.plus_parts_view, "field 'mPlusPartsView'", RelativeLayout.class);
    view2131297783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The declared class is CustomView, so the layout must use that view class for this id or the
    // cast check fails.
    target.mGoodsNumView = Utils.findRequiredViewAsType(source, R.id.goods_num_detail_view, "field 'mGoodsNumView'", CustomView.class);
    view = Utils.findRequiredView(source, R.id.shopping_car_rl_detail, "field 'mShoppingCarRl' and method 'onViewClicked'");
    target.mShoppingCarRl = Utils.castView(view, R.id.shopping_car_rl_detail, "field 'mShoppingCarRl'", RelativeLayout.class);
    view2131298192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_shopping_car_view, "field 'mAddShoppingCarView' and method 'onViewClicked'");
    target.mAddShoppingCarView = Utils.castView(view, R.id.add_shopping_car_view, "field 'mAddShoppingCarView'", TextView.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_view, "field 'mBuyView' and method 'onViewClicked'");
    target.mBuyView = Utils.castView(view, R.id.buy_view, "field 'mBuyView'", TextView.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBuyRl = Utils.findRequiredViewAsType(source, R.id.buy_rl, "field 'mBuyRl'", RelativeLayout.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    // Bound as an EditText, so this is the one input field on the screen.
    target.mGoodsNote = Utils.findRequiredViewAsType(source, R.id.goods_note, "field 'mGoodsNote'", EditText.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    // The refresh view is clickable and goes to the same handler as the purchase and quantity
    // controls.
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
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first so the null check and the clearing work on the same value.
    // target is nulled before the fields are cleared, so any further call throws.
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.mBack = null;
    target.mTitle = null;
    target.mPositionTv = null;
    target.mTitleShen = null;
    target.mOther = null;
    target.mRl = null;
    target.mMybanner = null;
    target.mMinusImgView = null;
    target.mMinusPartsView = null;
    target.mPartsNumView = null;
    target.mPlusPartsView = null;
    target.mGoodsNumView = null;
    target.mShoppingCarRl = null;
    target.mAddShoppingCarView = null;
    target.mBuyView = null;
    target.mBuyRl = null;
    target.mGoodsName = null;
    target.mGoodsPrice = null;
    target.mGoodsNote = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mMyScrollView = null;
    target.mDescription = null;

    // Removes each listener, because every listener holds the activity through its captured target
    // and would keep calling onViewClicked after unbind. This relies on the constructor having
    // finished, since these fields are only set there.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131297783.setOnClickListener(null);
    view2131297783 = null;
    view2131298192.setOnClickListener(null);
    view2131298192 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
  }
}
