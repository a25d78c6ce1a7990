/*
 * Stand-in for JPush's JCommonService, the service an app subclasses to host the push
 * connection. The stand-in push keeps no connection, so the service has nothing to bind.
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
