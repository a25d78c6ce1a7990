/*
 * Realm record of an action held while offline, made of the action name, an actionJson string, a
 * request ID, the user name and msgId. No field is a primary key, so several rows may share the
 * same msgId or requestId. toString prints all five fields for logging.
 */
package com.obdenex.task.entity;

import io.realm.RealmObject;

public class OfflineAction extends RealmObject {

    /**
     * msgId is 0 until set, and nothing here assigns or increments it.
     */
    private long msgId;
    private String action;
    private String actionJson;
    private String requestId;
    private String userName;//用户名

    @Override
    public String toString() {
        return "OfflineAction{" +
                "msgId=" + msgId +
                ", userName='" + userName + '\'' +
                ", action='" + action + '\'' +
                ", actionJson='" + actionJson + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionJson() {
        return actionJson;
    }

    public void setActionJson(String actionJson) {
        this.actionJson = actionJson;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
