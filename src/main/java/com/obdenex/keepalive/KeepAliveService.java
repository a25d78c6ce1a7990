/*
 * Foreground keep-alive service that, while a user is logged in, keeps location tracing and the
 * WebSocket going and sends a heartbeat about every 5 s. onCreate registers for the login
 * broadcasts and creates the timer. Each onWakeUp checks ActivityManager, location permission and
 * a logged-in phone number, restarts GPS when the last fix is stale, tells ConnectionManager the
 * network is OK, and starts the timer once, with serviceLock marking that it was started. Logout
 * and onDestroy cancel the timer, release the lock and report the network as lost; a login
 * broadcast starts PacketListenerQueue.
 */
package com.obdenex.keepalive;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.CountDownTimer;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.user.LoginSession;

import com.blankj.utilcode.util.PermissionUtils;
import com.dradavel.ciara.keepalive.AbstractKeepAliveService;
import com.dradavel.ciara.util.BroadcastUtils;
import com.obdenex.R;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.impush.websocket.HeartBeatManager;
import com.obdenex.impush.websocket.PacketListenerQueue;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 保持活动服务
 */
public class KeepAliveService extends AbstractKeepAliveService {

    private static final String TAG = "KeepAliveService";

    /**
     * Shared by the notification builder and the channel so that the notification is posted to
     * this channel.
     */
    private final String channelId = "1000";
    private CountDownTimer wakeUpTimer;
    private BroadcastReceiver loginReceiver;
    private final String channelName = "运行";

    /**
     * True between onCreate and onDestroy; the timer stops rescheduling itself once it turns
     * false.
     */
    private boolean isRunning = false;

    //重入锁
    private ReentrantLock serviceLock;

    public KeepAliveService() {
        super();
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                try {
                    if ("im_login_ok".equals(action)) {
                        handleLoginOk();
                    } else if ("im_login_out".equals(action)) {
                        handleLoginOut();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Used as a started marker: onWakeUp locks it only when it is unlocked, so the timer is
        // started once, and logout or destroy unlocks it so a later wake-up can start the timer
        // again.
        serviceLock = new ReentrantLock(false);
    }

    /**
     * 登录退出
     */
    private void handleLoginOut() {
        ConnectionManager.getInstance().onLocalNetLost();
        // Clearing the field makes the next onWakeUp build a fresh timer through startWakeUpTimer.
        if (wakeUpTimer != null) {
            wakeUpTimer.cancel();
            wakeUpTimer = null;
        }
        if (serviceLock.isLocked()) {
            serviceLock.unlock();
        }

    }

    /**
     * 启动唤醒计时器
     */
    private void startWakeUpTimer() {
        // Returns early so repeated wake-ups never create a second timer; creating it does not
        // start it, which onWakeUp does.
        if (wakeUpTimer != null) {
            return;
        }
        // A 5 s countdown with ignored ticks; onFinish restarts it, giving a heartbeat about every
        // 5 s while the service runs.
        wakeUpTimer = new CountDownTimer(5 * 1 * 1000, 1000) {
            @Override
            public void onTick(long time) {
            }

            @Override
            public void onFinish() {
                if (!isActivityManagerAvailable()) {
                    return;
                }
                if (!isRunning) {
                    return;
                }
                HeartBeatManager.getInstance().sendHeartbeat();
                // The field may have been cleared by logout or onDestroy, in which case the chain
                // ends here.
                if (wakeUpTimer != null) {
                    wakeUpTimer.start();
                }
            }
        };
    }

    /**
     * True only when getSystemService returns an ActivityManager; exceptions are rethrown on
     * internal builds and give false otherwise.
     */
    private boolean isActivityManagerAvailable() {
        try {
            ActivityManager activityManager = (ActivityManager)
                    getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                return true;
            }
        } catch (Exception e) {
            if (UrlUtils.isInternalBuild()) {
                throw e;
            }
        }
        return false;
    }

    /**
     * 处理登录
     */
    private void handleLoginOk() {
        PacketListenerQueue.getInstance().start();

    }


    @Override
    public Notification createNotification() {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.notification_icon);
        // 设置通知的标题
        notificationBuilder.setContentTitle(getString(R.string.app_name));

        // 设置通知的内容
        notificationBuilder.setContentText(getString(R.string.notification_keep_alive));
        // 点击通知后不自动清除
        notificationBuilder.setAutoCancel(false);
        // 点击通知打开首页
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Android 12 and later require a mutability flag on PendingIntents, so IMMUTABLE is added
        // from API 23 where it exists.
        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, pendingFlags);
        notificationBuilder.setContentIntent(pendingIntent);

