/*
 * Reconciles the server's task list with the unfinished tasks stored on the device, then drives
 * the task screens from the result. syncTasks is the entry point. It first closes local tasks that
 * carry a return-failure flag and that the server no longer lists. It then removes local tasks
 * missing from the server, diffs tasks present on both sides in the background, saves newly
 * accepted server tasks and queues unaccepted ones. Next it opens the execution screen when no
 * task is current, and shows queued unaccepted orders one at a time, three seconds apart. The
 * steps coordinate through the TaskManager singleton (current service id, taskIds map) and the
 * local DAOs.
 */
package com.obdenex.task.presenter;

import app.db.OfflineTaskKeyDao;
import app.db.RecordLocationDao;
import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.task.state.DestinationChangeState;
import app.task.state.LocationChangeState;
import app.user.LoginSession;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.broadcast.BroadcastTaskRunnable;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.manager.WhiteListManager;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.manager.AppPreferences;
import com.obdenex.service.UploadImagesService;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.UpdateLocalTaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.MoreTaskActivity;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import com.obdenex.common.base.TaskRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SynchroOrderPresenter extends BasePresenter {
    
    private static final String TAG = "SynchroOrderPresenter";
    /**
     * Context given at construction; handleReturnFailureTasks uses it for the DAO, broadcasts and
     * starting the upload service, and syncTasks passes it to diffLocalAndRemoteTask and
     * saveNewTask.
     */
    private Context context;
    private TaskInfoDao taskDao;

    public SynchroOrderPresenter(Context context) {
        this.context = context;
        taskDao = new TaskInfoDao(context);
    }


    /**
     * Compares a server task with its stored copy through TaskUtils' update observable, which runs
     * on the io scheduler and delivers its result on the main thread. The branches are exclusive
     * and checked in priority order: service type change, destination change, rescue location
     * change, otherwise a plain refresh event. A task whose type and destination both changed
     * therefore only opens the type-change screen.
     */
    private void diffLocalAndRemoteTask(final Context context, final TaskInfoDTO taskDto) {
        if (taskDto == null) {
            return;
        }
        // A null server task returns early above, so the observable is only built for a real DTO.
        new TaskUtils().createUpdateObservable(context, taskDto,true).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UpdateLocalTaskInfoDTO>() {
            @Override
            public void call(UpdateLocalTaskInfoDTO updateLocalTaskInfoDTO) {
                String key = "diffLocalAndRemoteTask成功---" + updateLocalTaskInfoDTO.taskInfoDTO.requestId;
                LogUtils.d(TAG, key);
                if (!TextUtils.equals(updateLocalTaskInfoDTO.originTypeName, updateLocalTaskInfoDTO.changeTypeName)) {
                    TaskUtils.writeTaskLog(key);
                    //服务类型变更
                    TaskNavigator.TaskNavigation.openTypeNameOrderUpdate(CyyApplication.getAppContext(),updateLocalTaskInfoDTO);
                } else if (updateLocalTaskInfoDTO.isUpdateDestination) {
                    //目的地变更
                    DestinationChangeState.putTask(updateLocalTaskInfoDTO);
                    // Reads the plate number through carInfoDTO, so the destination branch
                    // requires carInfoDTO to be set on the diffed task.
                    DestinationChangeState.notifyDestinationChanged(context, updateLocalTaskInfoDTO.taskInfoDTO.carInfoDTO.plateNumber);
                    // Passes a newly built UpdateLocalTaskInfoDTO wrapping only the server task
                    // with the flag set, not the diff result that was just stored with putTask.
                    TaskNavigator.TaskNavigation.openOrderUpdate(CyyApplication.getAppContext(),new UpdateLocalTaskInfoDTO( true, updateLocalTaskInfoDTO.taskInfoDTO));
                } else if (updateLocalTaskInfoDTO.isUpdateLocation) {
                    //救援地点变更
                    LocationChangeState.putTask(updateLocalTaskInfoDTO);
                    LocationChangeState.notifyLocationChanged(context, updateLocalTaskInfoDTO.taskInfoDTO.carInfoDTO.plateNumber);
                    TaskNavigator.TaskNavigation.openLocalOrderUpdate(CyyApplication.getAppContext(),new UpdateLocalTaskInfoDTO(true,true,updateLocalTaskInfoDTO.taskInfoDTO));
                } else {
                    //没有目的地变更
                    EventBus.getDefault().post(new TaskRefreshEvent("task_refresh", updateLocalTaskInfoDTO.taskInfoDTO.requestId));
                }
            }
        }, new Action1<Throwable>() {
            // Failures are only logged to logcat and the task log; no screen is opened and no
            // refresh event is posted.
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                TaskUtils.writeTaskLog("diffLocalAndRemoteTask失败");
                TaskUtils.writeTaskLog(ExceptionUtils.getStackTraceString(throwable));
            }
        });
    }

    //在服务端任务列表中查找与本地任务单号相同的任务
    private TaskInfoDTO findMatchingDto(TaskInfo task, ArrayList<TaskInfoDTO> taskInfoDtos) {
        if (taskInfoDtos != null && task != null) {
            for (int i = 0; i < taskInfoDtos.size(); i++) {
                TaskInfoDTO taskDto = taskInfoDtos.get(i);
                if (TextUtils.equals(taskDto.requestId, task.getRequestId())) {
                    return taskDto;
                }
            }
        }
        return null;
    }

    /**
     * 记录日志
     */
    public static void logMessage(String msg) {
        if (UrlUtils.isInternalBuild()) {
            Log.i(TAG, msg);
        }
        TaskUtils.writeTaskLog(msg);
    }

    /**
     * 检查未接的订单
     */
    private void checkUnacceptedOrders(final ArrayList<TaskInfoDTO> unacceptedDtos) {
        // An empty list ends the recursion; the list itself must not be null.
        if (unacceptedDtos.size() <= 0) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    // Rechecked after the sleep because the size decides whether there is still a
                    // head entry to take.
                    if (unacceptedDtos.size() > 0) {
                        LogUtils.d(TAG, "未接取的订单数：" + unacceptedDtos.size());
                        TaskInfoDTO unacceptedDto = unacceptedDtos.get(0);
                        // An order with an invalid dispatch time is neither shown nor logged, but
                        // it is still removed below.
                        if (StringUtils2.isValidDateTime(unacceptedDto.dispatchTime)) {
                            // Shown only while the dispatch timeout has not run out and the order
                            // is still unaccepted, using the same accepted/assigned test that
                            // syncTasks used to queue it.
                            if (CommonUtil.isWithinTimeout(unacceptedDto.dispatchTime, unacceptedDto.requestTimeOut)
                                    && ("false".equals(unacceptedDto.accepted) || (unacceptedDto.assigned && !unacceptedDto.offlineAppHasAccepted))) {
                                //如果这个订单剩余时间为0，根据派单时间重新算剩余时间
                                if (unacceptedDto.orderOverplusTime == 0) {
                                    // syncTasks filled orderOverplusTime from the server clock; a
                                    // zero there is replaced by a value computed from dispatch
                                    // time and timeout.
                                    unacceptedDto.orderOverplusTime = TaskUtils.getRemainingTime(
                                            unacceptedDto.dispatchTime, unacceptedDto.requestTimeOut);
                                }
                                LogUtils.d(TAG, "未接取的订单：" + unacceptedDto.requestId
                                        + ",剩余时间：" + unacceptedDto.orderOverplusTime);
                                TaskNavigator.TaskNavigation.openTaskWhenForeground(CyyApplication.getAppContext(),unacceptedDto);
                            } else {
                                LogUtils.d(TAG, "有未接取的订单，该订单剩余时间有限 不予显示：" + unacceptedDto.requestId);
                            }
                        }
                        // Removal happens whether or not the order was shown, so every step
                        // shrinks the list and the recursion ends.
                        unacceptedDtos.remove(unacceptedDto);
                        // Starts another thread, which waits a further 3 seconds before handling
                        // the next order.
                        checkUnacceptedOrders(unacceptedDtos);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    LogUtils.d(TAG, "跳转未接取的订单异常");
                }
            }
        }.start();
    }

    /**
     * Attaches a saved signature image to a new task. Only the first command group of type
     * SIGNATURE is searched, and within it only the first SERVICE-SIGNATURE command. That command
     * gets picPath only when the picture file built for the logged-in phone exists. The group's
     * commands list must be non-null.
     */
    private void setSignaturePath(Context context, TaskInfoDTO taskInfoDTO) {
        if (taskInfoDTO.serviceTypeDTO != null &&
                taskInfoDTO.serviceTypeDTO.taskFlowDTO != null &&
                taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList != null) {
            for (CommandDTO commandDTO : taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList) {
                if (commandDTO != null && "SIGNATURE".equals(commandDTO.type)) {
                    for (CommandDTO command : commandDTO.commands) {
                        if ("SERVICE-SIGNATURE".equals(command.code)) {
                            File file = PictureUtils.buildPicFile(context, LoginSession.getInstance().getPhone());
                            if (file.exists()) {
                                command.picPath = file.getAbsolutePath();
                            }
                            // Stops after the first SERVICE-SIGNATURE command whether or not the
                            // file existed.
                            break;
                        }
                    }
                    // Leaves the outer loop after the first SIGNATURE group, even when it held no
                    // matching command.
                    break;
                }
            }
        }
    }
    
    /**
     * Closes local unfinished tasks flagged with a return rescue or fall-empty failure when the
     * server list no longer contains them. Each such task is saved with status 5 and announced
     * with a COMPLETE_SERVICE broadcast with code 200. It is also dropped from TaskManager's
     * taskIds and, if it was current, the task context is cleared. Tasks that the server still
     * lists are left untouched.
     */
    private void handleReturnFailureTasks (ArrayList<TaskInfoDTO> taskDtos) {
        List<TaskInfo> localTasks = this.getUnfinishedTasks();
        for (int i = 0; i < localTasks.size(); i++) {
            TaskInfo task = localTasks.get(i);
            if (task.isHasReturnRescueFailure() || task.isHasReturnFallEmptyFailure()) {
                if (this.findMatchingDto(task, taskDtos) == null) {
                    task.setTaskStatus(5);
                    TaskInfoDao taskInfoDao = new TaskInfoDao(context);
                    TaskInfo updateTask = taskInfoDao.updateTaskInfo(task);
                    // A second update attempt is made when the first returns null.
                    if (updateTask == null) {
                        taskInfoDao.updateTaskInfo(task);
                    }

                    final StringBuffer logText = new StringBuffer(
                            " handle has return failure task = " + task.getRequestId() + "_" + task.isHasReturnRescueFailure() + "_" + task.isHasReturnFallEmptyFailure());

                    Intent broadcast = new Intent("COMPLETE_SERVICE");
                    IMResponseResult imResponseResult = new IMResponseResult();
                    imResponseResult.setAction("COMPLETE_SERVICE");
                    imResponseResult.setCode(200);
                    imResponseResult.setRequestId(task.getRequestId());
                    broadcast.putExtra("extra_im_response_result", imResponseResult);
                    // The broadcast is sent from TaskManager's thread pool through
                    // BroadcastTaskRunnable, not on the calling thread.
                    TaskManager.threadPool.execute(new BroadcastTaskRunnable(context, broadcast));
                    CommonUtil.sendAction(context, "action");
                    TaskManager.getInstance().taskIds.remove(task.getRequestId());
                    if (TextUtils.equals(TaskManager.getInstance().getCurrentServiceId(), task.getRequestId())) {
                        // Resets the task context to the "-1" sentinel, which syncTasks and
                        // jumpToExecutePage read as "no current task".
                        TaskManager.setTaskContext("-1", -1, "");
                        logText.append("changeTaskStatus -1");
                    }

                    logMessage(logText.toString());
                    // Starts the image upload service once for every task closed here.
                    context.startService(new Intent(context, UploadImagesService.class));
                }
            }
        }
    }

    /**
     * 同步服务端任务
     *
     * @param serverTaskDtos 服务端任务
     * @param dateTimeTask 服务端时间
     */
    public void syncTasks(ArrayList<TaskInfoDTO> serverTaskDtos, String dateTimeTask) {

        //处理上次救援或者空驶失败仍然保存在本地的订单
        handleReturnFailureTasks(serverTaskDtos);

        // Read after handleReturnFailureTasks so it reflects the status changes made there.
        List<TaskInfo> localTasks = getUnfinishedTasks();

        // With no server tasks, every local unfinished task is deleted. The forced refresh is
        // posted only if there were local tasks to remove.
        if (serverTaskDtos.size() <= 0) {
            //服务端没有任务，清空本地任务
            for (TaskInfo task : localTasks) {
                deleteTask(task.getRequestId());
            }
            try {
                if (!localTasks.isEmpty()) {
                    //强制刷新
                    TaskRefreshEvent event = new TaskRefreshEvent("task_refresh");
                    event.forceRefresh = true;
                    EventBus.getDefault().post(event);
                }
            } catch (Exception ex) {
                // Exceptions while posting the event are rethrown on internal builds and swallowed
                // otherwise.
                if (UrlUtils.isInternalBuild()) {
                    throw ex;
                }
            }
        } else {
            // Holds ids of local tasks not yet matched; each server match removes its id, so the
            // leftovers are tasks the server dropped and are deleted after the loop. Example:
            // local {A, B} and server {B, C} give B diffed, C saved or queued, A deleted.
            ArrayList<String> localTaskIds = new ArrayList<>();
            for (int i = 0; i < localTasks.size(); i++) {
                localTaskIds.add(localTasks.get(i).getRequestId());
            }
            ArrayList<TaskInfoDTO> notAcceptedDtos = new ArrayList<>();
            ArrayList<TaskInfoDTO> shouldProcessTasks = new ArrayList<>();
            for (TaskInfoDTO serverTask : serverTaskDtos) {
                if (localTaskIds.contains(serverTask.requestId)) {
                    localTaskIds.remove(serverTask.requestId);
                    // Checks whether the main screen or the more-tasks screen is in front, as
                    // these decide below whether a matched task may be opened.
                    boolean isPage = CommonUtil.isActivityForeground(CyyApplication.getAppContext(),
                            MainActivity.class.getName());//判断在任务页面且是最前面
                    boolean isMorePage = CommonUtil.isActivityForeground(CyyApplication.getAppContext(),
                            MoreTaskActivity.class.getName());
                    String msg = "订单 " + serverTask.requestId + " 已经存在本地数据库中，"
                            + TaskManager.getInstance().getCurrentServiceId()
                            + ",isMainForeground:" + isPage + ",isMoreTaskForeground:" + isMorePage + ",MODEL:" + Build.MODEL;
                    LogUtils.d(TAG, msg);
                    TaskInfoDTO localTask = findLocalTask(localTasks, serverTask.requestId);
                    //当前任务id为-1，或主页面在最前面，或 Lenovo K30-T 上更多任务页面在最前面
                    if (TaskManager.getInstance().getCurrentServiceId().equals("-1") || isPage
                            || (isMorePage && Build.MODEL.contains("Lenovo K30-T"))) {
                        // When a last task id is stored, only the server task with that id is made
                        // current and opened. When none is stored, each matched task found locally
                        // is made current, refreshed and opened.
                        String taskId = AppPreferences.getInstance(CyyApplication.getAppContext()).getLastTaskId();
                        if (!TextUtils.isEmpty(taskId)) {
                            LogUtils.i(TAG, "上次执行的单号：" + taskId);
                            if (taskId.equals(serverTask.requestId)) {
                                TaskManager.getInstance().setCurrentServiceId(serverTask.requestId);
                                if (serverTask.serviceTypeDTO != null) {
                                    TaskManager.getInstance().setServiceId(serverTask.serviceTypeDTO.id);
                                }
                                // With the whitelist dialog showing, the current ids are still set
                                // but navigation is skipped.
                                if (localTask == null || WhiteListManager.getInstance().dialogShowing) {
                                    LogUtils.d(TAG, "订单 " + serverTask.requestId + " 查询为空，无法跳转");
                                } else {
                                    LogUtils.d(TAG, "订单 " + serverTask.requestId + " 跳转到执行页面");
                                    TaskNavigator.TaskNavigation.openTask(CyyApplication.getAppContext(),localTask);
                                }
                            }
                        } else {
                            TaskInfoDTO executeLocalTask = findLocalTask(localTasks, serverTask.requestId);
                            if (executeLocalTask != null) {
                                TaskManager.getInstance().setCurrentServiceId(serverTask.requestId);
                                EventBus.getDefault().post(new TaskRefreshEvent("task_refresh", serverTask.requestId));
                                if (!WhiteListManager.getInstance().dialogShowing) {
                                    LogUtils.d(TAG, "订单 " + serverTask.requestId + " 跳转到执行页面");
                                    if (serverTask.serviceTypeDTO != null) {
                                        TaskManager.getInstance().setServiceId(serverTask.serviceTypeDTO.id);
                                    }
                                    TaskNavigator.TaskNavigation.openTask(CyyApplication.getAppContext(),executeLocalTask);
                                }
                            } else {
                                LogUtils.d(TAG, "订单 " + serverTask.requestId + " 查询为空，无法跳转");
                            }

                        }
                    }


                    // Every task present on both sides is diffed, whichever navigation branch ran
                    // above.
                    diffLocalAndRemoteTask(context, serverTask);
                } else {
                    // Server-only tasks that are unaccepted, or assigned but not accepted by the
                    // offline app, are queued for checkUnacceptedOrders instead of being saved.
                    if ("false".equals(serverTask.accepted) || (serverTask.assigned && !serverTask.offlineAppHasAccepted)) {
                        // Remaining time is derived from the timeout, the dispatch time and the
                        // server time passed in as dateTimeTask.
                        serverTask.orderOverplusTime = CommonUtil.calcRemainingTime(serverTask.requestTimeOut, serverTask.dispatchTime, dateTimeTask);
                        notAcceptedDtos.add(serverTask);
                    } else {
                        // saveNewTask returns null when it did not save, so only stored tasks are
                        // offered to jumpToExecutePage.
                        TaskInfoDTO item = saveNewTask(context, serverTask, dateTimeTask);
                        if (item != null) {
                            shouldProcessTasks.add(item);
                        }
                    }
                }
            }
            for (String taskId : localTaskIds) {
                LogUtils.d(TAG, "taskIsDone delete task:" + taskId);
                deleteTask(taskId);
            }
            // Opens a new or unfinished task before the delayed unaccepted-order display starts.
            jumpToExecutePage(shouldProcessTasks);
            checkUnacceptedOrders(notAcceptedDtos);
        }
    }

    /**
     * Removes one task from TaskManager's taskIds map, the task database and the recorded
     * locations for that request id. Any exception is logged and swallowed, so syncTasks carries
     * on with the remaining ids.
     */
    public void deleteTask(String requestId) {
        TaskUtils.writeTaskLog("服务端同步后，需要删除的订单id:" + requestId);
        try {
            if (TaskManager.getInstance().taskIds != null && TaskManager.getInstance().taskIds.containsKey(requestId)) {
                TaskManager.getInstance().taskIds.remove(requestId);
            }
            TaskInfoDao taskInfoDao = new TaskInfoDao(CyyApplication.getAppContext());
            taskInfoDao.deleteByRequestId(requestId);
            RecordLocationDao recordLocationDao = new RecordLocationDao();
            recordLocationDao.deleteByRequestId(requestId);
            LogUtils.d(TAG, "删除任务 " + requestId + " 成功");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "删除任务 " + requestId + " 时异常");
        }
    }

    /**
     * Never returns null: zero tasks, a null list from the DAO (caught via the failing size call)
     * or any other exception all yield an empty list.
     */
    public List<TaskInfo> getUnfinishedTasks() {
        try {
            TaskInfoDao taskInfoDao = new TaskInfoDao(CyyApplication.getAppContext());
            List<TaskInfo> localTasks = taskInfoDao.getUnfinishedTasks();
            LogUtils.d(TAG, "未完成的任务:" + localTasks.size());
            if (localTasks.size() > 0) {
                return localTasks;
            }
            return new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "查询所有未完成的任务异常");
            return new ArrayList<>();
        }
    }

    /**
     * Stores a server task locally, but only when its request id is absent from the task database
     * and OfflineTaskKeyDao reports an unsynced task for the logged-in phone. The task is saved
     * with status 1 and a startTime shifted by how long ago it was dispatched on the server. It
     * returns the saved DTO, or null when skipped or on any exception.
     */
    public TaskInfoDTO saveNewTask(Context context, TaskInfoDTO taskInfoDTO, String dateTimeTask) {
        try {
            TaskInfoDao taskInfoDao = new TaskInfoDao(CyyApplication.getAppContext());
            if (!taskInfoDao.isRequestExists(taskInfoDTO.requestId) && new OfflineTaskKeyDao()
                    .hasUnsyncedTask(LoginSession.getInstance().getPhone(), taskInfoDTO.requestId)) {
                TaskUtils.writeTaskLog("查询本地数据库没有该订单，保存该订单到本地数据库:" + taskInfoDTO);
                taskInfoDTO.taskStatus = 1;
                if (StringUtils2.isValidDispatchTime(taskInfoDTO.dispatchTime)) {
                    // parse can throw ParseException, which the outer catch turns into a null
                    // return.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    if (StringUtils2.isValidDateTime(dateTimeTask) && StringUtils2
                            .isValidDateTime(taskInfoDTO.dispatchTime)) {
                        //计算派单时间与服务器当前时间的差值，以此计算出派单时间在服务端的开始时间的毫秒数
                        long diffTime = dateFormat.parse(dateTimeTask).getTime() - dateFormat
                                .parse(taskInfoDTO.dispatchTime).getTime();
                        // Example: server time 10:05:00 and dispatch time 10:00:00 give diffTime
                        // 300000 ms, so startTime is the device's current time minus five minutes,
                        // keeping elapsed time consistent with the server.
                        taskInfoDTO.startTime = CommonUtil.getCurrentTime() - diffTime;
                    } else {
                        taskInfoDTO.startTime = CommonUtil.getCurrentTime();
                    }
                } else {
                    CommonUtil .writeLog(CyyApplication.getAppContext(),
                            "dispatch time:" + taskInfoDTO.dispatchTime + "|taskdto:"
                                    + taskInfoDTO.toString());
                    taskInfoDTO.startTime = CommonUtil.getCurrentTime();
                }
                setSignaturePath(context, taskInfoDTO);
                // Saved through updateTaskInfo with the converted database object after signature
                // paths are attached, so the stored copy includes picPath.
                new TaskInfoDao(CyyApplication.getAppContext()).updateTaskInfo(taskInfoDTO.convertToRealmObject());
                return taskInfoDTO;
            } else {
                TaskUtils.writeTaskLog("该订单已存在，无需保存");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            TaskUtils.writeTaskLog("查询任务 " + taskInfoDTO.requestId + " 是否存在时异常");
        }
        return null;
    }

    /**
     * Returns a new DTO copied from the first local task with the given request id, or null when
     * none matches; the key must be non-null.
     */
    public TaskInfoDTO findLocalTask(List<TaskInfo> localTasks, String key) {
        for (TaskInfo taskInfo : localTasks) {
            if (key.equals(taskInfo.getRequestId())) {
                return new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
            }
        }
        return null;
    }

    /**
     * 跳转到订单执行界面
     *
     * @param shouldProcessTasks 待处理任务列表,即新保存的订单
     */
    public void jumpToExecutePage(ArrayList<TaskInfoDTO> shouldProcessTasks) {


        if (WhiteListManager.getInstance().dialogShowing) {
            return;
        }
        if (!TaskManager.getInstance().getCurrentServiceId().equals("-1")) {
            return;
        }

        if (shouldProcessTasks.size() > 0) {
            TaskInfoDTO taskInfoDTO = shouldProcessTasks.get(0);
            LogUtils.d(TAG, "跳转到执行订单界面1  " + taskInfoDTO.requestId + ",callPhoneState:" + taskInfoDTO.callPhoneState);
            TaskNavigator.TaskNavigation.openTask(CyyApplication.getAppContext(),taskInfoDTO);
        } else {
            List<TaskInfo> localTasks = getUnfinishedTasks();
            if (localTasks.size() > 0) {
                LogUtils.d(TAG, "跳转到执行订单界面2  " + localTasks.get(0).getRequestId() + ",callPhoneState:" + localTasks.get(0).isCallPhoneState());
                TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(localTasks.get(0));
                TaskNavigator.TaskNavigation.openTask(CyyApplication.getAppContext(),taskInfoDTO);
            }
        }
    }
}
