/*
 * Process-wide singleton that links the keep-alive pieces: services register wake-up callbacks
 * that callWakup invokes in order, and the start and stop methods switch a background service
 * below Android O on or off along with the job, work and alarm managers. It also holds one shared
 * alarm receiver registered for the alarm broadcast, and release stops everything and drops the
 * callbacks.
 */
package com.dradavel.ciara.keepalive;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.dradavel.ciara.keepalive.alarm.KeepAliveAlarmManager;
import com.dradavel.ciara.keepalive.job.KeepAliveJobManager;
import com.dradavel.ciara.keepalive.receiver.KeepAliveAlarmReceiver;
import com.dradavel.ciara.keepalive.service.KeepAliveBackgroundService;
import com.dradavel.ciara.keepalive.service.KeepAliveCatchService;
import com.dradavel.ciara.keepalive.work.KeepAliveWorkerManager;
import com.dradavel.ciara.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keep alive manager
 *
 */
public final class KeepAliveManager {
    /**
     * Instance
     */
    public static KeepAliveManager instance;
    /**
     * Keep alive callbacks
     */
    public List<OnKeepAliveCallback> callbacks;

    /**
     * Static and null while unregistered, so there is one alarm receiver per process however often
     * register is called.
     */
    public static KeepAliveAlarmReceiver alarmReceiver;
    /**
     * Get instance
     *
     * @return keep alive manager
     */
    public static synchronized KeepAliveManager getInstance() {
        if(instance == null) {
            instance = new KeepAliveManager();
        }
        return instance;
    }

    /**
     * add keep alive callback
     *
     * @param callback on keep alive callback
     */
    public void addOnKeepAliveCallback(OnKeepAliveCallback callback) {
        // The list is created on first add; callWakup and release both handle a null list.
        if(callbacks == null) {
            callbacks = new ArrayList<OnKeepAliveCallback>();
        }
        // Null callbacks are ignored, but duplicates are kept, so a callback added twice runs
        // twice per wake-up.
        if(callback != null) {
            callbacks.add(callback);
        }

    }

    /**
     * call wakeup
     */
    public void callWakup() {
        LogUtils.i("KeepAliveManager", "callWakeup");
        // Callbacks run on the caller's thread in registration order; those from
        // AbstractKeepAliveService only post to the main thread.
        if(callbacks != null && !callbacks.isEmpty()) {
            for(OnKeepAliveCallback callback : callbacks) {
                if(callback != null) {
                    callback.onWakeUp();
                }
            }
        }
    }


    /**
     * register alarm receiver
     *
     * @param context context
     */
    public void registerAlarmReceiver(Context context) {
        if(context == null) return;
        // Later calls do nothing while a receiver is held, even with a different context.
        if(alarmReceiver == null) {
            alarmReceiver = new KeepAliveAlarmReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(KeepAliveConstants.BROADCAST_ALARM);
            context.registerReceiver(alarmReceiver, intentFilter);
        }
    }

    /**
     * unregister alarm receiver
     *
     * @param context context
     */
    public void unregisterAlarmReceiver(Context context) {
        if(context == null)  return;
        if(alarmReceiver != null) {
            context.unregisterReceiver(alarmReceiver);
            // allow the receiver to be registered again later
            alarmReceiver = null;
        }
    }

    /**
     * Start keep alive
     *
     * @param context context
     */
    public void startKeepAlive(Context context) {
        // < Android 8.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below O the background service is started directly; on O and later only the job,
            // work and alarm paths run here.
            Intent i = new Intent();
            i.setClass(context, KeepAliveBackgroundService.class);
            context.startService(i);
        }
        KeepAliveJobManager.startKeepAlive(context);
        KeepAliveWorkerManager.startWork();

        KeepAliveAlarmManager.startAlarm(context);

    }

    /**
     * Start keep live service
     *
     * @param context context
     */
    public void startKeepAliveService(Context context, Class<? extends Service> serviceClass) {
        // >= Android 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the service is started as a foreground service and start failures are
            // only printed; the service must then call startForeground, which
            // AbstractKeepAliveService does in onStartCommand.
            try {
                Intent intent = new Intent(context, serviceClass);
                context.startForegroundService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent i = new Intent(context, serviceClass);
            context.startService(i);
        }
    }

    /**
     * Stop alive
     *
     * @param context context
     */
    public void stopKeepAlive(Context context) {
        // Mirrors startKeepAlive: both services are stopped only below O, with the stop action set
        // on each intent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent i = new Intent();
            i.setClass(context, KeepAliveBackgroundService.class);
            i.setAction(KeepAliveConstants.ACTION_STOP_KEEP_ALIVE);
            context.stopService(i);

            Intent intent = new Intent();
            intent.setClass(context, KeepAliveCatchService.class);
            intent.setAction(KeepAliveConstants.ACTION_STOP_KEEP_ALIVE);
            context.stopService(intent);
        }

        // The job, work and alarm mechanisms are stopped on every version.
        KeepAliveJobManager.stopKeepAlive(context);
        KeepAliveWorkerManager.stopWork();
        KeepAliveAlarmManager.stopAlarm(context);
    }

    /**
     * Stop alive
     *
     * @param context context
     */
    public void stopKeepAliveService(Context context, Class<? extends Service> serviceClass) {
        // Unlike stopKeepAlive, this stops the given service class on any version.
        Intent intent = new Intent(context, serviceClass);
        context.stopService(intent);
    }

    /**
     * release keep alive manager
     */
    public void release(Context context) {
        // Stops all mechanisms first, then empties the callback list; the alarm receiver stays
        // registered until unregisterAlarmReceiver is called.
        stopKeepAlive(context);
        if(callbacks != null && !callbacks.isEmpty()) {
            callbacks.clear();
        }

    }

    /**
     * Implemented by services that want to react when callWakup runs.
     */
    public interface OnKeepAliveCallback {
        /**
         * Wake up callback
         */
        void onWakeUp();
    }
}
