/*
 * Writes a task log entry, then starts keep-alive through the helper with the application context.
 */
package com.obdenex.utils;

import com.obdenex.common.app.CyyApplication;
import com.obdenex.keepalive.KeepAliveHelper;

public class KeepAliveStarter {

    public static void startKeepAlive(){
        TaskUtils.writeTaskLog("开启保活");
        KeepAliveHelper.startKeepAlive2(CyyApplication.getAppContext());

    }
}
