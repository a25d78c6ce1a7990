/*
 * Collects the socket endpoint and the command strings exchanged over it. getSocketUrl joins
 * ServerUrls.getServerUrl() with getSocketPath(), and isAckRequired tells, for a received command,
 * whether the client must send back a confirmation. Several values repeat strings from
 * OrderPushType or IntentKeys, such as CANCELED, UPDATE_LOCATION, NEW_COMMENTS and NO_PROCESS, so
 * a string from either source matches both constants.
 */
package com.obdenex.common.config;

import android.text.TextUtils;

/**
 * Description：Socket相关配置参数，包括路径、命令等
 */
public class SocketConfig {

    /**
     * 未设置预约时间
     */
    public static final int MIN_VALUE_SENTINEL = Integer.MIN_VALUE;

    /**
     * The value is in milliseconds: 5000 is five seconds.
     */
    public static final int INTERVAL_MILLIS = 5000;

    /**
     * getSocketPath builds the same string unless the up-api switch is on, and getSocketUrl uses
     * the method, not this constant.
     */
    public static final String SOCKET_PATH = "/server/v1/socket";

    /**
     * Adds the /up-im prefix only when isUpApiEnabled returns true; as written that is false, so
     * the result is /server/v1/socket.
     */
    public static String getSocketPath() {
        String socketPath = "";
        if (UrlUtils.isUpApiEnabled()) {
            socketPath += "/up-im";
        }
        socketPath += "/server/v1/socket";
        return socketPath;
    }

    public static String getSocketUrl() {
        // The parts are concatenated as they are; since the path starts with a slash, a base
        // ending in a slash would give a double slash.
        return ServerUrls.getServerUrl() + getSocketPath();
    }

    /**
     * 移动端上报
     */
    /**
     * 出车
     */
    public static final String SETOUT = "SETOUT";
    /**
     * 开始服务
     */
    public static final String START_SERVICE = "START_SERVICE";
    /**
     * 结束服务
     */
    public static final String COMPLETE_SERVICE = "COMPLETE_SERVICE";

    /**
     * code码：检查资质
     */
    public static final String VI_CHECK_STATE_ONE = "VI_CHECK_STATE_ONE";

    /**
     * 开始拖车
     */
    public static final String START_TRAILER = "START_TRAILER";

    /**
     * 结束拖车
     */
    public static final String END_TRAILER = "END_TRAILER";

    /**
     * 设置时间件数
     */
    public static final String SET_ASSETS_COUNT = "SET_ASSETS_COUNT";

    /**
     * 状态检测
     */
    public static final String CHECK_STATE = "CHECK_STATE";

    /**
     * 产品
     */
    public static final String CHECK_PRODUCT_STATE = "CHECK_PRODUCT_STATE";

    /**
     * ping
     */
    public static final String PING = "PING";

    /**
     * 单次定位
     */
    public static final String CURRENT_GPS = "CURRENT_GPS";

    /**
     * 状态刷新
     */
    public static final String VI_COMMAND = "VI_COMMAND";


    //////////////////////////////////////
    /**
     * 提醒经理，内部系统故障应急处理
     */
    public static final String INNER_FALED_TIP = "INNER_FALED_TIP";

    /**
     * 提醒VI目的地已变更
     */
    public static final String UPDATE_DEST_TIP ="UPDATE_DEST_TIP";

    /**
     * 更新定位
     */

    public static final String UPDATE_LOCATION="UPDATE_LOCATION";

    /**
     * 系统通知 SYSTEM_TIP
     */
    public static final String SYSTEM_TIP ="SYSTEM_TIP";

    public static final String NEW_COMMENTS = "NEW_COMMENTS";
    public static final String NO_PROCESS = "NO_PROCESS";

    /**
     * 绑定消息
     */
    public static final String REQUEST_URGE = "REQUEST_URGE";
    public static final String REQUEST_URGE_ACK = "REQUEST_URGE_ACK";

    public static final String IGNORE_REQUEST = "IGNORE_REQUEST";


    public static final String COMMON_TIP ="COMMON_TIP";
    public static final String COMMON_TIP_SILENTLY ="COMMON_TIP_SILENTLY";

