/*
 * Stand-in for youth Banner 1.4.x's OnBannerListener (com.youth.banner, not served by any registry): a
 * click on a banner page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
