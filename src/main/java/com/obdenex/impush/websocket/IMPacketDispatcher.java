/*
 * Routes each packet pushed over the IM socket to the app by its action string. dispatch walks one
 * if-else chain. Most actions are wrapped whole into an Intent by broadcast, and a few are first
 * parsed into task DTOs or have fields pulled out. Some instead update state through TaskManager,
 * DestinationChangeState, LocationChangeState, AdjustMarkArriveTimeManager or EventBus. Every
 * Intent is delivered by calling TaskReceiver's onReceive directly with the application context,
 * so handling runs on the caller's thread. ONLINE, OFFLINE, RECEIVE_REQUEST and actions not in the
 * chain are dropped.
 */
package com.obdenex.impush.websocket;

import android.content.Intent;
import android.text.TextUtils;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.broadcast.TaskReceiver;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.impush.dto.SocketResponsePing;
import com.obdenex.mainframe.StatusInfo;
import com.obdenex.task.OfflineTaskReporter;
import com.obdenex.task.dto.ServiceTypeDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.TaskUrgencyDTO;
import com.obdenex.utils.AdjustMarkArriveTimeManager;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import app.session.TaskManager;
import app.task.state.DestinationChangeState;
import app.task.state.LocationChangeState;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import org.greenrobot.eventbus.EventBus;

/**
 * 对推送消息进行具体的消息分发和业务处理。
 */
public class IMPacketDispatcher {
    private static final String TAG = "IMPacketDispatcher";

