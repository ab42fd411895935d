/*
 * Connects the fields of TrajectoryActivity to the views in its layout and sends clicks on the
 * back view to onViewClicked; unbind undoes every one of these links.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;
import com.amap.api.maps2d.MapView;

public class TrajectoryActivity_ViewBinding implements Unbinder {
    private TrajectoryActivity target;

    private View mBackView;
    @UiThread
    public TrajectoryActivity_ViewBinding(TrajectoryActivity target) {
        // With no root given, views are looked up under the window's decor view, which covers the
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrajectoryActivity_ViewBinding(final TrajectoryActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing; the text names the field and method so
        // the error shows what failed.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
        // Kept so unbind can remove the click listener later.
        mBackView = view;
        // Debouncing drops a second click that arrives before the first has been handled, so one
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup also checks the view's type, so a layout view of the wrong class fails here
        // and not at first use.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
        target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
        target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", RelativeLayout.class);
        target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
        target.mMyMapView = Utils.findRequiredViewAsType(source, R.id.myMapView, "field 'mMyMapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrajectoryActivity target = this.target;
       // A second unbind call throws, because target was cleared by the first.
       if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mPositionTv = null;
        target.mTitleShen = null;
        target.mOther = null;
        target.mRl = null;
        target.mMyMapView = null;

        // Removing the listener stops the back view from holding a reference to the activity.
        mBackView.setOnClickListener(null);
        mBackView = null;
    }

}
