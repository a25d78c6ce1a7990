/*
 * Pairs a received TaskInfoDTO with its arrival time; display() sets isDisplay and drops the DTO,
 * so tempTaskInfo is null afterwards.
 */
package com.obdenex.task.entity;

import com.obdenex.task.dto.TaskInfoDTO;

public class NewRequestTemp {
    //进入这个页面的当前时间
    public long receivedTime;
    //当前新工单消息
    public TaskInfoDTO tempTaskInfo;
    //弹出框是否显示
    public boolean isDisplay;

    public NewRequestTemp(long receivedTime, TaskInfoDTO tempTaskInfo) {
        this.isDisplay = false;
        this.receivedTime = receivedTime;
        this.tempTaskInfo = tempTaskInfo;
    }

    public void display() {
        this.isDisplay = true;
        tempTaskInfo = null;
    }
}
