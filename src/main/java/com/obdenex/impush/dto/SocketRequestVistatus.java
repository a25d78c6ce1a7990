package com.obdenex.impush.dto;

public class SocketRequestVistatus extends SocketRequest {

    private String status;
    private String actionTime;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }
}
