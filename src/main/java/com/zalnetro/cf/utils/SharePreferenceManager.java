/*
 * Keeps one static SharedPreferences handle shared by every method and set by init. Each setter
 * and getter dereferences it, so init must run before any of them or they throw
 * NullPointerException. Each setter stores one key with apply(), and getCachedNewFriendNum returns
 * 0 when no count has been stored.
 */
package com.zalnetro.cf.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 聊天相关的缓存(用户名、头像、资料标记、新朋友数)，BaseApplication 启动时用 JChat_configs 初始化
 */
public class SharePreferenceManager {

    /**
     * Null until init runs; calling init again switches every caller to the new file.
     */
    private static SharedPreferences sp;

    private static final String KEY_CACHED_USERNAME = "cachedUsername";
    private static final String KEY_CACHED_AVATAR_PATH = "cachedAvatarPath";
    private static final String KEY_CACHED_FIX_PROFILE_FLAG = "fixProfileFlag";
    private static final String KEY_CACHED_NEW_FRIEND = "newFriendNum";

    public static void init(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void setCachedUsername(String username) {
        sp.edit().putString(KEY_CACHED_USERNAME, username).apply();
    }

    public static void setCachedAvatarPath(String path) {
        sp.edit().putString(KEY_CACHED_AVATAR_PATH, path).apply();
    }

    public static void setCachedFixProfileFlag(boolean value) {
        sp.edit().putBoolean(KEY_CACHED_FIX_PROFILE_FLAG, value).apply();
    }

    public static void setCachedNewFriendNum(int num) {
        sp.edit().putInt(KEY_CACHED_NEW_FRIEND, num).apply();
    }

    public static int getCachedNewFriendNum() {
        return sp.getInt(KEY_CACHED_NEW_FRIEND, 0);
    }
}
