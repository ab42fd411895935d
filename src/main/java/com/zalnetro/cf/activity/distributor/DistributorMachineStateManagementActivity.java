/*
 * Shows one machine, identified by the bar code passed in the "model" extra, and offers the
 * actions its status allows. initView binds the views, registers with EventBus and requests the
 * machine info. The request callback parses the reply into mDisMachineInfoModel and posts
 * GET_SUCCESS to handler, which fills the header views and picks which action rows are visible.
 * Every action row reads that model, so the actions depend on the fetch having completed. The
 * put-in action sends a second request whose RUKU_SUCCESS message fetches the info again to
 * refresh the screen.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.MachinePanchuModel;
import com.zalnetro.cf.model.DisMachineInfoModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 经销商单台机器管理
 */
public class DistributorMachineStateManagementActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton backView;
    @BindView(R.id.machine_img_view)
    CircleImageView mMachineImgView;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    @BindView(R.id.machine_no_jia)
    TextView mMachineNoJia;
    @BindView(R.id.please_select)
    TextView mPleaseSelect;
    @BindView(R.id.ruku)
    TextView mRuku;
    @BindView(R.id.ruku_pic)
    ImageView mRukuPic;
    @BindView(R.id.diaobo)
    TextView diaobo;
    @BindView(R.id.diaobo_pic)
    ImageView mDiaoboPic;
    @BindView(R.id.fangchang)
    TextView fangchang;
    @BindView(R.id.fangchang_pic)
    ImageView mFangchangPic;
    @BindView(R.id.tuihuan)
    TextView tuihuan;
    @BindView(R.id.mach_ruku)
    RelativeLayout mMachRuku;
    @BindView(R.id.mach_sale)
    RelativeLayout mMachSale;
    @BindView(R.id.mach_tiaobo)
    RelativeLayout machTiaobo;
    @BindView(R.id.mach_fanchang)
    RelativeLayout machFanchang;
    @BindView(R.id.mach_tuihuan)
    RelativeLayout machTuihuan;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.title_shen)
    TextView titleShen;
    @BindView(R.id.title)
    RelativeLayout title;
    /**
     * Bar code read from the "model" extra and appended to every info request; if the extra is
     * absent, string concatenation puts the text "null" into the query.
     */
    private String carBar;
    /**
     * Stays null until the first info reply is parsed; it is written in the request callback and
     * read by handler and the click handlers.
     */
    private DisMachineInfoModel mDisMachineInfoModel;
    /**
     * Message codes that the request callback posts and handler's switch dispatches on.
     */
    private static final int GET_SUCCESS = 1;
    private static final int RUKU_SUCCESS = 2;
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is missing.
            carBar = intent.getStringExtra("model");
        }
    }

    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.activity_distributor_machine_state_management_layout);
        ButterKnife.bind(this);
        // Needed for onEventMainThread; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        titleView.setText("选择业务类型");
        // Starts the first fetch; its result comes back to handler as GET_SUCCESS.
        doHttpRequestThreeServices("machineFlow/getMachineInfo.do?barCode=" + carBar, null);
    }

    /**
     * OkHttp服务器请求封装进行统一调用
     *
     * @param url  请求连接地址
     * @param body 请求参数
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // A progress dialog is shown for each request and dismissed in the GET_SUCCESS branch.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://api.example:3589/changfa_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The callback picks its branch by matching the url it was given, so both requests
                // share one callback; a reply for any other url is ignored here.
                if (url.contains("machineFlow/getMachineInfo.do?")) {
                    // Only parsing happens here; all view updates are left to handler.
                    mDisMachineInfoModel = gson.fromJson(result, DisMachineInfoModel.class);
                    handler.sendEmptyMessage(GET_SUCCESS);
                } else if (url.contains("machineFlow/machinePutIn.do?")) {
                    // The put-in reply body is not parsed; a successful reply alone triggers the
                    // refresh.
                    handler.sendEmptyMessage(RUKU_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                // Re-enables the put-in row disabled in onDialogClicancle so a failed put-in can
                // be retried; runOnUiThread is used because views must be touched on the main
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMachRuku.setEnabled(true);
                    }
                });
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry, all activities are closed before tokenOut handles the error.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(DistributorMachineStateManagementActivity.this, tokenError);
            }
        });
    }

    /**
     * OkHttp服务器请求封装进行统一调用
     *
     * @param url  请求连接地址
     * @param body 请求参数
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://203.0.113.10:8085/api/v1/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {

            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(DistributorMachineStateManagementActivity.this, tokenError);
            }
        });
    }


    @OnClick({R.id.back_view, R.id.mach_ruku, R.id.mach_sale, R.id.mach_tiaobo, R.id.mach_fanchang, R.id.mach_tuihuan})
    public void onViewClicked(View view) {
        // Every branch except back reads mDisMachineInfoModel, which is set only after the info
        // reply arrives.
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.mach_ruku:
                // The dialog's confirm branch opens ProblemActivity, while its other branch
                // performs the put-in request directly.
                SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 24);
                sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogCliok() {
                        // Passes the bar code, the flow id converted to a String, and page
                        // "danliangruku" for ProblemActivity to read.
                        Intent intentProblem = new Intent(DistributorMachineStateManagementActivity.this, ProblemActivity.class);
                        intentProblem.putExtra("barCode", mDisMachineInfoModel.getBody().getResult().getBarCode());
                        intentProblem.putExtra("machineFlowId", String.valueOf(mDisMachineInfoModel.getBody().getResult().getMachineFlowId()));
                        intentProblem.putExtra("page", "danliangruku");
                        startActivity(intentProblem);
                    }

                    @Override
                    public void onDialogClicancle() {
                        // Disabled so no second put-in can be sent while this one is pending; it
                        // is re-enabled on error or after success.
                        mMachRuku.setEnabled(false);
                        // The form carries the bar code, the logged-in user's work number as
                        // dealerNum, and the flow id as a String.
                        FormBody body = new FormBody.Builder().add("barCode", mDisMachineInfoModel.getBody().getResult().getBarCode())
                                .add("dealerNum", mLoginModel.getWorkNo())
                                .add("machineFlowId", String.valueOf(mDisMachineInfoModel.getBody().getResult().getMachineFlowId())).build();
                        doHttpRequestThreeServices("machineFlow/machinePutIn.do?", body);
                    }
                });
                break;
            case R.id.mach_sale:
                // The sale screen gets the bar code, the whole model serialized to JSON, and
                // roleType "1".
                Intent intent3 = new Intent(this, DistributorMachineSaleActivity.class);
                intent3.putExtra("model", mDisMachineInfoModel.getBody().getResult().getBarCode());
                intent3.putExtra("machineInfo", gson.toJson(mDisMachineInfoModel)).putExtra("roleType", "1");
                startActivity(intent3);
                break;
            case R.id.mach_tiaobo:
                // The three return rows all open DistributorMachineReturnActivity with the same
                // extras and differ only in management_status: 3 here, 2 for mach_fanchang and 1
                // for mach_tuihuan.
                Intent intent1 = new Intent(this, DistributorMachineReturnActivity.class);
                intent1.putExtra("management_status", 3);
                intent1.putExtra("model", mDisMachineInfoModel.getBody().getResult().getBarCode());
                intent1.putExtra("machineInfo", gson.toJson(mDisMachineInfoModel)).putExtra("roleType", "1");
                startActivity(intent1);
                break;
            case R.id.mach_fanchang:
                Intent intent2 = new Intent(this, DistributorMachineReturnActivity.class);
                intent2.putExtra("management_status", 2);
                intent2.putExtra("model", mDisMachineInfoModel.getBody().getResult().getBarCode());
                intent2.putExtra("machineInfo", gson.toJson(mDisMachineInfoModel)).putExtra("roleType", "1");
                startActivity(intent2);
                break;
            case R.id.mach_tuihuan:
                Intent intent = new Intent(this, DistributorMachineReturnActivity.class);
                intent.putExtra("management_status", 1);
                intent.putExtra("model", mDisMachineInfoModel.getBody().getResult().getBarCode());
                intent.putExtra("machineInfo", gson.toJson(mDisMachineInfoModel)).putExtra("roleType", "1");
                startActivity(intent);
                break;
        }
    }

    /**
     * A Handler made with the no-argument constructor while the activity is built binds to the
     * main thread's looper, so handleMessage may update views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Fills the header: the image is chosen from the line number, the name from
                    // the series and line names, then the model name and the factory number.
                    InitMachineImageUtils.initMachineView(mMachineImgView, mDisMachineInfoModel.getBody().getResult().getLineNum());
                    InitMachineImageUtils.machineSerires(mDisMachineInfoModel.getBody().getResult().getSeriesName(), mDisMachineInfoModel.getBody().getResult().getLineName(), mMachineNameView);
                    InitMachineImageUtils.machineModel(mMachineNoView, mDisMachineInfoModel.getBody().getResult().getModelName());
                    InitMachineImageUtils.machineCode(DistributorMachineStateManagementActivity.this, mMachineCodeView, mDisMachineInfoModel.getBody().getResult().getFactoryNum());
                    // Shows the bar code after the R.string.tiaoma prefix.
                    mMachineNoJia.setText(getResources().getString(R.string.tiaoma) + mDisMachineInfoModel.getBody().getResult().getBarCode());
                    // Show the available actions for the machine's current status
                    switch (mDisMachineInfoModel.getBody().getResult().getStatus()) {
                        // Visible rows by status: 1 shows none; 2 shows sale, tiaobo and fanchang;
                        // 3 and 5 show ruku only; 4 shows ruku and fanchang; 6 shows tuihuan only.
                        // Any other value leaves the rows as they were, so after a refresh with
                        // status 7 the rows of the previous status stay visible.
                        case 1:
                            mMachRuku.setVisibility(View.GONE);
                            mMachSale.setVisibility(View.GONE);
                            machTiaobo.setVisibility(View.GONE);
                            machFanchang.setVisibility(View.GONE);
                            machTuihuan.setVisibility(View.GONE);
                            break;
                        case 2:
                            mMachRuku.setVisibility(View.GONE);
                            mMachSale.setVisibility(View.VISIBLE);
                            machTiaobo.setVisibility(View.VISIBLE);
                            machFanchang.setVisibility(View.VISIBLE);
                            machTuihuan.setVisibility(View.GONE);
                            break;
                        case 3:
                            mMachSale.setVisibility(View.GONE);
                            machTiaobo.setVisibility(View.GONE);
                            machFanchang.setVisibility(View.GONE);
                            machTuihuan.setVisibility(View.GONE);
                            mMachRuku.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            machFanchang.setVisibility(View.VISIBLE);
                            mMachRuku.setVisibility(View.VISIBLE);
                            mMachSale.setVisibility(View.GONE);
                            machTiaobo.setVisibility(View.GONE);
                            machTuihuan.setVisibility(View.GONE);
                            break;
                        case 5:
                            mMachRuku.setVisibility(View.VISIBLE);
                            machFanchang.setVisibility(View.GONE);
                            mMachSale.setVisibility(View.GONE);
                            machTiaobo.setVisibility(View.GONE);
                            machTuihuan.setVisibility(View.GONE);
                            break;
                        case 6:
                            machTuihuan.setVisibility(View.VISIBLE);
                            machFanchang.setVisibility(View.GONE);
                            mMachRuku.setVisibility(View.GONE);
                            mMachSale.setVisibility(View.GONE);
                            machTiaobo.setVisibility(View.GONE);
                            break;
                    }
                    // Enabled whatever the status, so a row disabled by an earlier put-in is
                    // usable again after the refresh.
                    mMachRuku.setEnabled(true);
                    break;
                case RUKU_SUCCESS:
                    mMachRuku.setEnabled(true);
                    // Fetches again so the row visibility follows the new status; this request
                    // shows the progress dialog, and GET_SUCCESS dismisses it.
                    doHttpRequestThreeServices("machineFlow/getMachineInfo.do?barCode=" + carBar, null);
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MachinePanchuModel model) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // The back_view click also comes here, so both ways out end by calling finish.
        super.onBackPressed();
        finish();
    }
}
