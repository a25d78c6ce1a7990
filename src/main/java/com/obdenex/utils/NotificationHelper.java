/*
 * Registers the app's notification channels on Android 8.0 and later, builds and posts
 * notifications on those channels, and cancels them by id. The channel id strings link
 * createNotificationChannels to the build methods; on 8.0 and later, a notification's sound,
 * vibration and importance come from the channel it is posted to. Each build method funnels into
 * showNotification, which builds the notification, posts it with NotificationManager.notify and
 * returns it. Running and wake notifications use fixed ids, so a new post replaces the previous
 * one. Order, new-order, goods and system callers pass their own ids. The string-id cancel helpers
 * parse the id as an int and swallow any failure.
 */
package com.obdenex.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.mainframe.MainActivity;

/**
 * 通知帮助类
 */
public class NotificationHelper {
    /**
     * Channel ids are compared as strings by the system; each build method picks one of these.
     */
    public static final String CHANNEL_RUNNING = "1000"; // 运行相关
    public static final String CHANNEL_ORDER = "1001"; // 订单消息
    /**
     * Has the same value as CHANNEL_WAKE, so deleting either constant deletes the same channel.
     */
    @Deprecated
    public static final String CHANNEL_WAKE_DEPRECATED = "1002"; // 唤醒通知
    public static final String CHANNEL_WAKE = "1002"; // 唤醒通知
    public static final String CHANNEL_UPDATE = "1003"; // 版本更新
    public static final String CHANNEL_NEW_ORDER = "1004"; // 新订单询问
    public static final String CHANNEL_SYSTEM = "1005"; // 系统通知
    public static final String CHANNEL_NEW_GOODS = "1006"; // 新商品订单通知

    /**
     * Posting again with the same fixed id replaces the shown notification instead of adding
     * another.
     */
    public static final int NOTIFICATION_ID_RUNNING = 928; // 运行通知，固定 id
    public static final int NOTIFICATION_ID_ORDER = 201; // 订单通知，固定 id
    public static final int NOTIFICATION_ID_NEW = 202; // 新订单通知，固定 id
    public static final int NOTIFICATION_ID_WAKE = 203; // 唤醒通知，固定 id

    /**
     * 创建通知渠道的方法
     *
     * @param context 上下文对象
     */
    public static void createNotificationChannels(Context context) {
        // Channels exist only from Android 8.0 on; below that, this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return;
            }

            // 删除旧版的渠道
            notificationManager.deleteNotificationChannel(CHANNEL_WAKE_DEPRECATED);
            // This channel is recreated below. Android keeps most settings of an existing channel
            // when it is created again, so deleting it first lets the new sound and vibration
            // settings take effect.
            notificationManager.deleteNotificationChannel(CHANNEL_NEW_ORDER);

