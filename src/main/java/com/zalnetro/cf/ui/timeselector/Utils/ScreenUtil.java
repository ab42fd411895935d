/*
 * Process-wide singleton that reports the display width in pixels from the application context's
 * resources.
 */
package com.zalnetro.cf.ui.timeselector.Utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具，选择器对话框用它把窗口宽度设为屏幕宽度。
 */
public class ScreenUtil {
    private static ScreenUtil instance;
    private Context mContext;

    private ScreenUtil(Context context) {
        // The application context outlives the activity that asked first.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so two first callers on different threads cannot create two instances; the
     * context passed on any later call is ignored.
     */
    public static synchronized ScreenUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenUtil(context);
        }
        return instance;
    }

    /**
     * 屏幕宽度（像素），读的是当前的显示尺寸，所以横竖屏切换后也对。
     */
    public int getScreenWidth() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
