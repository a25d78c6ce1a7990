/*
 * Realm-persisted comment attached to a request, with a String id, its text, author, creation date
 * and a read flag, every value held as a String. Getters and setters delegate to
 * realmGet$/realmSet$ methods, so a RealmObjectProxy subclass overriding them can redirect
 * storage. The class is also Serializable, so an instance can be passed around as a serialized
 * object.
 */
package com.obdenex.task.entity;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

import java.io.Serializable;

public class Comments extends RealmObject implements Serializable {

    private String id;
    private String requestId;   //工单(合同)ID
    private String comments;    //批语
    private String createBy;
    /**
     * Kept as raw text; no date parsing or format check happens here.
     */
    private String createDate;
    /**
     * A String, not a boolean, so whatever value is set is stored as given.
     */
    private String appRead;

    /**
     * Object context is injected only for proxy instances; a directly constructed Comments stays
     * backed by its fields.
     */
    public Comments() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAppRead() {
        return realmGet$appRead();
    }

    public String getComments() {
        return realmGet$comments();
    }

    public String getCreateBy() {
        return realmGet$createBy();
    }

    public String getCreateDate() {
        return realmGet$createDate();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getRequestId() {
        return realmGet$requestId();
    }

    public void setAppRead(String appRead) {
        realmSet$appRead(appRead);
    }

    public void setComments(String comments) {
        realmSet$comments(comments);
    }

    public void setCreateBy(String createBy) {
        realmSet$createBy(createBy);
    }

    public void setCreateDate(String createDate) {
        realmSet$createDate(createDate);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setRequestId(String requestId) {
        realmSet$requestId(requestId);
    }

    /**
     * Plain field reads and writes; these back every public accessor on a non-proxy instance.
     */
    public String realmGet$appRead() {
        return appRead;
    }

    public String realmGet$comments() {
        return comments;
    }

    public String realmGet$createBy() {
        return createBy;
    }

    public String realmGet$createDate() {
        return createDate;
    }

    public String realmGet$id() {
        return id;
    }

    public String realmGet$requestId() {
        return requestId;
    }

    public void realmSet$appRead(String value) {
        this.appRead = value;
    }

    public void realmSet$comments(String value) {
        this.comments = value;
    }

    public void realmSet$createBy(String value) {
        this.createBy = value;
    }

    public void realmSet$createDate(String value) {
        this.createDate = value;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    public void realmSet$requestId(String value) {
        this.requestId = value;
    }
}
