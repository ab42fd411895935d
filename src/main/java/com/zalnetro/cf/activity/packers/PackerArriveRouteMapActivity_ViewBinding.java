/*
 * Binds the views of PackerArriveRouteMapActivity from a root view into its fields, and routes
 * clicks on the back and sure views to the activity's onViewClicked through debounced listeners.
 * The constructor is the only setup step, and unbind undoes it once by clearing the fields and
 * detaching both listeners.
 */
package com.zalnetro.cf.activity.packers;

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
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.amap.api.maps2d.MapView;

public class PackerArriveRouteMapActivity_ViewBinding implements Unbinder {
    private PackerArriveRouteMapActivity target;

    private View view2131296415;
    private View view2131298306;

    @UiThread
    public PackerArriveRouteMapActivity_ViewBinding(PackerArriveRouteMapActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PackerArriveRouteMapActivity_ViewBinding(final PackerArriveRouteMapActivity target, View source) {
        // Kept so that unbind can clear this same activity's fields; it also marks whether unbind
        // has already run.
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.back_view, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back_view, "field 'mBack'", ImageView.class);
        // Stored so unbind can remove the listener from this exact view.
        view2131296415 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType both looks up and casts, and throws if the id is missing or the
        // view has a different type.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.mStartLocation = Utils.findRequiredViewAsType(source, R.id.start_location, "field 'mStartLocation'", TextView.class);
        target.mEndLocation = Utils.findRequiredViewAsType(source, R.id.end_location, "field 'mEndLocation'", TextView.class);
        target.mSite = Utils.findRequiredViewAsType(source, R.id.site, "field 'mSite'", RelativeLayout.class);
        target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", TextView.class);
        target.mRemarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'mRemarks'", ContainsEmojiEditText.class);
        target.mWordcountdetectionView = Utils.findRequiredViewAsType(source, R.id.wordcountdetection_view, "field 'mWordcountdetectionView'", TextView.class);
        target.mSiteDetailView = Utils.findRequiredViewAsType(source, R.id.siteDetail_view, "field 'mSiteDetailView'", RelativeLayout.class);
        // Back and sure share one onViewClicked, so the activity must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
        target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", Button.class);
        view2131298306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View, so no cast is checked.
        target.mV = Utils.findRequiredView(source, R.id.v, "field 'mV'");
    }

    @CallSuper
    @Override
    public void unbind() {
        PackerArriveRouteMapActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mMapView = null;
        target.mStartLocation = null;
        target.mEndLocation = null;
        target.mSite = null;
        target.mDistance = null;
        target.mRemarks = null;
        target.mWordcountdetectionView = null;
        target.mSiteDetailView = null;
        target.mSure = null;
        target.mV = null;

        // Removing the listeners drops the anonymous listeners that hold the activity.
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131298306.setOnClickListener(null);
        view2131298306 = null;
    }
}
