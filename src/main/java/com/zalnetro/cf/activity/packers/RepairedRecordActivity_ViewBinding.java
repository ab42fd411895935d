/*
 * Binds RepairedRecordActivity's annotated fields to views found under a root. Clicks on the back
 * button, machine-type label and search bar all go to the activity's single onViewClicked, which
 * tells them apart by id. unbind nulls every bound field, removes the listeners from the three
 * clickable views it kept, and throws if the binding was already cleared.
 */
package com.zalnetro.cf.activity.packers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;

public class RepairedRecordActivity_ViewBinding implements Unbinder {
  private RepairedRecordActivity target;

  /**
   * Holds the three views that were given click listeners so unbind can detach them; the other
   * bound views need no cleanup beyond nulling their fields.
   */
  private View view2131296415;

  private View view2131297491;

  private View view2131298381;

  @UiThread
  public RepairedRecordActivity_ViewBinding(RepairedRecordActivity target) {
    // Binds against the decor view, so it must run after setContentView, as the activity's
    // initView does by calling ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairedRecordActivity_ViewBinding(final RepairedRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // The debouncing wrapper filters rapid repeated clicks, so taps arriving in quick succession
    // are not all delivered to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mToolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'mToolbarTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.machine_type, "field 'mMachineType' and method 'onViewClicked'");
    target.mMachineType = Utils.castView(view, R.id.machine_type, "field 'mMachineType'", TextView.class);
    view2131297491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchDetailView = Utils.findRequiredViewAsType(source, R.id.search_detail_view, "field 'mSearchDetailView'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.title_search, "field 'mTitleSearch' and method 'onViewClicked'");
    target.mTitleSearch = Utils.castView(view, R.id.title_search, "field 'mTitleSearch'", RelativeLayout.class);
    view2131298381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairedRecordActivity target = this.target;
    // Nulling target first means a repeat call hits this check instead of clearing fields on an
    // activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mTitleView = null;
    target.mToolbarTab = null;
    target.mViewPager = null;
    target.mMachineType = null;
    target.mSearchDetailView = null;
    target.mTitleSearch = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131297491.setOnClickListener(null);
    view2131297491 = null;
    view2131298381.setOnClickListener(null);
    view2131298381 = null;
  }
}
