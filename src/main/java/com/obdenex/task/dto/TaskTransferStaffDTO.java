package com.obdenex.task.dto;

import com.obdenex.task.entity.TaskTransferStaffBean;

import java.util.List;

/**
 * One page of the colleagues a task can be handed over to.
 */
public class TaskTransferStaffDTO {
    private List<TaskTransferStaffBean> items;

    public List<TaskTransferStaffBean> getItems() {
        return items;
    }
}