            notificationManager.createNotificationChannelGroup(new NotificationChannelGroup("cyy", "cyy"));
            // High importance, but the badge, lights, vibration and sound are all turned off for
            // the running notification.
            NotificationChannel channel = new NotificationChannel(CHANNEL_RUNNING, "运行", NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(false);
            channel.enableLights(false);
            channel.enableVibration(false);
            // A null URI removes the channel's sound.
            channel.setSound(null, new AudioAttributes.Builder().build());
            notificationManager.createNotificationChannel(channel);

            channel = new NotificationChannel(CHANNEL_ORDER, "订单数据更新", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);

            // Low importance, so update notices do not make a sound.
            channel = new NotificationChannel(CHANNEL_UPDATE, "App更新", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);

            channel = new NotificationChannel(CHANNEL_NEW_ORDER, "新订单通知", NotificationManager.IMPORTANCE_HIGH);
            channel.setBypassDnd(true);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // A pattern of {0, 500} starts at once and vibrates for 500 ms.
            channel.setVibrationPattern(new long[]{0, 500});
            AudioAttributes att = new AudioAttributes.Builder().build();
            // Plays the bundled raw sound through an android.resource URI built from the package
            // name.
            channel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.sound_receive), att);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);

            // 移除旧版的唤醒通知
            notificationManager.deleteNotificationChannel(CHANNEL_WAKE);

            // 创建唤醒通道
            channel = new NotificationChannel(CHANNEL_WAKE, "唤醒通知", NotificationManager.IMPORTANCE_HIGH);
            channel.setBypassDnd(true);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // A pattern of {500, 500, 500} waits 500 ms, vibrates 500 ms, then waits 500 ms.
            channel.setVibrationPattern(new long[]{500, 500, 500});
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);

            // No custom sound is set, so this channel keeps the system default sound.
            channel = new NotificationChannel(CHANNEL_SYSTEM, "系统通知", NotificationManager.IMPORTANCE_HIGH);
            channel.setBypassDnd(true);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{0, 500});
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);

            // Uses the same lights, vibration and bundled sound as the new-order channel.
            channel = new NotificationChannel(CHANNEL_NEW_GOODS, "新商品订单通知", NotificationManager.IMPORTANCE_HIGH);
            channel.setBypassDnd(true);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{0, 500});
            att = new AudioAttributes.Builder().build();
            channel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.sound_receive), att);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Cancels all currently displayed notifications.
     *
     * @param context The application context used to access system services.
     */
    public static void cancelAllNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * 禁用勿扰模式
     */
    public static void disableDoNotDisturb(Context context) {
        // A null context is a no-op.
        if (context == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            LogUtils.d("isNotificationPolicyAccessGranted", notificationManager.isNotificationPolicyAccessGranted() + "");
            // Changes the filter only if the user has granted notification policy access;
            // INTERRUPTION_FILTER_ALL lets all notifications through, which turns Do Not Disturb
            // off.
            if (notificationManager != null && notificationManager.isNotificationPolicyAccessGranted()) {
                notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
            }
        }
    }

    public static Notification buildOrderNotification(Context context, int id,
                                                      String content,
                                                      String soundName,
                                                      PendingIntent pendingIntent) {
        // Order notifications clear when tapped and are not ongoing.
        return showNotification(context, id, CHANNEL_ORDER, content, soundName, pendingIntent, true, false);
    }

    public static Notification buildNewOrderNotification(Context context, int id, String content, String soundName, PendingIntent pendingIntent) {
        return showNotification(context, id, CHANNEL_NEW_ORDER, content, soundName, pendingIntent, true, false);
    }

    public static Notification buildRunningNotification(Context context, String content, PendingIntent pendingIntent) {
        // Uses a fixed id and an empty sound name, so no custom sound is set. Because it is not
        // cancelable, it also ends up ongoing.
        return showNotification(context, NOTIFICATION_ID_RUNNING, CHANNEL_RUNNING, content, "", pendingIntent, false, true);
    }

    public static Notification buildWakeNotification(Context context, String content) {
        // Tapping opens MainActivity. The wake id doubles as the request code, and
        // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with that code.
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                NOTIFICATION_ID_WAKE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        return showNotification(context, NOTIFICATION_ID_WAKE, CHANNEL_WAKE, content, "", pendingIntent, true, false);
    }

    public static Notification buildNewGoodsNotification(Context context, int id, String content, String soundName, PendingIntent pendingIntent) {
        return showNotification(context, id, CHANNEL_NEW_GOODS, content, soundName, pendingIntent, true, false);
    }

    public static Notification buildSystemNotification(Context context, int id, String content, String soundName, PendingIntent pendingIntent) {
        return showNotification(context, id, CHANNEL_SYSTEM, content, soundName, pendingIntent, true, false);
    }

    public static Notification showNotification(
            Context context,
            int id,
            String channelId,
            String content,
            String soundName,
            PendingIntent pendingIntent,
            boolean cancelable,
            boolean ongoing
    ) {
        // On versions before 8.0, the priority, lights and sound set here decide the alert; on 8.0
        // and later, the channel's settings do. The pending intent is used as both the full-screen
        // intent and the tap action is not set, so it only launches through the full-screen path.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(content)
                .setAutoCancel(cancelable)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(ongoing)
                .setWhen(System.currentTimeMillis())
                .setLights(Color.RED, 2000, 1000)
                .setGroupSummary(false)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setFullScreenIntent(pendingIntent, true);
        // A sound is set only when a name is given and the app is not in the foreground.
        // "sound_receive" selects the bundled file, and any other non-empty name selects
        // DEFAULT_ALL, which means the default sound, vibration and lights.
        if (StringUtils2.isNotEmpty(soundName) && !CyyApplication.getInstance().getForeground()) {
            switch (soundName) {
                case "sound_receive":
                    mBuilder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.sound_receive));
                    break;
                default:
                    mBuilder.setDefaults(Notification.DEFAULT_ALL);
                    break;
            }
        }
        // A non-cancelable notification is always ongoing, even when the ongoing argument is
        // false.
        if (!cancelable) {
            //将通知设置为不可清除
            mBuilder.setOngoing(true);
        }
        Notification notification = mBuilder.build();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            // The notification is posted here, not only built, so callers that just want the
            // object still show it.
            mNotificationManager.notify(id, notification);
        }
        return notification;
    }

    /**
     * 取消指定id的通知
     *
     * @param context 上下文对象
     * @param id      通知的id
     */
    public static void cancelNotification(Context context, int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Any exception from the system is printed and swallowed.
            try {
                notificationManager.cancel(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void cancelNotificationById(Context context, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        try {
            // A non-numeric id such as "abc" throws NumberFormatException, which is caught, so
            // nothing is cancelled.
            cancelNotification(context, Integer.parseInt(id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks whether incoming new-order notifications can vibrate / play sound.
     * Below Android 8.0 this always returns true.
     */
    public static boolean isNewOrderChannelAlertable(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel ch = nm.getNotificationChannel(CHANNEL_NEW_ORDER);
        // Returns false when the channel does not exist, for example before
        // createNotificationChannels has run.
        if (ch == null) {
            return false;
        }
        // Needs both vibration on and a sound set; the user can turn either off in system
        // settings, which makes this return false.
        return ch.shouldVibrate() && ch.getSound() != null;
    }

    /**
     * 取消某个订单的通知，订单通知以订单号为通知 id
     */
    public static void clearNotification(Context context, String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // The request id is used directly as the notification id, so "1234" cancels id
                // 1234. A value outside the int range throws and is swallowed.
                manager.cancel(Integer.parseInt(requestId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
