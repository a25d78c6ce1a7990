package com.obdenex.impush.dto;

import java.io.Serializable;

/**
 * WebSocket 请求的公共字段
 */
public class SocketRequest implements Serializable {

    private String action;
    private String token;
    private long msgId;
    private String requestId;

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
