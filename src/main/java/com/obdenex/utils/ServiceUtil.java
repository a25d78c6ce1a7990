/*
 * Starts the keep-alive mechanism with the application context, after first writing a log line to
 * file.
 */
package com.obdenex.utils;

import com.obdenex.common.app.CyyApplication;
import com.obdenex.keepalive.KeepAliveManager;

public class ServiceUtil {
    /**
     * 启动保活
     */
    public static void startIMPushService() {
        TaskUtils.writeLogToFile("开启保活");
        KeepAliveManager.startKeepAlive(CyyApplication.getAppContext());
    }

}
