/*
 * Routes an incoming task dispatch to a screen and records dispatch state. handleTaskDispatch is
 * the entry point and calls openTaskDetail for requests still in time. openTaskDetail uses the
 * current service id held by the TaskManager singleton to pick a screen. If no other request is
 * current, it opens the detail or inspection page for this request. Otherwise it opens
 * MoreTaskActivity after sending an acknowledgment and running duplicate checks. State is shared
 * through TaskManager's taskIds and lastReceiveTasks maps, the TaskInfoCache flags and the static
 * lastDispatchTime.
 */
package jumptask;

import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.task.state.RecentKeyGuard;
import app.task.state.TaskInfoCache;
import app.user.LoginSession;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.impush.websocket.ImRequestBuilder;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.VoiceManager;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.NewRequestTemp;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.entity.TaskServiceType;
import com.obdenex.task.ui.activity.InspectionActivity;
import com.obdenex.task.ui.activity.MoreTaskActivity;
import com.obdenex.task.ui.activity.TaskDetailActivity;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.TaskUtils;

public class TaskDetailJumpPresenter extends BasePresenter {

    public static final String TAG = "JumpToTaskDetailPresenter";
    /**
     * Time of the last dispatch recorded in the other-request branch. It is static, so one
     * 2-second window is shared by every instance and every request id.
     */
    private static long lastDispatchTime;

    /**
     * Starts no activity when the request is recent, already completed or rejected by the
     * other-request checks. Otherwise it starts the chosen activity from the application context
     * and makes sure the voice prompt is playing.
     */
    private void openTaskDetail(Context context, TaskInfoDTO taskInfodto) {
        if (RecentKeyGuard.isRecent(taskInfodto.requestId)) {
            return;
        }
        if (TaskInfoCache.isCompleted(taskInfodto.requestId)) {
            LogUtils.d(TAG, "已展示不处理");
            TaskUtils.writeTaskLog("已展示不处理");
            return;
        }

        Intent intent;
        // If the current service id is the sentinel "-1" or already equals this request, this
        // request becomes the current one and opens directly. Any other id means a different
        // request is in progress.
        if (TaskManager.getInstance().getCurrentServiceId().equals("-1") || TaskManager.getInstance().
                getCurrentServiceId().equals(taskInfodto.requestId)) {
            // Only a non-null service type whose id is one of the two annual-inspection types gets
            // InspectionActivity. A null service type falls through to TaskDetailActivity.
            if (taskInfodto.serviceTypeDTO != null && (taskInfodto.serviceTypeDTO.id == TaskServiceType.TYPE_ONLINE_ANNUAL_INSPECTION || taskInfodto.serviceTypeDTO.id == TaskServiceType.TYPE_FREE_ONLINE_ANNUAL_INSPECTION)) {
                LogUtils.d(TAG, "InspectionActivity");
                TaskUtils.writeTaskLog("年检订单接单");
                intent = new Intent(context.getApplicationContext(), InspectionActivity.class);
            } else {
                LogUtils.d(TAG, "TaskDetailActivity");
                TaskUtils.writeTaskLog("订单详情接单");

                Log.e("askjdhfkajhdfss","=================1");
                intent = new Intent(context.getApplicationContext(), TaskDetailActivity.class);
            }
            //记录当前处理的订单
            TaskManager.getInstance().setCurrentServiceId(taskInfodto.requestId);
            if (taskInfodto.serviceTypeDTO != null) {
                TaskManager.getInstance().setServiceId(taskInfodto.serviceTypeDTO.id);
            }

            // Only type 1 requests marked inOrder are saved as the last task id in preferences.
            if (taskInfodto.type == 1 && taskInfodto.inOrder) {
                AppPreferences.getInstance(context).setLastTaskId(taskInfodto.requestId) ;
            }
        } else {
            // The current request is looked up in the database. If it is unknown or its status is
            // 0, the incoming request is dropped before any acknowledgment is sent.
            TaskInfo taskInfo = new TaskInfoDao(context).findByRequestId(TaskManager.getInstance().getCurrentServiceId());
            if (taskInfo == null) {
                return;
            }
            if (taskInfo.getTaskStatus() == 0) {
                return;
            }
            intent = new Intent(context.getApplicationContext(), MoreTaskActivity.class);
            //回复推送已送达
            new TaskUtils().sendDispatchAck(context, taskInfodto.requestId);
            // The checks run in order. A request already in taskIds is dropped. A known request
            // still pending, still within requestTimeOut (times 1000, to compare with the
            // millisecond difference) and arriving while the app is in the background only replays
            // the voice prompt. A known request arriving under 2000 ms after lastDispatchTime is
            // dropped: for example, a dispatch recorded at 10000 ms and a repeat at 11500 ms are
            // 1500 ms apart.
            if (TaskManager.getInstance().taskIds != null && TaskManager.getInstance().taskIds.containsKey(taskInfodto.requestId)) {
                LogUtils.e(TAG, "ACK");
                return;//重复推送
            } else if (TaskManager.getInstance().lastReceiveTasks.get(taskInfodto.requestId) != null && (System.currentTimeMillis() - TaskManager.getInstance().lastReceiveTasks.get(taskInfodto.requestId).receivedTime) <=
                    taskInfodto.requestTimeOut * 1000 && TaskInfoCache.isPending(taskInfodto.requestId) && !CyyApplication.getInstance().getForeground()) {
                if (!VoiceManager.getInstance(context).isActive()) {
                    VoiceManager.getInstance(context).play(null);
                }
                LogUtils.d(TAG, "防止重复派单");
                TaskUtils.writeTaskLog("防止重复派单");
                return;//后台接单且未超时
            } else if (TaskManager.getInstance().lastReceiveTasks != null && TaskManager.getInstance().lastReceiveTasks.containsKey(taskInfodto.requestId) && (System.currentTimeMillis() - lastDispatchTime) < 2000) {
                LogUtils.d(TAG, "两次打开速度太快，防止重复派单");
                TaskUtils.writeTaskLog("两次打开速度太快，防止重复派单");
                return;//重复派单，时间间隔不足2秒
            } else {
                // Only a request that passes every check refreshes lastDispatchTime, records its
                // receive time and is marked pending, which arms the time-based checks for its
                // next arrival.
                lastDispatchTime = System.currentTimeMillis();
                TaskManager.getInstance().lastReceiveTasks.put(taskInfodto.requestId, new NewRequestTemp(lastDispatchTime, taskInfodto));
                TaskInfoCache.setPending(taskInfodto.requestId, true);
                LogUtils.d(TAG, "收到派单并记录当前时间：" + lastDispatchTime);
            }
            LogUtils.d(TAG, "MoreTaskActivity");
            TaskUtils.writeTaskLog("更多订单接单");
            BroadcastUtils.send(context, new Intent("ACTION_UPDATE_RECEIVED"));
        }
        // NEW_TASK is needed because the start comes from the application context rather than an
        // Activity. REORDER_TO_FRONT brings an existing instance forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("extra_taskInfodto", taskInfodto);
        intent.putExtra("extra_new_request", taskInfodto.requestId);
        // When the app is in the background, createOrderTime is overwritten with the current time.
        if (!CyyApplication.getInstance().getForeground()) {
            taskInfodto.createOrderTime = CommonUtil.getCurrentTime();
        }
        TaskUtils.writeTaskLog("启动接单页面");
        context.getApplicationContext().startActivity(intent);
        if (!VoiceManager.getInstance(context).isActive()) {
            VoiceManager.getInstance(context).play(null);
        }
    }

