/*
 * Shows a menu of actions for one dealer chosen on the previous screen, then opens the matching
 * screen with that dealer's details. initIntentData reads the dealer list and the selected index,
 * and initView inflates the layout and binds the views. On each tap, onViewClicked reads
 * mDataBeans.get(position) to fill the extras of the next screen's Intent. Every dealer action
 * depends on the list having been supplied; the back button only closes this screen.
 */
package com.zalnetro.cf.activity.saler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.distributor.SalesOrderConfigurationActivity;
import com.zalnetro.cf.activity.distributor.SalesOrderWriterActivity;
import com.zalnetro.cf.activity.distributor.ShippingOrderActivity;
import com.zalnetro.cf.model.DistributorsListModel;
import com.zalnetro.cf.ui.StatusBarUtil;

import java.util.List;

import okhttp3.FormBody;

public class PageSelectActivity extends BaseActivity {

    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.car_information)
    RelativeLayout mCarInformation;
    @BindView(R.id.fayun_information)
    RelativeLayout mFayunInformation;
    /**
     * Whole dealer list passed from the caller; only the entry at position is ever read.
     */
    private List<DistributorsListModel.BodyBean.ResultBean.DataBean> mDataBeans;
    /**
     * Index into mDataBeans of the selected dealer; it is 0 when the extra is absent.
     */
    private int position;


    /**
     * Kept empty: this screen sends no requests, but the base class requires both request hooks to
     * be implemented.
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The cast is unchecked. The extra must have been put as a Serializable list of
            // DataBean; otherwise this yields null, or a ClassCastException is thrown when an
            // element is read.
            mDataBeans = (List<DistributorsListModel.BodyBean.ResultBean.DataBean>) intent.getSerializableExtra("mDataBeans");
            position = intent.getIntExtra("position", 0);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_page_select);
        // Binding has to follow setContentView so that the annotated views and click targets exist
        // in the inflated layout.
        ButterKnife.bind(this);
        mTitleView.setText("功能选择");
    }

    /**
     * The click binding mixes resource constants with literal ids. A tapped view does something
     * only if its id also matches a case below; any other listed id passes through the switch with
     * no action.
     */
    @OnClick({R.id.back_view, 2131296483, 2131296869, R.id.next, 2131297778, 2131297043, 2131297671})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();//点击返回
                break;
            case R.id.car_information:
                // The machine-info screen gets the dealer's number, company, address, phone,
                // contact name and user id. The company is sent under the key "name".
                Intent intentSaleDis = new Intent(mContext, SaleMachineStateActivity.class);
                intentSaleDis.putExtra("workNum", mDataBeans.get(position).getWorkNum());
                intentSaleDis.putExtra("name", mDataBeans.get(position).getCompany());
                intentSaleDis.putExtra("address", mDataBeans.get(position).getAddress());
                intentSaleDis.putExtra("mobile", mDataBeans.get(position).getMobile());
                intentSaleDis.putExtra("peopleName", mDataBeans.get(position).getUserName());
                intentSaleDis.putExtra("userId", mDataBeans.get(position).getUserId());
                startActivity(intentSaleDis);//机器信息
                break;
            case R.id.fayun_information:
                // The shipping-order screen needs only the dealer number, passed as "dealerNo".
                Intent intent = new Intent(this, ShippingOrderActivity.class); //发运单页面
                intent.putExtra("dealerNo", mDataBeans.get(position).getWorkNum());
                startActivity(intent);
                break;
            case R.id.plan_report:
                // Plan report and order report use the same three keys for number, id and company
                // name; the order report also adds phone and contact name.
                Intent intentPlanreport = new Intent(this, SalesOrderConfigurationActivity.class);
                intentPlanreport.putExtra("dealerNo", mDataBeans.get(position).getWorkNum());
                intentPlanreport.putExtra("dealerId", mDataBeans.get(position).getUserId());
                intentPlanreport.putExtra("dealerName", mDataBeans.get(position).getCompany());
                startActivity(intentPlanreport);//方案上报
                break;
            case R.id.order_report:
                Intent intentOrderreport = new Intent(this, SalesOrderWriterActivity.class);
                intentOrderreport.putExtra("dealerNo", mDataBeans.get(position).getWorkNum());//经销店编号
                intentOrderreport.putExtra("dealerId", mDataBeans.get(position).getUserId());//经销店Id
                intentOrderreport.putExtra("dealerName", mDataBeans.get(position).getCompany());//经销商名称
                intentOrderreport.putExtra("dealerPhone", mDataBeans.get(position).getMobile());//经销商电话
                intentOrderreport.putExtra("dealerPeoName", mDataBeans.get(position).getUserName());//经销商联系人
                startActivity(intentOrderreport);//订单上报
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
