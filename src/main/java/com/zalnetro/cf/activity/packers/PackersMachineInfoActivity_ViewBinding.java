/*
 * Binds the views of the machine-info screen to fields of PackersMachineInfoActivity and sends
 * clicks from three of them to its onViewClicked method. The constructor looks up each view by id
 * under a source view, casts it to the field's type and stores it on the activity. unbind reverses
 * this: it nulls those fields and detaches the click listeners. The binder keeps the activity and
 * the three clickable views as its own state so unbind can reach them. unbind can run only once
 * per binder, because it clears the target first and a second call finds it null and throws.
 */
package com.zalnetro.cf.activity.packers;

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
import com.amap.api.maps2d.MapView;

/**
 * Every lookup in the constructor is a required one, so ButterKnife throws if the layout lacks an
 * id or the view has a different type than the field.
 */
public class PackersMachineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
   * already released.
   */
  private PackersMachineInfoActivity target;

  /**
   * These fields keep the clickable views only so unbind can remove their listeners. The back view
   * has no field on the activity, so this binder holds the only reference to it.
   */
  private View machineDecView;

  private View backView;

  private View refreshView;

  @UiThread
  public PackersMachineInfoActivity_ViewBinding(PackersMachineInfoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The activity's content view must therefore be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackersMachineInfoActivity_ViewBinding(final PackersMachineInfoActivity target,
      View source) {
    this.target = target;

    // Each message string names the field, and ButterKnife uses it in the exception it throws when
    // that view cannot be found or cast.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", RelativeLayout.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mMachineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", CircleImageView.class);
    target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
    target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
    target.mMachineNoteView = Utils.findRequiredViewAsType(source, R.id.machine_note_view, "field 'mMachineNoteView'", TextView.class);
    target.mMachineInfoLayout = Utils.findRequiredViewAsType(source, R.id.machine_info_layout, "field 'mMachineInfoLayout'", LinearLayout.class);
    target.mMachineStatusPicView = Utils.findRequiredViewAsType(source, R.id.machine_status_pic_view, "field 'mMachineStatusPicView'", ImageView.class);
    target.mMachineStatusView = Utils.findRequiredViewAsType(source, R.id.machine_status_view, "field 'mMachineStatusView'", TextView.class);
    target.mMachineTianmaView = Utils.findRequiredViewAsType(source, R.id.machine_tianma_view, "field 'mMachineTianmaView'", TextView.class);
    target.mElegantView = Utils.findRequiredViewAsType(source, R.id.elegant_view, "field 'mElegantView'", TextView.class);
    target.mWaterTemperatureView = Utils.findRequiredViewAsType(source, R.id.water_temperature_view, "field 'mWaterTemperatureView'", TextView.class);
    target.mHeightView = Utils.findRequiredViewAsType(source, R.id.height_view, "field 'mHeightView'", TextView.class);
    target.mRotatingSpeedView = Utils.findRequiredViewAsType(source, R.id.rotating_speed_view, "field 'mRotatingSpeedView'", TextView.class);
    target.mMyMapView = Utils.findRequiredViewAsType(source, R.id.myMapView, "field 'mMyMapView'", MapView.class);
    target.mBuyTimeView = Utils.findRequiredViewAsType(source, R.id.buy_time_view, "field 'mBuyTimeView'", TextView.class);
    target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
    // The refresh view is fetched untyped first because it serves two purposes: it is stored as a
    // TextView field and it receives a click listener.
    View view = Utils.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onViewClicked'");
    target.mRefresh = Utils.castView(view, R.id.refresh, "field 'mRefresh'", TextView.class);
    refreshView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled. All three listeners call the same onViewClicked, so that method has to branch on
    // the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
    target.mMachineAddress = Utils.findRequiredViewAsType(source, R.id.machine_address, "field 'mMachineAddress'", TextView.class);
    target.mTishiView = Utils.findRequiredViewAsType(source, R.id.tishi_view, "field 'mTishiView'", TextView.class);
    target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mMapContainer'", MapContainer.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    // The view variable is reused for each clickable view. Each view is saved in its own binder
    // field before the variable is overwritten, so unbind can still detach it later.
    view = Utils.findRequiredView(source, R.id.machine_dec_view, "field 'machine_dec_view' and method 'onViewClicked'");
    target.machine_dec_view = Utils.castView(view, R.id.machine_dec_view, "field 'machine_dec_view'", TextView.class);
    machineDecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineStatus = Utils.findRequiredViewAsType(source, R.id.machine_status, "field 'mMachineStatus'", TextView.class);
    target.mBuyTimeLl = Utils.findRequiredViewAsType(source, R.id.buy_time_ll, "field 'mBuyTimeLl'", LinearLayout.class);
    // The back view is bound only for its click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    PackersMachineInfoActivity target = this.target;
    // Clearing twice is treated as a programming error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the activity's fields, so a repeated call fails at the check
    // above.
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
    target.mMachineTianmaView = null;
    target.mElegantView = null;
    target.mWaterTemperatureView = null;
    target.mHeightView = null;
    target.mRotatingSpeedView = null;
    target.mMyMapView = null;
    target.mBuyTimeView = null;
    target.mStatpic = null;
    target.mRefresh = null;
    target.mNoData = null;
    target.mMachineAddress = null;
    target.mTishiView = null;
    target.mMapContainer = null;
    target.mMyScrollView = null;
    target.machine_dec_view = null;
    target.mMachineStatus = null;
    target.mBuyTimeLl = null;

    // The listeners hold the activity through target, so detaching them releases the activity from
    // these views.
    machineDecView.setOnClickListener(null);
    machineDecView = null;
    backView.setOnClickListener(null);
    backView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
