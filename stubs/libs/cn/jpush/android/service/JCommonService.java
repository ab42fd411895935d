/*
 * Stand-in for JCore's JCommonService (cn.jpush.android, not served by any registry): the service an
 * app extends so the push SDK can run in its process. Plain stand-in: it does nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
