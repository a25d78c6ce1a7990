/*
 * Extends SocketRequest with just the action time, as a string.
 */
package com.obdenex.impush.dto;

public class SocketRequestTaskReceive extends SocketRequest {

    /**
     * 操作时间
     */
    private String actionTime;

    public String getActionTime() {
        return this.actionTime;
    }

    public void setActionTime(String content) {
        this.actionTime = content;
    }
}
