package com.obdenex.task.entity;

import java.util.List;

/**
 * Body of the AI photo check order: the task, the photo urls to check and the service type.
 */
public class AICheckOrderRequestBean {
    private String requestId;
    private List<String> picUrls;
    private int serviceTypeId;

    public AICheckOrderRequestBean(String requestId, List<String> picUrls, int serviceTypeId) {
        this.requestId = requestId;
        this.picUrls = picUrls;
        this.serviceTypeId = serviceTypeId;
    }
}
