/*
 * Integer codes saying when a flow command is visible relative to towing.
 */
package com.obdenex.task.entity;

public class TaskFlowCommandPositionType {
    // - 始终可见
    public static final int ALWAYS = 0;
    // - 拖车前可见
    public static final int BEFORE_TRAILER = 1;
    // - 拖车后可见
    public static final int AFTER_TRAILER = 2;
}
