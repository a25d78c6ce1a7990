/*
 * Realm-persisted record pairing a numeric id and command id with a command type, command name and
 * picture URL. The public getters and setters never touch the fields directly but go through the
 * realmGet$/realmSet$ methods, so a RealmObjectProxy subclass overriding those can route reads and
 * writes elsewhere, while a plain instance simply uses its own fields.
 */
package com.obdenex.task.entity;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

public class Asset extends RealmObject {

    private long id;
    private int commandId;
    private String commandType;
    private String commandName;
    private String picUrl;

    /**
     * Object context is injected only when this instance is itself a RealmObjectProxy; a directly
     * constructed Asset skips this and stays backed by its fields.
     */
    public Asset() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getCommandId() {
        return realmGet$commandId();
    }

    public String getCommandName() {
        return realmGet$commandName();
    }

    public String getCommandType() {
        return realmGet$commandType();
    }

    public long getId() {
        return realmGet$id();
    }

    public String getPicUrl() {
        return realmGet$picUrl();
    }

    public void setCommandId(int commandId) {
        realmSet$commandId(commandId);
    }

    public void setCommandName(String commandName) {
        realmSet$commandName(commandName);
    }

    public void setCommandType(String commandType) {
        realmSet$commandType(commandType);
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setPicUrl(String picUrl) {
        realmSet$picUrl(picUrl);
    }

    /**
     * Direct field access; on a non-proxy instance these methods are the real storage behind every
     * public getter and setter above.
     */
    public int realmGet$commandId() {
        return commandId;
    }

    public String realmGet$commandName() {
        return commandName;
    }

    public String realmGet$commandType() {
        return commandType;
    }

    public long realmGet$id() {
        return id;
    }

    public String realmGet$picUrl() {
        return picUrl;
    }

    public void realmSet$commandId(int value) {
        this.commandId = value;
    }

    public void realmSet$commandName(String value) {
        this.commandName = value;
    }

    public void realmSet$commandType(String value) {
        this.commandType = value;
    }

    public void realmSet$id(long value) {
        this.id = value;
    }

    public void realmSet$picUrl(String value) {
        this.picUrl = value;
    }
}
