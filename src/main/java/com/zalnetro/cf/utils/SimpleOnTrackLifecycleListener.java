/*
 * Implements the track lifecycle listener with all five callbacks empty, ignoring each status code
 * and message, so a subclass overrides only those it needs.
 */
package com.zalnetro.cf.utils;

import com.amap.api.track.OnTrackLifecycleListener;

public class SimpleOnTrackLifecycleListener implements OnTrackLifecycleListener {
    @Override
    public void onBindServiceCallback(int status, String msg) {

    }

    @Override
    public void onStartGatherCallback(int status, String msg) {

    }

    @Override
    public void onStartTrackCallback(int status, String msg) {

    }

    @Override
    public void onStopGatherCallback(int status, String msg) {

    }

    @Override
    public void onStopTrackCallback(int status, String msg) {

    }
}
