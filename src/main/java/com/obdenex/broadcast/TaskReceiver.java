/*
 * Routes broadcast intents that carry instant-messaging or push results to handlers chosen by the
 * intent action. Before dispatch, onReceive reads any IMResponseResult extra to get the code, info
 * and request id, and may hand the intent to a BroadcastTaskRunnable on the shared TaskManager
 * thread pool. Each action branch then works with local task storage (TaskInfoDao, preferences,
 * in-memory registries), posts EventBus events, plays voice prompts, builds notifications or opens
 * screens, and for some actions replies to the server through ConnectionManager. Private helpers
 * parse service flows, fill location defaults, write inspection and express data, and handle order
 * urges.
 */
package com.obdenex.broadcast;

import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.task.state.DestinationChangeState;
import app.task.state.LocationChangeState;
import app.task.state.RecentKeyGuard;
import app.task.state.TaskInfoCache;
import app.task.state.TaskInfoRegistry;
import app.user.LoginSession;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.impush.dto.PushMsg;
import com.obdenex.impush.dto.SocketRequestTaskUrgency;
import com.obdenex.impush.dto.SocketResponseStagnationPoint;
import com.obdenex.impush.dto.SocketResponseUserRegisterMessage;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.impush.websocket.ImRequestBuilder;
import com.obdenex.mainframe.StatusInfo;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.VoiceManager;
import com.obdenex.message.MessageEvent;
import com.obdenex.service.TransitService;
import com.obdenex.setting.event.StagnationPointEvent;
import com.obdenex.shop.ShopOrderAcceptOrderActivity;
import com.obdenex.shop.ShopOrderWorkflowHelper;
import com.obdenex.shop.entity.ShopOrderBean;
import com.obdenex.shop.entity.SocketResponseShopProductList;
import com.obdenex.task.dto.CommentsDTO;
import com.obdenex.task.dto.ExpressDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.TaskPriceSpreadDTO;
import com.obdenex.task.dto.TaskUrgencyDTO;
import com.obdenex.task.dto.UpdateLocalTaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.manager.TaskCanceledOrderManager;
import com.obdenex.task.presenter.SynchroOrderPresenter;
import com.obdenex.task.ui.activity.TaskCommonAlertActivity;
import com.obdenex.task.ui.activity.TaskDetailActivity;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.user.entity.User;
import com.obdenex.utils.NotificationHelper;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ExceptionUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

import com.obdenex.common.base.TaskRefreshEvent;
import com.obdenex.common.event.CommonDialogEvent;
import com.obdenex.user.audit.AuditChecker;
import com.obdenex.user.UserEvent;
import com.obdenex.user.dao.UserDao;
import com.obdenex.common.http.HttpConstants;
import app.status.StateHolder;

/**
 * Broadcast receiver for task-related IM and push callbacks.
 */
public class TaskReceiver extends BroadcastReceiver {

    /**
     * Log tag shared by every LogUtils call in this receiver.
     */
    private final String TAG = "TaskReceiver";
    /**
     * Parses the server's lastSyncDt string in CHECK_STATE; the locale is fixed so that parsing
     * does not depend on the device's locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Created eagerly at class load; getInstance always returns this object, while the public
     * constructor below still allows separate instances.
     */
    private static TaskReceiver instance = new TaskReceiver();

    public TaskReceiver() { }

