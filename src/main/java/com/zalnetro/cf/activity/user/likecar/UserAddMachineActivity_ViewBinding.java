/*
 * Binds UserAddMachineActivity's layout views to its fields and routes their clicks. back_view
 * calls onBackPressed, while ll, shuru and back_scanning call onViewClicked with the clicked view.
 * The four clickable views are kept here so that unbind can remove their listeners and clear every
 * bound field.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class UserAddMachineActivity_ViewBinding implements Unbinder {
  private UserAddMachineActivity target;

  private View backViewClick;
  private View llClick;
  private View shuruClick;
  private View backScanningClick;

  @UiThread
  public UserAddMachineActivity_ViewBinding(UserAddMachineActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddMachineActivity_ViewBinding(final UserAddMachineActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the description passed in names the field and
    // method affected.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'back_view' and method 'onBackPressed'");
    target.back_view = Utils.castView(view, R.id.back_view, "field 'back_view'", RelativeLayout.class);
    backViewClick = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TextView.class);
    target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
    view = Utils.findRequiredView(source, R.id.ll, "field 'mLl' and method 'onViewClicked'");
    target.mLl = Utils.castView(view, R.id.ll, "field 'mLl'", LinearLayout.class);
    llClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMainFlCardBack = Utils.findRequiredViewAsType(source, R.id.main_fl_card_back, "field 'mMainFlCardBack'", FrameLayout.class);
    target.mMainFlCardFront = Utils.findRequiredViewAsType(source, R.id.main_fl_card_front, "field 'mMainFlCardFront'", FrameLayout.class);
    target.mMainFlContainer = Utils.findRequiredViewAsType(source, R.id.main_fl_container, "field 'mMainFlContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.shuru, "method 'onViewClicked'");
    shuruClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_scanning, "method 'onViewClicked'");
    backScanningClick = view;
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
    UserAddMachineActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_view = null;
    target.title_view = null;
    target.mPlaceholderView = null;
    target.mLl = null;
    target.mMainFlCardBack = null;
    target.mMainFlCardFront = null;
    target.mMainFlContainer = null;

    backViewClick.setOnClickListener(null);
    backViewClick = null;
    llClick.setOnClickListener(null);
    llClick = null;
    shuruClick.setOnClickListener(null);
    shuruClick = null;
    backScanningClick.setOnClickListener(null);
    backScanningClick = null;


  }
}
