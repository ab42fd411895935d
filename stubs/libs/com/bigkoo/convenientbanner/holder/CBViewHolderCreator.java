/*
 * Stand-in for ConvenientBanner 2.0.x's CBViewHolderCreator (com.bigkoo.convenientbanner, not served by
 * any registry): makes one Holder per page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