    public static TaskReceiver getInstance() {
        return instance;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        LogUtils.d(TAG,"TaskReceiver--接受到的广播：" + intent.getAction());
        // Defaults used when the intent carries no IMResponseResult: code 0, empty info and empty
        // request id.
        int code = 0;
        String info = "";
        String requestId = "";
        IMResponseResult result = intent.getParcelableExtra("extra_im_response_result");
        if (result != null) {
            code = result.getCode();
            info = result.getInfo();
            result.getLastSyncDt();
            String rId = result.getRequestId();
            // An empty request id from the result becomes the string "-1", which later branches
            // use for notification ids and database lookups.
            requestId = TextUtils.isEmpty(rId) ? "-1" : rId;
            // 200，或 500 且为完成服务时交给后台处理；其他认为失败，仅做上报
            if (code == HttpConstants.REQUEST_SUCCESS) {
                TaskManager.threadPool.execute(new BroadcastTaskRunnable(context, intent));
            } else if (code == 500 && "COMPLETE_SERVICE".equals(intent.getAction())) {
                TaskManager.threadPool.execute(new BroadcastTaskRunnable(context, intent));
            } else {
                // A rejected result is only reported with its string form; control still falls
                // through to the action branches below.
                CommonUtil.reportError(context, "task receiver fail:" + result.toString());
            }
        }
        // Logged for every broadcast, whether or not a result extra was present.
        LogUtils.d(TAG, "broadcastReceiver----action：" + intent.getAction()
                + "---code:" + code
                + "---info:" + info
                + "---requestId:" + requestId);

        //接收到服务端派单消息
        if ("NEW_REQUEST".equals(intent.getAction())) {
            LogUtils.d(TAG,"收到派单广播");

            try {
                // The ping below is sent only when the request id is non-empty; Long.parseLong
                // throws on a non-numeric id, and that case is logged instead of stopping the
                // dispatch.
                TaskInfoDTO taskInfodto = intent.getParcelableExtra("extra_taskInfodto");
                if (taskInfodto != null) {
                    try {
                        if (!TextUtils.isEmpty(taskInfodto.requestId)) {
                            if (UrlUtils.isInternalBuild()) {
                                TaskUtils.writeTaskLog("收到订单：" + JsonManager.toString(taskInfodto));
                            }

                            long tId = Long.parseLong(taskInfodto.requestId);
                            // The ping carries the login token and uses the numeric request id as
                            // its message id, so the send can be matched to this order.
                            String message = ImRequestBuilder.buildPing(LoginSession.getInstance().getToken(), tId);
                            ConnectionManager.getInstance().send(message, tId, null);
                        }
                    } catch (Exception e) {
                        TaskUtils.writeTaskLog("派单，添加ping..异常"+e);
                    }
                }

                // When the guard marks this order as just handled, the mark is cleared and the
                // order is dropped, so a repeated push of the same order opens nothing.
                if (RecentKeyGuard.isRecent(taskInfodto.requestId)) {
                    RecentKeyGuard.setRecent(null);
                    return;
                }

                taskInfodto.userName = LoginSession.getInstance().getPhone();
                LogUtils.d(TAG,"当前订单号:" + TaskManager.getInstance().getCurrentServiceId());
                // An order is dropped when the task detail screen is in front while no unfinished
                // local task exists.
                if (CommonUtil.isActivityRunning(CyyApplication.getAppContext(), TaskDetailActivity.class.getName())
                        && CommonUtil.getUnfinishedTaskList().size() <= 0) {
                    TaskUtils.writeTaskLog("前台有未接订单");
                    return;
                }

                // Location defaults must be filled and service flows parsed before the DTO is
                // cached and the task screen is opened from it.
                validateTaskLocation(taskInfodto);
                parseServiceTypes(taskInfodto);
                TaskInfoCache.putTask(taskInfodto);
                TaskNavigator.TaskNavigation.openTaskWhenForeground(CyyApplication.getAppContext(), taskInfodto);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.reportError(context, "派单异常：\n" + ExceptionUtils.formatException(e));
                LogUtils.d(TAG,"执行派单广播时发生异常");
            }

        } else if ("CANCELED".equals(intent.getAction())) {
            String taskId = intent.getStringExtra("extra_taskInfodto_id");
            String cancelReason = intent.getStringExtra("extra_cancel_reason");
            String messageId = intent.getStringExtra("MESSAGE_ID");

            // A cancel push without a reason is stored with a fixed fallback text, so the cancel
            // screen always has something to show.
            if (TextUtils.isEmpty(cancelReason))
                cancelReason = "未知具体原因";
            TaskCanceledOrderManager.CancelMessage cancelMessage = new TaskCanceledOrderManager.CancelMessage(messageId, cancelReason);
            TaskCanceledOrderManager.putCancelMessage(taskId, cancelMessage);
            //回复服务器,订单已取消
            long mark = System.currentTimeMillis();
            String message = ImRequestBuilder.buildCanceledMark(LoginSession.getInstance().getToken(), taskId, mark);
            ConnectionManager.getInstance().send(message, mark, null);
            AppPreferences.getInstance(context).removeTaskSetout(taskId);
            try {
                TaskInfoDao taskInfoDao = new TaskInfoDao(CyyApplication.getAppContext());
                // The local task row is set to state 7; a database failure is only logged, so the
                // in-memory cleanup and events below still run.
                taskInfoDao.updateTaskState(taskId, 7);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(TAG,
                        "服务端取消订单,本地更新状态异常");
            }
            // Only a task tracked in taskIds gets the voice prompt and the cancel screen;
            // otherwise a list refresh is posted, and only when no tracked task is left.
            if (TaskManager.getInstance().taskIds.containsKey(taskId)) {
                TaskManager.getInstance().taskIds.remove(taskId);
                VoiceManager.getInstance(context).play("ACTION_TASK_CANCELED_BY_SERVER");
                TaskNavigator.TaskNavigation.startCancelOrder(CyyApplication.getAppContext(), taskId, cancelMessage);
            } else {
                if (TaskManager.getInstance().taskIds.isEmpty()) {
                    EventBus.getDefault().post(new TaskRefreshEvent("type_request_cancel"));
                }
            }
            // MessageEvent(0) is posted for every cancel push, tracked or not.
            EventBus.getDefault().post(new MessageEvent(0));
        } else if ("CHECK_STATE".equals(intent.getAction())) {
            LogUtils.d(TAG,"接受广播 同步订单");
            String taskInfodtos = intent.getStringExtra("extra_taskInfodto");

            ArrayList<TaskInfoDTO> taskInfoDTOList = new ArrayList<TaskInfoDTO>();

            // The extra holds a JSON object whose "requests" array lists the server's open orders
            // and whose "lastSyncDt" holds the server time as text.
            JsonObject info_json = (JsonObject) new JsonParser().parse(taskInfodtos);
            if(null == info_json){
                LogUtils.d(TAG,"转化json对象失败，"+taskInfodtos);
                return ;
            }
            if(info_json.has("requests")){

                SynchroOrderPresenter presenter = new SynchroOrderPresenter(context);
                JsonArray array = null;
                if (info_json.get("requests").isJsonArray()) {
                    Gson gson = new Gson();
                    array = info_json.get("requests").getAsJsonArray();
                    final String synTimeStr = info_json.get("lastSyncDt") != null ? info_json.get("lastSyncDt").getAsString() : "";

                    // The clock offset is computed only while the stored relative time is 0 or 1.
                    // For example, a server time of 1,000,500 ms against a local time of 1,000,000
                    // ms stores 500, and later syncs skip this block because 500 is neither 0 nor
                    // 1.
                    if (TaskManager.getInstance().getRelativeTime() == 0
                            || TaskManager.getInstance().getRelativeTime() == 1) {
                        try {
                            long serverTimeMillis = 0;

                            //错误判断
                            if (System.currentTimeMillis() == 0) {
                                return;
                            }

                            //解析连接时间
                            serverTimeMillis = dateFormat.parse(synTimeStr)
                                    .getTime();

                            //计算时间差
                            long synRealtiveTime = serverTimeMillis - System.currentTimeMillis();
                            TaskUtils.writeTaskLog("serverTimeMillis:" + serverTimeMillis + "|synRealtiveTime:" + synRealtiveTime);

                            //保存相对于服务器时间的相差时间差
                            if (TaskManager.getInstance().getRelativeTime() != synRealtiveTime) {
                                TaskManager.getInstance().setRelativeTime(synRealtiveTime);
                                AppPreferences.getInstance(CyyApplication.getAppContext()).setSynTime(synRealtiveTime);
                                // An offset of exactly 0 is stored as 1, so the value still marks
                                // that a sync has happened.
                                if (TaskManager.getInstance().getRelativeTime() == 0) {
                                    // 代表已经同步过时间
                                    TaskManager.getInstance().setRelativeTime(1);
                                }
                            }
                        } catch (Exception e) {
                            // A missing or malformed lastSyncDt lands here; the exception is
                            // reported and order syncing continues without a new offset.
                            CommonUtil.reportException(context, e, "parse synTime fail");
                            e.printStackTrace();
                        }
                    }
                    LogUtils.d(TAG,"同步服务端的订单：" + array.size());
                    if (array.size() > 0) {
                        // StatusInfo(2) is posted only when the server reports at least one open
                        // order.
                        EventBus.getDefault().post(new StatusInfo(2));
                    }
                    for (JsonElement json : array) {
                        if (null != json) {
                            TaskInfoDTO tempTaskInfoDTO = gson.fromJson(json, TaskInfoDTO.class);

                            // The unfinished local list is read again for each server entry and
                            // searched for the same request id with task status above 2.
                            ArrayList<TaskInfo> list = CommonUtil.getUnfinishedTaskList();
                            boolean isContainsUnfinishedRq = false;
                            if (list != null && list.size() > 0) {
                                for (TaskInfo realmTaskInfo : list) {
                                    if (realmTaskInfo.getTaskStatus() > 2 && realmTaskInfo.getRequestId().equals(tempTaskInfoDTO.requestId)) {
                                        // When such a local task exists, its stored copy is sent
                                        // to the sync in place of the server's version, so local
                                        // progress is kept.
                                        isContainsUnfinishedRq = true;
                                        taskInfoDTOList.add(new TaskInfoDTO().copyRealmObjectToDTO(realmTaskInfo));
                                        break;
                                    }
                                }
                            }

                            // Entries already replaced by a local copy, entries Gson turned into
                            // null, and orders TaskManager marks as recent are not added from the
                            // server data.
                            if (isContainsUnfinishedRq || tempTaskInfoDTO == null || TaskManager.getInstance().isRecentTask(tempTaskInfoDTO.requestId))
                                continue;

                            // Each service flow JSON is parsed into its flow object; the whole
                            // service list is parsed only when the current service's flow has no
                            // command list.
                            if (null != tempTaskInfoDTO.serviceTypeDTO) {
                                tempTaskInfoDTO.serviceTypeDTO.jsonToTaskFlowDTO();
                                if (null != tempTaskInfoDTO.serviceTypeDTO.taskFlowDTO
                                        && null == tempTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList
                                        && null != tempTaskInfoDTO.serviceTypeDTOList) {
                                    for (int j = 0; j < tempTaskInfoDTO.serviceTypeDTOList.size(); j++) {
                                        tempTaskInfoDTO.serviceTypeDTOList.get(j).jsonToTaskFlowDTO();
                                    }
                                }
                            }
                            validateTaskLocation(tempTaskInfoDTO);
                            tempTaskInfoDTO.userName = LoginSession.getInstance().getPhone();
                            LogUtils.d(TAG,"tempTaskInfoDTO：" + tempTaskInfoDTO);

                            // The list handed to the presenter mixes local copies and fresh server
                            // entries, in the order the server listed them.
                            taskInfoDTOList.add(tempTaskInfoDTO);
                        }
                    }
                    presenter.syncTasks(taskInfoDTOList, synTimeStr);//同步订单
                } else {

                    // A "requests" value that is not an array is synced as an empty list with an
                    // empty sync time.
                    presenter.syncTasks(new ArrayList<TaskInfoDTO>(),"");//同步订单
                    LogUtils.d(TAG,"服务端没有未完成的订单");
                }
            }else{
                // A payload without "requests" is reported in full and no sync is run.
                CommonUtil.reportError(CyyApplication.getAppContext(),taskInfodtos);
            }

        } else if ("SET_VI_STATUS".equals(intent.getAction())) {//更新年检状态

            // Proceeds only when the code is still 0; any other code ends this branch.
            if (code != 0) return;

            JsonObject resultJson = result.getJsonObject();
            String viStatus = resultJson.get("viStatus").getAsString();
            String status = resultJson.get("status").getAsString();

            // The request id is taken straight from the result here, not from the "-1" fallback.
            updateViStatus(context,result.getRequestId(),viStatus,status);
        } else if ("SET_DELIVERY_INFO".equals(intent.getAction())) {
            // Same gate as SET_VI_STATUS; the express data sits under the "express" key of the
            // result object.
            if (code != 0) return;
            JsonObject json = result.getJsonObject().get("express").getAsJsonObject();

            ExpressDTO express = new Gson().fromJson(json, ExpressDTO.class);
            updateExpressInfo(context,result.getRequestId(),express);

        } else if ("WORKING_REQUEST".equals(intent.getAction())) {//同步年检

            // Every step of this branch is inside one try block, so a missing field ends the
            // branch with only a log line.
            try {


            TaskInfoDTO taskInfoDTO = intent.getParcelableExtra("extra_taskInfodto");
            if(taskInfoDTO ==null) return;

            if (null == taskInfoDTO.processTypeDTO) return;
            // Express info is written only when the process data holds an express object.
            if (null != taskInfoDTO.processTypeDTO.dataTaken
                    && null != taskInfoDTO.processTypeDTO.dataTaken.expressDTO) {
                //更新快递信息
                LogUtils.d(TAG,"更新快递资料");
                updateExpressInfo(context,taskInfoDTO.requestId,taskInfoDTO.processTypeDTO.dataTaken.expressDTO);
            }
            //更新年检状态
            if (taskInfoDTO.viStatus.equals(new String("CT_USER_CONFIRMED"))) {
                LogUtils.d(TAG,"更新年检状态");
                updateViStatus(context,taskInfoDTO.requestId,taskInfoDTO.viStatus,taskInfoDTO.status);
            }


            } catch (Exception e) {
                LogUtils.d(TAG,"同步年检订单异常");
                e.printStackTrace();
            }

        } else if ("REQUEST_CHANGED".equals(intent.getAction())) {
            LogUtils.d(TAG,"服务端推送修改订单信息");
            final TaskInfoDTO taskInfoDTO = intent.getParcelableExtra("extra_taskInfodto");
            if(null==taskInfoDTO) return;
            // Once the local update finishes, the success callback opens at most one screen,
            // checked in this order: service type change, destination change, location change,
            // unpaid price spread.
            new TaskUtils().updateLocalTaskInfo(context, taskInfoDTO).subscribe(new Action1<UpdateLocalTaskInfoDTO>() {
                @Override
                public void call(UpdateLocalTaskInfoDTO updateLocalTaskInfoDTO) {
                    LogUtils.d(TAG,"服务端推送修改订单信息--------成功");
                    EventBus.getDefault().post(new TaskRefreshEvent("task_refresh", updateLocalTaskInfoDTO.taskInfoDTO.requestId));
                    boolean navi = false;

                    // A difference between the original and changed type names, null against
                    // non-null included, takes priority over every other kind of change.
                    if (!TextUtils.equals(updateLocalTaskInfoDTO.originTypeName, updateLocalTaskInfoDTO.changeTypeName)) {
                        navi = true;
                        TaskNavigator.TaskNavigation.openTypeNameOrderUpdate(CyyApplication.getAppContext(), updateLocalTaskInfoDTO);
                    }

                    if (!navi && updateLocalTaskInfoDTO.isUpdateDestination) {
                        navi = true;
                        // The destination state is stored and announced with the plate number
                        // before the update screen opens.
                        DestinationChangeState.putTask(updateLocalTaskInfoDTO);
                        DestinationChangeState.notifyDestinationChanged(context,
                                updateLocalTaskInfoDTO.taskInfoDTO.carInfoDTO.plateNumber);
                        TaskNavigator.TaskNavigation.openOrderUpdate(CyyApplication.getAppContext(), updateLocalTaskInfoDTO);
                    }

                    if (!navi && updateLocalTaskInfoDTO.isUpdateLocation) {
                        navi = true;
                        LocationChangeState.putTask(updateLocalTaskInfoDTO);
                        LocationChangeState.notifyLocationChanged(context,
                                updateLocalTaskInfoDTO.taskInfoDTO.carInfoDTO.plateNumber);
                        TaskNavigator.TaskNavigation.openLocalOrderUpdate(CyyApplication.getAppContext(), updateLocalTaskInfoDTO);
                    }
                    if (!navi) {
                        // The unpaid price spread screen is shown only when no other change opened
                        // a screen; the task is registered first and the intent's message id is
                        // passed along.
                        if (updateLocalTaskInfoDTO.taskInfoDTO.isPriceSpreadUnPaid) {
                            TaskInfoRegistry.putTask(updateLocalTaskInfoDTO.taskInfoDTO);
                            String messageId = intent.getStringExtra("MESSAGE_ID");
                            TaskNavigator.TaskNavigation.showUnpaidPriceSpread(CyyApplication.getAppContext(), "ACTION_UPDATE_PRICE_SPREAD_UNPAID", messageId, updateLocalTaskInfoDTO.taskInfoDTO);
                        }
                    }
                    // An order sync is requested after every successful local update, whatever
                    // screen was opened.
                    ConnectionManager.getInstance().syncOrders();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                    LogUtils.d(TAG,"服务端推送修改订单信息--------失败");
                    // On failure the pushed DTO itself is posted in a partial refresh event, so
                    // listeners can still show the server's data.
                    EventBus.getDefault().post(new TaskRefreshEvent("task_refresh_partly", taskInfoDTO));
                }
            });
            // Posted right after subscribing, without waiting for either callback.
            EventBus.getDefault().post(new MessageEvent(0));
        } else if ("REQUEST_URGE".equals(intent.getAction())) {
            LogUtils.d(TAG,"收到服务端催单信息");
            handleUrgeRequest(context, intent);
            EventBus.getDefault().post(new MessageEvent(0));
        } else if ("INNER_FALED_TIP".equals(intent.getAction())) {
            String errorMsg = result.getJsonObject().get("content").getAsString();
            // An empty content string shows no notification.
            if (TextUtils.isEmpty(errorMsg)) return;

            int nId = -1;
            try {
                // The notification id comes from the request id; a non-numeric id, including the
                // "-1" fallback, gives -1.
                nId = Integer.parseInt(requestId);
            } catch (Exception ignored) {
            }

            Intent goIntent = new Intent(context, TransitService.class);
            goIntent.putExtra("requestId", requestId);
            goIntent.putExtra("type", "INNER_FALED");
            goIntent.putExtra("messageId", result.getMessageId());

            // The same number is the PendingIntent request code and the notification id, so a
            // later tip for the same order replaces the earlier one; FLAG_UPDATE_CURRENT refreshes
            // the extras of a matching PendingIntent, and FLAG_IMMUTABLE is required when
            // targeting Android 12 or newer.
            PendingIntent pi = PendingIntent.getService(context, nId, goIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationHelper.buildOrderNotification(context, nId, errorMsg, null, pi);
        } else if ("SYSTEM_TIP".equals(intent.getAction())) {
            String errorMsg = result.getJsonObject().get("content").getAsString();
            // The id is taken from the message id; a non-numeric message id keeps 0, so all such
            // system tips share one notification slot.
            int nId = 0;

            Intent goIntent = new Intent(context, TransitService.class);
            goIntent.putExtra("type", "SYSTEM");
            goIntent.putExtra("messageId", result.getMessageId());
            goIntent.putExtra("forwardUrl", result.getForwardUrl());
            try {
                nId = Integer.parseInt(result.getMessageId());
            } catch (Exception ignored) {
            }

            // A tap on the notification starts TransitService with the type "SYSTEM", the message
            // id and the forward URL.
            PendingIntent pi = PendingIntent.getService(context, nId, goIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationHelper.buildOrderNotification(context, nId, errorMsg, null, pi);
            EventBus.getDefault().post(new MessageEvent(0));
        } else if ("NO_PROCESS".equals(intent.getAction())) {
            VoiceManager.getInstance(context).play("NO_PROCESS");
        } else if ("NEW_COMMENTS".equals(intent.getAction())) {
            JsonObject resultJson = result.getJsonObject();
            TaskInfoDao taskInfoDao = new TaskInfoDao(context);
            try {

                // The comments are written only to an unfinished local task; if none matches or
                // storing fails, the error is logged and the notification below is still built.
                TaskInfo taskInfo = taskInfoDao.findUnfinishedByRequestId(requestId);
                Gson gson = new Gson();
                List<CommentsDTO> commentsDTOS = gson.fromJson(resultJson.getAsJsonArray("comments"), new TypeToken<List<CommentsDTO>>(){}.getType());
                if (taskInfo != null) {
                    TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                    // The server's comment list replaces the stored comments as a whole.
                    taskInfoDTO.comments = commentsDTOS;
                    taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
                    EventBus.getDefault().post(new TaskRefreshEvent("task_refresh", requestId));
                }
                } catch (Exception e) {
                    Log.e(TAG, "onReceive: " + e  );

                }
            String errorMsg = resultJson.get("content").getAsString();

            // Like SYSTEM_TIP, a non-numeric message id leaves the notification id at 0.
            int nId = 0;

            Intent goIntent = new Intent(context, TransitService.class);
            goIntent.putExtra("type", "NEW_COMMENTS");
            goIntent.putExtra("messageId", result.getMessageId());
            goIntent.putExtra("forwardUrl", result.getForwardUrl());
            goIntent.putExtra("requestId", requestId);
            try {
                nId = Integer.parseInt(result.getMessageId());
            } catch (Exception ignored) {
            }
            PendingIntent pi = PendingIntent.getService(context, nId, goIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationHelper.buildOrderNotification(context,nId, errorMsg, null, pi);

        } else if ("COMMON_TIP".equals(intent.getAction())) {
            // The pushed object is turned into a PushMsg by round-tripping it through JSON text.
            PushMsg msg = JsonManager.getObject(JsonManager.toString(result.getJsonObject()), PushMsg.class);
            // The dialog content is saved before the event is posted, so it stays available to a
            // screen that is not listening right now.
            AppPreferences.getInstance(context).setLastCommonDialogContent(JsonManager.toString(msg));
            EventBus.getDefault().post(new CommonDialogEvent(msg));
            VoiceManager.getInstance(context).playEvent("COMMON_ALERT", msg.sound);
        } else if ("CHECK_PRODUCT_STATE".equals(intent.getAction())) {
            SocketResponseShopProductList productList = JsonManager.getObject(JsonManager.toString(result.getJsonObject()), SocketResponseShopProductList.class);
            if (productList != null) {
                // The full product order list is stored first, and the unread orders are then read
                // back from preferences.
                AppPreferences.getInstance(context).setShopOrderList(JsonManager.toString(productList.getRequests()));
                List<ShopOrderBean> shopOrderBeans = AppPreferences.getInstance(context).getUnreadShopOrders();
                if (shopOrderBeans != null && !shopOrderBeans.isEmpty()) {
                    // Only the first unread order opens the accept screen; a duplicate of it
                    // returns early and skips both StateHolder events.
                    ShopOrderBean shopOrderBean = shopOrderBeans.get(0);
                    if (ShopOrderWorkflowHelper.getInstance().isDuplicateOrder(shopOrderBean.getOrderId())) {
                        return;
                    }
                    if (!VoiceManager.getInstance(context).isActive()) {
                        VoiceManager.getInstance(context).play(null);
                    }
                    ShopOrderAcceptOrderActivity.startWithOrder(context, JsonManager.toString(shopOrderBean));
                }
            } else {
                // A payload that cannot be parsed clears the stored shop order list.
                AppPreferences.getInstance(context).setShopOrderList(null);
            }
            // StateHolder events 1 and 3 are posted after every non-duplicate product state push,
            // whether or not a list was parsed.
            EventBus.getDefault().post(new StateHolder(1));
            EventBus.getDefault().post(new StateHolder(3));
        } else if ("NEW_PRODUCT_ORDER".equals(intent.getAction())) {
            ShopOrderBean shopOrderBean = JsonManager.getObject(JsonManager.toString(result.getJsonObject()), ShopOrderBean.class);
            // The same duplicate check as CHECK_PRODUCT_STATE keeps an order already being handled
            // from opening a second accept screen.
            if (ShopOrderWorkflowHelper.getInstance().isDuplicateOrder(shopOrderBean.getOrderId())) {
                return;
            }
            // The generic voice prompt plays only when no prompt is already active.
            if (!VoiceManager.getInstance(context).isActive()) {
                VoiceManager.getInstance(context).play(null);
            }
            ShopOrderAcceptOrderActivity.startWithOrder(context, JsonManager.toString(shopOrderBean));
        } else if ("CANCEL_PRICE_SPREAD_TIP".equals(intent.getAction())) {
            String taskId = intent.getStringExtra("extra_taskInfodto_id");
            String content = intent.getStringExtra("BUNDLE_CONTENT");
            String messageId = intent.getStringExtra("MESSAGE_ID");

            try {
                TaskInfoDao taskInfoDao = new TaskInfoDao(context);
                TaskInfo taskInfo = taskInfoDao.findUnfinishedByRequestId(taskId);
                if (taskInfo != null) {
                    // Cancelling clears the unpaid flag and drops the first price spread entry,
                    // then writes the task back; for example, a list of two spreads keeps only the
                    // second.
                    TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                    taskInfoDTO.isPriceSpreadUnPaid = false;
                    List<TaskPriceSpreadDTO> priceSpreadDTOS = taskInfoDTO.priceSpreads;
                    if (priceSpreadDTOS != null && !priceSpreadDTOS.isEmpty()) {
                        taskInfoDTO.priceSpreads.remove(0);
                    }
                    taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
                }
            } catch (Exception e) {
                // A storage failure is rethrown unchecked, so it leaves onReceive and none of the
                // cleanup below runs.
                throw new RuntimeException(e);
            }
            // The marker for the spread screen shown right now is cleared only when it points at
            // this task.
            if (AppPreferences.getInstance(context).getLocalShowOrderSpreadUnpaidNow().equals(taskId)) {
                AppPreferences.getInstance(context).setLocalShowOrderSpreadUnpaidNow(null);
            }
            // The task's registry entry and flag are removed before the alert starts.
            TaskInfoRegistry.removeTask(taskId);
            TaskInfoRegistry.clearFlag(taskId);
            TaskCommonAlertActivity.Companion.start(context, "ACTION_CANCEL_PRICE_SPREAD_UNPAID", messageId, taskId, content);
        } else if ("PRICE_SPREAD_TIP".equals(intent.getAction())) {
            try {
                TaskInfoDao taskInfoDao = new TaskInfoDao(context);
                TaskInfo taskInfo = taskInfoDao.findUnfinishedByRequestId(requestId);
                // A matching unfinished local task with a non-empty request id ends the branch
                // with nothing shown.
                if (taskInfo != null && !TextUtils.isEmpty(taskInfo.getRequestId())) {
                    return;
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            String content = result.getJsonObject().get("content").getAsString();
            // The rest repeats the CANCEL_PRICE_SPREAD_TIP cleanup, using the result's request id
            // and message id and the content from the result.
            if (AppPreferences.getInstance(context).getLocalShowOrderSpreadUnpaidNow().equals(requestId)) {
                AppPreferences.getInstance(context).setLocalShowOrderSpreadUnpaidNow(null);
            }
            TaskInfoRegistry.removeTask(requestId);
            TaskInfoRegistry.clearFlag(requestId);
            TaskCommonAlertActivity.Companion.start(context, "ACTION_CANCEL_PRICE_SPREAD_UNPAID", result.getMessageId(), requestId, content);
        } else if ("PERSON_REGISTER_MESSAGE".equals(intent.getAction())) {
            SocketResponseUserRegisterMessage registerMessage = JsonManager.getObject(JsonManager.toString(result.getJsonObject()), SocketResponseUserRegisterMessage.class);
            // The first agreed audit status is recorded as a preference flag.
            if (AuditChecker.Companion.isAgreed(registerMessage.getRegisterAuditStatus())) {
                AppPreferences.getInstance(context).setRegisterAuditAgreeFirst(true);
            }
            String token = LoginSession.getInstance().getToken();
            // With a logged-in token the message goes straight to listeners as UserEvent(1);
            // otherwise it is kept in preferences to show later.
            if (!token.isEmpty()) {
                EventBus.getDefault().post(new UserEvent(1, JsonManager.toString(registerMessage)));
            } else {
                AppPreferences.getInstance(context).setNotShownUserApplyInfo(JsonManager.toString(registerMessage));
            }
        } else if ("STAGNATION_POINT_INFO".equals(intent.getAction())) {
            SocketResponseStagnationPoint stagnationPointInfo = JsonManager.getObject(JsonManager.toString(result.getJsonObject()), SocketResponseStagnationPoint.class);
            try {
                User user = new UserDao(context).findUser(LoginSession.getInstance().getPhone());
                UserDTO userDTO = new UserDTO().copyRealmObjectToDTO(user);

                // Status 1 means a stagnation point with a non-zero id was sent; a missing point
                // or id 0 gives status 2.
                int newStatus = (stagnationPointInfo.getStagnationPointDto() != null && stagnationPointInfo.getStagnationPointDto().id != 0)
                        ? 1
                        : 2;
                userDTO.stagnationPointDto = stagnationPointInfo.getStagnationPointDto();
                userDTO.useStagnationPoint = stagnationPointInfo.isUseStagnationPoint();
                userDTO.minStagnationDistance = stagnationPointInfo.getMinStagnationDistance();
                userDTO.maxStagnationDistance = stagnationPointInfo.getMaxStagnationDistance();
                // The new values are written to the stored user and then copied onto the session's
                // user object, so both agree before the event is posted.
                new UserDao(context).update(userDTO.convertToRealmObject());
                LoginSession.getInstance().getUser().stagnationPointDto = stagnationPointInfo.getStagnationPointDto();
                LoginSession.getInstance().getUser().useStagnationPoint = stagnationPointInfo.isUseStagnationPoint();
                LoginSession.getInstance().getUser().minStagnationDistance = stagnationPointInfo.getMinStagnationDistance();
                LoginSession.getInstance().getUser().maxStagnationDistance = stagnationPointInfo.getMaxStagnationDistance();
                EventBus.getDefault().post(new StagnationPointEvent(newStatus));
            } catch (Exception e) {
                // Any failure, including a missing stored user, is rethrown unchecked out of
                // onReceive and no event is posted.
                throw new RuntimeException(e);
            }
        }
    }


    //解析服务流程
    private void parseServiceTypes(TaskInfoDTO taskInfoDTO) {
        //当前服务
        if (null != taskInfoDTO.serviceTypeDTO) {
            // The current service's flow is parsed whenever that service is present.
            taskInfoDTO.serviceTypeDTO.jsonToTaskFlowDTO();
        }
        //所有服务
        if ((null != taskInfoDTO.serviceTypeDTOList)) {
            // The whole service list is parsed only when the current service, its flow, or the
            // flow's command list is missing. For example, a null serviceTypeDTO with a list of
            // three services parses all three.
            if ((null == taskInfoDTO.serviceTypeDTO)
                    || (null == taskInfoDTO.serviceTypeDTO.taskFlowDTO)
                    || (null == taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList)) {
                for (int i = 0; i < taskInfoDTO.serviceTypeDTOList.size(); i++) {
                    taskInfoDTO.serviceTypeDTOList.get(i).jsonToTaskFlowDTO();
                }
            }
        }
    }

    private void updateViStatus(Context context, String requestId, String viStatus, String status) {
        TaskInfoDao dao = new TaskInfoDao(context);
        // The inspection state and order status for the request id are written together in one DAO
        // call.
        dao.updateAnnualInspectionState(requestId, viStatus, status);

        // A plain String is posted as the event, so only subscribers that accept String events
        // receive it.
        EventBus.getDefault().post("SET_VI_STATUS");
    }

    private void updateExpressInfo(Context context,String requestId,ExpressDTO expressDTO){
        try {
            TaskInfoDao dao = new TaskInfoDao(context);
            // Failures are logged and swallowed, so callers go on even when the express data was
            // not stored.
            dao.updateExpressInfo(requestId,expressDTO);

            EventBus.getDefault().post("SET_DELIVERY_INFO");
        }catch (Exception e){
            LogUtils.d(TAG,"更新快递信息异常");
            e.printStackTrace();
        }
    }


    private void handleUrgeRequest(Context context, Intent intent) {

        // The branch runs only when an urge DTO with urge info is present; anything else is
        // ignored.
        TaskUrgencyDTO taskUrgencyDTO = (TaskUrgencyDTO) intent.getSerializableExtra("extra_task_urgency");
        String messageId = intent.getStringExtra("MESSAGE_ID");
        if (taskUrgencyDTO != null && taskUrgencyDTO.getUrgeInfo() != null) {
            LogUtils.writeLog(context, "收到催单:" + taskUrgencyDTO.getRequestId());

            // 订单未完成时才通知用户
            TaskInfoDao dao = new TaskInfoDao(context);
            // Urges for orders missing from local storage or marked "COMPLETED" end here, with no
            // notification, acknowledgement or count update.
            TaskInfo info = dao.findByRequestId(taskUrgencyDTO.getRequestId());
            if (info == null || "COMPLETED".equals(info.getStatus())) {
                return;
            }
            TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(info);
            if (taskInfoDTO != null) {
                // The notification is built only when the navigator returns an intent for this
                // task.
                Intent goIntent = TaskNavigator.TaskNavigation.createTaskIntent(context, taskInfoDTO, messageId);
                if (goIntent != null) {
                    // An id outside the int range keeps its low 32 bits; a non-numeric one gives -1.
                    // The same id serves as both the request code and the notification id, so
                    // repeated urges for one order replace each other.
                    int nId = -1;
                    try {
                        nId = (int) Long.parseLong(taskUrgencyDTO.getRequestId());
                    } catch (Exception ignored) {
                    }
                    PendingIntent pi = PendingIntent.getActivity(context, nId, goIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    NotificationHelper.buildOrderNotification(context, nId,
                            taskUrgencyDTO.getUrgeInfo().getContent(), null, pi);
                }
            }

            // The message id is attached before the DTO is stored or posted.
            taskUrgencyDTO.setLocalMessageId(messageId);
            //添加本地数据
            if (TextUtils.isEmpty(AppPreferences.getInstance(context).getTaskUrgency())){
                taskUrgencyDTO.setLocalPhone(LoginSession.getInstance().getPhone());
                AppPreferences.getInstance(context).setTaskUrgency(JsonManager.toString(taskUrgencyDTO));
            }
            EventBus.getDefault().post(new TaskRefreshEvent("type_request_urgently", taskUrgencyDTO.getRequestId(), taskUrgencyDTO));
            // The urge prompt plays only when no voice prompt is active.
            if (!VoiceManager.getInstance(context).isActive()) {
                VoiceManager.getInstance(context).play("action_task_urgency");
            }
            // The acknowledgement names the request and the urge id and uses the current time in
            // milliseconds as its message id.
            SocketRequestTaskUrgency taskUrgency = new SocketRequestTaskUrgency();
            taskUrgency.setAction("REQUEST_URGE_ACK");
            taskUrgency.setToken(LoginSession.getInstance().getToken());
            taskUrgency.setRequestId(taskUrgencyDTO.getRequestId());
            long msgId = System.currentTimeMillis();
            taskUrgency.setMsgId(msgId);
            taskUrgency.setUrgeId(taskUrgencyDTO.getUrgeInfo().getId());
            String urgeMessage = JsonManager.toString(taskUrgency);
            ConnectionManager.getInstance().send(urgeMessage, msgId, null);
            // The stored urge count is replaced with the count sent by the server.
            TaskUtils.updateUrgeCount(context, taskUrgencyDTO.getRequestId(), taskUrgencyDTO.getUrgeInfo().getCount());
        }
    }

    /**
     * 事故地点为空时上报，电子围栏半径未设置时默认 500。
     * @param taskInfoDTO
     */
    private void validateTaskLocation(TaskInfoDTO taskInfoDTO) {
        // A missing or empty coordinate is only reported; the task is still processed.
        if(null==taskInfoDTO.carLocationDTO
                || StringUtils2.isEmpty(taskInfoDTO.carLocationDTO.latituide + "")
                || StringUtils2.isEmpty(taskInfoDTO.carLocationDTO.longituide + "")) {
            CommonUtil.reportError(CyyApplication.getAppContext(),taskInfoDTO.requestId + "-事故地点是空");
        }

        // A radius of 0 or below becomes 500 metres; for example, -1 becomes 500 and 300 stays
        // 300.
        if(taskInfoDTO.geoForceRadius<=0){
            taskInfoDTO.geoForceRadius= 500;
        }
    }

}
