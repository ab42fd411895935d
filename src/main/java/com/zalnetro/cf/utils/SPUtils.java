/*
 * Writes string values into the private "config" preferences file; apply() saves asynchronously,
 * so the call returns before the disk write finishes.
 */
package com.zalnetro.cf.utils;

import android.content.Context;

/**
 * SharedPreferences 工具类，键名见 DatasKey
 */
public class SPUtils {

    private static final String FILE_NAME = "config";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
