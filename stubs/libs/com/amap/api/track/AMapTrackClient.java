/*
 * Stand-in for AMap's track SDK client (com.amap.api.track, not served by any registry). The track
 * service is a cloud service; the app only constructs the client, so this is a plain stand-in.
 */
package com.amap.api.track;

import android.content.Context;

public class AMapTrackClient {

    public AMapTrackClient(Context context) {
    }
}
