/*
 * Looks up every widget that RepairOrderDetailReviewActivity needs from an inflated view tree,
 * stores each one in a field of that activity, and attaches click handling to nineteen of the
 * widgets. Both constructors do all the lookups up front, so a missing id or a widget of the wrong
 * type fails at construction, not later at first use. Every click handler forwards to the
 * activity's single onViewClicked method, passing the clicked view. The binding keeps the activity
 * and the clickable widgets until unbind runs; unbind is single-use and releases both so the
 * activity's views can be dropped.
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
import com.zalnetro.cf.ui.ContainsEmojiEditText;

/**
 * Holds the only link between a bound activity and its views. One instance serves one activity for
 * one layout, and unbind is the only way to release what the constructor set up. The activity must
 * keep this object, or it has no handle for unbind later.
 */
public class RepairOrderDetailReviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled in. It stays non-null from construction until the first
   * unbind call. unbind also uses it as a once-only flag: a null value means the bindings were
   * already cleared.
   */
  private RepairOrderDetailReviewActivity target;

  /**
   * Each view field below keeps one widget that got a click listener, so unbind can remove that
   * listener later. Listeners are set only on these nineteen widgets. The fields are paired with
   * the lookups in the constructor by assignment, so this one holds the back button.
   */
  private View view2131296415;

  private View view2131297750;

  private View view2131296864;

  private View view2131297477;

  private View view2131297048;

  private View view2131297502;

  private View view2131296637;

  private View view2131296948;

  private View view2131297909;

  private View view2131297585;

  private View view2131296602;

  private View view2131297633;

  private View view2131297711;

  private View view2131297622;

  private View view2131297891;

  private View view2131298420;

  private View view2131297716;

  private View view2131296543;

  private View view2131296694;

  /**
   * Binds against the whole window of the activity. The activity's content view must already be
   * set when this runs, or the lookups in the two-argument constructor will not find the widgets
   * and will throw.
   */
  @UiThread
  public RepairOrderDetailReviewActivity_ViewBinding(RepairOrderDetailReviewActivity target) {
    // The window's decor view contains the content view, so searching from it reaches every widget
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, for any layout that is not the window's own. Every id
   * looked up below must exist under source and be of the class named in its call, or construction
   * stops with an exception.
   */
  @UiThread
  public RepairOrderDetailReviewActivity_ViewBinding(final RepairOrderDetailReviewActivity target,
      View source) {
    // The target is stored first, so unbind can later find the same activity the fields were
    // written to.
    this.target = target;

    // Reused scratch variable: each clickable widget is found once into it, then cast for the
    // field, stored for unbind and given a listener, before the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent under source; the quoted description names the
    // field and method involved, so the error points at what needs the missing widget.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageButton and throws with the given
    // description if it is not, instead of failing later with a bare ClassCastException.
    target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
    // The raw view is kept apart from the activity field so unbind can still reach the widget to
    // clear its listener after the activity field is nulled.
    view2131296415 = view;
    // DebouncingOnClickListener drops a click that follows another such click too closely, so a
    // quick double tap on any of these widgets reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the widget that was clicked, which lets the one shared onViewClicked method tell
        // the nineteen clickable widgets apart.
        target.onViewClicked(p0);
      }
    });
    // Widgets that only need a field use findRequiredViewAsType, which does the lookup and the
    // class check in one step and attaches no listener.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mTypeTitleView = Utils.findRequiredViewAsType(source, R.id.type_title_view, "field 'mTypeTitleView'", TextView.class);
    target.mTypeRlView = Utils.findRequiredViewAsType(source, R.id.type_rl_view, "field 'mTypeRlView'", RelativeLayout.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", ImageView.class);
    target.mPersonpicTitleView = Utils.findRequiredViewAsType(source, R.id.personpic_title_view, "field 'mPersonpicTitleView'", TextView.class);
    target.finish_view = Utils.findRequiredViewAsType(source, R.id.finish_view, "field 'mFinishView'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", ImageView.class);
    // The clickable rows and images that follow repeat the back button's steps in the same order:
    // find, cast into the activity field, keep for unbind, attach a forwarding listener.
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
    target.mStar1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'mStar1'", ImageView.class);
    target.mFaultTitleView = Utils.findRequiredViewAsType(source, R.id.fault_title_view, "field 'mFaultTitleView'", TextView.class);
    target.mFaultMore = Utils.findRequiredViewAsType(source, R.id.fault_more, "field 'mFaultMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fault_rl_view, "field 'mFaultRlView' and method 'onViewClicked'");
    target.mFaultRlView = Utils.castView(view, R.id.fault_rl_view, "field 'mFaultRlView'", RelativeLayout.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFaultPicIv = Utils.findRequiredViewAsType(source, R.id.fault_pic_iv, "field 'mFaultPicIv'", ImageView.class);
    // The field names the activity uses can differ from the names in the quoted descriptions,
    // which only appear in error messages. Here fault_add_pic_layout is stored in pic_layout.
    target.fault_add_pic = Utils.findRequiredViewAsType(source, R.id.fault_add_pic, "field 'mFaultAddPic'", LinearLayout.class);
    target.pic_layout = Utils.findRequiredViewAsType(source, R.id.fault_add_pic_layout, "field 'mFaultAddPicLayout'", LinearLayout.class);
    target.mFaultGridView = Utils.findRequiredViewAsType(source, R.id.fault_gridView, "field 'mFaultGridView'", HorizontalScrollView.class);
    target.fault_piccountdetection_view = Utils.findRequiredViewAsType(source, R.id.fault_piccountdetection_view, "field 'mFaultPiccountdetectionView'", TextView.class);
    target.mFaultaddpicView = Utils.findRequiredViewAsType(source, R.id.faultaddpic_view, "field 'mFaultaddpicView'", LinearLayout.class);
    target.mMachineTitleView = Utils.findRequiredViewAsType(source, R.id.machine_title_view, "field 'mMachineTitleView'", TextView.class);
    target.mMachineFinishView = Utils.findRequiredViewAsType(source, R.id.machine_finish_view, "field 'mMachineFinishView'", TextView.class);
    target.mMachineMore = Utils.findRequiredViewAsType(source, R.id.machine_more, "field 'mMachineMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.machine_rl_view, "field 'mMachineRlView' and method 'onViewClicked'");
    target.mMachineRlView = Utils.castView(view, R.id.machine_rl_view, "field 'mMachineRlView'", RelativeLayout.class);
    view2131297477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup has no class argument, so mV2 is typed only as View and takes whatever widget
    // carries that id.
    target.mV2 = Utils.findRequiredView(source, R.id.v2, "field 'mV2'");
    // The editable time and distance fields are bound as EditText, so a layout that puts a plain
    // TextView at these ids fails the class check at construction.
    target.mWorkTimeView = Utils.findRequiredViewAsType(source, R.id.workTime_view, "field 'mWorkTimeView'", EditText.class);
    target.mWorktime = Utils.findRequiredViewAsType(source, R.id.worktime, "field 'mWorktime'", LinearLayout.class);
    target.mWorkDistanceView = Utils.findRequiredViewAsType(source, R.id.workDistance_view, "field 'mWorkDistanceView'", EditText.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", LinearLayout.class);
    target.mWorkView = Utils.findRequiredViewAsType(source, R.id.work_view, "field 'mWorkView'", RelativeLayout.class);
    target.mStar3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'mStar3'", ImageView.class);
    target.mInstructionTitleView = Utils.findRequiredViewAsType(source, R.id.instruction_title_view, "field 'mInstructionTitleView'", TextView.class);
    target.mInstrutionMore = Utils.findRequiredViewAsType(source, R.id.instrution_more, "field 'mInstrutionMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.instruction_rl_view, "field 'mInstructionRlView' and method 'onViewClicked'");
    target.mInstructionRlView = Utils.castView(view, R.id.instruction_rl_view, "field 'mInstructionRlView'", RelativeLayout.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mV3 through mV6 are, like mV2, bound as plain Views without a class check.
    target.mV3 = Utils.findRequiredView(source, R.id.v3, "field 'mV3'");
    target.mChildView = Utils.findRequiredViewAsType(source, R.id.child_view, "field 'mChildView'", EditText.class);
    target.wordcountdetection_view = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
    target.mChildRela = Utils.findRequiredViewAsType(source, R.id.child_rela, "field 'mChildRela'", RelativeLayout.class);
    target.mStar4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'mStar4'", ImageView.class);
    target.mMachinefaultTitleView = Utils.findRequiredViewAsType(source, R.id.machinefault_title_view, "field 'mMachinefaultTitleView'", TextView.class);
    target.mMachinefaultMore = Utils.findRequiredViewAsType(source, R.id.machinefault_more, "field 'mMachinefaultMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.machinefault_rl_view, "field 'mMachinefaultRlView' and method 'onViewClicked'");
    target.mMachinefaultRlView = Utils.castView(view, R.id.machinefault_rl_view, "field 'mMachinefaultRlView'", RelativeLayout.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStar5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'mStar5'", ImageView.class);
    target.mCustomerOpinionTitleView = Utils.findRequiredViewAsType(source, R.id.customerOpinion_title_view, "field 'mCustomerOpinionTitleView'", TextView.class);
    target.mCustomerMore = Utils.findRequiredViewAsType(source, R.id.customer_more, "field 'mCustomerMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.customerOpinion_rl_view, "field 'mCustomerOpinionRlView' and method 'onViewClicked'");
    target.mCustomerOpinionRlView = Utils.castView(view, R.id.customerOpinion_rl_view, "field 'mCustomerOpinionRlView'", RelativeLayout.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mV4 = Utils.findRequiredView(source, R.id.v4, "field 'mV4'");
    target.mCustomerChildView = Utils.findRequiredViewAsType(source, R.id.customer_child_view, "field 'mCustomerChildView'", EditText.class);
    target.customer_wordcountdetection_view = Utils.findRequiredViewAsType(source, R.id.customer_wordcountdetection_view, "field 'mCustomerWordcountdetectionView'", TextView.class);
    target.mCustomerChildRela = Utils.findRequiredViewAsType(source, R.id.customer_child_rela, "field 'mCustomerChildRela'", RelativeLayout.class);
    target.mStar6 = Utils.findRequiredViewAsType(source, R.id.star6, "field 'mStar6'", ImageView.class);
    target.mHandleOpinionTitleView = Utils.findRequiredViewAsType(source, R.id.handleOpinion_title_view, "field 'mHandleOpinionTitleView'", TextView.class);
    target.mHandleMore = Utils.findRequiredViewAsType(source, R.id.handle_more, "field 'mHandleMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.handleOpinion_rl_view, "field 'mHandleOpinionRlView' and method 'onViewClicked'");
    target.mHandleOpinionRlView = Utils.castView(view, R.id.handleOpinion_rl_view, "field 'mHandleOpinionRlView'", RelativeLayout.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mV5 = Utils.findRequiredView(source, R.id.v5, "field 'mV5'");
    target.mHandleChildView = Utils.findRequiredViewAsType(source, R.id.handle_child_view, "field 'mHandleChildView'", EditText.class);
    target.handle_wordcountdetection_view = Utils.findRequiredViewAsType(source, R.id.handle_wordcountdetection_view, "field 'mHandleWordcountdetectionView'", TextView.class);
    target.mHandleChildRela = Utils.findRequiredViewAsType(source, R.id.handle_child_rela, "field 'mHandleChildRela'", RelativeLayout.class);
    target.mRemarksTitleView = Utils.findRequiredViewAsType(source, R.id.remarks_title_view, "field 'mRemarksTitleView'", TextView.class);
    target.mRemarksMore = Utils.findRequiredViewAsType(source, R.id.remarks_more, "field 'mRemarksMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.remarks_rl_view, "field 'mRemarksRlView' and method 'onViewClicked'");
    target.mRemarksRlView = Utils.castView(view, R.id.remarks_rl_view, "field 'mRemarksRlView'", RelativeLayout.class);
    view2131297909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mV6 = Utils.findRequiredView(source, R.id.v6, "field 'mV6'");
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'mTypeView'", TextView.class);
    target.mRemarksChildView = Utils.findRequiredViewAsType(source, R.id.remarks_child_view, "field 'mRemarksChildView'", EditText.class);
    target.remarks_wordcountdetection_view = Utils.findRequiredViewAsType(source, R.id.remarks_wordcountdetection_view, "field 'mRemarksWordcountdetectionView'", TextView.class);
    target.mRemarksChildRela = Utils.findRequiredViewAsType(source, R.id.remarks_child_rela, "field 'mRemarksChildRela'", RelativeLayout.class);
    // The scroll container is clickable too, so taps on it reach onViewClicked with the ScrollView
    // as the argument.
    view = Utils.findRequiredView(source, R.id.myScrollView, "field 'mMyScrollView' and method 'onViewClicked'");
    target.mMyScrollView = Utils.castView(view, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
    view2131297585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFaultReasonView = Utils.findRequiredViewAsType(source, R.id.fault_reason_view, "field 'mFaultReasonView'", TextView.class);
    target.mFaultChildView = Utils.findRequiredViewAsType(source, R.id.fault_child_view, "field 'mFaultChildView'", EditText.class);
    target.fault_wordcountdetection_view = Utils.findRequiredViewAsType(source, R.id.fault_wordcountdetection_view, "field 'mFaultWordcountdetectionView'", TextView.class);
    target.mNewaddPartsView = Utils.findRequiredViewAsType(source, R.id.newadd_parts_view, "field 'mNewaddPartsView'", RelativeLayout.class);
    // mFaultChildRela is checked as a LinearLayout, while the other *ChildRela fields are
    // RelativeLayouts. Changing the layout type of one of these ids means changing the class here
    // as well.
    target.mFaultChildRela = Utils.findRequiredViewAsType(source, R.id.fault_child_rela, "field 'mFaultChildRela'", LinearLayout.class);
    target.mCostFinishView = Utils.findRequiredViewAsType(source, R.id.cost_finish_view, "field 'mCostFinishView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cost_rl_view, "field 'mCostRlView' and method 'onViewClicked'");
    target.mCostRlView = Utils.castView(view, R.id.cost_rl_view, "field 'mCostRlView'", RelativeLayout.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddSelectfaultView = Utils.findRequiredViewAsType(source, R.id.add_selectfault_view, "field 'mAddSelectfaultView'", LinearLayout.class);
    target.mMachineCodeFinishView = Utils.findRequiredViewAsType(source, R.id.machine_code_finish_view, "field 'mMachineCodeFinishView'", TextView.class);
    target.mCosttimeFinishView = Utils.findRequiredViewAsType(source, R.id.costtime_finish_view, "field 'mCosttimeFinishView'", EditText.class);
    target.mOthercostTitleView = Utils.findRequiredViewAsType(source, R.id.othercost_title_view, "field 'mOthercostTitleView'", TextView.class);
    target.mOthercostFinishView = Utils.findRequiredViewAsType(source, R.id.othercost_finish_view, "field 'mOthercostFinishView'", EditText.class);
    target.newaddreturn_parts_view = Utils.findRequiredViewAsType(source, R.id.newaddreturn_parts_view, "field 'newaddreturn_parts_view'", RelativeLayout.class);
    target.addreturn_selectfault_view = Utils.findRequiredViewAsType(source, R.id.addreturn_selectfault_view, "field 'addreturn_selectfault_view'", LinearLayout.class);
    target.mPlusTiaozheng = Utils.findRequiredViewAsType(source, R.id.plus_tiaozheng, "field 'mPlusTiaozheng'", TextView.class);
    target.mPlusTrturn = Utils.findRequiredViewAsType(source, R.id.plus_trturn, "field 'mPlusTrturn'", TextView.class);
    target.mCostFinishAutoView = Utils.findRequiredViewAsType(source, R.id.cost_finish_auto_view, "field 'mCostFinishAutoView'", TextView.class);
    target.mCosttimeFinishAutoView = Utils.findRequiredViewAsType(source, R.id.costtime_finish_auto_view, "field 'mCosttimeFinishAutoView'", EditText.class);
    target.mOthercostFinishAutoView = Utils.findRequiredViewAsType(source, R.id.othercost_finish_auto_view, "field 'mOthercostFinishAutoView'", EditText.class);
    // The four photo slots below are clickable ImageViews, each stored both in its activity field
    // and in its own view field for unbind.
    view = Utils.findRequiredView(source, R.id.new_pic_iv, "field 'mNewPicIv' and method 'onViewClicked'");
    target.new_pic_iv = Utils.castView(view, R.id.new_pic_iv, "field 'mNewPicIv'", ImageView.class);
    view2131297633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.part_pic_iv, "field 'mPartPicIv' and method 'onViewClicked'");
    target.part_pic_iv = Utils.castView(view, R.id.part_pic_iv, "field 'mPartPicIv'", ImageView.class);
    view2131297711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameplate_pic_iv, "field 'mNameplatePicIv' and method 'onViewClicked'");
    target.nameplate_pic_iv = Utils.castView(view, R.id.nameplate_pic_iv, "field 'mNameplatePicIv'", ImageView.class);
    view2131297622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_pic_iv, "field 'mRecordPicIv' and method 'onViewClicked'");
    target.record_pic_iv = Utils.castView(view, R.id.record_pic_iv, "field 'mRecordPicIv'", ImageView.class);
    view2131297891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The turn-down and pass buttons, along with the close button further on, are found and cast
    // as Button; any other widget class at these ids fails the cast.
    view = Utils.findRequiredView(source, R.id.turndown_view, "field 'mTurndownView' and method 'onViewClicked'");
    target.turndown_view = Utils.castView(view, R.id.turndown_view, "field 'mTurndownView'", Button.class);
    view2131298420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_view, "field 'mPassView' and method 'onViewClicked'");
    target.pass_view = Utils.castView(view, R.id.pass_view, "field 'mPassView'", Button.class);
    view2131297716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mReviewLl = Utils.findRequiredViewAsType(source, R.id.review_ll, "field 'mReviewLl'", LinearLayout.class);
    // The turn-down text box must be the app's ContainsEmojiEditText, not just any EditText, or
    // castView rejects it.
    target.turndown_child_view = Utils.findRequiredViewAsType(source, R.id.turndown_child_view, "field 'mTurndownChildView'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.close_view, "field 'mCloseView' and method 'onViewClicked'");
    target.close_view = Utils.castView(view, R.id.close_view, "field 'mCloseView'", Button.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.turn_rl_view = Utils.findRequiredViewAsType(source, R.id.turn_rl_view, "field 'turn_rl_view'", RelativeLayout.class);
    // The machine image must be a CircleImageView, so the class check rejects a plain ImageView in
    // the layout.
    target.machine_img_view = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", CircleImageView.class);
    target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
    target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
    target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
    target.mBuyPropleView = Utils.findRequiredViewAsType(source, R.id.buy_prople_view, "field 'mBuyPropleView'", TextView.class);
    target.mBuyPhoneView = Utils.findRequiredViewAsType(source, R.id.buy_phone_view, "field 'mBuyPhoneView'", TextView.class);
    target.mBuytimeView = Utils.findRequiredViewAsType(source, R.id.buytime_view, "field 'mBuytimeView'", TextView.class);
    target.machine_info_layout = Utils.findRequiredViewAsType(source, R.id.machine_info_layout, "field 'mMachineInfoLayout'", RelativeLayout.class);
    target.abnormal_txt = Utils.findRequiredViewAsType(source, R.id.abnormal_txt, "field 'abnormal_txt'", ImageView.class);
    // dial_view is only needed for its click, so it gets no activity field; the view field below
    // is the only reference to it, and unbind uses it to remove the listener.
    view = Utils.findRequiredView(source, R.id.dial_view, "method 'onViewClicked'");
    view2131296694 = view;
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
    // The target is copied into a local before the field is cleared, so the rest of the method can
    // still write to the activity.
    RepairOrderDetailReviewActivity target = this.target;
    // A second unbind finds target already null and throws, so releasing twice shows up as an
    // error and is not silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so even if a later step throws, a retried
    // unbind still fails fast and does not run again on a partly released activity.
    this.target = null;

    // Nulling each activity field keeps the activity from holding its widgets after unbind. Code
    // in the activity that touches these fields after this point gets null.
    target.mBackView = null;
    target.mTitleView = null;
    target.mTypeTitleView = null;
    target.mTypeRlView = null;
    target.mStar = null;
    target.mPersonpicTitleView = null;
    target.finish_view = null;
    target.mMore = null;
    target.mPersonpicRlView = null;
    target.mPersonaddpicView = null;
    target.mStar1 = null;
    target.mFaultTitleView = null;
    target.mFaultMore = null;
    target.mFaultRlView = null;
    target.mFaultPicIv = null;
    target.fault_add_pic = null;
    target.pic_layout = null;
    target.mFaultGridView = null;
    target.fault_piccountdetection_view = null;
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
    target.mInstrutionMore = null;
    target.mInstructionRlView = null;
    target.mV3 = null;
    target.mChildView = null;
    target.wordcountdetection_view = null;
    target.mChildRela = null;
    target.mStar4 = null;
    target.mMachinefaultTitleView = null;
    target.mMachinefaultMore = null;
    target.mMachinefaultRlView = null;
    target.mStar5 = null;
    target.mCustomerOpinionTitleView = null;
    target.mCustomerMore = null;
    target.mCustomerOpinionRlView = null;
    target.mV4 = null;
    target.mCustomerChildView = null;
    target.customer_wordcountdetection_view = null;
    target.mCustomerChildRela = null;
    target.mStar6 = null;
    target.mHandleOpinionTitleView = null;
    target.mHandleMore = null;
    target.mHandleOpinionRlView = null;
    target.mV5 = null;
    target.mHandleChildView = null;
    target.handle_wordcountdetection_view = null;
    target.mHandleChildRela = null;
    target.mRemarksTitleView = null;
    target.mRemarksMore = null;
    target.mRemarksRlView = null;
    target.mV6 = null;
    target.mTypeView = null;
    target.mRemarksChildView = null;
    target.remarks_wordcountdetection_view = null;
    target.mRemarksChildRela = null;
    target.mMyScrollView = null;
    target.mFaultReasonView = null;
    target.mFaultChildView = null;
    target.fault_wordcountdetection_view = null;
    target.mNewaddPartsView = null;
    target.mFaultChildRela = null;
    target.mCostFinishView = null;
    target.mCostRlView = null;
    target.mAddSelectfaultView = null;
    target.mMachineCodeFinishView = null;
    target.mCosttimeFinishView = null;
    target.mOthercostTitleView = null;
    target.mOthercostFinishView = null;
    target.newaddreturn_parts_view = null;
    target.addreturn_selectfault_view = null;
    target.mPlusTiaozheng = null;
    target.mPlusTrturn = null;
    target.mCostFinishAutoView = null;
    target.mCosttimeFinishAutoView = null;
    target.mOthercostFinishAutoView = null;
    target.new_pic_iv = null;
    target.part_pic_iv = null;
    target.nameplate_pic_iv = null;
    target.record_pic_iv = null;
    target.turndown_view = null;
    target.pass_view = null;
    target.mReviewLl = null;
    target.turndown_child_view = null;
    target.close_view = null;
    target.turn_rl_view = null;
    target.machine_img_view = null;
    target.mMachineNameView = null;
    target.mMachineNoView = null;
    target.mMachineCodeView = null;
    target.mBuyPropleView = null;
    target.mBuyPhoneView = null;
    target.mBuytimeView = null;
    target.machine_info_layout = null;
    target.abnormal_txt = null;

    // Each kept widget loses its listener before the reference is dropped. Otherwise the widget
    // would keep the anonymous listener, which holds the activity, so a later click could still
    // call onViewClicked.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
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
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
    view2131297711.setOnClickListener(null);
    view2131297711 = null;
    view2131297622.setOnClickListener(null);
    view2131297622 = null;
    view2131297891.setOnClickListener(null);
    view2131297891 = null;
    view2131298420.setOnClickListener(null);
    view2131298420 = null;
    view2131297716.setOnClickListener(null);
    view2131297716 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    // dial_view is released here even though the activity never held it, because this field was
    // its only reference.
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}
