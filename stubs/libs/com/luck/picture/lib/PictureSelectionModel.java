/*
 * Stand-in for PictureSelector 2.x's PictureSelectionModel (com.luck.picture.lib, not served by any
 * registry): the builder of a pick. Each setting goes into the Intent of PictureSelectorActivity under
 * the builder method's name (see PictureSelector).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Collects a pick's settings in one Bundle, starting with the gallery's mime type as chooseMode.
 * Each setter stores its value and returns the same builder so calls chain, and a setter called
 * twice keeps only its last value. forResult copies the whole Bundle into the Intent at that
 * moment, so settings made after it are not sent.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private final Bundle settings = new Bundle();

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        settings.putInt("chooseMode", chooseMode);
    }

    private PictureSelectionModel put(String key, int value) {
        settings.putInt(key, value);
        return this;
    }

    private PictureSelectionModel put(String key, boolean value) {
        settings.putBoolean(key, value);
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return put("theme", themeStyleId);
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return put("maxSelectNum", maxSelectNum);
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return put("minSelectNum", minSelectNum);
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return put("imageSpanCount", imageSpanCount);
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return put("selectionMode", selectionMode);
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return put("previewImage", enablePreview);
    }

    public PictureSelectionModel previewVideo(boolean enablePreviewVideo) {
        return put("previewVideo", enablePreviewVideo);
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        return put("enablePreviewAudio", enablePreviewAudio);
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return put("isCamera", isCamera);
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return put("isZoomAnim", zoomAnim);
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return put("enableCrop", enableCrop);
    }

    public PictureSelectionModel compress(boolean isCompress) {
        return put("compress", isCompress);
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return put("synOrAsy", synOrAsy);
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        put("glideOverrideWidth", width);
        return put("glideOverrideHeight", height);
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        put("aspectRatioX", aspectRatioX);
        return put("aspectRatioY", aspectRatioY);
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return put("isGif", isGif);
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return put("freeStyleCropEnabled", freeStyleCropEnabled);
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return put("circleDimmedLayer", circleDimmedLayer);
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return put("showCropFrame", showCropFrame);
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return put("showCropGrid", showCropGrid);
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return put("openClickSound", openClickSound);
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return put("minimumCompressSize", size);
    }

    public PictureSelectionModel videoQuality(int videoQuality) {
        return put("videoQuality", videoQuality);
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        return put("videoMaxSecond", videoMaxSecond);
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        return put("recordVideoSecond", recordVideoSecond);
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtras(settings);
        activity.startActivityForResult(intent, requestCode);
    }
}
