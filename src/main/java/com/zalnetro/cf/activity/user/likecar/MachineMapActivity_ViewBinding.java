/*
 * Connects MachineMapActivity's annotated fields to views in its layout, and routes taps on the
 * back and relocate buttons to onViewClicked(View), which switches on the view id. The
 * one-argument constructor searches the window's decor view. A required view missing from the
 * layout throws during construction. unbind reverses the binding and may run only once.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.amap.api.maps2d.MapView;

public class MachineMapActivity_ViewBinding implements Unbinder {
  private MachineMapActivity target;

  /**
   * Holds the location_view button so unbind can detach its click listener.
   */
  private View view2131297352;

  /**
   * Holds the back_view button for the same reason.
   */
  private View view2131296415;

  @UiThread
  public MachineMapActivity_ViewBinding(MachineMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachineMapActivity_ViewBinding(final MachineMapActivity target, View source) {
    this.target = target;

    View view;
    target.mMachineMap = Utils.findRequiredViewAsType(source, R.id.machine_map, "field 'mMachineMap'", MapView.class);
    view = Utils.findRequiredView(source, R.id.location_view, "field 'mLocationView' and method 'onViewClicked'");
    target.mLocationView = Utils.castView(view, R.id.location_view, "field 'mLocationView'", ImageView.class);
    view2131297352 = view;
    // The debounced listener drops rapid repeat taps and passes the tapped view on, so its id
    // picks the case in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineMapActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMachineMap = null;
    target.mLocationView = null;
    target.mBackView = null;
    target.mPlaceholderView = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
