/*
 * Stand-in for JPush's TagAliasCallback (cn.jpush.android, not served by any registry): the answer to
 * JPushInterface.setAlias/setAliasAndTags. A single method, so callers may use a lambda.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
