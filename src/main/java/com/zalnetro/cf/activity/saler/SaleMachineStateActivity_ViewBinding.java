/*
 * Connects the annotated view fields of SaleMachineStateActivity, and its one click handler, to
 * the views of an inflated layout, and later detaches them. The constructor finds each view by
 * resource id, checks it against the field's declared type and stores it on the activity. Four
 * views also get a listener that forwards to target.onViewClicked, and those views are kept in
 * fields here so that unbind can remove the listeners again. unbind may run only once; after it,
 * every field it bound on the activity is null.
 */
package com.zalnetro.cf.activity.saler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class SaleMachineStateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private SaleMachineStateActivity target;

  /**
   * This field and the next three each hold one view that received a click listener (back button,
   * dial icon, machine-line selector, search title). They exist only so unbind can clear those
   * listeners.
   */
  private View view2131296415;

  private View view2131296693;

  private View view2131298129;

  private View view2131298381;

  @UiThread
  public SaleMachineStateActivity_ViewBinding(SaleMachineStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleMachineStateActivity_ViewBinding(final SaleMachineStateActivity target, View source) {
    this.target = target;

    View view;
    // back_view both fills a field and takes a click handler, so it is found once, cast to
    // ImageButton for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296415 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once. The activity tells the four views apart with getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handler are found and type-checked in a single call, and no view
    // reference is kept for them.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    target.mDisName = Utils.findRequiredViewAsType(source, R.id.dis_name, "field 'mDisName'", TextView.class);
    target.mDisType = Utils.findRequiredViewAsType(source, R.id.dis_type, "field 'mDisType'", TextView.class);
    target.mDisAddress = Utils.findRequiredViewAsType(source, R.id.dis_address, "field 'mDisAddress'", TextView.class);
    target.mDisSalename = Utils.findRequiredViewAsType(source, R.id.dis_salename, "field 'mDisSalename'", TextView.class);
    target.mDisSalenphone = Utils.findRequiredViewAsType(source, R.id.dis_salenphone, "field 'mDisSalenphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dial, "field 'mDial' and method 'onViewClicked'");
    target.mDial = Utils.castView(view, R.id.dial, "field 'mDial'", ImageView.class);
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDisDetail = Utils.findRequiredViewAsType(source, R.id.dis_detail, "field 'mDisDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_machineLine, "field 'mSelectMachineLine' and method 'onViewClicked'");
    target.mSelectMachineLine = Utils.castView(view, R.id.select_machineLine, "field 'mSelectMachineLine'", RelativeLayout.class);
    view2131298129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'mToolbarTab'", SlidingTabLayout.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", AppBarLayout.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", NoScrollViewPager.class);
    target.mMachineLineName = Utils.findRequiredViewAsType(source, R.id.machineLine_name, "field 'mMachineLineName'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.search_detail_view = Utils.findRequiredViewAsType(source, R.id.search_detail_view, "field 'search_detail_view'", ContainsEmojiEditText.class);
    // title_search has a click handler but no activity field, so the view is kept only here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.title_search, "method 'onViewClicked'");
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
    // target is read and cleared before anything else, so a repeated call hits the null check and
    // throws instead of running the clearing twice.
    SaleMachineStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of a layout that is being torn
    // down.
    target.mBackView = null;
    target.mTitleView = null;
    target.mTitleShen = null;
    target.mDisName = null;
    target.mDisType = null;
    target.mDisAddress = null;
    target.mDisSalename = null;
    target.mDisSalenphone = null;
    target.mDial = null;
    target.mDisDetail = null;
    target.mSelectMachineLine = null;
    target.mToolbarTab = null;
    target.mMyScrollView = null;
    target.mFragmentContainer = null;
    target.mMachineLineName = null;
    target.mToolbar = null;
    target.search_detail_view = null;

    // Each anonymous listener captures target, so it must be detached, or the view would keep the
    // activity reachable.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131298129.setOnClickListener(null);
    view2131298129 = null;
    view2131298381.setOnClickListener(null);
    view2131298381 = null;
  }
}
