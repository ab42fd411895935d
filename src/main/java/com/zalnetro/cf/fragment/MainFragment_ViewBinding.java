/*
 * Wires MainFragment's layout to its fields and click handlers. The constructor looks up each
 * listed view in the given root by resource id, stores typed references into the fragment's
 * fields, and attaches one click listener per clickable view that forwards to a single fragment
 * method. Views that carry a handler are also kept in this object's own fields, because unbind
 * needs them to detach the listeners. Construct it on the UI thread once the layout exists. Call
 * unbind once when the view goes away: it nulls the fragment's view fields and the listeners and
 * leaves the binding unusable.
 */
package com.zalnetro.cf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private MainFragment target;

  /**
   * This and each following View field keep a clickable view only so unbind can remove its
   * listener. They are read nowhere else in this class.
   */
  private View machineStateClickView;

  private View salerDistributorClickView;

  private View threepackersClickView;

  private View saleThreepackManmanagementClickView;

  private View threepackmanmanagementClickView;

  private View threepackersMangeClickView;

  private View threepackersLocationMangeClickView;

  private View serviceStationThreepackManmanagementClickView;

  private View saleLocationManmanagementClickView;

  private View fayundanClickView;

  private View threepackerRepairClickView;

  private View serviceStationRepairClickView;

  private View distorRepairClickView;

  private View dispatchOrderClickView;

  private View serviceStationOrderClickView;

  private View distributorScanClickView;

  /**
   * Runs every lookup eagerly, so a layout that lacks any of these ids fails here rather than at
   * first use. The quoted description strings name the field or method and appear in that
   * failure's message.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view is looked up once, then cast into its field and
    // given a listener.
    View view;
    target.distributor_layout = Utils.findRequiredViewAsType(source, R.id.distributor_layout, "field 'distributor_layout'", LinearLayout.class);
    target.saler_layout = Utils.findRequiredViewAsType(source, R.id.saler_layout, "field 'saler_layout'", LinearLayout.class);
    target.threepackers_layout = Utils.findRequiredViewAsType(source, R.id.threepackers_layout, "field 'threepackers_layout'", LinearLayout.class);
    target.service_station_layout = Utils.findRequiredViewAsType(source, R.id.service_station_layout, "field 'service_station_layout'", LinearLayout.class);
    // One lookup serves both the machine_state field and its click handler, so this id must
    // resolve to a single view in the layout.
    view = Utils.findRequiredView(source, R.id.machine_state, "field 'machine_state' and method 'toMachineStateActivity'");
    // castView checks the found view against TextView, so changing that element's type in the
    // layout breaks binding at this point.
    target.machine_state = Utils.castView(view, R.id.machine_state, "field 'machine_state'", TextView.class);
    machineStateClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps before calling doClick. doClick
    // forwards to the fragment and ignores the clicked view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMachineStateActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.saler_distributor_view, "field 'saler_distributor_view' and method 'toMyDistributorActivity'");
    target.saler_distributor_view = Utils.castView(view, R.id.saler_distributor_view, "field 'saler_distributor_view'", TextView.class);
    salerDistributorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyDistributorActivity();
      }
    });
    // The banner field is bound to the id mybanner, so the field name and the id differ here.
    // Renaming either side requires updating this lookup.
    target.banner = Utils.findRequiredViewAsType(source, R.id.mybanner, "field 'banner'", Banner.class);
    // A tap on threepackers_view goes to toDispatchOrderListActivity, which is not a method named
    // after the view.
    view = Utils.findRequiredView(source, R.id.threepackers_view, "field 'threepackersView' and method 'toDispatchOrderListActivity'");
    target.threepackersView = Utils.castView(view, R.id.threepackers_view, "field 'threepackersView'", TextView.class);
    threepackersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDispatchOrderListActivity();
      }
    });
    // These three TextViews are bound for display only and get no click handler.
    target.mMissorderView = Utils.findRequiredViewAsType(source, R.id.missorder_view, "field 'mMissorderView'", TextView.class);
    target.mDismissorderView = Utils.findRequiredViewAsType(source, R.id.dismissorder_view, "field 'mDismissorderView'", TextView.class);
    target.mServiceStationMissorderView = Utils.findRequiredViewAsType(source, R.id.service_station_missorder_view, "field 'mServiceStationMissorderView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sale_threepack_manmanagement_view, "field 'mSaleThreepackManmanagementView' and method 'saleThreepackManmanagement'");
    target.mSaleThreepackManmanagementView = Utils.castView(view, R.id.sale_threepack_manmanagement_view, "field 'mSaleThreepackManmanagementView'", TextView.class);
    saleThreepackManmanagementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saleThreepackManmanagement();
      }
    });
    view = Utils.findRequiredView(source, R.id.threepackmanmanagement_view, "field 'mThreepackmanmanagementView' and method 'threepackmanmanagementView'");
    target.mThreepackmanmanagementView = Utils.castView(view, R.id.threepackmanmanagement_view, "field 'mThreepackmanmanagementView'", TextView.class);
    threepackmanmanagementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threepackmanmanagementView();
      }
    });
    // Unlike the TextViews above, this view and the location view below are cast to
    // RelativeLayout. The fragment fields must therefore accept that type.
    view = Utils.findRequiredView(source, R.id.threepackers_mange_view, "field 'mThreepackersMangeView' and method 'stationManageMent'");
    target.mThreepackersMangeView = Utils.castView(view, R.id.threepackers_mange_view, "field 'mThreepackersMangeView'", RelativeLayout.class);
    threepackersMangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stationManageMent();
      }
    });
    // mView1 to mView3 are plain Views with no type check, so any element type in the layout is
    // accepted.
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mView3 = Utils.findRequiredView(source, R.id.view3, "field 'mView3'");
    view = Utils.findRequiredView(source, R.id.threepackers_location_mange_view, "field 'mThreepackersLocationMangeView' and method 'threePackerWareManageMent'");
    target.mThreepackersLocationMangeView = Utils.castView(view, R.id.threepackers_location_mange_view, "field 'mThreepackersLocationMangeView'", RelativeLayout.class);
    threepackersLocationMangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threePackerWareManageMent();
      }
    });
    // From here on, views are bound only for their click handler and the fragment gets no field
    // for them. This binding's own fields are the only references it keeps for unbind.
    view = Utils.findRequiredView(source, R.id.service_station_threepackmanmanagement_view, "method 'serviceStationThreepackManmanagement'");
    serviceStationThreepackManmanagementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceStationThreepackManmanagement();
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_location_manmanagement_view, "method 'saleManWareManageMent'");
    saleLocationManmanagementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saleManWareManageMent();
      }
    });
    view = Utils.findRequiredView(source, R.id.fayundan_view, "method 'FaYunDanManageMent'");
    fayundanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.FaYunDanManageMent();
      }
    });
    view = Utils.findRequiredView(source, R.id.threepackerRepair_view, "method 'toThreePackerRepairActivity'");
    threepackerRepairClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toThreePackerRepairActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_station_repair_view, "method 'toServiceLocationRepairActivity'");
    serviceStationRepairClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toServiceLocationRepairActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.distor_repair_view, "method 'toDistorbuRepairActivity'");
    distorRepairClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDistorbuRepairActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.dispatch_order, "method 'toDisDispatchOrderListActivity'");
    dispatchOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDisDispatchOrderListActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_station_order, "method 'toSerViceDisDispatchOrderListActivity'");
    serviceStationOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSerViceDisDispatchOrderListActivity();
      }
    });
    // distributor_scan_view forwards to toMachineManagement. Like the others in this group, its
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.distributor_scan_view, "method 'toMachineManagement'");
    distributorScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMachineManagement();
      }
    });
  }

  /**
   * Releases references in a fixed order: first the guard, then the fragment fields, then the
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of dereferencing
    // the click-view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding no longer points at the fragment; the local
    // copy is still used below.
    this.target = null;

    // Nulls every fragment field written in the constructor, so the fragment holds no views after
    // its view is torn down. Views bound only for handlers have no fragment field to reset.
    target.distributor_layout = null;
    target.saler_layout = null;
    target.threepackers_layout = null;
    target.service_station_layout = null;
    target.machine_state = null;
    target.saler_distributor_view = null;
    target.banner = null;
    target.threepackersView = null;
    target.mMissorderView = null;
    target.mDismissorderView = null;
    target.mServiceStationMissorderView = null;
    target.mSaleThreepackManmanagementView = null;
    target.mThreepackmanmanagementView = null;
    target.mThreepackersMangeView = null;
    target.mView2 = null;
    target.mView1 = null;
    target.mView3 = null;
    target.mThreepackersLocationMangeView = null;

    // Removing each listener drops the anonymous class that captures the fragment, so the view
    // tree no longer reaches it. The field is then nulled too.
    machineStateClickView.setOnClickListener(null);
    machineStateClickView = null;
    salerDistributorClickView.setOnClickListener(null);
    salerDistributorClickView = null;
    threepackersClickView.setOnClickListener(null);
    threepackersClickView = null;
    saleThreepackManmanagementClickView.setOnClickListener(null);
    saleThreepackManmanagementClickView = null;
    threepackmanmanagementClickView.setOnClickListener(null);
    threepackmanmanagementClickView = null;
    threepackersMangeClickView.setOnClickListener(null);
    threepackersMangeClickView = null;
    threepackersLocationMangeClickView.setOnClickListener(null);
    threepackersLocationMangeClickView = null;
    serviceStationThreepackManmanagementClickView.setOnClickListener(null);
    serviceStationThreepackManmanagementClickView = null;
    saleLocationManmanagementClickView.setOnClickListener(null);
    saleLocationManmanagementClickView = null;
    fayundanClickView.setOnClickListener(null);
    fayundanClickView = null;
    threepackerRepairClickView.setOnClickListener(null);
    threepackerRepairClickView = null;
    serviceStationRepairClickView.setOnClickListener(null);
    serviceStationRepairClickView = null;
    distorRepairClickView.setOnClickListener(null);
    distorRepairClickView = null;
    dispatchOrderClickView.setOnClickListener(null);
    dispatchOrderClickView = null;
    serviceStationOrderClickView.setOnClickListener(null);
    serviceStationOrderClickView = null;
    distributorScanClickView.setOnClickListener(null);
    distributorScanClickView = null;
  }
}
