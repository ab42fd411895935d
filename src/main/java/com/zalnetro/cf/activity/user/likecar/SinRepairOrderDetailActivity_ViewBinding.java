/*
 * Connects a SinRepairOrderDetailActivity to the widgets in its window. The constructor looks up
 * each required view by resource id, checks that it is the widget type the activity's field
 * expects, and stores it in that field. For fifteen of those views it also installs a click
 * listener that forwards to the activity's single onViewClicked method. Those fifteen views are
 * also kept in this object, because unbind needs them to detach the listeners after it clears
 * every field on the activity. The constructor must run once, on the UI thread, after the
 * activity's content exists, and unbind must run at most once after that.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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
 * Implements ButterKnife's Unbinder, so whoever keeps the constructed object can release every
 * view reference and listener through one unbind call.
 */
public class SinRepairOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is non-null from construction until unbind, and a
   * null here is what marks the bindings as already cleared.
   */
  private SinRepairOrderDetailActivity target;

  /**
   * Each of the fifteen ...ClickView fields keeps the exact view that received a listener, so
   * unbind can remove that listener without looking it up again. Each is set once in the
   * constructor and nulled once in unbind.
   */
  private View backClickView;

  private View personpicRlClickView;

  private View faultRlClickView;

  private View machineRlClickView;

  private View instructionRlClickView;

  private View machinefaultRlClickView;

  private View customerOpinionRlClickView;

  private View handleOpinionRlClickView;

  private View remarksRlClickView;

  private View myScrollViewClickView;

  private View nextClickView;

  private View newPicClickView;

  private View partPicClickView;

  private View nameplatePicClickView;

  private View recordPicClickView;

  @UiThread
  public SinRepairOrderDetailActivity_ViewBinding(SinRepairOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so an id is found anywhere in the
    // activity's window. This only works after the content view is set; otherwise the first
    // lookup, R.id.back, finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit source view, so the same lookups can run on any view tree that
   * contains these ids. target is final because every anonymous listener below captures it, which
   * means those listeners keep the activity reachable for as long as the views hold them.
   */
  @UiThread
  public SinRepairOrderDetailActivity_ViewBinding(final SinRepairOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused scratch reference. For each clickable view it holds the untyped result of
    // findRequiredView long enough to cast it, remember it and attach the listener.
    View view;
    // The description string only feeds the exception thrown when the id is absent. It names both
    // the field and the handler, so the error points at everything that depends on this view.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBackView' and method 'onViewClicked'");
    // castView checks the view's runtime class against RelativeLayout and throws on a mismatch. A
    // layout change that swaps the widget type therefore fails here at bind time, not later as a
    // ClassCastException inside the activity.
    target.mBackView = Utils.castView(view, R.id.back, "field 'mBackView'", RelativeLayout.class);
    // Remembered before the listener is set so that unbind can clear exactly this view's listener.
    backClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable step has been posted back through the main thread. A rapid double tap on this or
    // any other bound view therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target forwards the tapped view itself. onViewClicked must tell the fifteen
        // sources apart, for example by p0.getId(), so adding a clickable view here also means
        // adding a branch there.
        target.onViewClicked(p0);
      }
    });
    // Plain lookups do the find and the type check in one call. These views get no listener and
    // are only stored on the activity.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mTypeTitleView = Utils.findRequiredViewAsType(source, R.id.type_title_view, "field 'mTypeTitleView'", TextView.class);
    target.mTypeRlView = Utils.findRequiredViewAsType(source, R.id.type_rl_view, "field 'mTypeRlView'", RelativeLayout.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", ImageView.class);
    // The sections below mostly follow one order: the title, finish and more views are stored
    // first, then the section's RelativeLayout row is looked up, cast, remembered and given the
    // shared listener.
    target.mPersonpicTitleView = Utils.findRequiredViewAsType(source, R.id.personpic_title_view, "field 'mPersonpicTitleView'", TextView.class);
    target.mFinishView = Utils.findRequiredViewAsType(source, R.id.finish_view, "field 'mFinishView'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", ImageView.class);
    // Row for the person-picture section. Its container mPersonaddpicView is bound right after it
    // as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.personpic_rl_view, "field 'mPersonpicRlView' and method 'onViewClicked'");
    target.mPersonpicRlView = Utils.castView(view, R.id.personpic_rl_view, "field 'mPersonpicRlView'", RelativeLayout.class);
    personpicRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPersonaddpicView = Utils.findRequiredViewAsType(source, R.id.personaddpic_view, "field 'mPersonaddpicView'", LinearLayout.class);
    target.mStar1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'mStar1'", ImageView.class);
    target.mFaultTitleView = Utils.findRequiredViewAsType(source, R.id.fault_title_view, "field 'mFaultTitleView'", TextView.class);
    target.mFaultFinishView = Utils.findRequiredViewAsType(source, R.id.fault_finish_view, "field 'mFaultFinishView'", TextView.class);
    target.mFaultMore = Utils.findRequiredViewAsType(source, R.id.fault_more, "field 'mFaultMore'", ImageView.class);
    // Fault row. Its picture, add-picture and count views follow, and none of them gets a listener
    // of its own.
    view = Utils.findRequiredView(source, R.id.fault_rl_view, "field 'mFaultRlView' and method 'onViewClicked'");
    target.mFaultRlView = Utils.castView(view, R.id.fault_rl_view, "field 'mFaultRlView'", RelativeLayout.class);
    faultRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFaultPicIv = Utils.findRequiredViewAsType(source, R.id.fault_pic_iv, "field 'mFaultPicIv'", ImageView.class);
    target.mFaultAddPic = Utils.findRequiredViewAsType(source, R.id.fault_add_pic, "field 'mFaultAddPic'", LinearLayout.class);
    target.mFaultAddPicLayout = Utils.findRequiredViewAsType(source, R.id.fault_add_pic_layout, "field 'mFaultAddPicLayout'", LinearLayout.class);
    // mFaultGridView is bound as a HorizontalScrollView. The class check uses the widget's real
    // class in the layout, not the field's name, so this argument must match what the layout
    // declares.
    target.mFaultGridView = Utils.findRequiredViewAsType(source, R.id.fault_gridView, "field 'mFaultGridView'", HorizontalScrollView.class);
    target.mFaultPiccountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_piccountdetection_view, "field 'mFaultPiccountdetectionView'", TextView.class);
    target.mFaultaddpicView = Utils.findRequiredViewAsType(source, R.id.faultaddpic_view, "field 'mFaultaddpicView'", LinearLayout.class);
    target.mMachineTitleView = Utils.findRequiredViewAsType(source, R.id.machine_title_view, "field 'mMachineTitleView'", TextView.class);
    target.mMachineFinishView = Utils.findRequiredViewAsType(source, R.id.machine_finish_view, "field 'mMachineFinishView'", TextView.class);
    target.mMachineMore = Utils.findRequiredViewAsType(source, R.id.machine_more, "field 'mMachineMore'", ImageView.class);
    // Machine row. Its lookup and listener follow the same pattern as the rows before it; only the
    // id and field differ.
    view = Utils.findRequiredView(source, R.id.machine_rl_view, "field 'mMachineRlView' and method 'onViewClicked'");
    target.mMachineRlView = Utils.castView(view, R.id.machine_rl_view, "field 'mMachineRlView'", RelativeLayout.class);
    machineRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mV2, and later mV3 to mV6 and mPlaceholderView, are fetched without a class argument. Any
    // View subclass is accepted and only the view's presence is enforced.
    target.mV2 = Utils.findRequiredView(source, R.id.v2, "field 'mV2'");
    // Two EditText inputs with their LinearLayout holders and the RelativeLayout mWorkView. None
    // of these has a click handler here, so any behavior they have comes from the activity.
    target.mWorkTimeView = Utils.findRequiredViewAsType(source, R.id.workTime_view, "field 'mWorkTimeView'", EditText.class);
    target.mWorktime = Utils.findRequiredViewAsType(source, R.id.worktime, "field 'mWorktime'", LinearLayout.class);
    target.mWorkDistanceView = Utils.findRequiredViewAsType(source, R.id.workDistance_view, "field 'mWorkDistanceView'", EditText.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", LinearLayout.class);
    target.mWorkView = Utils.findRequiredViewAsType(source, R.id.work_view, "field 'mWorkView'", RelativeLayout.class);
    target.mStar3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'mStar3'", ImageView.class);
    target.mInstructionTitleView = Utils.findRequiredViewAsType(source, R.id.instruction_title_view, "field 'mInstructionTitleView'", TextView.class);
    // Field and id names are spelled exactly as the activity and layout declare them, instruction_
    // for the title and row but instrution_ for finish and more. Renaming one side without the
    // other stops R.id or the field reference from compiling.
    target.mInstrutionFinishView = Utils.findRequiredViewAsType(source, R.id.instrution_finish_view, "field 'mInstrutionFinishView'", TextView.class);
    target.mInstrutionMore = Utils.findRequiredViewAsType(source, R.id.instrution_more, "field 'mInstrutionMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.instruction_rl_view, "field 'mInstructionRlView' and method 'onViewClicked'");
    target.mInstructionRlView = Utils.castView(view, R.id.instruction_rl_view, "field 'mInstructionRlView'", RelativeLayout.class);
    instructionRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mV3 = Utils.findRequiredView(source, R.id.v3, "field 'mV3'");
    // mChildView, mWordcountdetectionView and mChildRela are an EditText, a TextView and a
    // RelativeLayout. The same triple recurs under customer, handle and remarks prefixes, and the
    // fault version uses a LinearLayout for its holder.
    target.mChildView = Utils.findRequiredViewAsType(source, R.id.child_view, "field 'mChildView'", EditText.class);
    target.mWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
    target.mChildRela = Utils.findRequiredViewAsType(source, R.id.child_rela, "field 'mChildRela'", RelativeLayout.class);
    target.mStar4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'mStar4'", ImageView.class);
    target.mMachinefaultTitleView = Utils.findRequiredViewAsType(source, R.id.machinefault_title_view, "field 'mMachinefaultTitleView'", TextView.class);
    target.mMachinefaultFinishView = Utils.findRequiredViewAsType(source, R.id.machinefault_finish_view, "field 'mMachinefaultFinishView'", TextView.class);
    target.mMachinefaultMore = Utils.findRequiredViewAsType(source, R.id.machinefault_more, "field 'mMachinefaultMore'", ImageView.class);
    // Machine-fault row. Like the others, it sends its clicks to onViewClicked with itself as the
    // argument.
    view = Utils.findRequiredView(source, R.id.machinefault_rl_view, "field 'mMachinefaultRlView' and method 'onViewClicked'");
    target.mMachinefaultRlView = Utils.castView(view, R.id.machinefault_rl_view, "field 'mMachinefaultRlView'", RelativeLayout.class);
    machinefaultRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStar5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'mStar5'", ImageView.class);
    target.mCustomerOpinionTitleView = Utils.findRequiredViewAsType(source, R.id.customerOpinion_title_view, "field 'mCustomerOpinionTitleView'", TextView.class);
    target.mCustomerFinishView = Utils.findRequiredViewAsType(source, R.id.customer_finish_view, "field 'mCustomerFinishView'", TextView.class);
    target.mCustomerMore = Utils.findRequiredViewAsType(source, R.id.customer_more, "field 'mCustomerMore'", ImageView.class);
    // The R.id constant keeps the layout's mixed-case id customerOpinion_rl_view. The field drops
    // the underscore, so the two names are matched only through this line.
    view = Utils.findRequiredView(source, R.id.customerOpinion_rl_view, "field 'mCustomerOpinionRlView' and method 'onViewClicked'");
    target.mCustomerOpinionRlView = Utils.castView(view, R.id.customerOpinion_rl_view, "field 'mCustomerOpinionRlView'", RelativeLayout.class);
    customerOpinionRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mV4 = Utils.findRequiredView(source, R.id.v4, "field 'mV4'");
    target.mCustomerChildView = Utils.findRequiredViewAsType(source, R.id.customer_child_view, "field 'mCustomerChildView'", EditText.class);
    target.mCustomerWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.customer_wordcountdetection_view, "field 'mCustomerWordcountdetectionView'", TextView.class);
    target.mCustomerChildRela = Utils.findRequiredViewAsType(source, R.id.customer_child_rela, "field 'mCustomerChildRela'", RelativeLayout.class);
    target.mStar6 = Utils.findRequiredViewAsType(source, R.id.star6, "field 'mStar6'", ImageView.class);
    target.mHandleOpinionTitleView = Utils.findRequiredViewAsType(source, R.id.handleOpinion_title_view, "field 'mHandleOpinionTitleView'", TextView.class);
    target.mHandleFinishView = Utils.findRequiredViewAsType(source, R.id.handle_finish_view, "field 'mHandleFinishView'", TextView.class);
    target.mHandleMore = Utils.findRequiredViewAsType(source, R.id.handle_more, "field 'mHandleMore'", ImageView.class);
    // Handle-opinion row. It uses the same pattern as the customer-opinion row above, followed by
    // its own EditText, counter and holder.
    view = Utils.findRequiredView(source, R.id.handleOpinion_rl_view, "field 'mHandleOpinionRlView' and method 'onViewClicked'");
    target.mHandleOpinionRlView = Utils.castView(view, R.id.handleOpinion_rl_view, "field 'mHandleOpinionRlView'", RelativeLayout.class);
    handleOpinionRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mV5 = Utils.findRequiredView(source, R.id.v5, "field 'mV5'");
    target.mHandleChildView = Utils.findRequiredViewAsType(source, R.id.handle_child_view, "field 'mHandleChildView'", EditText.class);
    target.mHandleWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.handle_wordcountdetection_view, "field 'mHandleWordcountdetectionView'", TextView.class);
    target.mHandleChildRela = Utils.findRequiredViewAsType(source, R.id.handle_child_rela, "field 'mHandleChildRela'", RelativeLayout.class);
    target.mRemarksTitleView = Utils.findRequiredViewAsType(source, R.id.remarks_title_view, "field 'mRemarksTitleView'", TextView.class);
    target.mRemarksMore = Utils.findRequiredViewAsType(source, R.id.remarks_more, "field 'mRemarksMore'", ImageView.class);
    // The remarks section binds no star view here, and its finish view is looked up much later,
    // beside the fault-reason views. Lookup order does not matter, because each call only reads
    // the tree; what matters is that every id exists.
    view = Utils.findRequiredView(source, R.id.remarks_rl_view, "field 'mRemarksRlView' and method 'onViewClicked'");
    target.mRemarksRlView = Utils.castView(view, R.id.remarks_rl_view, "field 'mRemarksRlView'", RelativeLayout.class);
    remarksRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mV6 = Utils.findRequiredView(source, R.id.v6, "field 'mV6'");
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'mTypeView'", TextView.class);
    target.mRemarksChildView = Utils.findRequiredViewAsType(source, R.id.remarks_child_view, "field 'mRemarksChildView'", EditText.class);
    target.mRemarksWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.remarks_wordcountdetection_view, "field 'mRemarksWordcountdetectionView'", TextView.class);
    target.mRemarksChildRela = Utils.findRequiredViewAsType(source, R.id.remarks_child_rela, "field 'mRemarksChildRela'", RelativeLayout.class);
    // The ScrollView container is itself a click target and is remembered like the rows, so its
    // listener is detached in unbind as well.
    view = Utils.findRequiredView(source, R.id.myScrollView, "field 'mMyScrollView' and method 'onViewClicked'");
    target.mMyScrollView = Utils.castView(view, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    myScrollViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The only Button bound here. Its clicks reach the same onViewClicked as every row.
    view = Utils.findRequiredView(source, R.id.next_view, "field 'mNextView' and method 'onViewClicked'");
    target.mNextView = Utils.castView(view, R.id.next_view, "field 'mNextView'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only bindings follow. Each lookup is independent, so moving them around does not
    // change the result.
    target.mFaultReasonView = Utils.findRequiredViewAsType(source, R.id.fault_reason_view, "field 'mFaultReasonView'", TextView.class);
    target.mFaultChildView = Utils.findRequiredViewAsType(source, R.id.fault_child_view, "field 'mFaultChildView'", EditText.class);
    target.mFaultWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_wordcountdetection_view, "field 'mFaultWordcountdetectionView'", TextView.class);
    target.mNewaddPartsView = Utils.findRequiredViewAsType(source, R.id.newadd_parts_view, "field 'mNewaddPartsView'", RelativeLayout.class);
    target.mFaultChildRela = Utils.findRequiredViewAsType(source, R.id.fault_child_rela, "field 'mFaultChildRela'", LinearLayout.class);
    target.mRemarksFinishView = Utils.findRequiredViewAsType(source, R.id.remarks_finish_view, "field 'mRemarksFinishView'", TextView.class);
    target.mAddSelectfaultView = Utils.findRequiredViewAsType(source, R.id.add_selectfault_view, "field 'mAddSelectfaultView'", LinearLayout.class);
    target.mMachineCodeFinishView = Utils.findRequiredViewAsType(source, R.id.machine_code_finish_view, "field 'mMachineCodeFinishView'", TextView.class);
    // Fields written with underscores are assigned directly, just like the others. Every target
    // field must be non-private and non-final in the activity and carry exactly the name used
    // here.
    target.newaddreturn_parts_view = Utils.findRequiredViewAsType(source, R.id.newaddreturn_parts_view, "field 'newaddreturn_parts_view'", RelativeLayout.class);
    target.addreturn_selectfault_view = Utils.findRequiredViewAsType(source, R.id.addreturn_selectfault_view, "field 'addreturn_selectfault_view'", LinearLayout.class);
    target.mPlusTiaozheng = Utils.findRequiredViewAsType(source, R.id.plus_tiaozheng, "field 'mPlusTiaozheng'", TextView.class);
    target.mPlusTrturn = Utils.findRequiredViewAsType(source, R.id.plus_trturn, "field 'mPlusTrturn'", TextView.class);
    // The four ImageViews from new_pic_iv to record_pic_iv each get their own listener object and
    // their own remembered field, so unbind can detach them one by one.
    view = Utils.findRequiredView(source, R.id.new_pic_iv, "field 'mNewPicIv' and method 'onViewClicked'");
    target.mNewPicIv = Utils.castView(view, R.id.new_pic_iv, "field 'mNewPicIv'", ImageView.class);
    newPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.part_pic_iv, "field 'mPartPicIv' and method 'onViewClicked'");
    target.mPartPicIv = Utils.castView(view, R.id.part_pic_iv, "field 'mPartPicIv'", ImageView.class);
    partPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameplate_pic_iv, "field 'mNameplatePicIv' and method 'onViewClicked'");
    target.mNameplatePicIv = Utils.castView(view, R.id.nameplate_pic_iv, "field 'mNameplatePicIv'", ImageView.class);
    nameplatePicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_pic_iv, "field 'mRecordPicIv' and method 'onViewClicked'");
    target.mRecordPicIv = Utils.castView(view, R.id.record_pic_iv, "field 'mRecordPicIv'", ImageView.class);
    recordPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
    target.repair_num_view = Utils.findRequiredViewAsType(source, R.id.repair_num_view, "field 'repair_num_view'", TextView.class);
    // A TextView class check also accepts an EditText, since EditText extends TextView. The
    // EditText checks on these two fields, however, reject a plain TextView in the layout.
    target.mCostFinishView = Utils.findRequiredViewAsType(source, R.id.cost_finish_view, "field 'mCostFinishView'", EditText.class);
    target.mCosttimeFinishView = Utils.findRequiredViewAsType(source, R.id.costtime_finish_view, "field 'mCosttimeFinishView'", EditText.class);
    target.selected_used = Utils.findRequiredViewAsType(source, R.id.selected_used, "field 'selected_used'", TextView.class);
    target.cost_time_finish_view = Utils.findRequiredViewAsType(source, R.id.cost_time_finish_view, "field 'cost_time_finish_view'", TextView.class);
    target.time_cost_finish_view = Utils.findRequiredViewAsType(source, R.id.time_cost_finish_view, "field 'time_cost_finish_view'", TextView.class);
    target.audit_cost_time_finish_view = Utils.findRequiredViewAsType(source, R.id.audit_cost_time_finish_view, "field 'audit_cost_time_finish_view'", TextView.class);
    // If any lookup throws, the constructor stops part way. Earlier fields stay assigned and
    // earlier listeners stay attached, and no binder object is returned that could unbind them.
    target.audit_time_cost_finish_view = Utils.findRequiredViewAsType(source, R.id.audit_time_cost_finish_view, "field 'audit_time_cost_finish_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be nulled before the work below. A second call then hits
    // the exception instead of running again.
    SinRepairOrderDetailActivity target = this.target;
    // Calling unbind twice is an error, not a no-op, so callers must make sure they call it only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity stops
    // referencing its views. Any activity code that touches these fields after unbind gets a
    // NullPointerException.
    target.mBackView = null;
    target.mTitleView = null;
    target.mTypeTitleView = null;
    target.mTypeRlView = null;
    target.mStar = null;
    target.mPersonpicTitleView = null;
    target.mFinishView = null;
    target.mMore = null;
    target.mPersonpicRlView = null;
    target.mPersonaddpicView = null;
    target.mStar1 = null;
    target.mFaultTitleView = null;
    target.mFaultFinishView = null;
    target.mFaultMore = null;
    target.mFaultRlView = null;
    target.mFaultPicIv = null;
    target.mFaultAddPic = null;
    target.mFaultAddPicLayout = null;
    target.mFaultGridView = null;
    target.mFaultPiccountdetectionView = null;
    target.mFaultaddpicView = null;
    target.mMachineTitleView = null;
    target.mMachineFinishView = null;
    target.mMachineMore = null;
    target.mMachineRlView = null;
    target.mV2 = null;
    target.mWorkTimeView = null;
    target.mWorktime = null;
    target.mWorkDistanceView = null;
    target.mDistance = null;
    target.mWorkView = null;
    target.mStar3 = null;
    target.mInstructionTitleView = null;
    target.mInstrutionFinishView = null;
    target.mInstrutionMore = null;
    target.mInstructionRlView = null;
    target.mV3 = null;
    target.mChildView = null;
    target.mWordcountdetectionView = null;
    target.mChildRela = null;
    target.mStar4 = null;
    target.mMachinefaultTitleView = null;
    target.mMachinefaultFinishView = null;
    target.mMachinefaultMore = null;
    target.mMachinefaultRlView = null;
    target.mStar5 = null;
    target.mCustomerOpinionTitleView = null;
    target.mCustomerFinishView = null;
    target.mCustomerMore = null;
    target.mCustomerOpinionRlView = null;
    target.mV4 = null;
    target.mCustomerChildView = null;
    target.mCustomerWordcountdetectionView = null;
    target.mCustomerChildRela = null;
    target.mStar6 = null;
    target.mHandleOpinionTitleView = null;
    target.mHandleFinishView = null;
    target.mHandleMore = null;
    target.mHandleOpinionRlView = null;
    target.mV5 = null;
    target.mHandleChildView = null;
    target.mHandleWordcountdetectionView = null;
    target.mHandleChildRela = null;
    target.mRemarksTitleView = null;
    target.mRemarksMore = null;
    target.mRemarksRlView = null;
    target.mV6 = null;
    target.mTypeView = null;
    target.mRemarksChildView = null;
    target.mRemarksWordcountdetectionView = null;
    target.mRemarksChildRela = null;
    target.mMyScrollView = null;
    target.mNextView = null;
    target.mFaultReasonView = null;
    target.mFaultChildView = null;
    target.mFaultWordcountdetectionView = null;
    target.mNewaddPartsView = null;
    target.mFaultChildRela = null;
    target.mRemarksFinishView = null;
    target.mAddSelectfaultView = null;
    target.mMachineCodeFinishView = null;
    target.newaddreturn_parts_view = null;
    target.addreturn_selectfault_view = null;
    target.mPlusTiaozheng = null;
    target.mPlusTrturn = null;
    target.mNewPicIv = null;
    target.mPartPicIv = null;
    target.mNameplatePicIv = null;
    target.mRecordPicIv = null;
    target.mPlaceholderView = null;
    target.repair_num_view = null;
    target.mCostFinishView = null;
    target.mCosttimeFinishView = null;
    target.selected_used = null;
    target.cost_time_finish_view = null;
    target.time_cost_finish_view = null;
    target.audit_cost_time_finish_view = null;
    target.audit_time_cost_finish_view = null;

    // Detaching each listener is needed because the listeners capture the constructor's final
    // target parameter, not this.target. Nulling this.target above does not release the activity
    // while views still hold these listeners.
    backClickView.setOnClickListener(null);
    backClickView = null;
    personpicRlClickView.setOnClickListener(null);
    personpicRlClickView = null;
    faultRlClickView.setOnClickListener(null);
    faultRlClickView = null;
    machineRlClickView.setOnClickListener(null);
    machineRlClickView = null;
    instructionRlClickView.setOnClickListener(null);
    instructionRlClickView = null;
    machinefaultRlClickView.setOnClickListener(null);
    machinefaultRlClickView = null;
    customerOpinionRlClickView.setOnClickListener(null);
    customerOpinionRlClickView = null;
    handleOpinionRlClickView.setOnClickListener(null);
    handleOpinionRlClickView = null;
    remarksRlClickView.setOnClickListener(null);
    remarksRlClickView = null;
    myScrollViewClickView.setOnClickListener(null);
    myScrollViewClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    newPicClickView.setOnClickListener(null);
    newPicClickView = null;
    partPicClickView.setOnClickListener(null);
    partPicClickView = null;
    nameplatePicClickView.setOnClickListener(null);
    nameplatePicClickView = null;
    // Each remembered view is nulled only after its listener is removed. If a field were nulled
    // first, the setOnClickListener call on it would throw a NullPointerException and leave the
    // listener attached.
    recordPicClickView.setOnClickListener(null);
    recordPicClickView = null;
  }
}
