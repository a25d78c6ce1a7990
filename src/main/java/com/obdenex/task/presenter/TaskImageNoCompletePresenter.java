/*
 * Records the current task as ended without completion: it updates the stored task, queues a
 * done-task record for offline upload, and then leaves the screen. finishOfflineTask and
 * finishTask follow the same order. First the task and the queued record are written. Only after
 * that, the task action is notified, the task id is dropped from TaskManager.taskIds, the task
 * context is reset, UploadImagesService is started and the completion screen opens. Any storage
 * failure returns before the reset, so the task stays current. getTaskInfo loads the current task,
 * and hasAllNoCompleteReasons checks the commands' reasons.
 */
package com.obdenex.task.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.service.UploadImagesService;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.TaskImageNoCompleteActivity;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.TaskUtils;
import app.db.OfflineTaskKeyDao;
import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.user.LoginSession;

import java.util.List;

/**
 * Every DAO here is built with the held activity, and every failure is reported through its
 * showErrorMsg.
 */
public class TaskImageNoCompletePresenter extends BasePresenter {

    /**
     * Serves as context, resource source, form-flag source (hasForm, formTypePos), navigation
     * origin and the screen finished on success.
     */
    public TaskImageNoCompleteActivity activity;

    public TaskImageNoCompletePresenter(TaskImageNoCompleteActivity activity) {
        this.activity = activity;
    }

    /**
     * Arguments map by position, not by name: trueNoCompleteReason goes to result, rescuePhone to
     * reason, picNum to isDeviate and countImg to picNumber. Unlike finishTask, it takes the task
     * id from TaskManager rather than the DTO, and it stores no form JSON or location record.
     */
    public void finishOfflineTask(int picNum, String trueNoCompleteReason, String rescuePhone, int countImg, boolean rescueIsSuccess, TaskInfoDTO taskInfoDTO) {
        LogUtils.d(logTag, "result:" + trueNoCompleteReason + "_" +
                "reason:" + rescuePhone + ",isDeviate:" + picNum + ",picNumber:" + countImg);
        String taskId = TaskManager.getInstance().getCurrentServiceId();
        // The boolean chooses the figure: true gives the total mileage, false the available
        // mileage, as the two setters below show.
        String totalMiles = CommonUtil.getMileage(CyyApplication.getAppContext(), taskId, true);
        String actualMiles = CommonUtil.getMileage(CyyApplication.getAppContext(), taskId, false);
        String currentTime = CommonUtil.currentTime();

        OfflineDoneTask offlineDoneTask = new OfflineDoneTask();
        offlineDoneTask.setUserName(LoginSession.getInstance().getPhone());
        offlineDoneTask.setTaskId(taskId);
        offlineDoneTask.setAction("COMPLETE_SERVICE");
        offlineDoneTask.setActionTime(currentTime);
        offlineDoneTask.setTotalMiles(totalMiles);
        offlineDoneTask.setAvailableMiles(actualMiles);
        offlineDoneTask.setIsComplete(false);//是否完成 false 为未完成
        offlineDoneTask.setResult(trueNoCompleteReason);
        offlineDoneTask.setReason(rescuePhone);
        offlineDoneTask.setPicNumber(countImg);
        offlineDoneTask.setPicNumComplete(false);
        offlineDoneTask.setIsDeviate(picNum);
        // Exceptions here are logged and shown, and the method returns before the flag clearing,
        // upload start and navigation below, so the task stays current.
        try {
            // The DTO is changed before conversion, so the stored task carries the rescue outcome.
            taskInfoDTO.rescueIsSuccess = rescueIsSuccess;
            TaskInfoDao taskInfoDao = new TaskInfoDao(activity);
            taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
            OfflineTaskKeyDao offlineTaskKeyDao = new OfflineTaskKeyDao();
            offlineTaskKeyDao.save(offlineTaskKeyDao.fromDoneTask(offlineDoneTask));
            LogUtils.d(logTag, "离线完成接口保存成功");
            // Writes status 5, the same value finishTask sets on the DTO and then looks up with
            // findTaskByRequestIdStatus5.
            new TaskInfoDao(activity).updateTaskState(taskId, 5);
            LogUtils.d(logTag, "任务信息状态接口更新成功");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(logTag, "完成任务时异常");
            activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
            return;
        }

        // Runs only once the task and the done-task record have been written.
        CommonUtil.notifyTaskAction(activity, "COMPLETE_SERVICE");

        //清除正在执行任务的标志
        TaskManager.getInstance().taskIds.remove(offlineDoneTask.getTaskId());
        // Clears the current task by setting sentinel values.
        TaskManager.setTaskContext("-1", -1, "");

        // The upload service is started only after the done-task record has been saved.
        activity.startService(new Intent(activity, UploadImagesService.class));
        TaskNavigator.TaskNavigation.openTaskComplete(activity, taskInfoDTO);
        activity.finish();
    }

