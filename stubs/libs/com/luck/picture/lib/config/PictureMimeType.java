/*
 * Stand-in for PictureSelector 2.x's PictureMimeType (com.luck.picture.lib, not served by any registry):
 * what the gallery offers.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
