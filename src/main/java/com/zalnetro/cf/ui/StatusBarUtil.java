/*
 * Static helpers that change the Activity window's status bar; each one returns without changes
 * below the API level it needs.
 */
package com.zalnetro.cf.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：颜色、半透明、浅色模式（深色图标）。Android 5.0 以下不改状态栏。
 */
public class StatusBarUtil {

    /**
     * 状态栏设为 color，再盖一层黑色，alpha 0 到 255（0 就是原色）
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status flag would cover the colour, and the bar-background flag is needed
        // for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, statusBarAlpha));
    }

    /**
     * 内容延伸到状态栏下面（CoordinatorLayout 页面的头图），状态栏是透明度为 statusBarAlpha 的黑色
     */
    public static void setTranslucentForCoordinatorLayout(Activity activity, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // ORing keeps the existing flags. The two layout flags let content draw behind the status
        // bar, which is then tinted black at the given alpha.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
    }

    /**
     * 浅色状态栏：图标和文字变深色，用在白色状态栏上（Android 6.0 起）
     */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Adds the flag without clearing the others, and nothing here removes it.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private static int darken(int color, int alpha) {
        // Zero returns the colour untouched, including its own alpha.
        if (alpha == 0) {
            return color;
        }
        // Scales each channel toward black and returns an opaque colour; e.g. (255, 128, 0) with
        // alpha 51 gives factor 0.8 and (204, 102, 0), while alpha 255 gives black.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(255, red, green, blue);
    }
}
