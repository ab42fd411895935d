/*
 * Binds AddPackersActivity's views to its fields and sends clicks on the back, role-row and
 * confirm views to onViewClicked. It keeps those three views so unbind can detach their listeners.
 * All lookups happen in the constructor. unbind reverses the binding by nulling the fields and
 * clearing the listeners, and may be called only once.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class AddPackersActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means the bindings are already cleared.
     */
    private AddPackersActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners.
     */
    private View view2131296415;
    private View view2131298309;
    private View view2131298007;

    @UiThread
    public AddPackersActivity_ViewBinding(AddPackersActivity target) {
        // Searches from the window's decor view, so the content view must already be set. For this
        // reason initView calls setContentView before ButterKnife.bind, and a missing required id
        // makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPackersActivity_ViewBinding(final AddPackersActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView' and method 'onViewClicked'");
        target.mBackView = Utils.castView(view, R.id.back_view, "field 'mBackView'", ImageButton.class);
        view2131296415 = view;
        // The debouncing listener ignores repeated clicks that arrive before the previous one has
        // been handled, then passes the clicked view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
        target.mSelectArea = Utils.findRequiredViewAsType(source, R.id.select_area, "field 'mSelectArea'", LinearLayout.class);
        target.mPackerNameView = Utils.findRequiredViewAsType(source, R.id.packer_name_view, "field 'mPackerNameView'", EditText.class);
        target.mPackerTellView = Utils.findRequiredViewAsType(source, R.id.packer_tell_view, "field 'mPackerTellView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.role_ll, "field 'mRoleLl' and method 'onViewClicked'");
        target.mRoleLl = Utils.castView(view, R.id.role_ll, "field 'mRoleLl'", RelativeLayout.class);
        view2131298007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPackerRoleView = Utils.findRequiredViewAsType(source, R.id.packer_role_view, "field 'mPackerRoleView'", TextView.class);
        // The confirm view is bound only for its click and has no matching field in the activity.
        view = Utils.findRequiredView(source, R.id.sure_view, "method 'onViewClicked'");
        view2131298309 = view;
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
        AddPackersActivity target = this.target;
        // A second call throws, so unbind must run exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackView = null;
        target.mTitleView = null;
        target.mLocation = null;
        target.mSelectArea = null;
        target.mPackerNameView = null;
        target.mPackerTellView = null;
        target.mRoleLl = null;
        target.mPackerRoleView = null;

        // Clearing the listeners stops these views from calling back into the activity through the
        // anonymous listeners.
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131298007.setOnClickListener(null);
        view2131298007 = null;
        view2131298309.setOnClickListener(null);
        view2131298309 = null;
    }
}
