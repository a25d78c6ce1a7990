package com.obdenex.setting.entity;

import java.io.Serializable;

/**
 * 任务历史的一条记录 (GET /agency/v1/tasks/{id}/activities)
 */
public class TaskHistoryBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String createdDate;

    private String comments;

    /**
     * 本地缓存的日期部分，列表按它决定是否显示日期，服务端不下发
     */
    private String localDate;

    public String getCreatedDate() {
        return createdDate;
    }

    public String getComments() {
        return comments;
    }

    public String getLocalDate() {
        return localDate;
    }

    public void setLocalDate(String localDate) {
        this.localDate = localDate;
    }
}
