/*
 * Handles connectivity-change broadcasts by starting or stopping UploadImagesService and by
 * posting TipsEvent messages over EventBus for the UI. When connected, it clears the network tip
 * and continues only if the login session has a phone; it then notifies listeners and starts the
 * upload service. When disconnected, it stops the service, posts a network_error tip, and shows a
 * toast only to a logged-in user.
 */
package com.obdenex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.Toast;

import app.user.LoginSession;

import com.blankj.utilcode.util.NetworkUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.TipsEvent;
import com.obdenex.service.UploadImagesService;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

//网络连接状态
public class DataUploadReceiver extends BroadcastReceiver {
    private final String TAG = "DataUploadReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.d(TAG, "onReceive：" + intent.getAction());
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // Any exception is logged, and steps that already ran stay done.
            try {
                //如果有网络连接就启动上传(拍照)
                if (NetworkUtils.isConnected()) {
                    EventBus.getDefault().post(new TipsEvent("disable_tip"));
                    if (StringUtils2.isEmpty(LoginSession.getInstance().getPhone())) {
                        // With no phone in the session, the tip is still cleared but no upload is
                        // started.
                        return;
                    }
                    CommonUtil.notifyAction(context, "action");
                    context.startService(new Intent(context, UploadImagesService.class));
                } else {
                    //无网络连接 (停止上传(拍照))
                    context.stopService(new Intent(context, UploadImagesService.class));
                    EventBus.getDefault().post(new TipsEvent("network_error"));
                    if (LoginSession.getInstance().isLoggedIn()) {
                        ToastUtils2.showWithDuration(context.getString(R.string.network_connect_fail), Toast.LENGTH_SHORT);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "onReceive failed", e);
            }
        }
    }

}
