/*
 * Connects a KucunMachineDetail to its layout. The constructor finds each required view by id and
 * stores it, cast to the declared type, in the activity's field. For back_view, dial and
 * machine_dec_view it also installs a debounced click listener that forwards to onViewClicked.
 * unbind nulls all nineteen fields and detaches the three listeners, and it can succeed only once.
 */
package com.zalnetro.cf.activity.distributor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;

public class KucunMachineDetail_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; the guard in unbind depends on this.
     */
    private KucunMachineDetail target;

    /**
     * Kept so that unbind can detach the listeners after the activity's fields have been cleared.
     */
    private View backViewView;
    private View dialView;
    private View machineDecViewView;

    @UiThread
    public KucunMachineDetail_ViewBinding(KucunMachineDetail target) {
        // The decor view is the search root, so this must run after setContentView;
        // KucunMachineDetail.initView calls ButterKnife.bind right after setting its layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KucunMachineDetail_ViewBinding(final KucunMachineDetail target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw with this description, so the layout ids and
        // the activity fields have to stay in step.
        view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
        target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", ImageButton.class);
        backViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.titleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'titleShen'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
        // castView fails if the view under machine_name is not a CircleImageView, so the layout
        // must declare that type.
        target.machineName = Utils.findRequiredViewAsType(source, R.id.machine_name, "field 'machineName'", CircleImageView.class);
        target.machineNameView = Utils.findRequiredViewAsType(source, R.id.machine_name_view, "field 'machineNameView'", TextView.class);
        target.machineNoView = Utils.findRequiredViewAsType(source, R.id.machine_no_view, "field 'machineNoView'", TextView.class);
        target.machineNoJia = Utils.findRequiredViewAsType(source, R.id.machine_no_jia, "field 'machineNoJia'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.usertel = Utils.findRequiredViewAsType(source, R.id.usertel, "field 'usertel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dial, "field 'dial' and method 'onViewClicked'");
        target.dial = Utils.castView(view, R.id.dial, "field 'dial'", ImageView.class);
        dialView = view;
        // The debounced listener forwards the clicked view itself, and onViewClicked switches on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fatime = Utils.findRequiredViewAsType(source, R.id.fatime, "field 'fatime'", TextView.class);
        target.rukutime = Utils.findRequiredViewAsType(source, R.id.rukutime, "field 'rukutime'", TextView.class);
        target.saleouttime = Utils.findRequiredViewAsType(source, R.id.saleouttime, "field 'saleouttime'", TextView.class);
        target.mMachineCodeView = Utils.findRequiredViewAsType(source, R.id.machine_code_view, "field 'mMachineCodeView'", TextView.class);
        target.mUseraddress = Utils.findRequiredViewAsType(source, R.id.useraddress, "field 'mUseraddress'", TextView.class);
        target.mMachineAddress = Utils.findRequiredViewAsType(source, R.id.machine_address, "field 'mMachineAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.machine_dec_view, "field 'machine_dec_view' and method 'onViewClicked'");
        // Bound both as a field and as a click source; the activity makes it visible only after
        // data has loaded.
        target.machine_dec_view = Utils.castView(view, R.id.machine_dec_view, "field 'machine_dec_view'", TextView.class);
        machineDecViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KucunMachineDetail target = this.target;
        // target is cleared right after this check, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backView = null;
        target.titleView = null;
        target.titleShen = null;
        target.title = null;
        target.machineName = null;
        target.machineNameView = null;
        target.machineNoView = null;
        target.machineNoJia = null;
        target.username = null;
        target.usertel = null;
        target.dial = null;
        target.fatime = null;
        target.rukutime = null;
        target.saleouttime = null;
        target.mMachineCodeView = null;
        target.mUseraddress = null;
        target.mMachineAddress = null;
        target.machine_dec_view = null;
        target.user = null;

        // Each listener holds the activity, so they are removed to keep the views from keeping it
        // reachable once unbind has run.
        backViewView.setOnClickListener(null);
        backViewView = null;
        dialView.setOnClickListener(null);
        dialView = null;
        machineDecViewView.setOnClickListener(null);
        machineDecViewView = null;
    }
}
