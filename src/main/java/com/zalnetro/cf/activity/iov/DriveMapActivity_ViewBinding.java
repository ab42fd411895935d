/*
 * Connects DriveMapActivity's view fields to views found by id and sends clicks to its
 * onViewClicked. The constructor looks up each required view under the given root, which is the
 * window's decor view by default, and casts it to the field's type. Four clickable views get
 * debouncing listeners, and their references are kept so unbind can detach them. unbind nulls
 * every field it set on the target and removes the listeners, and a second call throws.
 */
package com.zalnetro.cf.activity.iov;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.amap.api.maps2d.MapView;

public class DriveMapActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private DriveMapActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewIvDriveMapUppage;

  private View viewIvDriveMapDownpage;

  private View viewBackView;

  private View viewRefresh;

  @UiThread
  public DriveMapActivity_ViewBinding(DriveMapActivity target) {
    // Uses the whole window as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriveMapActivity_ViewBinding(final DriveMapActivity target, View source) {
    this.target = target;

    // A view that is missing or of another type raises an exception whose message uses the quoted
    // field description.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.drive_map_nodata, "field 'noData'", LinearLayout.class);
    target.mMyMapView = Utils.findRequiredViewAsType(source, R.id.myMapView, "field 'mMyMapView'", MapView.class);
    target.tvDriveMapDate = Utils.findRequiredViewAsType(source, R.id.tv_drive_map_date, "field 'tvDriveMapDate'", TextView.class);
    target.tvDriveMapTime = Utils.findRequiredViewAsType(source, R.id.tv_drive_map_time, "field 'tvDriveMapTime'", TextView.class);
    target.tvDriveMapMileage = Utils.findRequiredViewAsType(source, R.id.tv_drive_map_mileage, "field 'tvDriveMapMileage'", TextView.class);
    target.etDriveMapPage = Utils.findRequiredViewAsType(source, R.id.et_drive_map_page, "field 'etDriveMapPage'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_drive_map_uppage, "field 'ivDriveMapUppage' and method 'onViewClicked'");
    target.ivDriveMapUppage = Utils.castView(view, R.id.iv_drive_map_uppage, "field 'ivDriveMapUppage'", ImageView.class);
    viewIvDriveMapUppage = view;
    // The debouncing listener ignores a second click posted before the first has been handled, so
    // a double tap moves only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drive_map_downpage, "field 'ivDriveMapDownpage' and method 'onViewClicked'");
    target.ivDriveMapDownpage = Utils.castView(view, R.id.iv_drive_map_downpage, "field 'ivDriveMapDownpage'", ImageView.class);
    viewIvDriveMapDownpage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlDriveMapPage = Utils.findRequiredViewAsType(source, R.id.rl_drive_map_page, "field 'rlDriveMapPage'", RelativeLayout.class);
    target.tvDriveMapPages = Utils.findRequiredViewAsType(source, R.id.tv_drive_map_pages, "field 'tvDriveMapPages'", TextView.class);
    // Back and refresh have no fields on the target; they get only a click listener.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveMapActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.statpic = null;
    target.noData = null;
    target.mMyMapView = null;
    target.tvDriveMapDate = null;
    target.tvDriveMapTime = null;
    target.tvDriveMapMileage = null;
    target.etDriveMapPage = null;
    target.ivDriveMapUppage = null;
    target.ivDriveMapDownpage = null;
    target.rlDriveMapPage = null;
    target.tvDriveMapPages = null;

    // Removing the listeners means the views no longer hold callbacks into the activity.
    viewIvDriveMapUppage.setOnClickListener(null);
    viewIvDriveMapUppage = null;
    viewIvDriveMapDownpage.setOnClickListener(null);
    viewIvDriveMapDownpage = null;
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