    /**
     * A null result or action is logged and ignored. Every branch compares the whole action except
     * the UPLOAD_LOCATION one, which matches any action containing that text.
     */
    public static void dispatch(IMResponseResult responseResult) {
        if (responseResult == null || responseResult.getAction() == null) {
            LogUtils.d(TAG, "responseResult或 getAction 为null");
            return;
        }
        // A fresh Gson per call serves the TaskInfoDTO branches, while REQUEST_URGE and PING go
        // through JsonManager instead.
        Gson gson = new Gson();
        if ("ONLINE".equals(responseResult.getAction()) || "OFFLINE".equals(responseResult.getAction())) {
            //心跳包，不处理
        } else if ("NEW_REQUEST".equals(responseResult.getAction())) { //新订单
            //新订单
            LogUtils.e(TAG, "新的订单:" + responseResult.getJsonObject());
            TaskInfoDTO taskInfoDTO;
            try {
                // Malformed JSON raises JsonSyntaxException, which is caught below; it is logged
                // and a toast is shown instead of delivering the order.
                taskInfoDTO = gson.fromJson(responseResult.getJsonObject(), TaskInfoDTO.class);
                TaskUtils.writeTaskLog("收到新的订单：" + taskInfoDTO.toString());
                //超时时间默认值为240
                if (taskInfoDTO.requestTimeOut <= 0) {
                    // Any value of zero or below is replaced, so -5 becomes 240 while 300 stays.
                    taskInfoDTO.requestTimeOut = 240;
                }
                if (taskInfoDTO.serviceTypeDTO != null) {
                    // The nested service type is asked to convert its JSON into the task-flow DTO
                    // before the order is handed on.
                    taskInfoDTO.serviceTypeDTO.jsonToTaskFlowDTO();
                }

                if (StringUtils2.isEmpty(taskInfoDTO.appointmentTime)) {
                    // An order with an empty appointment time is flagged as not in order, while
                    // one with a time keeps the parsed flag.
                    taskInfoDTO.inOrder = false;
                }

                LogUtils.d(TAG, "解析成功：" + taskInfoDTO.toString());

                Intent intentNewRequest = new Intent("NEW_REQUEST");
                intentNewRequest.putExtra("extra_taskInfodto", taskInfoDTO);
                // onReceive is invoked as a plain method call, not through the Android broadcast
                // system, so no registered receiver or intent filter is involved.
                TaskReceiver.getInstance().onReceive(CyyApplication.getAppContext(), intentNewRequest);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                LogUtils.d(TAG, "解析派单信息异常");
                //收到新的订单，但解析异常
                CommonUtil.showToast(CyyApplication.getAppContext(), "收到新的订单，但解析异常");
            }
        } else if ("WORKING_REQUEST".equals(responseResult.getAction())) {
            //主动同步一个订单
            LogUtils.d(TAG, "主动同步一个订单");
            try {
                // Unlike NEW_REQUEST, a null parse is checked here, and requestTimeOut and
                // appointmentTime are left as received.
                TaskInfoDTO taskinfo = gson.fromJson(responseResult.getJsonObject(), TaskInfoDTO.class);

                if (taskinfo != null && taskinfo.serviceTypeDTO != null)
                    taskinfo.serviceTypeDTO.jsonToTaskFlowDTO();
                // A null parse ends the branch without any delivery.
                if (taskinfo == null) {
                    LogUtils.d(TAG, "解析派单信息异常");
                    return;
                }
                LogUtils.d(TAG, "解析成功：" + taskinfo.toString());
                Intent intentwork = new Intent("WORKING_REQUEST");
                intentwork.putExtra("extra_taskInfodto", taskinfo);
                TaskReceiver.getInstance().onReceive(CyyApplication.getAppContext(), intentwork);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                LogUtils.d(TAG, "解析派单信息异常");
            }

        } else if ("RECEIVE_REQUEST".equals(responseResult.getAction())) {
            //无须处理
        } else if ("IGNORE_REQUEST".equals(responseResult.getAction())) {
            // From here most actions pass the full result unchanged, under an Intent action equal
            // to the push action.
            broadcast("IGNORE_REQUEST", responseResult);
        } else if ("DISPATCH_ACK".equals(responseResult.getAction())) {
            //客户端确认派单信息
            broadcast("DISPATCH_ACK", responseResult);
        } else if (responseResult.getAction().contains("UPLOAD_LOCATION")) {
            //手机定位信息上传
            broadcast("UPLOAD_LOCATION", responseResult);
        } else if ("SET_ASSETS_COUNT".equals(responseResult.getAction())) {
            broadcast("SET_ASSETS_COUNT", responseResult);
        } else if ("SET_VI_DATE".equals(responseResult.getAction())) {
            broadcast("SET_VI_DATE", responseResult);
        } else if ("SET_VI_STATUS".equals(responseResult.getAction())) {
            broadcast("SET_VI_STATUS", responseResult);
        } else if ("SET_DELIVERY_INFO".equals(responseResult.getAction())) {
            //服务端确认移交车辆信息
            broadcast("SET_DELIVERY_INFO", responseResult);
        } else if ("SETOUT".equals(responseResult.getAction())) {
            //服务端确认出发
            broadcast("SETOUT", responseResult);
        } else if ("START_SERVICE".equals(responseResult.getAction())) {
            //服务端确认开始服务
            broadcast("START_SERVICE", responseResult);
        } else if ("COMPLETE_SERVICE".equals(responseResult.getAction())) {
            //服务端确认服务完成
            broadcast("COMPLETE_SERVICE", responseResult);
        } else if ("END_TRAILER".equals(responseResult.getAction())) {
            //服务端确认拖车完成
            broadcast("END_TRAILER", responseResult);
        } else if ("START_TRAILER".equals(responseResult.getAction())) {
            //服务端确认拖车开始
            broadcast("START_TRAILER", responseResult);
        } else if ("PHONE".equals(responseResult.getAction())) {
            broadcast("PHONE", responseResult);
        } else if ("CANCELED".equals(responseResult.getAction())) {
            //客户端业务逻辑处理，取消订单。
            LogUtils.d(TAG, "服务端取消订单：" + responseResult.toString());
            String content = "-";
            // When cancelReason is absent the receiver gets "-" as the reason, and the request and
            // message ids travel with it.
            if (responseResult.getJsonObject().has("cancelReason")) {
                content = responseResult.getJsonObject().get("cancelReason").getAsString();
            }
            Intent cancelIntent = new Intent("CANCELED");
            cancelIntent.putExtra("extra_taskInfodto_id", responseResult.getRequestId());
            cancelIntent.putExtra("MESSAGE_ID", responseResult.getMessageId());
            cancelIntent.putExtra("extra_cancel_reason", content);
            TaskReceiver.getInstance().onReceive(CyyApplication.getAppContext(), cancelIntent);
        } else if ("CHECK_STATE".equals(responseResult.getAction())) {
            LogUtils.d(TAG, "同步订单....");
            // 只处理正确数据
            if (responseResult.getCode() != 200) {
                return;
            }
            // A StatusInfo(1) carrying the isOnline label goes out on EventBus, then the raw JSON
            // goes to TaskReceiver as a string. A code other than 200 has already returned with
            // neither sent.
            StatusInfo statusInfo = new StatusInfo(1);
            statusInfo.setLabel(responseResult.getIsOnline());
            EventBus.getDefault().post(statusInfo);
            Intent wait = new Intent("CHECK_STATE");
            wait.putExtra("extra_taskInfodto", responseResult.getJsonObject().toString());
            TaskReceiver.getInstance().onReceive(CyyApplication.getAppContext(), wait);
        } else if ("REQUEST_CHANGED".equals(responseResult.getAction())) {
            //处理服务端修改订单的推送
            TaskUtils.writeTaskLog("收到服务端修改订单推送");
            try {
                TaskInfoDTO taskinfo = gson.fromJson(responseResult.getJsonObject(), TaskInfoDTO.class);

                if (taskinfo != null && taskinfo.serviceTypeDTO != null)
                    taskinfo.serviceTypeDTO.jsonToTaskFlowDTO();
                if (taskinfo == null) {
                    TaskUtils.writeTaskLog("收到服务端修改订单推送---解析异常");
                    return;
                }
                LogUtils.d(TAG, "解析成功：" + taskinfo.toString());
                Intent intentwork = new Intent("REQUEST_CHANGED");
                intentwork.putExtra("extra_taskInfodto", taskinfo);
                // The message id is added here, unlike WORKING_REQUEST, which otherwise builds the
                // same Intent.
                intentwork.putExtra("MESSAGE_ID", responseResult.getMessageId());
                TaskReceiver.getInstance().onReceive(CyyApplication.getAppContext(), intentwork);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                TaskUtils.writeTaskLog("收到服务端修改订单推送---解析异常");
                // A parse failure is written to the task log and its stack trace is shown as a
                // toast.
                CommonUtil.showToast(null, ExceptionUtils.getStackTraceString(e));
            }
        } else if ("REQUEST_URGE".equals(responseResult.getAction())) {
            // 处理服务端催单消息
            TaskUtils.writeTaskLog("收到服务端催单信息");
            // The JSON is serialized and reparsed through JsonManager, and a null result is only
            // written to the task log.
            TaskUrgencyDTO taskUrgencyDTO = JsonManager.getObject(JsonManager.toString(responseResult.getJsonObject()), TaskUrgencyDTO.class);
            if (taskUrgencyDTO != null) {
                LogUtils.d(TAG, "解析成功：" + JsonManager.toString(taskUrgencyDTO));

                Intent intentwork = new Intent("REQUEST_URGE");
                intentwork.putExtra("extra_task_urgency", taskUrgencyDTO);
                intentwork.putExtra("MESSAGE_ID", responseResult.getMessageId());
                TaskReceiver.getInstance().onReceive(CyyApplication.getAppContext(), intentwork);
            } else {
                TaskUtils.writeTaskLog("收到服务端催单信息---解析异常");
            }
        } else if ("PING".equals(responseResult.getAction())) {
            // 校正时间
            SocketResponsePing it = JsonManager.getObject(JsonManager.toString(responseResult.getJsonObject()), SocketResponsePing.class);
            // A time of 0 leaves the correction untouched. Otherwise the offset is server time
            // minus local time: a server time of 10,500 ms against a local 10,000 ms stores +500
            // as TaskManager's relative time.
            if (it.getTime() != 0) {
                long now = System.currentTimeMillis();
                long serviceTime = it.getTime();
                long offset = serviceTime - now;
                TaskManager.getInstance().setRelativeTime(offset);
            }
        } else if ("UPDATE_DEST_TIP".equals(responseResult.getAction())) {
            // Only records the request id with its message id in the state holder, and no Intent
            // is sent.
            DestinationChangeState.putDestination(responseResult.getRequestId(), responseResult.getMessageId());
        } else if ("UPDATE_LOCATION".equals(responseResult.getAction())) {
            // Same as the destination case, but the ids go to LocationChangeState.
            LocationChangeState.putDestination(responseResult.getRequestId(), responseResult.getMessageId());
        } else if ("INNER_FALED_TIP".equals(responseResult.getAction())) {
            broadcast("INNER_FALED_TIP", responseResult);
        } else if ("SYSTEM_TIP".equals(responseResult.getAction())) {
            broadcast("SYSTEM_TIP", responseResult);
        } else if ("NO_PROCESS".equals(responseResult.getAction())) {
            broadcast("NO_PROCESS", responseResult);
        } else if ("NEW_COMMENTS".equals(responseResult.getAction())) {
            broadcast("NEW_COMMENTS", responseResult);
        } else if ("COMMON_TIP".equals(responseResult.getAction())) {
            broadcast("COMMON_TIP", responseResult);
        } else if ("NEW_PRODUCT_ORDER".equals(responseResult.getAction())) {
            broadcast("NEW_PRODUCT_ORDER", responseResult);
        } else if ("CHECK_PRODUCT_STATE".equals(responseResult.getAction())) {
            broadcast("CHECK_PRODUCT_STATE", responseResult);
        } else if ("CANCEL_PRICE_SPREAD_TIP".equals(responseResult.getAction())) {
            // Built like CANCELED, but it reads content and passes it under BUNDLE_CONTENT, with
            // "-" when the field is absent.
            String content = "-";
            if (responseResult.getJsonObject().has("content")) {
                content = responseResult.getJsonObject().get("content").getAsString();
            }
            Intent cancelIntent = new Intent("CANCEL_PRICE_SPREAD_TIP");
            cancelIntent.putExtra("extra_taskInfodto_id", responseResult.getRequestId());
            cancelIntent.putExtra("MESSAGE_ID", responseResult.getMessageId());
            cancelIntent.putExtra("BUNDLE_CONTENT", content);
            TaskReceiver.getInstance().onReceive(CyyApplication.getAppContext(), cancelIntent);
        } else if ("PRICE_SPREAD_TIP".equals(responseResult.getAction())) {
            broadcast("PRICE_SPREAD_TIP", responseResult);
        } else if ("PERSON_REGISTER_MESSAGE".equals(responseResult.getAction())) {
            broadcast("PERSON_REGISTER_MESSAGE", responseResult);
        } else if ("STAGNATION_POINT_INFO".equals(responseResult.getAction())) {
            broadcast("STAGNATION_POINT_INFO", responseResult);
        } else if (TextUtils.equals("COMMON_TIP_SILENTLY", responseResult.getAction())) {
            // 静默消息
            JsonObject jsonObject = responseResult.getJsonObject();
            // Only MARK_PROCESSING operations that carry requestId, bizDate and operationType are
            // passed on. The numeric requestId is turned into text, so 12345 becomes "12345".
            if (jsonObject.has("requestId") && jsonObject.has("bizDate") && jsonObject.has("operationType")) {
                String operation = jsonObject.get("operationType").getAsString();
                if (TextUtils.equals(operation, "MARK_PROCESSING")) {
                    String requestId = "" + jsonObject.get("requestId").getAsLong();
                    String bizDate = jsonObject.get("bizDate").getAsString();
                    AdjustMarkArriveTimeManager.INSTANCE.addAction(requestId, bizDate, "from socket connect");
                }
            }
        } else if (TextUtils.equals("REQUEST_FAILURE_SURE_TIP", responseResult.getAction())) {
            // 救援失败确认消息
            handleSureTip(new OfflineTaskReporter.FinishedTask(), responseResult.getJsonObject());
        } else if (TextUtils.equals("REQUEST_EMPTY_SURE_TIP", responseResult.getAction())) {
            // 空单确认消息
            handleSureTip(new OfflineTaskReporter.PendingTask(), responseResult.getJsonObject());
        }
    }


