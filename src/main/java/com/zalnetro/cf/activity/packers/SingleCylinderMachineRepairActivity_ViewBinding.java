/*
 * Connects a SingleCylinderMachineRepairActivity to its inflated layout. The constructor finds
 * each required view by id under a root view, casts it to the widget type of the matching activity
 * field, and stores it in that field. Clickable views also get a debounced listener that forwards
 * every click to the activity's single onViewClicked(View) handler. Each clickable view is also
 * kept in a view2131… field, so unbind() can detach its listener later. unbind() clears the
 * activity fields and those references; it may run only once per binding, and a second call throws
 * IllegalStateException.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.manager.AudioRecordButton;

/**
 * Implementing Unbinder gives whoever holds this object one method, unbind(), that undoes
 * everything the constructor set on the activity and its views.
 */
public class SingleCylinderMachineRepairActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set at the start of the constructor and nulled by unbind(),
   * and that null is how unbind() detects a repeated call.
   */
  private SingleCylinderMachineRepairActivity target;

  /**
   * Each of the 24 view2131… fields holds exactly one view that received a click listener in the
   * constructor. The field is read only by unbind(), which detaches that listener and then nulls
   * the field.
   */
  private View view2131296412;

  private View view2131296408;

  private View view2131298288;

  private View view2131297936;

  private View view2131298768;

  private View view2131298361;

  private View view2131298147;

  private View view2131298751;

  private View view2131298119;

  private View view2131298150;

  private View view2131298142;

  private View view2131298134;

  private View view2131296676;

  private View view2131298132;

  private View view2131298145;

  private View view2131296399;

  private View view2131296796;

  private View view2131298808;

  private View view2131298806;

  private View view2131296329;

  private View view2131298116;

  private View view2131297506;

  private View view2131298043;

  private View view2131296397;

  @UiThread
  public SingleCylinderMachineRepairActivity_ViewBinding(SingleCylinderMachineRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleCylinderMachineRepairActivity_ViewBinding(final SingleCylinderMachineRepairActivity target,
      View source) {
    // Stored before any lookup, so the listener classes below and unbind() both work through this
    // reference.
    this.target = target;

    // Reused scratch variable for views that need both a field and a listener. The raw View is
    // needed to register the listener and to keep for unbind(), so these views use
    // findRequiredView plus castView instead of the combined call.
    View view;
    // The description string names both the field and the handler, so an error from a failed
    // lookup or cast points at both. Each clickable view follows the same four steps: lookup, cast
    // into the field, remember in a view2131… field, attach a listener.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'mBackRl' and method 'onViewClicked'");
    target.mBackRl = Utils.castView(view, R.id.back_rl, "field 'mBackRl'", RelativeLayout.class);
    view2131296412 = view;
    // This base class lets one click through, then ignores further clicks until it re-enables on a
    // later main-thread pass. A fast double tap, even across two different bound views, therefore
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same handler with the clicked view as p0.
        // The activity must tell the sources apart, for example by the view's id, when it adds or
        // changes a branch.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // only need to be stored in a field and take no listener.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", TextView.class);
    target.mAuditnotpassDetailView = Utils.findRequiredViewAsType(source, R.id.auditnotpass_detail_view, "field 'mAuditnotpassDetailView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auditnotpass_error_view, "field 'mAuditnotpassErrorView' and method 'onViewClicked'");
    target.mAuditnotpassErrorView = Utils.castView(view, R.id.auditnotpass_error_view, "field 'mAuditnotpassErrorView'", RelativeLayout.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAuditnotpass = Utils.findRequiredViewAsType(source, R.id.auditnotpass, "field 'mAuditnotpass'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    // The submit control is bound as a Button. Changing its widget class in the layout to
    // something that is not a Button would make this cast fail at bind time.
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    view2131298288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRepairTitle = Utils.findRequiredViewAsType(source, R.id.repair_title, "field 'mRepairTitle'", TextView.class);
    target.mRepairtype = Utils.findRequiredViewAsType(source, R.id.repairtype, "field 'mRepairtype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repairtype_title_view, "field 'mRepairtypeTitleView' and method 'onViewClicked'");
    target.mRepairtypeTitleView = Utils.castView(view, R.id.repairtype_title_view, "field 'mRepairtypeTitleView'", RelativeLayout.class);
    view2131297936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineCodeTitleView = Utils.findRequiredViewAsType(source, R.id.machine_code_title_view, "field 'mMachineCodeTitleView'", TextView.class);
    // The cast succeeds only if the inflated view is a ContainsEmojiEditText or a subclass. A
    // plain EditText in the layout would not satisfy it, unlike the user_tell field bound as
    // EditText below.
    target.mMachineCode = Utils.findRequiredViewAsType(source, R.id.machine_code, "field 'mMachineCode'", ContainsEmojiEditText.class);
    target.mMachineFacto = Utils.findRequiredViewAsType(source, R.id.machine_facto, "field 'mMachineFacto'", RelativeLayout.class);
    target.mUserTellTitleView = Utils.findRequiredViewAsType(source, R.id.user_tell_title_view, "field 'mUserTellTitleView'", TextView.class);
    target.mUserTell = Utils.findRequiredViewAsType(source, R.id.user_tell, "field 'mUserTell'", EditText.class);
    target.mUserNameTitleView = Utils.findRequiredViewAsType(source, R.id.user_name_title_view, "field 'mUserNameTitleView'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", ContainsEmojiEditText.class);
    target.mDistanceTitleView = Utils.findRequiredViewAsType(source, R.id.distance_title_view, "field 'mDistanceTitleView'", TextView.class);
    target.mDistanceView = Utils.findRequiredViewAsType(source, R.id.distance_view, "field 'mDistanceView'", EditText.class);
    target.mDistanceLlView = Utils.findRequiredViewAsType(source, R.id.distance_ll_view, "field 'mDistanceLlView'", RelativeLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_time, "field 'mUserTime' and method 'onViewClicked'");
    // The field is a TextView, yet it still takes a click listener; any View can be clickable.
    // Clicks on it go to the same onViewClicked entry point as the container views.
    target.mUserTime = Utils.castView(view, R.id.user_time, "field 'mUserTime'", TextView.class);
    view2131298768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'mTimeView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.time_delet, "field 'mTimeDelet' and method 'onViewClicked'");
    target.mTimeDelet = Utils.castView(view, R.id.time_delet, "field 'mTimeDelet'", RelativeLayout.class);
    view2131298361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // select_time is a RelativeLayout container. A tap anywhere inside it that no child consumes
    // reaches this listener.
    view = Utils.findRequiredView(source, R.id.select_time, "field 'mSelectTime' and method 'onViewClicked'");
    target.mSelectTime = Utils.castView(view, R.id.select_time, "field 'mSelectTime'", RelativeLayout.class);
    view2131298147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'mDizhi'", TextView.class);
    target.mUserArea = Utils.findRequiredViewAsType(source, R.id.user_area, "field 'mUserArea'", TextView.class);
    target.mUserDizhiView = Utils.findRequiredViewAsType(source, R.id.user_dizhi_view, "field 'mUserDizhiView'", ImageView.class);
    target.mSelectArea = Utils.findRequiredViewAsType(source, R.id.select_area, "field 'mSelectArea'", RelativeLayout.class);
    target.mDizhiDetail = Utils.findRequiredViewAsType(source, R.id.dizhi_detail, "field 'mDizhiDetail'", TextView.class);
    // user_area_detail and select_area_detail, below, both route to onViewClicked. The handler
    // receives whichever of the two was tapped, so both ids need handling if both are clickable.
    view = Utils.findRequiredView(source, R.id.user_area_detail, "field 'mUserAreaDetail' and method 'onViewClicked'");
    target.mUserAreaDetail = Utils.castView(view, R.id.user_area_detail, "field 'mUserAreaDetail'", TextView.class);
    view2131298751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_area_detail, "field 'mSelectAreaDetail' and method 'onViewClicked'");
    target.mSelectAreaDetail = Utils.castView(view, R.id.select_area_detail, "field 'mSelectAreaDetail'", RelativeLayout.class);
    view2131298119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectTypetxtView = Utils.findRequiredViewAsType(source, R.id.select_typetxt_view, "field 'mSelectTypetxtView'", TextView.class);
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'mTypeView'", ImageView.class);
    // Each of the type, series and model rows follows one shape: a text view and an image view
    // bound only as fields, then a clickable container bound with a listener.
    view = Utils.findRequiredView(source, R.id.select_typell_view, "field 'mSelectTypellView' and method 'onViewClicked'");
    target.mSelectTypellView = Utils.castView(view, R.id.select_typell_view, "field 'mSelectTypellView'", RelativeLayout.class);
    view2131298150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectSeriestxtView = Utils.findRequiredViewAsType(source, R.id.select_seriestxt_view, "field 'mSelectSeriestxtView'", TextView.class);
    target.mSeriesView = Utils.findRequiredViewAsType(source, R.id.series_view, "field 'mSeriesView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_seriesll_view, "field 'mSelectSeriesllView' and method 'onViewClicked'");
    target.mSelectSeriesllView = Utils.castView(view, R.id.select_seriesll_view, "field 'mSelectSeriesllView'", RelativeLayout.class);
    view2131298142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectModeltxtView = Utils.findRequiredViewAsType(source, R.id.select_modeltxt_view, "field 'mSelectModeltxtView'", TextView.class);
    target.mModelView = Utils.findRequiredViewAsType(source, R.id.model_view, "field 'mModelView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_modelll_view, "field 'mSelectModelllView' and method 'onViewClicked'");
    target.mSelectModelllView = Utils.castView(view, R.id.select_modelll_view, "field 'mSelectModelllView'", RelativeLayout.class);
    view2131298134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDescribereasonTitleView = Utils.findRequiredViewAsType(source, R.id.describereason_title_view, "field 'mDescribereasonTitleView'", TextView.class);
    target.mDescribereason = Utils.findRequiredViewAsType(source, R.id.describereason, "field 'mDescribereason'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.des_detail_txt, "field 'mDesDetailTxt' and method 'onViewClicked'");
    target.mDesDetailTxt = Utils.castView(view, R.id.des_detail_txt, "field 'mDesDetailTxt'", TextView.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select_agricultural_machinery_userl_view container is bound only as a field. Its
    // clickable child is bound near the end under select_agricultural_machinery_use_view.
    target.mSelectAgriculturalMachineryUserlView = Utils.findRequiredViewAsType(source, R.id.select_agricultural_machinery_userl_view, "field 'mSelectAgriculturalMachineryUserlView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_matching_type_view, "field 'mSelectMatchingTypeView' and method 'onViewClicked'");
    target.mSelectMatchingTypeView = Utils.castView(view, R.id.select_matching_type_view, "field 'mSelectMatchingTypeView'", TextView.class);
    view2131298132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectMatchingTyperlView = Utils.findRequiredViewAsType(source, R.id.select_matching_typerl_view, "field 'mSelectMatchingTyperlView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_supporting_brand_view, "field 'mSelectSupportingBrandView' and method 'onViewClicked'");
    target.mSelectSupportingBrandView = Utils.castView(view, R.id.select_supporting_brand_view, "field 'mSelectSupportingBrandView'", TextView.class);
    view2131298145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectSupportingBrandrlView = Utils.findRequiredViewAsType(source, R.id.select_supporting_brandrl_view, "field 'mSelectSupportingBrandrlView'", RelativeLayout.class);
    target.mModelDetailView = Utils.findRequiredViewAsType(source, R.id.model_detail_view, "field 'mModelDetailView'", ImageView.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
    // The field's declared type is HorizontalScrollView, whatever its name. Code using mGridView
    // gets a scroll container, not an adapter-backed grid.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.audio_rl, "field 'mAudioRl' and method 'onViewClicked'");
    target.mAudioRl = Utils.castView(view, R.id.audio_rl, "field 'mAudioRl'", RelativeLayout.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.em_tv_btn, "field 'mEmTvBtn' and method 'onViewClicked'");
    // setOnClickListener replaces any click listener the AudioRecordButton already had. A listener
    // the button set on itself before this point is dropped in favour of the forwarder to
    // onViewClicked.
    target.mEmTvBtn = Utils.castView(view, R.id.em_tv_btn, "field 'mEmTvBtn'", AudioRecordButton.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAudioLl = Utils.findRequiredViewAsType(source, R.id.audio_ll, "field 'mAudioLl'", LinearLayout.class);
    target.mAudioChangdu = Utils.findRequiredViewAsType(source, R.id.audio_changdu, "field 'mAudioChangdu'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // Bound only as a field, with no listener. Taps on the player stay with the JzvdStd widget's
    // own handling.
    target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.video_delet, "field 'mVideoDelet' and method 'onViewClicked'");
    target.mVideoDelet = Utils.castView(view, R.id.video_delet, "field 'mVideoDelet'", ImageButton.class);
    view2131298808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'mVideoRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_btn, "field 'mVideoBtn' and method 'onViewClicked'");
    target.mVideoBtn = Utils.castView(view, R.id.video_btn, "field 'mVideoBtn'", ImageView.class);
    view2131298806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'mVideoLl'", LinearLayout.class);
    // The description strings must name the field exactly as the activity declares it. addPic and
    // addPicLayout have no m prefix, and sale_matching_type_view and audio_delet below use
    // underscores.
    view = Utils.findRequiredView(source, R.id.add_pic, "field 'addPic' and method 'onViewClicked'");
    target.addPic = Utils.castView(view, R.id.add_pic, "field 'addPic'", LinearLayout.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'addPicLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_agricultural_machinery_use_view, "field 'mSelectAgriculturalMachineryUseView' and method 'onViewClicked'");
    target.mSelectAgriculturalMachineryUseView = Utils.castView(view, R.id.select_agricultural_machinery_use_view, "field 'mSelectAgriculturalMachineryUseView'", TextView.class);
    view2131298116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectAgriculturalMachineryUseTxtView = Utils.findRequiredViewAsType(source, R.id.select_agricultural_machinery_use_txt_view, "field 'mSelectAgriculturalMachineryUseTxtView'", TextView.class);
    target.mSelectMatchingTypeTxtView = Utils.findRequiredViewAsType(source, R.id.select_matching_type_txt_view, "field 'mSelectMatchingTypeTxtView'", TextView.class);
    target.mSelectSupportingBrandTxtView = Utils.findRequiredViewAsType(source, R.id.select_supporting_brand_txt_view, "field 'mSelectSupportingBrandTxtView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machinetype_select, "field 'mMachinetypeSelect' and method 'onViewClicked'");
    target.mMachinetypeSelect = Utils.castView(view, R.id.machinetype_select, "field 'mMachinetypeSelect'", TextView.class);
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sale_matching_type_view is bound as a TextView with a listener. Like every other listener
    // here, it calls onViewClicked with the view itself as its argument.
    view = Utils.findRequiredView(source, R.id.sale_matching_type_view, "field 'sale_matching_type_view' and method 'onViewClicked'");
    target.sale_matching_type_view = Utils.castView(view, R.id.sale_matching_type_view, "field 'sale_matching_type_view'", TextView.class);
    view2131298043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // audio_delet is the last listener registered. It brings the total to 24, one for each
    // view2131… field, which unbind() relies on when it dereferences all 24 without null checks.
    view = Utils.findRequiredView(source, R.id.audio_delet, "field 'audio_delet' and method 'onViewClicked'");
    target.audio_delet = Utils.castView(view, R.id.audio_delet, "field 'audio_delet'", ImageButton.class);
    view2131296397 = view;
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
    // Reading target into a local first lets the method clear the instance field early and still
    // reach the activity afterwards.
    SingleCylinderMachineRepairActivity target = this.target;
    // This check enforces the once-only rule. After a successful unbind, target is null, so a
    // second call stops here before touching any view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a repeated call throws even if this call stops partway.
    this.target = null;

    // Nulling each activity field drops the activity's references to the views. After unbind, any
    // activity code that still reads these fields gets null and must guard against it.
    target.mBackRl = null;
    target.mTitle = null;
    target.mOther = null;
    target.mAuditnotpassDetailView = null;
    target.mAuditnotpassErrorView = null;
    target.mAuditnotpass = null;
    target.mSubmit = null;
    target.mRepairTitle = null;
    target.mRepairtype = null;
    target.mRepairtypeTitleView = null;
    target.mMachineCodeTitleView = null;
    target.mMachineCode = null;
    target.mMachineFacto = null;
    target.mUserTellTitleView = null;
    target.mUserTell = null;
    target.mUserNameTitleView = null;
    target.mUserName = null;
    target.mDistanceTitleView = null;
    target.mDistanceView = null;
    target.mDistanceLlView = null;
    target.mTime = null;
    target.mUserTime = null;
    target.mTimeView = null;
    target.mTimeDelet = null;
    target.mSelectTime = null;
    target.mDizhi = null;
    target.mUserArea = null;
    target.mUserDizhiView = null;
    target.mSelectArea = null;
    target.mDizhiDetail = null;
    target.mUserAreaDetail = null;
    target.mSelectAreaDetail = null;
    target.mSelectTypetxtView = null;
    target.mTypeView = null;
    target.mSelectTypellView = null;
    target.mSelectSeriestxtView = null;
    target.mSeriesView = null;
    target.mSelectSeriesllView = null;
    target.mSelectModeltxtView = null;
    target.mModelView = null;
    target.mSelectModelllView = null;
    target.mDescribereasonTitleView = null;
    target.mDescribereason = null;
    target.mDesDetailTxt = null;
    target.mSelectAgriculturalMachineryUserlView = null;
    target.mSelectMatchingTypeView = null;
    target.mSelectMatchingTyperlView = null;
    target.mSelectSupportingBrandView = null;
    target.mSelectSupportingBrandrlView = null;
    target.mModelDetailView = null;
    target.mPicIv = null;
    target.mGridView = null;
    target.mAudioRl = null;
    target.mEmTvBtn = null;
    target.mAudioLl = null;
    target.mAudioChangdu = null;
    target.mScrollView = null;
    target.mVideoplayer = null;
    target.mVideoDelet = null;
    target.mVideoRl = null;
    target.mVideoBtn = null;
    target.mVideoLl = null;
    target.addPic = null;
    target.addPicLayout = null;
    target.mSelectAgriculturalMachineryUseView = null;
    target.mSelectAgriculturalMachineryUseTxtView = null;
    target.mSelectMatchingTypeTxtView = null;
    target.mSelectSupportingBrandTxtView = null;
    target.mMachinetypeSelect = null;
    target.sale_matching_type_view = null;
    target.audio_delet = null;

    // Removing the listener drops the anonymous listener, which captured the final target
    // parameter, so the view no longer references the activity. Nulling the field then drops this
    // object's reference to the view. Each call here assumes the constructor finished and set the
    // field.
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131298288.setOnClickListener(null);
    view2131298288 = null;
    view2131297936.setOnClickListener(null);
    view2131297936 = null;
    view2131298768.setOnClickListener(null);
    view2131298768 = null;
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
    view2131298147.setOnClickListener(null);
    view2131298147 = null;
    view2131298751.setOnClickListener(null);
    view2131298751 = null;
    view2131298119.setOnClickListener(null);
    view2131298119 = null;
    view2131298150.setOnClickListener(null);
    view2131298150 = null;
    view2131298142.setOnClickListener(null);
    view2131298142 = null;
    view2131298134.setOnClickListener(null);
    view2131298134 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131298132.setOnClickListener(null);
    view2131298132 = null;
    view2131298145.setOnClickListener(null);
    view2131298145 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131298808.setOnClickListener(null);
    view2131298808 = null;
    view2131298806.setOnClickListener(null);
    view2131298806 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131298116.setOnClickListener(null);
    view2131298116 = null;
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
    view2131298043.setOnClickListener(null);
    view2131298043 = null;
    // The last of the 24 pairs. Adding a clickable binding means adding a field, a registration in
    // the constructor and a pair here, or its listener stays attached after unbind.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
