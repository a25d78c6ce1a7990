/*
 * Connects the app's logged-in user to an online customer-service chat SDK and keeps a local chat
 * record per order number. A call to goOnlineServer or initSdk resolves the company id and user
 * name, starts the chat through a lazily created KfStartHelper, then asks the SDK for the unread
 * count and writes it into the stored chat record. saveToDB creates or refreshes that record
 * separately. All callers share one eager singleton and one static helper.
 */
package com.obdenex.common;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.obdenex.common.app.CyyApplication;
import com.obdenex.mainframe.entity.ChatMessageBean;
import com.obdenex.mainframe.entity.ChatMessageDao;
import com.obdenex.manager.SPManager;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.KfStartHelper;
import com.obdenex.utils.ToastUtils;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 在线客服sdk初始化串接
 */
public class StarOnlineHelper {
    /**
     * Static and created once, from the first activity passed to getHelper, then reused for every
     * later call.
     */
    private static KfStartHelper helper;
    private static StarOnlineHelper instance = new StarOnlineHelper();

    /**
     * The request base address is set only when the helper is first built, not on later calls.
     */
    public KfStartHelper getHelper(Activity mActivity) {
        if (helper == null) {
            helper = new KfStartHelper(mActivity);

            RequestUrl.setRequestBasic(RequestUrl.ALIYUN_REQUEST);
        }
        return helper;
    }

    public static StarOnlineHelper getInstance(){
        return instance;
    }

    /**
     * Only forwards to initSdk through the singleton.
     */
    public void goOnlineServer(Activity mActivity, String agentId, String plateNumber,
                               String orderNumber, String techGroupId) {
        getInstance().initSdk(mActivity, agentId, plateNumber, orderNumber, techGroupId);
    }

    public void initSdk(Activity mActivity, String agentId, String plateNumber,
                        String orderNumber, String techGroupId) {
        String companyId = SPManager.getInstance(mActivity).getServiceAccessId();
        UserDTO userDTO = LoginSession.getInstance().getUser();
        // Without a logged-in user it shows a toast and returns before the SDK is started or the
        // unread count is queried.
        if (userDTO == null){
            ToastUtils.showToast("请重新登录！");
            return;
        }
        String userName;
        // Uses the session user name when it is non-empty, otherwise the login name stored in
        // preferences.
        if (!TextUtils.isEmpty(userDTO.username)) {
            userName = userDTO.username;
        } else {
            userName = SPManager.getInstance(CyyApplication.getContext()).getLoginedUsername();
        }

        getHelper(mActivity).initSdkChat(companyId, userName, plateNumber, orderNumber, agentId, techGroupId);

        // orderNumber is passed in the userId slot, and the callback looks up the chat record by
        // that value, so the unread count is stored on the record for this order.
        getUnreadMessageNum(companyId, userName, orderNumber, agentId);

    }

    public void saveToDB(String agentId, String plateNumber,
                         String orderNumber, String techGroupId) {
        try {
            ChatMessageDao chatDao = new ChatMessageDao();
            // Records are looked up by order number. The user name prefers the session's
            // registered phone, otherwise the stored login phone.
            ChatMessageBean chatMessage = chatDao.findCurrent(orderNumber);
            UserDTO userDTO = LoginSession.getInstance().getUser();
            String userName;
            if (userDTO != null && !TextUtils.isEmpty(userDTO.regPhone)) {
                userName = userDTO.regPhone;
            } else {
                userName = SPManager.getInstance(CyyApplication.getContext()).getLogiedPhone();
            }
            //数据库中没有则保存
            if (chatMessage == null) {
                chatMessage = new ChatMessageBean();
                chatMessage.setMessage("");
                chatMessage.setCreateTime(System.currentTimeMillis());
                chatMessage.setOrderNumber(orderNumber);
                chatMessage.setPlateNumber(plateNumber);
                chatMessage.setLastTime(System.currentTimeMillis());
                chatMessage.setUserName(userName);
                chatMessage.setUnReadNum(0);
                chatMessage.setAgentId(agentId);
                chatMessage.setTechGroupId(techGroupId);

                chatDao.add(chatMessage);
            } else {
                //更新工号和组名
                chatMessage.setAgentId(agentId);
                // An existing record keeps its message and timestamps, but its unread count is
                // reset to 0 along with the new agent and group.
                chatMessage.setUnReadNum(0);
                chatMessage.setTechGroupId(techGroupId);
                chatDao.update(chatMessage);
            }
        } catch (Exception e) {
            Log.e("kajkfjahsdjhksjf", "===========");
        }

    }

    private void getUnreadMessageNum(String companyId, String userName, final String userId, String agentId) {
        // The result arrives through the callback. If no record exists for the order yet, the
        // count is dropped without being stored.
        IMChatManager.getInstance().getMsgUnReadCountFromService(companyId, userName, userId, new IMChatManager.HttpUnReadListen() {
            @Override
            public void getUnRead(int result) {
                try {
                    ChatMessageDao chatDao = new ChatMessageDao();
                    ChatMessageBean chatMessage = chatDao.findCurrent(userId);
                    if (chatMessage != null) {
                        chatMessage.setUnReadNum(result);
                        chatMessage.setLastTime(System.currentTimeMillis());
                        chatDao.update(chatMessage);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 设置会话的其他参数（座席）
     */
    private void setOtherParams(KfStartHelper helper, String agentId) {
        try {
            JSONObject otherParams = new JSONObject();
            otherParams.put("agent", agentId);//座席设置
            JSONObject userlabel = new JSONObject();

            // Sends the "agent" key with the agent id and an empty user label object.
            helper.setUserOtherParams(agentId, otherParams, true, userlabel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
