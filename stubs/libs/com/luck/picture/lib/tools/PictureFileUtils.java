/*
 * Stand-in for PictureSelector 2.x's PictureFileUtils (com.luck.picture.lib, not served by any
 * registry): the picker's cache of compressed pictures, <cache dir>/picture_cache.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    /** Deletes the files of the picture cache. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), "picture_cache").listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
