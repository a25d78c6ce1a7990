/*
 * Opens from a vendor push notification, reads the JPush payload, and hands it to
 * PushMessageDispatcher before closing itself. The payload string comes from the intent data first
 * and from the JMessageExtra extra second. Its n_extras part is marked read and, for a session
 * with a token, dispatched 2.5 seconds later. The launcher activity is started first unless the
 * application is restarting.
 */
package com.obdenex.impush;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.impush.dto.JPushSysMessage;
import com.obdenex.impush.dto.PushMsg;
import com.obdenex.message.MessageActions;

import app.push.PushMessageDispatcher;
import app.user.LoginSession;

/**
 * 厂商推送通知的跳转页面，读取 Intent 数据或 JMessageExtra 扩展字段
 */
public class PushSysNotificationActivity extends BaseCyyActivity {

    private String TAG = "PushSysNotificationActivity";

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String jMessage = null;

        // A data URI takes priority; the extra is read only when the URI string is missing or
        // empty.
        if (getIntent().getData() != null) {
            jMessage = getIntent().getData().toString();
        }

        if (TextUtils.isEmpty(jMessage) && getIntent().getExtras() != null) {
            jMessage = getIntent().getExtras().getString("JMessageExtra");
        }

        LogUtils.i(TAG, "jMessage" + jMessage);

        JPushSysMessage jPushSysMessage = JsonManager.getObject(jMessage, JPushSysMessage.class);

        LogUtils.e(TAG, "JPushSysMessage:" + JsonManager.toString(jPushSysMessage));

        // This runs before the payload checks, so even an unparsable notification starts the
        // launcher activity.
        startMainIfNotRunning();

        if (jPushSysMessage == null) {
            finish();
            return;
        }

        PushMsg pushMsg = jPushSysMessage.getN_extras();
        if (pushMsg == null) {
            finish();
            return;
        }

        MessageActions.markMessageRead(getContext(), pushMsg.msgId, pushMsg.requestId);

        // Without a token the message is marked read but never dispatched.
        if (!TextUtils.isEmpty(LoginSession.getInstance().getToken())) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> dispatchPushMessage(pushMsg), 2500);
        }


        // finish() runs immediately. The posted dispatch still fires afterward, because the
        // main-looper handler holds the lambda, and the dispatch uses this activity's context.
        finish();
    }

    private String getPushVendor(int messageSource) {
        String pushVendor = "jpush"; // 默认极光
        switch (messageSource) {
            case 1:
                pushVendor = "xiaomi";
                break;
            case 2:
                pushVendor = "huawei";
                break;
            case 3:
                pushVendor = "meizu";
                break;
            case 4:
                pushVendor = "oppo";
                break;
            case 5:
                pushVendor = "vivo";
                break;
            case 6:
                pushVendor = "asus";
                break;
            case 8:
                pushVendor = "fcm";
                break;
        }
        return pushVendor;
    }


    private void dispatchPushMessage(PushMsg pushMsg) {
        // Converts the PushMsg back to JSON so it goes through the same dispatcher entry as a
        // pass-through message, with false as the flag.
        PushMessageDispatcher.processCustomMessage(getContext(), JsonManager.toString(pushMsg), false);
    }

    private void startMainIfNotRunning() {
        if (!CyyApplication.getInstance().getRestarting()) {
            Intent launcherIntent = getContext().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName());

            startActivity(launcherIntent);
        }
    }
}
