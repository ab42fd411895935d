/*
 * Connects AddMachinistAuthActivity's annotated fields to views found under a root view and sends
 * clicks on the back and submit views to onViewClicked. The constructor must run after the layout
 * is set, and unbind reverses it: it nulls the fields and detaches the listeners.
 */
package com.zalnetro.cf.activity.iov;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class AddMachinistAuthActivity_ViewBinding implements Unbinder {
    private AddMachinistAuthActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131296415;
    private View view2131298465;

    @UiThread
    public AddMachinistAuthActivity_ViewBinding(AddMachinistAuthActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set. initView calls setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMachinistAuthActivity_ViewBinding(final AddMachinistAuthActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field description if the id is missing from
        // the layout or the view has the wrong type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.titleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'titleShen'", TextView.class);
        target.noMachine = Utils.findRequiredViewAsType(source, R.id.no_machine, "field 'noMachine'", ImageView.class);
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        target.rlAddMachinistBanner = Utils.findRequiredViewAsType(source, R.id.rl_add_machinist_banner, "field 'rlAddMachinistBanner'", RelativeLayout.class);
        target.ceetAddMachinistName = Utils.findRequiredViewAsType(source, R.id.ceet_add_machinist_name, "field 'ceetAddMachinistName'", ContainsEmojiEditText.class);
        target.etAddMachinistTel = Utils.findRequiredViewAsType(source, R.id.et_add_machinist_tel, "field 'etAddMachinistTel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
        view2131296415 = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap on submit calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_machinist_submit, "method 'onViewClicked'");
        view2131298465 = view;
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
        AddMachinistAuthActivity target = this.target;
        // Calling unbind a second time throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.titleShen = null;
        target.noMachine = null;
        target.convenientBanner = null;
        target.rlAddMachinistBanner = null;
        target.ceetAddMachinistName = null;
        target.etAddMachinistTel = null;

        // Removing the listeners drops their references to the activity held by the views.
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131298465.setOnClickListener(null);
        view2131298465 = null;
    }
}
