/*
 * Decides which order screen an incoming dispatched order opens, starts that screen and plays a
 * local voice cue. jumpToTaskDetail wakes the device, drops expired unassigned orders and hands
 * off to startTaskDetail, which filters out rejected or already shown requests. When another task
 * is current, the order goes to MoreTaskActivity after an ACK and two duplicate guards that share
 * TaskManager.lastReceiveTasks and the static sLastMoreTaskShowTime. Otherwise the order becomes
 * the current task and opens InspectionActivity for service ids 31 and 32, or TaskDetailActivity.
 * checkViState separately sends an inspection status request over ConnectionManager.
 */
package com.obdenex.common.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.impush.websocket.IMRequestParamsFactory;
import com.obdenex.manager.SPManager;
import com.obdenex.manager.VoiceManager;
import com.obdenex.task.dao.TaskInfoDao;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.NewRequestTemp;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.manager.TaskNewOrderManager;
import com.obdenex.task.manager.TaskRejectManager;
import com.obdenex.task.session.TaskManager;
import com.obdenex.task.ui.activity.InspectionActivity;
import com.obdenex.task.ui.activity.MoreTaskActivity;
import com.obdenex.task.ui.activity.TaskDetailActivity;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.TaskUtils;

/**
 * 用来判断是否跳到不同的订单界面的类
 */
public class JumpToTaskDetailPresenter extends BasePresenter {
    public static final String TAG = "JumpToTaskDetailPresenter";

    /**
     * Time of the last MoreTaskActivity dispatch, shared by every request id and every instance;
     * the 2000 ms guard compares against it.
     */
    private static long sLastMoreTaskShowTime = 0;

    /**
     * 判断是否要进入接单详情界面
     */
    public void jumpToTaskDetail(Context context, TaskInfoDTO taskInfoDTO) {
        // Runs before any check, so the device wakes even for orders that are dropped below.
        CommonUtil.wakeUpAndUnlock(context);
        int time = TaskUtils.orderCountdown(taskInfoDTO);
        // Only unassigned orders are dropped on timeout; an assigned order with a countdown of 0
        // still opens.
        if (time <= 0 && !taskInfoDTO.assigned) {
            TaskUtils.writeLogToFile("订单已超时");
            return;
        }
        startTaskDetail(context, taskInfoDTO);
    }

    /**
     * 判断是否是重复的订单
     */
    public boolean equalsTaskId(String taskId) {
        // True when TaskManager.taskIds already holds the id, meaning the caller should ignore the
        // order.
        if (TaskManager.getInstance().taskIds.containsKey(taskId)) {
            LogUtils.d(TAG, "当前有一个相同的订单在运行，不予处理");
            TaskUtils.writeLogToFile("当前有一个相同的订单在运行，不予处理");
            return true;
        }
        return false;
    }

