/*
 * Binds the packer screen's annotated fields to views found by ID under a root view, and routes
 * clicks on five of those views to the activity's onViewClicked. The one-argument constructor uses
 * the window's decor view as the root, so it must run after the layout has been set. The binding
 * keeps its own references to the five clickable views so unbind can detach their listeners.
 * unbind clears the target's fields and those references, and a second call throws
 * IllegalStateException.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;

public class PackerInformationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private PackerInformationActivity target;

    @UiThread
    public PackerInformationActivity_ViewBinding(PackerInformationActivity target) {
        // The decor view holds the content set by setContentView, so every lookup below searches
        // the whole inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PackerInformationActivity_ViewBinding(final PackerInformationActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails if no view has this id, and the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
        target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
        // Kept so unbind can remove this view's click listener later.
        backView = view;
        // The debouncing listener suppresses rapid repeated clicks before forwarding the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in a single call and are not kept by the
        // binding.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
        target.mDispatchHeadView = Utils.findRequiredViewAsType(source, R.id.dispatch_head_view, "field 'mDispatchHeadView'", CircleImageView.class);
        target.mDispatchNameView = Utils.findRequiredViewAsType(source, R.id.dispatch_name_view, "field 'mDispatchNameView'", TextView.class);
        target.mDispatchTellView = Utils.findRequiredViewAsType(source, R.id.dispatch_tell_view, "field 'mDispatchTellView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dispatch_dial_view, "field 'mDispatchDialView' and method 'onViewClicked'");
        target.mDispatchDialView = Utils.castView(view, R.id.dispatch_dial_view, "field 'mDispatchDialView'", ImageView.class);
        dispatchDialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDispatchingnumView = Utils.findRequiredViewAsType(source, R.id.dispatchingnum_view, "field 'mDispatchingnumView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dispatchingnum_rlt_view, "field 'mDispatchingnumRltView' and method 'onViewClicked'");
        target.mDispatchingnumRltView = Utils.castView(view, R.id.dispatchingnum_rlt_view, "field 'mDispatchingnumRltView'", RelativeLayout.class);
        dispatchingnumRltView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDispatchednumView = Utils.findRequiredViewAsType(source, R.id.dispatchednum_view, "field 'mDispatchednumView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dispatchednum_rlt_view, "field 'mDispatchednumRltView' and method 'onViewClicked'");
        target.mDispatchednumRltView = Utils.castView(view, R.id.dispatchednum_rlt_view, "field 'mDispatchednumRltView'", RelativeLayout.class);
        dispatchednumRltView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPackerTellView = Utils.findRequiredViewAsType(source, R.id.packer_tell_view, "field 'mPackerTellView'", TextView.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
        target.mSelectArea = Utils.findRequiredViewAsType(source, R.id.select_area, "field 'mSelectArea'", LinearLayout.class);
        // The confirm button gets the same listener as the other four clickable views;
        // onViewClicked tells them apart by id.
        view = Utils.findRequiredView(source, R.id.sure_view, "field 'mSureView' and method 'onViewClicked'");
        target.mSureView = Utils.castView(view, R.id.sure_view, "field 'mSureView'", Button.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPackerNumView = Utils.findRequiredViewAsType(source, R.id.packer_num_view, "field 'mPackerNumView'", TextView.class);
        target.mDispatchLl = Utils.findRequiredViewAsType(source, R.id.dispatch_ll, "field 'mDispatchLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so any later call sees
        // null and throws.
        PackerInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field leaves the activity without references to its views.
        target.mBackView = null;
        target.mTitleView = null;
        target.mDispatchHeadView = null;
        target.mDispatchNameView = null;
        target.mDispatchTellView = null;
        target.mDispatchDialView = null;
        target.mDispatchingnumView = null;
        target.mDispatchingnumRltView = null;
        target.mDispatchednumView = null;
        target.mDispatchednumRltView = null;
        target.mPackerTellView = null;
        target.mLocation = null;
        target.mSelectArea = null;
        target.mSureView = null;
        target.mPackerNumView = null;
        target.mDispatchLl = null;

        // Each stored view has its listener removed and its reference cleared, so the views no
        // longer call back into the activity.
        backView.setOnClickListener(null);
        backView = null;
        dispatchDialView.setOnClickListener(null);
        dispatchDialView = null;
        dispatchingnumRltView.setOnClickListener(null);
        dispatchingnumRltView = null;
        dispatchednumRltView.setOnClickListener(null);
        dispatchednumRltView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }

    /**
     * References to the five clickable views, set in the constructor and cleared in unbind.
     */
    private View backView;
    private View dispatchDialView;
    private View dispatchingnumRltView;
    private View dispatchednumRltView;
    private View sureView;
}
