/*
 * Wraps one named SharedPreferences file chosen at construction; remove deletes a single key with
 * apply(), which returns before the change reaches disk.
 */
package com.zalnetro.cf.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按文件名读写 SharedPreferences
 */
public class SharedPreferencesHelper {

    private SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }
}
