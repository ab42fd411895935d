/*
 * Wires a RepairRouteMapActivity to its layout with ButterKnife: the constructor finds each
 * required view under a root and stores it in the activity's fields. Clicks on the back view and
 * the confirm button both go to the activity's onViewClicked. unbind reverses this by clearing the
 * fields and detaching both click listeners, and it may run only once per binding.
 */
package com.zalnetro.cf.activity.packers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.amap.api.maps2d.MapView;

public class RepairRouteMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RepairRouteMapActivity target;

  /**
   * The two clickable views are kept so unbind can still detach their listeners after the activity
   * fields have been cleared.
   */
  private View view2131296415;

  private View view2131298306;

  @UiThread
  public RepairRouteMapActivity_ViewBinding(RepairRouteMapActivity target) {
    // Uses the window's decor view as the root, so the activity must have set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairRouteMapActivity_ViewBinding(final RepairRouteMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a layout that
    // lacks any of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so one handler can serve both the back view and the
        // confirm button.
        target.onViewClicked(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", Button.class);
    view2131298306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mArriveTime = Utils.findRequiredViewAsType(source, R.id.arrive_time, "field 'mArriveTime'", TextView.class);
    target.mArriveDistance = Utils.findRequiredViewAsType(source, R.id.arrive_distance, "field 'mArriveDistance'", TextView.class);
    target.arrive_rl = Utils.findRequiredViewAsType(source, R.id.arrive_rl, "field 'arrive_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairRouteMapActivity target = this.target;
    // A second unbind fails loudly instead of repeating the cleanup on an activity whose fields
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mMapView = null;
    target.mSure = null;
    target.mArriveTime = null;
    target.mArriveDistance = null;
    target.arrive_rl = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131298306.setOnClickListener(null);
    view2131298306 = null;
  }
}
