/*
 * Mutable holder for a drive distance calculation: travelled and remaining distance and a time,
 * each kept both as a display string and as a BigDecimal value, plus a status and the time of the
 * last request.
 */
package com.obdenex.task.dto;

import java.math.BigDecimal;

public class DriveDisCal {
    private String goDistance; //已行驶距离
    /**
     * Text and numeric forms are set by separate setters, so nothing keeps resDistance and
     * resDistanceValue in agreement.
     */
    private String resDistance;
    private BigDecimal resDistanceValue;
    private BigDecimal goDistanceValue;
    private String status;

    public Long getLastReqTime() {
        return lastReqTime;
    }

    public void setLastReqTime(Long lastReqTime) {
        this.lastReqTime = lastReqTime;
    }

    /**
     * Boxed Long, so getLastReqTime returns null until a value is set.
     */
    private Long lastReqTime;

    public String getGoDistance() {
        return goDistance;
    }

    public BigDecimal getGoDistanceValue() {
        return goDistanceValue;
    }

    public String getResDistance() {
        return resDistance;
    }

    public BigDecimal getResDistanceValue() {
        return resDistanceValue;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public BigDecimal getTimeValue() {
        return timeValue;
    }

    /**
     * Declared after its getters; like the other fields it stays null until set.
     */
    private String time;
    private BigDecimal timeValue;


    public void setGoDistance(String goDistance) {
        this.goDistance = goDistance;
    }

    public void setGoDistanceValue(BigDecimal goDistanceValue) {
        this.goDistanceValue = goDistanceValue;
    }

    public void setResDistance(String resDistance) {
        this.resDistance = resDistance;
    }

    public void setResDistanceValue(BigDecimal resDistanceValue) {
        this.resDistanceValue = resDistanceValue;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeValue(BigDecimal timeValue) {
        this.timeValue = timeValue;
    }
}
