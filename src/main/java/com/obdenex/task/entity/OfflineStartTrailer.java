/*
 * Persists, through Realm, the offline start of a trailer for a task: the user, the start time as
 * a string, a completion flag and a linked RecordLocation. Public accessors forward to
 * realmGet$/realmSet$ methods, which alone touch the fields, so a managed proxy overriding them
 * reads and writes the stored row instead.
 */
package com.obdenex.task.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;

public class OfflineStartTrailer extends RealmObject{
    @PrimaryKey
    @Required
    private String taskId;
    private String userName;
    /**
     * Kept as a String, so its format is whatever the caller writes; nothing here parses or orders
     * it.
     */
    private String trailerStartTime;
    private boolean isComplete;
    private RecordLocation recordLocation;

    public OfflineStartTrailer() {
        // Skipped for a plain new instance; only a managed proxy needs its Realm context injected
        // before any accessor runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTaskId() {
        return realmGet$taskId();
    }

    public void setTaskId(String taskId) {
        realmSet$taskId(taskId);
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    public String getTrailerStartTime() {
        return realmGet$trailerStartTime();
    }

    public void setTrailerStartTime(String trailerStartTime) {
        realmSet$trailerStartTime(trailerStartTime);
    }

    public boolean isComplete() {
        return realmGet$isComplete();
    }

    public void setIsComplete(boolean isComplete) {
        realmSet$isComplete(isComplete);
    }

    public RecordLocation getRecordLocation() {
        return realmGet$recordLocation();
    }

    public void setRecordLocation(RecordLocation location) {
        realmSet$recordLocation(location);
    }

    public String realmGet$taskId() {
        return taskId;
    }

    public void realmSet$taskId(String taskId) {
        this.taskId = taskId;
    }

    public String realmGet$userName() {
        return userName;
    }

    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    public String realmGet$trailerStartTime() {
        return trailerStartTime;
    }

    public void realmSet$trailerStartTime(String trailerStartTime) {
        this.trailerStartTime = trailerStartTime;
    }

    public boolean realmGet$isComplete() {
        return isComplete;
    }

    public void realmSet$isComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public RecordLocation realmGet$recordLocation() {
        return recordLocation;
    }

    public void realmSet$recordLocation(RecordLocation recordLocation) {
        this.recordLocation = recordLocation;
    }
}
