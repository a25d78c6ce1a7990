package com.obdenex.setting.entity;

import java.io.Serializable;

/**
 * 任务的一条报备 (GET /agency/v1/tasks/{id}/reportPrepared)
 */
public class TaskReportShowBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;

    /** 报备类型*/
    private String type;

    /** 备注*/
    private String content;

    /** 审核状态：COMMIT 待审核、AGREE 通过、REFUSE 拒绝*/
    private String cyyStatus;

    /** 审核意见*/
    private String cyyRemark;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCyyStatus() {
        return cyyStatus;
    }

    public String getCyyRemark() {
        return cyyRemark;
    }
}
