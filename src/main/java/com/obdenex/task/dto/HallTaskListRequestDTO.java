package com.obdenex.task.dto;

import java.util.List;

/**
 * Filter of the task hall list: page, service types and region (province, city).
 */
public class HallTaskListRequestDTO {
    private String token;
    private String appKey;
    private String secretKey;
    private int pageSize;
    private int pageNo;
    private List<Integer> serviceIds;
    private String region1Id;
    private String region2Id;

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

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setServiceIds(List<Integer> serviceIds) {
        this.serviceIds = serviceIds;
    }

    public void setRegion1Id(String region1Id) {
        this.region1Id = region1Id;
    }

    public void setRegion2Id(String region2Id) {
        this.region2Id = region2Id;
    }
}
