/*
 * Binds the views of one activity's layout to that activity's fields and sends clicks on fifteen
 * of them to the activity's single onViewClicked handler. The constructor looks up each required
 * view by id under a source view, casts it to the field's widget type and stores it on the target.
 * For each clickable view it also keeps its own reference and installs a debouncing listener.
 * unbind reverses this: it drops the target, nulls every bound field on the activity, then
 * detaches the listeners through the kept references. Create the binding only after the layout
 * exists, and unbind it at most once, because a second unbind throws.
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

/**
 * The state here is only what undoing the binding needs: the activity, plus one reference for each
 * view that got a listener. The activity's own fields are nulled before the listeners are removed,
 * so they cannot serve that purpose.
 */
public class RepairOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mean the bindings were
   * already cleared.
   */
  private RepairOrderDetailActivity target;

  /**
   * Each View field of this kind keeps one clickable view so unbind can still call
   * setOnClickListener(null) on it after the activity's matching field is nulled or reassigned;
   * this one holds the back button.
   */
  private View view2131296415;

  /**
   * Kept reference to the personpic_rl_view row, used only for listener removal.
   */
  private View view2131297750;

  /**
   * Kept reference to the fault_rl_view row.
   */
  private View view2131296864;

  /**
   * Kept reference to the machine_rl_view row.
   */
  private View view2131297477;

  /**
   * Kept reference to the instruction_rl_view row.
   */
  private View view2131297048;

  /**
   * Kept reference to the machinefault_rl_view row.
   */
  private View view2131297502;

  /**
   * Kept reference to the customerOpinion_rl_view row.
   */
  private View view2131296637;

  /**
   * Kept reference to the handleOpinion_rl_view row.
   */
  private View view2131296948;

  /**
   * Kept reference to the remarks_rl_view row.
   */
  private View view2131297909;

  /**
   * Kept reference to the clickable scroll container myScrollView.
   */
  private View view2131297585;

  /**
   * Kept reference to the next_view button.
   */
  private View view2131297639;

  /**
   * Kept reference to the new_pic_iv picture.
   */
  private View view2131297633;

  /**
   * Kept reference to the part_pic_iv picture.
   */
  private View view2131297711;

  /**
   * Kept reference to the nameplate_pic_iv picture.
   */
  private View view2131297622;

  /**
   * Kept reference to the record_pic_iv picture.
   */
  private View view2131297891;

  /**
   * Entry point for an activity. It uses the window's decor view as the lookup root, so every id
   * in the content view can be reached. If this runs before the activity's layout is set, the
   * first required lookup fails and throws.
   */
  @UiThread
  public RepairOrderDetailActivity_ViewBinding(RepairOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all the binding in one pass and must run on the main thread. A missing id or a wrong
   * widget type throws where it is reached. Fields assigned before that point stay set on the
   * target, and because the constructor never returns, there is no binding object to unbind them.
   */
  @UiThread
  public RepairOrderDetailActivity_ViewBinding(final RepairOrderDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view across its lookup, cast, kept-reference and
    // listener steps.
    View view;
    // The lookup throws instead of returning null when the id is absent under source. The quoted
    // text only names this binding in that error message.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageButton or a subclass of it. The id and
    // description are passed again so the error can name them.
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    // Stored apart from the activity field so unbind can still reach this button after mBackView
    // has been nulled.
    view2131296415 = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind removes the listener. The debouncing base class ignores a click that arrives before
    // the previous debounced click has been re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls this same method. The view passed in is the
        // only thing telling the handler which one fired.
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are found and type-checked in one call, with no kept reference.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mTypeTitleView = Utils.findRequiredViewAsType(source, R.id.type_title_view, "field 'mTypeTitleView'", TextView.class);
    target.mTypeRlView = Utils.findRequiredViewAsType(source, R.id.type_rl_view, "field 'mTypeRlView'", RelativeLayout.class);
    // The activity field is named star, while the quoted text says mStar. Only the assignment
    // decides which field gets the view; the string appears only in error messages.
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", ImageView.class);
    target.mPersonpicTitleView = Utils.findRequiredViewAsType(source, R.id.personpic_title_view, "field 'mPersonpicTitleView'", TextView.class);
    target.mFinishView = Utils.findRequiredViewAsType(source, R.id.finish_view, "field 'mFinishView'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", ImageView.class);
    // Same find, cast, keep and listen sequence as for the back button; the reference is kept in
    // view2131297750.
    view = Utils.findRequiredView(source, R.id.personpic_rl_view, "field 'mPersonpicRlView' and method 'onViewClicked'");
    target.mPersonpicRlView = Utils.castView(view, R.id.personpic_rl_view, "field 'mPersonpicRlView'", RelativeLayout.class);
    view2131297750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPersonaddpicView = Utils.findRequiredViewAsType(source, R.id.personaddpic_view, "field 'mPersonaddpicView'", LinearLayout.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'mStar1'", ImageView.class);
    target.mFaultTitleView = Utils.findRequiredViewAsType(source, R.id.fault_title_view, "field 'mFaultTitleView'", TextView.class);
    target.mFaultFinishView = Utils.findRequiredViewAsType(source, R.id.fault_finish_view, "field 'mFaultFinishView'", TextView.class);
    target.fault_more = Utils.findRequiredViewAsType(source, R.id.fault_more, "field 'mFaultMore'", ImageView.class);
    // Rows of this kind are bound as RelativeLayout. If the layout changes the widget type for
    // this id, binding fails at runtime, not at compile time.
    view = Utils.findRequiredView(source, R.id.fault_rl_view, "field 'mFaultRlView' and method 'onViewClicked'");
    target.mFaultRlView = Utils.castView(view, R.id.fault_rl_view, "field 'mFaultRlView'", RelativeLayout.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain ImageView with no listener, unlike the four picture views bound further
    // down.
    target.mFaultPicIv = Utils.findRequiredViewAsType(source, R.id.fault_pic_iv, "field 'mFaultPicIv'", ImageView.class);
    target.mFaultAddPic = Utils.findRequiredViewAsType(source, R.id.fault_add_pic, "field 'mFaultAddPic'", LinearLayout.class);
    target.mFaultAddPicLayout = Utils.findRequiredViewAsType(source, R.id.fault_add_pic_layout, "field 'mFaultAddPicLayout'", LinearLayout.class);
    // castView accepts only a HorizontalScrollView or a subclass of it for this id.
    target.mFaultGridView = Utils.findRequiredViewAsType(source, R.id.fault_gridView, "field 'mFaultGridView'", HorizontalScrollView.class);
    target.mFaultPiccountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_piccountdetection_view, "field 'mFaultPiccountdetectionView'", TextView.class);
    target.mFaultaddpicView = Utils.findRequiredViewAsType(source, R.id.faultaddpic_view, "field 'mFaultaddpicView'", LinearLayout.class);
    target.mMachineTitleView = Utils.findRequiredViewAsType(source, R.id.machine_title_view, "field 'mMachineTitleView'", TextView.class);
    target.mMachineFinishView = Utils.findRequiredViewAsType(source, R.id.machine_finish_view, "field 'mMachineFinishView'", TextView.class);
    target.machine_more = Utils.findRequiredViewAsType(source, R.id.machine_more, "field 'mMachineMore'", ImageView.class);
    // The machine row follows the same pattern; the reference is kept in view2131297477.
    view = Utils.findRequiredView(source, R.id.machine_rl_view, "field 'mMachineRlView' and method 'onViewClicked'");
    target.mMachineRlView = Utils.castView(view, R.id.machine_rl_view, "field 'mMachineRlView'", RelativeLayout.class);
    view2131297477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // With no type argument, the result stays a plain View, so no cast check applies to v2.
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'mV2'");
    // Only the EditText reference is stored here; no text, hint or watcher is set during binding.
    target.mWorkTimeView = Utils.findRequiredViewAsType(source, R.id.workTime_view, "field 'mWorkTimeView'", EditText.class);
    target.mWorktime = Utils.findRequiredViewAsType(source, R.id.worktime, "field 'mWorktime'", LinearLayout.class);
    target.mWorkDistanceView = Utils.findRequiredViewAsType(source, R.id.workDistance_view, "field 'mWorkDistanceView'", EditText.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", LinearLayout.class);
    target.mWorkView = Utils.findRequiredViewAsType(source, R.id.work_view, "field 'mWorkView'", RelativeLayout.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'mStar3'", ImageView.class);
    target.mInstructionTitleView = Utils.findRequiredViewAsType(source, R.id.instruction_title_view, "field 'mInstructionTitleView'", TextView.class);
    target.mInstrutionFinishView = Utils.findRequiredViewAsType(source, R.id.instrution_finish_view, "field 'mInstrutionFinishView'", TextView.class);
    target.instrution_more = Utils.findRequiredViewAsType(source, R.id.instrution_more, "field 'mInstrutionMore'", ImageView.class);
    // The instruction row follows the same pattern; the reference is kept in view2131297048.
    view = Utils.findRequiredView(source, R.id.instruction_rl_view, "field 'mInstructionRlView' and method 'onViewClicked'");
    target.mInstructionRlView = Utils.castView(view, R.id.instruction_rl_view, "field 'mInstructionRlView'", RelativeLayout.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Another untyped View, bound like v2.
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'mV3'");
    target.mChildView = Utils.findRequiredViewAsType(source, R.id.child_view, "field 'mChildView'", EditText.class);
    target.mWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
    target.mChildRela = Utils.findRequiredViewAsType(source, R.id.child_rela, "field 'mChildRela'", RelativeLayout.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'mStar4'", ImageView.class);
    target.mMachinefaultTitleView = Utils.findRequiredViewAsType(source, R.id.machinefault_title_view, "field 'mMachinefaultTitleView'", TextView.class);
    target.mMachinefaultFinishView = Utils.findRequiredViewAsType(source, R.id.machinefault_finish_view, "field 'mMachinefaultFinishView'", TextView.class);
    target.machinefault_more = Utils.findRequiredViewAsType(source, R.id.machinefault_more, "field 'mMachinefaultMore'", ImageView.class);
    // The machinefault row follows the same pattern; the reference is kept in view2131297502.
    view = Utils.findRequiredView(source, R.id.machinefault_rl_view, "field 'mMachinefaultRlView' and method 'onViewClicked'");
    target.mMachinefaultRlView = Utils.castView(view, R.id.machinefault_rl_view, "field 'mMachinefaultRlView'", RelativeLayout.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'mStar5'", ImageView.class);
    target.mCustomerOpinionTitleView = Utils.findRequiredViewAsType(source, R.id.customerOpinion_title_view, "field 'mCustomerOpinionTitleView'", TextView.class);
    target.mCustomerFinishView = Utils.findRequiredViewAsType(source, R.id.customer_finish_view, "field 'mCustomerFinishView'", TextView.class);
    target.customer_more = Utils.findRequiredViewAsType(source, R.id.customer_more, "field 'mCustomerMore'", ImageView.class);
    // The customer-opinion row follows the same pattern; the reference is kept in view2131296637.
    view = Utils.findRequiredView(source, R.id.customerOpinion_rl_view, "field 'mCustomerOpinionRlView' and method 'onViewClicked'");
    target.mCustomerOpinionRlView = Utils.castView(view, R.id.customerOpinion_rl_view, "field 'mCustomerOpinionRlView'", RelativeLayout.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Untyped View, bound like v2 and v3.
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'mV4'");
    target.mCustomerChildView = Utils.findRequiredViewAsType(source, R.id.customer_child_view, "field 'mCustomerChildView'", EditText.class);
    target.mCustomerWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.customer_wordcountdetection_view, "field 'mCustomerWordcountdetectionView'", TextView.class);
    target.mCustomerChildRela = Utils.findRequiredViewAsType(source, R.id.customer_child_rela, "field 'mCustomerChildRela'", RelativeLayout.class);
    target.star6 = Utils.findRequiredViewAsType(source, R.id.star6, "field 'mStar6'", ImageView.class);
    target.mHandleOpinionTitleView = Utils.findRequiredViewAsType(source, R.id.handleOpinion_title_view, "field 'mHandleOpinionTitleView'", TextView.class);
    target.mHandleFinishView = Utils.findRequiredViewAsType(source, R.id.handle_finish_view, "field 'mHandleFinishView'", TextView.class);
    target.handle_more = Utils.findRequiredViewAsType(source, R.id.handle_more, "field 'mHandleMore'", ImageView.class);
    // The handle-opinion row follows the same pattern; the reference is kept in view2131296948.
    view = Utils.findRequiredView(source, R.id.handleOpinion_rl_view, "field 'mHandleOpinionRlView' and method 'onViewClicked'");
    target.mHandleOpinionRlView = Utils.castView(view, R.id.handleOpinion_rl_view, "field 'mHandleOpinionRlView'", RelativeLayout.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Untyped View, bound like the other v fields.
    target.v5 = Utils.findRequiredView(source, R.id.v5, "field 'mV5'");
    target.mHandleChildView = Utils.findRequiredViewAsType(source, R.id.handle_child_view, "field 'mHandleChildView'", EditText.class);
    target.mHandleWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.handle_wordcountdetection_view, "field 'mHandleWordcountdetectionView'", TextView.class);
    target.mHandleChildRela = Utils.findRequiredViewAsType(source, R.id.handle_child_rela, "field 'mHandleChildRela'", RelativeLayout.class);
    target.mRemarksTitleView = Utils.findRequiredViewAsType(source, R.id.remarks_title_view, "field 'mRemarksTitleView'", TextView.class);
    target.remarks_more = Utils.findRequiredViewAsType(source, R.id.remarks_more, "field 'mRemarksMore'", ImageView.class);
    // The remarks row follows the same pattern; the reference is kept in view2131297909.
    view = Utils.findRequiredView(source, R.id.remarks_rl_view, "field 'mRemarksRlView' and method 'onViewClicked'");
    target.mRemarksRlView = Utils.castView(view, R.id.remarks_rl_view, "field 'mRemarksRlView'", RelativeLayout.class);
    view2131297909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last untyped View in this binding.
    target.v6 = Utils.findRequiredView(source, R.id.v6, "field 'mV6'");
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'mTypeView'", TextView.class);
    target.mRemarksChildView = Utils.findRequiredViewAsType(source, R.id.remarks_child_view, "field 'mRemarksChildView'", EditText.class);
    target.mRemarksWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.remarks_wordcountdetection_view, "field 'mRemarksWordcountdetectionView'", TextView.class);
    target.mRemarksChildRela = Utils.findRequiredViewAsType(source, R.id.remarks_child_rela, "field 'mRemarksChildRela'", RelativeLayout.class);
    // The scroll container itself gets a click listener and shares onViewClicked with the rows and
    // buttons.
    view = Utils.findRequiredView(source, R.id.myScrollView, "field 'mMyScrollView' and method 'onViewClicked'");
    target.myScrollView = Utils.castView(view, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    view2131297585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button also goes to the shared handler; only the view argument tells it apart from
    // the other sources.
    view = Utils.findRequiredView(source, R.id.next_view, "field 'mNextView' and method 'onViewClicked'");
    target.mNextView = Utils.castView(view, R.id.next_view, "field 'mNextView'", Button.class);
    view2131297639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain bindings with no listener follow, up to the four picture views further down.
    target.mAuditnotpassDetailView = Utils.findRequiredViewAsType(source, R.id.auditnotpass_detail_view, "field 'mAuditnotpassDetailView'", TextView.class);
    target.auditnotpass = Utils.findRequiredViewAsType(source, R.id.auditnotpass, "field 'auditnotpass'", RelativeLayout.class);
    target.mFaultReasonView = Utils.findRequiredViewAsType(source, R.id.fault_reason_view, "field 'mFaultReasonView'", TextView.class);
    target.mFaultChildView = Utils.findRequiredViewAsType(source, R.id.fault_child_view, "field 'mFaultChildView'", EditText.class);
    target.mFaultWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_wordcountdetection_view, "field 'mFaultWordcountdetectionView'", TextView.class);
    // Bound as RelativeLayout here, while mFaultChildRela below is bound as LinearLayout. Each id
    // must match its own declared type.
    target.mNewaddPartsView = Utils.findRequiredViewAsType(source, R.id.newadd_parts_view, "field 'mNewaddPartsView'", RelativeLayout.class);
    target.mFaultChildRela = Utils.findRequiredViewAsType(source, R.id.fault_child_rela, "field 'mFaultChildRela'", LinearLayout.class);
    target.cost_title_view = Utils.findRequiredViewAsType(source, R.id.cost_title_view, "field 'mCostTitleView'", TextView.class);
    target.mCostFinishView = Utils.findRequiredViewAsType(source, R.id.cost_finish_view, "field 'mCostFinishView'", EditText.class);
    target.mCostRlView = Utils.findRequiredViewAsType(source, R.id.cost_rl_view, "field 'mCostRlView'", RelativeLayout.class);
    target.mRemarksFinishView = Utils.findRequiredViewAsType(source, R.id.remarks_finish_view, "field 'mRemarksFinishView'", TextView.class);
    target.mAddSelectfaultView = Utils.findRequiredViewAsType(source, R.id.add_selectfault_view, "field 'mAddSelectfaultView'", LinearLayout.class);
    target.mMachineCodeFinishView = Utils.findRequiredViewAsType(source, R.id.machine_code_finish_view, "field 'mMachineCodeFinishView'", TextView.class);
    // Fields named in underscore style are set directly on the activity like the m-prefixed ones,
    // so each must be visible to this class and assignable from EditText.
    target.costtime_finish_view = Utils.findRequiredViewAsType(source, R.id.costtime_finish_view, "field 'mCosttimeFinishView'", EditText.class);
    target.othercost_title_view = Utils.findRequiredViewAsType(source, R.id.othercost_title_view, "field 'mOthercostTitleView'", TextView.class);
    target.othercost_finish_view = Utils.findRequiredViewAsType(source, R.id.othercost_finish_view, "field 'mOthercostFinishView'", EditText.class);
    target.newaddreturn_parts_view = Utils.findRequiredViewAsType(source, R.id.newaddreturn_parts_view, "field 'newaddreturn_parts_view'", RelativeLayout.class);
    target.addreturn_selectfault_view = Utils.findRequiredViewAsType(source, R.id.addreturn_selectfault_view, "field 'addreturn_selectfault_view'", LinearLayout.class);
    target.mPlusTiaozheng = Utils.findRequiredViewAsType(source, R.id.plus_tiaozheng, "field 'mPlusTiaozheng'", TextView.class);
    target.mPlusTrturn = Utils.findRequiredViewAsType(source, R.id.plus_trturn, "field 'mPlusTrturn'", TextView.class);
    // The three auto views are EditText, like their counterparts above, but they are looked up
    // under separate ids.
    target.cost_finish_auto_view = Utils.findRequiredViewAsType(source, R.id.cost_finish_auto_view, "field 'mCostFinishAutoView'", EditText.class);
    target.costtime_finish_auto_view = Utils.findRequiredViewAsType(source, R.id.costtime_finish_auto_view, "field 'mCosttimeFinishAutoView'", EditText.class);
    target.othercost_finish_auto_view = Utils.findRequiredViewAsType(source, R.id.othercost_finish_auto_view, "field 'mOthercostFinishAutoView'", EditText.class);
    // Each of the four picture views is clickable and goes to the same handler; their kept
    // references are the last four listener fields.
    view = Utils.findRequiredView(source, R.id.new_pic_iv, "field 'mNewPicIv' and method 'onViewClicked'");
    target.new_pic_iv = Utils.castView(view, R.id.new_pic_iv, "field 'mNewPicIv'", ImageView.class);
    view2131297633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for part_pic_iv; the reference is kept in view2131297711.
    view = Utils.findRequiredView(source, R.id.part_pic_iv, "field 'mPartPicIv' and method 'onViewClicked'");
    target.part_pic_iv = Utils.castView(view, R.id.part_pic_iv, "field 'mPartPicIv'", ImageView.class);
    view2131297711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for nameplate_pic_iv; the reference is kept in view2131297622.
    view = Utils.findRequiredView(source, R.id.nameplate_pic_iv, "field 'mNameplatePicIv' and method 'onViewClicked'");
    target.nameplate_pic_iv = Utils.castView(view, R.id.nameplate_pic_iv, "field 'mNameplatePicIv'", ImageView.class);
    view2131297622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for record_pic_iv, the last view that gets a listener.
    view = Utils.findRequiredView(source, R.id.record_pic_iv, "field 'mRecordPicIv' and method 'onViewClicked'");
    target.record_pic_iv = Utils.castView(view, R.id.record_pic_iv, "field 'mRecordPicIv'", ImageView.class);
    view2131297891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent of the others, so the order of these assignments only affects
    // which missing view is reported first.
    target.costtime_title_view = Utils.findRequiredViewAsType(source, R.id.costtime_title_view, "field 'mCosttimeTitleView'", TextView.class);
    target.mMachineCodeTitleView = Utils.findRequiredViewAsType(source, R.id.machine_code_title_view, "field 'mMachineCodeTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the activity's fields can still be cleared after this.target is
    // nulled.
    RepairOrderDetailActivity target = this.target;
    // On a second call target is already null, so this throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any repeat call is rejected even if a later step in this method fails.
    this.target = null;

    // Nulls every bound field on the activity, in the same order they were bound, so the activity
    // no longer references its views through them.
    target.mBackView = null;
    target.mTitleView = null;
    target.mTypeTitleView = null;
    target.mTypeRlView = null;
    target.star = null;
    target.mPersonpicTitleView = null;
    target.mFinishView = null;
    target.more = null;
    target.mPersonpicRlView = null;
    target.mPersonaddpicView = null;
    target.star1 = null;
    target.mFaultTitleView = null;
    target.mFaultFinishView = null;
    target.fault_more = null;
    target.mFaultRlView = null;
    target.mFaultPicIv = null;
    target.mFaultAddPic = null;
    target.mFaultAddPicLayout = null;
    target.mFaultGridView = null;
    target.mFaultPiccountdetectionView = null;
    target.mFaultaddpicView = null;
    target.mMachineTitleView = null;
    target.mMachineFinishView = null;
    target.machine_more = null;
    target.mMachineRlView = null;
    target.v2 = null;
    target.mWorkTimeView = null;
    target.mWorktime = null;
    target.mWorkDistanceView = null;
    target.distance = null;
    target.mWorkView = null;
    target.star3 = null;
    target.mInstructionTitleView = null;
    target.mInstrutionFinishView = null;
    target.instrution_more = null;
    target.mInstructionRlView = null;
    target.v3 = null;
    target.mChildView = null;
    target.mWordcountdetectionView = null;
    target.mChildRela = null;
    target.star4 = null;
    target.mMachinefaultTitleView = null;
    target.mMachinefaultFinishView = null;
    target.machinefault_more = null;
    target.mMachinefaultRlView = null;
    target.star5 = null;
    target.mCustomerOpinionTitleView = null;
    target.mCustomerFinishView = null;
    target.customer_more = null;
    target.mCustomerOpinionRlView = null;
    target.v4 = null;
    target.mCustomerChildView = null;
    target.mCustomerWordcountdetectionView = null;
    target.mCustomerChildRela = null;
    target.star6 = null;
    target.mHandleOpinionTitleView = null;
    target.mHandleFinishView = null;
    target.handle_more = null;
    target.mHandleOpinionRlView = null;
    target.v5 = null;
    target.mHandleChildView = null;
    target.mHandleWordcountdetectionView = null;
    target.mHandleChildRela = null;
    target.mRemarksTitleView = null;
    target.remarks_more = null;
    target.mRemarksRlView = null;
    target.v6 = null;
    target.mTypeView = null;
    target.mRemarksChildView = null;
    target.mRemarksWordcountdetectionView = null;
    target.mRemarksChildRela = null;
    // The scroll view field is cleared here; its listener is removed below through the kept
    // reference.
    target.myScrollView = null;
    target.mNextView = null;
    target.mAuditnotpassDetailView = null;
    target.auditnotpass = null;
    target.mFaultReasonView = null;
    target.mFaultChildView = null;
    target.mFaultWordcountdetectionView = null;
    target.mNewaddPartsView = null;
    target.mFaultChildRela = null;
    target.cost_title_view = null;
    target.mCostFinishView = null;
    target.mCostRlView = null;
    target.mRemarksFinishView = null;
    target.mAddSelectfaultView = null;
    target.mMachineCodeFinishView = null;
    target.costtime_finish_view = null;
    target.othercost_title_view = null;
    target.othercost_finish_view = null;
    target.newaddreturn_parts_view = null;
    target.addreturn_selectfault_view = null;
    target.mPlusTiaozheng = null;
    target.mPlusTrturn = null;
    target.cost_finish_auto_view = null;
    target.costtime_finish_auto_view = null;
    target.othercost_finish_auto_view = null;
    target.new_pic_iv = null;
    target.part_pic_iv = null;
    target.nameplate_pic_iv = null;
    target.record_pic_iv = null;
    // The last two fields bound without listeners are cleared last, matching the constructor's
    // order.
    target.costtime_title_view = null;
    target.mMachineCodeTitleView = null;

    // Removing the listener breaks the chain from view to anonymous listener to activity; then the
    // kept reference itself is nulled.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    // The same two steps follow for each remaining kept view.
    view2131297750.setOnClickListener(null);
    view2131297750 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131297909.setOnClickListener(null);
    view2131297909 = null;
    // The scroll container's listener was set the same way as the rows', so it is cleared the same
    // way.
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
    // Clears the next button's listener.
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
    view2131297711.setOnClickListener(null);
    view2131297711 = null;
    view2131297622.setOnClickListener(null);
    view2131297622 = null;
    // After this last kept view is cleared, the binding holds no view or activity references.
    view2131297891.setOnClickListener(null);
    view2131297891 = null;
  }
}
