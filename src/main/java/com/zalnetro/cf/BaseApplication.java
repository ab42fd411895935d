/*
 * Sets up the process-wide services when the app starts and keeps a registry of open activities.
 * onCreate initializes crash reporting, AppUtils, the LitePal database, JPush and JMessage in
 * debug mode, the shared-preference store under the JChat_configs name, and the X5 web core, whose
 * callbacks only log. attachBaseContext runs before onCreate and calls fix, which reaches the
 * finalizer watchdog daemon through reflection and invokes its stop method. Activities join the
 * shared oList through addActivity_ and are finished through removeActivity_ or
 * removeALLActivity_. Public static maps and lists are created at class load and left open for
 * direct access.
 */
package com.zalnetro.cf;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;

import com.zalnetro.cf.utils.AppUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.SharePreferenceManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;
import org.litepal.LitePalApplication;

public class BaseApplication extends LitePalApplication {
    /**
     * Set only after the other setup calls in onCreate, so getIns returns null before onCreate
     * runs and inside any of the earlier init calls.
     */
    private static BaseApplication instance;
    /**
     * Holds activities in registration order; the null checks in addActivity_ and removeActivity_
     * make calls before onCreate a no-op.
     */
    public List<Activity> oList;
    private Context mContext;
    public static final String GROUP_ID = "groupId";
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_APP_KEY = "targetAppKey";

    public static final String CONV_TITLE = "conv_title";
    public static final int REQUEST_CODE_FRIEND_INFO = 16;
    public static final String DRAFT = "draft";
    private static final String JCHAT_CONFIGS = "JChat_configs";

    public static final int IMAGE_MESSAGE = 1;
    public static final int TAKE_PHOTO_MESSAGE = 2;
    public static final int TAKE_LOCATION = 3;
    public static final int FILE_MESSAGE = 4;
    public static final int TACK_VIDEO = 5;
    public static final int TACK_VOICE = 6;
    public static final int BUSINESS_CARD = 7;

    /**
     * Keyed by a Long and shared by the whole process; nothing here clears them.
     */
    public static Map<Long, Boolean> isAtMe = new HashMap<Long, Boolean>();
    public static Map<Long, Boolean> isAtall = new HashMap<Long, Boolean>();

    public static List<String> forAddFriend = new ArrayList<>();

    public static String PICTURE_DIR = "sdcard/JChatDemo/pictures/";

    public static List<Message> ids = new ArrayList<>();
    public static BaseApplication getIns() {
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        //腾讯bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        AppUtils.init(this);//AppUtils包的初始化
        LitePal.initialize(mContext);
        // 初始化 JPush
        JPushInterface.setDebugMode(true);
        JMessageClient.init(this);
        JMessageClient.setDebugMode(true);
        JPushInterface.init(this);
        // The list is created only after the SDK init calls above, so registration attempted
        // during those calls is ignored.
        oList=new ArrayList<>();
        SharePreferenceManager.init(getApplicationContext(), JCHAT_CONFIGS);
        instance = this;
        /**
         * X5 X5网页初始化
         */
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                LogUtils.d("onViewInitFinished is "+arg0);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        // Download, install and progress events are only logged, each with the int code the
        // listener receives.
        QbSdk.setTbsListener(new TbsListener() {

            @Override
            public void onDownloadFinish(int i)
            {
                LogUtils.d("onViewInitFinished is////down"+i);
            }
            @Override
            public void onInstallFinish(int i)
            {
                LogUtils.d("onViewInitFinished isinstall"+i);
            }
            @Override
            public void onDownloadProgress(int i)
            {
                LogUtils.d("onViewInitFinished is:Progress"+i);
            }
        });
        QbSdk.initX5Environment(getApplicationContext(), cb);
        QbSdk.setDownloadWithoutWifi(true);
    }
    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so fix runs ahead of every initialization step
        // there.
        super.attachBaseContext(base);
        //停止 FinalizerWatchdogDaemon
        fix();
    }


    public void addActivity_(Activity activity) {
        // The contains check keeps each activity in the list at most once, so repeated
        // registration is harmless.
        if(oList!=null&&!oList.contains(activity)) {
            oList.add(activity);
        }
    }
    public void removeActivity_(Activity activity) {
        // Only a registered activity is removed and finished; an unregistered one is left running.
        if(oList!=null&&oList.contains(activity)) {
            oList.remove(activity);
            activity.finish();
        }
    }
    public void removeALLActivity_() {
        // Finishes each registered activity that is not already finishing; the entries themselves
        // stay in oList.
        for (int i = 0; i < oList.size(); i++) {
            if (!oList.get(i).isFinishing()) {
                oList.get(i).finish();
            }
        }
    }

    public static void fix(){
        try {
            // Looks the watchdog class up by its runtime name; on a runtime without it, forName
            // throws and the catch below prints the trace.
            Class clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

            // stop is declared on the superclass, so it is looked up there and made accessible
            // before the invoke.
            Method method = clazz.getSuperclass().getDeclaredMethod("stop");
            method.setAccessible(true);

            Field field = clazz.getDeclaredField("INSTANCE");
            field.setAccessible(true);

            // INSTANCE is static, so field.get(null) yields the running daemon object that stop is
            // called on.
            method.invoke(field.get(null));

        } catch (Throwable e) {
            // Any Throwable, including reflective access errors, is printed and swallowed so
            // startup continues.
            e.printStackTrace();
        }
    }
}
