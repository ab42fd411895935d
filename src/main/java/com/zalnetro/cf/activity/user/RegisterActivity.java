/*
 * Registration screen that collects a phone number, an SMS code, a password entered twice and
 * agreement to the terms, and shows extra fields for some roles. initIntentData reads the role,
 * and chooseRoleInitView uses it to reveal the dealer or sales section. The get-code button sends
 * the SMS request and starts a three-minute countdown whose ticks reach the button through the
 * handler. The finish button validates the fields locally and then posts the registration request.
 * On success the handler broadcasts the phone number on EventBus, shows a toast and closes the
 * screen. onDestroy stops the timer and drops queued messages so no view is updated after the
 * screen is gone.
 */
package com.zalnetro.cf.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.AgreementActivity;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.AccountModel;
import com.zalnetro.cf.model.BaseModel;
import com.zalnetro.cf.model.RegisterModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.JsonUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.ToastUtils;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.phone_view)
    EditText phone_view;
    @BindView(R.id.get_code_view)
    Button get_code_view;
    @BindView(R.id.code_view)
    EditText code_view;
    @BindView(R.id.password_view)
    EditText password_view;
    @BindView(R.id.pwd_show_view)
    CheckBox pwd_show_view;
    @BindView(R.id.repassword_view)
    EditText repassword_view;
    @BindView(R.id.agree_view)
    CheckBox agree_view;
    @BindView(R.id.finish_view)
    Button finish_view;

    @BindView(R.id.dealer_layout)
    LinearLayout dealer_layout;
    @BindView(R.id.company_name_view)
    TextView company_name_view;
    @BindView(R.id.sales_layout)
    LinearLayout sales_layout;
    @BindView(R.id.work_id_view)
    EditText work_id_view;
    @BindView(R.id.work_name_view)
    EditText work_name_view;

    private BaseModel model;
    private int mRole;
    /**
     * Remaining countdown in milliseconds, written by onTick and read by the handler for
     * TIMING_SUCCESS. It stays null until the first tick.
     */
    private Long timemill;
    private MyCountDownTimer myTimer;
    private static final int GETMESSAGE_SUCCESS = 3;
    private static final int GET_SUCCESS = 1;
    private static final int TIMING_SUCCESS = 2;
    private static final int REGISTER_SUCCESS = 4;
    private static final int GET_OLD_PASSORD_SUCCESS = 5;
    /**
     * Both this code and GET_OLD_PASSORD_SUCCESS dismiss the dialog and re-enable the finish
     * button.
     */
    private static final int GET_OLD_PASSORD_ERROR = -5;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case GET_OLD_PASSORD_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    finish_view.setEnabled(true);
                    break;
                case GET_SUCCESS:
                    get_code_view.setText("获取验证码");
                    get_code_view.setEnabled(true);
                    break;
                case TIMING_SUCCESS:
                    // Shows whole seconds left. For example, 179500 ms / 1000 gives 179, so the
                    // button reads "179" and stays disabled until GET_SUCCESS.
                    get_code_view.setText(timemill / 1000 + "");
                    get_code_view.setEnabled(false);
                    break;
                case GETMESSAGE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    break;
                case REGISTER_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Publishes the phone number just registered to any EventBus subscriber before
                    // the screen finishes.
                    EventBus.getDefault().post(new AccountModel(phone_view.getText().toString()));
                    ToastUtils.showLongToast(RegisterActivity.this, "注册成功");
                    finish();
                    break;
                case GET_OLD_PASSORD_ERROR:
                    mDialogUtils.dialogDismiss();
                    finish_view.setEnabled(true);
                    break;
                default:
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
        setContentView(R.layout.register_layout);
        ButterKnife.bind(this);
        mTitle.setText("注册");

        chooseRoleInitView();

        pwd_show_view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //选择状态 显示明文--设置为可见的密码
                    password_view.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //默认状态显示密码--设置文本 隐藏密码
                    password_view.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        // The finish button's enabled state and background follow this box. Before the box is
        // first toggled, the button keeps whatever state the layout gives it.
        agree_view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    finish_view.setBackground(getResources().getDrawable(R.drawable.shape));
                    finish_view.setEnabled(true);
                } else {
                    finish_view.setBackground(getResources().getDrawable(R.drawable.btnshoudong_unclick_shape));
                    finish_view.setEnabled(false);
                }
            }
        });

    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.farm-platform.example:3589/farm_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The register endpoint counts as a success whenever onFinish is called; its
                // response body is not parsed here.
                if (url.contains("account/register.do?")) {
                    handler.sendEmptyMessage(REGISTER_SUCCESS);
                } else if (TextUtils.equals(url, "message/registerMs.do?")) {
                    model = JsonUtils.baseFromJson(result);
                    onUiThreadToast(model.getMessage());
                    handler.sendEmptyMessage(GETMESSAGE_SUCCESS);
                }
            }

            @Override
            public void onError(final String errStr) {
                onUiThreadToast(errStr);
            }

            // A token-out reply is ignored on this screen.
            @Override
            public void onTokenOut(final String tokenError) {

            }
        });
    }


    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is missing. Roles 0 and 1 reveal no extra section.
            mRole = intent.getIntExtra("role", 0);
        }
    }

    private void chooseRoleInitView() {
        // The role must be read in initIntentData before this runs, or the default of 0 leaves
        // every extra section hidden. Role 2 shows the dealer section; roles 3 and 4 both show the
        // sales section.
        switch (mRole) {
            case 1:
                break;
            case 2:
                dealer_layout.setVisibility(View.VISIBLE);
                break;
            case 3:
                sales_layout.setVisibility(View.VISIBLE);
                break;
            case 4:
                sales_layout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转至用户协议界面
     */
    @OnClick(R.id.agreement_view)
    public void toAgreeMentActivity() {
        startActivity(new Intent(this, AgreementActivity.class));
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.get_code_view)
    protected void getValideCode() {
        String phone = phone_view.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLongToast(this, "手机号不能为空");
        } else {
            FormBody formBody = new FormBody.Builder()
                    .add("mobile", phone)
                    .build();
            doHttpRequestThreeServices("message/registerMs.do?", formBody);
            // 3 * 60 * 1000 = 180000 ms with a tick every 1000 ms, so about 180 ticks. The timer
            // starts as soon as the request is sent, whatever the server replies.
            myTimer = new MyCountDownTimer(3 * 60 * 1000, 1000);
            myTimer.start();
        }
    }

    /**
     * 校验角色
     */
    public boolean valideRole() {
        switch (mRole) {
            case 1:
                return true;
            case 2:
                dealer_layout.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
                String work_id = work_id_view.getText().toString();
                String work_name = work_name_view.getText().toString();
                if (!TextUtils.isEmpty(work_id) && !(TextUtils.isEmpty(work_name))) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @OnClick(R.id.finish_view)
    public void valideRegister() {
        String phone = phone_view.getText().toString();
        String code = code_view.getText().toString();
        String passWord = password_view.getText().toString();
        String rePassWord = repassword_view.getText().toString();

        // Checks run in order and only the first failure is toasted. For example, an empty code
        // together with mismatched passwords reports only the missing code.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLongToast(this, "请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showLongToast(this, "请输入验证码");
        } else if (TextUtils.isEmpty(passWord) || TextUtils.isEmpty(rePassWord)) {
            ToastUtils.showLongToast(this, "请输入密码");
        } else if (!TextUtils.equals(passWord, rePassWord)) {
            ToastUtils.showLongToast(this, "两次密码不一致");
        } else if (!agree_view.isChecked()) {
            ToastUtils.showLongToast(this, "请阅读并同意使用协议");
        } else {
            // The form carries only mobile, code and password; the role-specific fields are not
            // included.
            FormBody formBody = new FormBody.Builder()
                    .add("mobile", phone)
                    .add("code", code)
                    .add("password", passWord)
                    .build();
            doHttpRequestThreeServices("account/register.do?", formBody);
        }
    }

    @Override
    public void doHttpRequestLockcar(final String url, final FormBody formBody) {
        // Works like doHttpRequestThreeServices but against a different base address and without
        // showing the loading dialog. Replies are routed by exact url match; a registration reply
        // closes the screen only when its header reports success.
        OkHttpUtils.doAsyn(this, "http://203.0.113.14:8085/api/v1/", url, formBody,
                new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        LogUtils.d(result);
                        if (TextUtils.equals(url, "accounts/sendVerificationCode?")) {
                            model = JsonUtils.baseFromJson(result);
                            onUiThreadToast(model.getMessage());
                            handler.sendEmptyMessage(GETMESSAGE_SUCCESS);
                        } else if (TextUtils.equals(url, "accounts/userRegister?")) {
                            RegisterModel registerModel = JsonUtils.registerFromJson(result);
                            onUiThreadToast(registerModel.getHead().getMessage());
                            if (registerModel.getHead().isIsSuccess()) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(final String errStr) {
                        onUiThreadToast(errStr);
                    }

                    @Override
                    public void onTokenOut(final String tokenError) {

                    }
                });
    }

    @OnClick(R.id.back_rl)
    @Override
    public void onBackPressed() {
        // Here the superclass handling runs first and finish() follows, the reverse of the order
        // in AdvenceProblemActivity.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks, and clearing the handler drops queued messages
        // that would otherwise update views of a destroyed activity.
        if (myTimer != null) {
            myTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so its callbacks can reach the activity's handler and timemill.
     */
    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.  Millis 毫秒 --三分钟180秒
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} 时间间隔
         **/
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, GET_SUCCESS restores the button's label and re-enables it.
            handler.sendEmptyMessage(GET_SUCCESS);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Stored before the message is sent, so the handler reads this tick's value.
            timemill = millisUntilFinished;
            handler.sendEmptyMessage(TIMING_SUCCESS);
        }

    }

}
