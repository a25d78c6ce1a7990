/*
 * Handles the BROADCAST_ALARM broadcast. While holding a partial wake lock, it sends
 * BROADCAST_WAKE_UP and calls the keep-alive wake-up; broadcasts with other actions are ignored.
 */
package com.dradavel.ciara.keepalive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.dradavel.ciara.keepalive.KeepAliveManager;
import com.dradavel.ciara.util.LogUtils;

/**
 * 闹钟广播接收器
 */

public class KeepAliveAlarmReceiver extends BroadcastReceiver {

    public final String logTag = KeepAliveAlarmReceiver.class.getName();

    @Override
    public void onReceive(final Context context, Intent intent) {
        if ("BROADCAST_ALARM".equals(intent.getAction())) {
            LogUtils.i(logTag, "alarm callWakeup");
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The partial wake lock keeps the CPU running only until the release below. Work that
            // the wake-up passes to another thread is therefore not covered.
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, logTag);
            wakeLock.acquire();
            Intent wakeupIntent = new Intent("BROADCAST_WAKE_UP");
            context.sendBroadcast(wakeupIntent);
            KeepAliveManager.getInstance().callWakup();
            wakeLock.release();
        }
    }

}
