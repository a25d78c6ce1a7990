/*
 * Stores one chat conversation summary per order as a Realm object, keyed by order number, with
 * the latest message and its time, a creation time, sender fields and an unread count. The public
 * getters and setters do no work of their own: each forwards to a matching realmGet$ or realmSet$
 * accessor, which in a plain instance reads or writes the field directly. When the object is a
 * managed Realm proxy, the proxy overrides those accessors, so reads and writes go to the database
 * instead of these fields.
 */
package com.obdenex.mainframe.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ChatMessageBean extends RealmObject implements Serializable {
    /**订单号*/
    @PrimaryKey
    private String orderNumber;
    /** 车牌号*/
    private String plateNumber;
    /*** 群id*/
    private String techGroupId;
    /** userId*/
    private String agentId;
    /*** 用户名*/
    private String userName;
    /** 最后一条消息*/
    private String message;
    /** 创建时间*/
    private long createTime;
    /*** 最后一条消息时间*/
    private long lastTime;
    /** 未读消息数*/
    private int unReadNum;

    /**
     * A managed proxy needs its object context injected when it is constructed; for a plain
     * instance the check fails and nothing happens.
     */
    public ChatMessageBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The getters and setters below go through the realmGet$/realmSet$ accessors rather than the
     * fields, so the same calls work on plain and managed objects alike.
     */
    public String getAgentId() {
        return realmGet$agentId();
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public long getLastTime() {
        return realmGet$lastTime();
    }

    public String getMessage() {
        return realmGet$message();
    }

    public String getOrderNumber() {
        return realmGet$orderNumber();
    }

    public String getPlateNumber() {
        return realmGet$plateNumber();
    }

    public String getTechGroupId() {
        return realmGet$techGroupId();
    }

    public int getUnReadNum() {
        return realmGet$unReadNum();
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setAgentId(String agentId) {
        realmSet$agentId(agentId);
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public void setLastTime(long lastTime) {
        realmSet$lastTime(lastTime);
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public void setOrderNumber(String orderNumber) {
        realmSet$orderNumber(orderNumber);
    }

    public void setPlateNumber(String plateNumber) {
        realmSet$plateNumber(plateNumber);
    }

    public void setTechGroupId(String techGroupId) {
        realmSet$techGroupId(techGroupId);
    }

    public void setUnReadNum(int unReadNum) {
        realmSet$unReadNum(unReadNum);
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    /**
     * These accessors touch the fields directly. They are the methods a managed proxy replaces, so
     * outside code goes through the getters and setters above.
     */
    public String realmGet$agentId() {
        return agentId;
    }

    public long realmGet$createTime() {
        return createTime;
    }

    public long realmGet$lastTime() {
        return lastTime;
    }

    public String realmGet$message() {
        return message;
    }

    public String realmGet$orderNumber() {
        return orderNumber;
    }

    public String realmGet$plateNumber() {
        return plateNumber;
    }

    public String realmGet$techGroupId() {
        return techGroupId;
    }

    public int realmGet$unReadNum() {
        return unReadNum;
    }

    public String realmGet$userName() {
        return userName;
    }

    public void realmSet$agentId(String agentId) {
        this.agentId = agentId;
    }

    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    public void realmSet$lastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void realmSet$message(String message) {
        this.message = message;
    }

    public void realmSet$orderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void realmSet$plateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void realmSet$techGroupId(String techGroupId) {
        this.techGroupId = techGroupId;
    }

    public void realmSet$unReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public void realmSet$userName(String userName) {
        this.userName = userName;
    }
}
