package com.obdenex.task.entity;

/**
 * A report type the driver can pick for a task (type code and its name). select is the state of
 * the check box only.
 */
public class TaskReportBean {
    private String type;
    private String name;
    private boolean select;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
