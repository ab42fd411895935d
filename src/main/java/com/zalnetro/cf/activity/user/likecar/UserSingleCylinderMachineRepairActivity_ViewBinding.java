/*
 * Binds the views of a machine-repair request screen to fields of
 * UserSingleCylinderMachineRepairActivity, using ButterKnife's Unbinder contract, and routes every
 * click on that screen to the activity's single onViewClicked(View) handler. The constructor looks
 * up each view by resource id in a root view, casts it to the field's declared type, stores it on
 * the activity, and attaches a debouncing click listener where a click binding exists. It also
 * keeps its own reference to each clickable view, so that unbind() can later detach those
 * listeners. The expected sequence is: construct once after the activity's layout is in place,
 * then call unbind() exactly once when the screen is torn down.
 */
package com.zalnetro.cf.activity.user.likecar;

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
 * Holds the activity whose fields it fills, plus the clickable views it attached listeners to;
 * both sets of references exist only between construction and unbind().
 */
public class UserSingleCylinderMachineRepairActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; non-null from construction until unbind(), which uses a null value here to
   * detect a second call.
   */
  private UserSingleCylinderMachineRepairActivity target;

  /**
   * Each of these 25 fields remembers a view that received a click listener, including back and
   * audio_delet, which have no matching field on the activity; unbind() walks this list to remove
   * the listeners.
   */
  private View auditnotpassErrorView;
  private View submitView;
  private View repairtypeTitleView;
  private View userTimeView;
  private View timeDeletView;
  private View selectTimeView;
  private View userAreaDetailView;
  private View selectAreaDetailView;
  private View selectTypellView;
  private View selectSeriesllView;
  private View selectModelllView;
  private View desDetailTxtView;
  private View selectMatchingTypeView;
  private View selectSupportingBrandView;
  private View audioRlView;
  private View emTvBtnView;
  private View videoDeletView;
  private View videoBtnView;
  private View addPicView;
  private View selectAgriculturalMachineryUseView;
  private View siteView;
  private View machinetypeSelectView;
  private View saleMatchingTypeView;
  private View backView;
  private View audioDeletView;

  /**
   * Convenience entry point that searches the whole window, so the activity must already have set
   * its content view, or every required lookup below fails.
   */
  @UiThread
  public UserSingleCylinderMachineRepairActivity_ViewBinding(UserSingleCylinderMachineRepairActivity target) {
    // The decor view is the window's top-level view, so any id in the activity's layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all the binding work; source is the root searched for each id, letting callers bind
   * against a view other than the decor view.
   */
  @UiThread
  public UserSingleCylinderMachineRepairActivity_ViewBinding(final UserSingleCylinderMachineRepairActivity target, View source) {
    // Stored before any lookup, and unbind() relies on it being non-null to know bindings are
    // still live.
    this.target = target;

    // Reused scratch reference for views that need both a field assignment and a click listener,
    // so one lookup serves both steps.
    View view;
    // Finds the view by id and casts it in one step; ButterKnife throws an IllegalStateException
    // naming the field if the id is absent from source or the view is not a TextView, so a layout
    // change surfaces here instead of as a later null dereference.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAuditnotpassDetailView = Utils.findRequiredViewAsType(source, R.id.auditnotpass_detail_view, "field 'mAuditnotpassDetailView'", TextView.class);
    // Plain lookup first, because this view is needed both as a typed field and as a click target;
    // the description names both so a missing id reports which field and handler depended on it.
    view = Utils.findRequiredView(source, R.id.auditnotpass_error_view, "field 'mAuditnotpassErrorView' and method 'onViewClicked'");
    // Separate cast step; if the layout declares this id with a class other than RelativeLayout or
    // a subclass, the cast fails here with the field name in the message.
    target.mAuditnotpassErrorView = Utils.castView(view, R.id.auditnotpass_error_view, "field 'mAuditnotpassErrorView'", RelativeLayout.class);
    // Kept so unbind() can clear the listener even though the activity's own field is nulled
    // first.
    auditnotpassErrorView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on a button such as submit
    // is delivered to the activity once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view itself, so onViewClicked must branch on the view
        // or its id to decide what to do; for example a tap on R.id.submit arrives there as the
        // submit Button.
        target.onViewClicked(p0);
      }
    });
    target.mAuditnotpass = Utils.findRequiredViewAsType(source, R.id.auditnotpass, "field 'mAuditnotpass'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    submitView = view;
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
    repairtypeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineCodeTitleView = Utils.findRequiredViewAsType(source, R.id.machine_code_title_view, "field 'mMachineCodeTitleView'", TextView.class);
    // Custom widget types are checked the same way as platform ones: the layout must inflate this
    // id as ContainsEmojiEditText or a subclass.
    target.mMachineCode = Utils.findRequiredViewAsType(source, R.id.machine_code, "field 'mMachineCode'", ContainsEmojiEditText.class);
    target.mMachineFacto = Utils.findRequiredViewAsType(source, R.id.machine_facto, "field 'mMachineFacto'", RelativeLayout.class);
    target.mUserTellTitleView = Utils.findRequiredViewAsType(source, R.id.user_tell_title_view, "field 'mUserTellTitleView'", TextView.class);
    target.mUserTell = Utils.findRequiredViewAsType(source, R.id.user_tell, "field 'mUserTell'", EditText.class);
    target.mUserNameTitleView = Utils.findRequiredViewAsType(source, R.id.user_name_title_view, "field 'mUserNameTitleView'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", ContainsEmojiEditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    // The time text itself is clickable as well as the surrounding select_time row, so both
    // entries reach onViewClicked with different views.
    view = Utils.findRequiredView(source, R.id.user_time, "field 'mUserTime' and method 'onViewClicked'");
    target.mUserTime = Utils.castView(view, R.id.user_time, "field 'mUserTime'", TextView.class);
    userTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'mTimeView'", ImageView.class);
    // The time-delete control and the time picker row below are separate click targets, each with
    // its own stored reference for unbind().
    view = Utils.findRequiredView(source, R.id.time_delet, "field 'mTimeDelet' and method 'onViewClicked'");
    target.mTimeDelet = Utils.castView(view, R.id.time_delet, "field 'mTimeDelet'", RelativeLayout.class);
    timeDeletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_time, "field 'mSelectTime' and method 'onViewClicked'");
    target.mSelectTime = Utils.castView(view, R.id.select_time, "field 'mSelectTime'", RelativeLayout.class);
    selectTimeView = view;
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
    // Like the time fields, the detailed-area text and its enclosing select_area_detail row are
    // both wired to the same handler.
    view = Utils.findRequiredView(source, R.id.user_area_detail, "field 'mUserAreaDetail' and method 'onViewClicked'");
    target.mUserAreaDetail = Utils.castView(view, R.id.user_area_detail, "field 'mUserAreaDetail'", TextView.class);
    userAreaDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_area_detail, "field 'mSelectAreaDetail' and method 'onViewClicked'");
    target.mSelectAreaDetail = Utils.castView(view, R.id.select_area_detail, "field 'mSelectAreaDetail'", RelativeLayout.class);
    selectAreaDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectTypetxtView = Utils.findRequiredViewAsType(source, R.id.select_typetxt_view, "field 'mSelectTypetxtView'", TextView.class);
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'mTypeView'", ImageView.class);
    // The type, series and model rows follow one pattern: a text and an icon bound as plain
    // fields, and the enclosing RelativeLayout bound for clicks.
    view = Utils.findRequiredView(source, R.id.select_typell_view, "field 'mSelectTypellView' and method 'onViewClicked'");
    target.mSelectTypellView = Utils.castView(view, R.id.select_typell_view, "field 'mSelectTypellView'", RelativeLayout.class);
    selectTypellView = view;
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
    selectSeriesllView = view;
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
    selectModelllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDescribereasonTitleView = Utils.findRequiredViewAsType(source, R.id.describereason_title_view, "field 'mDescribereasonTitleView'", TextView.class);
    target.mDescribereason = Utils.findRequiredViewAsType(source, R.id.describereason, "field 'mDescribereason'", ContainsEmojiEditText.class);
    // A click binding on a TextView works because any view accepts an OnClickListener; the handler
    // sees this TextView as the tapped view.
    view = Utils.findRequiredView(source, R.id.des_detail_txt, "field 'mDesDetailTxt' and method 'onViewClicked'");
    target.mDesDetailTxt = Utils.castView(view, R.id.des_detail_txt, "field 'mDesDetailTxt'", TextView.class);
    desDetailTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectAgriculturalMachineryUserlView = Utils.findRequiredViewAsType(source, R.id.select_agricultural_machinery_userl_view, "field 'mSelectAgriculturalMachineryUserlView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_matching_type_view, "field 'mSelectMatchingTypeView' and method 'onViewClicked'");
    target.mSelectMatchingTypeView = Utils.castView(view, R.id.select_matching_type_view, "field 'mSelectMatchingTypeView'", TextView.class);
    selectMatchingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectMatchingTyperlView = Utils.findRequiredViewAsType(source, R.id.select_matching_typerl_view, "field 'mSelectMatchingTyperlView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_supporting_brand_view, "field 'mSelectSupportingBrandView' and method 'onViewClicked'");
    target.mSelectSupportingBrandView = Utils.castView(view, R.id.select_supporting_brand_view, "field 'mSelectSupportingBrandView'", TextView.class);
    selectSupportingBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectSupportingBrandrlView = Utils.findRequiredViewAsType(source, R.id.select_supporting_brandrl_view, "field 'mSelectSupportingBrandrlView'", RelativeLayout.class);
    target.mModelDetailView = Utils.findRequiredViewAsType(source, R.id.model_detail_view, "field 'mModelDetailView'", ImageView.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
    // The cast checks only the class, so this field is typed and used as a HorizontalScrollView
    // regardless of what its id suggests.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.audio_rl, "field 'mAudioRl' and method 'onViewClicked'");
    target.mAudioRl = Utils.castView(view, R.id.audio_rl, "field 'mAudioRl'", RelativeLayout.class);
    audioRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.em_tv_btn, "field 'mEmTvBtn' and method 'onViewClicked'");
    // The recording button receives an ordinary click listener here; any touch handling inside
    // AudioRecordButton itself is separate from this binding.
    target.mEmTvBtn = Utils.castView(view, R.id.em_tv_btn, "field 'mEmTvBtn'", AudioRecordButton.class);
    emTvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAudioLl = Utils.findRequiredViewAsType(source, R.id.audio_ll, "field 'mAudioLl'", LinearLayout.class);
    target.mAudioChangdu = Utils.findRequiredViewAsType(source, R.id.audio_changdu, "field 'mAudioChangdu'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // Third-party video player view; the lookup fails if the layout does not declare this id as
    // JzvdStd or a subclass.
    target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.video_delet, "field 'mVideoDelet' and method 'onViewClicked'");
    target.mVideoDelet = Utils.castView(view, R.id.video_delet, "field 'mVideoDelet'", ImageButton.class);
    videoDeletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'mVideoRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.video_btn, "field 'mVideoBtn' and method 'onViewClicked'");
    target.mVideoBtn = Utils.castView(view, R.id.video_btn, "field 'mVideoBtn'", ImageView.class);
    videoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'mVideoLl'", LinearLayout.class);
    // Same find, cast, store and listen sequence as above; the field name passed in the
    // description is only used in error messages.
    view = Utils.findRequiredView(source, R.id.add_pic, "field 'addPic' and method 'onViewClicked'");
    target.addPic = Utils.castView(view, R.id.add_pic, "field 'addPic'", LinearLayout.class);
    addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'addPicLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_agricultural_machinery_use_view, "field 'mSelectAgriculturalMachineryUseView' and method 'onViewClicked'");
    target.mSelectAgriculturalMachineryUseView = Utils.castView(view, R.id.select_agricultural_machinery_use_view, "field 'mSelectAgriculturalMachineryUseView'", TextView.class);
    selectAgriculturalMachineryUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectAgriculturalMachineryUseTxtView = Utils.findRequiredViewAsType(source, R.id.select_agricultural_machinery_use_txt_view, "field 'mSelectAgriculturalMachineryUseTxtView'", TextView.class);
    target.mSelectMatchingTypeTxtView = Utils.findRequiredViewAsType(source, R.id.select_matching_type_txt_view, "field 'mSelectMatchingTypeTxtView'", TextView.class);
    target.mSelectSupportingBrandTxtView = Utils.findRequiredViewAsType(source, R.id.select_supporting_brand_txt_view, "field 'mSelectSupportingBrandTxtView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.site, "field 'site' and method 'onViewClicked'");
    target.site = Utils.castView(view, R.id.site, "field 'site'", TextView.class);
    siteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.machinetype_select, "field 'mMachinetypeSelect' and method 'onViewClicked'");
    target.mMachinetypeSelect = Utils.castView(view, R.id.machinetype_select, "field 'mMachinetypeSelect'", TextView.class);
    machinetypeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description string must match the field name for error messages to be accurate; it has
    // no effect on which field is assigned.
    view = Utils.findRequiredView(source, R.id.sale_matching_type_view, "field 'sale_matching_type_view' and method 'onViewClicked'");
    target.sale_matching_type_view = Utils.castView(view, R.id.sale_matching_type_view, "field 'sale_matching_type_view'", TextView.class);
    saleMatchingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id has a click binding but no activity field, so only the lookup and listener happen; a
    // missing back view still fails the whole constructor.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like back, only a click binding; the view is still required, so the layout must contain
    // audio_delet even if nothing else reads it.
    view = Utils.findRequiredView(source, R.id.audio_delet, "method 'onViewClicked'");
    audioDeletView = view;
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
    // Copied to a local so the field can be cleared before the long run of field resets, while
    // those resets still have a reference to use.
    UserSingleCylinderMachineRepairActivity target = this.target;
    // A second unbind() finds target already null and throws, which makes double teardown fail
    // loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that even if a later step throws, a retry reports the bindings as already
    // cleared rather than repeating the work.
    this.target = null;

    // Nulls all 66 view fields on the activity so that code running after unbind() sees no view
    // references from this binding.
    target.mTitle = null;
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
    target.site = null;
    target.mMachinetypeSelect = null;
    target.sale_matching_type_view = null;

    // Each listener's anonymous class captures target, so a view that outlived the activity would
    // keep it reachable; removing listeners breaks that link, and nulling the stored view drops
    // this object's own reference.
    auditnotpassErrorView.setOnClickListener(null);
    auditnotpassErrorView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    repairtypeTitleView.setOnClickListener(null);
    repairtypeTitleView = null;
    userTimeView.setOnClickListener(null);
    userTimeView = null;
    timeDeletView.setOnClickListener(null);
    timeDeletView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    userAreaDetailView.setOnClickListener(null);
    userAreaDetailView = null;
    selectAreaDetailView.setOnClickListener(null);
    selectAreaDetailView = null;
    selectTypellView.setOnClickListener(null);
    selectTypellView = null;
    selectSeriesllView.setOnClickListener(null);
    selectSeriesllView = null;
    selectModelllView.setOnClickListener(null);
    selectModelllView = null;
    desDetailTxtView.setOnClickListener(null);
    desDetailTxtView = null;
    selectMatchingTypeView.setOnClickListener(null);
    selectMatchingTypeView = null;
    selectSupportingBrandView.setOnClickListener(null);
    selectSupportingBrandView = null;
    audioRlView.setOnClickListener(null);
    audioRlView = null;
    emTvBtnView.setOnClickListener(null);
    emTvBtnView = null;
    videoDeletView.setOnClickListener(null);
    videoDeletView = null;
    videoBtnView.setOnClickListener(null);
    videoBtnView = null;
    addPicView.setOnClickListener(null);
    addPicView = null;
    selectAgriculturalMachineryUseView.setOnClickListener(null);
    selectAgriculturalMachineryUseView = null;
    siteView.setOnClickListener(null);
    siteView = null;
    machinetypeSelectView.setOnClickListener(null);
    machinetypeSelectView = null;
    saleMatchingTypeView.setOnClickListener(null);
    saleMatchingTypeView = null;
    // The two click-only views are detached the same way; without their stored references these
    // listeners could not be removed, since the activity holds no field for them.
    backView.setOnClickListener(null);
    backView = null;
    audioDeletView.setOnClickListener(null);
    audioDeletView = null;
  }
}
