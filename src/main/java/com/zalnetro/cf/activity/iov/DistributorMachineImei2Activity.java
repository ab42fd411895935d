/*
 * Lets a user type or scan a machine code, asks the server for that machine, and then either warns
 * that the machine has not been received or opens AskTypeActivity with the raw response.
 * Submitting and scanning both lead to doHttpRequestThreeServices. Its callback parses the
 * response into mDisMachineInfoModel, keeps the raw JSON in machineInfo, and posts a message, so
 * the handler makes the decision on the handler's thread. roleType is read from the launching
 * intent and passed on to the next screen. A code counts as a barcode when it is numeric and 18
 * characters long; typed codes of any other length are sent as a factory number, while scanned
 * codes of any other shape are rejected.
 */
package com.zalnetro.cf.activity.iov;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.DisMachineInfoModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.zxing.CaptureActivity;

import okhttp3.FormBody;

/**
 * 输入条码号或出厂编码，查询农机信息
 */
public class DistributorMachineImei2Activity extends BaseActivity {

    /**
     * Request code for the scanner; onActivityResult only handles results that carry this value.
     */
    private static final int REQUSTCODE = 1;
    /**
     * This is the only message value the handler acts on, and onFinish sends it after each
     * getMachineInfo response has been parsed.
     */
    private static final int DISTRIBUTOR_GET_MACHINE_INFO_ERROR = 7;
    @BindView(R.id.back_view)
    ImageButton backView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.title_shen)
    TextView titleShen;
    @BindView(R.id.machine_number)
    EditText machineNumber;
    @BindView(R.id.return_submit)
    Button returnsubmit;
    /**
     * Taken from the launching intent and forwarded unchanged; it stays null if the intent has no
     * such extra.
     */
    private String roleType;
    SharedPreferences sharedPreferences;
    /**
     * Assigned in onFinish just before the message is posted, so the handler always reads the
     * model for the latest response.
     */
    private DisMachineInfoModel mDisMachineInfoModel;
    private String machineInfo;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DISTRIBUTOR_GET_MACHINE_INFO_ERROR: {
                    // Closes the dialog that doHttpRequestThreeServices opened for this endpoint.
                    mDialogUtils.dialogDismiss();
                    // Status 1 shows a toast saying the machine has not been received; any other
                    // status continues to AskTypeActivity.
                    if (mDisMachineInfoModel.getBody().getResult().getStatus() == 1) {
                        ToastUtils.showLongToast(DistributorMachineImei2Activity.this, "该农机未接车");
                    } else {
                        Intent intentManagement = new Intent(mContext,
                                AskTypeActivity.class);
                        // Passes the raw JSON string rather than the parsed model, so the next
                        // screen parses it for itself.
                        intentManagement.putExtra("machineInfo", machineInfo);
                        intentManagement.putExtra("roleType", roleType);
                        startActivity(intentManagement);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        //设置浅色
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            roleType = intent.getStringExtra("roleType");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ButterKnife.bind searches the content view, so it has to come after setContentView or
        // the bound fields would not be found.
        setContentView(R.layout.activity_distributor_machine_imei_layout2);
        ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("machine_number", Context.MODE_PRIVATE);
        titleView.setText("输入农机编码");
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // The progress dialog is shown only for the machine-info path, which matches the single
        // place the handler dismisses it.
        if (url.contains("machineFlow/getMachineInfo.do?")) {
            mDialogUtils.dialogShow();
        }
        OkHttpUtils.doAsyn(this, "http://app.tractor-fleet.example:3589/fleet_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The same path check as above, so only this endpoint's response is parsed into
                // the model.
                if (url.contains("machineFlow/getMachineInfo.do?")) {
                    mDisMachineInfoModel = gson.fromJson(result, DisMachineInfoModel.class);
                    machineInfo = result;
                    // Posting to the handler moves the dialog dismissal and the navigation onto
                    // the handler's thread, whatever thread delivers onFinish.
                    handler.sendEmptyMessage(DISTRIBUTOR_GET_MACHINE_INFO_ERROR);
                }
            }

            @Override
            public void onError(String errStr) {
                // 请求网络数据失败,如网络开小差等其他原因
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // Closes all activities before the token-out handling runs.
                removeALLActivity();
                // 离线了或在其他地方登录了
                RegularExpressionUtils.tokenOut(DistributorMachineImei2Activity.this,
                        tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    /**
     * One method serves three view ids; the switch sends each id to its own helper.
     */
    @OnClick({R.id.back_view, R.id.return_submit, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.return_submit:
                handleSubmit();
                break;
            case R.id.iv_scan:
                handleScan();
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    private void handleSubmit() {
        // Rejects empty input and input that equals the prompt text itself, which is what the
        // toast asks the user to enter.
        if (machineNumber.getText().toString().equals("") || machineNumber.getText().toString().equals("请输入条码号或出厂编码")) {
            ToastUtils.showLongToast(this, "请输入条码号或出厂编码");
        } else {
            String machine_number = machineNumber.getText().toString();
            // Only the numeric check uses the trimmed text, while the length check uses the raw
            // text. For example, 18 digits go as barCode, "AB123" goes as factoryNum, and 18
            // characters containing a letter fall through to the error toast.
            if (!machine_number.equals("") && (RegularExpressionUtils.isNumeric(machine_number.trim()) && machine_number.length() == 18)) {
                // Uri.encode escapes characters such as spaces or '&' so that the typed code stays
                // a single query value.
                doHttpRequestThreeServices("machineFlow/getMachineInfo.do?barCode=" + Uri.encode(machine_number), null);
            } else if (!machine_number.equals("") && machine_number.length() != 18) {
                doHttpRequestThreeServices("machineFlow/getMachineInfo.do?factoryNum=" + Uri.encode(machine_number), null);
            } else {
                ToastUtils.showLongToast(this, "请输入正确的农机编码");
            }
        }
    }

    private void handleScan() {
        // From API 23 the camera permission is checked at run time; below that the scanner is
        // opened directly.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    Intent intentJingSao = new Intent(DistributorMachineImei2Activity.this, CaptureActivity.class);
                    intentJingSao.putExtra("page", 1);
                    startActivityForResult(intentJingSao, REQUSTCODE);
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // Whether the user refused once or chose not to be asked again, the result is
                    // the same dialog pointing to the app settings.
                    ImageUtils.showToAppSettingDialog(DistributorMachineImei2Activity.this, getResources().getString(R.string.camner));
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ImageUtils.showToAppSettingDialog(DistributorMachineImei2Activity.this, getResources().getString(R.string.camner));
                }
            });
        } else {
            Intent intent = new Intent(this, CaptureActivity.class);
            intent.putExtra("page", 1);
            startActivityForResult(intent, REQUSTCODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUSTCODE) {
            if (data != null) {
                // Only result code 4 with data is handled; any other result code, including a
                // cancelled scan, is ignored.
                if (data != null && resultCode == 4) {
                    String codeResult = data.getStringExtra("rawResult");
                    LogUtils.d("扫描成功，条码值: " + codeResult + ",长度 = " + codeResult.length());
                    // Puts the scanned text into the input field, so the user can see it and
                    // submit it again by hand.
                    machineNumber.setText(codeResult);
                    // A scanned value must be all digits and exactly 18 long; for example, 17
                    // digits or any letter gives the error toast. Because such a value has only
                    // digits, it goes into the URL without encoding.
                    if (RegularExpressionUtils.isNumeric(codeResult)) {
                        if (codeResult.length() == 18) {
                            doHttpRequestThreeServices("machineFlow/getMachineInfo.do?barCode=" + codeResult, null);
                        } else if (codeResult.length() != 18) {
                            ToastUtils.showLongToast(this, "请扫描正确的条码");
                        }
                    } else {
                        ToastUtils.showLongToast(this, "请扫描正确的条码");
                    }
                }
            }
        }
    }
}
