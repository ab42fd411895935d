/*
 * Binds a RepairDetailActivity's fields to views found under a source view, looking up each one by
 * resource id and checking its type. Clicks on the back and siteRecommended layouts go through a
 * debouncing listener to the activity's onViewClicked. The constructor needs the activity's layout
 * to be inflated already, because each lookup is required and fails when the id is absent. unbind
 * clears the same fields and both listeners, and it may run only once.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;

public class RepairDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled; stays set until unbind, and null afterwards marks the
     * bindings as cleared.
     */
    private RepairDetailActivity target;
    /**
     * Kept only so unbind can detach the click listener set on this view.
     */
    private View view2131296411;
    private View view2131298219;

    /**
     * Uses the window's decor view as the lookup root, so setContentView must have run before this
     * constructor.
     */
    @UiThread
    public RepairDetailActivity_ViewBinding(RepairDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairDetailActivity_ViewBinding(final RepairDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the click method and appears in the
        // error thrown when the id is missing; castView then checks the type while the plain View
        // is kept for the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view2131296411 = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick, so
        // onViewClicked is not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each of these views is required; a missing id or a wrong class throws here and stops the
        // whole binding.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userTell = Utils.findRequiredViewAsType(source, R.id.user_tell, "field 'userTell'", TextView.class);
        target.machineImgView = Utils.findRequiredViewAsType(source, R.id.machine_img_view, "field 'machineImgView'", CircleImageView.class);
        target.machineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'machineNameView'", TextView.class);
        target.machineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'machineNoView'", TextView.class);
        target.machineNoJia = Utils.findRequiredViewAsType(source, R.id.machine_no_jia, "field 'machineNoJia'", TextView.class);
        target.machineInfoLayout = Utils.findRequiredViewAsType(source, R.id.machine_info_layout, "field 'machineInfoLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.siteRecommended, "field 'siteRecommended' and method 'onViewClicked'");
        target.siteRecommended = Utils.castView(view, R.id.siteRecommended, "field 'siteRecommended'", RelativeLayout.class);
        view2131298219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.describereason = Utils.findRequiredViewAsType(source, R.id.describereason, "field 'describereason'", EditText.class);
        target.shuangchuan = Utils.findRequiredViewAsType(source, R.id.shuangchuan, "field 'shuangchuan'", TextView.class);
        target.addPicLayout = Utils.findRequiredViewAsType(source, R.id.add_pic_layout, "field 'addPicLayout'", LinearLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", HorizontalScrollView.class);
        target.site = Utils.findRequiredViewAsType(source, R.id.site, "field 'site'", TextView.class);
        target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
        target.mRepairtype = Utils.findRequiredViewAsType(source, R.id.repairtype, "field 'mRepairtype'", TextView.class);
        // Bound as a plain View, so no class check is made for this field.
        target.mPlaceholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'mPlaceholderView'");
        target.mUserAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'mUserAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared so the fields below can
        // still be reached.
        RepairDetailActivity target = this.target;
        // A second unbind call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.userName = null;
        target.userTell = null;
        target.machineImgView = null;
        target.machineNameView = null;
        target.machineNoView = null;
        target.machineNoJia = null;
        target.machineInfoLayout = null;
        target.siteRecommended = null;
        target.describereason = null;
        target.shuangchuan = null;
        target.addPicLayout = null;
        target.gridView = null;
        target.site = null;
        target.mMachineCodeView = null;
        target.mRepairtype = null;
        target.mPlaceholderView = null;
        target.mUserAddress = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer keep it reachable.
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131298219.setOnClickListener(null);
        view2131298219 = null;
    }
}