    /**
     * totalImg is used both as the DTO's totalImg and as the record's picNumber, while countImg is
     * reset to 0. Each failed step shows the same error message and returns early.
     */
    public void finishTask(int picNum, String trueNoCompleteReason, String rescuePhone, int totalImg, boolean rescueIsSuccess, TaskInfoDTO taskInfoDTO) {
        try {
            taskInfoDTO.countImg = 0;
            taskInfoDTO.totalImg = totalImg;
            taskInfoDTO.taskStatus = 5;
            taskInfoDTO.endTime = CommonUtil.getEndTime();
            taskInfoDTO.rescueIsSuccess = rescueIsSuccess;
            TaskInfoDao taskInfoDao = new TaskInfoDao(activity);
            TaskInfo taskInfo = taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());

            // A null result from updateTaskInfo counts as a failed write, and nothing is queued.
            if (null == taskInfo) {
                activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
                CommonUtil.logTaskError(activity, "doneTask----update task error");
                TaskUtils.writeTaskLog("taskinfo == null,request id maybe :" + taskInfoDTO.requestId);
                return;
            }

            // Re-reads the task by request id with status 5 to confirm that the write took effect.
            // A null result or a different request id aborts the finish.
            taskInfo = taskInfoDao.findTaskByRequestIdStatus5(taskInfoDTO.requestId);
            if (null == taskInfo || !taskInfoDTO.requestId.equals(taskInfo.getRequestId())) {
                activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
                CommonUtil.logTaskError(activity, "doneTask----findTaskIsDone error");
                TaskUtils.writeTaskLog("taskinfo:" + taskInfo);
                return;
            }

            OfflineDoneTask offlineDoneTask = new OfflineDoneTask();
            offlineDoneTask.setUserName(LoginSession.getInstance().getPhone());
            offlineDoneTask.setTaskId(taskInfoDTO.requestId);
            offlineDoneTask.setAction("COMPLETE_SERVICE");
            offlineDoneTask.setActionTime(CommonUtil.currentTime());
            offlineDoneTask.setTotalMiles(CommonUtil.getMileage(activity.getContext(), taskInfoDTO.requestId, true));
            offlineDoneTask.setAvailableMiles(CommonUtil.getMileage(activity.getContext(), taskInfoDTO.requestId, false));
            offlineDoneTask.setIsComplete(false);//是否完成标志
            offlineDoneTask.setResult(trueNoCompleteReason);//非完成原因
            offlineDoneTask.setReason(rescuePhone);
            offlineDoneTask.setPicNumber(totalImg);//照片数量
            offlineDoneTask.setPicNumComplete(false);
            offlineDoneTask.setIsDeviate(taskInfoDTO.isDeviate);//是否偏离距离
            // Attaches the location record kept for this request id.
            offlineDoneTask.setRecordLocation(LocationManager2.getInstance().getLocationRecord(taskInfoDTO.requestId));
            // formTypePos indexes commandDTOList, so with hasForm set it must be a valid position.
            // Otherwise an empty string is stored, and needUploadForm mirrors the same flag.
            if (activity.hasForm) {
                offlineDoneTask.setFormsJson(taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(activity.formTypePos).formJson);
            } else {
                offlineDoneTask.setFormsJson("");
            }
            offlineDoneTask.setNeedUploadForm(activity.hasForm);

            //添加离线完成接口
            OfflineTaskKeyDao offlineTaskKeyDao = new OfflineTaskKeyDao();
            // save returning false aborts before the task context is cleared, so the task remains
            // current.
            if (!offlineTaskKeyDao.save(offlineTaskKeyDao.fromDoneTask(offlineDoneTask))) {
                activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
                CommonUtil.logTaskError(activity, "doneTask----add offlineDoneTask error");
                return;
            }

            CommonUtil.notifyTaskAction(activity, "COMPLETE_SERVICE");

            TaskManager.getInstance().taskIds.remove(offlineDoneTask.getTaskId());
            TaskManager.setTaskContext("-1", -1, "");

            activity.startService(new Intent(activity, UploadImagesService.class));

            TaskNavigator.TaskNavigation.openTaskComplete(activity, taskInfoDTO);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();

            CommonUtil.logTaskError(activity, ExceptionUtils.toStackTraceString(e));
            activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
        }
    }

    /**
     * Returns the DTO for the current service id, or null if the copy yields nothing or any
     * exception is thrown.
     */
    public TaskInfoDTO getTaskInfo() {
        try {
            TaskInfoDao taskInfoDao = new TaskInfoDao(activity);
            TaskInfo taskInfo = taskInfoDao.findByRequestId(TaskManager.getInstance().getCurrentServiceId());
            TaskInfoDTO taskInfoDto = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
            if (taskInfoDto != null) {
                LogUtils.d(logTag, "获取任务成功---" + taskInfo);
                return taskInfoDto;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(logTag, "获取任务信息异常");
            return null;
        }
    }

    /**
     * Returns false at the first command whose noCompleteReason is null or empty. An empty list
     * returns true. Example: reasons ["a", ""] return false at index 1.
     */
    public boolean hasAllNoCompleteReasons(List<CommandDTO> commandDTOList) {
        for (int i = 0; i < commandDTOList.size(); i++) {
            CommandDTO commandDTO = commandDTOList.get(i);
            if (TextUtils.isEmpty(commandDTO.noCompleteReason)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Instance field initializers run before the constructor body, so logTag is set before any
     * method logs with it.
     */
    private final String logTag = "TaskImageNoCompletePresenter";
}
