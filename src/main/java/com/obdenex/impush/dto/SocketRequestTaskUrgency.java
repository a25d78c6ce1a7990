/*
 * Extends SocketRequest with a single long urge id, which is 0 until set.
 */
package com.obdenex.impush.dto;

public class SocketRequestTaskUrgency extends SocketRequest {

    private long urgeId;

    public long getUrgeId() {
        return this.urgeId;
    }

    public void setUrgeId(long urgeId) {
        this.urgeId = urgeId;
    }
}
