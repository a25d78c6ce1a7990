/*
 * Realm-persisted record for one locally cached completion image, linking the local file path and
 * the business id it belongs to with the server URL, request id and completion flag set around its
 * upload. It is a plain entity with accessors and no logic, so any order of updates is decided by
 * its callers.
 */
package com.obdenex.task.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 本地缓存的完工图片信息
 */
public class TaskAssetsUpLoad extends RealmObject {
    /**
     * Realm keys records by createTime, so two images created with the same timestamp value share
     * one key; each record needs a distinct value.
     */
    @PrimaryKey
    private long createTime;//创建时间  用做本地的主键

    private String filePath;//本地的文件路径

    private String url;//上传成功后,服务器返回的图片地址

    private long commandParentId;//该图片属于那个业务的id

    private int type;//该图片属于那种类型

    private String requestId;// 上传的requestId

    /**
     * Independent of url: setting one never changes the other, so callers update both themselves.
     */
    private boolean isComplete;//是否上传完毕

    private String commandStr;

    private int actionType;   // 业务动作

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getCommandStr() {
        return commandStr;
    }

    public void setCommandStr(String commandStr) {
        this.commandStr = commandStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getCommandParentId() {
        return commandParentId;
    }

    public void setCommandParentId(long commandParentId) {
        this.commandParentId = commandParentId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
