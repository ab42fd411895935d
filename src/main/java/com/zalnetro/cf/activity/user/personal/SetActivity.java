/*
 * Settings screen that checks for a newer app version on open and runs the logout flow. Network
 * callbacks post message codes to a Handler, so UI work and session cleanup run on the handler's
 * thread. Logout runs in this order: the click checks location permission on API 23 and above,
 * then getLocation takes a single location fix. Its listener opens a confirmation dialog, and
 * confirming posts the quit form. A successful quit reaches OUT_LOGIN_SUCCESS, which deletes the
 * stored login, closes activities, logs out of messaging, clears the push alias and opens the
 * login screen. mVersionUpdateModel, myLocation and mLocationClient are shared between these
 * steps.
 */
package com.zalnetro.cf.activity.user.personal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.AdvenceListActivity;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.LoginActivity;
import com.zalnetro.cf.activity.user.likecar.UserVersionDetectionActivity;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.model.VersionUpdateModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import okhttp3.FormBody;

import org.litepal.LitePal;

/**
 * 设置界面
 */
public class SetActivity extends BaseActivity {


    /**
     * These view fields are filled by ButterKnife.bind in initView and are null before it runs.
     */
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.about_us_view)
    TextView mAboutUsView;

    //版本更新


    @BindView(R.id.version)
    RelativeLayout mVersion;
    /**
     * Message codes for the handler below; each network callback sends one of them instead of
     * touching views directly.
     */
    private static final int GETVERSION_SUCCESS = 2;
    private static final int OUT_LOGIN_SUCCESS = 1;
    private static final int GETVERSION_SFAUIL = -2;
    private static final int MSG_SET_ALIAS = 10;
    @BindView(R.id.out_login_view)
    TextView mOutLoginView;
    /**
     * Set in onFinish for every successful response that is not the quit call, just before
     * GETVERSION_SUCCESS is sent; only that handler case reads it.
     */
    private VersionUpdateModel mVersionUpdateModel;
    @BindView(R.id.currentversion)
    TextView mCurrentversion;
    @BindView(R.id.prompt)
    TextView mPrompt;
    @BindView(R.id.error_view)
    TextView mErrorView;
    /**
     * Created without an explicit Looper, so it uses the looper of the thread that builds the
     * activity, which is where these UI updates run.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case OUT_LOGIN_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Deleting every LoginModel row removes the stored session before the user is
                    // sent back to the login screen.
                    LitePal.deleteAll(LoginModel.class);
                    removeALLActivity();
                    //退出登录
                    JMessageClient.logout();
                    //清空别名
                    handler.sendMessage(handler.obtainMessage(
                            MSG_SET_ALIAS, null));
                    Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                    intent.putExtra("login", "login");
                    startActivity(intent);
                    break;

                case GETVERSION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // A non-empty file path means an update is available: the version row is
                    // enabled and the "new" marker shown. An empty path disables the row and hides
                    // the marker.
                    if (!mVersionUpdateModel.getBody().getResult().getFilePath().equals("")) {
                        mVersion.setEnabled(true);
                        mPrompt.setText("当前版本:" + getVersionName());
                        prompt_new.setVisibility(View.VISIBLE);
                    } else {
                        mPrompt.setText("当前版本:" + getVersionName());
                        mVersion.setEnabled(false);
                        prompt_new.setVisibility(View.GONE);
                    }
                    break;
                case GETVERSION_SFAUIL:

                    // On a failed check only the prompt text is updated; the row's enabled state
                    // and the marker keep whatever they had.
                    mDialogUtils.dialogDismiss();
                    mPrompt.setText("当前版本:" + getVersionName());

                    break;
                case MSG_SET_ALIAS:
                    // Setting an empty alias clears it; the outcome arrives in mAliasCallback.
                    JPushInterface.setAlias(SetActivity.this, "", mAliasCallback);
                    break;
            }
        }
    };
    @BindView(R.id.prompt_new)
    TextView prompt_new;

    /**
     * This screen reads no extras from its intent.
     */
    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        mTitle.setText("设置");
        //检测是否有新版本
        doHttpRequestThreeServices("version/versionController.do?version=" + getVersionName() + "&type=1", null);
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // The progress dialog is shown for each request and is dismissed by the handler cases that
        // the callbacks trigger.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(SetActivity.this, "http://app.farm-service.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Responses are routed by URL substring: the quit URL leads to logout, and any
                // other successful response is parsed as a version result.
                if (url.contains("account/quit.do?")) {
                    handler.sendEmptyMessage(OUT_LOGIN_SUCCESS);
                } else {
                    mVersionUpdateModel = gson.fromJson(result, VersionUpdateModel.class);
                    handler.sendEmptyMessage(GETVERSION_SUCCESS);
                }


            }

            @Override
            public void onError(String errStr) {
                // Only the version check has a handler case for failure; other failures, such as
                // the quit call, just show the error text as a toast.
                if (url.contains("version/versionController.do?")) {
                    handler.sendEmptyMessage(GETVERSION_SFAUIL);
                } else {
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry all activities are closed before the shared token-out handling
                // runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SetActivity.this, tokenError);
            }


        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * One method serves all five views, picking the action by view id.
     */
    @OnClick({R.id.back, R.id.about_us_view, R.id.out_login_view, R.id.version, R.id.error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.about_us_view:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.out_login_view:
                // Location is a runtime permission only from API 23, so older devices go straight
                // to getLocation.
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            getLocation();
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            // Both denial paths show the same settings dialog, and logout does not
                            // continue in either case.
                            ImageUtils.showToAppSettingDialog(SetActivity.this, getResources().getString(R.string.location));
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(SetActivity.this, getResources().getString(R.string.location));
                        }
                    });
                } else {
                    getLocation();
                }
                break;
            case R.id.version:
                startActivity(new Intent(this, UserVersionDetectionActivity.class));
                break;
            case R.id.error_view:
                startActivity(new Intent(this, AdvenceListActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only after getLocation has run, so it is stopped and released only in
        // that case.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    //获取版本号
    private String getVersionName() {
        // 获取packagemanager的实例
        String version = null;
        // Reads versionName from the installed package info. If the package lookup throws
        // NameNotFoundException, the exception is swallowed and null is returned.
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return version;
    }

    /**
     * A new client is created on each getLocation call; onDestroy releases whichever one is
     * current.
     */
    public AMapLocationClient mLocationClient = null;


    /**
     * Holds "longitude,latitude" from the last fix, or "0.0,0.0" after a location error; it is
     * sent as the location field of the quit form.
     */
    private String myLocation;

    private void getLocation() {

        // Uses a single high-accuracy fix; the listener, not this method, continues the logout
        // flow once the fix arrives.
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置单次定位
        mLocationOption.setOnceLocation(true);
//设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();
        //声明定位回调监听器
        AMapLocationListener mLocationListener = aMapLocation -> {
            // A null result leaves myLocation unchanged, which is null before any fix, yet the
            // confirmation dialog below is still built.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    // For example, longitude 116.3 and latitude 39.9 give "116.3,39.9"; any
                    // nonzero error code gives "0.0,0.0" instead.
                    myLocation = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                } else {
                    myLocation = "0.0,0.0";
                }
            }
            // The quit request is sent only from this dialog's confirm callback; cancelling does
            // nothing.
            SureAlertDialog sureGiveupAlertDialog = new SureAlertDialog(SetActivity.this, 19);
            sureGiveupAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                @Override
                public void onDialogCliok() {
                    String phone;
                    // The account name is used when it is non-null and non-empty; otherwise the
                    // phone number is sent as the account.
                    if (mLoginModel.getAccount() != null&&!mLoginModel.getAccount().equals("")) {
                        phone = mLoginModel.getAccount();
                    } else {
                        phone = mLoginModel.getPhone();
                    }
                    FormBody body = new FormBody
                            .Builder()
                            .add("account", phone)
                            .add("token", mLoginModel.getToken())
                            .add("location", myLocation)
                            .add("model", "1")
                            .add("roleId", mLoginModel.getRoleType())
                            .build();
                    // This URL contains "account/quit.do?", which onFinish matches to send
                    // OUT_LOGIN_SUCCESS.
                    doHttpRequestThreeServices("account/quit.do?", body);
                }

                @Override
                public void onDialogClicancle() {

                }
            });
        };
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

    }

    /**
     * Built in getLocation and applied to the client created there.
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * 调用标签别名接口的回调监听。
     */
    private final TagAliasCallback mAliasCallback = (code, alias, tags) -> {
        // Code 0 needs no action. For 6002 the request is re-queued as MSG_SET_ALIAS, and because
        // the handler ignores msg.obj, the retry again sets the empty alias. Other codes are
        // ignored.
        switch (code) {
            case 0:
                break;
            case 6002:
                handler.sendMessageDelayed(
                        handler.obtainMessage(MSG_SET_ALIAS, alias), 0);
                break;

        }
    };

}
