/*
 * Sends cancel-service and service-failure requests for a task over the IM connection and applies
 * the server's reply on this device. Both requests show a non-cancellable loading dialog when the
 * context is a BaseCyyActivity. Both hand a successful reply to handleCancelResponse. On code 200
 * that method sets the task state to 6, tells the popup, and then either opens the next unfinished
 * task or resets the current task and broadcasts ACTION_UPDATE_CANCEL. Failure and timeout
 * callbacks only hide the dialog and show a toast.
 */
package com.obdenex.task.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.impush.websocket.ImRequestBuilder;
import com.obdenex.impush.websocket.ImResponseParser;
import com.obdenex.impush.websocket.listener.Packetlistener;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.widget.TaskCancelPopWindow;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.ToastUtils2;

import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.user.LoginSession;
import com.obdenex.common.base.TaskRefreshEvent;

import java.util.ArrayList;

public class TaskCancelPresenter extends BasePresenter {

    /**
     * Told through onCancelSuccess once the server accepts either request.
     */
    private TaskCancelPopWindow cancelView;
    /**
     * Only an activity context gets the loading dialog; some paths also cast it to MainActivity or
     * Activity.
     */
    private Context context;
    private final String logTag = TaskCancelPresenter.class.getSimpleName();

    public TaskCancelPresenter(Context context, TaskCancelPopWindow cancelView) {
        this.context = context;
        this.cancelView = cancelView;
    }

