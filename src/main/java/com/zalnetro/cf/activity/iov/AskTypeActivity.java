/*
 * Shows one machine's details and offers the business requests allowed for its state; each request
 * opens another screen with the same machine data. initIntentData parses the machineInfo JSON
 * extra into mDisMachineInfoModel and keeps the raw string and the roleType extra. initView then
 * reads that model, fills the detail views and picks a layout from the machine status and the
 * logged-in role type. onViewClicked routes each tapped row to a handler that starts the next
 * activity, passing the unparsed JSON string and roleType on unchanged. The layout pickers only
 * toggle visibility, so any row a picker does not touch keeps its layout default.
 */
package com.zalnetro.cf.activity.iov;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineReturnActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineSaleActivity;
import com.zalnetro.cf.model.DisMachineInfoModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;

import okhttp3.FormBody;

public class AskTypeActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.civ_ask_type_tractor)
    CircleImageView civAskTypeTractor;
    @BindView(R.id.tv_ask_type_status)
    TextView tvAskTypeStatus;
    @BindView(R.id.tv_ask_type_series)
    TextView tvAskTypeSeries;
    @BindView(R.id.tv_ask_type_model)
    TextView tvAskTypeModel;
    @BindView(R.id.tv_ask_type_num)
    TextView tvAskTypeNum;
    @BindView(R.id.tv_ask_type_barcode)
    TextView tvAskTypeBarcode;
    @BindView(R.id.rl_ask_type_lock)
    RelativeLayout rlAskTypeLock;
    @BindView(R.id.rl_ask_type_return)
    RelativeLayout rlAskTypeReturn;
    @BindView(R.id.rl_ask_type_diaobo)
    RelativeLayout rlAskTypeDiaobo;
    @BindView(R.id.rl_ask_type_profiles)
    RelativeLayout rlAskTypeProfiles;
    @BindView(R.id.rl_ask_type_back)
    RelativeLayout rlAskTypeBack;
    @BindView(R.id.tv_ask_type_title)
    TextView tvAskTypeTitle;
    @BindView(R.id.tv_ask_type_nodata)
    TextView tvAskTypeNodata;
    /**
     * Raw JSON from the intent, forwarded as is by every handler rather than rebuilt from the
     * parsed model.
     */
    private String machineInfoJson;
    private DisMachineInfoModel mDisMachineInfoModel;
    /**
     * Taken from the intent, and separate from mLoginModel.getRoleType(), which is the value
     * initView compares against 33.
     */
    private String roleType;
    /**
     * Status code from the parsed model: 1 to 6 each get a label in initView, and 2 and 6 also
     * choose their own layout.
     */
    private int status;
    /**
     * A null or empty value hides the lock row in zaiKuZhong and yiXiaoShou.
     */
    private String imei;

    @Override
    protected void doHttpRequestThreeServices(String requestAes128Json, FormBody body) {

    }

    @Override
    protected void doHttpRequestLockcar(String requestAes128Json, FormBody body) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, which finds views under the
        // window's decor view; binding first would fail on the first required view.
        setContentView(R.layout.activity_ask_type);
        ButterKnife.bind(this);
        // The reads below all go through mDisMachineInfoModel, so initIntentData must already have
        // parsed a non-null model. A missing intent or machineInfo extra leaves it null, and these
        // chained getters then throw NullPointerException.
        titleView.setText("业务申请");
        //车辆信息
        InitMachineImageUtils.initMachineView(civAskTypeTractor, mDisMachineInfoModel.getBody().getResult().getLineNum());
        InitMachineImageUtils.machineSerires(mDisMachineInfoModel.getBody().getResult().getSeriesName(), mDisMachineInfoModel.getBody().getResult().getLineName(), tvAskTypeSeries);
        InitMachineImageUtils.machineModel(tvAskTypeModel, mDisMachineInfoModel.getBody().getResult().getModelName());
        InitMachineImageUtils.machineCode(this, tvAskTypeNum, mDisMachineInfoModel.getBody().getResult().getFactoryNum());
        // The barcode is appended directly after the tiaoma string resource, with no separator
        // added here.
        tvAskTypeBarcode.setText(getResources().getString(R.string.tiaoma) + mDisMachineInfoModel.getBody().getResult().getBarCode());

        //车的状态判断
        status = mDisMachineInfoModel.getBody().getResult().getStatus();
        imei = mDisMachineInfoModel.getBody().getResult().getImei();
        // Status picks the layout and login role 33 narrows it. For example, status 2 with a role
        // other than 33 runs zaiKuZhong, status 2 with 33 runs showProfiles, and status 6 with 33
        // falls to others, like the states that are not listed.
        if (status == 2) {//在库中
            tvAskTypeStatus.setText("在库中");
            //根据角色去显示不同的布局
            if (mLoginModel.getRoleType().equals("33")) {
                showProfiles();//只显示利润测算
            } else {
                zaiKuZhong();
            }
        } else if (status == 6) {//已销售
            tvAskTypeStatus.setText("已销售");
            if (mLoginModel.getRoleType().equals("33")) {
                others();
            } else {
                yiXiaoShou();//已销售
            }
        } else {
            // Statuses 1, 3, 4 and 5 only set a label. Any other value leaves tvAskTypeStatus with
            // its layout text, and all of these cases end in others().
            if (status == 1) {
                tvAskTypeStatus.setText("已发货");
            } else if (status == 3) {
                tvAskTypeStatus.setText("调拨");
            } else if (status == 4) {
                tvAskTypeStatus.setText("退货");
            } else if (status == 5) {
                tvAskTypeStatus.setText("返厂");
            }

            others();
        }
    }

    @Override
    protected void initStatusBar() {
        //状态栏颜色
        StatusBarUtil.setColor(
                AskTypeActivity.this,
                getResources().getColor(R.color.base_green_color),
                0
        );
        //状态栏深色字体
        StatusBarUtil.setLightMode(
                AskTypeActivity.this
        );
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        // gson.fromJson returns null for a null string, so an absent machineInfo extra also leaves
        // the model null.
        if (intent != null) {
            roleType = intent.getStringExtra("roleType");
            machineInfoJson = intent.getStringExtra("machineInfo");
            mDisMachineInfoModel = gson.fromJson(machineInfoJson,
                    DisMachineInfoModel.class);
        }
    }

    /**
     * These six ids match the listeners set up in AskTypeActivity_ViewBinding; any id outside the
     * switch does nothing.
     */
    @OnClick({R.id.back_view, R.id.rl_ask_type_back, R.id.rl_ask_type_diaobo, R.id.rl_ask_type_lock, R.id.rl_ask_type_profiles, R.id.rl_ask_type_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.rl_ask_type_back:
                handleAskBack();
                break;
            case R.id.rl_ask_type_diaobo:
                handleDiaobo();
                break;
            case R.id.rl_ask_type_lock:
                handleLock();
                break;
            case R.id.rl_ask_type_profiles:
                handleProfiles();
                break;
            case R.id.rl_ask_type_return:
                handleReturn();
                break;
        }
    }

    /**
     * 返回
     */
    private void handleBack() {
        finish();
    }

    /**
     * 锁车申请
     */
    private void handleLock() {
        // Opens AskForActivity with the machine JSON and roleType. Unlike the three return-type
        // handlers, it sends no management_status.
        Intent intent = new Intent();
        intent.setClass(this, AskForActivity.class);
        intent.putExtra("machineInfo", machineInfoJson);
        intent.putExtra("roleType", roleType);
        startActivity(intent);
    }

    /**
     * 退货到厂
     */
    private void handleReturn() {

        // Bound to rl_ask_type_return, the row yiXiaoShou shows for sold machines.
        // management_status is the only extra that tells apart the three launches of
        // DistributorMachineReturnActivity: this one sends 1, rl_ask_type_back sends 2 and
        // rl_ask_type_diaobo sends 3.
        Intent intent = new Intent();
        intent.setClass(this, DistributorMachineReturnActivity.class);
        intent.putExtra("management_status", 1);//退货1
        intent.putExtra("machineInfo", machineInfoJson);
        intent.putExtra("roleType", roleType);
        startActivity(intent);
    }

    /**
     * 设备调拨 management_status 调拨#3
     */
    private void handleDiaobo() {
        Intent intent = new Intent();
        intent.setClass(this, DistributorMachineReturnActivity.class);
        intent.putExtra("management_status", 3);//调拨3
        intent.putExtra("machineInfo", machineInfoJson);
        intent.putExtra("roleType", roleType);
        startActivity(intent);
    }

    /**
     * 利润测算
     */
    private void handleProfiles() {
        // Opens DistributorMachineSaleActivity with the same two extras and no management_status.
        Intent intent = new Intent();
        intent.setClass(this, DistributorMachineSaleActivity.class);
        intent.putExtra("machineInfo", machineInfoJson);
        intent.putExtra("roleType", roleType);
        startActivity(intent);
    }

    /**
     * 设备退货 management_status 退货#2
     */
    private void handleAskBack() {
        Intent intent = new Intent();
        intent.setClass(this, DistributorMachineReturnActivity.class);
        intent.putExtra("management_status", 2);//退货2
        intent.putExtra("machineInfo", machineInfoJson);
        intent.putExtra("roleType", roleType);
        startActivity(intent);
    }

    /**
     * 在库中
     */
    private void zaiKuZhong() {
        // Worked case: with an empty imei and roleType "1", the lock row is hidden, the transfer,
        // profit and return rows are shown, and the factory-return row is hidden. Any roleType
        // other than "1" or "2", null included, leaves the profit row as the layout had it.
        if (TextUtil.isEmpty(imei)) {//如果没有imei设备，就不显示锁车的布局
            rlAskTypeLock.setVisibility(View.GONE);
        } else {
            rlAskTypeLock.setVisibility(View.VISIBLE);//锁车申请
        }
        rlAskTypeDiaobo.setVisibility(View.VISIBLE);//调拨
        //roleType 为 1 时显示利润测算，为 2 时不显示
        if (!TextUtil.isEmpty(roleType) && roleType.equals("1")) {
            rlAskTypeProfiles.setVisibility(View.VISIBLE);
        } else if (!TextUtil.isEmpty(roleType) && roleType.equals("2")) {
            rlAskTypeProfiles.setVisibility(View.GONE);
        }

        rlAskTypeBack.setVisibility(View.VISIBLE);//退货
        rlAskTypeReturn.setVisibility(View.GONE);//返厂

        tvAskTypeNodata.setVisibility(View.GONE);
    }

    /**
     * 已销售 不能进行调拨
     */
    private void yiXiaoShou() {
        // Uses the same lock rule as zaiKuZhong, but the only other row it can show is the
        // factory-return row.
        if (TextUtil.isEmpty(imei)) {//如果没有imei设备，就不显示锁车的布局
            rlAskTypeLock.setVisibility(View.GONE);
        } else {
            rlAskTypeLock.setVisibility(View.VISIBLE);//锁车申请
        }
        rlAskTypeDiaobo.setVisibility(View.GONE);//调拨
        rlAskTypeProfiles.setVisibility(View.GONE);
        rlAskTypeBack.setVisibility(View.GONE);//退货
        rlAskTypeReturn.setVisibility(View.VISIBLE);//返厂
        tvAskTypeNodata.setVisibility(View.GONE);
    }

    /**
     * 其他业务都不能办理
     */
    private void others() {
        // The only picker that hides tvAskTypeTitle and shows the no-data text; no other picker
        // changes the title's visibility.
        tvAskTypeTitle.setVisibility(View.GONE);
        rlAskTypeLock.setVisibility(View.GONE);
        rlAskTypeDiaobo.setVisibility(View.GONE);
        rlAskTypeProfiles.setVisibility(View.GONE);
        rlAskTypeBack.setVisibility(View.GONE);
        rlAskTypeReturn.setVisibility(View.GONE);
        tvAskTypeNodata.setVisibility(View.VISIBLE);
    }

    /**
     * 角色 33 且在库中，只显示利润测算
     */
    private void showProfiles() {
        // Unlike zaiKuZhong, this ignores imei and the roleType extra: for login role 33 the
        // profit row is shown whatever their values.
        rlAskTypeLock.setVisibility(View.GONE);
        rlAskTypeDiaobo.setVisibility(View.GONE);
        rlAskTypeProfiles.setVisibility(View.VISIBLE);
        rlAskTypeBack.setVisibility(View.GONE);
        rlAskTypeReturn.setVisibility(View.GONE);
        tvAskTypeNodata.setVisibility(View.GONE);
    }
}
