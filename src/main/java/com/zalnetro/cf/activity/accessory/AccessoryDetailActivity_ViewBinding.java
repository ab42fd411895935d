/*
 * Binds the parts-order detail screen's views to AccessoryDetailActivity's fields and sends clicks
 * on the back and refresh views to its onViewClicked. Every lookup is required, so a missing id or
 * wrong type fails at construction. unbind nulls the fields, detaches both listeners, and throws
 * if it is called twice.
 */
package com.zalnetro.cf.activity.accessory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class AccessoryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null value is what makes a second unbind throw.
     */
    private AccessoryDetailActivity target;

    /**
     * Only the two click views are kept so that unbind can remove their listeners.
     */
    private View backViewClick;
    private View refreshClick;

    @UiThread
    public AccessoryDetailActivity_ViewBinding(AccessoryDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccessoryDetailActivity_ViewBinding(final AccessoryDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.tvAccessoryDetailName = Utils.findRequiredViewAsType(source, R.id.tv_accessory_detail_name, "field 'tvAccessoryDetailName'", TextView.class);
        target.tvAccessoryDetailTel = Utils.findRequiredViewAsType(source, R.id.tv_accessory_detail_tel, "field 'tvAccessoryDetailTel'", TextView.class);
        target.tvAccessoryDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_accessory_detail_address, "field 'tvAccessoryDetailAddress'", TextView.class);
        target.statpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'statpic'", ImageView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.include_accessory_detail_nodata, "field 'noData'", LinearLayout.class);
        target.rvAccessoryDetail = Utils.findRequiredViewAsType(source, R.id.rv_accessory_detail, "field 'rvAccessoryDetail'", RecyclerView.class);
        target.srlAccessoryDetail = Utils.findRequiredViewAsType(source, R.id.srl_accessory_detail, "field 'srlAccessoryDetail'", SwipeRefreshLayout.class);
        target.tvAccessoryDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_accessory_detail_date, "field 'tvAccessoryDetailDate'", TextView.class);
        // back_view has no matching field here, only a click method, so the view is never cast and
        // serves only as the listener holder.
        view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
        backViewClick = view;
        // Both views call the same onViewClicked with the clicked view, which switches on its id;
        // debouncing drops a second click that arrives before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
        refreshClick = view;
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
        AccessoryDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.tvAccessoryDetailName = null;
        target.tvAccessoryDetailTel = null;
        target.tvAccessoryDetailAddress = null;
        target.statpic = null;
        target.noData = null;
        target.rvAccessoryDetail = null;
        target.srlAccessoryDetail = null;
        target.tvAccessoryDetailDate = null;

        // The listeners capture the activity through target, so detaching them stops the views
        // from keeping the activity reachable.
        backViewClick.setOnClickListener(null);
        backViewClick = null;
        refreshClick.setOnClickListener(null);
        refreshClick = null;
    }
}
