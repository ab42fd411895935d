/*
 * Looks up the child views of a layout root by id, stores each one in a field of the dispatch
 * detail activity, and attaches click listeners that all forward to that activity's onViewClicked.
 * The constructors do all lookups and listener wiring at once, on the UI thread, after the layout
 * exists. unbind reverses that work: it clears the activity's view fields, detaches the listeners,
 * and drops the references kept here. The target and the seven clickable views are the only state,
 * and unbind may run once per instance.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;

/**
 * Holds the activity it binds to and every view that received a click listener, so unbind can undo
 * the wiring without searching the hierarchy again.
 */
public class DistributorDispatchSinDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and a second unbind call sees
   * that null and throws.
   */
  private DistributorDispatchSinDetailActivity target;

  /**
   * This field and the six View fields below are kept only so unbind can remove the listener set
   * on each view; nothing else here reads them.
   */
  private View backView;

  private View receiveView;

  private View dialView;

  private View unfoldView;

  private View machinemapView;

  private View audioRlView;

  private View dispatchDialView;

  /**
   * Uses the activity window's decor view as the lookup root, so the activity's content view must
   * already be set, or the required lookups in the other constructor find no views.
   */
  @UiThread
  public DistributorDispatchSinDetailActivity_ViewBinding(
      DistributorDispatchSinDetailActivity target) {
    // Delegates to the two-argument constructor, so both entry points bind exactly the same set of
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any root whose subtree holds every id used below; each lookup is
   * required, so a layout that lacks one of them makes construction fail instead of leaving a null
   * field.
   */
  @UiThread
  public DistributorDispatchSinDetailActivity_ViewBinding(
      final DistributorDispatchSinDetailActivity target, View source) {
    // Stored before any lookup, because unbind relies on this reference to reach the fields it
    // clears.
    this.target = target;

    View view;
    // When an id needs both a field and a click handler, it is first fetched as a plain View, so
    // the same reference can be kept for listener removal; the description string names the field
    // and method, so a failed lookup says which binding broke.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    // The cast checks that the found view is an ImageButton; a layout that uses another widget
    // type under this id fails here.
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    backView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // back or any other bound view triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each listener passes the clicked view through unchanged, so onViewClicked must tell the
        // seven sources apart by the view it receives, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    // Fields without a click handler use the combined lookup-and-cast call, since no separate View
    // reference is needed for later cleanup.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receive_view, "field 'mReceiveView' and method 'onViewClicked'");
    target.mReceiveView = Utils.castView(view, R.id.receive_view, "field 'mReceiveView'", Button.class);
    receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mDispatchNumView = Utils.findRequiredViewAsType(source, R.id.dispatch_num_view, "field 'mDispatchNumView'", TextView.class);
    target.mRepairpersonNameView = Utils.findRequiredViewAsType(source, R.id.repairperson_name_view, "field 'mRepairpersonNameView'", TextView.class);
    target.mRepairpersonPhoneView = Utils.findRequiredViewAsType(source, R.id.repairperson_phone_view, "field 'mRepairpersonPhoneView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dial_view, "field 'mDialView' and method 'onViewClicked'");
    target.mDialView = Utils.castView(view, R.id.dial_view, "field 'mDialView'", ImageView.class);
    dialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.unfold_view, "field 'mUnfoldView' and method 'onViewClicked'");
    target.mUnfoldView = Utils.castView(view, R.id.unfold_view, "field 'mUnfoldView'", RelativeLayout.class);
    unfoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mMachineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", CircleImageView.class);
    target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
    target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
    target.mMachineInfoLayout = Utils.findRequiredViewAsType(source, R.id.machine_info_layout, "field 'mMachineInfoLayout'", LinearLayout.class);
    target.mBuytimeView = Utils.findRequiredViewAsType(source, R.id.buytime_view, "field 'mBuytimeView'", TextView.class);
    target.mMachineLocationView = Utils.findRequiredViewAsType(source, R.id.machine_location_view, "field 'mMachineLocationView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machinemap_view, "field 'mMachinemapView' and method 'onViewClicked'");
    target.mMachinemapView = Utils.castView(view, R.id.machinemap_view, "field 'mMachinemapView'", RelativeLayout.class);
    machinemapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mDescriptionTitleView = Utils.findRequiredViewAsType(source, R.id.description_title_view, "field 'mDescriptionTitleView'", TextView.class);
    target.mUnfold = Utils.findRequiredViewAsType(source, R.id.unfold, "field 'mUnfold'", TextView.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    target.mRepairpersonInformationView = Utils.findRequiredViewAsType(source, R.id.repairperson_information_view, "field 'mRepairpersonInformationView'", TextView.class);
    target.mPersonView = Utils.findRequiredViewAsType(source, R.id.person_view, "field 'mPersonView'", RelativeLayout.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    target.mDescribereason = Utils.findRequiredViewAsType(source, R.id.describereason, "field 'mDescribereason'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", ImageView.class);
    // This id is bound as a plain View with no cast, so any widget type in the layout is accepted
    // for it.
    target.mV9 = Utils.findRequiredView(source, R.id.v9, "field 'mV9'");
    target.mThreePackerView = Utils.findRequiredViewAsType(source, R.id.three_packer_view, "field 'mThreePackerView'", RelativeLayout.class);
    target.mDispatchHeadView = Utils.findRequiredViewAsType(source, R.id.dispatch_head_view, "field 'mDispatchHeadView'", CircleImageView.class);
    target.mDispatchNameView = Utils.findRequiredViewAsType(source, R.id.dispatch_name_view, "field 'mDispatchNameView'", TextView.class);
    target.mDispatchTellView = Utils.findRequiredViewAsType(source, R.id.dispatch_tell_view, "field 'mDispatchTellView'", TextView.class);
    target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
    target.mRepairtype = Utils.findRequiredViewAsType(source, R.id.repairtype, "field 'mRepairtype'", TextView.class);
    target.mWriteTimeDetail = Utils.findRequiredViewAsType(source, R.id.write_time_detail, "field 'mWriteTimeDetail'", TextView.class);
    target.mWriteTimeLl = Utils.findRequiredViewAsType(source, R.id.write_time_ll, "field 'mWriteTimeLl'", LinearLayout.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
    target.mAddPic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'mAddPic'", LinearLayout.class);
    target.mAddPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'mAddPicLayout'", LinearLayout.class);
    // The layout element under this id must be a HorizontalScrollView even though the field name
    // suggests a grid; the cast enforces the widget type, not the name.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", HorizontalScrollView.class);
    target.mAudioChangdu = Utils.findRequiredViewAsType(source, R.id.audio_changdu, "field 'mAudioChangdu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_rl, "field 'mAudioRl' and method 'onViewClicked'");
    target.mAudioRl = Utils.castView(view, R.id.audio_rl, "field 'mAudioRl'", RelativeLayout.class);
    audioRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mAudioLl = Utils.findRequiredViewAsType(source, R.id.audio_ll, "field 'mAudioLl'", LinearLayout.class);
    // Binds the video player widget like any other field; it is not among the clicked views, so
    // any interaction with it is left to its own handling.
    target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", JzvdStd.class);
    target.mVideoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'mVideoRl'", RelativeLayout.class);
    target.mVideoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'mVideoLl'", LinearLayout.class);
    target.mSelectAgriculturalMachineryUseView = Utils.findRequiredViewAsType(source, R.id.select_agricultural_machinery_use_view, "field 'mSelectAgriculturalMachineryUseView'", TextView.class);
    target.mSelectMatchingTypeView = Utils.findRequiredViewAsType(source, R.id.select_matching_type_view, "field 'mSelectMatchingTypeView'", TextView.class);
    target.mSelectSupportingBrandTxtView = Utils.findRequiredViewAsType(source, R.id.select_supporting_brand_txt_view, "field 'mSelectSupportingBrandTxtView'", TextView.class);
    target.mSelectSupportingBrandrlView = Utils.findRequiredViewAsType(source, R.id.select_supporting_brandrl_view, "field 'mSelectSupportingBrandrlView'", LinearLayout.class);
    target.sale_matching_type_view = Utils.findRequiredViewAsType(source, R.id.sale_matching_type_view, "field 'sale_matching_type_view'", TextView.class);
    // This id gets a click listener but no field on the activity, so the local reference below is
    // the only handle on it and unbind has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.dispatch_dial_view, "method 'onViewClicked'");
    dispatchDialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then detaches the listeners; after it returns,
   * neither the activity nor this object holds any bound view.
   */
  @Override
  @CallSuper
  public void unbind() {
    DistributorDispatchSinDetailActivity target = this.target;
    // A second call, for example from a repeated teardown, finds target already null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so a repeated call is rejected even if clearing the
    // fields below were interrupted.
    this.target = null;

    // Nulling each field lets the activity outlive its views without keeping the old hierarchy
    // reachable through these references.
    target.mBackView = null;
    target.mTitleView = null;
    target.mReceiveView = null;
    target.mDispatchNumView = null;
    target.mRepairpersonNameView = null;
    target.mRepairpersonPhoneView = null;
    target.mDialView = null;
    target.mUnfoldView = null;
    target.mMachineImgView = null;
    target.mMachineNameView = null;
    target.mMachineNoView = null;
    target.mMachineInfoLayout = null;
    target.mBuytimeView = null;
    target.mMachineLocationView = null;
    target.mMachinemapView = null;
    target.mDescriptionTitleView = null;
    target.mUnfold = null;
    target.mMyScrollView = null;
    target.mRepairpersonInformationView = null;
    target.mPersonView = null;
    target.mTitleShen = null;
    target.mDescribereason = null;
    target.mMapView = null;
    target.mV9 = null;
    target.mThreePackerView = null;
    target.mDispatchHeadView = null;
    target.mDispatchNameView = null;
    target.mDispatchTellView = null;
    target.mMachineCodeView = null;
    target.mRepairtype = null;
    target.mWriteTimeDetail = null;
    target.mWriteTimeLl = null;
    target.mPicIv = null;
    target.mAddPic = null;
    target.mAddPicLayout = null;
    target.mGridView = null;
    target.mAudioChangdu = null;
    target.mAudioRl = null;
    target.mAudioLl = null;
    target.mVideoplayer = null;
    target.mVideoRl = null;
    target.mVideoLl = null;
    target.mSelectAgriculturalMachineryUseView = null;
    target.mSelectMatchingTypeView = null;
    target.mSelectSupportingBrandTxtView = null;
    target.mSelectSupportingBrandrlView = null;
    target.sale_matching_type_view = null;

    // Each listener is an anonymous class that captures the final target, so removing it from the
    // view stops the view from keeping the activity reachable; the field is then nulled so this
    // object drops the view too.
    backView.setOnClickListener(null);
    backView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;
    dialView.setOnClickListener(null);
    dialView = null;
    unfoldView.setOnClickListener(null);
    unfoldView = null;
    machinemapView.setOnClickListener(null);
    machinemapView = null;
    audioRlView.setOnClickListener(null);
    audioRlView = null;
    // This view has no activity field, so detaching its listener here is the only cleanup it gets.
    dispatchDialView.setOnClickListener(null);
    dispatchDialView = null;
  }
}
