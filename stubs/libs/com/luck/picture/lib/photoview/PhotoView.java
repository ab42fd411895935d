/*
 * Stand-in for PictureSelector 2.x's PhotoView (com.luck.picture.lib, not served by any registry): the
 * image view of the preview pages; here a plain image view (no pinch zoom).
 */
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
