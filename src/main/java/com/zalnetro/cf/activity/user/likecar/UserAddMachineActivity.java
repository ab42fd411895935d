/*
 * Runs the add-machine screen: it turns a scanned code, or a number saved in the "machine_number"
 * preferences, into a getCarInfo lookup, then binds the machine found to the user.
 * doHttpRequestLockcar sends every request and sorts each response by its URL. It stores the
 * parsed lookup in mMachineInfoModel and signals mHandler, which issues the bindUserCar request
 * or, once binding answers, posts a refresh event and finishes. The front and back cards flip with
 * two reusable animator sets that are built in initView before any click can start them.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.RefreshMachineEventModel;
import com.zalnetro.cf.model.BaseModel;
import com.zalnetro.cf.model.MachineInfoModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.JsonUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class UserAddMachineActivity extends BaseActivity{
    /**
     * Message codes for mHandler. BAR_CODE_FINISH is sent after a getCarInfo response has been
     * parsed, and BIND_MACHINE_FINISH after bindUserCar answers.
     */
    private static final int BAR_CODE_FINISH = 1;
    private static final int BIND_MACHINE_FINISH = 2;
    /**
     * Request code that onActivityResult matches to recognise a scan result.
     */
    private static final int REQUSTCODE = 4;

    @BindView(R.id.back_view)
    RelativeLayout back_view;
    @BindView(R.id.title_view)
    TextView title_view;
    @BindView(R.id.placeholder_view)
    View mPlaceholderView;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.main_fl_card_back)
    FrameLayout mMainFlCardBack;
    @BindView(R.id.main_fl_card_front)
    FrameLayout mMainFlCardFront;
    @BindView(R.id.main_fl_container)
    FrameLayout mMainFlContainer;

    private BaseModel mBaseModel;    //基本Model
    /**
     * Written in the network callback just before BAR_CODE_FINISH is sent, so handleMessage reads
     * it only after a lookup has filled it.
     */
    private MachineInfoModel mMachineInfoModel; //依据条码号查询机具信息

    private boolean isOpen = false;

    /**
     * Both sets are shared by the two flip directions; onViewClicked retargets them before each
     * start, and the listeners added in setAnimators stay attached.
     */
    private AnimatorSet mRightOutSet;       //顺时针旋转
    private AnimatorSet mLeftInSet;         //逆时针旋转
    String machine_number;
    /**
     * Opened in initView on the private "machine_number" file; onResume reads the stored number
     * and both onResume and onPause clear it through editor.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String userIdentityId;
    String userIdentity;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mDialogUtils.dialogDismiss();
            switch (msg.what) {
                case BAR_CODE_FINISH:
                    // A failed lookup is reported; the machine found is bound to the user.
                    if (!mMachineInfoModel.getHead().isIsSuccess()){
                        ToastUtils.showLongToast(mContext,mMachineInfoModel.getHead().getMessage());
                    } else {
                        doHttpRequestLockcar("accounts/bindUserCar?imei=" + encodeQueryValue(mMachineInfoModel.getImei()), null);
                    }
                    break;
                case BIND_MACHINE_FINISH:
                    // Subscribers to RefreshMachineEventModel get the chance to reload before this
                    // screen closes.
                    EventBus.getDefault().post(new RefreshMachineEventModel());
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
    }




    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_add_machine_layout);
        ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("machine_number",MODE_PRIVATE);
        editor=sharedPreferences .edit();
        title_view.setText("添加农机");
        setAnimators();
        setCameraDistance();

    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A scan result is used only when resultCode is 1 and the intent carries the "rawResult"
        // extra.
        if (requestCode == REQUSTCODE) {//条码扫描结果
            if (data == null || data == null || resultCode != 1) {
                return;
            }
            String codeResult = data.getStringExtra("rawResult");
            LogUtils.d("扫描成功，条码值: " + codeResult + ",长度 = " + codeResult.length());
            mDialogUtils.dialogShow();
            // Length picks the query: a 20-character code is sent as carBar, an exactly
            // 15-character code as imei, and a 10-character code is rejected with a toast after
            // the dialog is dismissed.
            if (codeResult.length() != 15 && codeResult.length() > 15) {
                doHttpRequestLockcar("machinery/getCarInfo?carBar=" + encodeQueryValue(codeResult), null);
            } else if (codeResult.length() < 15) {
                mDialogUtils.dialogDismiss();
                ToastUtils.showLongToast(this,"请扫描正确的条码/二维码");
            } else {
                doHttpRequestLockcar("machinery/getCarInfo?imei=" + encodeQueryValue(codeResult), null);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same length rule as for scans, without the short-code rejection. A stored
        // 15-character value queries by imei, any other non-empty value queries by carBar, and an
        // empty string sends nothing.
        machine_number = sharedPreferences.getString("machine_number","");
        if (machine_number.equals("") == false && machine_number.length() == 15)
        {
            doHttpRequestLockcar("machinery/getCarInfo?imei=" + encodeQueryValue(machine_number), null);
        } else if (machine_number.length() != 15 && machine_number.equals("") == false){
            doHttpRequestLockcar("machinery/getCarInfo?carBar=" + encodeQueryValue(machine_number), null);
        }
        // Clearing after the read means a stored number triggers its lookup only once, even though
        // onResume runs again every time the screen comes back.
        editor.clear();
        editor.commit();



    }

    /**
     * Percent-encodes a query value, so for example a space becomes "+" and "&" becomes "%26".
     * UTF-8 must be supported on every Java platform, so the catch only turns the checked
     * exception into an unchecked one.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onPause() {
        editor.clear();
        editor.commit();
        super.onPause();
    }

    /**
     * Also bound as the click handler of back_view, so the toolbar arrow and the system back key
     * take the same path.
     */
    @OnClick(R.id.back_view)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {
        mDialogUtils.dialogShow();
        // Requests are asynchronous, and the callback sorts them by URL substring. A getCarInfo
        // result is parsed and signalled, a bindUserCar result is signalled with its body ignored,
        // and any other response is only logged.
        OkHttpUtils.doAsyn(this, "http://203.0.113.14:8085/api/v1/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                LogUtils.d(result);
                if (url.contains("machinery/getCarInfo?")) {   //依据条码号查询机具信息
                    mMachineInfoModel = JsonUtils.machineInfoFromJson(result);
                        mHandler.sendEmptyMessage(BAR_CODE_FINISH);
                } else if (url.contains("accounts/bindUserCar?")) {
                    mHandler.sendEmptyMessage(BIND_MACHINE_FINISH);
                }
            }

            @Override
            public void onError(String errStr) {
                // Failures only show a toast; no handler message is sent for them.
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry it shows a toast, closes every activity through
                // removeALLActivity, then hands the message to RegularExpressionUtils.tokenOut.
                onUiThreadToast(tokenError);
                removeALLActivity();
                RegularExpressionUtils.tokenOut(UserAddMachineActivity.this,tokenError);
            }
        });
    }

    /**
     * 权限申请的弹出框对话框，用于用户选择如果不允许权限处于什么心态，是立马去设置，还是取消设置
     */
    private void showToAppSettingDialog() {
        // The positive button opens the app settings through PermissionUtils and the negative one
        // just dismisses. The red text is set after show() because AlertDialog creates its buttons
        // only when shown.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("需要权限")
                .setMessage("我们需要相机权限，才能实现功能，点击前往，将转到应用的设置界面，请开启应用的相关权限。")
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtils.toAppSetting(UserAddMachineActivity.this);
                    }
                })
                .setNegativeButton("取消", null)
                .show().getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.ll, R.id.shuru,R.id.back_scanning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll:
                // Devices without a camera flash get a long toast and go no further.
                if (!getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
                    Toast.makeText(this, "您的手机没有闪关灯", Toast.LENGTH_LONG).show();
                    break;
                }
                if (!isOpen) {
                }
                break;
            case R.id.shuru:
                // 点击切换卡片
                mRightOutSet.setTarget(mMainFlCardFront);
                mLeftInSet.setTarget(mMainFlCardBack);
                mRightOutSet.start();
                mLeftInSet.start();
                if (isOpen){
                }
                break;
            case R.id.back_scanning:
                // 点击切换卡片
                mRightOutSet.setTarget(mMainFlCardBack);
                mLeftInSet.setTarget(mMainFlCardFront);
                mRightOutSet.start();
                mLeftInSet.start();
                break;
            default:
                break;
        }
    }
    /**
     * 设置动画
     */
    private void setAnimators() {
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.anim_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.anim_in);
        // The container stays non-clickable from the start of the out-rotation until the
        // in-rotation ends.
        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mMainFlContainer.setClickable(false);

            }
        });
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mMainFlContainer.setClickable(true);

            }
        });
    }
    /**
     * 设置镜头距离，为了后期旋转的时候更自然
     */
    private void setCameraDistance() {
        // The distance is scaled by screen density, so at density 2.0 the cards get 32000. A large
        // camera distance keeps the rotating cards from showing strong perspective distortion.
        int distance = 16000;
        float scale = getResources().getDisplayMetrics().density * distance;
        mMainFlCardFront.setCameraDistance(scale);
        mMainFlCardBack.setCameraDistance(scale);
    }
}
