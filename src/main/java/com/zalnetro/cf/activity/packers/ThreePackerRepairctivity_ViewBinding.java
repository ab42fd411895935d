/*
 * Connects a ThreePackerRepairctivity to the views of its layout through ButterKnife. The
 * constructor looks up each required view by resource id, stores it in a field of the activity,
 * and gives 21 of those views a debouncing click listener. Every listener forwards to the
 * activity's single onViewClicked method. The binding also keeps its own reference to each view it
 * attached a listener to, so unbind can later null the activity's view fields, remove every
 * listener and drop those references. The constructor must run after the activity's layout is in
 * place, and unbind may succeed only once per binding.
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
 * Implements Unbinder so whoever holds this object can release every binding with one call to
 * unbind.
 */
public class ThreePackerRepairctivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared as the first
   * effect of unbind, which is how a second unbind call is detected.
   */
  private ThreePackerRepairctivity target;

  /**
   * One field per view that received a click listener. Each may point at the same object as an
   * activity field, and exists so unbind can detach the listener after the activity's fields have
   * already been nulled.
   */
  private View submitView;
  private View selectAreaView;
  private View selectTypellView;
  private View selectSeriesllView;
  private View selectModelllView;
  private View selectTimeView;
  private View machineCodeView;
  private View repairtypeView;
  private View userAreaDetailView;
  private View repairtypeTitleView;
  private View machineFactoView;
  private View audioRlView;
  private View emTvBtnView;
  private View videoDeletView;
  private View videoBtnView;
  private View addPicView;
  private View desDetailTxtView;
  private View audioDeletView;
  /**
   * backRlView, auditnotpassErrorView and timeDeletView are bound for clicks only. The activity
   * has no field for these views, so the binding's own reference is the only way unbind can reach
   * them.
   */
  private View backRlView;
  private View auditnotpassErrorView;
  private View timeDeletView;

  /**
   * Entry point for an activity that searches its whole window. setContentView or an equivalent
   * must already have run, or the first required lookup fails.
   */
  @UiThread
  public ThreePackerRepairctivity_ViewBinding(ThreePackerRepairctivity target) {
    // Delegates with the decor view as the root, so ids are resolved across the entire window
    // hierarchy rather than one sub-layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread as the annotation requires, since it touches views and installs
   * listeners. Every lookup is required: if an id is missing from source, or the view found is not
   * of the stated class, ButterKnife throws IllegalStateException. Binding then stops partway,
   * leaving earlier activity fields set and later ones null, and no binding object is returned to
   * unbind.
   */
  @UiThread
  public ThreePackerRepairctivity_ViewBinding(final ThreePackerRepairctivity target, View source) {
    // Stored before any lookup so unbind has the activity to clear. The listeners below capture
    // the final constructor parameter rather than this field, so they keep calling the same
    // activity even after the field is nulled.
    this.target = target;

    // The quoted text only feeds the exception message when the view is absent or of the wrong
    // type. It has no effect on a successful lookup.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // For clickable views the lookup and the cast are split. findRequiredView fetches a plain
    // View, castView checks it against Button for the activity field, and the same untyped
    // reference is kept in submitView and given the listener.
    View view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. A second tap
    // that arrives before the first has been processed is dropped rather than reaching
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener in this constructor forwards to the same onViewClicked, passing the
        // clicked view. That view is the only thing telling the 21 sources apart inside the
        // activity.
        target.onViewClicked(p0);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", EditText.class);
    target.mUserTell = Utils.findRequiredViewAsType(source, R.id.user_tell, "field 'mUserTell'", EditText.class);
    target.mDizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'mDizhi'", TextView.class);
    target.mUserArea = Utils.findRequiredViewAsType(source, R.id.user_area, "field 'mUserArea'", TextView.class);
    // The local view variable is reassigned before each castView and listener. As a result, the
    // binding field and the activity field for one id always refer to the same view.
    view = Utils.findRequiredView(source, R.id.select_area, "field 'mSelectArea' and method 'onViewClicked'");
    target.mSelectArea = Utils.castView(view, R.id.select_area, "field 'mSelectArea'", RelativeLayout.class);
    selectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectTypetxtView = Utils.findRequiredViewAsType(source, R.id.select_typetxt_view, "field 'mSelectTypetxtView'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.select_modelll_view, "field 'mSelectModelllView' and method 'onViewClicked'");
    target.mSelectModelllView = Utils.castView(view, R.id.select_modelll_view, "field 'mSelectModelllView'", RelativeLayout.class);
    selectModelllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mDescribereason is bound as the custom ContainsEmojiEditText type. The layout must inflate
    // that class or a subclass of it; a plain EditText fails castView's type check.
    target.mDescribereason = Utils.findRequiredViewAsType(source, R.id.describereason, "field 'mDescribereason'", ContainsEmojiEditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mUserTime = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'mUserTime'", TextView.class);
    target.mAuditnotpassDetailView = Utils.findRequiredViewAsType(source, R.id.auditnotpass_detail_view, "field 'mAuditnotpassDetailView'", TextView.class);
    target.mAuditnotpass = Utils.findRequiredViewAsType(source, R.id.auditnotpass, "field 'mAuditnotpass'", RelativeLayout.class);
    target.mUserNameTitleView = Utils.findRequiredViewAsType(source, R.id.user_name_title_view, "field 'mUserNameTitleView'", TextView.class);
    target.mUserTellTitleView = Utils.findRequiredViewAsType(source, R.id.user_tell_title_view, "field 'mUserTellTitleView'", TextView.class);
    target.mUserDizhiView = Utils.findRequiredViewAsType(source, R.id.user_dizhi_view, "field 'mUserDizhiView'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'mTimeView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_time, "field 'mSelectTime' and method 'onViewClicked'");
    target.mSelectTime = Utils.castView(view, R.id.select_time, "field 'mSelectTime'", RelativeLayout.class);
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'mTypeView'", ImageView.class);
    target.mSeriesView = Utils.findRequiredViewAsType(source, R.id.series_view, "field 'mSeriesView'", ImageView.class);
    target.mModelView = Utils.findRequiredViewAsType(source, R.id.model_view, "field 'mModelView'", ImageView.class);
    target.mDescribereasonTitleView = Utils.findRequiredViewAsType(source, R.id.describereason_title_view, "field 'mDescribereasonTitleView'", TextView.class);
    // mMachineCode is a plain TextView yet receives a listener. setOnClickListener also marks a
    // view clickable, so taps on it reach onViewClicked even if the layout did not declare it
    // clickable.
    view = Utils.findRequiredView(source, R.id.machine_code, "field 'mMachineCode' and method 'onViewClicked'");
    target.mMachineCode = Utils.castView(view, R.id.machine_code, "field 'mMachineCode'", TextView.class);
    machineCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDistanceTitleView = Utils.findRequiredViewAsType(source, R.id.distance_title_view, "field 'mDistanceTitleView'", TextView.class);
    // Field names here mix prefixes and snake_case. Each must match a field of the activity that
    // this package can access, since this class assigns them directly and resets them by the same
    // names in unbind.
    target.dizhi_detail = Utils.findRequiredViewAsType(source, R.id.dizhi_detail, "field 'dizhi_detail'", TextView.class);
    target.mDistanceView = Utils.findRequiredViewAsType(source, R.id.distance_view, "field 'mDistanceView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.repairtype, "field 'repairtype' and method 'onViewClicked'");
    target.repairtype = Utils.castView(view, R.id.repairtype, "field 'repairtype'", TextView.class);
    repairtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_area_detail, "field 'user_area_detail' and method 'onViewClicked'");
    target.user_area_detail = Utils.castView(view, R.id.user_area_detail, "field 'user_area_detail'", TextView.class);
    userAreaDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // distance_ll_view and select_area_detail are bound as plain RelativeLayouts with no listener,
    // unlike the neighbouring containers that forward clicks.
    target.distance_ll_view = Utils.findRequiredViewAsType(source, R.id.distance_ll_view, "field 'distance_ll_view'", RelativeLayout.class);
    target.select_area_detail = Utils.findRequiredViewAsType(source, R.id.select_area_detail, "field 'select_area_detail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.repairtype_title_view, "field 'repairtype_title_view' and method 'onViewClicked'");
    target.repairtype_title_view = Utils.castView(view, R.id.repairtype_title_view, "field 'repairtype_title_view'", RelativeLayout.class);
    repairtypeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.machine_facto, "field 'machine_facto' and method 'onViewClicked'");
    target.machine_facto = Utils.castView(view, R.id.machine_facto, "field 'machine_facto'", RelativeLayout.class);
    machineFactoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'mPicIv'", ImageView.class);
    // mGridView is checked against HorizontalScrollView. The class argument, not the field name,
    // decides which type the layout view must have.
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
    // The cast requires the layout to inflate AudioRecordButton or a subclass of it. The view then
    // gets the same debounced click forwarding as the other buttons.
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
    // mVideoplayer is a JzvdStd view from the jzvd player library and is bound without a listener.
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
    // mVideoBtn is an ImageView, not a button class. As with mMachineCode, setting the listener is
    // what makes it clickable.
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
    view = Utils.findRequiredView(source, R.id.des_detail_txt, "field 'mDesDetailTxt' and method 'onViewClicked'");
    target.mDesDetailTxt = Utils.castView(view, R.id.des_detail_txt, "field 'mDesDetailTxt'", TextView.class);
    desDetailTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_delet, "field 'audio_delet' and method 'onViewClicked'");
    target.audio_delet = Utils.castView(view, R.id.audio_delet, "field 'audio_delet'", ImageButton.class);
    audioDeletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For these three ids the description names only the method, because there is no activity
    // field to assign. The view is kept solely so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auditnotpass_error_view, "method 'onViewClicked'");
    auditnotpassErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_delet, "method 'onViewClicked'");
    timeDeletView = view;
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
    // The field is copied to a local and this.target is nulled before anything else. A first call
    // therefore proceeds, while a second call on the same object finds null and throws
    // IllegalStateException instead of clearing twice.
    ThreePackerRepairctivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 53 activity view fields below, so the activity no longer holds its views
    // after unbind. The three click-only views have no activity field to reset.
    target.mTitle = null;
    target.mSubmit = null;
    target.mUserName = null;
    target.mUserTell = null;
    target.mDizhi = null;
    target.mUserArea = null;
    target.mSelectArea = null;
    target.mSelectTypetxtView = null;
    target.mSelectTypellView = null;
    target.mSelectSeriestxtView = null;
    target.mSelectSeriesllView = null;
    target.mSelectModeltxtView = null;
    target.mSelectModelllView = null;
    target.mDescribereason = null;
    target.mScrollView = null;
    target.mUserTime = null;
    target.mAuditnotpassDetailView = null;
    target.mAuditnotpass = null;
    target.mUserNameTitleView = null;
    target.mUserTellTitleView = null;
    target.mUserDizhiView = null;
    target.mTime = null;
    target.mTimeView = null;
    target.mSelectTime = null;
    target.mTypeView = null;
    target.mSeriesView = null;
    target.mModelView = null;
    target.mDescribereasonTitleView = null;
    target.mMachineCode = null;
    target.mDistanceTitleView = null;
    target.dizhi_detail = null;
    target.mDistanceView = null;
    target.repairtype = null;
    target.user_area_detail = null;
    target.distance_ll_view = null;
    target.select_area_detail = null;
    target.repairtype_title_view = null;
    target.machine_facto = null;
    target.mPicIv = null;
    target.mGridView = null;
    target.mAudioRl = null;
    target.mEmTvBtn = null;
    target.mAudioLl = null;
    target.mAudioChangdu = null;
    target.mVideoplayer = null;
    target.mVideoDelet = null;
    target.mVideoRl = null;
    target.mVideoBtn = null;
    target.mVideoLl = null;
    target.addPic = null;
    target.addPicLayout = null;
    target.mDesDetailTxt = null;
    target.audio_delet = null;

    // These views are reached through the binding's own fields because the activity's fields were
    // nulled just above. Removing each listener matters because every anonymous listener captures
    // the activity, and while a view still holds one, that view keeps the activity reachable.
    // Nulling the binding field afterwards lets this object release the view too.
    submitView.setOnClickListener(null);
    submitView = null;
    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
    selectTypellView.setOnClickListener(null);
    selectTypellView = null;
    selectSeriesllView.setOnClickListener(null);
    selectSeriesllView = null;
    selectModelllView.setOnClickListener(null);
    selectModelllView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    machineCodeView.setOnClickListener(null);
    machineCodeView = null;
    repairtypeView.setOnClickListener(null);
    repairtypeView = null;
    userAreaDetailView.setOnClickListener(null);
    userAreaDetailView = null;
    repairtypeTitleView.setOnClickListener(null);
    repairtypeTitleView = null;
    machineFactoView.setOnClickListener(null);
    machineFactoView = null;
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
    desDetailTxtView.setOnClickListener(null);
    desDetailTxtView = null;
    audioDeletView.setOnClickListener(null);
    audioDeletView = null;
    // The click-only views are released the same way as the rest, since their listeners also
    // capture the activity.
    backRlView.setOnClickListener(null);
    backRlView = null;
    auditnotpassErrorView.setOnClickListener(null);
    auditnotpassErrorView = null;
    // timeDeletView is the last of the 21. After this the binding holds no view or activity
    // references, and any further unbind call fails at the null check.
    timeDeletView.setOnClickListener(null);
    timeDeletView = null;
  }
}
