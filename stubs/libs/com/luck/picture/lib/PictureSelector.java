/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry). The gallery and
 * the camera are devices, so the picking is not rebuilt:
 *   PictureSelector.create(activity).openGallery(mimeType)...forResult(requestCode) starts
 *   com.luck.picture.lib.PictureSelectorActivity with startActivityForResult; its Intent carries the
 *   builder's settings as extras named after the builder methods ("chooseMode" for openGallery's
 *   mimeType: PictureMimeType.ofImage() 1 / ofVideo() 2; "maxSelectNum", "minSelectNum",
 *   "selectionMode", "enableCrop", "compress", "minimumCompressSize", ...).
 *   The device answers with RESULT_OK and a result Intent whose extra PictureConfig.EXTRA_RESULT_SELECTION
 *   ("extra_result_media") is an ArrayList<LocalMedia> (putParcelableArrayListExtra), each made with
 *   new LocalMedia(path, compressPath, compressed); compressed images belong in
 *   <context.getCacheDir()>/picture_cache, which PictureFileUtils.deleteCacheDirFile empties.
 *   obtainMultipleResult(data) reads that list back.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = null;
        if (data != null) {
            result = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        }
        return result != null ? result : new ArrayList<LocalMedia>();
    }
}
