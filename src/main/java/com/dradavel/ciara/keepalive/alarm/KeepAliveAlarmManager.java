package com.dradavel.ciara.keepalive.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dradavel.ciara.keepalive.KeepAliveConfig;
import com.dradavel.ciara.util.LogUtils;

/**
 * 闹钟策略管理器
 */

public final class KeepAliveAlarmManager {

    /**
     * 开启闹钟
     *
     * @param context context
     */
    public static void startAlarm(Context context) {
        // Cancels any earlier alarm first, so calling this again never leaves two schedules
        // running.
        stopAlarm(context);
        long currentTime = System.currentTimeMillis();
        // The first wake-up is one gap from now. For example, a gap of 60000 ms fires one minute
        // later.
        long startTime = currentTime + KeepAliveConfig.getInstance().getWakeUpTimeGap();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("BROADCAST_ALARM");
        // The action and request codes must match stopAlarm. PendingIntent equality depends on
        // both, so changing either on one side only stops cancel from finding this alarm. The
        // repeating alarm takes the next request code, so it does not replace the exact one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, KeepAliveConfig.getInstance().getAlarmRequestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
        } else {
            am.setExact(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
        }
        PendingIntent repeatingIntent = PendingIntent.getBroadcast(context, KeepAliveConfig.getInstance().getAlarmRequestCode() + 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        am.setRepeating(AlarmManager.RTC_WAKEUP, startTime, KeepAliveConfig.getInstance().getWakeUpTimeGap(), repeatingIntent);
        LogUtils.i("KeepAliveAlarmManager", "startAlarm");
    }

    /**
     * 关闭闹钟
     *
     * @param context context
     */
    public static void stopAlarm(Context context) {
        try {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent("BROADCAST_ALARM");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, KeepAliveConfig.getInstance().getAlarmRequestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            am.cancel(pendingIntent);
            am.cancel(PendingIntent.getBroadcast(context, KeepAliveConfig.getInstance().getAlarmRequestCode() + 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.i("KeepAliveAlarmManager", "stopAlarm");
    }

}
