/*
 * Stand-in for youth Banner 1.4.x's ImageLoader (com.youth.banner, not served by any registry): shows
 * one banner image (a URL, a resource id ...) in the page's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
