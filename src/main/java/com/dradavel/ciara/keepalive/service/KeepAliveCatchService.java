/*
 * Mirror of KeepAliveBackgroundService. A start without an action calls the keep-alive wake-up and
 * returns START_STICKY. A start with an action logs it and stops the service; when that stop
 * destroys the service, onDestroy starts KeepAliveBackgroundService.
 */
package com.dradavel.ciara.keepalive.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dradavel.ciara.keepalive.KeepAliveManager;
import com.dradavel.ciara.util.LogUtils;

/**
 * Service，拉起KeepAliveBackgroundService
 */

public class KeepAliveCatchService extends Service {

    public String mCurrentAction;//start的action，空表示启动

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_STICKY;
        }
        // Each non-null start overwrites mCurrentAction, so onDestroy acts only on the most recent
        // start.
        mCurrentAction = intent.getAction();
        if (mCurrentAction != null) {
            Log.e("mCurrentAction", mCurrentAction);
        }
        if (mCurrentAction == null) {
            //唤醒应用
            LogUtils.i("KeepAliveCatchService", "callWakeup");
            KeepAliveManager.getInstance().callWakup();
            return START_STICKY;
        } else {
            stopSelf();
            return START_NOT_STICKY;
        }
    }

    @Override
    public void onDestroy() {
        if (mCurrentAction != null) {
            // The partner gets an intent with no action, so it takes its wake-up branch and stays
            // running instead of stopping at once.
            startService(new Intent(this, KeepAliveBackgroundService.class));
            LogUtils.i("KeepAliveCatchService", "onDestroy:start KeepAliveBackgroundService");
        }
        LogUtils.i("KeepAliveCatchService", "onDestroy");
        super.onDestroy();
    }

}
