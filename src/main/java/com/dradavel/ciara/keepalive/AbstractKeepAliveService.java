/*
 * Base class for a keep-alive service that subclasses finish by supplying a notification, its
 * channel and a wake-up action. onCreate registers a KeepAliveReceiver for boot and screen
 * broadcasts, creates the channel on Android O and later, and registers a callback with
 * KeepAliveManager; when the manager fans out a wake-up, the callback posts to a main-thread
 * handler that calls onWakeUp. onStartCommand puts the notification up, as a foreground service on
 * O and later, and onDestroy removes the receiver and the callback.
 */
package com.dradavel.ciara.keepalive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.dradavel.ciara.keepalive.receiver.KeepAliveReceiver;
import com.dradavel.ciara.util.LogUtils;

public abstract class AbstractKeepAliveService extends Service {

    public KeepAliveReceiver mKeepAliveReceiver;
    public Notification mNotification;

    /**
     * Kept so onDestroy can remove this exact instance from the manager's callback list.
     */
    public KeepAliveManager.OnKeepAliveCallback wakeUpCallback;

    /**
     * Please override the method to create notification channel
     *
     * @return notification channel
     */
    public abstract NotificationChannel createNotificationChannel();

    /**
     * Please override the method to create notification
     *
     * @return notification
     */
    public abstract Notification createNotification();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //Register receiver
        mKeepAliveReceiver = new KeepAliveReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The connectivity-change action is added only below Android N; from N on, the receiver
        // hears only boot and screen events.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intentFilter.addAction(KeepAliveConstants.BROADCAST_NETWORK_BROADCAST);
        }
        intentFilter.addAction(Intent.ACTION_BOOT_COMPLETED);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);

        registerReceiver(mKeepAliveReceiver, intentFilter);

        //Create notification
        mNotification = createNotification();
        //Force to new notification
        if (mNotification != null) {
            //Set notification channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = createNotificationChannel();
                // A missing channel only prints a trace and returns early, leaving no wake-up
                // callback registered while mNotification stays set for onStartCommand.
                if (null == channel) {
                    try {
                        throw new IllegalAccessException("Please override the createNotificationChannel() method to new a notification channel");
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        return;
                    }
                }

                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(channel);
            }

            //Call wakeup
            if (wakeUpCallback == null) {
                // The callback only posts message 1; the handler ignores the message code, so a
                // wake-up from any thread leads to onWakeUp on the main thread.
                wakeUpCallback = new KeepAliveManager.OnKeepAliveCallback() {
                    @Override
                    public void onWakeUp() {
                        wakeUpHandler.sendEmptyMessage(1);
                    }
                };
                KeepAliveManager.getInstance().addOnKeepAliveCallback(wakeUpCallback);
            }
            LogUtils.i("AbstractKeepAliveService", "onCreate");
        } else {
            // Without a notification nothing else is set up, and onStartCommand then skips the
            // foreground and notify steps.
            try {
                throw new IllegalAccessException("Please override the createNotification() method to new a notification");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Bound to the main looper, so onWakeUp runs on the main thread even when callWakup is called
     * from another thread.
     */
    public Handler wakeUpHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onWakeUp();
        }
    };

    /**
     * wake up callback
     */
    public abstract void onWakeUp();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mKeepAliveReceiver) {
            try {
                unregisterReceiver(mKeepAliveReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (wakeUpCallback != null) {
            // Removes the same instance added in onCreate, working on the manager's list directly.
            KeepAliveManager.getInstance().callbacks.remove(wakeUpCallback);
        }
        stopForeground(true);
        LogUtils.i("AbstractKeepAliveService", "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i("onStartCommand", "onStartCommand");
        //Foreground Service
        if (mNotification != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    // On O and later the service is promoted to foreground under the configured
                    // notification id; failures are only printed.
                    startForeground(KeepAliveConfig.getInstance().getNotificationId(), mNotification);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The same id is then posted on every version, so below O the notification is shown
            // without foreground status.
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
            if (notificationManagerCompat != null) {
                notificationManagerCompat.notify(KeepAliveConfig.getInstance().getNotificationId(), mNotification);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }
}
