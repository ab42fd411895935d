/*
 * Assigns MyQrcodeActivity's four annotated fields from its layout, and forwards debounced taps on
 * the back layout to onViewClicked(), which takes no view argument. The one-argument constructor
 * uses the window's decor view as the search root, and a missing required view throws during
 * construction. unbind nulls the fields and removes the click listener, and it throws if called a
 * second time.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CustomRoundAngleImageView;

public class MyQrcodeActivity_ViewBinding implements Unbinder {
  private MyQrcodeActivity target;

  /**
   * Kept so unbind can detach the back layout's click listener.
   */
  private View view2131296411;

  @UiThread
  public MyQrcodeActivity_ViewBinding(MyQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQrcodeActivity_ViewBinding(final MyQrcodeActivity target, View source) {
    this.target = target;

    View view;
    target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    view2131296411 = view;
    // Quick repeat taps are dropped before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMyQrcode = Utils.findRequiredViewAsType(source, R.id.my_qrcode, "field 'mMyQrcode'", CustomRoundAngleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrcodeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlaceholderView = null;
    target.mBack = null;
    target.mTitle = null;
    target.mMyQrcode = null;

    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
