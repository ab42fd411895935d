/*
 * Finds the views of a map detail screen under a given root, stores them in the target activity's
 * fields, and sends clicks on five of them to the activity's single onViewClicked handler. The
 * constructor must run on the UI thread after the layout exists, because every lookup is required.
 * unbind undoes this work by nulling the activity's fields and detaching the five listeners, and
 * it may succeed only once.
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

public class AgricuturalMapDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here is the marker that the bindings were already cleared.
   */
  private AgricuturalMapDetailActivity target;

  /**
   * Each click-bound view is kept in its own field so that unbind can remove the listener from
   * that exact view later.
   */
  private View view2131298476;

  private View view2131298471;

  private View view2131297075;

  private View view2131297895;

  private View view2131297074;

  @UiThread
  public AgricuturalMapDetailActivity_ViewBinding(AgricuturalMapDetailActivity target) {
    // Uses the window's decor view as the root, so the whole content tree of the activity is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgricuturalMapDetailActivity_ViewBinding(final AgricuturalMapDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // If the view is missing or has another type, the lookup fails, and the quoted description
    // appears in the error message.
    target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.include_ag_map_detail_nodata, "field 'noData'", LinearLayout.class);
    target.mMyMapView = Utils.findRequiredViewAsType(source, R.id.myMapView, "field 'mMyMapView'", MapView.class);
    // Fetched first as a plain View so that the same instance can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_ag_map_detail_type, "field 'tvAgMapDetailType' and method 'onViewClicked'");
    target.tvAgMapDetailType = Utils.castView(view, R.id.tv_ag_map_detail_type, "field 'tvAgMapDetailType'", TextView.class);
    view2131298476 = view;
    // The debouncing listener ignores a click that arrives before the reset from the previous
    // click has run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler, which must tell the views apart by the clicked
        // view p0.
        target.onViewClicked(p0);
      }
    });
    target.ivAgMapDetailTractor = Utils.findRequiredViewAsType(source, R.id.iv_ag_map_detail_tractor, "field 'ivAgMapDetailTractor'", CircleImageView.class);
    target.tvAgMapDetailModel = Utils.findRequiredViewAsType(source, R.id.tv_ag_map_detail_model, "field 'tvAgMapDetailModel'", TextView.class);
    target.tvAgMapDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_ag_map_detail_number, "field 'tvAgMapDetailNumber'", TextView.class);
    target.tvAgMapDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_ag_map_detail_location, "field 'tvAgMapDetailLocation'", TextView.class);
    target.llAgMapDetailInfo = Utils.findRequiredViewAsType(source, R.id.ll_ag_map_detail_info, "field 'llAgMapDetailInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ag_map_detail_dispose, "field 'tvAgMapDetailDispose' and method 'onViewClicked'");
    target.tvAgMapDetailDispose = Utils.castView(view, R.id.tv_ag_map_detail_dispose, "field 'tvAgMapDetailDispose'", TextView.class);
    view2131298471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAgMapDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_ag_map_detail_bottom, "field 'llAgMapDetailBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ag_map_detail_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_ag_map_detail_delete, "field 'ivDelete'", ImageView.class);
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_ag_map_detail_status, "field 'tvStatus'", TextView.class);
    // The refresh and back views get listeners only; the activity has no field for either of them.
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ag_map_detail_back, "method 'onViewClicked'");
    view2131297074 = view;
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
    AgricuturalMapDetailActivity target = this.target;
    // A second call to unbind, or a call after clearing, ends here instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field loop, so the guard above already fails if unbind is
    // entered again.
    this.target = null;

    target.statpic = null;
    target.noData = null;
    target.mMyMapView = null;
    target.tvAgMapDetailType = null;
    target.ivAgMapDetailTractor = null;
    target.tvAgMapDetailModel = null;
    target.tvAgMapDetailNumber = null;
    target.tvAgMapDetailLocation = null;
    target.llAgMapDetailInfo = null;
    target.tvAgMapDetailDispose = null;
    target.llAgMapDetailBottom = null;
    target.ivDelete = null;
    target.tvStatus = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // these views no longer keep it reachable.
    view2131298476.setOnClickListener(null);
    view2131298476 = null;
    view2131298471.setOnClickListener(null);
    view2131298471 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
  }
}
