/*
 * Decides at startup whether to open the main screen or the login screen, with the splash image
 * shown meanwhile. Once permissions are settled, isUserLogin reads the stored LoginModel and
 * either schedules the login screen or checks the token with the server. Network callbacks post
 * message codes to one main-thread Handler, which chains the next step: on success it takes a
 * single location fix and uploads it, then opens the main screen. Every navigation goes through
 * mJumpHandler with a 2 or 4 second delay, and each path that leads to login also sends
 * MSG_SET_ALIAS with an empty string to clear the push alias.
 */
package com.zalnetro.cf.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;

import java.util.Set;

import okhttp3.FormBody;

import org.litepal.LitePal;

public class SplashActivity extends BaseActivity {
    /**
     * Set by isUserLogin and read again in getLocation for the uid, so the location upload relies
     * on isUserLogin having run first.
     */
    private LoginModel mLoginModel;
    @BindView(R.id.splansh)
    ImageView mSplansh;
    private String myLocation;
    /**
     * Message codes for handler: positive values mean success and negative values mean failure,
     * for the user-info and location requests.
     */
    private static final int GET_SUCCESS = 1;
    private static final int GET_ERROR = -1;
    private static final int LOCATION_SUCCESS = 2;
    private static final int LOCATION_ERROR = -2;
    private static final int TIMESTOP = 4;
    /**
     * Runs only the delayed navigation runnables; it is created in initView, so nothing may post
     * to it before then.
     */
    private Handler mJumpHandler;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Requested together under request code 3; onRequestPermissionsResult checks the same list
     * again.
     */
    private String[] perssm = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.RECORD_AUDIO};
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The cases run in a chain: GET_SUCCESS starts location, and both location results
            // open the main screen after 2 seconds, so a failed upload still lets the user in.
            switch (msg.what) {
                case GET_SUCCESS:
                    getLocation();
                    break;
                case GET_ERROR:
                    // Deleting every stored login makes the next launch take the no-login branch
                    // of isUserLogin.
                    LitePal.deleteAll(LoginModel.class);
                    mJumpHandler.postDelayed(new splashLoginhandler(), 2000);
                    handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, ""));
                    break;
                case LOCATION_SUCCESS:
                    mJumpHandler.postDelayed(new splashhandler(), 2000);
                    break;
                case LOCATION_ERROR:
                    mJumpHandler.postDelayed(new splashhandler(), 2000);
                    break;
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(SplashActivity.this, (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };
    private static final int MSG_SET_ALIAS = 3;
    /**
     * Only code 6002 is retried, by posting the same alias back to handler; every other result
     * code is ignored.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 6002:
                    //设置别名超时,一分钟后重试
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
            }
        }
    };

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.splash_layout);
        ButterKnife.bind(this);

        // Opens or creates the LitePal database before isUserLogin queries it.
        LitePal.getDatabase();
        mJumpHandler = new Handler();
        // Glide will not load into an activity that is already destroyed; isDestroyed needs API
        // 17, hence the RequiresApi annotation.
        if (!isDestroyed()) {
            Glide.with(this).load(R.drawable.splsh).into(mSplansh);
        }

        //已有全部权限时直接判断登录,否则在onRequestPermissionsResult中处理
        PermissionUtils.checkAndRequestMorePermissions(this, perssm, 3, new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {

                isUserLogin();

            }
        });

    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // The result goes to handler rather than being acted on here. Which message is sent
        // depends only on a substring of url, so a url that matches neither branch produces no
        // message and the splash never moves on.
        OkHttpUtils.doAsyn(SplashActivity.this, "http://app.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("account/getUserInfo.do?")) {
                    handler.sendEmptyMessage(GET_SUCCESS);
                } else if (url.contains("locationRecord/sendServiceLocation.do?")) {
                    handler.sendEmptyMessage(LOCATION_SUCCESS);
                }

            }

            @Override
            public void onError(String errStr) {
                if (url.contains("account/getUserInfo.do?")) {
                    handler.sendEmptyMessage(GET_ERROR);
                } else if (url.contains("locationRecord/sendServiceLocation.do?")) {
                    handler.sendEmptyMessage(LOCATION_ERROR);
                }

            }

            @Override
            public void onTokenOut(String tokenError) {
                // An expired token is handled like a failed user-info check: the stored login is
                // cleared and the login screen follows.
                onUiThreadToast(tokenError);//登录过期,要重新登录
                handler.sendEmptyMessage(GET_ERROR);
                handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, ""));

            }
        });
    }


    @Override
    protected void initIntentData() {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    private void isUserLogin() {

        // Only the first stored LoginModel row is used. If no row exists, the login screen opens
        // after 4 seconds.
        mLoginModel = LitePal.findFirst(LoginModel.class);
        if (mLoginModel != null) {
            // Role "6" is verified with the server only when a non-empty company is stored.
            // Without one, it goes to login as if logged out.
            if (!mLoginModel.getRoleType().equals("6")) {

                doHttpRequestThreeServices("account/getUserInfo.do?token=" + mLoginModel.getToken(), null);
            } else {

                if (mLoginModel.getCompany() != null && !mLoginModel.getCompany().equals("")) {
                    doHttpRequestThreeServices("account/getUserInfo.do?token=" + mLoginModel.getToken(), null);
                } else {
                    mJumpHandler.postDelayed(new splashLoginhandler(), 4000);
                    //跳到登录页面,并清空极光推送别名
                    handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, ""));
                }
            }
        } else {
            mJumpHandler.postDelayed(new splashLoginhandler(), 4000);
            //没登录,清空极光推送别名
            handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, ""));
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 3 matches the one passed from initView.
        switch (requestCode) {
            case 3:
                //无论权限是否被拒绝,都继续判断登录
                PermissionUtils.checkMorePermissions(this, perssm, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        isUserLogin();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        isUserLogin();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        isUserLogin();
                    }
                });
        }
    }




    /**
     * Reached only through GET_SUCCESS, after the token was accepted.
     */
    private void getLocation() {
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        // One fix is enough here. The client still needs stopping and releasing in onDestroy.
        mLocationOption.setOnceLocation(true);//获取当前位置信息只定位一次
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                if (aMapLocation != null) {
                    // An error code of 0 means a usable fix. Any other code, or a null result,
                    // skips the upload and opens the main screen after 2 seconds.
                    if (aMapLocation.getErrorCode() == 0) {
                        // Longitude comes first, for example 120.15 and 30.28 give "120.15,30.28".
                        myLocation = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                        FormBody body = new FormBody.Builder().add("userId", mLoginModel.getUid())
                                .add("location", myLocation)
                                .build();
                        // The upload's result returns through doHttpRequestThreeServices as
                        // LOCATION_SUCCESS or LOCATION_ERROR, and both open the main screen.
                        doHttpRequestThreeServices("locationRecord/sendServiceLocation.do?", body);

                    } else {

                        mJumpHandler.postDelayed(new splashhandler(), 2000);
                    }
                } else {
                    mJumpHandler.postDelayed(new splashhandler(), 2000);
                }
            }


        };
        mLocationClient.setLocationListener(mLocationListener);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after release keeps a second onDestroy from touching a released
        // client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }


    /**
     * Posted once the location step ends, whatever its outcome. finish removes the splash from the
     * back stack.
     */
    class splashhandler implements Runnable {

        @Override
        public void run() {

            Intent intent = new Intent(SplashActivity.this, UserMainActivity.class);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Logs out of JMessageClient first, so the login screen starts with no IM session. The "login"
     * extra is passed to LoginActivity under the key "login".
     */
    class splashLoginhandler implements Runnable {

        @Override
        public void run() {
            JMessageClient.logout();
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            intent.putExtra("login", "login");
            startActivity(intent);
            finish();
        }
    }
}
