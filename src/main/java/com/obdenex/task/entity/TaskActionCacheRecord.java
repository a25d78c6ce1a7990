package com.obdenex.task.entity;

/**
 * A task action waiting to be sent again: the task, the action type (SETOUT, START_SERVICE ...),
 * the stored row that holds its data, and how often it was tried.
 */
public class TaskActionCacheRecord {
    private String taskId;
    private String type;
    private OfflineTaskKeyData actionCacheRecord;
    private int retryTimes;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public OfflineTaskKeyData getActionCacheRecord() {
        return actionCacheRecord;
    }

    public void setActionCacheRecord(OfflineTaskKeyData actionCacheRecord) {
        this.actionCacheRecord = actionCacheRecord;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }
}
