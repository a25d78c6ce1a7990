/*
 * Helpers for the message screens. readMessage marks one message as read on the server through
 * MessageService and, on success, broadcasts a MessageEvent so listeners refresh the unread state
 * and the list. The two open methods show a message link either in the in-app HelpActivity or in
 * whatever app handles ACTION_VIEW. Each method returns silently when the context is null or the
 * input is empty.
 */
package com.obdenex.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.config.BaseConfig;
import com.obdenex.common.http.RequestCallback;
import com.obdenex.setting.ui.activity.HelpActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class MessageManager {
    /**
     * 标记一条消息为已读
     *
     * @param context
     */
    public static void readMessage(final Context context, String messageId, String requestId) {
        if (context == null || TextUtils.isEmpty(messageId) || TextUtils.isEmpty(requestId)) {
            return;
        }

        // A messageId that fails to parse stays 0, and any id at or below 0 ends the call before a
        // request is made.
        long int_msgId = 0;
        try {
            int_msgId = Long.parseLong(messageId);
        } catch (Exception ex) {

        }

        if (int_msgId <= 0) {
            return;
        }

        final long finalMessageId = int_msgId;
        HttpManager.request(context, new RequestCallback<BaseResponse2>() {
            @Override
            public Call onRequest() {
                // A requestId that cannot be parsed is sent as 0. It has already been checked as
                // non-empty.
                long requestIdLong = 0;
                try {
                    requestIdLong = Long.valueOf(requestId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return HttpManager.createService(MessageService.class)
                        .readMessage(finalMessageId, requestIdLong);
            }

            @Override
            public void onSuccess(BaseResponse2 baseResponse2) {
                // Posted on the default EventBus; subscribers use this action to recheck unread
                // counts and reload the message list.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.ACTION_REFRESH_CHECK_UNREAD_AND_LIST));
            }

            @Override
            public void onFailure(Exception ex) {

            }
        });
    }


    /**
     * 内置浏览器打开url
     *
     * @param context
     * @param url
     */
    public static void openMessageUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }

        Intent helpIntent = new Intent(context, HelpActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the context passed in may not be an Activity.
        helpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        helpIntent.putExtra("HELP_URL", BaseConfig.formatHttpUrl(url));
        context.startActivity(helpIntent);
    }

    public static void openUrlByOtherBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }

        Uri uri = Uri.parse(BaseConfig.formatHttpUrl(url));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
