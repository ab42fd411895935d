/*
 * Stand-in for ConvenientBanner 2.0.x's Holder (com.bigkoo.convenientbanner, not served by any
 * registry): builds a page's view, then fills it with the page's data.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
