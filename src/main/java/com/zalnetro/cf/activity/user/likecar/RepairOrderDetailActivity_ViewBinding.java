/*
 * Connects views found under a root view to fields of RepairOrderDetailActivity and sends clicks
 * on fifteen of them to that activity's onViewClicked method. The constructor looks up each id
 * under a source view and stores the view, cast to the field's widget type, in the activity. The
 * clickable views also get a debouncing listener, and their raw views are kept in private fields
 * here. unbind must run at most once, after construction. It nulls the activity's fields, detaches
 * the listeners and drops this binding's references, so the activity must not use those fields
 * afterwards.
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
 * Holds the filled-in activity and the clickable views, so unbind can undo both the field
 * assignments and the listener registrations. An instance is single-use because unbind clears
 * target and refuses a second call.
 */
public class RepairOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled. It is non-null from construction until unbind, which
     * uses null here to detect that the bindings were already cleared.
     */
    private RepairOrderDetailActivity target;

    /**
     * Each of these fifteen fields keeps the raw view that got a click listener in the
     * constructor. unbind uses them to detach the listeners after it has already nulled the
     * activity's typed fields, so these references must stay set until then.
     */
    private View view2131296411;
    private View view2131297750;
    private View view2131296864;
    private View view2131297477;
    private View view2131297048;
    private View view2131297502;
    private View view2131296637;
    private View view2131296948;
    private View view2131297909;
    private View view2131297585;
    private View view2131297639;
    private View view2131297633;
    private View view2131297711;
    private View view2131297622;
    private View view2131297891;

    /**
     * Binds against the activity's whole window. The decor view is the root of its view tree, so
     * every id below is searched in the layout the activity has installed. setContentView must
     * therefore have run before this call, or the lookups fail.
     */
    @UiThread
    public RepairOrderDetailActivity_ViewBinding(RepairOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does all lookups under source and must run on the UI thread. target is final because each
     * anonymous click listener below captures it. The listeners therefore call the activity
     * directly rather than through this.target, which unbind later clears.
     */
    @UiThread
    public RepairOrderDetailActivity_ViewBinding(final RepairOrderDetailActivity target, View source) {
        // Stored before any lookup. If a lookup below throws, the constructor never returns and no
        // binding object is handed out.
        this.target = target;

        // Scratch variable reused for every clickable view. It carries the untyped lookup result
        // through castView, into the private field and into setOnClickListener.
        View view;
        // The description string is used only in the failure message. findRequiredView throws if
        // no view with this id exists under source, so a missing id shows up at bind time instead
        // of as a later null dereference.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBackView' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout and throws with the field
        // description on a mismatch. Changing this widget's type in the layout therefore needs a
        // matching change to the activity field's type.
        target.mBackView = Utils.castView(view, R.id.back, "field 'mBackView'", RelativeLayout.class);
        // Kept so unbind can reach this exact view even after mBackView has been nulled on the
        // activity.
        view2131296411 = view;
        // DebouncingOnClickListener ignores a click that follows the previous one too quickly, so
        // a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All fifteen listeners call this same method with the clicked view, so the
                // activity has to tell the sources apart from p0 itself. A new clickable view must
                // also be handled there.
                target.onViewClicked(p0);
            }
        });
        // Views bound without a listener use the one-step findRequiredViewAsType, which does the
        // existence check and the type cast together. They get no private field here because
        // unbind has nothing to detach from them.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        target.mTypeTitleView = Utils.findRequiredViewAsType(source, R.id.type_title_view, "field 'mTypeTitleView'", TextView.class);
        target.mTypeRlView = Utils.findRequiredViewAsType(source, R.id.type_rl_view, "field 'mTypeRlView'", RelativeLayout.class);
        target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", ImageView.class);
        target.mPersonpicTitleView = Utils.findRequiredViewAsType(source, R.id.personpic_title_view, "field 'mPersonpicTitleView'", TextView.class);
        target.mFinishView = Utils.findRequiredViewAsType(source, R.id.finish_view, "field 'mFinishView'", TextView.class);
        target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", ImageView.class);
        // Same four steps as for back: find the view, cast it to the field type, remember the raw
        // view for unbind, then attach a listener that forwards to onViewClicked.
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
        target.mFaultFinishView = Utils.findRequiredViewAsType(source, R.id.fault_finish_view, "field 'mFaultFinishView'", TextView.class);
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
        target.mFaultAddPic = Utils.findRequiredViewAsType(source, R.id.fault_add_pic, "field 'mFaultAddPic'", LinearLayout.class);
        target.mFaultAddPicLayout = Utils.findRequiredViewAsType(source, R.id.fault_add_pic_layout, "field 'mFaultAddPicLayout'", LinearLayout.class);
        // The cast follows the type passed here, so the layout element with this id must be a
        // HorizontalScrollView or a subclass of it.
        target.mFaultGridView = Utils.findRequiredViewAsType(source, R.id.fault_gridView, "field 'mFaultGridView'", HorizontalScrollView.class);
        target.mFaultPiccountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_piccountdetection_view, "field 'mFaultPiccountdetectionView'", TextView.class);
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
        // findRequiredView without a type leaves mV2 as a plain View. Only existence is checked,
        // so the element may be any widget, and the activity can use only View methods on it
        // unless it casts.
        target.mV2 = Utils.findRequiredView(source, R.id.v2, "field 'mV2'");
        // Several fields, such as this one, are EditText, so the activity can read typed input
        // from them. A layout that swaps one for a plain TextView fails the cast here at bind
        // time.
        target.mWorkTimeView = Utils.findRequiredViewAsType(source, R.id.workTime_view, "field 'mWorkTimeView'", EditText.class);
        target.mWorktime = Utils.findRequiredViewAsType(source, R.id.worktime, "field 'mWorktime'", LinearLayout.class);
        target.mWorkDistanceView = Utils.findRequiredViewAsType(source, R.id.workDistance_view, "field 'mWorkDistanceView'", EditText.class);
        target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", LinearLayout.class);
        target.mWorkView = Utils.findRequiredViewAsType(source, R.id.work_view, "field 'mWorkView'", RelativeLayout.class);
        target.mStar3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'mStar3'", ImageView.class);
        target.mInstructionTitleView = Utils.findRequiredViewAsType(source, R.id.instruction_title_view, "field 'mInstructionTitleView'", TextView.class);
        target.mInstrutionFinishView = Utils.findRequiredViewAsType(source, R.id.instrution_finish_view, "field 'mInstrutionFinishView'", TextView.class);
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
        target.mV3 = Utils.findRequiredView(source, R.id.v3, "field 'mV3'");
        target.mChildView = Utils.findRequiredViewAsType(source, R.id.child_view, "field 'mChildView'", EditText.class);
        target.mWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
        target.mChildRela = Utils.findRequiredViewAsType(source, R.id.child_rela, "field 'mChildRela'", RelativeLayout.class);
        target.mStar4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'mStar4'", ImageView.class);
        target.mMachinefaultTitleView = Utils.findRequiredViewAsType(source, R.id.machinefault_title_view, "field 'mMachinefaultTitleView'", TextView.class);
        target.mMachinefaultFinishView = Utils.findRequiredViewAsType(source, R.id.machinefault_finish_view, "field 'mMachinefaultFinishView'", TextView.class);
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
        target.mCustomerFinishView = Utils.findRequiredViewAsType(source, R.id.customer_finish_view, "field 'mCustomerFinishView'", TextView.class);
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
        target.mCustomerWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.customer_wordcountdetection_view, "field 'mCustomerWordcountdetectionView'", TextView.class);
        target.mCustomerChildRela = Utils.findRequiredViewAsType(source, R.id.customer_child_rela, "field 'mCustomerChildRela'", RelativeLayout.class);
        target.mStar6 = Utils.findRequiredViewAsType(source, R.id.star6, "field 'mStar6'", ImageView.class);
        target.mHandleOpinionTitleView = Utils.findRequiredViewAsType(source, R.id.handleOpinion_title_view, "field 'mHandleOpinionTitleView'", TextView.class);
        target.mHandleFinishView = Utils.findRequiredViewAsType(source, R.id.handle_finish_view, "field 'mHandleFinishView'", TextView.class);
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
        target.mHandleWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.handle_wordcountdetection_view, "field 'mHandleWordcountdetectionView'", TextView.class);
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
        target.mRemarksWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.remarks_wordcountdetection_view, "field 'mRemarksWordcountdetectionView'", TextView.class);
        target.mRemarksChildRela = Utils.findRequiredViewAsType(source, R.id.remarks_child_rela, "field 'mRemarksChildRela'", RelativeLayout.class);
        // The ScrollView is registered the same way as the other clickable views, so onViewClicked
        // can receive it as p0.
        view = Utils.findRequiredView(source, R.id.myScrollView, "field 'mMyScrollView' and method 'onViewClicked'");
        target.mMyScrollView = Utils.castView(view, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
        view2131297585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the only clickable view cast to Button. The other fourteen are RelativeLayout,
        // ScrollView or ImageView.
        view = Utils.findRequiredView(source, R.id.next_view, "field 'mNextView' and method 'onViewClicked'");
        target.mNextView = Utils.castView(view, R.id.next_view, "field 'mNextView'", Button.class);
        view2131297639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bindings in this run have no listener. Their order among themselves does not matter,
        // since each one only reads from source and writes one activity field.
        target.mFaultReasonView = Utils.findRequiredViewAsType(source, R.id.fault_reason_view, "field 'mFaultReasonView'", TextView.class);
        target.mFaultChildView = Utils.findRequiredViewAsType(source, R.id.fault_child_view, "field 'mFaultChildView'", EditText.class);
        target.mFaultWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_wordcountdetection_view, "field 'mFaultWordcountdetectionView'", TextView.class);
        target.mNewaddPartsView = Utils.findRequiredViewAsType(source, R.id.newadd_parts_view, "field 'mNewaddPartsView'", RelativeLayout.class);
        target.mFaultChildRela = Utils.findRequiredViewAsType(source, R.id.fault_child_rela, "field 'mFaultChildRela'", LinearLayout.class);
        target.mRemarksFinishView = Utils.findRequiredViewAsType(source, R.id.remarks_finish_view, "field 'mRemarksFinishView'", TextView.class);
        target.mAddSelectfaultView = Utils.findRequiredViewAsType(source, R.id.add_selectfault_view, "field 'mAddSelectfaultView'", LinearLayout.class);
        target.mMachineCodeFinishView = Utils.findRequiredViewAsType(source, R.id.machine_code_finish_view, "field 'mMachineCodeFinishView'", TextView.class);
        // Some activity fields use underscore names instead of the m prefix. The binding writes
        // them by their exact names, so renaming one in the activity needs matching changes here
        // and in unbind.
        target.newaddreturn_parts_view = Utils.findRequiredViewAsType(source, R.id.newaddreturn_parts_view, "field 'newaddreturn_parts_view'", RelativeLayout.class);
        target.addreturn_selectfault_view = Utils.findRequiredViewAsType(source, R.id.addreturn_selectfault_view, "field 'addreturn_selectfault_view'", LinearLayout.class);
        target.mPlusTiaozheng = Utils.findRequiredViewAsType(source, R.id.plus_tiaozheng, "field 'mPlusTiaozheng'", TextView.class);
        target.mPlusTrturn = Utils.findRequiredViewAsType(source, R.id.plus_trturn, "field 'mPlusTrturn'", TextView.class);
        // Four ImageViews are registered in a row. Each has its own private field so unbind can
        // detach its listener separately.
        view = Utils.findRequiredView(source, R.id.new_pic_iv, "field 'mNewPicIv' and method 'onViewClicked'");
        target.mNewPicIv = Utils.castView(view, R.id.new_pic_iv, "field 'mNewPicIv'", ImageView.class);
        view2131297633 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.part_pic_iv, "field 'mPartPicIv' and method 'onViewClicked'");
        target.mPartPicIv = Utils.castView(view, R.id.part_pic_iv, "field 'mPartPicIv'", ImageView.class);
        view2131297711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nameplate_pic_iv, "field 'mNameplatePicIv' and method 'onViewClicked'");
        target.mNameplatePicIv = Utils.castView(view, R.id.nameplate_pic_iv, "field 'mNameplatePicIv'", ImageView.class);
        view2131297622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_pic_iv, "field 'mRecordPicIv' and method 'onViewClicked'");
        target.mRecordPicIv = Utils.castView(view, R.id.record_pic_iv, "field 'mRecordPicIv'", ImageView.class);
        view2131297891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A plain View binding like mV2, where only presence under source is enforced.
        target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
        target.repair_num_view = Utils.findRequiredViewAsType(source, R.id.repair_num_view, "field 'repair_num_view'", TextView.class);
        // The last two bindings are EditText. Once the constructor returns, every field assigned
        // above is non-null until unbind runs.
        target.mCostFinishView = Utils.findRequiredViewAsType(source, R.id.cost_finish_view, "field 'mCostFinishView'", EditText.class);
        target.mCosttimeFinishView = Utils.findRequiredViewAsType(source, R.id.costtime_finish_view, "field 'mCosttimeFinishView'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local so the field can be cleared first while the activity's fields
        // are still reached through the local.
        RepairOrderDetailActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException. For example,
        // bind then unbind then unbind fails on the last call instead of clearing the listeners
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, which is what makes the null check above reject every
        // later call.
        this.target = null;

        // Nulls the activity's fields in the same order the constructor assigned them. The views
        // themselves are not changed here, only the references the activity holds.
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

        // Listeners are removed only after the fields are nulled. Each private view is detached
        // with setOnClickListener(null) and then dropped, so the anonymous listener, which
        // captured the activity, no longer keeps it reachable through the view.
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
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
        view2131297639.setOnClickListener(null);
        view2131297639 = null;
        view2131297633.setOnClickListener(null);
        view2131297633 = null;
        view2131297711.setOnClickListener(null);
        view2131297711 = null;
        view2131297622.setOnClickListener(null);
        view2131297622 = null;
        // The last of the fifteen. A clickable view added to the constructor must also be detached
        // here, or its listener keeps calling onViewClicked on an activity whose fields are null.
        view2131297891.setOnClickListener(null);
        view2131297891 = null;
    }
}
