/*
 * Extends SocketRequest with phone activity for a task: the time a call was answered, the current
 * point and a list of call records in the nested Record type.
 */
package com.obdenex.impush.dto;

import com.obdenex.task.entity.RecordLocation;

import java.util.List;

public class SocketRequestTaskPhone extends SocketRequest {
    /**
     * 接听电话时间
     */
    private String acceptPhoneTime;
    /**
     * 当前经纬度
     */
    private RecordLocation point;
    /**
     * 通话记录列表
     */
    private List<Record> records;

    public String getAcceptPhoneTime() {
        return this.acceptPhoneTime;
    }

    public RecordLocation getPoint() {
        return this.point;
    }

    public List<Record> getRecords() {
        return this.records;
    }

    public void setAcceptPhoneTime(String acceptPhoneTime) {
        this.acceptPhoneTime = acceptPhoneTime;
    }

    public void setPoint(RecordLocation recordLocation) {
        this.point = recordLocation;
    }

    /**
     * Keeps the caller's list itself, not a copy; records is null until set.
     */
    public void setRecords(List<Record> list) {
        this.records = list;
    }

    /**
     * One call entry with public fields; the unit of duration is not fixed here.
     */
    public static class Record {
        public String date;
        public int duration;
        public String num;
        public String type;
    }
}
