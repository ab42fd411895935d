/*
 * Connects MachineLocationActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each view by id and assigns it to the matching field. It also
 * attaches listeners to the back and refresh views that forward to onViewClicked. unbind later
 * clears the fields and detaches those listeners.
 */
package com.zalnetro.cf.activity.iov;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;
import com.amap.api.maps2d.MapView;

public class MachineLocationActivity_ViewBinding implements Unbinder {
  private MachineLocationActivity target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view2131297134;

  /**
   * Holds the refresh view so unbind can detach its listener.
   */
  private View view2131297895;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  @UiThread
  public MachineLocationActivity_ViewBinding(MachineLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachineLocationActivity_ViewBinding(final MachineLocationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has a
    // different type.
    target.mMyMapView = Utils.findRequiredViewAsType(source, R.id.myMapView, "field 'mMyMapView'", MapView.class);
    target.ivMachineLocationTractor = Utils.findRequiredViewAsType(source, R.id.iv_machine_location_tractor, "field 'ivMachineLocationTractor'", CircleImageView.class);
    target.tvMachineLocationSeries = Utils.findRequiredViewAsType(source, R.id.tv_machine_location_series, "field 'tvMachineLocationSeries'", TextView.class);
    target.tvMachineLocationModel = Utils.findRequiredViewAsType(source, R.id.tv_machine_location_model, "field 'tvMachineLocationModel'", TextView.class);
    target.tvMachineLocationNumber = Utils.findRequiredViewAsType(source, R.id.tv_machine_location_number, "field 'tvMachineLocationNumber'", TextView.class);
    target.tvMachineLocationBarcode = Utils.findRequiredViewAsType(source, R.id.tv_machine_location_barcode, "field 'tvMachineLocationBarcode'", TextView.class);
    target.tvMachineLocationLocation = Utils.findRequiredViewAsType(source, R.id.tv_machine_location_location, "field 'tvMachineLocationLocation'", TextView.class);
    target.llMachineLocationBottom = Utils.findRequiredViewAsType(source, R.id.ll_machine_location_bottom, "field 'llMachineLocationBottom'", LinearLayout.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.include_machine_location_nodata, "field 'mNoData'", LinearLayout.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_machine_location_back, "method 'onViewClicked'");
    view2131297134 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    view2131297895 = view;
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
    MachineLocationActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyMapView = null;
    target.ivMachineLocationTractor = null;
    target.tvMachineLocationSeries = null;
    target.tvMachineLocationModel = null;
    target.tvMachineLocationNumber = null;
    target.tvMachineLocationBarcode = null;
    target.tvMachineLocationLocation = null;
    target.llMachineLocationBottom = null;
    target.mNoData = null;
    target.mStatpic = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes that capture target.
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
  }
}
