package com.obdenex.impush.dto;

public class SocketRequestViFailure extends SocketRequest {

    private String comment;
    private String reasonType;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }
}
