/*
 * Ties AlarmTabLocationActivity to its layout: each annotated field is filled by looking up its
 * view id, and the refresh, back and dispose views get click listeners that all call
 * onViewClicked. The constructor does the binding and unbind undoes it, releasing the views and
 * removing the listeners. Lookups fail at bind time if any required view is missing from the
 * layout.
 */
package com.zalnetro.cf.activity.iov;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;
import com.amap.api.maps2d.MapView;

/**
 * Keeps the bound activity until unbind, then sets it to null so a second unbind can be detected.
 */
public class AlarmTabLocationActivity_ViewBinding implements Unbinder {
  private AlarmTabLocationActivity target;

  /**
   * Each clickable view is held so unbind can remove its listener later.
   */
  private View view2131297895;

  private View view2131297080;

  private View view2131298487;

  @UiThread
  public AlarmTabLocationActivity_ViewBinding(AlarmTabLocationActivity target) {
    // Binding against the window's decor view searches the whole content the activity has set, so
    // setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmTabLocationActivity_ViewBinding(final AlarmTabLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // string names the field in that error.
    target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.include_alarm_location_nodata, "field 'noData'", LinearLayout.class);
    target.mMyMapView = Utils.findRequiredViewAsType(source, R.id.myMapView, "field 'mMyMapView'", MapView.class);
    target.ivAlarmLocationTractor = Utils.findRequiredViewAsType(source, R.id.iv_alarm_location_tractor, "field 'ivAlarmLocationTractor'", CircleImageView.class);
    target.tvAlarmLocationSeries = Utils.findRequiredViewAsType(source, R.id.tv_alarm_location_series, "field 'tvAlarmLocationSeries'", TextView.class);
    target.tvAlarmLocationModel = Utils.findRequiredViewAsType(source, R.id.tv_alarm_location_model, "field 'tvAlarmLocationModel'", TextView.class);
    target.tvAlarmLocationNumber = Utils.findRequiredViewAsType(source, R.id.tv_alarm_location_number, "field 'tvAlarmLocationNumber'", TextView.class);
    target.tvAlarmLocationBarcode = Utils.findRequiredViewAsType(source, R.id.tv_alarm_location_barcode, "field 'tvAlarmLocationBarcode'", TextView.class);
    target.tvAlarmLocationLocation = Utils.findRequiredViewAsType(source, R.id.tv_alarm_location_location, "field 'tvAlarmLocationLocation'", TextView.class);
    target.rlAlarmLocationBottom = Utils.findRequiredViewAsType(source, R.id.rl_alarm_location_bottom, "field 'rlAlarmLocationBottom'", RelativeLayout.class);
    // The string names the method in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    view2131297895 = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one just handled, so a
    // quick double tap cannot send two requests or start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alarm_location_back, "method 'onViewClicked'");
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm_location_dispose, "method 'onViewClicked'");
    view2131298487 = view;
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
    AlarmTabLocationActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on its views once it is done with them.
    target.statpic = null;
    target.noData = null;
    target.mMyMapView = null;
    target.ivAlarmLocationTractor = null;
    target.tvAlarmLocationSeries = null;
    target.tvAlarmLocationModel = null;
    target.tvAlarmLocationNumber = null;
    target.tvAlarmLocationBarcode = null;
    target.tvAlarmLocationLocation = null;
    target.rlAlarmLocationBottom = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131298487.setOnClickListener(null);
    view2131298487 = null;
  }
}
