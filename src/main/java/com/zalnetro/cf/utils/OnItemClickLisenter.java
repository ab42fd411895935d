/*
 * Callback that reports a clicked item by its integer position.
 */
package com.zalnetro.cf.utils;

public interface OnItemClickLisenter {
    void onItemClick(int position);
}
