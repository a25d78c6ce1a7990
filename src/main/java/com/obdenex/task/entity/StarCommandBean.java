/*
 * Realm-stored command record keyed by createTime, holding a requestId, the command text, a
 * commandParentId, an int type and a filePath. Public accessors forward to realmGet$/realmSet$
 * methods, the only direct field access, so a managed proxy overriding them reads and writes the
 * stored row.
 */
package com.obdenex.task.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class StarCommandBean extends RealmObject{

    /**
     * createTime is the primary key, so two commands created with the same value, e.g. both at
     * 1000, collide as one key; callers must give each command a distinct createTime.
     */
    @PrimaryKey
    private long createTime;
    private String requestId;
    private String commandStr;
    /**
     * A plain long, not a Realm link, so Realm enforces no relation for it; it is 0 when unset.
     */
    private long commandParentId;
    private int type;
    private String filePath;

    public StarCommandBean() {
        // Only a managed proxy takes this branch; a plain instance keeps its values in its own
        // fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCommandStr() {
        return realmGet$commandStr();
    }

    public void setCommandStr(String commandStr) {
        realmSet$commandStr(commandStr);
    }

    public long getCommandParentId() {
        return realmGet$commandParentId();
    }

    public void setCommandParentId(long commandParentId) {
        realmSet$commandParentId(commandParentId);
    }

    public String getRequestId() {
        return realmGet$requestId();
    }

    public void setRequestId(String requestId) {
        realmSet$requestId(requestId);
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public String getFilePath() {
        return realmGet$filePath();
    }

    public void setFilePath(String filePath) {
        realmSet$filePath(filePath);
    }

    public long realmGet$createTime() {
        return createTime;
    }

    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    public String realmGet$requestId() {
        return requestId;
    }

    public void realmSet$requestId(String requestId) {
        this.requestId = requestId;
    }

    public String realmGet$commandStr() {
        return commandStr;
    }

    public void realmSet$commandStr(String commandStr) {
        this.commandStr = commandStr;
    }

    public long realmGet$commandParentId() {
        return commandParentId;
    }

    public void realmSet$commandParentId(long commandParentId) {
        this.commandParentId = commandParentId;
    }

    public int realmGet$type() {
        return type;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }

    public String realmGet$filePath() {
        return filePath;
    }

    public void realmSet$filePath(String filePath) {
        this.filePath = filePath;
    }
}
