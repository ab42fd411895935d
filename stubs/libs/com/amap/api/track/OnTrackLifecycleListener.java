/*
 * Stand-in for AMap's track SDK listener (com.amap.api.track, not served by any registry): the track
 * service's lifecycle callbacks.
 */
package com.amap.api.track;

public interface OnTrackLifecycleListener {
    void onBindServiceCallback(int status, String msg);

    void onStartGatherCallback(int status, String msg);

    void onStartTrackCallback(int status, String msg);

    void onStopGatherCallback(int status, String msg);

    void onStopTrackCallback(int status, String msg);
}
