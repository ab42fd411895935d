/*
 * Binds the views of a GoodsOrderActivity to its fields and sends clicks on six of those views to
 * the activity's onViewClicked, then undoes both on unbind. The one-argument constructor passes
 * the window's decor view as the search root to the two-argument constructor. That constructor
 * looks up each required view by id and casts it when the field has a specific widget type. For
 * each clickable view it also keeps the view in a private field, so unbind can later detach its
 * listener. unbind may run only once per binding.
 */
package com.zalnetro.cf.activity.user.superised;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnetro.cf.R;

public class GoodsOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the binding as already cleared, which
     * unbind checks before doing anything.
     */
    private GoodsOrderActivity target;

    /**
     * These six references exist only so unbind can remove the click listeners; refreshView has no
     * matching field on the activity, so this is the only place it is kept.
     */
    private View backView;
    private View addressRlView;
    private View buyView;
    private View addShoppingCarView;
    private View zhifuView;
    private View refreshView;

    @UiThread
    public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target) {
        // Searching from the decor view covers the whole window, so the activity's content must
        // already be set before this runs or the required lookups cannot find their ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsOrderActivity_ViewBinding(final GoodsOrderActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: it is found once, then both cast into
        // the target field and given a listener.
        View view;
        // The description string names the field and method being bound and is used in the error
        // when the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
        backView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same method with the clicked view, so the activity
                // must tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
        target.mTitleShen = Utils.findRequiredViewAsType(source, R.id.title_shen, "field 'mTitleShen'", TextView.class);
        target.mOther = Utils.findRequiredViewAsType(source, R.id.other, "field 'mOther'", RelativeLayout.class);
        target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
        target.mReceiverName = Utils.findRequiredViewAsType(source, R.id.receiver_name, "field 'mReceiverName'", TextView.class);
        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'mPhoneView'", TextView.class);
        target.mAddressDetailView = Utils.findRequiredViewAsType(source, R.id.address_detail_view, "field 'mAddressDetailView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.address_rl, "field 'mAddressRl' and method 'onViewClicked'");
        target.mAddressRl = Utils.castView(view, R.id.address_rl, "field 'mAddressRl'", RelativeLayout.class);
        addressRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mV is bound as a plain View, so no cast or type check is made for it.
        target.mV = Utils.findRequiredView(source, R.id.v, "field 'mV'");
        target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.buy_view, "field 'mBuyView' and method 'onViewClicked'");
        target.mBuyView = Utils.castView(view, R.id.buy_view, "field 'mBuyView'", Button.class);
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDoodsPrice = Utils.findRequiredViewAsType(source, R.id.doods_price, "field 'mDoodsPrice'", TextView.class);
        target.selecte_address = Utils.findRequiredViewAsType(source, R.id.selecte_address, "field 'selecte_address'", TextView.class);
        target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
        target.mOrderRl = Utils.findRequiredViewAsType(source, R.id.order_rl, "field 'mOrderRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.add_shopping_car_view, "field 'mAddShoppingCarView' and method 'onViewClicked'");
        target.mAddShoppingCarView = Utils.castView(view, R.id.add_shopping_car_view, "field 'mAddShoppingCarView'", TextView.class);
        addShoppingCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhifu_view, "field 'mZhifuView' and method 'onViewClicked'");
        target.mZhifuView = Utils.castView(view, R.id.zhifu_view, "field 'mZhifuView'", TextView.class);
        zhifuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mQuxiaoRl = Utils.findRequiredViewAsType(source, R.id.quxiao_rl, "field 'mQuxiaoRl'", RelativeLayout.class);
        target.mLocationView = Utils.findRequiredViewAsType(source, R.id.location_view, "field 'mLocationView'", ImageView.class);
        // Only a listener is bound here; the activity has no field for the refresh view, which is
        // why the description mentions just the method.
        view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
        refreshView = view;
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
        GoodsOrderActivity target = this.target;
        // Calling unbind a second time fails here instead of running into the null target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared before the fields are reset, and the local copy keeps the
        // target reachable for the steps that follow.
        this.target = null;

        // Nulling every bound field drops the activity's references to its views.
        target.mBack = null;
        target.mTitle = null;
        target.mPositionTv = null;
        target.mTitleShen = null;
        target.mOther = null;
        target.mRl = null;
        target.mReceiverName = null;
        target.mPhoneView = null;
        target.mAddressDetailView = null;
        target.mAddressRl = null;
        target.mV = null;
        target.mMyRecyclerView = null;
        target.mBuyView = null;
        target.mDoodsPrice = null;
        target.selecte_address = null;
        target.mStatpic = null;
        target.mNoData = null;
        target.mOrderRl = null;
        target.mAddShoppingCarView = null;
        target.mZhifuView = null;
        target.mQuxiaoRl = null;
        target.mLocationView = null;

        // Removing each listener breaks the link from the view back to the anonymous listener,
        // which captures the activity; nulling the stored view then drops the binding's own
        // reference to it.
        backView.setOnClickListener(null);
        backView = null;
        addressRlView.setOnClickListener(null);
        addressRlView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        addShoppingCarView.setOnClickListener(null);
        addShoppingCarView = null;
        zhifuView.setOnClickListener(null);
        zhifuView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
