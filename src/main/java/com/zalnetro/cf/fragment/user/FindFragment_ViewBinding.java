/*
 * Binds FindFragment's tab strip, publish view and pager fields by id and forwards clicks on the
 * publish view to onViewClicked. unbind clears the fields and the listener and throws if it is
 * called twice.
 */
package com.zalnetro.cf.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View publishView;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.mToolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'mToolbarTab'", SlidingTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.publish_view, "field 'mPublishView' and method 'onViewClicked'");
    target.mPublishView = Utils.castView(view, R.id.publish_view, "field 'mPublishView'", RelativeLayout.class);
    // Kept so unbind can remove the click listener later.
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // Clearing target first makes any second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTab = null;
    target.mPublishView = null;
    target.mViewPager = null;

    publishView.setOnClickListener(null);
    publishView = null;
  }
}