    public void notifyTaskAccepted(TaskInfoDTO taskInfoDTO) {
        // The || short-circuits, so serviceTypeDTO and processTypeDTO are read only when
        // viStatus is not "CAR_TAKEN".
        if (taskInfoDTO.viStatus.equals("CAR_TAKEN") || ((taskInfoDTO.serviceTypeDTO.id == TaskServiceType.TYPE_FREE_ONLINE_ANNUAL_INSPECTION) && taskInfoDTO.processTypeDTO.type.equals("STATION") && taskInfoDTO.viStatus.equals("ACCEPTED"))) {
            // The current time in milliseconds serves as the request id, passed both inside the
            // built request and to send.
            long reqId = System.currentTimeMillis();
            ConnectionManager.getInstance().send(ImRequestBuilder.buildViCheckStateOne(LoginSession.getInstance().getToken(), taskInfoDTO.requestId, reqId), reqId, null);
        }
    }

    public boolean isDuplicateRunning(String taskId) {
        //已经存在正在处理的订单运行，忽略
        if (TaskManager.getInstance().taskIds.containsKey(taskId)) {
            LogUtils.d(TAG, "当前有一个相同的订单在运行，不予处理");
            TaskUtils.writeTaskLog("当前有一个相同的订单在运行，不予处理");
            return true;
        }

        return false;
    }

    public void handleTaskDispatch(Context context, TaskInfoDTO taskInfodto) {
        CommonUtil.prepareDispatch(context);
        // A countdown of zero or less only logs a timeout, unless the request is assigned. An
        // assigned request with countdown 0 still opens, and prepareDispatch runs in either case.
        if (TaskUtils.getOrderCountDown(taskInfodto) <= 0 && !taskInfodto.assigned) {
            TaskUtils.writeTaskLog("订单已超时");
        } else {
            openTaskDetail(context, taskInfodto);
        }
    }
}
