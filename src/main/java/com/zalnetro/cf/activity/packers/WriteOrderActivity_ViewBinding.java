/*
 * Finds the activity's widgets under a root view, stores each in a field of the activity, and
 * gives many of the clickable ones a listener that forwards the click to the activity's single
 * onViewClicked method. Every lookup is required: a missing id or a widget of the wrong class
 * throws, so the constructor needs the full layout to be in place already. Each view that gets a
 * listener is also kept in a private field of this binder. unbind later nulls the activity's
 * fields and removes those listeners. unbind may run only once per binder, because it clears the
 * target it relies on.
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
 * Implements Unbinder so the caller can keep this object for as long as the views live, then call
 * unbind once when tearing them down.
 */
public class WriteOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set in the constructor and set to null by unbind, and that
   * null is the only thing that tells unbind the bindings are already gone.
   */
  private WriteOrderActivity target;

  /**
   * Each View field from here down holds one view that got a click listener in the constructor,
   * matched by assignment order: this one holds back_view. They are kept here, not read back from
   * the activity, because unbind nulls the activity's fields first and then still needs these
   * references to detach the listeners.
   */
  private View view2131689830;

  private View view2131689832;

  private View view2131689845;

  private View view2131689841;

  private View view2131689840;

  private View view2131689846;

  private View view2131689850;

  private View view2131689855;

  private View view2131689862;

  private View view2131689867;

  private View view2131689872;

  private View view2131689885;

  private View view2131689886;

  private View view2131689892;

  private View view2131689894;

  /**
   * The last nine binder fields are named after their layout ids rather than numbered, but they
   * play the same role: one clickable view each, kept only so unbind can remove its listener.
   */
  private View newaddreturn_parts_view;

  private View new_pic_iv;

  private View new_pho_delet;

  private View part_pic_iv;

  private View part_pho_delet;

  private View nameplate_pic_iv;

  private View nameplate_pho_delet;

  private View record_pic_iv;

  private View record_pho_delet;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs; otherwise the first required lookup throws.
   */
  @UiThread
  public WriteOrderActivity_ViewBinding(WriteOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread, and the lookups run top to bottom in a fixed order. If one throws
   * partway, the activity fields and listeners set before it stay set.
   */
  @UiThread
  public WriteOrderActivity_ViewBinding(final WriteOrderActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps. findRequiredView returns the plain View, and castView then
    // checks it against the declared class, here ImageButton. The quoted description is used only
    // in the exception message. The same View object goes into the activity field and into the
    // binder field on the next lines.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    view2131689830 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it by posting to the main thread. So two taps in the same frame, even on
    // different views bound here, reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this one method with the clicked view unchanged, so the
        // activity has to tell them apart by the view itself, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the class
    // check in one call and keeps no binder field. unbind therefore only nulls them on the
    // activity.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_view, "field 'mNextView' and method 'onViewClicked'");
    target.mNextView = Utils.castView(view, R.id.next_view, "field 'mNextView'", Button.class);
    view2131689832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type title, value and row are bound without a listener, so taps on the type row reach
    // onViewClicked only if the activity wires that up itself.
    target.mTypeTitleView = Utils.findRequiredViewAsType(source, R.id.type_title_view, "field 'mTypeTitleView'", TextView.class);
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'mTypeView'", TextView.class);
    target.mTypeRlView = Utils.findRequiredViewAsType(source, R.id.type_rl_view, "field 'mTypeRlView'", RelativeLayout.class);
    target.mPersonpicTitleView = Utils.findRequiredViewAsType(source, R.id.personpic_title_view, "field 'mPersonpicTitleView'", TextView.class);
    // A RelativeLayout row made clickable. Its taps arrive at onViewClicked with this row as the
    // argument, not with any child inside it.
    view = Utils.findRequiredView(source, R.id.personpic_rl_view, "field 'mPersonpicRlView' and method 'onViewClicked'");
    target.mPersonpicRlView = Utils.castView(view, R.id.personpic_rl_view, "field 'mPersonpicRlView'", RelativeLayout.class);
    view2131689845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFaultTitleView = Utils.findRequiredViewAsType(source, R.id.fault_title_view, "field 'mFaultTitleView'", TextView.class);
    // The fault row and fault_add_pic_layout just below both get listeners, but fault_pic_iv and
    // fault_add_pic between them do not. Only the layout wrapper reacts to taps here.
    view = Utils.findRequiredView(source, R.id.fault_rl_view, "field 'mFaultRlView' and method 'onViewClicked'");
    target.mFaultRlView = Utils.castView(view, R.id.fault_rl_view, "field 'mFaultRlView'", RelativeLayout.class);
    view2131689841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFaultPicIv = Utils.findRequiredViewAsType(source, R.id.fault_pic_iv, "field 'mFaultPicIv'", ImageView.class);
    target.mFaultAddPic = Utils.findRequiredViewAsType(source, R.id.fault_add_pic, "field 'mFaultAddPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fault_add_pic_layout, "field 'mFaultAddPicLayout' and method 'onViewClicked'");
    target.mFaultAddPicLayout = Utils.castView(view, R.id.fault_add_pic_layout, "field 'mFaultAddPicLayout'", LinearLayout.class);
    view2131689840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Declared as HorizontalScrollView. If the layout widget under this id is any other class,
    // castView throws at bind time.
    target.mFaultGridView = Utils.findRequiredViewAsType(source, R.id.fault_gridView, "field 'mFaultGridView'", HorizontalScrollView.class);
    target.mFaultPiccountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_piccountdetection_view, "field 'mFaultPiccountdetectionView'", TextView.class);
    target.mMachineTitleView = Utils.findRequiredViewAsType(source, R.id.machine_title_view, "field 'mMachineTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_rl_view, "field 'mMachineRlView' and method 'onViewClicked'");
    target.mMachineRlView = Utils.castView(view, R.id.machine_rl_view, "field 'mMachineRlView'", RelativeLayout.class);
    view2131689846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText fields for work time and distance are bound with no listener of any kind. This
    // binder adds no text watcher or focus handler to any EditText.
    target.mWorkTimeView = Utils.findRequiredViewAsType(source, R.id.workTime_view, "field 'mWorkTimeView'", EditText.class);
    target.mWorktime = Utils.findRequiredViewAsType(source, R.id.worktime, "field 'mWorktime'", LinearLayout.class);
    target.mWorkDistanceView = Utils.findRequiredViewAsType(source, R.id.workDistance_view, "field 'mWorkDistanceView'", EditText.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", LinearLayout.class);
    target.mWorkView = Utils.findRequiredViewAsType(source, R.id.work_view, "field 'mWorkView'", RelativeLayout.class);
    target.mInstructionTitleView = Utils.findRequiredViewAsType(source, R.id.instruction_title_view, "field 'mInstructionTitleView'", TextView.class);
    // Each of the opinion and remarks sections below repeats one shape: a title TextView, a
    // clickable RelativeLayout row forwarding to onViewClicked, an EditText, a count TextView and
    // a container. Only the row gets a listener.
    view = Utils.findRequiredView(source, R.id.instruction_rl_view, "field 'mInstructionRlView' and method 'onViewClicked'");
    target.mInstructionRlView = Utils.castView(view, R.id.instruction_rl_view, "field 'mInstructionRlView'", RelativeLayout.class);
    view2131689850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChildView = Utils.findRequiredViewAsType(source, R.id.child_view, "field 'mChildView'", EditText.class);
    target.mWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
    target.mChildRela = Utils.findRequiredViewAsType(source, R.id.child_rela, "field 'mChildRela'", RelativeLayout.class);
    target.mMachinefaultTitleView = Utils.findRequiredViewAsType(source, R.id.machinefault_title_view, "field 'mMachinefaultTitleView'", TextView.class);
    // The machine-fault row gets a listener, and its content container fault_child_rela below is a
    // LinearLayout, unlike the RelativeLayout containers of the other sections.
    view = Utils.findRequiredView(source, R.id.machinefault_rl_view, "field 'mMachinefaultRlView' and method 'onViewClicked'");
    target.mMachinefaultRlView = Utils.castView(view, R.id.machinefault_rl_view, "field 'mMachinefaultRlView'", RelativeLayout.class);
    view2131689855 = view;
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
    view2131689862 = view;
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
    view2131689867 = view;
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
    view2131689872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRemarksChildView = Utils.findRequiredViewAsType(source, R.id.remarks_child_view, "field 'mRemarksChildView'", EditText.class);
    target.mRemarksWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.remarks_wordcountdetection_view, "field 'mRemarksWordcountdetectionView'", TextView.class);
    target.mRemarksChildRela = Utils.findRequiredViewAsType(source, R.id.remarks_child_rela, "field 'mRemarksChildRela'", RelativeLayout.class);
    // From here to the scroll view, each pair is a TextView and an ImageView named as a section's
    // finish and more views. None of them get listeners, so clicks on them are not routed through
    // onViewClicked by this binder.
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
    // The ScrollView is stored without a listener, so nothing here reacts to its scrolling or
    // touches.
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    // A TextView that gets a click listener, unlike the other finish-style TextViews bound above,
    // which are display only.
    view = Utils.findRequiredView(source, R.id.fault_reason_view, "field 'mFaultReasonView' and method 'onViewClicked'");
    target.mFaultReasonView = Utils.castView(view, R.id.fault_reason_view, "field 'mFaultReasonView'", TextView.class);
    view2131689885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cost and fault-description EditText fields and the fault word count view are plain
    // lookups with no listener.
    target.mCostFinishView = Utils.findRequiredViewAsType(source, R.id.cost_finish_view, "field 'mCostFinishView'", EditText.class);
    target.mFaultChildView = Utils.findRequiredViewAsType(source, R.id.fault_child_view, "field 'mFaultChildView'", EditText.class);
    target.mFaultWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_wordcountdetection_view, "field 'mFaultWordcountdetectionView'", TextView.class);
    // Clickable RelativeLayout whose taps go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.newadd_parts_view, "field 'mNewaddPartsView' and method 'onViewClicked'");
    target.mNewaddPartsView = Utils.castView(view, R.id.newadd_parts_view, "field 'mNewaddPartsView'", RelativeLayout.class);
    view2131689886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // add_selectfault_view gets a listener, while addreturn_selectfault_view just below is bound
    // without one. Taps on the second are not forwarded by this binder.
    view = Utils.findRequiredView(source, R.id.add_selectfault_view, "field 'mAddSelectfaultView' and method 'onViewClicked'");
    target.mAddSelectfaultView = Utils.castView(view, R.id.add_selectfault_view, "field 'mAddSelectfaultView'", LinearLayout.class);
    view2131689892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addreturn_selectfault_view = Utils.findRequiredViewAsType(source, R.id.addreturn_selectfault_view, "field 'addreturn_selectfault_view'", LinearLayout.class);
    // The machine code finish view is a clickable TextView, while the cost, cost time and other
    // cost entries after it are EditTexts and TextViews without listeners.
    view = Utils.findRequiredView(source, R.id.machine_code_finish_view, "field 'mMachineCodeFinishView' and method 'onViewClicked'");
    target.mMachineCodeFinishView = Utils.castView(view, R.id.machine_code_finish_view, "field 'mMachineCodeFinishView'", TextView.class);
    view2131689894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCosttimeFinishView = Utils.findRequiredViewAsType(source, R.id.costtime_finish_view, "field 'mCosttimeFinishView'", EditText.class);
    target.mCostTitleView = Utils.findRequiredViewAsType(source, R.id.cost_title_view, "field 'mCostTitleView'", TextView.class);
    target.mCosttimeTitleView = Utils.findRequiredViewAsType(source, R.id.costtime_title_view, "field 'mCosttimeTitleView'", TextView.class);
    target.mMachineCodeTitleView = Utils.findRequiredViewAsType(source, R.id.machine_code_title_view, "field 'mMachineCodeTitleView'", TextView.class);
    target.mOthercostTitleView = Utils.findRequiredViewAsType(source, R.id.othercost_title_view, "field 'mOthercostTitleView'", TextView.class);
    target.mOthercostFinishView = Utils.findRequiredViewAsType(source, R.id.othercost_finish_view, "field 'mOthercostFinishView'", EditText.class);
    // From here on the binder fields are named after their layout ids. Apart from that, the steps
    // are the same: look up, cast to the declared class, store in both places, attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.newaddreturn_parts_view, "field 'newaddreturn_parts_view' and method 'onViewClicked'");
    target.newaddreturn_parts_view = Utils.castView(view, R.id.newaddreturn_parts_view, "field 'newaddreturn_parts_view'", RelativeLayout.class);
    newaddreturn_parts_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each photo slot (new, part, nameplate, record) has a picture ImageView and a delete
    // ImageView, and all eight forward taps to onViewClicked. The activity therefore gets eight
    // distinct views to branch on in that method.
    view = Utils.findRequiredView(source, R.id.new_pic_iv, "field 'mNewPicIv' and method 'onViewClicked'");
    target.mNewPicIv = Utils.castView(view, R.id.new_pic_iv, "field 'mNewPicIv'", ImageView.class);
    new_pic_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete icon of the new-photo slot. Like the picture view, it is a required lookup, so it
    // must be in the layout even when no photo is shown.
    view = Utils.findRequiredView(source, R.id.new_pho_delet, "field 'mNewPhoDelet' and method 'onViewClicked'");
    target.mNewPhoDelet = Utils.castView(view, R.id.new_pho_delet, "field 'mNewPhoDelet'", ImageView.class);
    new_pho_delet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The part slot's picture view, bound the same way as the new slot's.
    view = Utils.findRequiredView(source, R.id.part_pic_iv, "field 'mPartPicIv' and method 'onViewClicked'");
    target.mPartPicIv = Utils.castView(view, R.id.part_pic_iv, "field 'mPartPicIv'", ImageView.class);
    part_pic_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The part slot's delete icon.
    view = Utils.findRequiredView(source, R.id.part_pho_delet, "field 'mPartPhoDelet' and method 'onViewClicked'");
    target.mPartPhoDelet = Utils.castView(view, R.id.part_pho_delet, "field 'mPartPhoDelet'", ImageView.class);
    part_pho_delet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nameplate slot's picture view.
    view = Utils.findRequiredView(source, R.id.nameplate_pic_iv, "field 'mNameplatePicIv' and method 'onViewClicked'");
    target.mNameplatePicIv = Utils.castView(view, R.id.nameplate_pic_iv, "field 'mNameplatePicIv'", ImageView.class);
    nameplate_pic_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nameplate slot's delete icon.
    view = Utils.findRequiredView(source, R.id.nameplate_pho_delet, "field 'mNameplatePhoDelet' and method 'onViewClicked'");
    target.mNameplatePhoDelet = Utils.castView(view, R.id.nameplate_pho_delet, "field 'mNameplatePhoDelet'", ImageView.class);
    nameplate_pho_delet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The record slot's picture view.
    view = Utils.findRequiredView(source, R.id.record_pic_iv, "field 'mRecordPicIv' and method 'onViewClicked'");
    target.mRecordPicIv = Utils.castView(view, R.id.record_pic_iv, "field 'mRecordPicIv'", ImageView.class);
    record_pic_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The record slot's delete icon, which is the last clickable view bound.
    view = Utils.findRequiredView(source, R.id.record_pho_delet, "field 'mRecordPhoDelet' and method 'onViewClicked'");
    target.mRecordPhoDelet = Utils.castView(view, R.id.record_pho_delet, "field 'mRecordPhoDelet'", ImageView.class);
    record_pho_delet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final lookup, with no listener. Once it returns, every activity field named in unbind
    // has been assigned.
    target.new_gridView = Utils.findRequiredViewAsType(source, R.id.new_gridView, "field 'new_gridView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method still has the
    // activity while the instance field already shows the bindings as cleared.
    WriteOrderActivity target = this.target;
    // A second call finds target null and throws IllegalStateException. Callers must call unbind
    // exactly once, after a successful constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views. After this, any activity
    // code that reads these fields gets null, so it must not run once unbind has been called.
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
    target.mCostFinishView = null;
    target.mFaultChildView = null;
    target.mFaultWordcountdetectionView = null;
    target.mNewaddPartsView = null;
    target.mAddSelectfaultView = null;
    target.addreturn_selectfault_view = null;
    target.mMachineCodeFinishView = null;
    target.mCosttimeFinishView = null;
    target.mCostTitleView = null;
    target.mCosttimeTitleView = null;
    target.mMachineCodeTitleView = null;
    target.mOthercostTitleView = null;
    target.mOthercostFinishView = null;
    target.newaddreturn_parts_view = null;
    target.mNewPicIv = null;
    target.mNewPhoDelet = null;
    target.mPartPicIv = null;
    target.mPartPhoDelet = null;
    target.mNameplatePicIv = null;
    target.mNameplatePhoDelet = null;
    target.mRecordPicIv = null;
    target.mRecordPhoDelet = null;
    target.new_gridView = null;

    // Each click listener captures the final target parameter, so a view still holding one keeps
    // the activity reachable. Setting the listener to null breaks that link, and nulling the
    // binder field then drops the binder's own reference to the view.
    view2131689830.setOnClickListener(null);
    view2131689830 = null;
    view2131689832.setOnClickListener(null);
    view2131689832 = null;
    view2131689845.setOnClickListener(null);
    view2131689845 = null;
    view2131689841.setOnClickListener(null);
    view2131689841 = null;
    view2131689840.setOnClickListener(null);
    view2131689840 = null;
    view2131689846.setOnClickListener(null);
    view2131689846 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
    view2131689855.setOnClickListener(null);
    view2131689855 = null;
    view2131689862.setOnClickListener(null);
    view2131689862 = null;
    view2131689867.setOnClickListener(null);
    view2131689867 = null;
    view2131689872.setOnClickListener(null);
    view2131689872 = null;
    view2131689885.setOnClickListener(null);
    view2131689885 = null;
    view2131689886.setOnClickListener(null);
    view2131689886 = null;
    view2131689892.setOnClickListener(null);
    view2131689892 = null;
    view2131689894.setOnClickListener(null);
    view2131689894 = null;
    // Same teardown for the nine named fields. These fields are set in the constructor only after
    // a successful lookup, so once the constructor has finished, none of them is null here.
    newaddreturn_parts_view.setOnClickListener(null);
    newaddreturn_parts_view = null;
    new_pic_iv.setOnClickListener(null);
    new_pic_iv = null;
    new_pho_delet.setOnClickListener(null);
    new_pho_delet = null;
    part_pic_iv.setOnClickListener(null);
    part_pic_iv = null;
    part_pho_delet.setOnClickListener(null);
    part_pho_delet = null;
    nameplate_pic_iv.setOnClickListener(null);
    nameplate_pic_iv = null;
    nameplate_pho_delet.setOnClickListener(null);
    nameplate_pho_delet = null;
    record_pic_iv.setOnClickListener(null);
    record_pic_iv = null;
    record_pho_delet.setOnClickListener(null);
    record_pho_delet = null;
  }
}
