/*
 * Base class for a long-running service that keeps itself visible through a notification supplied
 * by a subclass. Unless AuditUtils reports audit mode, onCreate registers a receiver for boot and
 * screen events, plus connectivity events below Android N. On Android O and later, onCreate also
 * creates the subclass's notification channel. It then registers a KeepAliveManager callback whose
 * wake-ups are posted to the main thread and end in onWakeUp. onStartCommand promotes the service
 * to the foreground, reposts the notification and returns START_STICKY so the system restarts it
 * after it is killed. onDestroy undoes the receiver and callback registrations.
 */
package com.obdenex.keepalive;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.utils.AuditUtils;

/**
 * 包活Service.
 */
public abstract class AbstractKeepAliveService2 extends Service {

    private final String TAG = "AbstractKeepAliveService";

    /**
     * Set in onCreate from createNotification. It stays null if that returns null, and then
     * onStartCommand shows no notification.
     */
    protected Notification mNotification;

    /**
     * Non-null only when the receiver was registered outside audit mode; onDestroy relies on this
     * to decide whether to unregister.
     */
    protected com.dradavel.ciara.keepalive.receiver.KeepAliveReceiver mKeepAliveReceiver;

    /**
     * The same reference that is added to KeepAliveManager is later removed from its callbacks in
     * onDestroy, so it must not be replaced in between.
     */
    private com.dradavel.ciara.keepalive.KeepAliveManager.OnKeepAliveCallback mOnKeepAliveCallback;

    //创建通知
    public abstract Notification createNotification();

    //创建通道
    @RequiresApi(api = Build.VERSION_CODES.O)
    public abstract NotificationChannel createNotificationChannel();

    //唤醒后的回调
    public abstract void onWakeUp();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs through start requests.
        return null;
    }

    /**
     * The handler runs on the main looper, so onWakeUp always executes on the UI thread, whatever
     * thread KeepAliveManager fires its callback from. The message contents are not inspected: any
     * message triggers onWakeUp.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onWakeUp();
        }
    };

    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        super.onCreate();

        // In audit mode no receiver is registered and mKeepAliveReceiver stays null.
        if (!AuditUtils.isInAuditMode()) {
            mKeepAliveReceiver = new com.dradavel.ciara.keepalive.receiver.KeepAliveReceiver();
            IntentFilter mIntentFilter = new IntentFilter();
            // Connectivity changes are listened for only below Android N; boot and screen events
            // are added on every version.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            }
            mIntentFilter.addAction(Intent.ACTION_BOOT_COMPLETED);
            mIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
            mIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            // The receiver is registered dynamically, so it lives only as long as this service and
            // is released in onDestroy.
            registerReceiver(mKeepAliveReceiver, mIntentFilter);
        }
        // Assigning and testing in one step stores the notification even when a later step returns
        // early.
        if ((mNotification = createNotification()) != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Android O and later a notification is posted only if its channel exists, so
                // the channel is created before any foreground start.
                NotificationChannel mNotificationChannel = createNotificationChannel();
                if (mNotificationChannel != null) {
                    NotificationManager manager = (NotificationManager)
                            getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.createNotificationChannel(mNotificationChannel);
                } else {
                    // The exception is thrown and caught at once just to print a stack trace. The
                    // return then skips callback registration and logging, while mNotification
                    // stays set.
                    try {
                        throw new IllegalAccessException("Please override the " +
                                "createNotificationChannel() method to new a notification channel");
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
            // Registers at most one callback per service instance.
            if (mOnKeepAliveCallback == null) {
                mOnKeepAliveCallback = new com.dradavel.ciara.keepalive.KeepAliveManager.OnKeepAliveCallback() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onWakeUp() {
                        // The value 1 only serves as the message's what; mHandler ignores it.
                        mHandler.sendEmptyMessage(1);
                    }
                };
                com.dradavel.ciara.keepalive.KeepAliveManager.getInstance().addOnKeepAliveCallback(mOnKeepAliveCallback);
            }
            LogUtils.i(TAG, "onCreate");
        } else {
            // Without a notification the service keeps running, but onStartCommand neither
            // promotes it nor posts anything.
            try {
                throw new IllegalAccessException("Please override the " +
                        "createNotification() method to new a notification");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i("onStartCommand", "onStartCommand");
        if (mNotification != null) {
            // Below Android O the service is not promoted to the foreground; only the notify call
            // below posts the notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    // Exceptions from startForeground are caught and printed, so onStartCommand
                    // still posts the notification and returns START_STICKY.
                    startForeground(com.dradavel.ciara.keepalive.KeepAliveConfig.getInstance().getNotificationId(), mNotification);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
            if (notificationManagerCompat != null) {
                // The same id from KeepAliveConfig is reused, so this post replaces the foreground
                // notification instead of adding a second one.
                notificationManagerCompat.notify(com.dradavel.ciara.keepalive.KeepAliveConfig.getInstance().getNotificationId(), mNotification);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again.
        return START_STICKY;
    }

    @SuppressLint("NewApi")
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mKeepAliveReceiver != null) {
            try {
                // The call is wrapped because unregisterReceiver throws an
                // IllegalArgumentException for a receiver that is not currently registered.
                unregisterReceiver(mKeepAliveReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mOnKeepAliveCallback != null) {
            // The callback is removed straight from KeepAliveManager's callbacks collection, so
            // later wake-ups no longer reach this destroyed instance's handler.
            com.dradavel.ciara.keepalive.KeepAliveManager.getInstance().callbacks.remove(mOnKeepAliveCallback);
        }
        // Passing true also removes the notification that was shown for the foreground state.
        stopForeground(true);
        LogUtils.i(TAG, "onDestroy");
    }
}
