/*
 * Connects the view fields of GoodsOrderDetailActivity to the views under a root view and routes
 * clicks on five ids to its onViewClicked. The constructor resolves each id and stores it in the
 * matching field. For clickable ids it also keeps the view so that unbind can detach its listener.
 * unbind reverses all of this exactly once, and a second call throws.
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

public class GoodsOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which checks it to detect a repeated call.
     */
    private GoodsOrderDetailActivity target;
    /**
     * The clickable views are kept so that unbind can remove their listeners. The activity has no
     * field for refresh, so this binding is the only place its view is held.
     */
    private View viewBack,viewBuy,viewAddShoppingCar,viewZhifu,viewRefresh;
    @UiThread
    public GoodsOrderDetailActivity_ViewBinding(GoodsOrderDetailActivity target) {
        // Binding against the window's decor view searches the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsOrderDetailActivity_ViewBinding(final GoodsOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source. The description string names
        // the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        // castView checks that the found view has the expected class and uses the field name in
        // its error if it does not.
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", RelativeLayout.class);
        viewBack = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread re-enables them after the current click, so rapid taps produce one onViewClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        target.mAddressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'mAddressRl'", RelativeLayout.class);
        // mV and mV1 are declared as plain View fields, so they need no type check.
        target.mV = Utils.findRequiredView(source, R.id.v, "field 'mV'");
        target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.buy_view, "field 'mBuyView' and method 'onViewClicked'");
        target.mBuyView = Utils.castView(view, R.id.buy_view, "field 'mBuyView'", Button.class);
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mStatpic = Utils.findRequiredViewAsType(source, R.id.statpic, "field 'mStatpic'", ImageView.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", LinearLayout.class);
        target.mOrderRl = Utils.findRequiredViewAsType(source, R.id.order_rl, "field 'mOrderRl'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.add_shopping_car_view, "field 'mAddShoppingCarView' and method 'onViewClicked'");
        target.mAddShoppingCarView = Utils.castView(view, R.id.add_shopping_car_view, "field 'mAddShoppingCarView'", Button.class);
        viewAddShoppingCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhifu_view, "field 'mZhifuView' and method 'onViewClicked'");
        target.mZhifuView = Utils.castView(view, R.id.zhifu_view, "field 'mZhifuView'", Button.class);
        viewZhifu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mQuxiaoRl = Utils.findRequiredViewAsType(source, R.id.quxiao_rl, "field 'mQuxiaoRl'", RelativeLayout.class);
        target.mAuditnotpassReason = Utils.findRequiredViewAsType(source, R.id.auditnotpass_reason, "field 'mAuditnotpassReason'", TextView.class);
        target.mAuditNotpassView = Utils.findRequiredViewAsType(source, R.id.auditNotpass_view, "field 'mAuditNotpassView'", LinearLayout.class);
        target.mV1 = Utils.findRequiredView(source, R.id.v1, "field 'mV1'");
        target.mBuyRl = Utils.findRequiredViewAsType(source, R.id.buy_rl, "field 'mBuyRl'", RelativeLayout.class);

        // Refresh is looked up only for its click; the activity has no field to assign.
        view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
        viewRefresh = view;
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
        GoodsOrderDetailActivity target = this.target;
        // Throwing on a null target makes a second unbind fail loudly instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so the check above catches any later call.
        this.target = null;

        // Nulling the fields releases the views from the activity, so any use of them after unbind
        // meets null.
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
        target.mStatpic = null;
        target.mNoData = null;
        target.mOrderRl = null;
        target.mAddShoppingCarView = null;
        target.mZhifuView = null;
        target.mQuxiaoRl = null;
        target.mAuditnotpassReason = null;
        target.mAuditNotpassView = null;
        target.mV1 = null;
        target.mBuyRl = null;


        // Removing the listeners drops the anonymous classes that hold the target, and then the
        // stored views are released.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewAddShoppingCar.setOnClickListener(null);
        viewAddShoppingCar = null;
        viewZhifu.setOnClickListener(null);
        viewZhifu = null;
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;

    }
}
