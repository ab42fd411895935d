/*
 * Binds the shop-configuration screen's widgets to fields of a SalesOrderConfigurationShopActivity
 * and routes clicks on eight of them to its onViewClicked handler. The constructor finds each
 * required view by id under a root view, type-checks it, stores it on the activity and, where
 * clickable, attaches a debouncing listener that also gets kept in a binder field. unbind reverses
 * this once: it clears the activity fields and detaches every listener, and a second call throws.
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

public class SalesOrderConfigurationShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a repeat unbind is
   * detected.
   */
  private SalesOrderConfigurationShopActivity target;

  /**
   * Listener-bearing views are kept in this and the following fields solely so unbind can detach
   * their listeners.
   */
  private View view2131296415;

  private View view2131298383;

  private View view2131297639;

  private View view2131298309;

  private View view2131297895;

  private View view2131296551;

  private View view2131296550;

  private View view2131296528;

  @UiThread
  public SalesOrderConfigurationShopActivity_ViewBinding(
      SalesOrderConfigurationShopActivity target) {
    // The decor view is the lookup root, so this overload works only after the activity's content
    // view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesOrderConfigurationShopActivity_ViewBinding(
      final SalesOrderConfigurationShopActivity target, View source) {
    // Stored for unbind; the click listeners use the captured final parameter rather than this
    // field.
    this.target = target;

    View view;
    // A missing view throws with this text naming the field and method, and a non-ImageButton view
    // makes the cast throw.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners here forward the clicked view to the same method, so the activity
        // distinguishes them by id.
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    // The title's secondary text is clickable on this screen, so it gets both an activity field
    // and a listener.
    view = Utils.findRequiredView(source, R.id.title_shen, "field 'mTitleShen' and method 'onViewClicked'");
    target.mTitleShen = Utils.castView(view, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    view2131298383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to the app's MaxRecyclerView, so the layout must declare that class or a subclass at
    // this id.
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", MaxRecyclerView.class);
    target.mShopCarNumView = Utils.findRequiredViewAsType(source, R.id.shop_car_num_view, "field 'mShopCarNumView'", TextView.class);
    target.mShopCarNumTextView = Utils.findRequiredViewAsType(source, R.id.shop_car_num_text_view, "field 'mShopCarNumTextView'", TextView.class);
    target.mShoppingCarView = Utils.findRequiredViewAsType(source, R.id.shopping_car_view, "field 'mShoppingCarView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.next_view, "field 'mNextView' and method 'onViewClicked'");
    target.mNextView = Utils.castView(view, R.id.next_view, "field 'mNextView'", TextView.class);
    view2131297639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_view, "field 'mSureView' and method 'onViewClicked'");
    target.mSureView = Utils.castView(view, R.id.sure_view, "field 'mSureView'", TextView.class);
    view2131298309 = view;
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
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    // The text and its surrounding layout are both clickable, so a tap on either reaches
    // onViewClicked with different view ids.
    view = Utils.findRequiredView(source, R.id.com_txt, "field 'com_txt' and method 'onViewClicked'");
    target.com_txt = Utils.castView(view, R.id.com_txt, "field 'com_txt'", TextView.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_rl, "field 'com_rl' and method 'onViewClicked'");
    target.com_rl = Utils.castView(view, R.id.com_rl, "field 'com_rl'", RelativeLayout.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time_rl = Utils.findRequiredViewAsType(source, R.id.time_rl, "field 'time_rl'", RelativeLayout.class);
    // On a CheckBox the framework toggles the checked state before calling the listener, so
    // onViewClicked reads the new state.
    view = Utils.findRequiredView(source, R.id.ck_rem_man, "field 'ck_rem_man' and method 'onViewClicked'");
    target.ck_rem_man = Utils.castView(view, R.id.ck_rem_man, "field 'ck_rem_man'", CheckBox.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Overrides must call this version so the listeners and fields bound above are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    SalesOrderConfigurationShopActivity target = this.target;
    // A second unbind finds the target already null and fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any code that runs later must not use
    // them.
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
    target.time_rl = null;
    target.ck_rem_man = null;

    // Each listener is removed before its binder field is dropped, so no view keeps a path back to
    // the activity.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131298383.setOnClickListener(null);
    view2131298383 = null;
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
    view2131298309.setOnClickListener(null);
    view2131298309 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
