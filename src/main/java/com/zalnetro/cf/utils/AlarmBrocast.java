/*
 * On any broadcast it starts LocationService with a new explicit intent; the received intent's
 * action and extras are not passed on.
 */
package com.zalnetro.cf.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnetro.cf.service.LocationService;

/**
 * 定时广播
 **/
public class AlarmBrocast extends BroadcastReceiver {
    /**
     * A public no-argument constructor lets the system create the receiver itself.
     */
    public AlarmBrocast() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 启动服务
        Intent service = new Intent();
        service.setClass(context, LocationService.class);
        context.startService(service);
    }
}
