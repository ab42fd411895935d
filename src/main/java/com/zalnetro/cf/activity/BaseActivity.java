/*
 * Provides shared helpers to every screen: a Gson instance, a dialog helper, the first stored
 * LoginModel and a link to the application's screen list. onDestroy removes the screen from that
 * list, so the list holds only screens that have not yet been destroyed.
 */
package com.zalnetro.cf.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;

import com.zalnetro.cf.BaseApplication;
import com.zalnetro.cf.model.LoginModel;
import com.zalnetro.cf.ui.DialogUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.google.gson.Gson;

import org.litepal.LitePal;

import okhttp3.FormBody;

/**
 * Base of every screen. onCreate loads the stored login, registers the screen with
 * BaseApplication so that removeALLActivity can close it, then runs initIntentData, initView and
 * initStatusBar in that order; each subclass sends its own requests in the two doHttpRequest
 * methods.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public DialogUtils mDialogUtils;
    public BaseApplication mBaseApplication;
    public Activity mContext;
    public Gson gson;
    /**
     * Null when no LoginModel row is stored, because LitePal.findFirst returns null for an empty
     * table. It is read once in onCreate, so a login saved later is seen only by screens created
     * after that.
     */
    public LoginModel mLoginModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        gson = new Gson();
        mDialogUtils = new DialogUtils(this);
        mLoginModel = LitePal.findFirst(LoginModel.class);
        if (mBaseApplication == null) {
            mBaseApplication = (BaseApplication) getApplication();
        }
        // Registration happens before initView, so a subclass that calls removeALLActivity during
        // setup also closes itself.
        mBaseApplication.addActivity_(this);
        initIntentData();
        initView(savedInstanceState);
        initStatusBar();
    }

    /**
     * 读取Intent数据
     */
    protected abstract void initIntentData();

    /**
     * 加载布局及控件
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 状态栏，默认不改
     */
    protected void initStatusBar() {
    }

    protected abstract void doHttpRequestThreeServices(final String url, FormBody formBody);

    protected abstract void doHttpRequestLockcar(final String url, FormBody formBody);

    /***
     * 清除集合元素
     */
    public void removeALLActivity() {
        mDialogUtils.dialogDismiss();
        mBaseApplication.removeALLActivity_();
    }

    /**
     * Needs API 17 for isDestroyed. The toast is posted with runOnUiThread, so callers on a worker
     * thread can use this method. Nothing is posted once the screen is destroyed.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onUiThreadToast(final String errStr) {
        mDialogUtils.dialogDismiss();
        if (!isDestroyed()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLongToast(mContext, errStr);
                }
            });
        }
    }

    public void toastLong(Context context, String msg) {
        ToastUtils.showLongToast(context, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBaseApplication != null) {
            mBaseApplication.removeActivity_(this);
        }
    }
}
