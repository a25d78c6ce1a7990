/*
 * Persists, through Realm, one keyed offline action record: the action, its time as both a long
 * and a string, the task id, the user, a data string and a completion flag. Public accessors
 * forward to realmGet$/realmSet$ methods, which are the only ones that touch fields, so a managed
 * proxy can redirect them to the stored row.
 */
package com.obdenex.task.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class OfflineTaskKeyData extends RealmObject {
    /**
     * The primary key is the long actionTime, not taskId, so several actions of one task can be
     * stored. Two actions given the same actionTime, say 1000 and 1000, map to one key and cannot
     * coexist as separate rows.
     */
    @PrimaryKey
    private long actionTime;

    /**
     * No code here ties this to actionTime, so a caller that sets one must set the other to keep
     * them in step.
     */
    private String actionTimeString;

    private String taskId;

    private String userName;

    private String action;

    private String data;

    private boolean isComplete;
    public OfflineTaskKeyData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAction() {
        return realmGet$action();
    }

    public void setAction(String action) {
        realmSet$action(action);
    }

    public long getActionTime() {
        return realmGet$actionTime();
    }

    public void setActionTime(long actionTime) {
        realmSet$actionTime(actionTime);
    }

    public String getActionTimeString() {
        return realmGet$actionTimeString();
    }

    public void setActionTimeString(String actionTimeString) {
        realmSet$actionTimeString(actionTimeString);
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

    public String getData() {
        return realmGet$data();
    }

    public void setData(String data) {
        realmSet$data(data);
    }
    /**
     * Named setComplete, unlike the setIsComplete used by the other offline entities in this
     * package, though it writes the same kind of flag.
     */
    public void setComplete(boolean complete) {
        realmSet$isComplete(complete);
    }

    public boolean isComplete() {
        return realmGet$isComplete();
    }

    public String realmGet$action() {
        return action;
    }

    public void realmSet$action(String action) {
        this.action = action;
    }

    public long realmGet$actionTime() {
        return actionTime;
    }

    public void realmSet$actionTime(long actionTime) {
        this.actionTime = actionTime;
    }

    public String realmGet$actionTimeString() {
        return actionTimeString;
    }

    public void realmSet$actionTimeString(String actionTimeString) {
        this.actionTimeString = actionTimeString;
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

    public String realmGet$data() {
        return data;
    }

    public void realmSet$data(String data) {
        this.data = data;
    }

    public boolean realmGet$isComplete() {
        return isComplete;
    }

    public void realmSet$isComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }
}
