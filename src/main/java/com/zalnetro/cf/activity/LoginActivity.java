/*
 * Runs the login screen. The login button checks that both fields are filled and, on Android 6.0
 * and above, first asks for coarse location permission. It then starts a one-shot AMap location
 * fix whose listener posts the account, password, location and device description as a form to
 * account/login.do?. The network callback parses the reply into mLoginModel and
 * mLoginRolePerModels and hands a message code to mHandler. On success the handler saves the login
 * and each menu permission, signs in to JMessage, caches the name and avatar, and opens
 * UserMainActivity. EventBus, registered in initView and released in onDestroy, lets other screens
 * close this one or prefill the account field.
 */
package com.zalnetro.cf.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.user.RegisterActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.eventmodel.AccountModel;
import com.zalnetro.cf.eventmodel.FinishLogingModel;
import com.zalnetro.cf.model.LoginRolePerModel;
import com.zalnetro.cf.model.RoleListModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.JsonUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.SharePreferenceManager;
import com.zalnetro.cf.utils.SystemUtil;
import com.zalnetro.cf.utils.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户登录界面
 *
 */
public class LoginActivity extends BaseActivity {

    /**
     * Null until the first login attempt; getLocation replaces it with a fresh client on each
     * attempt, and it is torn down there and in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Message codes for mHandler: successes are positive and failures negative.
     */
    private static final int LOGIN_OK = 1;
    private static final int GET_ROLE_OK = 2;
    private static final int LOGIN_ERROR = -1;
    private static final int GET_ROLE_ERROR = -2;
    @BindView(R.id.username_view)
    EditText username_view;
    @BindView(R.id.password_view)
    EditText password_view;
    @BindView(R.id.login_view)
    Button login_view;
    @BindView(R.id.register_view)
    TextView register_view;
    @BindView(R.id.forget_view)
    TextView forget_view;
    @BindView(R.id.pwd_show_view)
    CheckBox pwd_show_view;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    /**
     * login receives the "login" intent extra. myLocation is sent as "longitude,latitude" and
     * keeps "0.0,0.0" when no usable fix arrives.
     */
    private String login,myLocation = "0.0,0.0";
    /**
     * Filled from the account/queryAccountRole.do? reply and cleared first, so repeated replies do
     * not pile up.
     */
    private List<RoleListModel.BodyBean.ResultListBean> mResultListBeans;
    private RoleListModel mRoleListModel;
    /**
     * Menu permissions parsed from the login reply; the handler saves copies of these entries, not
     * the entries themselves.
     */
    private List<LoginRolePerModel> mLoginRolePerModels;
    private LoginRolePerModel mLoginRolePerModel;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the extra is absent.
            login = intent.getStringExtra("login");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.login_layout);
        // Binding must come before the listeners below, because it fills username_view,
        // password_view and pwd_show_view through LoginActivity_ViewBinding.
        ButterKnife.bind(this);
        mResultListBeans = new ArrayList<>();
        mLoginRolePerModels = new ArrayList<>();
        mLoginRolePerModel = new LoginRolePerModel();
        // Balanced by unregister in onDestroy; both @Subscribe methods are delivered on the main
        // thread whichever thread posts the event.
        EventBus.getDefault().register(this);
        username_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Widens the account text by 10% once any text is typed; clearing the field does
                // not reset the scale, so it stays at 1.1 afterwards.
                if (!charSequence.toString().equals("")) {
                    username_view.setTextScaleX(1.1f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        pwd_show_view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //设置EditText的显示为普通文本
                    password_view.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置EditText文本为隐藏
                    password_view.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * Built on the main thread with the no-argument constructor, so codes sent from the network
     * callback are handled on the UI thread, where dialogs and views can be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOGIN_OK:
                    // The dialog shown in getLocation is dismissed before success is checked; when
                    // isIsSuccess() is false nothing else happens.
                    mDialogUtils.dialogDismiss();
                    if (mLoginModel.getHead().isIsSuccess()) {
                        mLoginModel.save();
                        // Each permission is copied field by field into a new model and saved, one
                        // saved object per entry; an empty list saves none.
                        for (int i = 0; i < mLoginRolePerModels.size(); i++) {
                            mLoginRolePerModel = new LoginRolePerModel();
                            mLoginRolePerModel.setType(mLoginRolePerModels.get(i).getType());
                            mLoginRolePerModel.setParentId(mLoginRolePerModels.get(i).getParentId());
                            mLoginRolePerModel.setMenuName(mLoginRolePerModels.get(i).getMenuName());
                            mLoginRolePerModel.setMenuId(mLoginRolePerModels.get(i).getMenuId());
                            mLoginRolePerModel.save();
                        }
                        // 聊天账号为用户ID，密码统一为 123456（见下一行）
                        JMessageClient.login(mLoginModel.getUid(), "123456", null);
                        // Passes the typed login password and the fixed chat password to
                        // updateUserPassword; the callback ignores both the result code and the
                        // message.
                        JMessageClient.updateUserPassword(password_view.getText().toString(), "123456", new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                            }
                        });
                        // Name and avatar are cached before navigating, because toMainActivity
                        // finishes this activity.
                        SharePreferenceManager.setCachedUsername(mLoginModel.getNickName());
                        SharePreferenceManager.setCachedAvatarPath(mLoginModel.getHeadUrl());
                        toMainActivity(mLoginModel.getRoleType());
                    }
                    break;
                // Both error codes dismiss the dialog and re-enable the button; onError in the
                // network callback sends GET_ROLE_ERROR whichever request failed.
                case LOGIN_ERROR:
                    mDialogUtils.dialogDismiss();
                    login_view.setEnabled(true);
                    break;
                // The role list is already stored by the network callback, so this code triggers
                // no further work.
                case GET_ROLE_OK:
                    break;
                case GET_ROLE_ERROR:
                    mDialogUtils.dialogDismiss();
                    login_view.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Wired to the login button by LoginActivity_ViewBinding, which debounces clicks.
     */
    @OnClick(R.id.login_view)
    public void valideLogin() {
        String username = username_view.getText().toString();
        final String passWord = password_view.getText().toString();

        // The checks stop at the first empty field, so an empty account hides a missing password.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showLongToast(this, "账户不能为空");
            return;
        }
        if (TextUtils.isEmpty(passWord)
                || TextUtils.isEmpty(passWord)) {
            ToastUtils.showLongToast(this, "密码不能为空");
            return;
        }
        // From API 23, location is a runtime permission, so the login waits for PermissionUtils;
        // on older versions the permission is granted at install and the login proceeds at once.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    // Disabled to block a second attempt while the fix and request are pending;
                    // the location listener enables it again.
                    login_view.setEnabled(false);
                    getLocation(username, passWord);
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // Both refusal paths show the same dialog pointing to app settings, and no
                    // login request is sent.
                    ImageUtils.showToAppSettingDialog(LoginActivity.this, getResources().getString(R.string.location));
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ImageUtils.showToAppSettingDialog(LoginActivity.this, getResources().getString(R.string.location));
                }
            });
        } else {
            login_view.setEnabled(false);
            getLocation(username, passWord);
        }
    }

    /**
     * The role type does not change the target, so every successful login opens UserMainActivity.
     * Finishing this activity keeps the back button from returning to login.
     */
    public void toMainActivity(String type) {
        Intent intent = new Intent(this, UserMainActivity.class);
        startActivity(intent);
        finish();
    }



    /**
     * Tells replies apart by substring of the captured relative url: the role list goes to
     * mResultListBeans and the login reply to mLoginModel. Only a message code reaches mHandler;
     * errors are shown through onUiThreadToast.
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        //三个后台
        OkHttpUtils.doAsyn(this, "http://api.example:3589/app_system/", url, formBody,
                new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        if (url.contains("account/queryAccountRole.do?")) {
                            mResultListBeans.clear();
                            mRoleListModel = gson.fromJson(result, RoleListModel.class);
                            mResultListBeans.addAll(mRoleListModel.getBody().getResultList());
                            mHandler.sendEmptyMessage(GET_ROLE_OK);
                        } else if (url.contains("account/login.do?")) {
                            // mLoginModel and the permission list must be filled before LOGIN_OK
                            // is sent, because the handler reads them as soon as the message
                            // arrives.
                            mLoginModel = JsonUtils.loginFromJson(result);
                            mLoginRolePerModels.clear();
                            mLoginRolePerModels.addAll(JsonUtils.loginRolePerFromJson(result));
                            mHandler.sendEmptyMessage(LOGIN_OK);
                        }
                    }

                    @Override
                    public void onError(String errStr) {
                        // The same code is sent for either request, so a failed login also lands
                        // in the branch that dismisses the dialog and re-enables the button.
                        onUiThreadToast(errStr);
                        mHandler.sendEmptyMessage(GET_ROLE_ERROR);
                    }

                    @Override
                    public void onTokenOut(String tokenError) {

                    }
                });
    }

    /**
     * Posts to a separate base URL; all three callbacks are empty, so the outcome is dropped.
     */
    @Override
    public void doHttpRequestLockcar(String url, FormBody formBody) {
        OkHttpUtils.doAsyn(this, "http://203.0.113.14:8085/api/v1/", url, formBody,
                new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                    }

                    @Override
                    public void onError(String errStr) {
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                    }
                });
    }

    /**
     * Lets another screen close the login screen by posting a FinishLogingModel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(FinishLogingModel event) {
        finish();
    }

    /**
     * Prefills the account field with the phone carried by a posted AccountModel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegiMainThread(AccountModel event) {
        username_view.setText(event.getPhone());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so EventBus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            //mLocationClient为第一步初始化过的AMapLocationClient对象
            mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        }
    }

    /**
     * register_view opens RegisterActivity with role 1; forget_view passes the current account
     * text under the "zhanghao" extra.
     */
    @OnClick({R.id.forget_view, R.id.register_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_view:
                Intent i = new Intent(this, RegisterActivity.class);
                i.putExtra("role", 1);
                startActivity(i);
                break;
            case R.id.forget_view:
                Intent intentreSet = new Intent(this, ResetPwdActivity.class);
                intentreSet.putExtra("zhanghao", username_view.getText().toString());
                startActivity(intentreSet);
                break;
        }
    }

    /**
     * Shows the progress dialog and sends the login from the location callback. The form reads the
     * text fields again when the fix arrives, so edits made while waiting are what get sent, not
     * the values checked in valideLogin.
     */
    private void getLocation(String username, String passWord) {
        mDialogUtils.dialogShow();
        //准备开始定位
        if (mLocationClient != null) {
            // Tearing down the previous client keeps repeated attempts from leaving several
            // clients running.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
//该方法默认为false。
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        //定位完成后提交登录请求
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null location neither updates myLocation nor re-enables the button, but the
                // login is still sent with whatever myLocation held, initially "0.0,0.0".
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        login_view.setEnabled(true);
                        // Longitude comes first; for example, longitude 121.47 and latitude 31.23
                        // give "121.47,31.23".
                        myLocation = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                    } else {
                        //定位失败
                        login_view.setEnabled(true);
                        // Any non-zero error code falls back to zero coordinates, so the request
                        // still goes out.
                        myLocation = "0.0,0.0";
                    }
                }
                    // model is always "1"; deviceName joins the system model, the system version
                    // and SystemUtil.getVision with single spaces.
                    FormBody formBody = new FormBody.Builder()
                            .add("account", username_view.getText().toString())
                            .add("password", password_view.getText().toString())
                            .add("location", myLocation)
                            .add("model", "1")
                            .add("deviceName", SystemUtil.getSystemModel() + " " + SystemUtil.getSystemVersion() + " " + SystemUtil.getVision(LoginActivity.this))
                            .build();
                    // The login request is made only here, so it goes out once the location client
                    // reports, whether the fix succeeded or not.
                    doHttpRequestThreeServices("account/login.do?", formBody);

            }
        };
        mLocationClient.setLocationListener(mLocationListener);
    }
}
