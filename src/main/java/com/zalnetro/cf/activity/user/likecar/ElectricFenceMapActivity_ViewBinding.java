/*
 * Connects ElectricFenceMapActivity's bound fields and click handlers to the views under a root
 * view, and reverses this in unbind. The one-argument constructor uses the window's decor view as
 * that root. Each required lookup fails with the quoted field description if the id is missing or
 * has the wrong type. The back and other views route clicks through a DebouncingOnClickListener
 * into onViewClicked, which drops rapid repeat clicks.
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
import com.amap.api.maps2d.MapView;

public class ElectricFenceMapActivity_ViewBinding implements Unbinder {
  private ElectricFenceMapActivity target;

  /**
   * The back view, kept only so that unbind can detach its listener.
   */
  private View view2131296411;

  private View view2131297682;

  @UiThread
  public ElectricFenceMapActivity_ViewBinding(ElectricFenceMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricFenceMapActivity_ViewBinding(final ElectricFenceMapActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
    // Kept so that unbind can clear this listener later.
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other, "field 'mOther' and method 'onViewClicked'");
    target.mOther = Utils.castView(view, R.id.other, "field 'mOther'", RelativeLayout.class);
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mMyMapView = Utils.findRequiredViewAsType(source, R.id.myMapView, "field 'mMyMapView'", MapView.class);
    target.mPopTxtView = Utils.findRequiredViewAsType(source, R.id.pop_txt_view, "field 'mPopTxtView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricFenceMapActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mPositionTv = null;
    target.mTitleShen = null;
    target.mOther = null;
    target.mRl = null;
    target.mMyMapView = null;
    target.mPopTxtView = null;

    // Removing the listeners stops later clicks from reaching a target that has already been
    // released.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
  }
}
