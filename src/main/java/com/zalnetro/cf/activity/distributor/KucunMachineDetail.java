/*
 * Shows the details of one machine, looked up by the value passed in the "imei" intent extra.
 * initView binds the layout and starts an asynchronous request through doHttpRequestThreeServices.
 * The callback parses the JSON into mDisMachineInfoModel and posts GET_MACHINE_OK, so that
 * mHandler dismisses the loading dialog and fills the views. The result's status code decides
 * which time and user fields become visible. Later taps on the dial button and the description
 * label read the same stored model and show a toast instead while it is still null.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.DisMachineInfoModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ConfigurationDescriptionPop;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import okhttp3.FormBody;

public class KucunMachineDetail extends BaseActivity {


    @BindView(R.id.back_view)
    ImageButton backView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.title_shen)
    TextView titleShen;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.machine_name)
    CircleImageView machineName;
    @BindView(R.id.machine_name_view)
    TextView machineNameView;
    @BindView(R.id.machine_no_view)
    TextView machineNoView;
    @BindView(R.id.machine_no_jia)
    TextView machineNoJia;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.usertel)
    TextView usertel;
    @BindView(R.id.dial)
    ImageView dial;
    @BindView(R.id.fatime)
    TextView fatime;
    @BindView(R.id.rukutime)
    TextView rukutime;
    @BindView(R.id.saleouttime)
    TextView saleouttime;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.useraddress)
    TextView mUseraddress;
    @BindView(R.id.machine_address)
    TextView mMachineAddress;
    @BindView(R.id.machine_dec_view)
    TextView machine_dec_view;
    @BindView(R.id.user)
    RelativeLayout user;
    /**
     * Raw value of the "imei" extra, sent as the barCode query parameter; getStringExtra leaves it
     * null when the extra is absent.
     */
    private String imei;


    /**
     * Written by the network callback and read by mHandler and onViewClicked; null until a
     * response has been parsed.
     */
    private DisMachineInfoModel mDisMachineInfoModel;
    private String tel;
    /**
     * Message code posted once the model has been parsed.
     */
    private static final int GET_MACHINE_OK=1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case GET_MACHINE_OK:
                    // The dialog is dismissed before the null check, so it closes even when
                    // parsing yielded no model.
                    mDialogUtils.dialogDismiss();
                    if(mDisMachineInfoModel!=null){
                        // The description label appears only once data exists, but its click
                        // handler still checks for an empty description.
                        machine_dec_view.setVisibility(View.VISIBLE);
                        //设置农机图标
                        InitMachineImageUtils.initMachineView(machineName,mDisMachineInfoModel.getBody().getResult().getLineNum());
                        //设置农机型号
                        InitMachineImageUtils.machineModel(machineNoView,mDisMachineInfoModel.getBody().getResult().getModelName());
                        InitMachineImageUtils.machineSerires(mDisMachineInfoModel.getBody().getResult().getSeriesName(),mDisMachineInfoModel.getBody().getResult().getLineName(),machineNameView);

                        InitMachineImageUtils.machineCode(KucunMachineDetail.this,mMachineCodeView,mDisMachineInfoModel.getBody().getResult().getFactoryNum());

                        InitMachineImageUtils.machineAddress(mMachineAddress,mDisMachineInfoModel.getBody().getResult().getLocationAddress());
                        //机器条码
                        machineNoJia.setText((getResources().getString(R.string.tiaoma)) + mDisMachineInfoModel.getBody().getResult().getBarCode());

                        // Status selects how much to show. 2 reveals the factory and input times.
                        // 6 additionally reveals the sale time and the user name, phone and dial
                        // button, and sets the address text. 1 reveals only the factory time. Any
                        // other value leaves these views as the layout declared them.
                        if (mDisMachineInfoModel.getBody().getResult().getStatus() == 2) {
                            fatime.setVisibility(View.VISIBLE);
                            rukutime.setVisibility(View.VISIBLE);
                            fatime.setText("\u51fa\u5382\u65f6\u95f4\uff1a" + mDisMachineInfoModel.getBody().getResult().getFactoryDate());
                            rukutime.setText("\u5165\u5e93\u65f6\u95f4\uff1a" + mDisMachineInfoModel.getBody().getResult().getInputTime());
                        } else if (mDisMachineInfoModel.getBody().getResult().getStatus() == 6) {
                            fatime.setVisibility(View.VISIBLE);
                            rukutime.setVisibility(View.VISIBLE);
                            saleouttime.setVisibility(View.VISIBLE);
                            username.setVisibility(View.VISIBLE);
                            usertel.setVisibility(View.VISIBLE);
                            dial.setVisibility(View.VISIBLE);
                            username.setText("\u7528\u6237\u59d3\u540d\uff1a" + mDisMachineInfoModel.getBody().getResult().getUserName());
                            usertel.setText("\u7528\u6237\u7535\u8bdd\uff1a" + mDisMachineInfoModel.getBody().getResult().getUserMobile());
                            mUseraddress.setText("\u7528\u6237\u5730\u5740\uff1a" + mDisMachineInfoModel.getBody().getResult().getUserAddress());
                            fatime.setText("\u51fa\u5382\u65f6\u95f4\uff1a" + mDisMachineInfoModel.getBody().getResult().getFactoryDate());
                            rukutime.setText("\u5165\u5e93\u65f6\u95f4\uff1a" + mDisMachineInfoModel.getBody().getResult().getInputTime());
                            saleouttime.setText("\u51fa\u552e\u65f6\u95f4\uff1a" + mDisMachineInfoModel.getBody().getResult().getBuyTime());
                        } else if (mDisMachineInfoModel.getBody().getResult().getStatus() == 1) {
                            fatime.setVisibility(View.VISIBLE);
                            fatime.setText("\u51fa\u5382\u65f6\u95f4\uff1a" + mDisMachineInfoModel.getBody().getResult().getFactoryDate());
                        }
                    }

                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    
    @Override
    protected void initIntentData() {
        // initView builds the request URL from imei, so this must have run before it.
        Intent intent = getIntent();
        if (intent != null) {
            imei = intent.getStringExtra("imei");

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kucun_machine_detail);
        ButterKnife.bind(this);
        titleView.setText("\u519C\u673A\u8BE6\u60C5");
        // The lookup key travels only in the query string, so the form body passed is null.
        doHttpRequestThreeServices("machineFlow/getMachineInfo.do?barCode="+imei,null);
    }
    @Override
    protected void doHttpRequestThreeServices(final String inf_get, final FormBody build) {
        //显示dialog
        mDialogUtils.dialogShow();
        // Results come back through the three callbacks below rather than as a return value.
        OkHttpUtils.doAsyn(KucunMachineDetail.this, "http://app.machinery.example:3589/system/", inf_get, build, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The field is assigned before the message is sent, so the handler always sees the
                // model that was just parsed.
                mDisMachineInfoModel = gson.fromJson(result, DisMachineInfoModel.class);
                mHandler.sendEmptyMessage(GET_MACHINE_OK);

            }
            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }
            @Override
            public void onTokenOut(String tokenError) {
                // The whole activity stack is cleared before tokenOut receives this activity and
                // the error text.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(KucunMachineDetail.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String inf_get, final FormBody build) {
        //显示dialog
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(KucunMachineDetail.this, "http://203.0.113.14:8085/api/v1/", inf_get, build, new OkHttpUtils.CallBack() {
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
                RegularExpressionUtils.tokenOut(KucunMachineDetail.this, tokenError);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.dial, R.id.back_view, R.id.machine_dec_view})
    public void onViewClicked(View view) {
        // Dispatches on the view id, because the click listeners for dial, back_view and
        // machine_dec_view all call this one method.
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.dial:
                // Before the response arrives there is no number to dial, so a connection hint
                // from resources is shown instead.
                if (mDisMachineInfoModel == null) {
                    ToastUtils.showLongToast(KucunMachineDetail.this, getResources().getString(R.string.internet_link));
                } else {
                    // The number is kept in tel and handed to ListDealwith.diAl together with this
                    // activity.
                    tel = mDisMachineInfoModel.getBody().getResult().getUserMobile();
                    ListDealwith.diAl(tel, KucunMachineDetail.this);
                }
                break;
            case R.id.machine_dec_view:
                //详细介绍
                ConfigurationDescriptionPop mConfigurationDescriptionPop = null;
                // The same attribute object is dimmed here and restored in the dismiss listener;
                // each change takes effect only through setAttributes.
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                // This check runs before the window is dimmed: with no popup shown, nothing would
                // restore the alpha.
                if (mDisMachineInfoModel == null || mDisMachineInfoModel.getBody().getResult().getDes() == null || mDisMachineInfoModel.getBody().getResult().getDes().equals("")) {
                    ToastUtils.showLongToast(KucunMachineDetail.this, "暂无配置描述");
                    return;
                }
                // An alpha of 0.4 dims the whole activity window behind the popup.
                lp.alpha = 0.4f;
                getWindow().setAttributes(lp);
                boolean show = false;
                if (!show) {
                    // A new popup is built on every tap, holding the description and the argument
                    // 2. Gravity.CENTER with zero offsets centres it in the window, and the anchor
                    // view only supplies the window token.
                    mConfigurationDescriptionPop = new ConfigurationDescriptionPop(KucunMachineDetail.this, mDisMachineInfoModel.getBody().getResult().getDes(), 2);
                    mConfigurationDescriptionPop.showAtLocation((View) findViewById(R.id.machine_dec_view), Gravity.CENTER, 0, 0);
                } else {
                    mConfigurationDescriptionPop.setText(mDisMachineInfoModel.getBody().getResult().getDes());
                    mConfigurationDescriptionPop.showAtLocation((View) findViewById(R.id.machine_dec_view), Gravity.CENTER, 0, 0);
                }
                // The listener is registered on each new popup; resetting alpha to 1 undoes the
                // dimming however the popup is closed.
                mConfigurationDescriptionPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    //添加pop窗口关闭事件
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                break;
            default:
                break;
        }
    }
}
