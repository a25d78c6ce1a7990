/*
 * Handles two broadcasts: the wake-up action restarts KeepAliveService only when the login session
 * has a phone number, and OPEN_APP_ACTION launches MainActivity.
 */
package com.obdenex.keepalive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.user.LoginSession;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.mainframe.MainActivity;

/**
 * 保活接收器
 */
public class KeepAliveReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("BROADCAST_WAKE_UP".equals(intent.getAction())) {
            LogUtils.i("KeepAliveReceiver","KeepAliveReceiver");
            if(!TextUtils.isEmpty(LoginSession.getInstance().getPhone())) {
                KeepAliveHelper.startKeepAliveService2(context);
            }
        } else if (KeepAliveHelper.OPEN_APP_ACTION.equals(intent.getAction())) {
            Intent i = new Intent(context, MainActivity.class);
            // A receiver context is not an Activity, so Android requires NEW_TASK to start one
            // from here.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            context.startActivity(i);
        }
    }
}
