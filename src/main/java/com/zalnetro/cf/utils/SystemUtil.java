/*
 * Reads the device model, the OS release, this app's version name and the telephony device ID. The
 * version and ID lookups return "" or null on failure instead of throwing.
 */
package com.zalnetro.cf.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 系统信息工具类
 */
public class SystemUtil {

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 应用版本名，取不到时为 ""
     */
    public static String getVision(Context context) {
        try {
            // Looking up the app's own package should not fail, so "" is only a fallback.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 设备 IMEI。没有电话权限或系统不给时返回 null，调用处按空串处理。
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhonestate(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can itself return null, so null comes back on three paths: no
            // TelephonyManager, no ID, or a SecurityException.
            return tm == null ? null : tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
