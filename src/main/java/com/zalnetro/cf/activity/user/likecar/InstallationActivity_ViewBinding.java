/*
 * Binds an InstallationActivity to its layout. The constructor looks up each required view by id
 * under a root view, assigns it to the activity's fields, and attaches debounced click listeners.
 * The confirm button and the back view forward the tapped view to onViewClicked(View), while the
 * title calls the no-argument onViewClicked(). The three clickable views are kept in this object
 * so unbind can detach their listeners after it nulls the activity's fields; unbind throws if it
 * is called twice.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class InstallationActivity_ViewBinding implements Unbinder {
    private InstallationActivity target;

    private View viewSureInstructions;
    private View viewTitle;
    /**
     * The back view has no field on the activity, so this reference is the only handle unbind has
     * for removing its listener.
     */
    private View viewBack;

    @UiThread
    public InstallationActivity_ViewBinding(InstallationActivity target) {
        // Searches the whole window through its decor view, so setContentView must have run before
        // this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InstallationActivity_ViewBinding(final InstallationActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing view reports every
        // binding that depends on it.
        view = Utils.findRequiredView(source, R.id.sure_instructions, "field 'mSureInstructions' and method 'onViewClicked'");
        target.mSureInstructions = Utils.castView(view, R.id.sure_instructions, "field 'mSureInstructions'", Button.class);
        viewSureInstructions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMachineType = Utils.findRequiredViewAsType(source, R.id.machine_type, "field 'mMachineType'", ImageView.class);
        target.mInstructionsDetail = Utils.findRequiredViewAsType(source, R.id.instructions_detail, "field 'mInstructionsDetail'", TextView.class);
        target.mCostDetail = Utils.findRequiredViewAsType(source, R.id.cost_detail, "field 'mCostDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'onViewClicked'");
        target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", TextView.class);
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Title taps go to the empty no-argument overload, not to the handler that
                // switches on view id.
                target.onViewClicked();
            }
        });
        target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
        target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
        target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", RelativeLayout.class);
        target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
        // The view is looked up without a cast, because only a listener is attached to it and no
        // field receives it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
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
        InstallationActivity target = this.target;
        // target is null only after an earlier call, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSureInstructions = null;
        target.mMachineType = null;
        target.mInstructionsDetail = null;
        target.mCostDetail = null;
        target.mTitle = null;
        target.mPositionTv = null;
        target.mTitleShen = null;
        target.mOther = null;
        target.mRl = null;

        // Listeners are detached after the fields are cleared; removing each listener also drops
        // the activity it captured.
        viewSureInstructions.setOnClickListener(null);
        viewSureInstructions = null;
        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
