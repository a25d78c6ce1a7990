/*
 * Response type extending BaseResponse that adds a single TaskFeedbackBean in data, passed through
 * unchanged by its getter and setter.
 */
package com.obdenex.setting.dto;

import com.obdenex.common.base.BaseResponse;
import com.obdenex.setting.entity.TaskFeedbackBean;

public class TaskFeedbackDTO extends BaseResponse {

    private TaskFeedbackBean data;

    public TaskFeedbackBean getData() {
        return data;
    }

    public void setData(TaskFeedbackBean data) {
        this.data = data;
    }
}