        Notification notification = notificationBuilder.build();
        // Replaces the flags so that clear-all does not remove the keep-alive notification.
        notification.flags = Notification.FLAG_NO_CLEAR;
        return notification;
    }

    /**
     * 创建保活通知渠道及其分组
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public NotificationChannel createNotificationChannel() {
        NotificationManagerCompat compat = NotificationManagerCompat.from(this);
        //设置分组
        compat.createNotificationChannelGroup(new NotificationChannelGroup("KeepAliveService",channelName));
        // High importance, and placed in the group created just above, which must exist before the
        // channel refers to it.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(channelName);
        channel.enableLights(false);
        channel.setGroup("KeepAliveService");
        return channel;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the timer is created so that its first onFinish does not stop the chain.
        isRunning = true;
        startWakeUpTimer();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("im_login_ok");
        intentFilter.addAction("im_login_out");
        BroadcastUtils.register(this, loginReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        try {
            // Unregistering can throw if the receiver is not registered, so the exception is
            // dropped to let cleanup continue.
            BroadcastUtils.unregister(this, loginReceiver);
        } catch (Exception e) {
            //  loginReceiver   存在异常 ，导致 crash
        }
        if (wakeUpTimer != null) {
            wakeUpTimer.cancel();
            wakeUpTimer = null;
        }
        if (serviceLock.isLocked()) {
            serviceLock.unlock();
        }
        LocationManager2.getInstance().destroy();
        ConnectionManager.getInstance().onLocalNetLost();
        super.onDestroy();
    }

    @Override
    public void onWakeUp() {

        //如果AMS服务处于非正常状态，则直接返回，不予处理
        if (!isActivityManagerAvailable()) {
            return;
        }
        //如果未开启定位权限，则直接返回
        if ((!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) && (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            return;
        }
        // Without a logged-in phone number there is no location or connection work to do.
        if (!StringUtils2.isNotEmpty(LoginSession.getInstance().getPhone())) {
            return;
        }

        //超出GPS轮询5秒钟 则重启定位

        long elapsedFromLastFix = LocationManager2.getInstance().getElapsedSinceLastFix();
        // The expiry is in seconds and compared in milliseconds; for example, an interval of 10
        // restarts tracing after more than 15000 ms without a fix, or when the elapsed value is -1
        // (no fix yet).
        long expired = LocationManager2.gpsIntervalSeconds + 5;
        boolean GPSExpiredTime = elapsedFromLastFix > expired * 1000;
        boolean needRestartGPS = elapsedFromLastFix == -1 | GPSExpiredTime;
        if (needRestartGPS) {
            LocationManager2.getInstance().startTrace();
        }
        try {
            ConnectionManager.getInstance().onLocalNetOk();
            startWakeUpTimer();
            // Only the first wake-up after creation, logout or destroy starts the timer; later
            // ones find the lock held and leave the running chain alone.
            if (!serviceLock.isLocked()) {
                serviceLock.lock();
                if (wakeUpTimer != null) {
                    wakeUpTimer.start();
                }
            }
        } catch (Exception e) {
            // Failures are written to the task log instead of crashing the service.
            TaskUtils.writeTaskLog(ExceptionUtils.getStackTraceString(e));
        }
    }
}
