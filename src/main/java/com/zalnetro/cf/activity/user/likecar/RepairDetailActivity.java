/*
 * Shows one repair report. The report id from the intent is sent to the report-detail endpoint,
 * and the reply is parsed into repairDetail. A GETSUCCESS message to handler then fills in the
 * user, machine, address, repair type, description, service station and pictures. The site row
 * opens SiteDetailsMapActivity for the chosen station, after a location permission check on newer
 * Android versions. repairDetail and serviceId are shared by the callback, the handler and the
 * click handler, and stay null until a reply has been parsed.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.RepairDetail;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import okhttp3.FormBody;

/**
 * 报修系详情界面
 */
public class RepairDetailActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_tell)
    TextView userTell;
    @BindView(R.id.machine_img_view)
    CircleImageView machineImgView;
    @BindView(R.id.machine_name_view)
    TextView machineNameView;
    @BindView(R.id.machine_no_jia)
    TextView machineNoJia;
    @BindView(R.id.machine_no_view)
    TextView machineNoView;
    @BindView(R.id.user_address)
    TextView mUserAddress;
    @BindView(R.id.repairtype)
    TextView mRepairtype;
    @BindView(R.id.describereason)
    EditText describereason;
    @BindView(R.id.add_pic_layout)
    LinearLayout addPicLayout;
    @BindView(R.id.gridView)
    HorizontalScrollView gridView;
    @BindView(R.id.site)
    TextView site;
    @BindView(R.id.shuangchuan)
    TextView shuangchuan;
    @BindView(R.id.siteRecommended)
    RelativeLayout siteRecommended;
    @BindView(R.id.machine_info_layout)
    LinearLayout machineInfoLayout;
    @BindView(R.id.placeholder_view)
    View mPlaceholderView;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;

    //获取报修详情成功
    private static final int GETSUCCESS = 1;
    /**
     * From the "reportId" extra. initView appends it to the request, so initIntentData must run
     * first.
     */
    private String reportId;
    /**
     * Copied from the parsed report in handleMessage and passed to the map screen on click.
     */
    private String serviceId;
    //维修详情
    private RepairDetail repairDetail;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = 17)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GETSUCCESS:
                    mDialogUtils.dialogDismiss();
                    userName.setText(repairDetail.getBody().getResult().getUserName());
                    userTell.setText(repairDetail.getBody().getResult().getCreatorMobile());
                    //机器车型
                    InitMachineImageUtils.initMachineView(machineImgView, repairDetail.getBody().getResult().getLineNum());
                    InitMachineImageUtils.machineSerires(repairDetail.getBody().getResult().getMachineName(),
                            repairDetail.getBody().getResult().getMachineLine(), machineNameView);
                    machineNoView.setText("产品型号：" + repairDetail.getBody().getResult().getMachineModel());
                    //出厂编码
                    InitMachineImageUtils.machineCode(RepairDetailActivity.this, mMachineCodeView, repairDetail.getBody().getResult().getFactoryNum());
                    //条形码
                    InitMachineImageUtils.machineTiaoma(repairDetail.getBody().getResult().getBarCode(), machineNoJia);
                    // Sets mRepairtype through the helper. The switch below then overwrites it for
                    // codes 1 and 2, so the helper's text remains only for other codes.
                    InitMachineImageUtils.repairType(mRepairtype,repairDetail.getBody().getResult().getRepairType());
                    //详细地址
                    mUserAddress.setText(repairDetail.getBody().getResult().getAddress());
                    //维修类型
                    switch (repairDetail.getBody().getResult().getRepairType()) {
                        case 1:
                            mRepairtype.setText("上门维修");
                            break;
                        case 2:
                            mRepairtype.setText("到店维修");
                            break;
                    }
                    describereason.setText(repairDetail.getBody().getResult().getDiscription());
                    // A null service location means no station was chosen. The placeholder text is
                    // shown here, and the click handler uses the same test to refuse to open the
                    // map.
                    if (repairDetail.getBody().getResult().getServiceLocation() == null) {
                        site.setText("未选择服务站");
                    } else {
                        site.setText(repairDetail.getBody().getResult().getServiceCompany());
                    }
                    // Kept in a field because the map intent built on click needs it after this
                    // message is handled.
                    serviceId = repairDetail.getBody().getResult().getServiceId();
                    //动态添加图片
                    ImageUtils.initUserPicView(repairDetail.getBody().getResult().getFilePath(), RepairDetailActivity.this, addPicLayout, "0");
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            reportId = intent.getStringExtra("reportId");

        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_detail);
        ButterKnife.bind(this);
        title.setText("报修详情");

        // Disabling the EditText makes the description read-only on this screen.
        describereason.setEnabled(false);
        doHttpRequestThreeServices("reportRepair/getReportInfoById.do?reportId=" + reportId, null);

    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody mBodyBuilder) {
        // Shows the loading dialog; handler dismisses it when the success message arrives.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, mBodyBuilder, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only the report-detail endpoint is handled. The reply is stored before the
                // message is sent, because handleMessage reads the field.
                if (url.contains("reportRepair/getReportInfoById.do?")) {
                    repairDetail = gson.fromJson(result, RepairDetail.class);
                    handler.sendEmptyMessage(GETSUCCESS);

                }

            }

            @Override
            public void onError(String errStr) {
                // Errors are shown as a toast; no message goes to handler on this path.
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // An expired token removes all activities and hands the error to
                // RegularExpressionUtils.tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(RepairDetailActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody mBodyBuilder) {

    }

    @OnClick({R.id.back, R.id.siteRecommended})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.siteRecommended:
                // Clicks before the report has loaded do nothing, since repairDetail is still
                // null.
                if (repairDetail != null) {
                    if (repairDetail.getBody().getResult().getServiceLocation() == null) {
                        ToastUtils.showLongToast(this, "未选择服务站,无法查看");
                        return;
                    }
                    // The intent is built before the permission check so the granted callback can
                    // start it. Its extras carry the station id, its position, the distance and
                    // the line number.
                    final Intent intent = new Intent(RepairDetailActivity.this, SiteDetailsMapActivity.class);
                    intent.putExtra("serviceId", serviceId);
                    // The service location is split on commas, with element 0 going to siteJingdu
                    // and element 1 to siteWeidu. For example, "116.4,39.9" sends "116.4" and
                    // "39.9" respectively.
                    intent.putExtra("siteWeidu", repairDetail.getBody().getResult().getServiceLocation().split(",")[1]);
                    intent.putExtra("siteJingdu", repairDetail.getBody().getResult().getServiceLocation().split(",")[0]);
                    intent.putExtra("siteDistance", repairDetail.getBody().getResult().getDistance());
                    intent.putExtra("lineNum", repairDetail.getBody().getResult().getLineNum());
                    // Runtime permission checks apply from API 23; below that the intent starts at
                    // once. If the permission is granted the map opens. After a refusal, with or
                    // without the don't-ask flag, a dialog offers the app settings for location.
                    if (Build.VERSION.SDK_INT >= 23) {
                        PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                startActivity(intent);
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                ImageUtils.showToAppSettingDialog(RepairDetailActivity.this, "定位");
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                ImageUtils.showToAppSettingDialog(RepairDetailActivity.this, "定位");
                            }
                        });
                    } else {
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
