package com.obdenex.task.dto;

import java.util.List;

/**
 * Filter of the driver's task list, sent as JSON in the param query of getMyTasks. baseDt is the
 * creation time of the last row shown, from which the next page starts.
 */
public class TaskListRequestDTO {
    private String token;
    private String appKey;
    private String secretKey;
    private int pageSize;
    private String baseDt;
    private String startDt;
    private String endDt;
    private String keyword;
    private List<Integer> serviceIds;
    private List<String> statuses;

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setBaseDt(String baseDt) {
        this.baseDt = baseDt;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setServiceIds(List<Integer> serviceIds) {
        this.serviceIds = serviceIds;
    }

    public void setStatuses(List<String> statuses) {
        this.statuses = statuses;
    }
}
