/*
 * Extends SocketRequest with the action time and current point reported when setting out on a
 * task.
 */
package com.obdenex.impush.dto;

import com.obdenex.task.entity.RecordLocation;

public class SocketRequestTaskSetOut extends SocketRequest {

    /**
     * Java serialization compares this value; change it only when the serialized form must break.
     */
    private static final long serialVersionUID = -8503760856886944593L;
    /**
     * 动作时间
     */
    private String actionTime;
    /**
     * 当前定位点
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
