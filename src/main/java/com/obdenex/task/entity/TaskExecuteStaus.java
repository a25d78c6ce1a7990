package com.obdenex.task.entity;

import java.io.Serializable;

/**
 * @description: 任务的执行状态
 */
public final class TaskExecuteStaus implements Serializable {
    /**
     * 待执行
     */
    public static final int PENDING_EXECUTE = 0;
    /**
     * 执行中
     */
    public static final int EXECUTING = 1;
    /**
     * 上报中
     */
    public static final int UPLOADING = 2;

    /**
     * 待执行-头部
     */
    public static final int TITLE_PENDING_EXECUTE = -1;
    /**
     * 执行中-头部
     */
    public static final int TITLE_EXECUTING = -2;
    /**
     * 上报中-头部
     */
    public static final int TITLE_UPLOADING = -3;

}