    /**
     * 进入接单详情界面
     */
    private void startTaskDetail(Context context, TaskInfoDTO taskInfoDTO) {
        // A request the user just rejected, or one already shown from the new-order queue, opens
        // nothing.
        if (TaskRejectManager.isLastRejectRequestId(taskInfoDTO.requestId)) {
            return;
        }
        if (TaskNewOrderManager.isShownQueueNewOrder(taskInfoDTO.requestId)) {
            LogUtils.d(TAG, "已展示不处理");
            TaskUtils.writeLogToFile("已展示不处理");
            return;
        }
        Intent intent;
        // A current task id other than "-1" and other than this request routes the order to the
        // multi-order screen; otherwise the order becomes the current task below.
        if (!TaskManager.getInstance().getTaskId().equals("-1")
                && !TaskManager.getInstance().getTaskId().equals(taskInfoDTO.requestId)) {
            //访问数据库
            TaskInfoDao taskInfoDao = new TaskInfoDao(context);
            TaskInfo taskInfo = taskInfoDao.findByTaskId(TaskManager.getInstance().getTaskId());

            // Without a stored record of the current task, or while that task's status is 0, the
            // incoming order is not shown at all.
            if (taskInfo == null)
                return;

            //任务状态为0时不做处理
            if (taskInfo.getTaskStatus() == 0)
                return;

            intent = new Intent(context.getApplicationContext(), MoreTaskActivity.class);
            // The ACK is sent before the taskIds check, so a request already held in taskIds is
            // acknowledged and then not shown.
            new TaskUtils().dispatchAck(context, taskInfoDTO.requestId);

            if (TaskManager.getInstance().taskIds != null) {
                boolean contains = TaskManager.getInstance().taskIds.containsKey(taskInfoDTO.requestId);
                if (contains) {
                    LogUtils.e(TAG, "ACK");
                    return;
                }
            }

            // A request received within its timeout and still pending on the queue is not reopened
            // while the app is in the background; only the voice cue plays. Example:
            // requestTimeOut 30 and receipt 12 s ago give 12000 <= 30000. In the foreground this
            // guard falls through.
            if (TaskManager.getInstance().lastReceiveTasks.get(taskInfoDTO.requestId) != null
                    && System.currentTimeMillis() - TaskManager.getInstance().lastReceiveTasks.get(taskInfoDTO.requestId).receivedTime <= (taskInfoDTO.requestTimeOut * 1000)
                    && TaskNewOrderManager.isPendingShownQueueNewOrder(taskInfoDTO.requestId)) {
                if (!CyyApplication.getInstance().isRunInForeground()) {
                    if (!VoiceManager.getInstance(context).isReading()) {
                        VoiceManager.getInstance(context).playLocal(null);
                    }
                    LogUtils.d(TAG, "防止重复派单");
                    TaskUtils.writeLogToFile("防止重复派单");
                    return;
                }
            }

            if (TaskManager.getInstance().lastReceiveTasks != null
                    && TaskManager.getInstance().lastReceiveTasks.containsKey(taskInfoDTO.requestId)) {
                // The timestamp is global, so any already known request arriving within 2000 ms of
                // the last dispatch is skipped, e.g. one arriving 1500 ms after another.
                if (System.currentTimeMillis() - sLastMoreTaskShowTime < 2000) {
                    LogUtils.d(TAG, "两次打开速度太快，防止重复派单");
                    TaskUtils.writeLogToFile("两次打开速度太快，防止重复派单");
                    return;
                }
            }

            // Records this dispatch so that both guards above see it on the next call.
            sLastMoreTaskShowTime = System.currentTimeMillis();
            TaskManager.getInstance().lastReceiveTasks.put(taskInfoDTO.requestId,
                    new NewRequestTemp(sLastMoreTaskShowTime, taskInfoDTO));
            TaskNewOrderManager.setPendingShownQueueNewOrder(taskInfoDTO.requestId, true);
            LogUtils.d(TAG, "收到派单并记录当前时间：" + sLastMoreTaskShowTime);
            LogUtils.d(TAG, "MoreTaskActivity");
            TaskUtils.writeLogToFile("更多订单接单");

            // Broadcast so receivers of ACTION_UPDATE_RECEIVED can refresh; the MoreTaskActivity
            // intent is still started below.
            Intent updateIntent = new Intent("ACTION_UPDATE_RECEIVED");
            BroadcastUtils.send(context, updateIntent);
        } else {
            if (taskInfoDTO.serviceTypeDTO != null
                    && (taskInfoDTO.serviceTypeDTO.id == 31
                    || taskInfoDTO.serviceTypeDTO.id == 32)) {
                LogUtils.d(TAG, "InspectionActivity");
                TaskUtils.writeLogToFile("年检订单接单");
                intent = new Intent(context.getApplicationContext(), InspectionActivity.class);
            } else {
                LogUtils.d(TAG, "TaskDetailActivity");
                TaskUtils.writeLogToFile("订单详情接单");
                Log.e("askjdhfkajhdfss", "=================1");
                intent = new Intent(context.getApplicationContext(), TaskDetailActivity.class);
            }
            // Makes this request the current task, so a different order arriving next takes the
            // MoreTaskActivity branch.
            TaskManager.getInstance().setTaskId(taskInfoDTO.requestId);

            if (taskInfoDTO.serviceTypeDTO != null) {
                TaskManager.getInstance().setServiceId(taskInfoDTO.serviceTypeDTO.id);
            }
            // Only type 1 orders with inOrder set are stored as the last task id.
            if (taskInfoDTO.type == 1 && taskInfoDTO.inOrder) {
                SPManager.getInstance(context).setLastTaskId(taskInfoDTO.requestId);
            }
        }
        // FLAG_ACTIVITY_NEW_TASK is required because the start goes through the application
        // context rather than an Activity; REORDER_TO_FRONT brings an existing instance forward
        // instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("extra_taskInfodto", taskInfoDTO);
        intent.putExtra("extra_new_request", taskInfoDTO.requestId);

        // createOrderTime is overwritten only when the app is in the background.
        if (!CyyApplication.getInstance().isRunInForeground()) {
            taskInfoDTO.createOrderTime = CommonUtil.getRealNowTime();
        }
        TaskUtils.writeLogToFile("启动接单页面");
        context.getApplicationContext().startActivity(intent);
        // The cue is skipped while the voice manager is already reading, so two cues do not
        // overlap.
        if (!VoiceManager.getInstance(context).isReading()) {
            VoiceManager.getInstance(context).playLocal(null);
        }
    }

    /**
     * Requests the inspection status when the car is taken, or when a service 32 station order is
     * accepted. serviceTypeDTO is dereferenced only when viStatus is not CAR_TAKEN.
     * The current millisecond time serves as the request id.
     */
    public void checkViState(TaskInfoDTO taskInfoDTO) {
        //车已上检 / 机构已接单
        if (taskInfoDTO.viStatus.equals("CAR_TAKEN") || (taskInfoDTO.serviceTypeDTO.id == 32 &&
                taskInfoDTO.processTypeDTO.type.equals("STATION") &&
                taskInfoDTO.viStatus.equals("ACCEPTED"))) {
            long id = System.currentTimeMillis();
            String checkText = IMRequestParamsFactory.buildCheckViStatus(LoginSession.getInstance().getToken(),
                    taskInfoDTO.requestId, id);
            // The same millisecond value goes into both the request text and sendRequest, and no
            // callback is passed.
            ConnectionManager.getInstance().sendRequest(checkText, id, null);
        }
    }
}
