/*
 * Looks up CaptureActivity's views by id from a root view and stores them in the activity's
 * fields. Clicks on the back button, title_shen, the shuru button and the ll view all go to the
 * activity's single onViewClicked, which must tell them apart by the view it receives. Binding
 * happens in the constructor. unbind may run once: it nulls the activity's fields and detaches the
 * four click listeners through references kept here.
 */
package com.zalnetro.cf.zxing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  /**
   * The four views with click listeners are kept here so unbind can detach them. ll has no
   * activity field and is reachable only through viewLl.
   */
  private View viewBackView;

  private View viewTitleShen;

  private View viewShuru;

  private View viewLl;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is missing or the view has
    // another type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    viewBackView = view;
    // ButterKnife's debouncing listener drops further clicks until a posted task resets its shared
    // flag, so a quick double tap across any of these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_shen, "field 'mTitleShen' and method 'onViewClicked'");
    target.mTitleShen = Utils.castView(view, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    viewTitleShen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    target.mZxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZxingview'", ZXingView.class);
    target.mCloseFlashlight = Utils.findRequiredViewAsType(source, R.id.close_flashlight, "field 'mCloseFlashlight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shuru, "field 'mShuru' and method 'onViewClicked'");
    target.mShuru = Utils.castView(view, R.id.shuru, "field 'mShuru'", Button.class);
    viewShuru = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "method 'onViewClicked'");
    viewLl = view;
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
    CaptureActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mBackView = null;
    target.mTitleShen = null;
    target.mTitle = null;
    target.mZxingview = null;
    target.mCloseFlashlight = null;
    target.mShuru = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewTitleShen.setOnClickListener(null);
    viewTitleShen = null;
    viewShuru.setOnClickListener(null);
    viewShuru = null;
    viewLl.setOnClickListener(null);
    viewLl = null;
  }
}
