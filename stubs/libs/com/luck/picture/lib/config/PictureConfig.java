/*
 * Stand-in for PictureSelector 2.x's PictureConfig (com.luck.picture.lib, not served by any registry).
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** The request code the app's pick uses (it passes 188 itself and compares with this). */
    public static final int CHOOSE_REQUEST = 188;
    /** The result Intent's extra: ArrayList<LocalMedia> of what was picked. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
