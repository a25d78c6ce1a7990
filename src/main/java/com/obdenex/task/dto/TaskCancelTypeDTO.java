package com.obdenex.task.dto;

import java.util.List;

/**
 * A group of cancel reasons: its type code, the tab title and the reasons to pick from.
 */
public class TaskCancelTypeDTO {
    private String reasonType;
    private String reasonDesc;
    private List<String> reasonValue;

    public String getReasonType() {
        return reasonType;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public List<String> getReasonValue() {
        return reasonValue;
    }

    public void setReasonValue(List<String> reasonValue) {
        this.reasonValue = reasonValue;
    }
}
