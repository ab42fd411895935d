/*
 * Lets WebView page JavaScript call over(), which finishes the wrapped Activity unless it has
 * already been destroyed.
 */
package com.zalnetro.cf.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.webkit.JavascriptInterface;

public class JavascriptCloseInterface {

    private Activity mActivity;

    public JavascriptCloseInterface(Activity activity) {
        mActivity = activity;
    }

    @JavascriptInterface
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void over(){
        if (!mActivity.isDestroyed()) {
            mActivity.finish();
        }
    }
}
