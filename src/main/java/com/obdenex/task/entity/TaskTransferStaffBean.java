package com.obdenex.task.entity;

/**
 * A colleague a task can be handed over to: his distance (meters) and how many tasks he has open.
 */
public class TaskTransferStaffBean {
    private long id;
    private String name;
    private String regCellphone;
    private double distance;
    private int pendingRequestCount;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRegCellphone() {
        return regCellphone;
    }

    public double getDistance() {
        return distance;
    }

    public int getPendingRequestCount() {
        return pendingRequestCount;
    }
}
