/*
 * Persists, through Realm, one offline start action for a task: who acted, the action and its time
 * as strings, a completion flag, a linked RecordLocation and a serviceTypeOverride string. Every
 * public accessor forwards to a realmGet$/realmSet$ method, and only those touch the fields. A
 * subclass that overrides that pair, as Realm's managed proxies do, therefore redirects all reads
 * and writes to the stored row.
 */
package com.obdenex.task.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;

public class OfflineStartTask extends RealmObject{
    @PrimaryKey
    @Required
    private String taskId;
    private String userName;
    private String action;
    private String actionTime;
    private boolean isComplete;
    /**
     * A link to a separate RecordLocation object rather than a copy of its fields.
     */
    private RecordLocation recordLocation;
    private String serviceTypeOverride;

    public OfflineStartTask() {
        // Only a managed proxy is a RealmObjectProxy; a plain new instance skips this and keeps
        // its values in its own fields.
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

    public String getServiceTypeOverride() {
        return realmGet$serviceTypeOverride();
    }

    public void setServiceTypeOverride(String serviceTypeOverride) {
        realmSet$serviceTypeOverride(serviceTypeOverride);
    }

    /**
     * These realmGet$/realmSet$ methods are the only direct field access. The public accessors
     * above must keep calling them instead of the fields, or a managed instance would return
     * default values rather than the stored ones.
     */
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

    public String realmGet$serviceTypeOverride() {
        return serviceTypeOverride;
    }

    public void realmSet$serviceTypeOverride(String serviceTypeOverride) {
        this.serviceTypeOverride = serviceTypeOverride;
    }
}
