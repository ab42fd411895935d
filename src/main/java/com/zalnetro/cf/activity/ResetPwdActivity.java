/*
 * Handles password recovery for a phone number: the user requests a verification code, then
 * submits it with a new password typed twice. getValideCode sends the code request and starts a
 * three-minute MyCountDownTimer. Its ticks, passed through handler, show the remaining seconds on
 * the code button and keep the button disabled until the timer ends. valideReset checks the inputs
 * locally before sending the change-password request, and completion of that request shows a toast
 * and closes the screen. Network callbacks and timer callbacks only set fields and send message
 * codes; handler makes the view changes.
 */
package com.zalnetro.cf.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.model.BaseModel;
import com.zalnetro.cf.model.RoleListModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.JsonUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class ResetPwdActivity extends BaseActivity{
    @BindView(R.id.back_view)
    ImageButton back_view;
    @BindView(R.id.title_view)
    TextView title_view;
    @BindView(R.id.phone_view)
    EditText phone_view;
    @BindView(R.id.code_view)
    EditText code_view;
    @BindView(R.id.get_code_view)
    Button get_code_view;
    @BindView(R.id.password_view)
    EditText password_view;
    @BindView(R.id.repassword_view)
    EditText repassword_view;
    @BindView(R.id.pwd_show_view)
    CheckBox pwd_show_view;
    @BindView(R.id.sure_pwd_show_view)
    CheckBox mSurePwdShowView;
    @BindView(R.id.finish_view)
    Button finish_view;
    /**
     * Account taken from the launching intent's zhanghao extra and used to prefill phone_view; it
     * stays null when the extra is absent.
     */
    private String zhanghao;
    /**
     * Remaining milliseconds from the latest timer tick, written in onTick just before
     * TIMING_SUCCESS is sent and read by the handler.
     */
    private Long timemill;
    /**
     * Last parsed reply to a code request; both request methods write it.
     */
    private BaseModel model;
    private static final int GET_SUCCESS = 1;
    private static final int TIMING_SUCCESS = 2;
    private static final int GETMESSAGE_SUCCESS = 3;
    private static final int CHANGE_PASSWORD_SUCCESS = 4;
    private static final int LOGIN_ERROR = -5;
    private static final int LOGIN_OK = 5;
    private List<RoleListModel.BodyBean.ResultListBean> mResultListBeans;
    private RoleListModel mRoleListModel;
    private MyCountDownTimer countDownTimer;
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler()
    {
        @Override
        public void handleMessage(Message message) {
            switch (message.what)
            {
                // Sent when the countdown ends; it restores the button label and re-enables the
                // button.
                case GET_SUCCESS:
                    get_code_view.setText("获取验证码");
                    get_code_view.setEnabled(true);
                    break;
                case TIMING_SUCCESS:
                    // Shows whole seconds left using integer division, so a tick with 179999 ms
                    // left shows 179.
                    get_code_view.setText(timemill/1000+"");
                    get_code_view.setEnabled(false);
                    break;
                case GETMESSAGE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    break;
                // Reached whenever a change-password call completes. The reply body isn't parsed
                // before the success toast and finish.
                case CHANGE_PASSWORD_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(ResetPwdActivity.this,"修改成功");
                    ResetPwdActivity.this.finish();
                    break;
                // Sent after the account-role query fills mResultListBeans; here it only dismisses
                // the progress dialog.
                case LOGIN_OK:
                    mDialogUtils.dialogDismiss();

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
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.reset_pwd_layout);
        ButterKnife.bind(this);
        title_view.setText("找回密码");
        // zhanghao is set here only if initIntentData has already run; otherwise the field is
        // null.
        phone_view.setText(zhanghao);
        mResultListBeans = new ArrayList<>();
        // Checking the box shows the password as plain text and unchecking masks it again; the
        // second box does the same for the confirmation field.
        pwd_show_view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    password_view.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    password_view.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        mSurePwdShowView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    repassword_view.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    repassword_view.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // changePassword is matched by substring, but changePsdMs is compared for
                // equality, so the code-request URL must be passed exactly as written in
                // getValideCode.
                if (url.contains("account/changePassword.do?")){
                    handler.sendEmptyMessage(CHANGE_PASSWORD_SUCCESS);
                }else if (TextUtils.equals(url,"message/changePsdMs.do?")){
                    model = JsonUtils.baseFromJson(result);
                    onUiThreadToast(model.getMessage());
                    handler.sendEmptyMessage(GETMESSAGE_SUCCESS);
                }else if (url.contains("account/queryAccountRole.do?")) {
                    // Cleared before appending, so a repeated query replaces the list instead of
                    // growing it.
                    mResultListBeans.clear();
                    mRoleListModel = gson.fromJson(result, RoleListModel.class);
                    mResultListBeans.addAll(mRoleListModel.getBody().getResultList());
                    handler.sendEmptyMessage(LOGIN_OK);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {

            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }
        });
    }


    @Override
    protected void initIntentData() {
        Intent intent=getIntent();
        if (intent!=null){
            zhanghao=intent.getStringExtra("zhanghao");
        }
    }

    /**
     * Uses the same callback pattern against a second base URL, with exact URL matching. A
     * registration reply closes the screen only when its isSuccess flag is true.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://203.0.113.14:8085/api/v1/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                LogUtils.d(result);
                if (TextUtils.equals(url,"accounts/sendVerificationCode?")){
                    model = JsonUtils.baseFromJson(result);
                    onUiThreadToast(model.getMessage());
                    handler.sendEmptyMessage(GETMESSAGE_SUCCESS);
                }else if (TextUtils.equals(url,"accounts/userRegister?")){
                    // This local model shadows the field, so a registration reply leaves the
                    // stored code-request reply unchanged.
                    BaseModel model = JsonUtils.baseFromJson(result);
                    onUiThreadToast(model.getMessage());
                    if (model.isIsSuccess()){
                        finish();
                    }
                }
            }

            @Override
            public void onTokenOut(String tokenError) {

            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }
        });
    }

    @OnClick(R.id.get_code_view)
    protected void getValideCode()
    {
        String phone=phone_view.getText().toString();
        // An empty phone field only shows a toast; no request is sent and no timer starts.
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showLongToast(ResetPwdActivity.this,"手机号不能为空");
        }else {
            FormBody body = new FormBody.Builder().add("mobile", phone).build();
            doHttpRequestThreeServices("message/changePsdMs.do?", body);
            // Cancels any running timer, so a repeated tap restarts the count instead of leaving
            // two timers that both post ticks.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // 60000 * 3 = 180000 ms, counted in 1000 ms steps, so the button counts down from
            // about 180 seconds. The timer starts when the request is sent, not when the reply
            // arrives.
            countDownTimer = new MyCountDownTimer(60000 * 3, 1000);
            countDownTimer.start();
        }

    }
    @OnClick(R.id.back_view)
    protected void back(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so no timer message updates the views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.finish_view)
    protected void valideReset(){
        String phone=phone_view.getText().toString();
        String code=code_view.getText().toString();
        String pwd=password_view.getText().toString();
        String rePwd=repassword_view.getText().toString();
        // The checks run in this order: phone, code, both passwords, then equality. The first one
        // that fails shows a toast and nothing is sent.
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showLongToast(ResetPwdActivity.this,"手机号不能为空");
        }else {
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showLongToast(ResetPwdActivity.this,"验证码不能为空");
                return;
            }
            if (TextUtils.isEmpty(pwd)||TextUtils.isEmpty(rePwd)){
                ToastUtils.showLongToast(ResetPwdActivity.this,"密码不能为空");
            }else {
                if (!TextUtils.equals(pwd,rePwd)){
                    ToastUtils.showLongToast(ResetPwdActivity.this,"两次密码不一致");
                }else {
                    // The account field carries the phone text. The repeated password is only
                    // compared locally and is not sent.
                    FormBody body=new FormBody.Builder().add("account",phone).add("newPsd",pwd).add("code",code).build();
                    doHttpRequestThreeServices("account/changePassword.do?",body);
                }
            }

        }
    }

    /**
     * An inner class so its callbacks can reach handler and timemill. onTick records the remaining
     * time and onFinish signals the end, each by sending a message.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            handler.sendEmptyMessage(GET_SUCCESS);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            timemill = millisUntilFinished;
            handler.sendEmptyMessage(TIMING_SUCCESS);
        }
    }
}
