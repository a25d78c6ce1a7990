package com.obdenex.task.dto;

import java.io.Serializable;

/**
 * The urge itself: its id (acknowledged back to the server), the text shown, and how many times
 * the task was urged.
 */
public class TaskUrgentInfoDTO implements Serializable {
    private long id;
    private String content;
    private int count;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }
}
