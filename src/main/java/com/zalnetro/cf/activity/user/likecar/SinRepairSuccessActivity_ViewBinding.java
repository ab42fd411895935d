/*
 * Looks up the views of the activity's layout by resource id, stores each one in a field of the
 * target activity, and wires three of them (back, other and the machine info layout) to the
 * activity's single onViewClicked handler. The constructor must run on the UI thread after the
 * layout is in place, because every lookup is required and fails if an id is absent or has the
 * wrong type. unbind undoes this by clearing the activity's fields and detaching the three click
 * listeners, and it may be called only once.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;

/**
 * Keeps the activity until unbind, so a null target marks a binding that has already been cleared.
 */
public class SinRepairSuccessActivity_ViewBinding implements Unbinder {
    private SinRepairSuccessActivity target;

    /**
     * These three fields hold the clickable views so that unbind can remove their listeners after
     * the activity's own fields are nulled.
     */
    private View view2131296411;
    private View view2131297682;
    private View view2131297423;

    @UiThread
    public SinRepairSuccessActivity_ViewBinding(SinRepairSuccessActivity target) {
        // Binds against the window's decor view, which contains the whole content layout; the
        // activity's content view must already be set or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id throws with the quoted field description, and
     * castView or findRequiredViewAsType also throws if the view is not of the stated class.
     */
    @UiThread
    public SinRepairSuccessActivity_ViewBinding(final SinRepairSuccessActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched untyped first because it is needed both as the typed field and as a
        // plain View for the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view2131296411 = view;
        // The debouncing listener discards extra taps that arrive before the previous click has
        // finished, so quick double taps reach onViewClicked only once; the activity tells the
        // three views apart from the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title_shen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'title_shen'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Same pattern as back: the 'other' layout is stored as a field and routed to the shared
        // click handler.
        view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
        target.other = Utils.castView(view, R.id.other, "field 'other'", RelativeLayout.class);
        view2131297682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.machineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'machineImgView'", CircleImageView.class);
        target.machineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'machineNameView'", TextView.class);
        target.machineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'machineNoView'", TextView.class);
        target.machineNoJia = Utils.findRequiredViewAsType(source, R.id.machine_no_jia, "field 'machineNoJia'", TextView.class);
        // The machine info layout is the third and last clickable view; its clicks also go to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.machine_info_layout, "field 'machineInfoLayout' and method 'onViewClicked'");
        target.machineInfoLayout = Utils.castView(view, R.id.machine_info_layout, "field 'machineInfoLayout'", RelativeLayout.class);
        view2131297423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.detail_more = Utils.findRequiredViewAsType(source, R.id.detail_more, "field 'detail_more'", ImageView.class);
        target.jingcheng = Utils.findRequiredViewAsType(source, R.id.jingcheng, "field 'jingcheng'", TextView.class);
        target.stataus_rel = Utils.findRequiredViewAsType(source, R.id.stataus_rel, "field 'stataus_rel'", RelativeLayout.class);
        target.machine_info_linlayout = Utils.findRequiredViewAsType(source, R.id.machine_info_linlayout, "field 'machine_info_linlayout'", LinearLayout.class);
        target.machine_infocomment_layout = Utils.findRequiredViewAsType(source, R.id.machine_infocomment_layout, "field 'machine_infocomment_layout'", RelativeLayout.class);
        target.machine_imgcomment_view = Utils.findRequiredViewAsType(source, R.id.machine_imgcomment_view, "field 'machine_imgcomment_view'", CircleImageView.class);
        target.machine_namecomment_view = Utils.findRequiredViewAsType(source, R.id.machine_namecomment_view, "field 'machine_namecomment_view'", TextView.class);
        target.machine_nocomment_view = Utils.findRequiredViewAsType(source, R.id.machine_nocomment_view, "field 'machine_nocomment_view'", TextView.class);
        // commentV and mPlaceholderView are kept as plain View because no specific widget type is
        // requested for them.
        target.commentV = Utils.findRequiredView(source, R.id.commentV, "field 'commentV'");
        target.machine_code_view = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'machine_code_view'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
        target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
        target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
        // The RecyclerView is only found here; its adapter and layout manager have to be set
        // elsewhere before it shows anything.
        target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
        target.mProcessRl = Utils.findRequiredViewAsType(source, R.id.process_rl, "field 'mProcessRl'", RelativeLayout.class);
        target.mBuyUsertypeView = Utils.findRequiredViewAsType(source, R.id.buy_usertype_view, "field 'mBuyUsertypeView'", TextView.class);
        target.mBuyMatchView = Utils.findRequiredViewAsType(source, R.id.buy_match_view, "field 'mBuyMatchView'", TextView.class);
        target.mBuyBrandView = Utils.findRequiredViewAsType(source, R.id.buy_brand_view, "field 'mBuyBrandView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SinRepairSuccessActivity target = this.target;
        // A second call finds target already null and throws instead of failing silently, which
        // makes double unbinding visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared before the fields so that the activity is no
        // longer held through this object.
        this.target = null;

        // Every view field bound in the constructor is nulled, so after this point the activity
        // must not touch them.
        target.back = null;
        target.title_shen = null;
        target.title = null;
        target.other = null;
        target.machineImgView = null;
        target.machineNameView = null;
        target.machineNoView = null;
        target.machineNoJia = null;
        target.machineInfoLayout = null;
        target.detail_more = null;
        target.jingcheng = null;
        target.stataus_rel = null;
        target.machine_info_linlayout = null;
        target.machine_infocomment_layout = null;
        target.machine_imgcomment_view = null;
        target.machine_namecomment_view = null;
        target.machine_nocomment_view = null;
        target.commentV = null;
        target.machine_code_view = null;
        target.noData = null;
        target.statpic = null;
        target.mPlaceholderView = null;
        target.mMyRecyclerView = null;
        target.mProcessRl = null;
        target.mBuyUsertypeView = null;
        target.mBuyMatchView = null;
        target.mBuyBrandView = null;

        // Each listener holds the activity through its final captured target, so clearing it on
        // the view stops a view that outlives the activity from calling back into it.
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131297682.setOnClickListener(null);
        view2131297682 = null;
        view2131297423.setOnClickListener(null);
        view2131297423 = null;
    }
}
