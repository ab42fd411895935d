/*
 * Fills the view fields of PackerReviewRouteMapActivity from its layout by resource id and sends
 * taps on the back view to its onViewClicked; unbind reverses all of it. Every lookup is required,
 * so the layout must already be set and contain each id when the binding is built.
 */
package com.zalnetro.cf.activity.packers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.amap.api.maps2d.MapView;

public class PackerReviewRouteMapActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PackerReviewRouteMapActivity target;

  /**
   * Holds the back view so unbind can remove the click listener attached to it.
   */
  private View view2131296415;

  @UiThread
  public PackerReviewRouteMapActivity_ViewBinding(PackerReviewRouteMapActivity target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackerReviewRouteMapActivity_ViewBinding(final PackerReviewRouteMapActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception thrown when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back_view, "field 'mBack'", ImageView.class);
    view2131296415 = view;
    // Debounced listener: repeated taps in quick succession are dropped, so a burst of taps leads
    // to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mStartLocation = Utils.findRequiredViewAsType(source, R.id.start_location, "field 'mStartLocation'", TextView.class);
    target.mEndLocation = Utils.findRequiredViewAsType(source, R.id.end_location, "field 'mEndLocation'", TextView.class);
    target.mSite = Utils.findRequiredViewAsType(source, R.id.site, "field 'mSite'", RelativeLayout.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", TextView.class);
    target.mSiteDetailView = Utils.findRequiredViewAsType(source, R.id.siteDetail_view, "field 'mSiteDetailView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackerReviewRouteMapActivity target = this.target;
    // A second unbind fails here instead of clearing fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMapView = null;
    target.mStartLocation = null;
    target.mEndLocation = null;
    target.mSite = null;
    target.mDistance = null;
    target.mSiteDetailView = null;

    // Removing the listener drops the anonymous class's reference to the old target.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
