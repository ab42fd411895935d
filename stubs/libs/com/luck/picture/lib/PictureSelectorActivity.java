/*
 * Stand-in for PictureSelector 2.x's picking screen (com.luck.picture.lib, not served by any registry).
 * The gallery and the camera are devices, so this is a plain stand-in: it picks nothing and finishes
 * with RESULT_CANCELED. A test plays the device by answering the request with the result Intent that
 * PictureSelector describes.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;

public class PictureSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
