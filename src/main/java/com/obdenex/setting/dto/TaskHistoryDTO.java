/*
 * Adds a data list of TaskHistoryBean to BaseResponse; the accessors pass the same list reference
 * through, and it is null until set.
 */
package com.obdenex.setting.dto;

import com.obdenex.common.base.BaseResponse;
import com.obdenex.setting.entity.TaskHistoryBean;

import java.util.List;

/**
 * 任务历史
 */

public class TaskHistoryDTO extends BaseResponse {

    /**
     * 历史任务列表
     */
    private List<TaskHistoryBean> data;

    public List<TaskHistoryBean> getData() {
        return data;
    }

    public void setData(List<TaskHistoryBean> data) {
        this.data = data;
    }
}
