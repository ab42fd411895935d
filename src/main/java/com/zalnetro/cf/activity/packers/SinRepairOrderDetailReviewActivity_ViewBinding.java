/*
 * Connects one activity's inflated layout to that activity's view fields and forwards clicks on
 * selected views to it. Binding happens once in the constructor, which looks up each required id,
 * checks its widget type, stores it in the activity, and attaches a debounced click listener to
 * the eighteen clickable views, all routed to the single target.onViewClicked. Those clickable
 * views are also kept in this object's own fields so that unbind can later detach their listeners.
 * The shared state is the target reference: it is set at construction and cleared by unbind, which
 * may run only once.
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
 * Implements the library's Unbinder contract, so a holder of this object can release every view
 * reference and listener with one unbind call, typically when the activity's views go away.
 */
public class SinRepairOrderDetailReviewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as "already cleared" and throws,
     * so this field doubles as the bound/unbound flag.
     */
    private SinRepairOrderDetailReviewActivity target;

    /**
     * Each of these eighteen fields holds exactly the view a click listener was set on, so unbind
     * can detach listeners from the same objects even after it has nulled the activity's fields.
     * Views bound without a listener are not kept here.
     */
    private View backView;
    private View personpicRlView;
    private View faultRlView;
    private View machineRlView;
    private View instructionRlView;
    private View machinefaultRlView;
    private View customerOpinionRlView;
    private View handleOpinionRlView;
    private View remarksRlView;
    /**
     * Kept as a plain View, like its siblings, because unbind only needs setOnClickListener, not
     * the ScrollView type the activity field uses.
     */
    private View myScrollView;
    private View costRlView;
    private View newPicIv;
    private View partPicIv;
    private View nameplatePicIv;
    private View recordPicIv;
    /**
     * The three button views (reject, pass, close) also go through the shared click handler, so
     * the activity tells them apart only by the clicked view.
     */
    private View turndownView;
    private View passView;
    private View closeView;

    /**
     * Convenience entry point used when the whole activity window is the search root; it delegates
     * everything to the two-argument constructor.
     */
    @UiThread
    public SinRepairOrderDetailReviewActivity_ViewBinding(SinRepairOrderDetailReviewActivity target) {
        // getDecorView is the top of the window's hierarchy, so lookups cover the whole content.
        // The activity's layout must already be set, otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs all lookups against the given root view and writes the results straight into the
     * target's fields. The target must be final because every anonymous listener below captures
     * it.
     */
    @UiThread
    public SinRepairOrderDetailReviewActivity_ViewBinding(final SinRepairOrderDetailReviewActivity target, View source) {
        // Stored before any lookup so unbind can find the target later; if a lookup below throws,
        // construction fails and no Unbinder is returned to the caller.
        this.target = target;

        // Scratch variable reused for each clickable view: it holds the untyped result that is
        // cast into the activity field, saved in a local field, and given a listener.
        View view;
        // findRequiredView throws IllegalStateException if no view with this id exists under
        // source; the description string is used only to word that error, naming both the field
        // and the click method.
        view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
        // castView checks that the found view is an ImageButton and throws IllegalStateException
        // naming 'mBackView' if it is not. For example, a layout that used a plain TextView for
        // back_view would fail here, not at click time.
        target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
        // The uncast reference is saved here for unbind, independent of the activity field that
        // unbind clears first.
        backView = view;
        // The library's DebouncingOnClickListener uses one shared enabled flag across all its
        // instances. After a click it ignores further clicks until a re-enable task posted to the
        // main thread runs, so two quick taps on different bound views in the same frame trigger
        // only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this constructor funnels into this one method with the
                // clicked view as argument, so the activity must branch on the view or its id to
                // decide what to do.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the type check in one call, used for
        // views that need no listener and so need no separately stored reference.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
        target.mTypeTitleView = Utils.findRequiredViewAsType(source, R.id.type_title_view, "field 'mTypeTitleView'", TextView.class);
        target.mTypeRlView = Utils.findRequiredViewAsType(source, R.id.type_rl_view, "field 'mTypeRlView'", RelativeLayout.class);
        target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", ImageView.class);
        target.mPersonpicTitleView = Utils.findRequiredViewAsType(source, R.id.personpic_title_view, "field 'mPersonpicTitleView'", TextView.class);
        target.mFinishView = Utils.findRequiredViewAsType(source, R.id.finish_view, "field 'mFinishView'", TextView.class);
        target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", ImageView.class);
        // Same find, cast, store and listen sequence as the back view; the row's cast is
        // RelativeLayout, so the layout element with this id must be one or a subclass.
        view = Utils.findRequiredView(source, R.id.personpic_rl_view, "field 'mPersonpicRlView' and method 'onViewClicked'");
        target.mPersonpicRlView = Utils.castView(view, R.id.personpic_rl_view, "field 'mPersonpicRlView'", RelativeLayout.class);
        personpicRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cast to LinearLayout; if the layout changes this container to another ViewGroup type,
        // binding throws at activity start instead of failing later in the activity's code.
        target.mPersonaddpicView = Utils.findRequiredViewAsType(source, R.id.personaddpic_view, "field 'mPersonaddpicView'", LinearLayout.class);
        target.mStar1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'mStar1'", ImageView.class);
        target.mFaultTitleView = Utils.findRequiredViewAsType(source, R.id.fault_title_view, "field 'mFaultTitleView'", TextView.class);
        target.mFaultFinishView = Utils.findRequiredViewAsType(source, R.id.fault_finish_view, "field 'mFaultFinishView'", TextView.class);
        target.mFaultMore = Utils.findRequiredViewAsType(source, R.id.fault_more, "field 'mFaultMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fault_rl_view, "field 'mFaultRlView' and method 'onViewClicked'");
        target.mFaultRlView = Utils.castView(view, R.id.fault_rl_view, "field 'mFaultRlView'", RelativeLayout.class);
        faultRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the four picture views bound further down, this image view gets no click listener
        // here, so taps on it are not routed to onViewClicked.
        target.mFaultPicIv = Utils.findRequiredViewAsType(source, R.id.fault_pic_iv, "field 'mFaultPicIv'", ImageView.class);
        target.mFaultAddPic = Utils.findRequiredViewAsType(source, R.id.fault_add_pic, "field 'mFaultAddPic'", LinearLayout.class);
        target.mFaultAddPicLayout = Utils.findRequiredViewAsType(source, R.id.fault_add_pic_layout, "field 'mFaultAddPicLayout'", LinearLayout.class);
        // Bound as HorizontalScrollView whatever its field name suggests; the cast follows the
        // declared class exactly.
        target.mFaultGridView = Utils.findRequiredViewAsType(source, R.id.fault_gridView, "field 'mFaultGridView'", HorizontalScrollView.class);
        target.mFaultPiccountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_piccountdetection_view, "field 'mFaultPiccountdetectionView'", TextView.class);
        target.mFaultaddpicView = Utils.findRequiredViewAsType(source, R.id.faultaddpic_view, "field 'mFaultaddpicView'", LinearLayout.class);
        target.mMachineTitleView = Utils.findRequiredViewAsType(source, R.id.machine_title_view, "field 'mMachineTitleView'", TextView.class);
        target.mMachineFinishView = Utils.findRequiredViewAsType(source, R.id.machine_finish_view, "field 'mMachineFinishView'", TextView.class);
        target.mMachineMore = Utils.findRequiredViewAsType(source, R.id.machine_more, "field 'mMachineMore'", ImageView.class);
        // Fourth clickable row; its stored reference is released alongside the others in unbind.
        view = Utils.findRequiredView(source, R.id.machine_rl_view, "field 'mMachineRlView' and method 'onViewClicked'");
        target.mMachineRlView = Utils.castView(view, R.id.machine_rl_view, "field 'mMachineRlView'", RelativeLayout.class);
        machineRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no type check, so any widget type at this id is accepted.
        target.mV2 = Utils.findRequiredView(source, R.id.v2, "field 'mV2'");
        // EditText fields accept EditText or any subclass at this id; a TextView here would fail
        // the cast, since EditText extends TextView and not the other way round.
        target.mWorkTimeView = Utils.findRequiredViewAsType(source, R.id.workTime_view, "field 'mWorkTimeView'", EditText.class);
        target.mWorktime = Utils.findRequiredViewAsType(source, R.id.worktime, "field 'mWorktime'", LinearLayout.class);
        target.mWorkDistanceView = Utils.findRequiredViewAsType(source, R.id.workDistance_view, "field 'mWorkDistanceView'", EditText.class);
        target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", LinearLayout.class);
        target.mWorkView = Utils.findRequiredViewAsType(source, R.id.work_view, "field 'mWorkView'", RelativeLayout.class);
        target.mStar3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'mStar3'", ImageView.class);
        target.mInstructionTitleView = Utils.findRequiredViewAsType(source, R.id.instruction_title_view, "field 'mInstructionTitleView'", TextView.class);
        target.mInstrutionFinishView = Utils.findRequiredViewAsType(source, R.id.instrution_finish_view, "field 'mInstrutionFinishView'", TextView.class);
        target.mInstrutionMore = Utils.findRequiredViewAsType(source, R.id.instrution_more, "field 'mInstrutionMore'", ImageView.class);
        // The id passed to castView must match the one used in findRequiredView; a mismatch would
        // only change the id reported in an error message, not which view is bound.
        view = Utils.findRequiredView(source, R.id.instruction_rl_view, "field 'mInstructionRlView' and method 'onViewClicked'");
        target.mInstructionRlView = Utils.castView(view, R.id.instruction_rl_view, "field 'mInstructionRlView'", RelativeLayout.class);
        instructionRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Another untyped View binding; like mV2 it cannot fail on widget type, only on a missing
        // id.
        target.mV3 = Utils.findRequiredView(source, R.id.v3, "field 'mV3'");
        target.mChildView = Utils.findRequiredViewAsType(source, R.id.child_view, "field 'mChildView'", EditText.class);
        target.mWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
        target.mChildRela = Utils.findRequiredViewAsType(source, R.id.child_rela, "field 'mChildRela'", RelativeLayout.class);
        target.mStar4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'mStar4'", ImageView.class);
        target.mMachinefaultTitleView = Utils.findRequiredViewAsType(source, R.id.machinefault_title_view, "field 'mMachinefaultTitleView'", TextView.class);
        target.mMachinefaultFinishView = Utils.findRequiredViewAsType(source, R.id.machinefault_finish_view, "field 'mMachinefaultFinishView'", TextView.class);
        target.mMachinefaultMore = Utils.findRequiredViewAsType(source, R.id.machinefault_more, "field 'mMachinefaultMore'", ImageView.class);
        // Clickable row whose listener is detached in unbind through machinefaultRlView.
        view = Utils.findRequiredView(source, R.id.machinefault_rl_view, "field 'mMachinefaultRlView' and method 'onViewClicked'");
        target.mMachinefaultRlView = Utils.castView(view, R.id.machinefault_rl_view, "field 'mMachinefaultRlView'", RelativeLayout.class);
        machinefaultRlView = view;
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
        // The id uses mixed case (customerOpinion_rl_view); R.id constants must be spelled exactly
        // as the layout declares them, or this line will not compile.
        view = Utils.findRequiredView(source, R.id.customerOpinion_rl_view, "field 'mCustomerOpinionRlView' and method 'onViewClicked'");
        target.mCustomerOpinionRlView = Utils.castView(view, R.id.customerOpinion_rl_view, "field 'mCustomerOpinionRlView'", RelativeLayout.class);
        customerOpinionRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Untyped binding, released in unbind like every other activity field.
        target.mV4 = Utils.findRequiredView(source, R.id.v4, "field 'mV4'");
        target.mCustomerChildView = Utils.findRequiredViewAsType(source, R.id.customer_child_view, "field 'mCustomerChildView'", EditText.class);
        target.mCustomerWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.customer_wordcountdetection_view, "field 'mCustomerWordcountdetectionView'", TextView.class);
        target.mCustomerChildRela = Utils.findRequiredViewAsType(source, R.id.customer_child_rela, "field 'mCustomerChildRela'", RelativeLayout.class);
        target.mStar6 = Utils.findRequiredViewAsType(source, R.id.star6, "field 'mStar6'", ImageView.class);
        target.mHandleOpinionTitleView = Utils.findRequiredViewAsType(source, R.id.handleOpinion_title_view, "field 'mHandleOpinionTitleView'", TextView.class);
        target.mHandleFinishView = Utils.findRequiredViewAsType(source, R.id.handle_finish_view, "field 'mHandleFinishView'", TextView.class);
        target.mHandleMore = Utils.findRequiredViewAsType(source, R.id.handle_more, "field 'mHandleMore'", ImageView.class);
        // Clickable row; the captured target in its listener is what unbind must detach to drop
        // this object's hold on the activity.
        view = Utils.findRequiredView(source, R.id.handleOpinion_rl_view, "field 'mHandleOpinionRlView' and method 'onViewClicked'");
        target.mHandleOpinionRlView = Utils.castView(view, R.id.handleOpinion_rl_view, "field 'mHandleOpinionRlView'", RelativeLayout.class);
        handleOpinionRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Untyped View, so no cast error is possible for this id.
        target.mV5 = Utils.findRequiredView(source, R.id.v5, "field 'mV5'");
        target.mHandleChildView = Utils.findRequiredViewAsType(source, R.id.handle_child_view, "field 'mHandleChildView'", EditText.class);
        target.mHandleWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.handle_wordcountdetection_view, "field 'mHandleWordcountdetectionView'", TextView.class);
        target.mHandleChildRela = Utils.findRequiredViewAsType(source, R.id.handle_child_rela, "field 'mHandleChildRela'", RelativeLayout.class);
        target.mRemarksTitleView = Utils.findRequiredViewAsType(source, R.id.remarks_title_view, "field 'mRemarksTitleView'", TextView.class);
        target.mRemarksMore = Utils.findRequiredViewAsType(source, R.id.remarks_more, "field 'mRemarksMore'", ImageView.class);
        // Last of the clickable list rows before the scroll container and cost row.
        view = Utils.findRequiredView(source, R.id.remarks_rl_view, "field 'mRemarksRlView' and method 'onViewClicked'");
        target.mRemarksRlView = Utils.castView(view, R.id.remarks_rl_view, "field 'mRemarksRlView'", RelativeLayout.class);
        remarksRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Untyped View binding, same rule as mV2 through mV5.
        target.mV6 = Utils.findRequiredView(source, R.id.v6, "field 'mV6'");
        target.mTypeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'mTypeView'", TextView.class);
        target.mRemarksChildView = Utils.findRequiredViewAsType(source, R.id.remarks_child_view, "field 'mRemarksChildView'", EditText.class);
        target.mRemarksWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.remarks_wordcountdetection_view, "field 'mRemarksWordcountdetectionView'", TextView.class);
        target.mRemarksChildRela = Utils.findRequiredViewAsType(source, R.id.remarks_child_rela, "field 'mRemarksChildRela'", RelativeLayout.class);
        // The scroll container itself is made clickable, so a tap on its empty area reaches
        // onViewClicked with the scroll view as argument, alongside the rows inside it.
        view = Utils.findRequiredView(source, R.id.myScrollView, "field 'mMyScrollView' and method 'onViewClicked'");
        // The cast to ScrollView rejects a HorizontalScrollView or NestedScrollView at this id,
        // since neither extends ScrollView.
        target.mMyScrollView = Utils.castView(view, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
        myScrollView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFaultReasonView = Utils.findRequiredViewAsType(source, R.id.fault_reason_view, "field 'mFaultReasonView'", TextView.class);
        target.mFaultChildView = Utils.findRequiredViewAsType(source, R.id.fault_child_view, "field 'mFaultChildView'", EditText.class);
        target.mFaultWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_wordcountdetection_view, "field 'mFaultWordcountdetectionView'", TextView.class);
        target.mNewaddPartsView = Utils.findRequiredViewAsType(source, R.id.newadd_parts_view, "field 'mNewaddPartsView'", RelativeLayout.class);
        // This container is cast to LinearLayout while the other *_child_rela views are
        // RelativeLayout, so each id must match its own declared type.
        target.mFaultChildRela = Utils.findRequiredViewAsType(source, R.id.fault_child_rela, "field 'mFaultChildRela'", LinearLayout.class);
        target.mCostFinishView = Utils.findRequiredViewAsType(source, R.id.cost_finish_view, "field 'mCostFinishView'", TextView.class);
        // Cost row is clickable; its listener is detached in unbind via costRlView.
        view = Utils.findRequiredView(source, R.id.cost_rl_view, "field 'mCostRlView' and method 'onViewClicked'");
        target.mCostRlView = Utils.castView(view, R.id.cost_rl_view, "field 'mCostRlView'", RelativeLayout.class);
        costRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRemarksFinishView = Utils.findRequiredViewAsType(source, R.id.remarks_finish_view, "field 'mRemarksFinishView'", TextView.class);
        target.mAddSelectfaultView = Utils.findRequiredViewAsType(source, R.id.add_selectfault_view, "field 'mAddSelectfaultView'", LinearLayout.class);
        target.mMachineCodeFinishView = Utils.findRequiredViewAsType(source, R.id.machine_code_finish_view, "field 'mMachineCodeFinishView'", TextView.class);
        // Bound as EditText, whereas the similar cost_time_finish_view further down is bound as
        // TextView; each id must match its own class.
        target.mCosttimeFinishView = Utils.findRequiredViewAsType(source, R.id.costtime_finish_view, "field 'mCosttimeFinishView'", EditText.class);
        target.mOthercostTitleView = Utils.findRequiredViewAsType(source, R.id.othercost_title_view, "field 'mOthercostTitleView'", TextView.class);
        target.mOthercostFinishView = Utils.findRequiredViewAsType(source, R.id.othercost_finish_view, "field 'mOthercostFinishView'", EditText.class);
        // Fields without the m prefix bind the same way; only the field and id names differ.
        target.newaddreturn_parts_view = Utils.findRequiredViewAsType(source, R.id.newaddreturn_parts_view, "field 'newaddreturn_parts_view'", RelativeLayout.class);
        target.addreturn_selectfault_view = Utils.findRequiredViewAsType(source, R.id.addreturn_selectfault_view, "field 'addreturn_selectfault_view'", LinearLayout.class);
        target.mPlusTiaozheng = Utils.findRequiredViewAsType(source, R.id.plus_tiaozheng, "field 'mPlusTiaozheng'", TextView.class);
        target.mPlusTrturn = Utils.findRequiredViewAsType(source, R.id.plus_trturn, "field 'mPlusTrturn'", TextView.class);
        target.mCostFinishAutoView = Utils.findRequiredViewAsType(source, R.id.cost_finish_auto_view, "field 'mCostFinishAutoView'", TextView.class);
        target.mCosttimeFinishAutoView = Utils.findRequiredViewAsType(source, R.id.costtime_finish_auto_view, "field 'mCosttimeFinishAutoView'", EditText.class);
        target.mOthercostFinishAutoView = Utils.findRequiredViewAsType(source, R.id.othercost_finish_auto_view, "field 'mOthercostFinishAutoView'", EditText.class);
        // Four picture views in a row, each made clickable and each stored for unbind, all
        // reporting through onViewClicked with their own view.
        view = Utils.findRequiredView(source, R.id.new_pic_iv, "field 'mNewPicIv' and method 'onViewClicked'");
        target.mNewPicIv = Utils.castView(view, R.id.new_pic_iv, "field 'mNewPicIv'", ImageView.class);
        newPicIv = view;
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
        view = Utils.findRequiredView(source, R.id.nameplate_pic_iv, "field 'mNameplatePicIv' and method 'onViewClicked'");
        target.mNameplatePicIv = Utils.castView(view, R.id.nameplate_pic_iv, "field 'mNameplatePicIv'", ImageView.class);
        nameplatePicIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last picture view; like the three before it, cast to ImageView, so an ImageButton there
        // would also pass, since it extends ImageView.
        view = Utils.findRequiredView(source, R.id.record_pic_iv, "field 'mRecordPicIv' and method 'onViewClicked'");
        target.mRecordPicIv = Utils.castView(view, R.id.record_pic_iv, "field 'mRecordPicIv'", ImageView.class);
        recordPicIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Reject button: cast to Button, so a plain TextView at this id fails binding even though
        // it can be clicked.
        view = Utils.findRequiredView(source, R.id.turndown_view, "field 'mTurndownView' and method 'onViewClicked'");
        target.mTurndownView = Utils.castView(view, R.id.turndown_view, "field 'mTurndownView'", Button.class);
        turndownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Pass button shares the same debouncing as every other listener here, so a pass tap and a
        // reject tap in the same frame yield only one onViewClicked call.
        view = Utils.findRequiredView(source, R.id.pass_view, "field 'mPassView' and method 'onViewClicked'");
        target.mPassView = Utils.castView(view, R.id.pass_view, "field 'mPassView'", Button.class);
        passView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Container bound without a listener; the activity only reads or changes it through the
        // field.
        target.mReviewLl = Utils.findRequiredViewAsType(source, R.id.review_ll, "field 'mReviewLl'", LinearLayout.class);
        // Cast to the app's ContainsEmojiEditText, so the layout must use that class or a subclass
        // at this id; a stock EditText would fail the cast.
        target.mTurndownChildView = Utils.findRequiredViewAsType(source, R.id.turndown_child_view, "field 'mTurndownChildView'", ContainsEmojiEditText.class);
        // Close button is the last clickable view, and closeView is the last listener detached in
        // unbind.
        view = Utils.findRequiredView(source, R.id.close_view, "field 'mCloseView' and method 'onViewClicked'");
        target.mCloseView = Utils.castView(view, R.id.close_view, "field 'mCloseView'", Button.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.turn_rl_view = Utils.findRequiredViewAsType(source, R.id.turn_rl_view, "field 'turn_rl_view'", RelativeLayout.class);
        // Cast to the app's CircleImageView; any other image class at this id fails binding.
        target.mMachineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", CircleImageView.class);
        target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
        target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
        target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
        target.mMachineInfoLayout = Utils.findRequiredViewAsType(source, R.id.machine_info_layout, "field 'mMachineInfoLayout'", RelativeLayout.class);
        // Cast to ImageView, so the element with this id must be an ImageView or subclass whatever
        // the field is called.
        target.abnormal_txt = Utils.findRequiredViewAsType(source, R.id.abnormal_txt, "field 'abnormal_txt'", ImageView.class);
        target.selected_used = Utils.findRequiredViewAsType(source, R.id.selected_used, "field 'selected_used'", TextView.class);
        target.cost_time_finish_view = Utils.findRequiredViewAsType(source, R.id.cost_time_finish_view, "field 'cost_time_finish_view'", TextView.class);
        target.time_cost_finish_view = Utils.findRequiredViewAsType(source, R.id.time_cost_finish_view, "field 'time_cost_finish_view'", TextView.class);
        // The last four TextView bindings follow the same required-lookup rule: a missing id stops
        // the whole constructor.
        target.audit_cost_time_finish_view = Utils.findRequiredViewAsType(source, R.id.audit_cost_time_finish_view, "field 'audit_cost_time_finish_view'", TextView.class);
        target.audit_time_cost_finish_view = Utils.findRequiredViewAsType(source, R.id.audit_time_cost_finish_view, "field 'audit_time_cost_finish_view'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because the field is cleared next, yet the activity's fields still
        // need to be nulled through it.
        SinRepairOrderDetailReviewActivity target = this.target;
        // A second unbind call finds target already null and throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a repeated call is rejected even if the rest of this
        // method were to fail partway.
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree. Activity
        // code that touches these fields after unbind sees null and must check or avoid them.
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
        target.mFaultReasonView = null;
        target.mFaultChildView = null;
        target.mFaultWordcountdetectionView = null;
        target.mNewaddPartsView = null;
        target.mFaultChildRela = null;
        target.mCostFinishView = null;
        target.mCostRlView = null;
        target.mRemarksFinishView = null;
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
        target.mNewPicIv = null;
        target.mPartPicIv = null;
        target.mNameplatePicIv = null;
        target.mRecordPicIv = null;
        target.mTurndownView = null;
        target.mPassView = null;
        target.mReviewLl = null;
        target.mTurndownChildView = null;
        target.mCloseView = null;
        target.turn_rl_view = null;
        target.mMachineImgView = null;
        target.mMachineNameView = null;
        target.mMachineNoView = null;
        target.mMachineCodeView = null;
        target.mMachineInfoLayout = null;
        target.abnormal_txt = null;
        target.selected_used = null;
        target.cost_time_finish_view = null;
        target.time_cost_finish_view = null;
        target.audit_cost_time_finish_view = null;
        target.audit_time_cost_finish_view = null;

        // Listeners are removed from the saved references, not the activity fields, because those
        // were nulled above; this step stops each view from keeping this object's listener and its
        // captured target alive.
        backView.setOnClickListener(null);
        // The binding's own reference is dropped too, so this object holds no views after unbind.
        backView = null;
        personpicRlView.setOnClickListener(null);
        personpicRlView = null;
        faultRlView.setOnClickListener(null);
        faultRlView = null;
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
        // The scroll container's listener is removed the same way as the row and button listeners.
        myScrollView.setOnClickListener(null);
        myScrollView = null;
        costRlView.setOnClickListener(null);
        costRlView = null;
        newPicIv.setOnClickListener(null);
        newPicIv = null;
        partPicIv.setOnClickListener(null);
        partPicIv = null;
        nameplatePicIv.setOnClickListener(null);
        nameplatePicIv = null;
        recordPicIv.setOnClickListener(null);
        recordPicIv = null;
        turndownView.setOnClickListener(null);
        turndownView = null;
        passView.setOnClickListener(null);
        passView = null;
        // Last listener released; after this, neither the target nor any of the eighteen saved
        // views is referenced by this object.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
