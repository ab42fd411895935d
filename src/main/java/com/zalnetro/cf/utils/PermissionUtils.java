/*
 * Checks runtime permissions and either sorts the outcome into three callback cases or requests
 * the missing ones. Both checkMorePermissions and checkAndRequestMorePermissions first narrow the
 * input down to the permissions not yet granted. The check path then asks whether any of those
 * still needs a rationale. The request path hands them to the system, whose answer comes back in
 * the activity's onRequestPermissionsResult under the given requestCode. toAppSetting opens the
 * app's details screen, where refused permissions can be granted by hand.
 */
package com.zalnetro.cf.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限的检查与申请。
 * 申请只在 SplashActivity 发起，结果经它的 onRequestPermissionsResult 再用 checkMorePermissions 判断；
 * 其余页面只检查，被拒时引导用户去设置页。
 */
public class PermissionUtils {

    /**
     * 检查结果回调
     */
    public interface PermissionCheckCallBack {
        /**
         * 权限全部已授予
         */
        void onHasPermission();

        /**
         * 用户拒绝过，还可以再次申请
         */
        void onUserHasAlreadyTurnedDown(String... permission);

        /**
         * 用户拒绝并勾选了不再询问(或从未申请过)
         */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    /**
     * 申请前已全部授予时的回调；否则结果走 Activity 的 onRequestPermissionsResult
     */
    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    /**
     * Single-permission form of checkMorePermissions.
     */
    public static void checkPermission(Activity activity, String permission, PermissionCheckCallBack callBack) {
        checkMorePermissions(activity, new String[]{permission}, callBack);
    }

    /**
     * Example: CAMERA granted and LOCATION denied once → denied = [LOCATION], a rationale is
     * wanted → onUserHasAlreadyTurnedDown(LOCATION). When no denied permission wants a rationale,
     * all of them go to the don't-ask callback, and permissions never requested land there too.
     */
    public static void checkMorePermissions(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        String[] denied = deniedPermissions(activity, permissions);
        if (denied.length == 0) {
            callBack.onHasPermission();
        } else if (shouldShowRationale(activity, denied)) {
            callBack.onUserHasAlreadyTurnedDown(denied);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(denied);
        }
    }

    /**
     * 已全部授予时直接回调，否则申请未授予的权限，结果以 requestCode 回到 activity 的 onRequestPermissionsResult
     */
    public static void checkAndRequestMorePermissions(Activity activity, String[] permissions, int requestCode,
                                                      PermissionRequestSuccessCallBack callBack) {
        String[] denied = deniedPermissions(activity, permissions);
        if (denied.length == 0) {
            callBack.onHasPermission();
        } else {
            // Only the denied subset is requested, so permissions already granted do not appear
            // again in the result arrays.
            ActivityCompat.requestPermissions(activity, denied, requestCode);
        }
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void toAppSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's name points the settings screen at this app.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Keeps the input order; an empty input gives an empty array, which both callers treat as all
     * granted.
     */
    private static String[] deniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    private static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
