/*
 * Opens the IM chat for an order through a shared RequestClient and keeps one local
 * ChatMessageBean per order number that tracks its unread count. sendChatMessage resolves the
 * service id and the user id, starts the chat, and then asks the IM service for the unread count;
 * the listener writes that count into the bean if one exists. saveChatMessage creates that bean or
 * updates it, and resets its unread count to zero. The static client is created on first use from
 * the Activity passed in at that time and is reused after that.
 */
package com.obdenex.common;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import app.user.LoginSession;

import com.obdenex.common.app.CyyApplication;
import com.obdenex.mainframe.entity.ChatMessageBean;
import com.obdenex.manager.AppPreferences;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.utils.RequestClient;
import com.obdenex.utils.ToastUtils2;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;

import org.json.JSONException;
import org.json.JSONObject;

import com.obdenex.mainframe.entity.ChatMessageDao;

/**
 * 媒体点ChatHelper
 */
public class ImChatHelper {
    /**
     * Shared by all callers; it holds the Activity that was passed to the first getClient call.
     */
    private static RequestClient client;
    private static ImChatHelper INSTANCE = new ImChatHelper();
    public static ImChatHelper getInstance(){
        return INSTANCE;
    };

    public RequestClient getClient(Activity activity) {
        // The request base URL is set only together with the client's creation, so this happens on
        // the first call alone.
        if (client == null) {
            client = new RequestClient(activity);
            RequestUrl.setRequestBasic(RequestUrl.ALIYUN_REQUEST);
        }
        return client;
    }

    /**
     * 跳转到聊天页面
     */
    public void sendMessage(Activity context, String companyId, String plateNumber, String orderNumber, String techGroupId) {
        ImChatHelper.getInstance().sendChatMessage(context, companyId, plateNumber, orderNumber, techGroupId);
    }


    /**
     * 发送消息，到im聊天页面
     */
    public void sendChatMessage(Activity context, String companyId, String plateNumber, String orderNumber, String techGroupId) {
        String serviceId = AppPreferences.getInstance(context).getServiceAccessId();
        UserDTO user = LoginSession.getInstance().getUser();
        // Without a session user, a toast asks the user to log in again and no chat is opened.
        if (user == null) {
            ToastUtils2.show("请重新登录！");
            return;
        }
        String onlyUserId = user.username;
        // Falls back to the stored user name when the session user's name is empty.
        if (TextUtils.isEmpty(user.username)) {
            onlyUserId = AppPreferences.getInstance(CyyApplication.getAppContext()).getUserName();
        }
        getClient(context).startChat(serviceId, onlyUserId, plateNumber, orderNumber, companyId, techGroupId);
        // The unread count is requested after the chat has started, and its result arrives through
        // the listener.
        refreshUnreadCount(serviceId, onlyUserId, orderNumber, companyId);
    }



    /**
     * 保存聊天消息记录，已存在时更新并将未读数清零
     */
    public void saveChatMessage(String companyId, String plateNumber, String orderNumber, String techGroupId) {
        try {
            ChatMessageDao dao = new ChatMessageDao();
            ChatMessageBean bean = dao.queryByOrderNumber(orderNumber);
            UserDTO userDTO = LoginSession.getInstance().getUser();
            String userName = "";
            // The stored name prefers the session's regPhone and otherwise uses the regPhone kept
            // in preferences.
            if (userDTO != null && !TextUtils.isEmpty(userDTO.regPhone)) {
                userName = userDTO.regPhone;
            } else {
                userName = AppPreferences.getInstance(CyyApplication.getAppContext()).getRegPhone();
            }
            if (bean == null) {
                // A new bean starts with an empty message and zero unread messages; its create and
                // last times come from two separate clock reads.
                bean = new ChatMessageBean();
                bean.setMessage("");
                bean.setCreateTime(System.currentTimeMillis());
                bean.setOrderNumber(orderNumber);
                bean.setPlateNumber(plateNumber);
                bean.setLastTime(System.currentTimeMillis());
                bean.setUserName(userName);
                bean.setUnReadNum(0);
                bean.setAgentId(companyId);
                bean.setTechGroupId(techGroupId);
                dao.add(bean);
            } else {
                // For an existing bean only the agent, tech group and unread count change; plate
                // number, user name and times are kept.
                bean.setAgentId(companyId);
                bean.setUnReadNum(0);
                bean.setTechGroupId(techGroupId);
                dao.update(bean);
            }
        } catch (Exception e) {
            Log.e("kajkfjahsdjhksjf", "===========");
        }

    }

    /**
     * Wraps companyId as {"agent": companyId} and passes it to setCustomInfo together with true
     * and an empty JSON object.
     */
    private void sendAgentInfo(RequestClient client, String companyId) {
        try {
            JSONObject customInfo = new JSONObject();
            customInfo.put("agent", companyId);
            client.setCustomInfo(companyId, customInfo, true, new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * orderNumber is final because the anonymous listener reads it when the count arrives.
     */
    private void refreshUnreadCount(String serviceId, String onlyUserId, final
    String orderNumber, String companyId) {
        //获取未读消息
        IMChatManager.getInstance().getMsgUnReadCountFromService(serviceId, onlyUserId, orderNumber, new IMChatManager.HttpUnReadListen() {
            @Override
            public void getUnRead(int unReadCount) {
                try {
                    ChatMessageDao dao = new ChatMessageDao();
                    ChatMessageBean bean = dao.queryByOrderNumber(orderNumber);
                    // The count is stored only when a bean already exists for this order;
                    // otherwise it is dropped.
                    if (bean != null) {
                        bean.setUnReadNum(unReadCount);
                        bean.setLastTime(System.currentTimeMillis());
                        dao.update(bean);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

}
