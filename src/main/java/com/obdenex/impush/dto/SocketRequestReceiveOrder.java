/*
 * Extends SocketRequest with device details sent on receiving an order: app version, IMEI, network
 * type, role, OS and model as strings, plus the current point as a RecordLocation.
 */
package com.obdenex.impush.dto;

import com.obdenex.task.entity.RecordLocation;

public class SocketRequestReceiveOrder extends SocketRequest {
    /**
     * 手机APP版本号
     */
    private String appVersion;
    /**
     * 手机IMEI号
     */
    private String imei;
    /**
     * 当前网络状态
     */
    private String networkType;
    /**
     * 所在角色
     */
    private String operationRole;
    /**
     * 手机操作系统
     */
    private String phoneOs;
    /**
     * 手机型号
     */
    private String phoneType;

    /**
     * Current location of the device; stays null unless setPoint is called, so readers must allow
     * for null.
     */
    private RecordLocation point;

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getImei() {
        return this.imei;
    }

    public String getNetworkType() {
        return this.networkType;
    }

    /**
     * Free-form string; no set of allowed roles is checked here.
     */
    public String getOperationRole() {
        return this.operationRole;
    }

    public String getPhoneOs() {
        return this.phoneOs;
    }

    public String getPhoneType() {
        return this.phoneType;
    }

    public RecordLocation getPoint() {
        return this.point;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setOperationRole(String operationRole) {
        this.operationRole = operationRole;
    }

    public void setPhoneOs(String phoneOs) {
        this.phoneOs = phoneOs;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    /**
     * Stores the given RecordLocation by reference, so later changes to that object show here too.
     */
    public void setPoint(RecordLocation recordLocation) {
        this.point = recordLocation;
    }
}
