/*
 * Wraps the keep-alive library's singleton in static calls that set its timing, start the library
 * before KeepAliveService and stop the two in reverse order. Each wrapper prints and swallows
 * exceptions, so callers never learn that a start or stop failed.
 */
package com.obdenex.keepalive;

import android.content.Context;

import com.dradavel.ciara.keepalive.KeepAliveConfig;

/**
 * 保活管理器
 *
 */

public final class KeepAliveManager {
    public static final String ACTION_BROADCAST_OPEN_APP = "ACTION_BROADCAST_OPEN_APP";

    //初始化保活配置
    public static void initConfig() {
        KeepAliveConfig.getInstance().setNotificationId(Integer.MIN_VALUE);   //设置通知id
        // 3 * 60 * 1000 = 180,000 ms, i.e. three minutes.
        KeepAliveConfig.getInstance().setWakeUpTimeGap(3 * 60 * 1000L);       //守护进程唤醒间隔
        // 20 * 1000 = 20,000 ms.
        KeepAliveConfig.getInstance().setJobTimeGap(20 * 1000L);              //JobScheduler唤醒间隔
    }

    //开启进程保活
    public static void startKeepAlive(Context context) {
        try {
            // The library-level start runs before KeepAliveService is started; stopKeepAlive
            // undoes the two in the opposite order.
            com.dradavel.ciara.keepalive.KeepAliveManager.getInstance().startKeepAlive(context);
            //启动守护进程
            com.dradavel.ciara.keepalive.KeepAliveManager.getInstance().startKeepAliveService(context, KeepAliveService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts only KeepAliveService, without the library-level startKeepAlive call.
     */
    public static void resumeKeepAliveService(Context context) {
        try {
            //启动守护进程
            com.dradavel.ciara.keepalive.KeepAliveManager.getInstance().startKeepAliveService(context, KeepAliveService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopKeepAlive(Context context) {
        try {
            // The service is stopped first, then the library, mirroring startKeepAlive.
            com.dradavel.ciara.keepalive.KeepAliveManager.getInstance().stopKeepAliveService(context, KeepAliveService.class);
            com.dradavel.ciara.keepalive.KeepAliveManager.getInstance().stopKeepAlive(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
