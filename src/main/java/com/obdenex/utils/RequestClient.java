package com.obdenex.utils;

import android.app.Activity;
import android.content.Intent;

import com.m7.imkfsdk.chat.ChatActivity;

import org.json.JSONObject;

/**
 * 在线客服会话：设置会话的自定义信息（座席），打开客服聊天页面
 */
public class RequestClient {

    private final Activity activity;
    private String agentId;
    private JSONObject customInfo;
    private boolean assignAgent;
    private JSONObject userLabel;

    public RequestClient(Activity activity) {
        this.activity = activity;
    }

    public void setCustomInfo(String agentId, JSONObject customInfo, boolean assignAgent, JSONObject userLabel) {
        this.agentId = agentId;
        this.customInfo = customInfo;
        this.assignAgent = assignAgent;
        this.userLabel = userLabel;
    }

    public void startChat(String accessId, String userId, String plateNumber, String orderNumber, String companyId, String techGroupId) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("accessId", accessId);
        intent.putExtra("userId", userId);
        intent.putExtra("plateNumber", plateNumber);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("companyId", companyId);
        intent.putExtra("techGroupId", techGroupId);
        if (agentId != null) {
            intent.putExtra("agentId", agentId);
            intent.putExtra("assignAgent", assignAgent);
        }
        if (customInfo != null) {
            intent.putExtra("customInfo", customInfo.toString());
        }
        if (userLabel != null) {
            intent.putExtra("userLabel", userLabel.toString());
        }
        activity.startActivity(intent);
    }
}
