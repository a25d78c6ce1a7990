/*
 * Static helpers that act on a message item: they open the in-app help page, open a URL in an
 * outside viewer, or mark one message read on the server. Each helper returns without doing
 * anything when the context is null or a required string is empty. Marking a message read posts a
 * refresh event after a successful response.
 */
package com.obdenex.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.setting.ui.activity.HelpActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Message Actions
 */
public class MessageActions {

    /**
     * 打开帮助页
     *
     * @param context
     * @param helpUrl
     */
    public static void openHelpPage(Context context, String helpUrl) {
        if (context == null || TextUtils.isEmpty(helpUrl)) {
            return;
        }
        Intent helpIntent = new Intent(context, HelpActivity.class);
        // NEW_TASK allows the activity to start from a context that is not an Activity.
        helpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The URL is passed through withHttpsPrefix before it is stored under the "HELP_URL"
        // extra.
        helpIntent.putExtra("HELP_URL", UrlUtils.withHttpsPrefix(helpUrl));
        context.startActivity(helpIntent);
    }

    /**
     * 打开网页
     *
     * @param context
     * @param fullUrl
     */
    public static void openUrl(Context context, String fullUrl) {
        if (context == null || TextUtils.isEmpty(fullUrl)) {
            return;
        }
        Uri uri = Uri.parse(UrlUtils.withHttpsPrefix(fullUrl));
        // ACTION_VIEW lets the system choose which app handles the URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 标记消息为已读
     *
     * @param context
     * @param msgId
     * @param requestIdText
     */
    public static void markMessageRead(Context context, final String msgId, final String requestIdText) {
        if (context == null || TextUtils.isEmpty(msgId) || TextUtils.isEmpty(requestIdText)) {
            return;
        }
        // A parse failure leaves 0, which the check below rejects. For example, "abc" or "-5"
        // returns without any request.
        long lid = 0l;
        try {
            lid = Long.parseLong(msgId);
        } catch (Exception e) {
        }
        if (lid <= 0l) {
            return;
        }
        final long mid = lid;
        // Failures are ignored. A success posts ACTION_REFRESH_CHECK_UNREAD_AND_LIST so that
        // listeners reload the unread state and the list.
        HttpManager.request(context, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public void onFailure(Exception e) {

            }

            @Override
            public Call onRequest() {
                // The request id is parsed only when the call is built. Non-numeric text is sent
                // as 0.
                long requestId = 0;
                try {
                    requestId = Long.valueOf(requestIdText).longValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return HttpManager.createService(MessageApi.class).markMessageReaded(mid, requestId);
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.ACTION_REFRESH_CHECK_UNREAD_AND_LIST));
            }
        });
    }
}
