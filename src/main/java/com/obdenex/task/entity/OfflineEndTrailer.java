/*
 * Keeps, as one Realm row per taskId, an offline record with a trailerEndTime string, a completion
 * flag, the user name and a linked RecordLocation. Only getters and setters are defined.
 */
package com.obdenex.task.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class OfflineEndTrailer extends RealmObject {
    private String trailerEndTime;
    private boolean isComplete;
    /**
     * Required primary key: it is non-null and distinct, so a task can have only one stored
     * OfflineEndTrailer at a time.
     */
    @Required
    @PrimaryKey
    private String taskId;
    private String userName;
    private RecordLocation recordLocation;

    public RecordLocation getRecordLocation() {
        return recordLocation;
    }

    public void setRecordLocation(RecordLocation recordLocation) {
        this.recordLocation = recordLocation;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTrailerEndTime() {
        return trailerEndTime;
    }

    public void setTrailerEndTime(String trailerEndTime) {
        this.trailerEndTime = trailerEndTime;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
