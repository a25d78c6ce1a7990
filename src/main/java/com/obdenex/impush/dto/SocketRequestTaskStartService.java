/*
 * Extends SocketRequest with the action time, current point and a service type override sent when
 * service starts.
 */
package com.obdenex.impush.dto;

import com.obdenex.task.entity.RecordLocation;

public class SocketRequestTaskStartService extends SocketRequest {

    /**
     * Serialization version value; altering it makes earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = -3413184414196989364L;

    /**
     * Kept as a raw string; no time format is checked.
     */
    private String actionTime;

    /**
     * Null until setPoint is called.
     */
    private RecordLocation point;
    /**
     * 表示求助型中的服务型
     */

    private String serviceTypeOverride;

    public String getActionTime() {
        return this.actionTime;
    }

    public RecordLocation getPoint() {
        return this.point;
    }

    public String getServiceTypeOverride() {
        return this.serviceTypeOverride;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setPoint(RecordLocation recordLocation) {
        this.point = recordLocation;
    }

    public void setServiceTypeOverride(String serviceTypeOverride) {
        this.serviceTypeOverride = serviceTypeOverride;
    }
}
