/*
 * Binds an IntelligenceSelectActivity's views to its fields and sends clicks on four of them to
 * its onViewClicked method. The constructor finds each view by id under a root view, casts it to
 * the field's declared type and assigns it. unbind undoes this by clearing the activity's fields
 * and detaching the listeners. The four clickable views are also kept in this object's own fields,
 * so unbind can still reach them after the activity's fields are nulled. Binding needs the layout
 * to be in place first, and unbind may run only once.
 */
package com.zalnetro.cf.activity.saler;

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
import com.amap.api.maps2d.MapView;

public class IntelligenceSelectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings are already cleared, which
   * unbind checks.
   */
  private IntelligenceSelectActivity target;

  /**
   * These four references exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View searchCliView;
  private View searchAddressView;
  private View activityAddressView;
  private View intelDetailView;

  @UiThread
  public IntelligenceSelectActivity_ViewBinding(IntelligenceSelectActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligenceSelectActivity_ViewBinding(final IntelligenceSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and handler in that error.
    view = Utils.findRequiredView(source, R.id.search_cli, "field 'mSearchCli' and method 'onViewClicked'");
    target.mSearchCli = Utils.castView(view, R.id.search_cli, "field 'mSearchCli'", RelativeLayout.class);
    searchCliView = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset runs on the main
    // thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_address, "field 'mSearchAddress' and method 'onViewClicked'");
    target.mSearchAddress = Utils.castView(view, R.id.search_address, "field 'mSearchAddress'", TextView.class);
    searchAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the combined find-and-cast call, since nothing else needs
    // the raw View.
    target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'mSearchLl'", LinearLayout.class);
    target.mIvCenterLocation = Utils.findRequiredViewAsType(source, R.id.iv_center_location, "field 'mIvCenterLocation'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mIntelHead = Utils.findRequiredViewAsType(source, R.id.intel_head, "field 'mIntelHead'", ImageView.class);
    target.mNowAddress = Utils.findRequiredViewAsType(source, R.id.now_address, "field 'mNowAddress'", TextView.class);
    target.mScopeOfBusiness = Utils.findRequiredViewAsType(source, R.id.scope_of_business, "field 'mScopeOfBusiness'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_address, "field 'mActivityAddress' and method 'onViewClicked'");
    target.mActivityAddress = Utils.castView(view, R.id.activity_address, "field 'mActivityAddress'", TextView.class);
    activityAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intel_detail, "field 'mIntelDetail' and method 'onViewClicked'");
    target.mIntelDetail = Utils.castView(view, R.id.intel_detail, "field 'mIntelDetail'", LinearLayout.class);
    intelDetailView = view;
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
    IntelligenceSelectActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the object already reads as unbound while they run.
    this.target = null;

    target.mSearchCli = null;
    target.mSearchAddress = null;
    target.mSearchLl = null;
    target.mIvCenterLocation = null;
    target.mMapView = null;
    target.mIntelHead = null;
    target.mNowAddress = null;
    target.mScopeOfBusiness = null;
    target.mRemark = null;
    target.mActivityAddress = null;
    target.mIntelDetail = null;

    // Detaching the listeners drops the anonymous listeners' hold on target, and with it the
    // activity.
    searchCliView.setOnClickListener(null);
    searchCliView = null;
    searchAddressView.setOnClickListener(null);
    searchAddressView = null;
    activityAddressView.setOnClickListener(null);
    activityAddressView = null;
    intelDetailView.setOnClickListener(null);
    intelDetailView = null;
  }
}
