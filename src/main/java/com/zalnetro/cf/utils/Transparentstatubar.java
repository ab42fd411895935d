/*
 * Makes an activity's status bar show a chosen color with dark text, and sizes an optional
 * placeholder view to the status bar height. setTranparetBar applies version-gated steps in order:
 * the translucent flag from API 19, a reflective DecorView tint reset from API 24, and the bar
 * color with the light-status-bar flag from API 23. It then makes vendor dark-text calls through
 * GetStatusBarHeight, and tinting through SystemBarTintManager.
 */
package com.zalnetro.cf.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.lang.reflect.Field;

/**
 * 沉浸式状态栏
 */
public class Transparentstatubar {

    public void setTranparetBar(Activity context, View view, int color) {

        if (Build.VERSION.SDK_INT >= 19) {
            //4.4及以上
            setTranslucentStatus(context, true);
        }

        if (Build.VERSION.SDK_INT >= 24) {
            //7.0及以上
            try {
                Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                // Sets a private DecorView field to transparent by reflection. Any failure, such
                // as the class or field not existing, is ignored and the later steps still run.
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(context.getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {
            }
        }

        if (Build.VERSION.SDK_INT >= 23) {
            Window window = context.getWindow();
            //设置状态栏背景色，并使用深色状态栏文字
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            // setSystemUiVisibility replaces the whole flag set with the light-status-bar flag
            // alone, clearing visibility flags set earlier on the decor view.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        //小米状态栏文字
        new GetStatusBarHeight().setMiuiStatusBarDarkMode(context, true);
        //魅族状态栏文字
        new GetStatusBarHeight().setMeizuStatusBarDarkIcon(context, true);

        SystemBarTintManager tintManager = new SystemBarTintManager(context);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setTintColor(color);

        if (view != null) {
            ViewGroup.LayoutParams paramsPlaceholder = view.getLayoutParams();
            // The view must already have layout params; only its height is changed, to the value
            // GetStatusBarHeight returns.
            paramsPlaceholder.height = new GetStatusBarHeight().getStatusBarHeight(context);
            view.setLayoutParams(paramsPlaceholder);
        }

    }

    @TargetApi(19)
    private void setTranslucentStatus(Activity context, boolean on) {
        Window win = context.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Passing true adds the translucent-status bit and false clears it, while the other window
        // flags keep their values.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }

        win.setAttributes(winParams);
    }
}
