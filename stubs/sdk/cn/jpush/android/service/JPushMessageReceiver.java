/*
 * Stand-in for JPush's JPushMessageReceiver: the broadcast receiver an app subclasses (declared
 * in the manifest for the action ACTION) to hear from the push service. The stand-in
 * JPushInterface reports registration and alias/tag results to it as broadcasts; a pass-through
 * message can be sent to it the same way (extra "op" = "message", text in extra "message").
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String op = String.valueOf(intent.getStringExtra("op"));
        JPushMessage result = new JPushMessage(intent.getIntExtra("sequence", 0),
                intent.getIntExtra("errorCode", 0), intent.getStringExtra("alias"));
        switch (op) {
            case "register":
                onRegister(context, intent.getStringExtra("regId"));
                break;
            case "alias":
                onAliasOperatorResult(context, result);
                break;
            case "tags":
                onTagOperatorResult(context, result);
                break;
            case "message":
                CustomMessage message = new CustomMessage();
                message.message = intent.getStringExtra("message");
                onMessage(context, message);
                break;
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
