/*
 * A started service paired with KeepAliveCatchService. A start without an action calls the
 * keep-alive wake-up and asks the system to restart the service sticky. A start with an action
 * stops the service, and onDestroy then starts KeepAliveCatchService, which behaves the same way
 * in reverse.
 */
package com.dradavel.ciara.keepalive.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.dradavel.ciara.keepalive.KeepAliveManager;
import com.dradavel.ciara.util.LogUtils;

/**
 * Service，唤醒应用
 */

public class KeepAliveBackgroundService extends Service {

    public String mCurrentAction;//start的action，空表示启动

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // A null intent comes from the system restarting a sticky service. The service stays
            // sticky and leaves mCurrentAction as it was.
            return START_STICKY;
        }
        mCurrentAction = intent.getAction();
        if (mCurrentAction == null) {
            //唤醒应用
            LogUtils.i("KeepAliveBackgroundService", "callWakeup");
            KeepAliveManager.getInstance().callWakup();
            return START_STICKY;
        } else {
            stopSelf();
            return START_NOT_STICKY;
        }
    }

    @Override
    public void onDestroy() {
        // The partner is started only when the last start carried an action. After an action-less
        // start, destruction starts nothing.
        if (mCurrentAction != null) {
            startService(new Intent(this, KeepAliveCatchService.class));
            LogUtils.i("KeepAliveBackgroundService", "onDestroy:start KeepAliveCatchService");
        }
        LogUtils.i("KeepAliveBackgroundService", "onDestroy");
        super.onDestroy();
    }

}
