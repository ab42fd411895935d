/*
 * Sends debug messages under one fixed tag; a null message is logged as "null".
 */
package com.zalnetro.cf.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    private static final String TAG = "cf";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
