package com.obdenex.task.entity;

/**
 * A SETOUT (set off to the case) kept until it is sent: the task, when, and the location recorded
 * then. Stored as JSON in OfflineTaskKeyData.data.
 */
public class OfflineSetup {
    private String requestId;
    private String actionTime;
    private RecordLocation recordLocation;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public RecordLocation getRecordLocation() {
        return recordLocation;
    }

    public void setRecordLocation(RecordLocation recordLocation) {
        this.recordLocation = recordLocation;
    }
}
