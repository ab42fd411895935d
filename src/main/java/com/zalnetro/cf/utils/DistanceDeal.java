/*
 * Static helpers that format a distance in kilometres and read the display size from a context's
 * resources.
 */
package com.zalnetro.cf.utils;

import android.content.Context;

import java.text.DecimalFormat;

/**
 * 距离、屏幕尺寸处理
 */
public class DistanceDeal {

    /**
     * 米转千米，保留两位小数，例如 1234 → "1.23"
     */
    public static String distanceintFormat(int meter) {
        // Divides by 1000.0 so the result is fractional before formatting; 0 gives "0.00" and a
        // negative distance keeps its minus sign.
        return new DecimalFormat("0.00").format(meter / 1000.0);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int width(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int height(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
