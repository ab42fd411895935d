/*
 * Holds shared constants: relative path segments, an id, two type codes, and circle colors and
 * stroke width built with Color.argb(alpha, red, green, blue).
 */
package com.zalnetro.cf.utils;

import android.graphics.Color;

/**
 * 描述：常量类
 */
public class Const {
    /** Path Const ----------------------------------------------------------------------------- */

    public static final String ROOT_PATH = "wxr/"; // 日志、崩溃信息等文件保存的根路径

    /**
     * Both path constants end in a slash, so a child name can be appended directly.
     */
    public static final String RECORD_DIR = "record/";  // 录音保存的文件路径

    /** Bus Service Key Const ----------------------------------------------------------------------------- */
    public static final long SERVICE_ID = 16086;   // 鹰眼轨迹Service服务端唯一标识

    public static final int TYPE_GOODS_ITEM = 0;

    public static final int TYPE_GOODS_FOOTER = 1;

    /**
     * 边线的颜色
     */
    public static final int STROKE_COLOR_BLUE = Color.argb(255, 10,156,83);
    /**
     * Same RGB as STROKE_COLOR_BLUE, but with alpha 180 of 255 instead of fully opaque.
     */
    public static final int STROKE_COLOR = Color.argb(180, 10,156,83);//边线颜色

    /**
     * 圆形填充的颜色
     */
    public static final int FILL_COLOR_BLUE = Color.argb(102, 153, 238, 196);
    /**
     * Same RGB as the stroke colors at alpha 50, so the fill is mostly transparent.
     */
    public static final int FILL_COLOR = Color.argb(50, 10,156,83);//填充颜色
    /**
     * 圆形边线的宽度
     */
    public static final float STROKE_WIDTH = 5;
}
