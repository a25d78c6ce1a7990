/*
 * Extends SocketRequest with the action time and the driver's current point, each set and read
 * through plain accessors.
 */
package com.obdenex.impush.dto;

import com.obdenex.task.entity.RecordLocation;

public class SocketRequestTaskTrailer extends SocketRequest {

    /**
     * Serialization version value; changing it stops earlier serialized instances from loading.
     */
    private static final long serialVersionUID = -1724951295583337471L;
    /**
     * 动作时间
     */
    private String actionTime;
    /**
     * 司机当前位置
     */
    private RecordLocation point;

    public String getActionTime() {
        return this.actionTime;
    }

    public RecordLocation getPoint() {
        return this.point;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setPoint(RecordLocation recordLocation) {
        this.point = recordLocation;
    }
}
