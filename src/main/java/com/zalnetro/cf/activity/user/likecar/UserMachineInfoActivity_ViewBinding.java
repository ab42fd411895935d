/*
 * Attaches UserMachineInfoActivity's fields to the views of its layout and detaches them again in
 * unbind; the bound views cover machine details, status readings, a map with its container, and a
 * scroll view. The constructor fills each activity field by resource id. Five views get a
 * debounced click listener that calls the activity's onViewClicked with the clicked view. Those
 * five are stored in this object so unbind can clear the listeners after nulling the activity
 * fields. Binding has to happen after the layout is inflated, and unbind can succeed just once per
 * instance.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.MapContainer;
import com.zalnetro.cf.ui.WiperSwitch;
import com.amap.api.maps2d.MapView;

/**
 * Binds the views of UserMachineInfoActivity. Clicks on the trajectory, description, back, refresh and
 * electric fence views all reach the one onViewClicked, which has to tell them apart by view id.
 */
public class UserMachineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on it.
   */
  private UserMachineInfoActivity target;

  /**
   * Each of these fields holds one clickable view only so unbind can remove its listener; the back
   * and electric_fence_rl views are reachable only through them, because the activity keeps no
   * field for them.
   */
  private View view2131297878;

  private View view2131297397;

  private View view2131296411;

  private View view2131296794;

  private View view2131297895;

  /**
   * Searches the whole window from the decor view, which requires the activity's content view to
   * be set already.
   */
  @UiThread
  public UserMachineInfoActivity_ViewBinding(UserMachineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMachineInfoActivity_ViewBinding(final UserMachineInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws IllegalStateException naming the quoted
    // field, so renaming or retyping a view in the layout breaks binding at this point rather than
    // later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    // other is bound here as a plain field with no click handling.
    target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", RelativeLayout.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mMachineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", CircleImageView.class);
    target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
    target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
    target.mMachineNoteView = Utils.findRequiredViewAsType(source, R.id.machine_note_view, "field 'mMachineNoteView'", TextView.class);
    target.mMachineInfoLayout = Utils.findRequiredViewAsType(source, R.id.machine_info_layout, "field 'mMachineInfoLayout'", LinearLayout.class);
    target.mMachineStatusPicView = Utils.findRequiredViewAsType(source, R.id.machine_status_pic_view, "field 'mMachineStatusPicView'", ImageView.class);
    target.mMachineStatusView = Utils.findRequiredViewAsType(source, R.id.machine_status_view, "field 'mMachineStatusView'", TextView.class);
    target.mElectricFence = Utils.findRequiredViewAsType(source, R.id.electric_fence, "field 'mElectricFence'", TextView.class);
    target.mMachineTianmaView = Utils.findRequiredViewAsType(source, R.id.machine_tianma_view, "field 'mMachineTianmaView'", TextView.class);
    // Typed lookups also cast to the project's own view classes, so the layout element must be a
    // WiperSwitch or a subclass of it.
    target.mSuodingView = Utils.findRequiredViewAsType(source, R.id.suoding_view, "field 'mSuodingView'", WiperSwitch.class);
    target.mElegantView = Utils.findRequiredViewAsType(source, R.id.elegant_view, "field 'mElegantView'", TextView.class);
    target.mWaterTemperatureView = Utils.findRequiredViewAsType(source, R.id.water_temperature_view, "field 'mWaterTemperatureView'", TextView.class);
    target.mHeightView = Utils.findRequiredViewAsType(source, R.id.height_view, "field 'mHeightView'", TextView.class);
    target.mRotatingSpeedView = Utils.findRequiredViewAsType(source, R.id.rotating_speed_view, "field 'mRotatingSpeedView'", TextView.class);
    target.mMyMapView = Utils.findRequiredViewAsType(source, R.id.myMapView, "field 'mMyMapView'", MapView.class);
    // Found without a type first, so the single view can be both cast into the field and
    // registered for clicks.
    view = Utils.findRequiredView(source, R.id.read_trajectory_view, "field 'mReadTrajectoryView' and method 'onViewClicked'");
    target.mReadTrajectoryView = Utils.castView(view, R.id.read_trajectory_view, "field 'mReadTrajectoryView'", TextView.class);
    view2131297878 = view;
    // The listener ignores a click that lands while an earlier debounced click is pending, so a
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBuyTimeView = Utils.findRequiredViewAsType(source, R.id.buy_time_view, "field 'mBuyTimeView'", TextView.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    // Listener fields are assigned in the order the views are found here, which differs from their
    // declaration order; unbind handles each one independently, so the order has no effect.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mWeiShezhiView = Utils.findRequiredViewAsType(source, R.id.wei_shezhi_view, "field 'mWeiShezhiView'", TextView.class);
    target.mMachineAddress = Utils.findRequiredViewAsType(source, R.id.machine_address, "field 'mMachineAddress'", TextView.class);
    target.mTishiView = Utils.findRequiredViewAsType(source, R.id.tishi_view, "field 'mTishiView'", TextView.class);
    target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mMapContainer'", MapContainer.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    // This field keeps the id's name instead of the m-prefixed form, so the quoted name in any
    // error is machine_dec_view.
    view = Utils.findRequiredView(source, R.id.machine_dec_view, "field 'machine_dec_view' and method 'onViewClicked'");
    target.machine_dec_view = Utils.castView(view, R.id.machine_dec_view, "field 'machine_dec_view'", TextView.class);
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view and the electric_fence_rl view are bound for clicks only, with no activity
    // field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.electric_fence_rl, "method 'onViewClicked'");
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the target first, then every bound field, then removes the five listeners; afterwards
   * the activity's view fields are all null, so code that runs later must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserMachineInfoActivity target = this.target;
    // Calling unbind a second time throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPositionTv = null;
    target.mTitleShen = null;
    target.mOther = null;
    target.mRl = null;
    target.mMachineImgView = null;
    target.mMachineNameView = null;
    target.mMachineNoView = null;
    target.mMachineNoteView = null;
    target.mMachineInfoLayout = null;
    target.mMachineStatusPicView = null;
    target.mMachineStatusView = null;
    target.mElectricFence = null;
    target.mMachineTianmaView = null;
    target.mSuodingView = null;
    target.mElegantView = null;
    target.mWaterTemperatureView = null;
    target.mHeightView = null;
    target.mRotatingSpeedView = null;
    target.mMyMapView = null;
    target.mReadTrajectoryView = null;
    target.mBuyTimeView = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mWeiShezhiView = null;
    target.mMachineAddress = null;
    target.mTishiView = null;
    target.mMapContainer = null;
    target.mMyScrollView = null;
    target.machine_dec_view = null;

    // Each anonymous listener captured the activity, so clearing them stops the views from keeping
    // it reachable.
    view2131297878.setOnClickListener(null);
    view2131297878 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
  }
}
