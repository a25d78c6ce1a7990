/*
 * Serializable holder for a single workflow string, read and written through one getter and
 * setter.
 */
package com.obdenex.task.entity;

import java.io.Serializable;

public class RequestWorkflowBean implements Serializable {
    private String workflow;

    public String getWorkflow() {
        return workflow;
    }

    public void setWorkflow(String workflow) {
        this.workflow = workflow;
    }
}
