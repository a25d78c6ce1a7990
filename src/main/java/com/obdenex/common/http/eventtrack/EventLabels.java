/*
 * Holds string constants used as module or action labels for tracked events.
 */
package com.obdenex.common.http.eventtrack;

public class EventLabels {

    public static final String APP_INIT_DONE = "App初始化完成";

    public static final String INIT = "初始化";

    public static final String ORDER_REPORT = "订单报备";

    public static final String TASK_MANAGEMENT = "任务管理";

    public static final String ONLINE_SERVICE_SEAT = "在线客服-联系坐席";

    /**
     * The TASK_MANAGEMENT_ALT constants carry the same text as TASK_MANAGEMENT, so string equality
     * treats them all as one label.
     */
    public static final String TASK_MANAGEMENT_ALT = "任务管理";

    public static final String ONLINE_SERVICE_REGION = "在线客服-联系区域";

    public static final String TASK_MANAGEMENT_ALT2 = "任务管理";

    public static final String START_SERVICE = "开始服务";

    public static final String TASK_MANAGEMENT_ALT3 = "任务管理";

    public static final String CUSTOMER_MESSAGE = "客服消息";

    public static final String MESSAGE = "消息";

    public static final String TASK_NOTICE_MESSAGE = "任务通知消息";

    /**
     * Likewise, every MESSAGE_ALT constant equals MESSAGE as a string.
     */
    public static final String MESSAGE_ALT = "消息";

    public static final String UNQUALIFIED_ORDER_MESSAGE = "不合格订单消息";

    public static final String MESSAGE_ALT2 = "消息";

    public static final String SYSTEM_MESSAGE = "系统消息";

    public static final String MESSAGE_ALT3 = "消息";
}