    /**
     * 取消订单
     */
    public void cancelOrder(final String requestId, String remark) {
        if (context instanceof BaseCyyActivity) {
            ((BaseCyyActivity) context).showLoadingNotCancel("正在取消...");
        }
        // Available (false) and total (true) miles travel with the cancel request; processOrder
        // sends no miles.
        String actMiles = CommonUtil.getMiles(CyyApplication.getAppContext(), requestId, false);
        String totalMiles = CommonUtil.getMiles(CyyApplication.getAppContext(), requestId, true);
        long timestamp = System.currentTimeMillis();
        ConnectionManager.getInstance().send(ImRequestBuilder.buildCancelService(LoginSession.getInstance().getToken(),
                requestId, remark, null, actMiles, totalMiles, timestamp),
                timestamp,
                new Packetlistener() {

                    @Override
                    public void onSuccess(Object response) {
                        LogUtils.d(logTag,"取消订单成功---response:" + response);
                        // The response is parsed here and again inside handleCancelResponse, and
                        // only the second result is used.
                        ImResponseParser.parseResponse(response.toString());

                        handleCancelResponse(requestId, response);
                    }

                    @Override
                    public void onFaild() {
                        LogUtils.d(logTag,"取消订单失败");
                        // Failures and timeouts only clear the dialog and show a toast; no task
                        // state changes.
                        if (context instanceof BaseCyyActivity) {
                            ((BaseCyyActivity) context).hideLoading();
                        }
                        ToastUtils2.show(String.format(context.getString
                                (R.string.common_load_fail),"取消订单"), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onTimeout() {
                        LogUtils.d(logTag,"取消订单超时");
                        if (context instanceof BaseCyyActivity) {
                            ((BaseCyyActivity) context).hideLoading();
                        }
                        ToastUtils2.show(String.format(context.getString
                                (R.string.common_load_timeout),"取消订单"), Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * 处理结果
     */
    private void handleCancelResponse(String requestId, Object response) {
        // Shared by cancelOrder and processOrder, so both end with state 6 on success. The dialog
        // is hidden before the code is checked, so it closes whatever the result.
        if (context instanceof BaseCyyActivity) {
            ((BaseCyyActivity) context).hideLoading();
        }
        IMResponseResult result = ImResponseParser.parseResponse(response.toString());
        if (result.getCode() == 200) {
            TaskManager.getInstance().taskIds.remove(requestId);
            // 更新任务状态
            TaskInfoDao dao;
            try {
                dao = new TaskInfoDao(context);
                // A database error is logged and skipped; the popup callback and navigation still
                // run.
                dao.updateTaskState(requestId, 6);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.writeLog(context, ExceptionUtils.getStackTrace(e));
            }
            cancelView.onCancelSuccess();
            // Only cancelling the task now in progress changes navigation; any other task just
            // gets the refresh broadcast below.
            if (StringUtils2.isNotEmpty(requestId)
                    && TaskManager.getInstance().getCurrentServiceId().equals(requestId)) {
                //查询是否还有之前排队的任务
                ArrayList<TaskInfo> preTaskList = CommonUtil.getUnfinishedTasks(context);
                LogUtils.d(logTag,"是否还有未完成任务：" + (preTaskList.size() > 0));
                // The first unfinished task returned by CommonUtil is opened next; with none left,
                // the current context is reset to "-1".
                if (preTaskList.size() > 0) {
                    TaskInfoDTO currentTaskInfo = new TaskInfoDTO()
                            .copyRealmObjectToDTO(preTaskList.get(0));
                    // 执行下一单
                    TaskNavigator.TaskNavigation.openTask(context, currentTaskInfo);
                } else {
                    // 重置当前taskid
                    TaskManager.setTaskContext("-1", -1, "");
                    // 通知更新订单
                    Intent intent = new Intent("ACTION_UPDATE_CANCEL");
                    intent.putExtra("extra_taskInfodto_id", requestId);
                    BroadcastUtils.send(context, intent);

                    // Only a MainActivity context also posts a task_refresh event.
                    if (context instanceof MainActivity) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new
                                TaskRefreshEvent("task_refresh"));
                    }
                }
            } else {
                // When MoreTaskActivity is running, the context is finished, which requires it to
                // be an Activity.
                if (CommonUtil.isActivityRunning(context,
                        "com.obdenex.task.ui.activity.MoreTaskActivity")) {
                    ((Activity) context).finish();
                }
                // 通知更新订单
                Intent intent = new Intent("ACTION_UPDATE_CANCEL");
                intent.putExtra("extra_taskInfodto_id", requestId);
                BroadcastUtils.send(context, intent);
            }
        } else {
            // Any other code shows the server's info text and leaves the local task state
            // untouched.
            ToastUtils2.show(result.getInfo(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * 拼接页面的原因字符串
     */
    public String appendReason(String remark,String destination) {
        // Example: destination "X" with remark "Y" gives "X,Y"; an empty or null remark gives just
        // "X".
        String selectSummary;
        if (TextUtils.isEmpty(remark)) {
            selectSummary = destination;
        } else {
            selectSummary = destination + "," + remark;
        }
        LogUtils.d(logTag,"取消原因---->" + selectSummary);
        return selectSummary;
    }

    /**
     * 办理失败
     */
    public void processOrder(final String requestId, String remark) {
        // Reports a failed service instead of a cancel and sends no miles, but uses the same
        // loading text and result handling as cancelOrder.
        if (context instanceof BaseCyyActivity) {
            ((BaseCyyActivity) context).showLoadingNotCancel("正在取消...");
        }
        long timestamp = System.currentTimeMillis();
        ConnectionManager.getInstance().send(
                ImRequestBuilder.buildServiceFailure(LoginSession.getInstance().getToken(),
                        requestId, remark, null, timestamp),
                timestamp,
                new Packetlistener() {

                    @Override
                    public void onSuccess(Object response) {
                        LogUtils.d(logTag,"办理失败成功---response:" + response);
                        handleCancelResponse(requestId, response);
                    }

                    @Override
                    public void onFaild() {
                        LogUtils.d(logTag,"办理失败失败");
                        if (context instanceof BaseCyyActivity) {
                            ((BaseCyyActivity) context).hideLoading();
                        }
                        ToastUtils2.show(String.format(context.getString
                                (R.string.common_load_fail),"办理失败"), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onTimeout() {
                        LogUtils.d(logTag,"办理失败超时");
                        if (context instanceof BaseCyyActivity) {
                            ((BaseCyyActivity) context).hideLoading();
                        }
                        ToastUtils2.show(String.format(context.getString
                                (R.string.common_load_timeout),"办理失败"), Toast.LENGTH_SHORT);
                    }
                });

    }
}
