package com.obdenex.common.base;

import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.TaskUrgencyDTO;

/**
 * Description: 订单事件定义
 */
public class TaskRefreshEvent {

    //刷新订单
    public static final String TYPE_REFRESH     = "task_refresh";
    //部分刷新订单，用在服务器推送过来的订单指定字段更新
    public static final String TYPE_REFRESH_PARTLY     = "task_refresh_partly";
    //请求取消
    public static final String TYPE_REQUEST_CANCEL           = "type_request_cancel";
    //取消订单
    public static final String TYPE_REQUEST_CANCEL_CONFIRM           = "type_request_cancel_confirm";
    //订单已转单 平台管理员接受转单
    public static final String TYPE_TRANSFER_SUCCESS           = "type_transfer_success";
    //服务商获取订单储存时间、续航时间
    public static final String TYPE_STORAGE_BATTERY_INFO           = "type_storage_battery_info";
    //服务商请求催单
    public static final String TYPE_REQUEST_URGENTLY          = "type_request_urgently";
    //服务商取消请求催单
    public static final String TYPE_REQUEST_URGENTLY_CANCEL         = "type_request_urgently_cancel";

    /**
     * Defaults to the event kind, compared by string value; each of the constants above has its
     * own value.
     */
    public String type;
    public String requestId;
    public String storageBatteryInfo;
    public TaskInfoDTO taskInfo;
    public TaskUrgencyDTO taskUrgencyDTO;
    /**
     * Stays false unless a caller sets it; no constructor sets it.
     */
    public boolean forceRefresh;

    public TaskRefreshEvent() {
    }

    public TaskRefreshEvent(String type) {
        this.type = type;
    }

    public TaskRefreshEvent(String type, String requestId) {
        this.type = type;
        this.requestId = requestId;
    }

    public TaskRefreshEvent(String type, String requestId, TaskUrgencyDTO taskUrgencyDTO) {
        this.type = type;
        this.requestId = requestId;
        this.taskUrgencyDTO = taskUrgencyDTO;
    }

    /**
     * Reads requestId from the DTO, so a null taskInfoDTO throws NullPointerException here.
     */
    public TaskRefreshEvent(String type, TaskInfoDTO taskInfoDTO) {
        this.type = type;
        this.requestId = taskInfoDTO.requestId;
        this.taskInfo = taskInfoDTO;
    }

    public TaskRefreshEvent(String type, String requestId, String storageBatteryInfo) {
        this.type = type;
        this.requestId = requestId;
        this.storageBatteryInfo = storageBatteryInfo;
    }
}
