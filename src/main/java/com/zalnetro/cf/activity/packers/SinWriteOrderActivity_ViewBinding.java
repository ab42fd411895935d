/*
 * Connects the widgets in an activity's layout to that activity's fields and sends clicks on 24 of
 * those widgets to the activity's single onViewClicked(View) method. It can later undo all of this
 * on request. The two-argument constructor does the binding in one pass. For each widget it finds
 * the view by resource id under the given source view, checks its class and assigns it to the
 * matching target field. For clickable widgets it also keeps the view in a private field and
 * attaches a debouncing listener. unbind() reverses this: it nulls every target field the
 * constructor set, then detaches each stored listener and drops the stored views, and it may run
 * only once per binding.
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
 * Implements the library's Unbinder contract, so code that holds only an Unbinder reference can
 * release these bindings without knowing the activity type.
 */
public class SinWriteOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and cleared by the first unbind(); a null value here is how
     * unbind() recognises that it has already run.
     */
    private SinWriteOrderActivity target;
    /**
     * Each field of this kind holds one widget that received a click listener, so unbind() can
     * reach that widget again and detach the listener. Widgets bound only to target fields need no
     * slot here, because unbind() clears them through the target. These 24 fields pair one-to-one
     * with the 24 listener setups in the constructor and with the 24 clear-and-null pairs at the
     * end of unbind().
     */
    private View view2131296415;
    private View view2131297639;
    private View view2131297750;
    private View view2131296864;
    private View view2131296854;
    private View view2131297477;
    private View view2131297048;
    private View view2131297502;
    private View view2131296637;
    private View view2131296948;
    private View view2131297909;
    private View view2131296862;
    private View view2131297634;
    private View view2131296331;
    private View view2131297635;
    private View view2131297633;
    private View view2131297632;
    private View view2131297711;
    private View view2131297710;
    private View view2131297622;
    private View view2131297621;
    private View view2131297891;
    private View view2131297890;
    private View view2131296608;

    /**
     * Binds against the activity's whole window. The decor view is the root that holds whatever
     * content the activity has set, so setContentView must already have run, or the first required
     * lookup below throws.
     */
    @UiThread
    public SinWriteOrderActivity_ViewBinding(SinWriteOrderActivity target) {
        // Delegating keeps a single binding path: the activity is both the target that receives
        // the views and, through its window, the source that contains them.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does every lookup eagerly, in the order written. The first missing id or wrong widget class
     * throws, and the constructor then returns no object. Fields assigned before that point stay
     * set, and listeners attached before it stay on their views. Runs on the UI thread because it
     * reads views and sets their listeners.
     */
    @UiThread
    public SinWriteOrderActivity_ViewBinding(final SinWriteOrderActivity target, View source) {
        // Stored before any lookup so that unbind() has the activity to clear. The listeners below
        // capture the final parameter, not this field, so they keep calling the same activity even
        // after unbind() nulls this field.
        this.target = target;

        // One scratch variable serves every clickable widget. It carries the untyped view from the
        // lookup to the cast, the stored field and the listener setup, and the next such block
        // overwrites it.
        View view;
        // findRequiredView throws an IllegalStateException quoting this description when no view
        // with the id exists under source. The text names both the field and the click method, so
        // the message points at both bindings that depend on this id.
        view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
        // castView checks the found view against the expected class and throws with the field
        // description if it is another widget type. A layout that swaps this ImageButton for an
        // unrelated class therefore fails here, at bind time, not at a later field access.
        target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
        // Kept so unbind() can clear this view's listener. The listener holds the activity, so
        // without this slot it would stay attached to the view.
        view2131296415 = view;
        // The library's debouncing listener ignores further clicks until the main thread has
        // finished handling the first, so a fast double tap reaches the activity once. The gate is
        // shared by the library's debouncing listeners, so two bound widgets tapped in the same
        // instant also produce a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All 24 listeners forward to this same method with the clicked view, so the
                // activity has to tell the widgets apart, for instance by p0.getId(). A newly
                // bound clickable widget needs its id handled there too.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType merges the lookup and the class check of the two-step pattern
        // above. It is used wherever no listener is needed, so no view has to be kept in this
        // class.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
        // Each clickable widget repeats the back button's steps: an untyped lookup, a cast to its
        // declared class (here Button), storage in its own view field and a forwarding listener.
        view = Utils.findRequiredView(source, R.id.next_view, "field 'mNextView' and method 'onViewClicked'");
        target.mNextView = Utils.castView(view, R.id.next_view, "field 'mNextView'", Button.class);
        view2131297639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain field bindings come in runs like this one. The expected class in each call must
        // fit both the layout element and the activity field's declared type, because the checked
        // result is assigned directly to that field.
        target.mTypeTitleView = Utils.findRequiredViewAsType(source, R.id.type_title_view, "field 'mTypeTitleView'", TextView.class);
        target.mTypeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'mTypeView'", TextView.class);
        target.mTypeRlView = Utils.findRequiredViewAsType(source, R.id.type_rl_view, "field 'mTypeRlView'", RelativeLayout.class);
        target.mPersonpicTitleView = Utils.findRequiredViewAsType(source, R.id.personpic_title_view, "field 'mPersonpicTitleView'", TextView.class);
        // The click target here is a RelativeLayout container, not a child widget. Taps on that
        // row that no child consumes reach onViewClicked with the container as p0.
        view = Utils.findRequiredView(source, R.id.personpic_rl_view, "field 'mPersonpicRlView' and method 'onViewClicked'");
        target.mPersonpicRlView = Utils.castView(view, R.id.personpic_rl_view, "field 'mPersonpicRlView'", RelativeLayout.class);
        view2131297750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fault section follows the same shape: its title is a plain field and its row
        // container forwards clicks.
        target.mFaultTitleView = Utils.findRequiredViewAsType(source, R.id.fault_title_view, "field 'mFaultTitleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fault_rl_view, "field 'mFaultRlView' and method 'onViewClicked'");
        target.mFaultRlView = Utils.castView(view, R.id.fault_rl_view, "field 'mFaultRlView'", RelativeLayout.class);
        view2131296864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the new, part, nameplate and record picture views further down, this picture view
        // gets no click listener here, so taps on it never reach onViewClicked through this
        // binding.
        target.mFaultPicIv = Utils.findRequiredViewAsType(source, R.id.fault_pic_iv, "field 'mFaultPicIv'", ImageView.class);
        // This inner LinearLayout is only a field. The enclosing add-picture layout on the next
        // lookup is the one that forwards clicks.
        target.mFaultAddPic = Utils.findRequiredViewAsType(source, R.id.fault_add_pic, "field 'mFaultAddPic'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fault_add_pic_layout, "field 'mFaultAddPicLayout' and method 'onViewClicked'");
        target.mFaultAddPicLayout = Utils.castView(view, R.id.fault_add_pic_layout, "field 'mFaultAddPicLayout'", LinearLayout.class);
        view2131296854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both horizontal picture strips, this one and new_gridView below, are bound as
        // HorizontalScrollView. The activity therefore uses them through that class's API,
        // whatever their id names suggest.
        target.mFaultGridView = Utils.findRequiredViewAsType(source, R.id.fault_gridView, "field 'mFaultGridView'", HorizontalScrollView.class);
        target.mFaultPiccountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_piccountdetection_view, "field 'mFaultPiccountdetectionView'", TextView.class);
        target.mMachineTitleView = Utils.findRequiredViewAsType(source, R.id.machine_title_view, "field 'mMachineTitleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.machine_rl_view, "field 'mMachineRlView' and method 'onViewClicked'");
        target.mMachineRlView = Utils.castView(view, R.id.machine_rl_view, "field 'mMachineRlView'", RelativeLayout.class);
        view2131297477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The work-time and work-distance inputs are EditText fields. Their surrounding
        // LinearLayouts and the RelativeLayout after them are bound separately, which gives the
        // activity a handle on each whole row as well as on the input itself.
        target.mWorkTimeView = Utils.findRequiredViewAsType(source, R.id.workTime_view, "field 'mWorkTimeView'", EditText.class);
        target.mWorktime = Utils.findRequiredViewAsType(source, R.id.worktime, "field 'mWorktime'", LinearLayout.class);
        target.mWorkDistanceView = Utils.findRequiredViewAsType(source, R.id.workDistance_view, "field 'mWorkDistanceView'", EditText.class);
        target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", LinearLayout.class);
        target.mWorkView = Utils.findRequiredViewAsType(source, R.id.work_view, "field 'mWorkView'", RelativeLayout.class);
        target.mInstructionTitleView = Utils.findRequiredViewAsType(source, R.id.instruction_title_view, "field 'mInstructionTitleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.instruction_rl_view, "field 'mInstructionRlView' and method 'onViewClicked'");
        target.mInstructionRlView = Utils.castView(view, R.id.instruction_rl_view, "field 'mInstructionRlView'", RelativeLayout.class);
        view2131297048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each free-text section binds an EditText, a counter TextView and a RelativeLayout
        // container. The same trio repeats for the customer, handle and remarks sections below,
        // each with its own ids, so renaming an id affects only that section's lookup.
        target.mChildView = Utils.findRequiredViewAsType(source, R.id.child_view, "field 'mChildView'", EditText.class);
        target.mWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
        target.mChildRela = Utils.findRequiredViewAsType(source, R.id.child_rela, "field 'mChildRela'", RelativeLayout.class);
        target.mMachinefaultTitleView = Utils.findRequiredViewAsType(source, R.id.machinefault_title_view, "field 'mMachinefaultTitleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.machinefault_rl_view, "field 'mMachinefaultRlView' and method 'onViewClicked'");
        target.mMachinefaultRlView = Utils.castView(view, R.id.machinefault_rl_view, "field 'mMachinefaultRlView'", RelativeLayout.class);
        view2131297502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This child container is a LinearLayout, unlike the RelativeLayout child containers of
        // the text sections around it. If the layout element changes class, both the expected
        // class here and the activity field's type must change with it.
        target.mFaultChildRela = Utils.findRequiredViewAsType(source, R.id.fault_child_rela, "field 'mFaultChildRela'", LinearLayout.class);
        target.mCustomerOpinionTitleView = Utils.findRequiredViewAsType(source, R.id.customerOpinion_title_view, "field 'mCustomerOpinionTitleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customerOpinion_rl_view, "field 'mCustomerOpinionRlView' and method 'onViewClicked'");
        target.mCustomerOpinionRlView = Utils.castView(view, R.id.customerOpinion_rl_view, "field 'mCustomerOpinionRlView'", RelativeLayout.class);
        view2131296637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCustomerChildView = Utils.findRequiredViewAsType(source, R.id.customer_child_view, "field 'mCustomerChildView'", EditText.class);
        target.mCustomerWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.customer_wordcountdetection_view, "field 'mCustomerWordcountdetectionView'", TextView.class);
        target.mCustomerChildRela = Utils.findRequiredViewAsType(source, R.id.customer_child_rela, "field 'mCustomerChildRela'", RelativeLayout.class);
        // Same title, clickable row, EditText, counter and container pattern as the customer
        // section just above.
        target.mHandleOpinionTitleView = Utils.findRequiredViewAsType(source, R.id.handleOpinion_title_view, "field 'mHandleOpinionTitleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.handleOpinion_rl_view, "field 'mHandleOpinionRlView' and method 'onViewClicked'");
        target.mHandleOpinionRlView = Utils.castView(view, R.id.handleOpinion_rl_view, "field 'mHandleOpinionRlView'", RelativeLayout.class);
        view2131296948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHandleChildView = Utils.findRequiredViewAsType(source, R.id.handle_child_view, "field 'mHandleChildView'", EditText.class);
        target.mHandleWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.handle_wordcountdetection_view, "field 'mHandleWordcountdetectionView'", TextView.class);
        target.mHandleChildRela = Utils.findRequiredViewAsType(source, R.id.handle_child_rela, "field 'mHandleChildRela'", RelativeLayout.class);
        // The remarks section closes the run of free-text sections and uses the same five-part
        // shape.
        target.mRemarksTitleView = Utils.findRequiredViewAsType(source, R.id.remarks_title_view, "field 'mRemarksTitleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.remarks_rl_view, "field 'mRemarksRlView' and method 'onViewClicked'");
        target.mRemarksRlView = Utils.castView(view, R.id.remarks_rl_view, "field 'mRemarksRlView'", RelativeLayout.class);
        view2131297909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRemarksChildView = Utils.findRequiredViewAsType(source, R.id.remarks_child_view, "field 'mRemarksChildView'", EditText.class);
        target.mRemarksWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.remarks_wordcountdetection_view, "field 'mRemarksWordcountdetectionView'", TextView.class);
        target.mRemarksChildRela = Utils.findRequiredViewAsType(source, R.id.remarks_child_rela, "field 'mRemarksChildRela'", RelativeLayout.class);
        target.mPersonaddpicView = Utils.findRequiredViewAsType(source, R.id.personaddpic_view, "field 'mPersonaddpicView'", LinearLayout.class);
        target.mFaultaddpicView = Utils.findRequiredViewAsType(source, R.id.faultaddpic_view, "field 'mFaultaddpicView'", LinearLayout.class);
        // Each section's TextView and ImageView are bound here in pairs. None of these 16 views
        // gets a listener from this class.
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
        // Bound as ScrollView, so its scrolling methods are available through the field without a
        // cast.
        target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'mMyScrollView'", ScrollView.class);
        // A TextView, not a container, is the click target here. p0 in onViewClicked is the text
        // view itself, and its id is what the activity must match.
        view = Utils.findRequiredView(source, R.id.fault_reason_view, "field 'mFaultReasonView' and method 'onViewClicked'");
        target.mFaultReasonView = Utils.castView(view, R.id.fault_reason_view, "field 'mFaultReasonView'", TextView.class);
        view2131296862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Two more text inputs. Their bound class is EditText even where the field name ends in
        // FinishView, which elsewhere in this class usually names a TextView.
        target.mCostFinishView = Utils.findRequiredViewAsType(source, R.id.cost_finish_view, "field 'mCostFinishView'", EditText.class);
        target.mFaultChildView = Utils.findRequiredViewAsType(source, R.id.fault_child_view, "field 'mFaultChildView'", EditText.class);
        target.mFaultWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.fault_wordcountdetection_view, "field 'mFaultWordcountdetectionView'", TextView.class);
        // The two part-adding rows, newadd_parts_view here and newaddreturn_parts_view below, have
        // their own ids and view fields. Each gets its own listener and can be told apart in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.newadd_parts_view, "field 'mNewaddPartsView' and method 'onViewClicked'");
        target.mNewaddPartsView = Utils.castView(view, R.id.newadd_parts_view, "field 'mNewaddPartsView'", RelativeLayout.class);
        view2131297634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // add_selectfault_view forwards clicks, while addreturn_selectfault_view, the next lookup,
        // is a plain field.
        view = Utils.findRequiredView(source, R.id.add_selectfault_view, "field 'mAddSelectfaultView' and method 'onViewClicked'");
        target.mAddSelectfaultView = Utils.castView(view, R.id.add_selectfault_view, "field 'mAddSelectfaultView'", LinearLayout.class);
        view2131296331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields without the m prefix keep their exact spelling, because each assignment targets
        // the activity field of that name and each description string quotes it in error messages.
        target.addreturn_selectfault_view = Utils.findRequiredViewAsType(source, R.id.addreturn_selectfault_view, "field 'addreturn_selectfault_view'", LinearLayout.class);
        target.mMachineCodeFinishView = Utils.findRequiredViewAsType(source, R.id.machine_code_finish_view, "field 'mMachineCodeFinishView'", EditText.class);
        target.mCosttimeFinishView = Utils.findRequiredViewAsType(source, R.id.costtime_finish_view, "field 'mCosttimeFinishView'", EditText.class);
        target.mCostTitleView = Utils.findRequiredViewAsType(source, R.id.cost_title_view, "field 'mCostTitleView'", TextView.class);
        target.mCosttimeTitleView = Utils.findRequiredViewAsType(source, R.id.costtime_title_view, "field 'mCosttimeTitleView'", TextView.class);
        target.mMachineCodeTitleView = Utils.findRequiredViewAsType(source, R.id.machine_code_title_view, "field 'mMachineCodeTitleView'", TextView.class);
        target.mOthercostTitleView = Utils.findRequiredViewAsType(source, R.id.othercost_title_view, "field 'mOthercostTitleView'", TextView.class);
        target.mOthercostFinishView = Utils.findRequiredViewAsType(source, R.id.othercost_finish_view, "field 'mOthercostFinishView'", EditText.class);
        // The second part-adding row. Its description names both its field and onViewClicked, so a
        // missing id here breaks both bindings at once.
        view = Utils.findRequiredView(source, R.id.newaddreturn_parts_view, "field 'newaddreturn_parts_view' and method 'onViewClicked'");
        target.newaddreturn_parts_view = Utils.castView(view, R.id.newaddreturn_parts_view, "field 'newaddreturn_parts_view'", RelativeLayout.class);
        view2131297635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Four picture slots follow: new, part, nameplate and record, each a pair of a *_pic_iv
        // view and a *_pho_delet view. All eight forward clicks to onViewClicked, so the activity
        // separates both the slot and the action by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.new_pic_iv, "field 'mNewPicIv' and method 'onViewClicked'");
        target.mNewPicIv = Utils.castView(view, R.id.new_pic_iv, "field 'mNewPicIv'", ImageView.class);
        view2131297633 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_pho_delet, "field 'mNewPhoDelet' and method 'onViewClicked'");
        target.mNewPhoDelet = Utils.castView(view, R.id.new_pho_delet, "field 'mNewPhoDelet'", ImageView.class);
        view2131297632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The part slot repeats the new slot's pair, with its own ids and view fields.
        view = Utils.findRequiredView(source, R.id.part_pic_iv, "field 'mPartPicIv' and method 'onViewClicked'");
        target.mPartPicIv = Utils.castView(view, R.id.part_pic_iv, "field 'mPartPicIv'", ImageView.class);
        view2131297711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.part_pho_delet, "field 'mPartPhoDelet' and method 'onViewClicked'");
        target.mPartPhoDelet = Utils.castView(view, R.id.part_pho_delet, "field 'mPartPhoDelet'", ImageView.class);
        view2131297710 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The nameplate slot repeats the same pair of picture view and *_pho_delet view.
        view = Utils.findRequiredView(source, R.id.nameplate_pic_iv, "field 'mNameplatePicIv' and method 'onViewClicked'");
        target.mNameplatePicIv = Utils.castView(view, R.id.nameplate_pic_iv, "field 'mNameplatePicIv'", ImageView.class);
        view2131297622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nameplate_pho_delet, "field 'mNameplatePhoDelet' and method 'onViewClicked'");
        target.mNameplatePhoDelet = Utils.castView(view, R.id.nameplate_pho_delet, "field 'mNameplatePhoDelet'", ImageView.class);
        view2131297621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The record slot is the last of the four picture slots, again with its own ids, fields
        // and listeners.
        view = Utils.findRequiredView(source, R.id.record_pic_iv, "field 'mRecordPicIv' and method 'onViewClicked'");
        target.mRecordPicIv = Utils.castView(view, R.id.record_pic_iv, "field 'mRecordPicIv'", ImageView.class);
        view2131297891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_pho_delet, "field 'mRecordPhoDelet' and method 'onViewClicked'");
        target.mRecordPhoDelet = Utils.castView(view, R.id.record_pho_delet, "field 'mRecordPhoDelet'", ImageView.class);
        view2131297890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The second picture strip, bound like mFaultGridView and with no listener.
        target.new_gridView = Utils.findRequiredViewAsType(source, R.id.new_gridView, "field 'new_gridView'", HorizontalScrollView.class);
        // The expected class is the project's CircleImageView. castView accepts that class or a
        // subclass of it, so the layout must declare one of those for this id.
        target.mMachineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'mMachineImgView'", CircleImageView.class);
        target.mMachineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'mMachineNameView'", TextView.class);
        target.mMachineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'mMachineNoView'", TextView.class);
        target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
        target.mBuytimeView = Utils.findRequiredViewAsType(source, R.id.buytime_view, "field 'mBuytimeView'", TextView.class);
        // selected_used is a plain TextView binding. Like the other unprefixed names, it must
        // match the activity field's spelling exactly.
        target.selected_used = Utils.findRequiredViewAsType(source, R.id.selected_used, "field 'selected_used'", TextView.class);
        // cost_time_finish_view is the last of the 24 click-bound views and, like
        // mFaultReasonView, is a TextView click target. Its near namesakes mCosttimeFinishView (an
        // EditText) and time_cost_finish_view (a plain TextView) are separate views with separate
        // ids.
        view = Utils.findRequiredView(source, R.id.cost_time_finish_view, "field 'cost_time_finish_view' and method 'onViewClicked'");
        target.cost_time_finish_view = Utils.castView(view, R.id.cost_time_finish_view, "field 'cost_time_finish_view'", TextView.class);
        view2131296608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // time_cost_* and cost_time_* are distinct ids feeding distinct fields. Swapping two of
        // them between same-class lookups would bind the wrong widget without any error, since the
        // class checks would still pass.
        target.time_cost_finish_view = Utils.findRequiredViewAsType(source, R.id.time_cost_finish_view, "field 'time_cost_finish_view'", TextView.class);
        target.time_cost_rl_view = Utils.findRequiredViewAsType(source, R.id.time_cost_rl_view, "field 'time_cost_rl_view'", RelativeLayout.class);
        target.cost_time_title_view = Utils.findRequiredViewAsType(source, R.id.cost_time_title_view, "field 'cost_time_title_view'", TextView.class);
        // The last binding. Once the constructor gets past it, every target field listed in
        // unbind() holds a non-null view, because required lookups throw instead of returning
        // null.
        target.fault_remark_view = Utils.findRequiredViewAsType(source, R.id.fault_remark_view, "field 'fault_remark_view'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the activity's fields can still be cleared through it after
        // this.target has been nulled.
        SinWriteOrderActivity target = this.target;
        // Guards against a second unbind(). A repeated call fails here with a clear message, not
        // later with a NullPointerException on view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field or listener work, so a later call is rejected even if a step
        // below threw partway through.
        this.target = null;

        // Nulls every field the constructor assigned, so the views become unreachable through the
        // activity even if the activity outlives its layout. Each name here must match one
        // assignment in the constructor; a field bound there but left out here would keep its view
        // reachable.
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
        // The second picture strip and the machine detail views are cleared like the rest; the
        // order of these assignments does not matter.
        target.new_gridView = null;
        target.mMachineImgView = null;
        target.mMachineNameView = null;
        target.mMachineNoView = null;
        target.mMachineCodeView = null;
        target.mBuytimeView = null;
        target.selected_used = null;
        target.cost_time_finish_view = null;
        target.time_cost_finish_view = null;
        target.time_cost_rl_view = null;
        target.cost_time_title_view = null;
        target.fault_remark_view = null;

        // Each stored view has its listener removed before its slot is nulled. The listener
        // captured the activity, so removing it is what breaks the link from the view to the
        // activity; nulling the field alone would not.
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131297639.setOnClickListener(null);
        view2131297639 = null;
        view2131297750.setOnClickListener(null);
        view2131297750 = null;
        view2131296864.setOnClickListener(null);
        view2131296864 = null;
        view2131296854.setOnClickListener(null);
        view2131296854 = null;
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
        view2131296862.setOnClickListener(null);
        view2131296862 = null;
        view2131297634.setOnClickListener(null);
        view2131297634 = null;
        view2131296331.setOnClickListener(null);
        view2131296331 = null;
        view2131297635.setOnClickListener(null);
        view2131297635 = null;
        view2131297633.setOnClickListener(null);
        view2131297633 = null;
        view2131297632.setOnClickListener(null);
        view2131297632 = null;
        view2131297711.setOnClickListener(null);
        view2131297711 = null;
        view2131297710.setOnClickListener(null);
        view2131297710 = null;
        view2131297622.setOnClickListener(null);
        view2131297622 = null;
        view2131297621.setOnClickListener(null);
        view2131297621 = null;
        view2131297891.setOnClickListener(null);
        view2131297891 = null;
        view2131297890.setOnClickListener(null);
        view2131297890 = null;
        // The last of the 24 pairs. A new clickable binding in the constructor needs a new view
        // field declared above and a matching pair here, or its listener stays attached after
        // unbind().
        view2131296608.setOnClickListener(null);
        view2131296608 = null;
    }
}
