/*
 * Connects AgriculturalMapActivity's annotated fields to views from its layout and routes four
 * clickable views to onViewClicked. The constructor finds each required view by id, checks its
 * type and stores it in the target. unbind later clears those references and listeners, and it can
 * run only once.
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

public class AgriculturalMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value is what detects a second unbind call.
   */
  private AgriculturalMapActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View tvAgriculturalMapTypeView;

  private View refreshView;

  private View backView;

  private View disposeView;

  @UiThread
  public AgriculturalMapActivity_ViewBinding(AgriculturalMapActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgriculturalMapActivity_ViewBinding(final AgriculturalMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view is of another type.
    target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.include_agricultural_map_nodata, "field 'noData'", LinearLayout.class);
    target.mMyMapView = Utils.findRequiredViewAsType(source, R.id.myMapView, "field 'mMyMapView'", MapView.class);
    // One view serves both as a field and as a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_agricultural_map_type, "field 'tvAgriculturalMapType' and method 'onViewClicked'");
    target.tvAgriculturalMapType = Utils.castView(view, R.id.tv_agricultural_map_type, "field 'tvAgriculturalMapType'", TextView.class);
    tvAgriculturalMapTypeView = view;
    // A DebouncingOnClickListener drops rapid repeat taps; each tap is passed to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAgriculturalMapTractor = Utils.findRequiredViewAsType(source, R.id.iv_agricultural_map_tractor, "field 'ivAgriculturalMapTractor'", CircleImageView.class);
    target.tvAgriculturalMapSeries = Utils.findRequiredViewAsType(source, R.id.tv_agricultural_map_series, "field 'tvAgriculturalMapSeries'", TextView.class);
    target.tvAgriculturalMapModel = Utils.findRequiredViewAsType(source, R.id.tv_agricultural_map_model, "field 'tvAgriculturalMapModel'", TextView.class);
    target.tvAgriculturalMapNumber = Utils.findRequiredViewAsType(source, R.id.tv_agricultural_map_number, "field 'tvAgriculturalMapNumber'", TextView.class);
    target.tvAgriculturalMapBarcode = Utils.findRequiredViewAsType(source, R.id.tv_agricultural_map_barcode, "field 'tvAgriculturalMapBarcode'", TextView.class);
    target.tvAgriculturalMapLocation = Utils.findRequiredViewAsType(source, R.id.tv_agricultural_map_location, "field 'tvAgriculturalMapLocation'", TextView.class);
    target.llAgriculturalMapBottom = Utils.findRequiredViewAsType(source, R.id.ll_agricultural_map_bottom, "field 'llAgriculturalMapBottom'", RelativeLayout.class);
    // This view is bound only for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agricultural_map_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dispose view's clicks also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_agricultural_map_dispose, "method 'onViewClicked'");
    disposeView = view;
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
    AgriculturalMapActivity target = this.target;
    // A second call throws instead of silently clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statpic = null;
    target.noData = null;
    target.mMyMapView = null;
    target.tvAgriculturalMapType = null;
    target.ivAgriculturalMapTractor = null;
    target.tvAgriculturalMapSeries = null;
    target.tvAgriculturalMapModel = null;
    target.tvAgriculturalMapNumber = null;
    target.tvAgriculturalMapBarcode = null;
    target.tvAgriculturalMapLocation = null;
    target.llAgriculturalMapBottom = null;

    // Removing the listeners drops their references to the target, so the activity is not kept
    // alive through these views.
    tvAgriculturalMapTypeView.setOnClickListener(null);
    tvAgriculturalMapTypeView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    backView.setOnClickListener(null);
    backView = null;
    disposeView.setOnClickListener(null);
    disposeView = null;
  }
}
