/*
 * Connects an activity to the views of its layout: each view is looked up by resource id, checked
 * against the field's widget type and stored in a field on the activity. Twenty-five of those
 * views also get a click listener, and every such listener forwards the click to the same handler
 * method on the activity. Each clickable view is also kept in a field here so that it can be
 * detached later. Call order: construct once after the activity's content view exists, then call
 * unbind exactly once when the activity is torn down. After unbind, the activity's view fields are
 * null and none of the bound views still calls into it.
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
 * Owns the link between one activity instance and its views, from construction until unbind; it is
 * not reusable after unbind, because the cleared target makes any second unbind throw.
 */
public class AuditNotPassedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the end of construction until unbind, and unbind uses null here as its "already
   * unbound" marker. The click listeners do not read this field; they capture the constructor
   * parameter instead.
   */
  private AuditNotPassedActivity target;

  /**
   * Each numbered View field holds exactly one view that received a listener, and unbind uses it
   * to remove that listener again. The number in a field name is only a label: lookups always go
   * through the R.id constant. Views that only fill a field on the activity get no such holder
   * here, since nothing needs detaching from them.
   */
  private View view2131296450;

  private View view2131296451;

  private View view2131296562;

  private View view2131296564;

  private View view2131296566;

  private View view2131296646;

  private View view2131296653;

  private View view2131296656;

  private View view2131296613;

  private View view2131296616;

  private View view2131296659;

  private View view2131296435;

  private View view2131296636;

  private View view2131296605;

  private View view2131296631;

  private View view2131296831;

  private View view2131296622;

  private View view2131296704;

  private View view2131296705;

  private View view2131296707;

  private View view2131296706;

  private View view2131296708;

  private View view2131296709;

  private View view2131296711;

  private View view2131296710;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view; before that, the first required lookup (back_view) finds nothing and throws.
   */
  @UiThread
  public AuditNotPassedActivity_ViewBinding(AuditNotPassedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed sequence, top to bottom. If any view is missing or has the wrong class, the
   * constructor throws at that point: fields and listeners bound before it stay set on the
   * activity, but no binding object is returned, so unbind can never run for them.
   */
  @UiThread
  public AuditNotPassedActivity_ViewBinding(final AuditNotPassedActivity target, View source) {
    this.target = target;

    // Reused as scratch for every clickable view, because such a view is needed twice: cast into
    // the activity's typed field and kept untyped in a numbered holder.
    View view;
    // The description string only feeds the exception message when the lookup fails, so it names
    // both the field and the handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    // castView throws if the view found under back_view is not an ImageButton. Changing this
    // widget's class in the layout therefore needs a matching change to the field type and to this
    // class argument.
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131296450 = view;
    // The debouncing listener uses one enabled flag shared by all its instances, and sets the flag
    // again via a post to the view's queue. If the back and next views are tapped within the same
    // pass of the main loop, only the first click reaches the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twenty-five listeners call the same method with the clicked view, so the activity
        // must tell the clicks apart from the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // A lookup with no listener: it combines find and cast in one call and needs no holder field,
    // but the view must still exist or binding stops here.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_view, "field 'mNextView' and method 'onViewClicked'");
    target.mNextView = Utils.castView(view, R.id.next_view, "field 'mNextView'", Button.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and value text views for the type row are plain lookups, while the row container
    // just below is the part that reacts to clicks.
    target.mTypeTitleView = Utils.findRequiredViewAsType(source, R.id.type_title_view, "field 'mTypeTitleView'", TextView.class);
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'mTypeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type_rl_view, "field 'mTypeRlView' and method 'onViewClicked'");
    target.mTypeRlView = Utils.castView(view, R.id.type_rl_view, "field 'mTypeRlView'", RelativeLayout.class);
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPersonpicTitleView = Utils.findRequiredViewAsType(source, R.id.personpic_title_view, "field 'mPersonpicTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personpic_rl_view, "field 'mPersonpicRlView' and method 'onViewClicked'");
    target.mPersonpicRlView = Utils.castView(view, R.id.personpic_rl_view, "field 'mPersonpicRlView'", RelativeLayout.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the type and photo rows: a title text view, then a RelativeLayout row that
    // is clickable and stored for detaching.
    target.mFaultTitleView = Utils.findRequiredViewAsType(source, R.id.fault_title_view, "field 'mFaultTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fault_rl_view, "field 'mFaultRlView' and method 'onViewClicked'");
    target.mFaultRlView = Utils.castView(view, R.id.fault_rl_view, "field 'mFaultRlView'", RelativeLayout.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fault picture widgets: the image view and the add-picture layout are plain lookups,
    // while the wrapping layout below is the clickable one.
    target.mFaultPicIv = Utils.findRequiredViewAsType(source, R.id.fault_pic_iv, "field 'mFaultPicIv'", ImageView.class);
    target.mFaultAddPic = Utils.findRequiredViewAsType(source, R.id.fault_add_pic, "field 'mFaultAddPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fault_add_pic_layout, "field 'mFaultAddPicLayout' and method 'onViewClicked'");
    target.mFaultAddPicLayout = Utils.castView(view, R.id.fault_add_pic_layout, "field 'mFaultAddPicLayout'", LinearLayout.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a HorizontalScrollView despite the gridView id, so the layout element must be that
    // class (or a subclass) or the cast fails.
    target.mFaultGridView = Utils.findRequiredViewAsType(source, R.id.fault_gridView, "field 'mFaultGridView'", HorizontalScrollView.class);
    target.mFaultPiccountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_piccountdetection_view, "field 'mFaultPiccountdetectionView'", TextView.class);
    target.mMachineTitleView = Utils.findRequiredViewAsType(source, R.id.machine_title_view, "field 'mMachineTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_rl_view, "field 'mMachineRlView' and method 'onViewClicked'");
    target.mMachineRlView = Utils.castView(view, R.id.machine_rl_view, "field 'mMachineRlView'", RelativeLayout.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Work time and distance are bound as EditText, so the activity can read typed input from
    // them. Replacing either in the layout with a read-only TextView would fail the cast.
    target.mWorkTimeView = Utils.findRequiredViewAsType(source, R.id.workTime_view, "field 'mWorkTimeView'", EditText.class);
    target.mWorktime = Utils.findRequiredViewAsType(source, R.id.worktime, "field 'mWorktime'", LinearLayout.class);
    target.mWorkDistanceView = Utils.findRequiredViewAsType(source, R.id.workDistance_view, "field 'mWorkDistanceView'", EditText.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", LinearLayout.class);
    target.mWorkView = Utils.findRequiredViewAsType(source, R.id.work_view, "field 'mWorkView'", RelativeLayout.class);
    target.mInstructionTitleView = Utils.findRequiredViewAsType(source, R.id.instruction_title_view, "field 'mInstructionTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.instruction_rl_view, "field 'mInstructionRlView' and method 'onViewClicked'");
    target.mInstructionRlView = Utils.castView(view, R.id.instruction_rl_view, "field 'mInstructionRlView'", RelativeLayout.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each free-text section binds the same three parts: an EditText for input, a TextView next to
    // it and a RelativeLayout wrapping both. The customer, handle and remarks sections below
    // repeat this with their own ids.
    target.mChildView = Utils.findRequiredViewAsType(source, R.id.child_view, "field 'mChildView'", EditText.class);
    target.mWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
    target.mChildRela = Utils.findRequiredViewAsType(source, R.id.child_rela, "field 'mChildRela'", RelativeLayout.class);
    target.mMachinefaultTitleView = Utils.findRequiredViewAsType(source, R.id.machinefault_title_view, "field 'mMachinefaultTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machinefault_rl_view, "field 'mMachinefaultRlView' and method 'onViewClicked'");
    target.mMachinefaultRlView = Utils.castView(view, R.id.machinefault_rl_view, "field 'mMachinefaultRlView'", RelativeLayout.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as LinearLayout, unlike the RelativeLayout wrappers of the other free-text sections,
    // so this id's layout element must stay a LinearLayout.
    target.mFaultChildRela = Utils.findRequiredViewAsType(source, R.id.fault_child_rela, "field 'mFaultChildRela'", LinearLayout.class);
    target.mCustomerOpinionTitleView = Utils.findRequiredViewAsType(source, R.id.customerOpinion_title_view, "field 'mCustomerOpinionTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customerOpinion_rl_view, "field 'mCustomerOpinionRlView' and method 'onViewClicked'");
    target.mCustomerOpinionRlView = Utils.castView(view, R.id.customerOpinion_rl_view, "field 'mCustomerOpinionRlView'", RelativeLayout.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Customer opinion section, following the same input, text and wrapper set as the
    // machine-fault section above it.
    target.mCustomerChildView = Utils.findRequiredViewAsType(source, R.id.customer_child_view, "field 'mCustomerChildView'", EditText.class);
    target.mCustomerWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.customer_wordcountdetection_view, "field 'mCustomerWordcountdetectionView'", TextView.class);
    target.mCustomerChildRela = Utils.findRequiredViewAsType(source, R.id.customer_child_rela, "field 'mCustomerChildRela'", RelativeLayout.class);
    target.mHandleOpinionTitleView = Utils.findRequiredViewAsType(source, R.id.handleOpinion_title_view, "field 'mHandleOpinionTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.handleOpinion_rl_view, "field 'mHandleOpinionRlView' and method 'onViewClicked'");
    target.mHandleOpinionRlView = Utils.castView(view, R.id.handleOpinion_rl_view, "field 'mHandleOpinionRlView'", RelativeLayout.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Handle opinion section. Its clickable row was bound just above and its holder is released in
    // unbind with the others.
    target.mHandleChildView = Utils.findRequiredViewAsType(source, R.id.handle_child_view, "field 'mHandleChildView'", EditText.class);
    target.mHandleWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.handle_wordcountdetection_view, "field 'mHandleWordcountdetectionView'", TextView.class);
    target.mHandleChildRela = Utils.findRequiredViewAsType(source, R.id.handle_child_rela, "field 'mHandleChildRela'", RelativeLayout.class);
    target.mRemarksTitleView = Utils.findRequiredViewAsType(source, R.id.remarks_title_view, "field 'mRemarksTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remarks_rl_view, "field 'mRemarksRlView' and method 'onViewClicked'");
    target.mRemarksRlView = Utils.castView(view, R.id.remarks_rl_view, "field 'mRemarksRlView'", RelativeLayout.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Remarks section: the last of the input, text and wrapper sets before the run of per-row
    // status views.
    target.mRemarksChildView = Utils.findRequiredViewAsType(source, R.id.remarks_child_view, "field 'mRemarksChildView'", EditText.class);
    target.mRemarksWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.remarks_wordcountdetection_view, "field 'mRemarksWordcountdetectionView'", TextView.class);
    target.mRemarksChildRela = Utils.findRequiredViewAsType(source, R.id.remarks_child_rela, "field 'mRemarksChildRela'", RelativeLayout.class);
    // A long run of plain lookups: a TextView and an ImageView for each row, with no listeners. A
    // tap on these widgets reaches a handler only through a clickable parent row, not through a
    // listener of their own.
    target.mPersonaddpicView = Utils.findRequiredViewAsType(source, R.id.personaddpic_view, "field 'mPersonaddpicView'", LinearLayout.class);
    target.mFaultaddpicView = Utils.findRequiredViewAsType(source, R.id.faultaddpic_view, "field 'mFaultaddpicView'", LinearLayout.class);
    target.mFinishView = Utils.findRequiredViewAsType(source, R.id.finish_view, "field 'mFinishView'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", ImageView.class);
    target.mFaultFinishView = Utils.findRequiredViewAsType(source, R.id.fault_finish_view, "field 'mFaultFinishView'", TextView.class);
    target.mFaultMore = Utils.findRequiredViewAsType(source, R.id.fault_more, "field 'mFaultMore'", ImageView.class);
    target.mMachineFinishView = Utils.findRequiredViewAsType(source, R.id.machine_finish_view, "field 'mMachineFinishView'", TextView.class);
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
    // The page's ScrollView is bound only so the activity can control scrolling; it receives no
    // listener here.
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    // A TextView that is clickable: unlike most labels in this layout, it has a listener and a
    // holder field.
    view = Utils.findRequiredView(source, R.id.fault_reason_view, "field 'mFaultReasonView' and method 'onViewClicked'");
    target.mFaultReasonView = Utils.castView(view, R.id.fault_reason_view, "field 'mFaultReasonView'", TextView.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups for the fault-entry and cost widgets; the cost value is bound as an EditText,
    // so it accepts input.
    target.mStar6 = Utils.findRequiredViewAsType(source, R.id.star6, "field 'mStar6'", ImageView.class);
    target.mCostFinishView = Utils.findRequiredViewAsType(source, R.id.cost_finish_view, "field 'mCostFinishView'", EditText.class);
    target.mFaultChildView = Utils.findRequiredViewAsType(source, R.id.fault_child_view, "field 'mFaultChildView'", EditText.class);
    target.mFaultWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_wordcountdetection_view, "field 'mFaultWordcountdetectionView'", TextView.class);
    // The two add-part entries: the RelativeLayout row and the LinearLayout below both forward
    // clicks to the common handler.
    view = Utils.findRequiredView(source, R.id.newadd_parts_view, "field 'mNewaddPartsView' and method 'onViewClicked'");
    target.mNewaddPartsView = Utils.castView(view, R.id.newadd_parts_view, "field 'mNewaddPartsView'", RelativeLayout.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_selectfault_view, "field 'mAddSelectfaultView' and method 'onViewClicked'");
    target.mAddSelectfaultView = Utils.castView(view, R.id.add_selectfault_view, "field 'mAddSelectfaultView'", LinearLayout.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A TextView made clickable, like the fault reason view. Its holder is detached in unbind in
    // the same sequence used here.
    view = Utils.findRequiredView(source, R.id.machine_code_finish_view, "field 'mMachineCodeFinishView' and method 'onViewClicked'");
    target.mMachineCodeFinishView = Utils.castView(view, R.id.machine_code_finish_view, "field 'mMachineCodeFinishView'", TextView.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cost-time and other-cost inputs, together with their titles, the audit detail text and its
    // container; all are plain lookups that must exist in the layout.
    target.mCosttimeFinishView = Utils.findRequiredViewAsType(source, R.id.costtime_finish_view, "field 'mCosttimeFinishView'", EditText.class);
    target.mCostTitleView = Utils.findRequiredViewAsType(source, R.id.cost_title_view, "field 'mCostTitleView'", TextView.class);
    target.mCosttimeTitleView = Utils.findRequiredViewAsType(source, R.id.costtime_title_view, "field 'mCosttimeTitleView'", TextView.class);
    target.mAuditnotpassDetailView = Utils.findRequiredViewAsType(source, R.id.auditnotpass_detail_view, "field 'mAuditnotpassDetailView'", TextView.class);
    target.mAuditnotpass = Utils.findRequiredViewAsType(source, R.id.auditnotpass, "field 'mAuditnotpass'", RelativeLayout.class);
    target.mMachineCodeTitleView = Utils.findRequiredViewAsType(source, R.id.machine_code_title_view, "field 'mMachineCodeTitleView'", TextView.class);
    target.mOthercostTitleView = Utils.findRequiredViewAsType(source, R.id.othercost_title_view, "field 'mOthercostTitleView'", TextView.class);
    target.mOthercostFinishView = Utils.findRequiredViewAsType(source, R.id.othercost_finish_view, "field 'mOthercostFinishView'", EditText.class);
    // The field keeps the id's snake_case spelling, and the description string quotes it the same
    // way, so the two must be renamed together.
    view = Utils.findRequiredView(source, R.id.newaddreturn_parts_view, "field 'newaddreturn_parts_view' and method 'onViewClicked'");
    target.newaddreturn_parts_view = Utils.castView(view, R.id.newaddreturn_parts_view, "field 'newaddreturn_parts_view'", RelativeLayout.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, unlike the add_selectfault_view entry above; any click on it
    // reaches no handler from this class.
    target.addreturn_selectfault_view = Utils.findRequiredViewAsType(source, R.id.addreturn_selectfault_view, "field 'addreturn_selectfault_view'", LinearLayout.class);
    // Three more EditText inputs, bound alongside the cost, cost-time and other-cost fields.
    target.mCostFinishAutoView = Utils.findRequiredViewAsType(source, R.id.cost_finish_auto_view, "field 'mCostFinishAutoView'", EditText.class);
    target.mCosttimeFinishAutoView = Utils.findRequiredViewAsType(source, R.id.costtime_finish_auto_view, "field 'mCosttimeFinishAutoView'", EditText.class);
    target.mOthercostFinishAutoView = Utils.findRequiredViewAsType(source, R.id.othercost_finish_auto_view, "field 'mOthercostFinishAutoView'", EditText.class);
    // Four photo slots follow, each with an image view and a delete view, and every one of the
    // eight has its own listener and holder. Since all eight reach the same handler, the handler
    // has to map each id back to its slot and its action.
    view = Utils.findRequiredView(source, R.id.new_pic_iv, "field 'mNewPicIv' and method 'onViewClicked'");
    target.mNewPicIv = Utils.castView(view, R.id.new_pic_iv, "field 'mNewPicIv'", ImageView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Delete view for the new-photo slot, stored separately from the image above so unbind can
    // detach each of them.
    view = Utils.findRequiredView(source, R.id.new_pho_delet, "field 'mNewPhoDelet' and method 'onViewClicked'");
    target.mNewPhoDelet = Utils.castView(view, R.id.new_pho_delet, "field 'mNewPhoDelet'", ImageView.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The part slot's image and delete views. Their holder fields are assigned in a different
    // order than the neighbouring slots, but each pairing is by assignment, so the order does not
    // matter.
    view = Utils.findRequiredView(source, R.id.part_pic_iv, "field 'mPartPicIv' and method 'onViewClicked'");
    target.mPartPicIv = Utils.castView(view, R.id.part_pic_iv, "field 'mPartPicIv'", ImageView.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.part_pho_delet, "field 'mPartPhoDelet' and method 'onViewClicked'");
    target.mPartPhoDelet = Utils.castView(view, R.id.part_pho_delet, "field 'mPartPhoDelet'", ImageView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Nameplate slot: the image view and its delete view, bound in the same two-step way as the
    // other slots.
    view = Utils.findRequiredView(source, R.id.nameplate_pic_iv, "field 'mNameplatePicIv' and method 'onViewClicked'");
    target.mNameplatePicIv = Utils.castView(view, R.id.nameplate_pic_iv, "field 'mNameplatePicIv'", ImageView.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameplate_pho_delet, "field 'mNameplatePhoDelet' and method 'onViewClicked'");
    target.mNameplatePhoDelet = Utils.castView(view, R.id.nameplate_pho_delet, "field 'mNameplatePhoDelet'", ImageView.class);
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Record slot, the last clickable pair; unbind ends with the same two holders.
    view = Utils.findRequiredView(source, R.id.record_pic_iv, "field 'mRecordPicIv' and method 'onViewClicked'");
    target.mRecordPicIv = Utils.castView(view, R.id.record_pic_iv, "field 'mRecordPicIv'", ImageView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_pho_delet, "field 'mRecordPhoDelet' and method 'onViewClicked'");
    target.mRecordPhoDelet = Utils.castView(view, R.id.record_pho_delet, "field 'mRecordPhoDelet'", ImageView.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases in three steps: mark the binding as cleared, null every view field on the activity,
   * then detach and drop each stored clickable view. Subclasses that override it must call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuditNotPassedActivity target = this.target;
    // A second call finds the target already null and throws, so callers must guarantee exactly
    // one unbind per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so that even a later step that fails still leaves the binding
    // marked as cleared.
    this.target = null;

    // From here on, the activity's view fields are null; any activity code that runs after unbind
    // and reads them hits a NullPointerException, so such code must check for null or stop before
    // unbind.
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
    target.mMachineFinishView = null;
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

    // Removing each listener drops the anonymous listener objects, which hold the activity
    // captured at construction; without this, a view that outlives the activity could still call
    // onViewClicked on it. Each call assumes the constructor finished, so every holder here is
    // non-null.
    view2131296450.setOnClickListener(null);
    // Dropping the holder also frees the view itself from this binding object, for cases where
    // something else still references the binding.
    view2131296450 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    // The last clickable holder. Adding a new clickable view means updating three places to match:
    // a holder field, the binding steps in the constructor, and a detach-and-null pair here.
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
  }
}
