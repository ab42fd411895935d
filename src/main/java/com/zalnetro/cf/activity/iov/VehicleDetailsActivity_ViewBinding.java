/*
 * Binds a vehicle details screen's views into fields of a VehicleDetailsActivity and sends clicks
 * on eight views to the activity's single onViewClicked handler. The constructor finds each view
 * by resource id under a source view, which is the window's decor view by default. It fails at
 * once if a required view is missing or has the wrong type, and it assigns the activity's field.
 * For each clickable view it also keeps a private reference here so the listener can be removed
 * later. unbind reverses all of this: it clears the activity's fields, detaches every listener and
 * drops the references, and only one call per binding is allowed.
 */
package com.zalnetro.cf.activity.iov;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.CircleImageView;

public class VehicleDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and nulled by unbind, which treats a
     * null value as meaning the binding is already cleared.
     */
    private VehicleDetailsActivity target;

    /**
     * The eight fields below hold each view that gets a click listener, so unbind can detach the
     * listeners. The location, lock and workhour views are also stored in the activity's own
     * fields. The other five views are referenced only here.
     */
    private View tvVehicleDetailsLocationView;
    private View ivVehicleDetailsLockView;
    private View ivVehicleDetailsWorkhourView;
    private View backView;
    private View llVehicleDetailsMaintainView;
    private View llVehicleDetailsProfileView;
    private View llVehicleDetailsFenceView;
    private View tvVehicleDetailsMoreView;

    @UiThread
    public VehicleDetailsActivity_ViewBinding(VehicleDetailsActivity target) {
        // Searching from the decor view lets any view in the activity's window be found. If the
        // content layout is not yet in place, the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleDetailsActivity_ViewBinding(final VehicleDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // class. The quoted text names the field in that error message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.ivVehicleDetailsTractor = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_details_tractor, "field 'ivVehicleDetailsTractor'", CircleImageView.class);
        target.tvVehicleDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_details_status, "field 'tvVehicleDetailsStatus'", TextView.class);
        target.tvVehicleDetailsFactory = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_details_factory, "field 'tvVehicleDetailsFactory'", TextView.class);
        target.tvVehicleDetailsModel = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_details_model, "field 'tvVehicleDetailsModel'", TextView.class);
        target.tvVehicleDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_details_time, "field 'tvVehicleDetailsTime'", TextView.class);
        // When a view needs both a field and a click handler, it is looked up once and then cast.
        // The same View instance therefore receives the field assignment and the listener, and the
        // description string names both uses.
        View view = Utils.findRequiredView(source, R.id.tv_vehicle_details_location, "field 'tvVehicleDetailsLocation' and method 'onViewClicked'");
        target.tvVehicleDetailsLocation = Utils.castView(view, R.id.tv_vehicle_details_location, "field 'tvVehicleDetailsLocation'", TextView.class);
        tvVehicleDetailsLocationView = view;
        // Every listener hands the clicked view to the same onViewClicked method, so the activity
        // must tell the views apart itself, for example by id. The debouncing listener drops rapid
        // repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The local view variable is reused for each clickable lookup. The field assignment,
        // reference and listener must all be set before the next reassignment.
        view = Utils.findRequiredView(source, R.id.iv_vehicle_details_lock, "field 'ivVehicleDetailsLock' and method 'onViewClicked'");
        target.ivVehicleDetailsLock = Utils.castView(view, R.id.iv_vehicle_details_lock, "field 'ivVehicleDetailsLock'", ImageView.class);
        ivVehicleDetailsLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvVehicleDetailsVoltage = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_details_voltage, "field 'tvVehicleDetailsVoltage'", TextView.class);
        target.ivVehicleDetailsVoltage = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_details_voltage, "field 'ivVehicleDetailsVoltage'", ImageView.class);
        target.tvVehicleDetailsEngine = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_details_engine, "field 'tvVehicleDetailsEngine'", TextView.class);
        target.ivVehicleDetailsEngine = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_details_engine, "field 'ivVehicleDetailsEngine'", ImageView.class);
        target.tvVehicleDetailsOil = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_details_oil, "field 'tvVehicleDetailsOil'", TextView.class);
        target.ivVehicleDetailsOil = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_details_oil, "field 'ivVehicleDetailsOil'", ImageView.class);
        target.tvVehicleDetailsWater = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_details_water, "field 'tvVehicleDetailsWater'", TextView.class);
        target.ivVehicleDetailsWater = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_details_water, "field 'ivVehicleDetailsWater'", ImageView.class);
        target.rvVehicleDetailsDriveRecord = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_details_drive_record, "field 'rvVehicleDetailsDriveRecord'", RecyclerView.class);
        // These views get fields but no click handling, so no private reference is kept for them.
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
        target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
        target.llVehicleProfile = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_profile, "field 'llVehicleProfile'", LinearLayout.class);
        target.llVehicleFence = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_fence, "field 'llVehicleFence'", LinearLayout.class);
        target.tvVehicleWorkhour = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_details_workhour, "field 'tvVehicleWorkhour'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_vehicle_details_workhour, "field 'ivVehicleDetailsWorkhour' and method 'onViewClicked'");
        target.ivVehicleDetailsWorkhour = Utils.castView(view, R.id.iv_vehicle_details_workhour, "field 'ivVehicleDetailsWorkhour'", ImageView.class);
        ivVehicleDetailsWorkhourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // back_view has only a click binding and no activity field. The lookup still fails if the
        // view is absent, and its reference lives only in backView.
        view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vehicle_details_maintain, "method 'onViewClicked'");
        llVehicleDetailsMaintainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vehicle_details_profile, "method 'onViewClicked'");
        llVehicleDetailsProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vehicle_details_fence, "method 'onViewClicked'");
        llVehicleDetailsFenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vehicle_details_more, "method 'onViewClicked'");
        tvVehicleDetailsMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleDetailsActivity target = this.target;
        // A second call throws, because the first call set this.target to null. The local copy
        // keeps the activity available for the clearing steps that follow.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields read as null. Any code in the activity that
        // runs after unbind must handle that case.
        target.titleView = null;
        target.ivVehicleDetailsTractor = null;
        target.tvVehicleDetailsStatus = null;
        target.tvVehicleDetailsFactory = null;
        target.tvVehicleDetailsModel = null;
        target.tvVehicleDetailsTime = null;
        target.tvVehicleDetailsLocation = null;
        target.ivVehicleDetailsLock = null;
        target.tvVehicleDetailsVoltage = null;
        target.ivVehicleDetailsVoltage = null;
        target.tvVehicleDetailsEngine = null;
        target.ivVehicleDetailsEngine = null;
        target.tvVehicleDetailsOil = null;
        target.ivVehicleDetailsOil = null;
        target.tvVehicleDetailsWater = null;
        target.ivVehicleDetailsWater = null;
        target.rvVehicleDetailsDriveRecord = null;
        target.mNoData = null;
        target.mStatpic = null;
        target.llVehicleProfile = null;
        target.llVehicleFence = null;
        target.tvVehicleWorkhour = null;
        target.ivVehicleDetailsWorkhour = null;

        // Each anonymous listener captured the final target parameter, so removing the listener
        // means the view no longer keeps the activity reachable. These fields are only non-null
        // here because the constructor assigned every one of them.
        tvVehicleDetailsLocationView.setOnClickListener(null);
        tvVehicleDetailsLocationView = null;
        ivVehicleDetailsLockView.setOnClickListener(null);
        ivVehicleDetailsLockView = null;
        ivVehicleDetailsWorkhourView.setOnClickListener(null);
        ivVehicleDetailsWorkhourView = null;
        backView.setOnClickListener(null);
        backView = null;
        llVehicleDetailsMaintainView.setOnClickListener(null);
        llVehicleDetailsMaintainView = null;
        llVehicleDetailsProfileView.setOnClickListener(null);
        llVehicleDetailsProfileView = null;
        llVehicleDetailsFenceView.setOnClickListener(null);
        llVehicleDetailsFenceView = null;
        tvVehicleDetailsMoreView.setOnClickListener(null);
        tvVehicleDetailsMoreView = null;
    }
}
