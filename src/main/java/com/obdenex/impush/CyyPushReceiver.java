/*
 * Handles JPush callbacks for the user in session. Alias results drive a retry loop: error code
 * 6027 triggers an alias bind through the server, and other errors set the alias again after 10
 * seconds. Every retry goes through AliasBindTask on the main thread. Custom messages are
 * forwarded to PushMessageDispatcher. An opened notification starts or stops the image upload
 * service, depending on connectivity.
 */
package com.obdenex.impush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.NetworkUtils;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.TipsEvent;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.service.UploadImagesService;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import com.obdenex.user.net.LoginApi;
import app.push.JpushUtils;
import app.push.PushMessageDispatcher;
import app.user.LoginSession;

import retrofit2.Call;

/**
 * 自定义 JPush 消息接收：
 */
public class CyyPushReceiver extends JPushMessageReceiver {
    private final String TAG = CyyPushReceiver.class.getSimpleName();
    /**
     * The handler uses the main looper, so every delayed AliasBindTask runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // 绑定极光设备别名
        if (jPushMessage.getSequence() == JpushUtils.SET_ALIAS_SEQ) {
            if (jPushMessage.getErrorCode() == 6027) {
                // On 6027 the alias is first bound through the server, then set again on the
                // device.
                bindAlias(context);
            } else if (jPushMessage.getErrorCode() != 0 && jPushMessage.getErrorCode() != 6027
                    && !TextUtils.isEmpty(LoginSession.getInstance().getPhone())) {
                // Retries happen only while a phone is in session, so a logged-out user ends the
                // loop.
                mHandler.postDelayed(new AliasBindTask(), 10000L);
            } else if (jPushMessage.getErrorCode() == 0) {
                if (TextUtils.isEmpty(LoginSession.getInstance().getPhone())) {
                }
            }
        }

        LogUtils.d(TAG, JsonManager.toString(jPushMessage));
    }

    private void bindAlias(final Context context) {
        HttpManager.request(context, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public void onFailure(Exception e) {
                // Either outcome schedules another setAlias, after 10 s on failure or 1 s on
                // success. Its result comes back to onAliasOperatorResult. The loop stops when
                // that result has error 0, or when it has another error and no session phone.
                mHandler.postDelayed(new AliasBindTask(), 10000L);
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(LoginApi.class).bindPushAlias(
                        LoginSession.getInstance().getPhone(),
                        "YOUR_JPUSH_APP_KEY"
                );
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                mHandler.postDelayed(new AliasBindTask(), 1000L);
            }
        });
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);

        // Messages that arrive while no phone is in session are dropped before they are logged.
        if (StringUtils2.isEmpty(LoginSession.getInstance().getPhone())) {
            return;
        }

        LogUtils.d(TAG, "onMessage: " + JsonManager.toString(customMessage));
        TaskUtils.writeTaskLog("[push]" + JsonManager.toString(customMessage));

        // The im_login_ok broadcast is scheduled 500 ms later for every message from a logged-in
        // user, before the null check below.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("im_login_ok");

                BroadcastUtils.send(context, intent);
            }
        }, 500);

        if (customMessage == null) {
            return;
        }

        // 接收到极光透传消息
        PushMessageDispatcher.processCustomMessage(context, customMessage.message, true);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtils.d(TAG, "onNotifyMessageOpened：" + JsonManager.toString(notificationMessage));
        super.onNotifyMessageOpened(context, notificationMessage);

        // When offline, the upload service is stopped and a network_error tip is posted. The toast
        // appears only for a logged-in user.
        if (!NetworkUtils.isConnected()) {
            context.stopService(new Intent(context, UploadImagesService.class));
            EventBus.getDefault().post(new TipsEvent("network_error"));

            if (LoginSession.getInstance().isLoggedIn()) {
                ToastUtils2.showWithDuration(context.getString(R.string.network_connect_fail), Toast.LENGTH_SHORT);
            }
        } else {
            EventBus.getDefault().post(new TipsEvent("disable_tip"));

            // When online but with no session phone, the tip is cleared and nothing else happens.
            if (StringUtils2.isEmpty(LoginSession.getInstance().getPhone())) {
                return;
            }

            CommonUtil.logAction(context, "action");
            // Each notification opened while online and in session logs the action and then starts
            // the upload service.
            context.startService(new Intent(context, UploadImagesService.class));
        }
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);

        LogUtils.d(TAG, registrationId);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.d(TAG, "SEQ ID:" + jPushMessage.getSequence());

        LogUtils.d(TAG, JsonManager.toString(jPushMessage));
    }

    /**
     * Reads the session phone when it runs, not when it is posted, so a logout during the delay
     * cancels that retry.
     */
    private class AliasBindTask implements Runnable {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(LoginSession.getInstance().getPhone())) {
                JpushUtils.setAlias(CyyApplication.getAppContext(), LoginSession.getInstance().getPhone());
            }
        }
    }
}