    /**
     * Copies requestFailureSure into the record's taskId when present. A read failure is rethrown
     * on internal builds and ignored on others, leaving taskId as the record already had it.
     * Unless taskId equals KEEPING, the stored rescue failure is cleared, the record is posted on
     * EventBus and orders are resynced through ConnectionManager.
     */
    private static void handleSureTip(OfflineTaskReporter.TaskRecord record, JsonObject jsonObject) {
        try {
            if (jsonObject.has("requestFailureSure")) {
                record.taskId = jsonObject.get("requestFailureSure").getAsString();
            }
        } catch (Exception e) {
            if (UrlUtils.isInternalBuild()) {
                throw e;
            }
        }
        if (!TextUtils.equals(record.taskId, "KEEPING")) {
            OfflineTaskReporter.clearRescueFailure();
            EventBus.getDefault().post(record);
            ConnectionManager.getInstance().syncOrders();
        }
    }


    /**
     * 将socket 返回的消息转为广播
     */
    private static void broadcast(String flag, IMResponseResult result) {
        // Wraps the whole IMResponseResult under extra_im_response_result, with the flag as the
        // Intent action, and hands it straight to TaskReceiver.
        Intent intent = new Intent(flag);
        intent.putExtra("extra_im_response_result", result);
        TaskReceiver.getInstance().onReceive(CyyApplication.getAppContext(), intent);
    }


}
