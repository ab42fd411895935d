/*
 * Stand-in for ConvenientBanner 2.0.x's OnItemClickListener (com.bigkoo.convenientbanner, not served by
 * any registry): a click on a page.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
