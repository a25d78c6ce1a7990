package com.dradavel.ciara.keepalive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dradavel.ciara.keepalive.KeepAliveManager;
import com.dradavel.ciara.util.LogUtils;

/**
 * 保活服务注册的系统广播接收器：网络变化、开机、亮屏、灭屏时唤醒回调
 */
public class KeepAliveReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.i("KeepAliveReceiver", "onReceive:" + intent.getAction());
        KeepAliveManager.getInstance().callWakup();
    }
}
