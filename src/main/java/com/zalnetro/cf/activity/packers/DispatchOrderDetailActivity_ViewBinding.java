/*
 * Binds the views of a dispatch order detail screen to fields of a DispatchOrderDetailActivity,
 * and wires ten of those views to forward clicks to the activity's onViewClicked method. The
 * constructor finds each view by resource id under a source view, casts it to the field's declared
 * type and stores it on the activity. Clickable views are also kept in private fields here, so
 * their listeners can be removed later. unbind reverses this: it clears the activity's fields and
 * detaches the listeners. It may run only once per binding, because it nulls the stored activity
 * first.
 */
package com.zalnetro.cf.activity.packers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
 * One instance ties one activity to one view tree; after unbind the instance is spent and cannot
 * be rebound.
 */
public class DispatchOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private DispatchOrderDetailActivity target;

  /**
   * Views that received a click listener, held here only so unbind can detach the listener; the
   * activity's own typed fields are cleared separately.
   */
  private View backViewRef;
  private View receiveViewRef;
  private View dialViewRef;
  private View unfoldViewRef;
  private View machinemapViewRef;
  private View allprocessViewRef;
  private View writeTimeDetailRef;
  private View submitLocationRef;
  private View dispatchDialViewRef;
  private View audioRlRef;

  /**
   * Binds against the whole window, so every id must be findable under the activity's decor view;
   * call it only after the content view has been set, or the lookups fail.
   */
  @UiThread
  public DispatchOrderDetailActivity_ViewBinding(DispatchOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed sequence: for each id it finds the view under source, casts it to the field
   * type and assigns it, and for clickable ids it also registers a listener. A missing id or a
   * type mismatch throws out of the constructor, leaving the fields before it already assigned and
   * their listeners attached.
   */
  @UiThread
  public DispatchOrderDetailActivity_ViewBinding(DispatchOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from the
    // description string, when back_view is absent, so a layout without it cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    // castView checks that the found view is an ImageButton and throws otherwise; one lookup feeds
    // both the field and the listener, so both refer to the same view.
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    backViewRef = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled in the same frame, so a quick double tap calls onViewClicked once; every
    // clickable view here shares that single handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor parameter captured by the listener, not the field, so it
        // still points at the activity after unbind clears this.target; that is why unbind must
        // detach the listeners.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast for views that need no listener.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receive_view, "field 'mReceiveView' and method 'onViewClicked'");
    target.mReceiveView = Utils.castView(view, R.id.receive_view, "field 'mReceiveView'", Button.class);
    receiveViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDispatchNumView = Utils.findRequiredViewAsType(source, R.id.dispatch_num_view, "field 'mDispatchNumView'", TextView.class);
    target.mRepairpersonNameView = Utils.findRequiredViewAsType(source, R.id.repairperson_name_view, "field 'mRepairpersonNameView'", TextView.class);
    target.mRepairpersonPhoneView = Utils.findRequiredViewAsType(source, R.id.repairperson_phone_view, "field 'mRepairpersonPhoneView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dial_view, "field 'mDialView' and method 'onViewClicked'");
    target.mDialView = Utils.castView(view, R.id.dial_view, "field 'mDialView'", ImageView.class);
    dialViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unfold_view, "field 'mUnfoldView' and method 'onViewClicked'");
    target.mUnfoldView = Utils.castView(view, R.id.unfold_view, "field 'mUnfoldView'", RelativeLayout.class);
    unfoldViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    machinemapViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", TextView.class);
    target.mDispatchProcessView = Utils.findRequiredViewAsType(source, R.id.dispatchProcess_view, "field 'mDispatchProcessView'", ListView.class);
    target.mDescriptionTitleView = Utils.findRequiredViewAsType(source, R.id.description_title_view, "field 'mDescriptionTitleView'", TextView.class);
    target.mDescriptionDetailView = Utils.findRequiredViewAsType(source, R.id.description_detail_view, "field 'mDescriptionDetailView'", RelativeLayout.class);
    target.mDispatchStatusView = Utils.findRequiredViewAsType(source, R.id.dispatch_status_view, "field 'mDispatchStatusView'", RelativeLayout.class);
    target.mUnfold = Utils.findRequiredViewAsType(source, R.id.unfold, "field 'mUnfold'", TextView.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.allprocess_view, "field 'mAllprocessView' and method 'onViewClicked'");
    target.mAllprocessView = Utils.castView(view, R.id.allprocess_view, "field 'mAllprocessView'", RelativeLayout.class);
    allprocessViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRepairpersonInformationView = Utils.findRequiredViewAsType(source, R.id.repairperson_information_view, "field 'mRepairpersonInformationView'", TextView.class);
    target.mPersonView = Utils.findRequiredViewAsType(source, R.id.person_view, "field 'mPersonView'", RelativeLayout.class);
    target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
    // The describereason element in the layout must be an EditText or a subclass of it, otherwise
    // the cast throws.
    target.mDescribereason = Utils.findRequiredViewAsType(source, R.id.describereason, "field 'mDescribereason'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", ImageView.class);
    target.repairtype = Utils.findRequiredViewAsType(source, R.id.repairtype, "field 'repairtype'", TextView.class);
    target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.write_time_detail, "field 'mWriteTimeDetail' and method 'onViewClicked'");
    target.mWriteTimeDetail = Utils.castView(view, R.id.write_time_detail, "field 'mWriteTimeDetail'", TextView.class);
    writeTimeDetailRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWriteTimeLl = Utils.findRequiredViewAsType(source, R.id.write_time_ll, "field 'mWriteTimeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_location, "field 'submit_location' and method 'onViewClicked'");
    target.submit_location = Utils.castView(view, R.id.submit_location, "field 'submit_location'", Button.class);
    submitLocationRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDispatchHeadView = Utils.findRequiredViewAsType(source, R.id.dispatch_head_view, "field 'mDispatchHeadView'", CircleImageView.class);
    target.mDispatchNameView = Utils.findRequiredViewAsType(source, R.id.dispatch_name_view, "field 'mDispatchNameView'", TextView.class);
    target.mDispatchTellView = Utils.findRequiredViewAsType(source, R.id.dispatch_tell_view, "field 'mDispatchTellView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dispatch_dial_view, "field 'mDispatchDialView' and method 'onViewClicked'");
    target.mDispatchDialView = Utils.castView(view, R.id.dispatch_dial_view, "field 'mDispatchDialView'", ImageView.class);
    dispatchDialViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mThreePackerView = Utils.findRequiredViewAsType(source, R.id.three_packer_view, "field 'mThreePackerView'", RelativeLayout.class);
    target.machine_tiaoma = Utils.findRequiredViewAsType(source, R.id.machine_tiaoma, "field 'machine_tiaoma'", TextView.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
    target.mAddPic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'mAddPic'", LinearLayout.class);
    target.mAddPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'mAddPicLayout'", LinearLayout.class);
    // The gridView id must resolve to a HorizontalScrollView or the cast fails.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", HorizontalScrollView.class);
    target.mAudioChangdu = Utils.findRequiredViewAsType(source, R.id.audio_changdu, "field 'mAudioChangdu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_rl, "field 'mAudioRl' and method 'onViewClicked'");
    target.mAudioRl = Utils.castView(view, R.id.audio_rl, "field 'mAudioRl'", RelativeLayout.class);
    audioRlRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAudioLl = Utils.findRequiredViewAsType(source, R.id.audio_ll, "field 'mAudioLl'", LinearLayout.class);
    // The JzvdStd video player view is bound like any other view, with no listener attached here.
    target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", JzvdStd.class);
    target.mVideoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'mVideoRl'", RelativeLayout.class);
    target.mVideoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'mVideoLl'", LinearLayout.class);
    // Last lookup; reaching the end means every required id was found with the expected type.
    target.mDescRl = Utils.findRequiredViewAsType(source, R.id.desc_rl, "field 'mDescRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the field-by-field reset.
    DispatchOrderDetailActivity target = this.target;
    // A second unbind finds the target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity stops holding these views; any
    // activity code reading them afterwards gets null.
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
    target.mHead = null;
    target.mDispatchProcessView = null;
    target.mDescriptionTitleView = null;
    target.mDescriptionDetailView = null;
    target.mDispatchStatusView = null;
    target.mUnfold = null;
    target.mMyScrollView = null;
    target.mAllprocessView = null;
    target.mRepairpersonInformationView = null;
    target.mPersonView = null;
    target.mTitleShen = null;
    target.mDescribereason = null;
    target.mMapView = null;
    target.repairtype = null;
    target.mMachineCodeView = null;
    target.mWriteTimeDetail = null;
    target.mWriteTimeLl = null;
    target.submit_location = null;
    target.mDispatchHeadView = null;
    target.mDispatchNameView = null;
    target.mDispatchTellView = null;
    target.mDispatchDialView = null;
    target.mThreePackerView = null;
    target.machine_tiaoma = null;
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
    target.mDescRl = null;

    // Removing each listener breaks the link from the view to the listener, and through its
    // captured target to the activity; each reference is then cleared so this binder holds no
    // views either.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    receiveViewRef.setOnClickListener(null);
    receiveViewRef = null;
    dialViewRef.setOnClickListener(null);
    dialViewRef = null;
    unfoldViewRef.setOnClickListener(null);
    unfoldViewRef = null;
    machinemapViewRef.setOnClickListener(null);
    machinemapViewRef = null;
    allprocessViewRef.setOnClickListener(null);
    allprocessViewRef = null;
    writeTimeDetailRef.setOnClickListener(null);
    writeTimeDetailRef = null;
    submitLocationRef.setOnClickListener(null);
    submitLocationRef = null;
    dispatchDialViewRef.setOnClickListener(null);
    dispatchDialViewRef = null;
    audioRlRef.setOnClickListener(null);
    audioRlRef = null;
  }
}
