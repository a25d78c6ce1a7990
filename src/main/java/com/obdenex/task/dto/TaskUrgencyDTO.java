package com.obdenex.task.dto;

import java.io.Serializable;

/**
 * A customer's urge on a task (REQUEST_URGE). localMessageId and localPhone are set on the device:
 * the message row that announced it and the user it was kept for.
 */
public class TaskUrgencyDTO implements Serializable {
    private String requestId;
    private TaskUrgentInfoDTO urgeInfo;
    private String localMessageId;
    private String localPhone;

    public String getRequestId() {
        return requestId;
    }

    public TaskUrgentInfoDTO getUrgeInfo() {
        return urgeInfo;
    }

    public String getLocalMessageId() {
        return localMessageId;
    }

    public void setLocalMessageId(String localMessageId) {
        this.localMessageId = localMessageId;
    }

    public String getLocalPhone() {
        return localPhone;
    }

    public void setLocalPhone(String localPhone) {
        this.localPhone = localPhone;
    }
}
