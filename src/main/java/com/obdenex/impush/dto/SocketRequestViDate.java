package com.obdenex.impush.dto;

public class SocketRequestViDate extends SocketRequest {

    private String date;
    private String dateType;
    private String actionTime;

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }
}
