/*
 * Event-tracking labels kept as string constants, in pairs: each action constant has a _MODULE
 * constant naming its group. The two strings match the module and action arguments of
 * ParamUtil.putActionRequest, which sends both as tags.
 */
package com.obdenex.common.http.eventtrack;

public class ActionConfig {

    /**
     * 初始化
     */
    public static final String INIT_MODULE = "初始化";
    public static final String INIT = "App初始化完成";

    /**
     * 消息
     */
    public static final String MESSAGES_SYS_MODULE = "消息";
    public static final String MESSAGES_SYS = "系统消息";

    /**
     * The message modules all hold the same label text, so only the action value tells these
     * events apart.
     */
    public static final String MESSAGES_TASKS_MODULE = "消息";
    public static final String MESSAGES_TASKS = "任务通知消息";


    public static final String MESSAGES_KEFU_MODULE = "消息";
    public static final String MESSAGES_KEFU = "客服消息";


    public static final String MESSAGES_APPROVEFAULED_MODULE = "消息";
    public static final String MESSAGES_APPROVEFAULED = "不合格订单消息";




    /**
     * 任务
     */
    public static final String ORDERS_STARTORDER_MODULE = "任务管理";
    public static final String ORDERS_STARTORDER = "开始服务";

    public static final String ORDERS_SUBMITREPORT_MODULE = "任务管理";
    public static final String ORDERS_SUBMITREPORT = "订单报备";

    public static final String ORDERS_CONTACTSTAFF_MODULE = "任务管理";
    public static final String ORDERS_CONTACTSTAFF = "在线客服-联系坐席";
    /**
     * The region-contact action shares its module label with the staff-contact action and differs
     * only in its action text.
     */
    public static final String ORDERS_CONTACTREGIONADMIN_MODULE = "任务管理";
    public static final String ORDERS_CONTACTREGIONADMIN = "在线客服-联系区域";

}
