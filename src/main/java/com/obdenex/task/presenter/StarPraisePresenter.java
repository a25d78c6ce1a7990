/*
 * Completes a rescue task from the rating screen and queues its results for later upload.
 * executionFinish first marks the stored task complete with its picture total. It then builds an
 * offline done-task record holding mileage, fees, adjusted service requirements and photo
 * time/location points, and saves it. After re-reading the task to confirm the save, it starts
 * data and image upload and moves on to the completion screen. sortPicTimeMillis and
 * getTaskFeeJson are helpers that only executionFinish calls.
 */
package com.obdenex.task.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.manager.IntentJumpManager;
import com.obdenex.common.manager.QiNiuManager;
import com.obdenex.common.map.BaiduMapManager;
import com.obdenex.manager.SPManager;
import com.obdenex.service.UploadImagesService;
import com.obdenex.task.dao.OfflineTaskKeyDataDao;
import com.obdenex.task.dao.TaskInfoDao;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.FeeItemDTO;
import com.obdenex.task.dto.ServiceModifyDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.task.entity.SocketPicTimeBean;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.session.TaskManager;
import com.obdenex.task.ui.activity.StarPraiseActivity;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.AMapConvertHelper;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.ServiceTypeUtils;
import com.obdenex.utils.StringUtils;
import com.obdenex.utils.TaskUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StarPraisePresenter {

    /**
     * Host screen that the presenter calls back for error messages, string resources, starting the
     * upload service, navigation and finishing.
     */
    private StarPraiseActivity mActivity;

    public StarPraisePresenter(StarPraiseActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 执行完毕
     */

    public void executionFinish(String mCurTaskId) {
        String action = "COMPLETE_SERVICE";//执行完毕
        String actionTime = CommonUtil.getRealNowTimeStr();
        // The boolean picks which figure getMiles returns: the true call fills totalMiles and the
        // false call fills availableMiles.
        String totalMiles = CommonUtil.getMiles(mActivity, mCurTaskId, true);
        String availableMiles = CommonUtil.getMiles(mActivity, mCurTaskId, false);
        String result = "救援成功";
        TaskInfoDao taskInfoDao = new TaskInfoDao(mActivity);
        TaskInfo taskInfo = taskInfoDao.findByTaskId(mCurTaskId);
        TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
        taskInfoDTO.taskStatus = TaskManager.STATUS_COMPLETE;//执行完毕
        //遍历所有图片，统计图片总数
        int picTotalSize = PictureUtils.getPicTotalSize(taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList);
        taskInfoDTO.totalImg = picTotalSize;
        // This runs before the try block, so the complete status and image total are stored even
        // if building or saving the done record below throws.
        taskInfo = taskInfoDao.update(taskInfoDTO.convertToRealmObject());

        try {
            LogUtils.writeLog(mActivity, taskInfo.getRequestId() + "-------done task");
            //任务完成后，更新数据库，保存到DoneTask
            OfflineDoneTask doneTask = new OfflineDoneTask();
            doneTask.setUserName(LoginSession.getInstance().getRegPhone());
            doneTask.setTaskId(mCurTaskId);
            doneTask.setAction(action);
            doneTask.setActionTime(actionTime);
            doneTask.setTotalMiles(totalMiles);
            doneTask.setAppModifiedTrailerMiles(taskInfoDTO.manualTrailerKm);
            doneTask.setAvailableMiles(availableMiles);
            // Both completion flags start false; nothing in this class sets them to true.
            doneTask.setIsComplete(false);
            doneTask.setResult(result);
            doneTask.setPicNumber(picTotalSize);
            doneTask.setPicNumComplete(false);
            doneTask.setIsDeviate(taskInfoDTO.isDeviate);
            doneTask.setPaymentWay(taskInfoDTO.paymentWay);
            doneTask.setGenNewRequest(false);
            doneTask.setFeeJson(getTaskFeeJson(taskInfoDTO));
            // Service requirements are only adjusted and serialized for modifiable tasks that have
            // a modification object and were not agency-created; otherwise serviceJson is left
            // unset.
            if (taskInfoDTO.modifiable && taskInfoDTO.serviceModifyDTO != null && !taskInfoDTO.isAgencyCreated) {
                //修改是否需要拖车、吊车、转向轮、叉车
                if (ServiceTypeUtils.isLiteTask(mActivity, taskInfoDTO.serviceTypeDTO.id)) {//轻量任务清除是否需要拖车、转向轮
                    taskInfoDTO.serviceModifyDTO.isNeedTrailer = false;
                    taskInfoDTO.serviceModifyDTO.attachWheel = 0;
                }
                //清空非需要的车辆类型及吨数;
                if (!ServiceTypeUtils.isNeedOtherCars(mActivity, taskInfoDTO)) {
                    taskInfoDTO.serviceModifyDTO.isNeedTrailer = false;
                    taskInfoDTO.serviceModifyDTO.isNeedCrane = false;
                    taskInfoDTO.serviceModifyDTO.isNeedForklift = false;
                    taskInfoDTO.serviceModifyDTO.isNeedDigger = false;
                    taskInfoDTO.serviceModifyDTO.trailerTonnage = null;
                    taskInfoDTO.serviceModifyDTO.craneTonnage = null;
                    taskInfoDTO.serviceModifyDTO.forkliftTonnage = null;
                    taskInfoDTO.serviceModifyDTO.trailerTonnageValue = null;
                    taskInfoDTO.serviceModifyDTO.craneTonnageValue = null;
                    taskInfoDTO.serviceModifyDTO.forkliftTonnageValue = null;
                    taskInfoDTO.trailerTonnage = null;
                    taskInfoDTO.craneTonnage = null;
                    taskInfoDTO.forkliftTonnage = null;
                } else {
                    // Extra vehicles are needed here, so the flags and the tonnageValue fields are
                    // kept and only the plain tonnage fields on the modification object are
                    // cleared before serialization.
                    taskInfoDTO.serviceModifyDTO.trailerTonnage = null;
                    taskInfoDTO.serviceModifyDTO.craneTonnage = null;
                    taskInfoDTO.serviceModifyDTO.forkliftTonnage = null;
                }
                doneTask.setServiceJson(new Gson().toJson(taskInfoDTO.serviceModifyDTO, ServiceModifyDTO.class));
            }
            //获取所有的图片信息
            List<CommandDTO> commandDTOList = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
            if (commandDTOList != null && !commandDTOList.isEmpty()) {
                SocketPicTimeBean tempPicTime = null;
                List<SocketPicTimeBean> picTimeBeanList = new ArrayList<>();
                double picTimeDistance = SPManager.getInstance(mActivity).getTaskDonePicTimeDistanceOffset();
                for (int i = 0, len = commandDTOList.size(); i < len; i++) {
                    CommandDTO commandDTO = commandDTOList.get(i);
                    // A command is kept if any one of three tests matches: its name, an id of 1,
                    // or the DESTINATION code.
                    if (!"现场拍照".equals(commandDTO.name) && commandDTO.id != 1 && !"DESTINATION".equals(commandDTO.code)) {
                        continue;//不是现场拍照，也不是目地拍照，不取值
                    }
                    List<CommandDTO> childList = commandDTO.commands;
                    //判断子选项是否为空
                    if (childList == null || childList.isEmpty()) {
                        continue;//没有子选项
                    }
                    // The sort works on a copy, so the order of commandDTO.commands is unchanged,
                    // but picTimeMillis is still written onto the shared child objects.
                    List<CommandDTO> lInnerCmdList = new ArrayList<>();
                    lInnerCmdList.addAll(commandDTO.commands);
                    //按拍照时间排序
                    lInnerCmdList = sortPicTimeMillis(lInnerCmdList);
                    // The bound is the size of the original child list, which equals the size of
                    // the copy made just above.
                    for (int m = 0, lInnerSize = commandDTO.commands.size(); m < lInnerSize; m++) {
                        CommandDTO lInnerCmd = lInnerCmdList.get(m);
                        String fileName = QiNiuManager.getImageKey(taskInfoDTO.requestId, lInnerCmd.picPath, lInnerCmd.type);
                        // picTimeBeanList is shared across all matching parent commands, so only
                        // the first timed photo of the whole task opens the list. Children with an
                        // empty picTime are never recorded.
                        if (picTimeBeanList.isEmpty() && !TextUtils.isEmpty(lInnerCmd.picTime)) {
                            SocketPicTimeBean lsocketPicTime = new SocketPicTimeBean(lInnerCmd.picTime, lInnerCmd.latituide, lInnerCmd.longituide, fileName);
                            tempPicTime = lsocketPicTime;
                            picTimeBeanList.add(lsocketPicTime);
                        } else if (tempPicTime != null && !TextUtils.isEmpty(lInnerCmd.picTime)) {
                            //与上一个记录点的距离超过偏移量时，记录新的拍照时间
                            double distance = AMapConvertHelper.calculateLineDistance(tempPicTime.getLat(), tempPicTime.getLng(), lInnerCmd.latituide, lInnerCmd.longituide);
                            if (Math.abs(distance) > picTimeDistance) {
                                SocketPicTimeBean lsocketPicTime = new SocketPicTimeBean(lInnerCmd.picTime, lInnerCmd.latituide, lInnerCmd.longituide, fileName);
                                tempPicTime = lsocketPicTime;
                                picTimeBeanList.add(lsocketPicTime);
                            }
                        }
                    }
                }
                // If no child had a picTime, an empty list is serialized. If the task has no
                // commands at all, picTimesJsonStr is never set.
                String lJsonPicTime = JsonManager.toString(picTimeBeanList);
                doneTask.setPicTimesJsonStr(lJsonPicTime);
            }

            //过滤视频指令
            int videoSize = TaskUtils.filterVideoCommands(taskInfoDTO);
            taskInfoDTO.totalVideo = videoSize;
            doneTask.setRecordLocation(BaiduMapManager.getInstance().getRecordLocation(taskInfoDTO.requestId));
            OfflineTaskKeyDataDao offlineTaskKeyDataDao = new OfflineTaskKeyDataDao();

            // A failed add only shows an error and logs, and the activity stays open so the user
            // can retry.
            if (offlineTaskKeyDataDao.add(offlineTaskKeyDataDao.transferOfflineDoneTask(doneTask))) {
                TaskInfo taskInfo2 = taskInfoDao.findTaskIsDone(mCurTaskId);
                // The task is re-read as done and its request id compared to confirm the save; a
                // missing or mismatched record stops here without starting any upload.
                if (taskInfo2 == null || !mCurTaskId.equals(taskInfo2.getRequestId())) {
                    mActivity.showErrorMsg(mActivity.getResString(R.string.msg_error_done_task));
                    CommonUtil.uploadException(mActivity, "doneTask----findTaskIsDone error");
                    TaskUtils.writeLogToFile("taskinfo:" + String.valueOf(taskInfo2));
                    return;
                }
                LogUtils.writeLog(mActivity, taskInfo2.getRequestId() + "-------done task");
                CommonUtil.startDataUpload(mActivity, action);
                // The task is dropped from the in-memory id set and the current task status is
                // reset before the completion screen opens, and this activity finishes last.
                TaskManager.getInstance().taskIds.remove(taskInfoDTO.requestId);
                TaskManager.changeTaskStatus("-1", -1, "");
                mActivity.startService(new Intent(mActivity, UploadImagesService.class));
                IntentJumpManager.Task.jumpToTaskCompleteActivity(mActivity, taskInfoDTO, result);
                mActivity.finish();
            } else {
                mActivity.showErrorMsg(mActivity.getResString(R.string.msg_error_done_task));
                CommonUtil.uploadException(mActivity, "doneTask----add offlineDoneTask error");
                TaskUtils.writeLogToFile("doneTask:" + doneTask.toString());
            }

        } catch (final Exception e) {
            e.printStackTrace();
            CommonUtil.uploadException(mActivity, ExceptionUtils.errToStr(e));
            mActivity.showErrorMsg(mActivity.getResString(R.string.msg_error_done_task));
            TaskUtils.writeLogToFile("mTaskInfoDTO:" + taskInfoDTO.toString());
        }
    }

    /**
     * Sorts the given list in place, oldest photo first, and returns that same list. A null or
     * empty list is returned untouched.
     */
    private List<CommandDTO> sortPicTimeMillis(List<CommandDTO> commandDTOS) {
        if (null != commandDTOS && !commandDTOS.isEmpty()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (int i = 0; i < commandDTOS.size(); i++) {
                CommandDTO commandDTO = commandDTOS.get(i);
                try {
                    // A missing time maps to 0, so untimed photos sort ahead of every timed one.
                    if (TextUtils.isEmpty(commandDTO.picTime)) {
                        commandDTO.picTimeMillis = 0;
                    } else {
                        // If parsing fails, the exception is swallowed and picTimeMillis keeps
                        // whatever value it already had.
                        commandDTO.picTimeMillis = dateFormat.parse(commandDTO.picTime).getTime();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Collections.sort is stable, so photos with equal times keep their relative order.
            Collections.sort(commandDTOS, new Comparator<CommandDTO>() {
                @Override
                public int compare(CommandDTO o1, CommandDTO o2) {
                    long l1 = o1.picTimeMillis;
                    long l2 = o2.picTimeMillis;
                    return l1 > l2 ? 1 : (l1 == l2 ? 0 : -1);
                }
            });
        }

        return commandDTOS;
    }


    /**
     * 获取费用列表的json数据
     */
    private String getTaskFeeJson(TaskInfoDTO mInfoDTO) {
        String feeJson;
        List<FeeItemDTO> list = new ArrayList<>();
        List<CommandDTO> commandDTOList = mInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
        for (CommandDTO commandDTO : commandDTOList) {
            if ("FEE".equals(commandDTO.type) && !commandDTO.disable) {
                List<CommandDTO> feeCmdDTOList = commandDTO.commands;
                for (CommandDTO cmdDTO : feeCmdDTOList) {
                    // Precedence groups this as: disabled, or (neither remark nor wheelFee and the
                    // value is "0" or not decimal), or (remark with an empty value). So wheelFee
                    // is kept whatever its value, a remark is kept when non-empty, and any other
                    // code is kept only when it is a non-zero decimal, for example "12.5" kept and
                    // "0" or "abc" skipped.
                    if (cmdDTO.disable || !cmdDTO.code.equals("remark") && !cmdDTO.code.equals("wheelFee") && "0".equals(cmdDTO.value) | !CommonUtil.isDecimal(cmdDTO.value) || cmdDTO.code.equals("remark") && StringUtils.isEmpty(cmdDTO.value)) {
                        continue;
                    }
                    // Only wheelFee entries carry the count in addition to code and value.
                    if (cmdDTO.code.equals("wheelFee")) {
                        list.add(new FeeItemDTO(cmdDTO.code, cmdDTO.value, cmdDTO.count));
                        continue;
                    }
                    list.add(new FeeItemDTO(cmdDTO.code, cmdDTO.value));
                }
            }
        }
        feeJson = new Gson().toJson(list, new TypeToken<List<FeeItemDTO>>() {
        }.getType());
        return feeJson;
    }

}
