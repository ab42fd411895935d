/*
 * Connects PolicyListActivity's back button, title, tab strip and view pager to the activity's
 * fields. Only the back button gets a listener, a debounced one that calls onViewClicked. unbind
 * nulls the four fields, removes that listener and throws on a second call.
 */
package com.zalnetro.cf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class PolicyListActivity_ViewBinding implements Unbinder {
  private PolicyListActivity target;

  private View viewBackView;

  @UiThread
  public PolicyListActivity_ViewBinding(PolicyListActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyListActivity_ViewBinding(final PolicyListActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the quoted field and method, if back_view is missing or
    // is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mToolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'mToolbarTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail fast.
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mToolbarTab = null;
    target.mViewPager = null;

    viewBackView.setOnClickListener(null);
    viewBackView = null;
  }
}
