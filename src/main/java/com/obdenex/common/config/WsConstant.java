/*
 * Defines the socket endpoint and the message-type and action strings exchanged over it, and
 * decides which actions count as task status changes. getSocketURL joins a fixed host to
 * getSocketPath, which adds an extra prefix when BaseConfig.isHouseVersion() returns true. The URL
 * therefore reflects that flag at the moment of the call, not at class load. isTaskStatusAction is
 * a pure check against a fixed subset of the action constants.
 */
package com.obdenex.common.config;

import android.text.TextUtils;

public class WsConstant {
    public static final int KEEP_ALIVE_NOTIFICATION_ID = Integer.MIN_VALUE;

    //socket连接心跳间隔
    public static final int SOCKET_HEART_BEAT_DURATION = 5000;



    public static final String SOCKET_PATH = "/server/v1/socket";



    /**
     * Rebuilt on every call rather than cached, so a change in the version flag shows up on the
     * next call.
     */
    public static String getSocketURL() {
        String host = "https://appserver.example";

        return host + getSocketPath();
    }

    public static String getSocketPath() {
        String prePath = "";

        // Example: when the flag is true the path becomes /up-im/server/v1/socket; otherwise it is
        // SOCKET_PATH alone, /server/v1/socket.
        if (BaseConfig.isHouseVersion()) {
            prePath += "/up-im";
        }

        return prePath + SOCKET_PATH;
    }

    public static final String NEW_PRODUCT_ORDER = "NEW_PRODUCT_ORDER";
    public static final String NEW_COMMENTS = "NEW_COMMENTS";

    /**
     * Several constants carry a string value that differs from the field name, here and in
     * WS_UPDATE_DEST and WS_ACTION_TASK_URGENCY, so search by the string value when tracing a
     * message.
     */
    public static final String WS_SYSTEM = "SYSTEM_TIP";
    public static final String COMMON_TIP = "COMMON_TIP";
    public static final String COMMON_TIP_SILENTLY = "COMMON_TIP_SILENTLY";
    public static final String WS_UPDATE_LOCATION = "UPDATE_LOCATION";
    public static final String WS_UPDATE_DEST = "UPDATE_DEST_TIP";
    public static final String WS_PERSON_REGISTER_MESSAGE = "PERSON_REGISTER_MESSAGE";
    public static final String WS_PRICE_SPREAD_TIP = "PRICE_SPREAD_TIP";
    public static final String WS_CANCEL_PRICE_SPREAD_TIP = "CANCEL_PRICE_SPREAD_TIP";
    public static final String WS_STAGNATION_POINT_INFO = "STAGNATION_POINT_INFO";


    public static final String WS_ACTION_NEW_REQUEST = "NEW_REQUEST";
    public static final String WS_ACTION_WORKING_REQUEST = "WORKING_REQUEST";
    public static final String WS_ACTION_RECEIVE_REQUEST = "RECEIVE_REQUEST";
    public static final String WS_ACTION_PHONE = "PHONE";
    public static final String WS_ACTION_SETOUT = "SETOUT";
    public static final String WS_ACTION_START_SERVICE = "START_SERVICE";
    public static final String WS_ACTION_COMPLETE_SERVICE = "COMPLETE_SERVICE";
    public static final String WS_ACTION_IGNORE_REQUEST = "IGNORE_REQUEST";
    public static final String WS_ACTION_CNACEL_SERVICE = "CNACEL_SERVICE";
    public static final String WS_ACTION_PING = "PING";
    public static final String WS_ACTION_REQUEST_CHANGED = "REQUEST_CHANGED";
    public static final String WS_ACTION_SERVICE_FAILURE = "SERVICE_FAILURE";

    public static final String WS_ACTION_ONLINE = "ONLINE";
    public static final String WS_ACTION_OFFLINE = "OFFLINE";
    public static final String WS_ACTION_CHECK_STATE = "CHECK_STATE";
    public static final String WS_ACTION_VI_COMMAND = "VI_COMMAND";
    public static final String WS_ACTION_CURRENT_GPS = "CURRENT_GPS";
    public static final String WS_ACTION_UPLOAD_LOCATION = "UPLOAD_LOCATION";
    public static final String WS_ACTION_WAKEUP = "WAKEUP";
    public static final String WS_ACTION_DISPATCH_ACK = "DISPATCH_ACK";

    public static final String WS_ACTION_START_TRAILER = "START_TRAILER";
    public static final String WS_ACTION_END_TRAILER = "END_TRAILER";
    public static final String WS_ACTION_CHECK_PRODUCT_STATE = "CHECK_PRODUCT_STATE";
    public static final String WS_ACTION_TASK_URGENCY = "REQUEST_URGE";
    public static final String WS_ACTION_TASK_URGENCY_ANSWER = "REQUEST_URGE_ACK";
    public static final String WS_ACTION_TASK_INNER_FAILED = "INNER_FALED_TIP";
    /**
     * Vehicle Insurance
     * */
    public static final String WS_ACTION_VI_CHECK_STATE_ONE = "VI_CHECK_STATE_ONE";
    /**
     * Of the actions from here down, only WS_ACTION_SET_ASSETS_COUNT is listed in
     * isTaskStatusAction; the status, date, delivery and cancel updates are not.
     */
    public static final String WS_ACTION_SET_VI_STATUS = "SET_VI_STATUS";
    public static final String WS_ACTION_SET_VI_STATUS_MARK = "SET_VI_STATUS_MARK";
    public static final String WS_ACTION_SET_VI_DATE = "SET_VI_DATE";
    public static final String WS_ACTION_SET_DELIVERY_INFO = "SET_DELIVERY_INFO";
    public static final String WS_ACTION_SET_DELIVERY_INFO_MARK = "SET_DELIVERY_INFO_MARK";
    public static final String WS_ACTION_SET_ASSETS_COUNT = "SET_ASSETS_COUNT";
    public static final String WS_ACTION_CANCELED = "CANCELED";
    public static final String WS_ACTION_CANCELED_MARK = "CANCELED_MARK";


    public static final String NO_PROCESS = "NO_PROCESS";//目前无法处理的消息

    public static final String REQUEST_EMPTY_SURE_TIP = "REQUEST_EMPTY_SURE_TIP";
    public static final String REQUEST_FAILURE_SURE_TIP = "REQUEST_FAILURE_SURE_TIP";

    /**判断是不是任务里面的状态变化*/
    public static boolean isTaskStatusAction(String action){
        // TextUtils.isEmpty catches both null and empty input; the guard is required because a
        // switch on a null String throws NullPointerException.
        if(TextUtils.isEmpty(action)){
            return false;
        }
        // Seven actions return true. Others, such as WS_ACTION_CNACEL_SERVICE,
        // WS_ACTION_SERVICE_FAILURE and WS_ACTION_RECEIVE_REQUEST, fall to default and return
        // false, as does any unknown string.
        switch (action){
            case WS_ACTION_SETOUT:
            case WS_ACTION_PHONE:
            case WS_ACTION_START_SERVICE:
            case WS_ACTION_START_TRAILER:
            case WS_ACTION_END_TRAILER:
            case WS_ACTION_COMPLETE_SERVICE:
            case WS_ACTION_SET_ASSETS_COUNT:{
                return true;
            }
            default:{
                return false;
            }
        }
    }
}
