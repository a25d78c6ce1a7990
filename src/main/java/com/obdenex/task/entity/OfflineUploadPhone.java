/*
 * Persists, through Realm, an offline phone upload for a task: the user, the action and its time
 * as strings, a completion flag, a linked RecordLocation and a list of CallRecord objects. Public
 * accessors forward to realmGet$/realmSet$ methods, the only direct field access, so a managed
 * proxy overriding them reads and writes the stored row.
 */
package com.obdenex.task.entity;

import com.obdenex.utils.call.CallRecord;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;

public class OfflineUploadPhone extends RealmObject{
    @PrimaryKey
    @Required
    private String taskId;
    private String userName;
    private String action;
    private String actionTime;
    private boolean isComplete;
    private RecordLocation recordLocation;
    /**
     * A RealmList of linked CallRecord objects. On a managed instance the getter returns Realm's
     * live list, so changes to it must happen inside a write transaction.
     */
    private RealmList<CallRecord> records;

    public OfflineUploadPhone() {
        // True only for a managed proxy. A plain instance created with new keeps everything,
        // including records, in its own fields, and records stays null until it is set.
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

    public String getAction() {
        return realmGet$action();
    }

    public void setAction(String action) {
        realmSet$action(action);
    }

    public String getActionTime() {
        return realmGet$actionTime();
    }

    public void setActionTime(String actionTime) {
        realmSet$actionTime(actionTime);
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

    public RealmList<CallRecord> getRecords() {
        return realmGet$records();
    }

    /**
     * Replaces the whole list reference rather than merging into the existing records.
     */
    public void setRecords(RealmList<CallRecord> records) {
        realmSet$records(records);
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

    public String realmGet$action() {
        return action;
    }

    public void realmSet$action(String action) {
        this.action = action;
    }

    public String realmGet$actionTime() {
        return actionTime;
    }

    public void realmSet$actionTime(String actionTime) {
        this.actionTime = actionTime;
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

    public RealmList realmGet$records() {
        return records;
    }

    public void realmSet$records(RealmList records) {
        this.records = records;
    }
}
