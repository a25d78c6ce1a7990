/*
 * Registers the app's notification channels, then posts, replaces and cancels notifications on
 * them. On Android 8.0 and later, initNotificationChannel has to run before any show method: a
 * show method only names a channel ID, and the sound, vibration, lights and importance come from
 * the channel registered here. Every show method passes its work to showNotification, which builds
 * a NotificationCompat notification titled with the app name, posts it under the given ID and
 * returns it. Posting again with the same ID replaces the earlier notification. The cancel methods
 * remove one notification by ID, and cleanAllNotification removes all of this app's notifications.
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

public class NotificationUtil {

    //运行
    public static final String CHANNEL_RUNING = "1000";
    //推送消息
    public static final String CHANNEL_MSG = "1001";
    //服务离线
    public static final String CHANNEL_SERVICE_OFFLINE = "1002";
    //升级
    public static final String CHANNEL_UPDATE = "1003";
    //推送订单
    public static final String CHANNEL_RECEIVE_TASK = "1004";
    //系统消息弹窗
    public static final String CHANNEL_COMMON_DIALOG = "1005";
    //新商品订单推送
    public static final String CHANNEL_SHOP_ORDER = "1006";
    //旧版本推送订单， 用于取消通知
    @Deprecated
    public static final String CHANNEL_RECEIVE_TASK_OLD = "1002";


    /**
     * Fixed notification IDs. Reusing an ID updates the notification already shown instead of
     * adding a second one. APP_SERVICE_OFFLINE is also the PendingIntent request code in
     * showServiceOfflineNotification.
     */
    public static final int APP_RUNNING = 928;
    public static final int APP_LOCATION = 201;
    public static final int APP_DOWNLOADING = 202;
    public static final int APP_SERVICE_OFFLINE = 203;

    //创建推送通道
    public static void initNotificationChannel(Context context) {
        // Notification channels exist only from API 26. Below that, this method does nothing and
        // the builder settings in showNotification apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return;
            }
            // Once a channel exists, creating it again cannot change its sound, vibration or
            // importance. Deleting these two first lets the settings below replace whatever an
            // earlier install registered. The delete also throws away any changes the user made to
            // these channels.
            notificationManager.deleteNotificationChannel(CHANNEL_SERVICE_OFFLINE);
            notificationManager.deleteNotificationChannel(CHANNEL_RECEIVE_TASK);

            NotificationChannelGroup cyy = new NotificationChannelGroup("cyy", "cyy");
            notificationManager.createNotificationChannelGroup(cyy);

            // The running channel is high importance but silent. It has no badge, light or
            // vibration, and a null sound URI, so posting or updating it makes no noise.
            NotificationChannel channel = new NotificationChannel(CHANNEL_RUNING,
                    "运行", NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(false);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null,new AudioAttributes.Builder().build());
            notificationManager.createNotificationChannel(channel);


            // No customisation is applied, so this channel uses the system default sound and
            // vibration for IMPORTANCE_DEFAULT.
            channel = new NotificationChannel(CHANNEL_MSG,
                    "订单数据更新", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);

            // IMPORTANCE_LOW shows the notification without sound.
            channel = new NotificationChannel(CHANNEL_UPDATE,
                    "App更新", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);

            // The new-order channel plays the bundled sound_receive raw resource through an
            // android.resource URI and shows full content on the lock screen. The pattern {500,
            // 500, 500} means wait 500 ms, vibrate 500 ms, then pause 500 ms.
            channel = new NotificationChannel(CHANNEL_RECEIVE_TASK,
                    "新订单通知", NotificationManager.IMPORTANCE_HIGH);
            channel.setBypassDnd(true);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{500, 500, 500});
            channel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.sound_receive), new AudioAttributes.Builder().build());
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);


            notificationManager.deleteNotificationChannel(CHANNEL_SERVICE_OFFLINE);
            // This channel has no setSound call, so it keeps the default channel sound while
            // adding light, vibration and lock-screen visibility.
            channel = new NotificationChannel(CHANNEL_SERVICE_OFFLINE,
                    "唤醒通知", NotificationManager.IMPORTANCE_HIGH);
            channel.setBypassDnd(true);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{500, 500, 500});
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);


            channel = new NotificationChannel(CHANNEL_COMMON_DIALOG,
                    "系统通知", NotificationManager.IMPORTANCE_HIGH);
            channel.setBypassDnd(true);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{500, 500, 500});
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);

            // Same settings and bundled sound as the new-order channel, but a separate ID, so
            // users can mute shop orders and task orders independently.
            channel = new NotificationChannel(CHANNEL_SHOP_ORDER,
                    "新商品订单通知", NotificationManager.IMPORTANCE_HIGH);
            channel.setBypassDnd(true);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{500, 500, 500});
            channel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.sound_receive), new AudioAttributes.Builder().build());
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Sets Do Not Disturb to allow all interruptions, but only when the user has granted
     * notification policy access; otherwise nothing changes. A null context is ignored.
     */
    public static void setNotificationInterruptionFilter(Context context) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置允许闪灯和震动
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            LogUtils.d("isNotificationPolicyAccessGranted", notificationManager.isNotificationPolicyAccessGranted() + "");
            if (notificationManager != null && notificationManager.isNotificationPolicyAccessGranted()) {
                notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
            }
        }
    }

    /**
     * 检测新订单通知权限是否打开
     *
     */
    public static boolean checkNewOrderNotificationChannelPermissionIsOn(Context mContext) {
        // Versions without channels have no per-channel switch to check, so the channel is
        // reported as on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_RECEIVE_TASK);
        // Returns true only when the new-order channel exists and still has both vibration and a
        // sound. If either is turned off in system settings, or the channel is missing, the result
        // is false.
        return notificationChannel != null && notificationChannel.shouldVibrate() && notificationChannel.getSound() != null;
    }

    //清除所有通知
    public static void cleanAllNotification(Context context) {
        // cancelAll removes only notifications posted by this app.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    //显示运行通知
    public static Notification showRunningNotification(Context context, String content, PendingIntent pendingIntent) {
        // Uses the fixed ID APP_RUNNING, no sound type, not auto-cancelled and ongoing. The user
        // cannot swipe it away, and each call updates the same entry.
        return showNotification(context, APP_RUNNING, CHANNEL_RUNING, content, "", pendingIntent, false, true);
    }

    //显示消息通知
    public static Notification showMsgNotification(Context context, int id, String content, String sound, PendingIntent pendingIntent) {
        // The sound argument becomes showNotification's type parameter, which selects the builder
        // sound.
        return showNotification(context, id, CHANNEL_MSG, content, sound, pendingIntent, true, false);
    }

    //显示订单通知
    public static Notification showReceiveNotification(Context context, int id, String content, String sound, PendingIntent pendingIntent) {
        return showNotification(context, id, CHANNEL_RECEIVE_TASK, content, sound, pendingIntent, true, false);
    }

    //显示离线通知
    public static Notification showServiceOfflineNotification(Context context, String content) {
        // Tapping opens MainActivity. FLAG_UPDATE_CURRENT makes a repeat call reuse the same
        // PendingIntent, keyed by request code APP_SERVICE_OFFLINE, with its extras updated.
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, APP_SERVICE_OFFLINE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return showNotification(context, APP_SERVICE_OFFLINE, CHANNEL_SERVICE_OFFLINE, content, "", pendingIntent, true, false);
    }

    //系统消息弹窗
    public static Notification showSystemNotification(Context context, int id, String content, String sound, PendingIntent pendingIntent) {
        return showNotification(context, id, CHANNEL_COMMON_DIALOG, content, sound, pendingIntent, true, false);
    }

    //新购商品订单通知
    public static Notification showShopOrderNotification(Context context, int id, String content, String sound, PendingIntent pendingIntent) {
        return showNotification(context, id, CHANNEL_SHOP_ORDER, content, sound, pendingIntent, true, false);
    }


    //显示通知
    public static Notification showNotification(Context context, int id, String channelId, String content,
                                                String type, PendingIntent pendingIntent, boolean isAutoCancel, boolean onGoing) {

        // The given pendingIntent is used as a high-priority full-screen intent, which the system
        // may launch directly instead of only showing a heads-up. Builder priority and lights
        // matter only below Android 8.0; on later versions the channel's importance and lights
        // apply.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(content)
                .setAutoCancel(isAutoCancel)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(onGoing)
                .setWhen(System.currentTimeMillis())
                .setLights(Color.RED, 2000, 1000)
                .setGroupSummary(false)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setFullScreenIntent(pendingIntent, true);

        // A sound is set only when type is non-empty and the app is in the background.
        // "sound_receive" picks the bundled raw sound. Any other non-empty value, such as
        // "default", uses DEFAULT_ALL, meaning default sound, vibration and lights. On Android 8.0
        // and later the channel's sound is used instead of these.
        if (StringUtils.isNotEmpty(type) && !CyyApplication.getInstance().isRunInForeground()) {
            switch (type) {
                case "sound_receive":
                    builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.sound_receive));
                    break;
                default:
                    builder.setDefaults(Notification.DEFAULT_ALL);
                    break;
            }
        }

        // Any notification that is not auto-cancelled is forced ongoing, whatever onGoing says.
        // showRunningNotification passes false and true, giving ongoing. The message methods pass
        // true and false, so those notifications stay dismissable.
        if (!isAutoCancel) {
            builder.setOngoing(true);
        }
        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Notifying with an ID that is already shown replaces that notification.
            manager.notify(id, notification);
        }
        // The notification is returned even when the manager was null and nothing was posted.
        return notification;
    }

    public static void cancelNotification(Context context, String stringExtra) {
        // A null or empty string returns early. A non-numeric value such as "abc" throws
        // NumberFormatException, which is caught and printed, so nothing is cancelled.
        if (TextUtils.isEmpty(stringExtra)) {
            return;
        }
        try {
            int notificationId = Integer.parseInt(stringExtra);
            cancelNotification(context, notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            try {
                // Cancelling an ID that is not currently shown has no effect.
                manager.cancel(notificationId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