    /**
     * 新产品订单
     */
    public static final String NEW_PRODUCT_ORDER = "NEW_PRODUCT_ORDER";

    /**
     * 取消服务费
     */
    public static final String CANCEL_PRICE_SPREAD_TIP = "CANCEL_PRICE_SPREAD_TIP";


    /**
     * 服务费提醒
     */
    public static final String PRICE_SPREAD_TIP = "PRICE_SPREAD_TIP";
    /**
     * 滞留点定位信息
     */
    public static final String STAGNATION_POINT_INFO = "STAGNATION_POINT_INFO";

    /**
     * 业务消息（上报）
     */
    public static final String REQUEST_FAILURE_SURE_TIP = "REQUEST_FAILURE_SURE_TIP";
    public static final String REQUEST_EMPTY_SURE_TIP = "REQUEST_EMPTY_SURE_TIP";

    public static final String PERSON_REGISTER_MESSAGE = "PERSON_REGISTER_MESSAGE";

    /**
     * 概要页面消息： 其他消息
     */
    public static final String REQUEST_CHANGED = "REQUEST_CHANGED";


    /**
     * 查勘
     */
    public static final String SET_VI_DATE = "SET_VI_DATE";
    public static final String SET_DELIVERY_INFO = "SET_DELIVERY_INFO";
    /**
     * The _MARK variants are strings distinct from their base commands, so a switch must list each
     * one.
     */
    public static final String SET_DELIVERY_INFO_MARK = "SET_DELIVERY_INFO_MARK";

    /**
     * 设置查勘状态
     */
    public static final String SET_VI_STATUS = "SET_VI_STATUS";
    public static final String SET_VI_STATUS_MARK = "SET_VI_STATUS_MARK";

    /**
     * 唤醒
     */
    public static final String WAKEUP = "WAKEUP";

    /**
     * 上报
     */
    public static final String UPLOAD_LOCATION = "UPLOAD_LOCATION";

    /**
     * 打电话
     */
    public static final String PHONE = "PHONE";

    /**
     * 打电话后的记录回传
     */
    public static final String PHONE_RECORD = "PHONE_RECORD";


    //////////////////////////////////////推送模块////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 新请求
     */
    public static final String NEW_REQUEST = "NEW_REQUEST";

    /**
     * 已派车
     */
    public static final String DISPATCH_ACK = "DISPATCH_ACK";

    /**
     * 已被抢
     */
    public static final String RECEIVE_REQUEST = "RECEIVE_REQUEST";

    /**
     * 在线&离线
     */
    public static final String ONLINE = "ONLINE";
    public static final String OFFLINE = "OFFLINE";

    /**
     * 案件取消
     */
    public static final String CANCELED = "CANCELED";

    /**
     * 查勘:案件取消
     */
    public static final String CANCELED_MARK = "CANCELED_MARK";

    /**
     * 服务失败
     */
    public static final String SERVICE_FAILURE ="SERVICE_FAILURE";

    /**
     * 取消服务
     */
    public static final String CNACEL_SERVICE="CNACEL_SERVICE";


    public static final String WORKING_REQUEST ="WORKING_REQUEST";


    /**
     * 判断是否需要客户端在接收消息后回传确认
     */
    public static boolean isAckRequired(String command) {
        // Checked first because a switch on a null String throws NullPointerException; an empty
        // string is also rejected here.
        if (TextUtils.isEmpty(command)) {
            return false;
        }

        // A String switch compares with equals, so matching is exact and case-sensitive: "setout"
        // returns false.
        switch (command) {
            // Only these seven commands need an acknowledgement; other reporting commands such as
            // CHECK_STATE, VI_CHECK_STATE_ONE and PHONE_RECORD fall to default. A new command that
            // needs confirmation must be added as a case here.
            case SETOUT:
            case START_SERVICE:
            case COMPLETE_SERVICE:
            case PHONE:
            case START_TRAILER:
            case SET_ASSETS_COUNT:
            case END_TRAILER:
                return true;
            default:
                return false;
        }
    }

}
