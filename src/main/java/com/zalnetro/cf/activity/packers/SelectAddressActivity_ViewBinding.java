/*
 * Binds SelectAddressActivity's views, including an AMap MapView and a RecyclerView, to its
 * fields, wires four views to its onViewClicked, and undoes both in unbind. The constructor
 * resolves each id under the source view and casts it to the field type, so it fails at bind time
 * if a view is absent or of another type. The clickable views are also kept in this object's own
 * fields, because activity_address has no activity field yet its listener must still be detached.
 * Build this on the UI thread after the layout is inflated; unbind may run once.
 */
package com.zalnetro.cf.activity.packers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.amap.api.maps2d.MapView;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  private View view2131297657;

  private View view2131297809;

  private View view2131296947;

  private View view2131296308;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Searches the window's decor view, so all ids must be present in the content set before this
    // call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    // MapView comes from the AMap 2D map library. The binding only stores the reference and calls
    // none of its lifecycle methods.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvCenterLocation = Utils.findRequiredViewAsType(source, R.id.iv_center_location, "field 'mIvCenterLocation'", ImageView.class);
    // now_address is both stored in a field and given a click listener, so it is looked up once
    // and then cast separately.
    view = Utils.findRequiredView(source, R.id.now_address, "field 'mNowAddress' and method 'onViewClicked'");
    target.mNowAddress = Utils.castView(view, R.id.now_address, "field 'mNowAddress'", TextView.class);
    view2131297657 = view;
    // The listener is debounced, so rapid repeat taps reach onViewClicked once. Every listener
    // here forwards to that same method, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNowAddressDetail = Utils.findRequiredViewAsType(source, R.id.now_address_detail, "field 'mNowAddressDetail'", TextView.class);
    target.mAddressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'mAddressLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.precise_configuration_view, "field 'mPreciseConfigurationView' and method 'onViewClicked'");
    target.mPreciseConfigurationView = Utils.castView(view, R.id.precise_configuration_view, "field 'mPreciseConfigurationView'", Button.class);
    view2131297809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_transfer_configuration_view, "field 'mHandTransferConfigurationView' and method 'onViewClicked'");
    target.mHandTransferConfigurationView = Utils.castView(view, R.id.hand_transfer_configuration_view, "field 'mHandTransferConfigurationView'", Button.class);
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPeizhiButton = Utils.findRequiredViewAsType(source, R.id.peizhi_button, "field 'mPeizhiButton'", LinearLayout.class);
    // activity_address is looked up only for its click listener, since the activity has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.activity_address, "method 'onViewClicked'");
    view2131296308 = view;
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
    SelectAddressActivity target = this.target;
    // target doubles as the unbound marker: after the first unbind it is null, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mRecyclerView = null;
    target.mIvCenterLocation = null;
    target.mNowAddress = null;
    target.mNowAddressDetail = null;
    target.mAddressLl = null;
    target.mPreciseConfigurationView = null;
    target.mHandTransferConfigurationView = null;
    target.mPeizhiButton = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the activity. The view fields are nulled afterwards.
    view2131297657.setOnClickListener(null);
    view2131297657 = null;
    view2131297809.setOnClickListener(null);
    view2131297809 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
  }
}
