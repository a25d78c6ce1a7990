/*
 * Static entry points that set the keep-alive library's timing and start or stop it with
 * KeepAliveService as the kept service; the start and stop wrappers print exceptions instead of
 * throwing them.
 */
package com.obdenex.keepalive;

import android.content.Context;

import com.dradavel.ciara.keepalive.KeepAliveConfig;
import com.dradavel.ciara.keepalive.KeepAliveManager;

/**
 * KeepAlive帮助类
 */
public final class KeepAliveHelper {

    /**
     * KeepAliveReceiver answers this action by bringing MainActivity to the front.
     */
    public static final String OPEN_APP_ACTION = "ACTION_BROADCAST_OPEN_APP";

    /**
     * 配置KeepAliveManager
     */
    public static void configureKeepAlive() {
        KeepAliveConfig.getInstance().setNotificationId(Integer.MIN_VALUE);
        KeepAliveConfig.getInstance().setWakeUpTimeGap(3 * 60 * 1000); // 3分钟巡检一次
        KeepAliveConfig.getInstance().setJobTimeGap(20 * 1000); // 20秒执行一次唤醒，实际是5秒巡检一次心跳
    }

    /**
     * 启动保活服务
     */
    public static void startKeepAliveService2(Context context) {
        try {
            KeepAliveManager.getInstance().startKeepAliveService(context, KeepAliveService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动保活
     */
    public static void startKeepAlive2(Context context) {
        try {
            KeepAliveManager.getInstance().startKeepAlive(context);
            // Starts the library's keep-alive and then the service; stopKeepAlive2 undoes these in
            // reverse order.
            KeepAliveManager.getInstance().startKeepAliveService(context, KeepAliveService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止保活
     */
    public static void stopKeepAlive2(Context context) {
        try {
            KeepAliveManager.getInstance().stopKeepAliveService(context, KeepAliveService.class);
            KeepAliveManager.getInstance().stopKeepAlive(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
