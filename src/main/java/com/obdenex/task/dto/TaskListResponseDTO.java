package com.obdenex.task.dto;

import com.obdenex.common.base.BaseResponse2;

import java.util.List;

/**
 * Response of the task list and task detail queries: the rows come in requests, beside code/info.
 */
public class TaskListResponseDTO extends BaseResponse2<Object> {
    private List<HistoryTaskDTO> requests;

    public List<HistoryTaskDTO> getRequests() {
        return requests;
    }
}
