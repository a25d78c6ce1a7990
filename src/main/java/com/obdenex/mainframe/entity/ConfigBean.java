/*
 * Holds configuration values read from the API: a numeric interval, a person id, two car-binding
 * flags and a customer-service phone number.
 */
package com.obdenex.mainframe.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 功能：获取 api接口 配置
 */
public class ConfigBean implements Serializable {
    private double interval;
    private String personId;
    /** 是否设置车辆*/
    private boolean isMustBoundCar;
    /** 是否需要用户选择车辆*/
    private boolean isShowBoundCar;
    /*** 客服电话*/
    private String phone;

    public double getInterval() {
        return interval;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPhone() {
        // A null or empty phone is replaced by a fixed fallback number and written back to the
        // field, so later calls and serialization see that number too.
        if(TextUtils.isEmpty(phone)){
            phone = "4000000000";
        }
        return phone;
    }

    public boolean isMustBoundCar() {
        return isMustBoundCar;
    }

    public boolean isShowBoundCar() {
        return isShowBoundCar;
    }

    public void setInterval(double interval) {
        this.interval = interval;
    }

    public void setMustBoundCar(boolean mustBoundCar) {
        isMustBoundCar = mustBoundCar;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShowBoundCar(boolean showBoundCar) {
        isShowBoundCar = showBoundCar;
    }
}
