/*
 * String constants naming the detailed message types, tagged in their comments as task, order or
 * system types. The class holds no logic and only provides these shared values.
 */
package com.obdenex.message;

/**
 * 消息详细类型
 */
public class MessageType {
    /**
     * 【单据】加急
     */
    public static final String TASK_URGENCY_ = "URGE_REQ_TIP";
    public static final String TASK_CANCELED = "CANCEL_REQ_TIP";// 单据被取消

    /**
     * 【任务】任务转入内部失败
     */
    public static final String TASK_INNER_FAILED = "INNER_FALED_TIP";

    /**
     * 【任务】修改目的地
     */
    public static final String TASK_UPDATE_DESTINATION = "UPDATE_DEST_TIP";

    /**
     * 更换电池商品
     */
    public static final String PRODUCT_REPLACE_BATTERY="PRODUCT_REPLACE_BATTERY";
    /**
     * 【系统】系统通知
     */
    public static final String SYSTEM = "SYSTEM_TIP";
}
