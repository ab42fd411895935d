/*
 * Builds, without creating, one fixed path in the app's private files directory, so every caller
 * gets the same file.
 */
package com.zalnetro.cf.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 身份证拍照保存的文件：拍照页写入，识别时读取，两处取同一路径
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
