/*
 * Connects the views of an inflated layout to the fields of a SinAuditNotPassedActivity and sends
 * clicks on a set of those views to the activity's onViewClicked method. The constructor walks the
 * layout once, in a fixed order. Each lookup either assigns a cast view straight into an activity
 * field or, for a clickable view, also stores the view in a field of this class and attaches a
 * debouncing listener. unbind is the reverse step and may run at most once after construction: it
 * clears the activity's view fields, then detaches every listener through the references this
 * class kept. All of this runs on the UI thread, as the annotations require.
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

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;

/**
 * Holds the link between one activity instance and its views. Under the Unbinder contract the
 * owner keeps this object after binding and calls unbind once to release the views.
 */
public class SinAuditNotPassedActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and reset to null by unbind. A null value is the only marker that
   * the bindings were already cleared, which is why unbind checks it before touching anything
   * else.
   */
  private SinAuditNotPassedActivity target;

  /**
   * Raw references to each view that received a click listener, typed only as View because
   * setOnClickListener is all they are needed for. They are kept here because unbind nulls the
   * matching activity fields first and still needs a way to reach the views afterwards to remove
   * their listeners.
   */
  private View backView;
  private View nextView;
  private View typeRlView;
  private View personpicRlView;
  private View faultRlView;
  private View faultAddPicLayout;
  private View machineRlView;
  private View instructionRlView;
  private View machinefaultRlView;
  private View customerOpinionRlView;
  private View handleOpinionRlView;
  private View remarksRlView;
  private View faultReasonView;
  private View newaddPartsView;
  private View addSelectfaultView;
  private View newaddreturnPartsView;
  private View newPicIv;
  private View newPhoDelet;
  private View partPicIv;
  private View partPhoDelet;
  private View nameplatePicIv;
  private View nameplatePhoDelet;
  private View recordPicIv;
  private View recordPhoDelet;
  private View costTimeFinishView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content view must already be set when this runs. Otherwise the first
   * required lookup finds nothing and throws an IllegalStateException whose message contains the
   * field description.
   */
  @UiThread
  public SinAuditNotPassedActivity_ViewBinding(SinAuditNotPassedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root, so the same bindings can run on any view tree that contains all the
   * ids below. Every lookup is required. A missing id or a view of the wrong class stops the
   * constructor with an exception that reaches the caller, so the layout and the activity's field
   * types must stay in step.
   */
  @UiThread
  public SinAuditNotPassedActivity_ViewBinding(final SinAuditNotPassedActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is found once, cast into the
    // activity field, remembered in this class's own field and then given its listener, so all
    // three references point at the same object.
    View view;
    // The description string only feeds the error message. It names both the field and the method
    // because this one view supplies both, so a failure report points at every binding that
    // depends on the id.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    backView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click
    // runs, further clicks on any such view are dropped until a re-enable step posted to the main
    // thread has run. Two quick taps, even on two different bound views, therefore reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged. Every listener in this constructor calls
        // the same handler, so that view is the only thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. No local reference is kept
    // because there is no listener to remove later.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_view, "field 'mNextView' and method 'onViewClicked'");
    // castView checks the class at bind time. If next_view were declared as a TextView in the
    // layout, the cast to Button would fail here with an IllegalStateException naming 'mNextView',
    // instead of a ClassCastException later inside the activity.
    target.mNextView = Utils.castView(view, R.id.next_view, "field 'mNextView'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTypeTitleView = Utils.findRequiredViewAsType(source, R.id.type_title_view, "field 'mTypeTitleView'", TextView.class);
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'mTypeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type_rl_view, "field 'mTypeRlView' and method 'onViewClicked'");
    // The listener goes on the RelativeLayout row itself, so a tap inside the row's bounds that no
    // child consumes reaches the handler, not only taps on the title text.
    target.mTypeRlView = Utils.castView(view, R.id.type_rl_view, "field 'mTypeRlView'", RelativeLayout.class);
    typeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPersonpicTitleView = Utils.findRequiredViewAsType(source, R.id.personpic_title_view, "field 'mPersonpicTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personpic_rl_view, "field 'mPersonpicRlView' and method 'onViewClicked'");
    target.mPersonpicRlView = Utils.castView(view, R.id.personpic_rl_view, "field 'mPersonpicRlView'", RelativeLayout.class);
    personpicRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFaultTitleView = Utils.findRequiredViewAsType(source, R.id.fault_title_view, "field 'mFaultTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fault_rl_view, "field 'mFaultRlView' and method 'onViewClicked'");
    target.mFaultRlView = Utils.castView(view, R.id.fault_rl_view, "field 'mFaultRlView'", RelativeLayout.class);
    faultRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fault picture view and the add-picture container are bound as plain fields. In this
    // group, only fault_add_pic_layout just below gets a click listener.
    target.mFaultPicIv = Utils.findRequiredViewAsType(source, R.id.fault_pic_iv, "field 'mFaultPicIv'", ImageView.class);
    target.mFaultAddPic = Utils.findRequiredViewAsType(source, R.id.fault_add_pic, "field 'mFaultAddPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fault_add_pic_layout, "field 'mFaultAddPicLayout' and method 'onViewClicked'");
    target.mFaultAddPicLayout = Utils.castView(view, R.id.fault_add_pic_layout, "field 'mFaultAddPicLayout'", LinearLayout.class);
    faultAddPicLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFaultGridView = Utils.findRequiredViewAsType(source, R.id.fault_gridView, "field 'mFaultGridView'", HorizontalScrollView.class);
    target.mFaultPiccountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_piccountdetection_view, "field 'mFaultPiccountdetectionView'", TextView.class);
    target.mMachineTitleView = Utils.findRequiredViewAsType(source, R.id.machine_title_view, "field 'mMachineTitleView'", TextView.class);
    // The machine row is clickable, while the work-time and distance blocks bound right after it
    // are plain fields.
    view = Utils.findRequiredView(source, R.id.machine_rl_view, "field 'mMachineRlView' and method 'onViewClicked'");
    target.mMachineRlView = Utils.castView(view, R.id.machine_rl_view, "field 'mMachineRlView'", RelativeLayout.class);
    machineRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text-entry fields for work time and distance, like the other EditText fields below, get
    // no listener from this binding; only their references are handed to the activity.
    target.mWorkTimeView = Utils.findRequiredViewAsType(source, R.id.workTime_view, "field 'mWorkTimeView'", EditText.class);
    target.mWorktime = Utils.findRequiredViewAsType(source, R.id.worktime, "field 'mWorktime'", LinearLayout.class);
    target.mWorkDistanceView = Utils.findRequiredViewAsType(source, R.id.workDistance_view, "field 'mWorkDistanceView'", EditText.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", LinearLayout.class);
    target.mWorkView = Utils.findRequiredViewAsType(source, R.id.work_view, "field 'mWorkView'", RelativeLayout.class);
    target.mInstructionTitleView = Utils.findRequiredViewAsType(source, R.id.instruction_title_view, "field 'mInstructionTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.instruction_rl_view, "field 'mInstructionRlView' and method 'onViewClicked'");
    target.mInstructionRlView = Utils.castView(view, R.id.instruction_rl_view, "field 'mInstructionRlView'", RelativeLayout.class);
    instructionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The instruction, customer, handle and remarks sections each bind the same trio in this
    // order: an input field, a counter TextView and the RelativeLayout that contains them.
    target.mChildView = Utils.findRequiredViewAsType(source, R.id.child_view, "field 'mChildView'", EditText.class);
    target.mWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
    target.mChildRela = Utils.findRequiredViewAsType(source, R.id.child_rela, "field 'mChildRela'", RelativeLayout.class);
    target.mMachinefaultTitleView = Utils.findRequiredViewAsType(source, R.id.machinefault_title_view, "field 'mMachinefaultTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machinefault_rl_view, "field 'mMachinefaultRlView' and method 'onViewClicked'");
    target.mMachinefaultRlView = Utils.castView(view, R.id.machinefault_rl_view, "field 'mMachinefaultRlView'", RelativeLayout.class);
    machinefaultRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFaultChildRela = Utils.findRequiredViewAsType(source, R.id.fault_child_rela, "field 'mFaultChildRela'", LinearLayout.class);
    target.mCustomerOpinionTitleView = Utils.findRequiredViewAsType(source, R.id.customerOpinion_title_view, "field 'mCustomerOpinionTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customerOpinion_rl_view, "field 'mCustomerOpinionRlView' and method 'onViewClicked'");
    target.mCustomerOpinionRlView = Utils.castView(view, R.id.customerOpinion_rl_view, "field 'mCustomerOpinionRlView'", RelativeLayout.class);
    customerOpinionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCustomerChildView = Utils.findRequiredViewAsType(source, R.id.customer_child_view, "field 'mCustomerChildView'", EditText.class);
    target.mCustomerWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.customer_wordcountdetection_view, "field 'mCustomerWordcountdetectionView'", TextView.class);
    target.mCustomerChildRela = Utils.findRequiredViewAsType(source, R.id.customer_child_rela, "field 'mCustomerChildRela'", RelativeLayout.class);
    target.mHandleOpinionTitleView = Utils.findRequiredViewAsType(source, R.id.handleOpinion_title_view, "field 'mHandleOpinionTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.handleOpinion_rl_view, "field 'mHandleOpinionRlView' and method 'onViewClicked'");
    target.mHandleOpinionRlView = Utils.castView(view, R.id.handleOpinion_rl_view, "field 'mHandleOpinionRlView'", RelativeLayout.class);
    handleOpinionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHandleChildView = Utils.findRequiredViewAsType(source, R.id.handle_child_view, "field 'mHandleChildView'", EditText.class);
    target.mHandleWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.handle_wordcountdetection_view, "field 'mHandleWordcountdetectionView'", TextView.class);
    target.mHandleChildRela = Utils.findRequiredViewAsType(source, R.id.handle_child_rela, "field 'mHandleChildRela'", RelativeLayout.class);
    target.mRemarksTitleView = Utils.findRequiredViewAsType(source, R.id.remarks_title_view, "field 'mRemarksTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remarks_rl_view, "field 'mRemarksRlView' and method 'onViewClicked'");
    target.mRemarksRlView = Utils.castView(view, R.id.remarks_rl_view, "field 'mRemarksRlView'", RelativeLayout.class);
    remarksRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRemarksChildView = Utils.findRequiredViewAsType(source, R.id.remarks_child_view, "field 'mRemarksChildView'", EditText.class);
    target.mRemarksWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.remarks_wordcountdetection_view, "field 'mRemarksWordcountdetectionView'", TextView.class);
    target.mRemarksChildRela = Utils.findRequiredViewAsType(source, R.id.remarks_child_rela, "field 'mRemarksChildRela'", RelativeLayout.class);
    // The finish-text and more-icon pairs for each section are bound here without listeners.
    target.mPersonaddpicView = Utils.findRequiredViewAsType(source, R.id.personaddpic_view, "field 'mPersonaddpicView'", LinearLayout.class);
    target.mFaultaddpicView = Utils.findRequiredViewAsType(source, R.id.faultaddpic_view, "field 'mFaultaddpicView'", LinearLayout.class);
    target.mFinishView = Utils.findRequiredViewAsType(source, R.id.finish_view, "field 'mFinishView'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", ImageView.class);
    target.mFaultFinishView = Utils.findRequiredViewAsType(source, R.id.fault_finish_view, "field 'mFaultFinishView'", TextView.class);
    target.mFaultMore = Utils.findRequiredViewAsType(source, R.id.fault_more, "field 'mFaultMore'", ImageView.class);
    target.mMachineMore = Utils.findRequiredViewAsType(source, R.id.machine_more, "field 'mMachineMore'", ImageView.class);
    target.mInstrutionFinishView = Utils.findRequiredViewAsType(source, R.id.instrution_finish_view, "field 'mInstrutionFinishView'", TextView.class);
    target.mInstrutionMore = Utils.findRequiredViewAsType(source, R.id.instrution_more, "field 'mInstrutionMore'", ImageView.class);
    target.mMachinefaultFinishView = Utils.findRequiredViewAsType(source, R.id.machinefault_finish_view, "field 'mMachinefaultFinishView'", TextView.class);
    target.mMachinefaultMore = Utils.findRequiredViewAsType(source, R.id.machinefault_more, "field 'mMachinefaultMore'", ImageView.class);
    target.mCustomerFinishView = Utils.findRequiredViewAsType(source, R.id.customer_finish_view, "field 'mCustomerFinishView'", TextView.class);
    target.mCustomerMore = Utils.findRequiredViewAsType(source, R.id.customer_more, "field 'mCustomerMore'", ImageView.class);
    target.mHandleFinishView = Utils.findRequiredViewAsType(source, R.id.handle_finish_view, "field 'mHandleFinishView'", TextView.class);
    target.mHandleMore = Utils.findRequiredViewAsType(source, R.id.handle_more, "field 'mHandleMore'", ImageView.class);
    target.mRemarksFinishView = Utils.findRequiredViewAsType(source, R.id.remarks_finish_view, "field 'mRemarksFinishView'", TextView.class);
    target.mRemarksMore = Utils.findRequiredViewAsType(source, R.id.remarks_more, "field 'mRemarksMore'", ImageView.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    // A TextView is not clickable by default, but setOnClickListener marks the view clickable. So
    // fault_reason_view starts responding to taps as soon as this listener is attached.
    view = Utils.findRequiredView(source, R.id.fault_reason_view, "field 'mFaultReasonView' and method 'onViewClicked'");
    target.mFaultReasonView = Utils.castView(view, R.id.fault_reason_view, "field 'mFaultReasonView'", TextView.class);
    faultReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStar6 = Utils.findRequiredViewAsType(source, R.id.star6, "field 'mStar6'", ImageView.class);
    // The cost entries here are EditTexts, while cost_time_finish_view later is a clickable
    // TextView. Each cast class must match what the layout declares for that id, or binding fails.
    target.mCostFinishView = Utils.findRequiredViewAsType(source, R.id.cost_finish_view, "field 'mCostFinishView'", EditText.class);
    target.mFaultChildView = Utils.findRequiredViewAsType(source, R.id.fault_child_view, "field 'mFaultChildView'", EditText.class);
    target.mFaultWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_wordcountdetection_view, "field 'mFaultWordcountdetectionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.newadd_parts_view, "field 'mNewaddPartsView' and method 'onViewClicked'");
    target.mNewaddPartsView = Utils.castView(view, R.id.newadd_parts_view, "field 'mNewaddPartsView'", RelativeLayout.class);
    newaddPartsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the container bound at addreturn_selectfault_view further down, this one receives a
    // listener. The listener works on a LinearLayout just as on a RelativeLayout because
    // setOnClickListener is defined on View.
    view = Utils.findRequiredView(source, R.id.add_selectfault_view, "field 'mAddSelectfaultView' and method 'onViewClicked'");
    target.mAddSelectfaultView = Utils.castView(view, R.id.add_selectfault_view, "field 'mAddSelectfaultView'", LinearLayout.class);
    addSelectfaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMachineCodeFinishView = Utils.findRequiredViewAsType(source, R.id.machine_code_finish_view, "field 'mMachineCodeFinishView'", EditText.class);
    target.mCosttimeFinishView = Utils.findRequiredViewAsType(source, R.id.costtime_finish_view, "field 'mCosttimeFinishView'", EditText.class);
    target.mCostTitleView = Utils.findRequiredViewAsType(source, R.id.cost_title_view, "field 'mCostTitleView'", TextView.class);
    target.mCosttimeTitleView = Utils.findRequiredViewAsType(source, R.id.costtime_title_view, "field 'mCosttimeTitleView'", TextView.class);
    target.mAuditnotpassDetailView = Utils.findRequiredViewAsType(source, R.id.auditnotpass_detail_view, "field 'mAuditnotpassDetailView'", TextView.class);
    target.mAuditnotpass = Utils.findRequiredViewAsType(source, R.id.auditnotpass, "field 'mAuditnotpass'", RelativeLayout.class);
    target.mMachineCodeTitleView = Utils.findRequiredViewAsType(source, R.id.machine_code_title_view, "field 'mMachineCodeTitleView'", TextView.class);
    target.mOthercostTitleView = Utils.findRequiredViewAsType(source, R.id.othercost_title_view, "field 'mOthercostTitleView'", TextView.class);
    target.mOthercostFinishView = Utils.findRequiredViewAsType(source, R.id.othercost_finish_view, "field 'mOthercostFinishView'", EditText.class);
    // The description strings follow the activity's field names, so this one reads
    // 'newaddreturn_parts_view' while this class keeps its own field under a different name.
    // Renaming the activity field means changing the assignment, the message and the null
    // assignment in unbind together.
    view = Utils.findRequiredView(source, R.id.newaddreturn_parts_view, "field 'newaddreturn_parts_view' and method 'onViewClicked'");
    target.newaddreturn_parts_view = Utils.castView(view, R.id.newaddreturn_parts_view, "field 'newaddreturn_parts_view'", RelativeLayout.class);
    newaddreturnPartsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain field with no listener, unlike add_selectfault_view above.
    target.addreturn_selectfault_view = Utils.findRequiredViewAsType(source, R.id.addreturn_selectfault_view, "field 'addreturn_selectfault_view'", LinearLayout.class);
    target.mCostFinishAutoView = Utils.findRequiredViewAsType(source, R.id.cost_finish_auto_view, "field 'mCostFinishAutoView'", EditText.class);
    target.mCosttimeFinishAutoView = Utils.findRequiredViewAsType(source, R.id.costtime_finish_auto_view, "field 'mCosttimeFinishAutoView'", EditText.class);
    target.mOthercostFinishAutoView = Utils.findRequiredViewAsType(source, R.id.othercost_finish_auto_view, "field 'mOthercostFinishAutoView'", EditText.class);
    // Four photo slots follow, each an image view plus a delete icon, and all eight get the same
    // handler. The handler can only tell a tap on a picture from a tap on its delete icon by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.new_pic_iv, "field 'mNewPicIv' and method 'onViewClicked'");
    target.mNewPicIv = Utils.castView(view, R.id.new_pic_iv, "field 'mNewPicIv'", ImageView.class);
    newPicIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_pho_delet, "field 'mNewPhoDelet' and method 'onViewClicked'");
    target.mNewPhoDelet = Utils.castView(view, R.id.new_pho_delet, "field 'mNewPhoDelet'", ImageView.class);
    newPhoDelet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.part_pic_iv, "field 'mPartPicIv' and method 'onViewClicked'");
    target.mPartPicIv = Utils.castView(view, R.id.part_pic_iv, "field 'mPartPicIv'", ImageView.class);
    partPicIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.part_pho_delet, "field 'mPartPhoDelet' and method 'onViewClicked'");
    target.mPartPhoDelet = Utils.castView(view, R.id.part_pho_delet, "field 'mPartPhoDelet'", ImageView.class);
    partPhoDelet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameplate_pic_iv, "field 'mNameplatePicIv' and method 'onViewClicked'");
    target.mNameplatePicIv = Utils.castView(view, R.id.nameplate_pic_iv, "field 'mNameplatePicIv'", ImageView.class);
    nameplatePicIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameplate_pho_delet, "field 'mNameplatePhoDelet' and method 'onViewClicked'");
    target.mNameplatePhoDelet = Utils.castView(view, R.id.nameplate_pho_delet, "field 'mNameplatePhoDelet'", ImageView.class);
    nameplatePhoDelet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_pic_iv, "field 'mRecordPicIv' and method 'onViewClicked'");
    target.mRecordPicIv = Utils.castView(view, R.id.record_pic_iv, "field 'mRecordPicIv'", ImageView.class);
    recordPicIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_pho_delet, "field 'mRecordPhoDelet' and method 'onViewClicked'");
    target.mRecordPhoDelet = Utils.castView(view, R.id.record_pho_delet, "field 'mRecordPhoDelet'", ImageView.class);
    recordPhoDelet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast targets the app's CircleImageView. The layout must therefore declare that class, or
    // a subclass of it, at machine_img_view; a plain ImageView there fails the cast during
    // binding.
    target.mMachineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", CircleImageView.class);
    target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
    target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
    target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
    target.mBuytimeView = Utils.findRequiredViewAsType(source, R.id.buytime_view, "field 'mBuytimeView'", TextView.class);
    target.selected_used = Utils.findRequiredViewAsType(source, R.id.selected_used, "field 'selected_used'", TextView.class);
    // The last clickable view. Like fault_reason_view, it is a TextView made clickable by
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.cost_time_finish_view, "field 'cost_time_finish_view' and method 'onViewClicked'");
    target.cost_time_finish_view = Utils.castView(view, R.id.cost_time_finish_view, "field 'cost_time_finish_view'", TextView.class);
    costTimeFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining time, audit and fault-remark views are bound without listeners and close the
    // constructor. Any new binding added here needs a matching null assignment in unbind, and a
    // stored view and listener removal if it is clickable.
    target.time_cost_finish_view = Utils.findRequiredViewAsType(source, R.id.time_cost_finish_view, "field 'time_cost_finish_view'", TextView.class);
    target.audit_cost_time_finish_view = Utils.findRequiredViewAsType(source, R.id.audit_cost_time_finish_view, "field 'audit_cost_time_finish_view'", TextView.class);
    target.audit_time_cost_finish_view = Utils.findRequiredViewAsType(source, R.id.audit_time_cost_finish_view, "field 'audit_time_cost_finish_view'", TextView.class);
    target.time_cost_rl_view = Utils.findRequiredViewAsType(source, R.id.time_cost_rl_view, "field 'time_cost_rl_view'", RelativeLayout.class);
    target.fault_remark_view = Utils.findRequiredViewAsType(source, R.id.fault_remark_view, "field 'fault_remark_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any other work. A second call then sees
    // null and throws IllegalStateException instead of repeating the cleanup on an activity whose
    // fields are already empty.
    SinAuditNotPassedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields the constructor assigned on the activity. After unbind the activity
    // holds no references to these views, and code reading the fields gets null.
    target.mBackView = null;
    target.mTitleView = null;
    target.mNextView = null;
    target.mTypeTitleView = null;
    target.mTypeView = null;
    target.mTypeRlView = null;
    target.mPersonpicTitleView = null;
    target.mPersonpicRlView = null;
    target.mFaultTitleView = null;
    target.mFaultRlView = null;
    target.mFaultPicIv = null;
    target.mFaultAddPic = null;
    target.mFaultAddPicLayout = null;
    target.mFaultGridView = null;
    target.mFaultPiccountdetectionView = null;
    target.mMachineTitleView = null;
    target.mMachineRlView = null;
    target.mWorkTimeView = null;
    target.mWorktime = null;
    target.mWorkDistanceView = null;
    target.mDistance = null;
    target.mWorkView = null;
    target.mInstructionTitleView = null;
    target.mInstructionRlView = null;
    target.mChildView = null;
    target.mWordcountdetectionView = null;
    target.mChildRela = null;
    target.mMachinefaultTitleView = null;
    target.mMachinefaultRlView = null;
    target.mFaultChildRela = null;
    target.mCustomerOpinionTitleView = null;
    target.mCustomerOpinionRlView = null;
    target.mCustomerChildView = null;
    target.mCustomerWordcountdetectionView = null;
    target.mCustomerChildRela = null;
    target.mHandleOpinionTitleView = null;
    target.mHandleOpinionRlView = null;
    target.mHandleChildView = null;
    target.mHandleWordcountdetectionView = null;
    target.mHandleChildRela = null;
    target.mRemarksTitleView = null;
    target.mRemarksRlView = null;
    target.mRemarksChildView = null;
    target.mRemarksWordcountdetectionView = null;
    target.mRemarksChildRela = null;
    target.mPersonaddpicView = null;
    target.mFaultaddpicView = null;
    target.mFinishView = null;
    target.mMore = null;
    target.mFaultFinishView = null;
    target.mFaultMore = null;
    target.mMachineMore = null;
    target.mInstrutionFinishView = null;
    target.mInstrutionMore = null;
    target.mMachinefaultFinishView = null;
    target.mMachinefaultMore = null;
    target.mCustomerFinishView = null;
    target.mCustomerMore = null;
    target.mHandleFinishView = null;
    target.mHandleMore = null;
    target.mRemarksFinishView = null;
    target.mRemarksMore = null;
    target.mMyScrollView = null;
    target.mFaultReasonView = null;
    target.mStar6 = null;
    target.mCostFinishView = null;
    target.mFaultChildView = null;
    target.mFaultWordcountdetectionView = null;
    target.mNewaddPartsView = null;
    target.mAddSelectfaultView = null;
    target.mMachineCodeFinishView = null;
    target.mCosttimeFinishView = null;
    target.mCostTitleView = null;
    target.mCosttimeTitleView = null;
    target.mAuditnotpassDetailView = null;
    target.mAuditnotpass = null;
    target.mMachineCodeTitleView = null;
    target.mOthercostTitleView = null;
    target.mOthercostFinishView = null;
    target.newaddreturn_parts_view = null;
    target.addreturn_selectfault_view = null;
    target.mCostFinishAutoView = null;
    target.mCosttimeFinishAutoView = null;
    target.mOthercostFinishAutoView = null;
    target.mNewPicIv = null;
    target.mNewPhoDelet = null;
    target.mPartPicIv = null;
    target.mPartPhoDelet = null;
    target.mNameplatePicIv = null;
    target.mNameplatePhoDelet = null;
    target.mRecordPicIv = null;
    target.mRecordPhoDelet = null;
    target.mMachineImgView = null;
    target.mMachineNameView = null;
    target.mMachineNoView = null;
    target.mMachineCodeView = null;
    target.mBuytimeView = null;
    target.selected_used = null;
    target.cost_time_finish_view = null;
    target.time_cost_finish_view = null;
    target.audit_cost_time_finish_view = null;
    target.audit_time_cost_finish_view = null;
    target.time_cost_rl_view = null;
    target.fault_remark_view = null;

    // Listeners are removed through this class's own references, because the activity fields were
    // nulled above. Each anonymous listener captured the final target parameter, so a listener
    // left attached would let its view keep the activity reachable. Setting the listener to null
    // breaks that chain before the view reference itself is dropped.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    typeRlView.setOnClickListener(null);
    typeRlView = null;
    personpicRlView.setOnClickListener(null);
    personpicRlView = null;
    faultRlView.setOnClickListener(null);
    faultRlView = null;
    faultAddPicLayout.setOnClickListener(null);
    faultAddPicLayout = null;
    machineRlView.setOnClickListener(null);
    machineRlView = null;
    instructionRlView.setOnClickListener(null);
    instructionRlView = null;
    machinefaultRlView.setOnClickListener(null);
    machinefaultRlView = null;
    customerOpinionRlView.setOnClickListener(null);
    customerOpinionRlView = null;
    handleOpinionRlView.setOnClickListener(null);
    handleOpinionRlView = null;
    remarksRlView.setOnClickListener(null);
    remarksRlView = null;
    faultReasonView.setOnClickListener(null);
    faultReasonView = null;
    newaddPartsView.setOnClickListener(null);
    newaddPartsView = null;
    addSelectfaultView.setOnClickListener(null);
    addSelectfaultView = null;
    newaddreturnPartsView.setOnClickListener(null);
    newaddreturnPartsView = null;
    newPicIv.setOnClickListener(null);
    newPicIv = null;
    newPhoDelet.setOnClickListener(null);
    newPhoDelet = null;
    partPicIv.setOnClickListener(null);
    partPicIv = null;
    partPhoDelet.setOnClickListener(null);
    partPhoDelet = null;
    nameplatePicIv.setOnClickListener(null);
    nameplatePicIv = null;
    nameplatePhoDelet.setOnClickListener(null);
    nameplatePhoDelet = null;
    recordPicIv.setOnClickListener(null);
    recordPicIv = null;
    recordPhoDelet.setOnClickListener(null);
    recordPhoDelet = null;
    // Each view is detached and then cleared as a pair. A field must not be nulled before its
    // listener is removed, since the view could then no longer be reached from here to detach it.
    costTimeFinishView.setOnClickListener(null);
    costTimeFinishView = null;
  }
}
