/*
 * Binds MyOrderListActivity's back, title, tab strip and pager fields to views under a root and
 * routes back clicks to onViewClicked(View). Without a root, the window's decor view is used. The
 * lookups fail if a required id is missing or has the wrong type. unbind clears the fields and the
 * back listener, and throws if it is called twice.
 */
package com.zalnetro.cf.activity.user.superised;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view7f09009b;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup of the back id serves both the field and the click wiring.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'mToolbarTab'", SlidingTabLayout.class);
    // The pager is cast to NoScrollViewPager, so a layout with a different view type at this id
    // fails at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListActivity target = this.target;
    // Clearing target first makes a repeated unbind throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mToolbarTab = null;
    target.mViewPager = null;

    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
