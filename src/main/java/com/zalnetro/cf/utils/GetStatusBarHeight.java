/*
 * Stateless instance helpers for the status bar: its height from the framework's dimen resource,
 * and dark text or icons through vendor window APIs reached by reflection. Each vendor method
 * reports through its boolean whether the call went through, so a caller can try one after the
 * other.
 */
package com.zalnetro.cf.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏高度，以及小米(MIUI)、魅族(Flyme)系统的状态栏深色文字。
 * 两个厂商接口只在各自系统上存在，其他系统上反射失败，返回 false，不做任何改动。
 */
public class GetStatusBarHeight {

    /**
     * 状态栏高度(px)，取不到时为 0
     */
    public int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the resource does not exist, hence the > 0 test before
        // reading it.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * MIUI 状态栏文字设为深色(dark 为 true)或浅色
     */
    public boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // A static field, so the object passed to getInt is not used for the lookup.
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags(value, mask): the mask limits the change to the dark-mode bit, and the
            // value sets that bit or clears it with 0.
            setExtraFlags.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Flyme 状态栏图标设为深色(dark 为 true)或浅色
     */
    public boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // getDeclaredField plus setAccessible reach these members even when they are not
            // public; if either lookup fails, the catch returns false and nothing is changed.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Sets or clears only the dark-icon bit, leaving any other bits in meizuFlags as they
            // were.
            value = dark ? (value | bit) : (value & ~bit);
            meizuFlags.setInt(lp, value);
            // setAttributes makes the window apply the changed flags.
            activity.getWindow().setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
