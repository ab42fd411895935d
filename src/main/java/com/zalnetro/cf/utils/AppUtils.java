package com.zalnetro.cf.utils;

import android.content.Context;

/**
 * 应用工具类，BaseApplication 启动时初始化
 */
public class AppUtils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Reads a string array resource; init must have run first.
     */
    public static String[] getStringArray(int resId) {
        return sContext.getResources().getStringArray(resId);
    }
}
