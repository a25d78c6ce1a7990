/*
 * Marks a task done and queues it for later upload as an offline completion record. doneTask
 * drives the flow: it sets the stored task to status 5, then fills an OfflineDoneTask with
 * mileage, fees from buildFeeJson, service changes, photo time points built with sortByPicTime, a
 * video count and the location track. It then saves that record's key. Only after the key is saved
 * and the task reads back with status 5 does it start image upload, open the completion screen and
 * finish the activity. The task is edited as a TaskInfoDTO copy read and written through
 * TaskInfoDao.
 */
package com.obdenex.task.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.manager.QiniuUploader;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.manager.AppPreferences;
import com.obdenex.service.UploadImagesService;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.FeeItemDTO;
import com.obdenex.task.dto.ServiceModifyDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.task.entity.SocketPicTimeBean;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.StarPraiseActivity;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.MapUtils;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.ServiceFlowUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import app.db.OfflineTaskKeyDao;
import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.user.LoginSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DoneTaskPresenter {

    /**
     * Supplies context, error messages and string resources; doneTask finishes it on success.
     */
    private StarPraiseActivity activity;

    public DoneTaskPresenter(StarPraiseActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Collects the entries of every enabled FEE command group into a JSON array of FeeItemDTO.
     * Example: an ordinary code with value "0" or a non-numeric value is dropped, remark with an
     * empty value is dropped, an ordinary code with "120" becomes code plus value, and wheelFee
     * with value "0" and count 2 is kept with its count.
     */
    private String buildFeeJson(TaskInfoDTO dto) {
        List<FeeItemDTO> fees = new ArrayList<FeeItemDTO>();
        List<CommandDTO> statusCommands = dto.serviceTypeDTO.taskFlowDTO.commandDTOList;
        for (CommandDTO status : statusCommands) {
            if ("FEE".equals(status.type) && !status.disable) {
                List<CommandDTO> commands = status.commands;
                for (CommandDTO command : commands) {
                    if (command.disable)
                        continue;
                    // remark and wheelFee skip the numeric check; every other code needs a numeric
                    // value that is not the string "0". The single | evaluates CommonUtil.isNumber
                    // even when the value is "0".
                    if (!(command.code.equals("remark") || command.code.equals("wheelFee"))&&("0".equals(command.value) | !CommonUtil.isNumber(command.value))){
                        continue;
                    }
                    if(command.code.equals("remark")&& StringUtils2.isEmpty(command.value))
                        continue;
                    // wheelFee is the only entry that carries a count, and it is kept whatever its
                    // value.
                    if(command.code.equals("wheelFee"))
                        fees.add(new FeeItemDTO(command.code,command.value,command.count));
                    else
                        fees.add(new FeeItemDTO(command.code,command.value));
                }
            }
        }
        // The TypeToken gives Gson the generic list type, so each element is written as a
        // FeeItemDTO.
        return new Gson().toJson(fees, new TypeToken<List<FeeItemDTO>>(){}.getType());
    }

    /**
     * Sorts the list in place, earliest photo first, and returns the same list; null or empty
     * input comes back unchanged. An empty picTime counts as 0, so untimed photos sort first. A
     * time that fails to parse keeps whatever picTimeMillis the command already had.
     */
    private List<CommandDTO> sortByPicTime(List<CommandDTO> list) {
        if (list != null && !list.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (int i = 0; i < list.size(); i++) {
                CommandDTO command = list.get(i);
                try {
                    if (!TextUtils.isEmpty(command.picTime)) {
                        command.picTimeMillis = sdf.parse(command.picTime).getTime();
                    } else {
                        command.picTimeMillis = 0;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Collections.sort is stable, so commands with equal times keep their original
            // relative order.
            Collections.sort(list, new Comparator<CommandDTO>() {
                @Override
                public int compare(CommandDTO o1, CommandDTO o2) {
                    if (o1.picTimeMillis > o2.picTimeMillis) {
                        return 1;
                    } else if (o1.picTimeMillis == o2.picTimeMillis) {
                        return 0;
                    }
                    return -1;
                }
            });
        }

        return list;
    }

    /**
     * The database update runs before the try, so a failure there reaches the caller. Later
     * failures are logged and shown as the done-task error. The current-task context is cleared
     * only on the full success path.
     */
    public void doneTask(String requestId) {
        // Read before the mileage and database work below.
        String actionTime = CommonUtil.currentTime();
        // 总里程
        String totalMiles = CommonUtil.getMiles(activity, requestId, true);
        // 空载里程
        String availMiles = CommonUtil.getMiles(activity, requestId, false);
        TaskInfoDao mTaskInfoDao = new TaskInfoDao(activity);
        TaskInfo mTaskInfo = mTaskInfoDao.findByRequestId(requestId);
        // Edits go to a DTO copy; status 5 is what findTaskByRequestIdStatus5 checks for later.
        TaskInfoDTO mTaskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(mTaskInfo);
        //修改task信息
        mTaskInfoDTO.taskStatus = 5;

        // Counted over the whole command tree before saving, so the stored task and the offline
        // picNumber share one count.
        mTaskInfoDTO.totalImg = PictureUtils.countAllTakenPics(mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList);

        // 修改任务之后直接更新到本地数据库
        mTaskInfo = mTaskInfoDao.updateTaskInfo(mTaskInfoDTO.convertToRealmObject());

        try {
            LogUtils.writeLog(activity, mTaskInfo.getRequestId() + "-------done task");

            // 生成toal离线task
            OfflineDoneTask offline = new OfflineDoneTask();
            offline.setUserName(LoginSession.getInstance().getPhone());
            offline.setTaskId(requestId);
            offline.setAction("COMPLETE_SERVICE");
            offline.setActionTime(actionTime);
            offline.setTotalMiles(totalMiles);
            offline.setAppModifiedTrailerMiles(mTaskInfoDTO.manualTrailerKm);
            offline.setAvailableMiles(availMiles);
            // Both completeness flags start false; this method never sets them true.
            offline.setIsComplete(false);
            offline.setResult("救援成功");
            offline.setPicNumber(mTaskInfoDTO.totalImg);
            offline.setPicNumComplete(false);
            offline.setIsDeviate(mTaskInfoDTO.isDeviate);
            offline.setPaymentWay(mTaskInfoDTO.paymentWay);
            offline.setGenNewRequest(false);
            offline.setFeeJson(buildFeeJson(mTaskInfoDTO));
            
            // Service changes are sent only for modifiable, non-agency tasks that have a modify
            // DTO. These edits come after the database update above, so they reach serviceJson and
            // the completion screen but not the stored task.
            if (mTaskInfoDTO.modifiable && mTaskInfoDTO.serviceModifyDTO != null && !mTaskInfoDTO.isAgencyCreated) {
                // For lite flow types the trailer need and wheel attachment are cleared first; the
                // check below may clear more.
                if(ServiceFlowUtils.isLiteFlowType(activity,mTaskInfoDTO.serviceTypeDTO.id)){
                    mTaskInfoDTO.serviceModifyDTO.isNeedTrailer = false;
                    mTaskInfoDTO.serviceModifyDTO.attachWheel = 0;
                }
                // When isSpecialOrTrailer is false every equipment need and tonnage is cleared.
                // Otherwise only the tonnage fields are cleared and the TonnageValue fields are
                // kept.
                if(!ServiceFlowUtils.isSpecialOrTrailer(activity,mTaskInfoDTO)){
                    mTaskInfoDTO.serviceModifyDTO.isNeedTrailer = false;
                    mTaskInfoDTO.serviceModifyDTO.isNeedCrane = false;
                    mTaskInfoDTO.serviceModifyDTO.isNeedForklift = false;
                    mTaskInfoDTO.serviceModifyDTO.isNeedDigger = false;
                    mTaskInfoDTO.serviceModifyDTO.trailerTonnage = null;
                    mTaskInfoDTO.serviceModifyDTO.craneTonnage = null;
                    mTaskInfoDTO.serviceModifyDTO.forkliftTonnage = null;
                    mTaskInfoDTO.serviceModifyDTO.trailerTonnageValue = null;
                    mTaskInfoDTO.serviceModifyDTO.craneTonnageValue = null;
                    mTaskInfoDTO.serviceModifyDTO.forkliftTonnageValue = null;
                    mTaskInfoDTO.trailerTonnage = null;
                    mTaskInfoDTO.craneTonnage = null;
                    mTaskInfoDTO.forkliftTonnage = null;
                }else{
                    mTaskInfoDTO.serviceModifyDTO.trailerTonnage = null;
                    mTaskInfoDTO.serviceModifyDTO.craneTonnage = null;
                    mTaskInfoDTO.serviceModifyDTO.forkliftTonnage = null;
                }
                offline.setServiceJson(new Gson().toJson(mTaskInfoDTO.serviceModifyDTO, ServiceModifyDTO.class));
            }

            List<CommandDTO> releaseData = mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
            if (releaseData != null && !releaseData.isEmpty()) {
                // Minimum distance between kept photo points, compared with values from
                // MapUtils.getDistance.
                double dispersion = AppPreferences.getInstance(activity).getTaskDonePicTimeDistanceOffset();

                List<SocketPicTimeBean> picList = new ArrayList<SocketPicTimeBean>();
                // record is the last kept point and is shared across all photo groups, so a
                // group's first photo is compared with the point kept last in an earlier group.
                SocketPicTimeBean record = null;
                for (int relIdx = 0, relSize = releaseData.size(); relIdx < relSize; relIdx++) {
                    CommandDTO command = releaseData.get(relIdx);
                    // Photo groups are matched by name, by id 1 or by code DESTINATION.
                    if ("现场拍照".equals(command.name) || command.id == 1 || "DESTINATION".equals(command.code)) {
                        List<CommandDTO> picCommands = command.commands;
                        if (picCommands != null && !picCommands.isEmpty()) {
                            // Sorting a copy leaves the task's own command order untouched, though
                            // sortByPicTime still writes picTimeMillis onto the shared command
                            // objects.
                            List<CommandDTO> sortedCommands = new ArrayList<CommandDTO>();
                            sortedCommands.addAll(command.commands);
                            sortedCommands = sortByPicTime(sortedCommands);

                            int picSize = command.commands.size();
                            for (int picIdx = 0; picIdx < picSize; picIdx++) {
                                CommandDTO picCommand = sortedCommands.get(picIdx);
                                String key = QiniuUploader.buildImageKey(mTaskInfoDTO.requestId, picCommand.picPath, picCommand.type);

                                // Example with offset 500: photos at distances 0, 300 and 800 from
                                // the first give kept, skipped (300 is not above 500), kept. The
                                // 800 one becomes the new reference. Photos without a time are
                                // never kept.
                                if (picList.isEmpty() && !TextUtils.isEmpty(picCommand.picTime)) {
                                    record = new SocketPicTimeBean(picCommand.picTime, picCommand.latituide, picCommand.longituide, key);
                                    picList.add(record);
                                } else if (record != null && !TextUtils.isEmpty(picCommand.picTime)
                                        && Math.abs(MapUtils.getDistance(record.getLat(), record.getLng(), picCommand.latituide, picCommand.longituide)) > dispersion) {
                                    record = new SocketPicTimeBean(picCommand.picTime, picCommand.latituide, picCommand.longituide, key);
                                    picList.add(record);
                                }
                            }
                        }
                    }
                }
                offline.setPicTimesJsonStr(JsonManager.toString(picList));
            }

            // The count goes into the DTO that is later passed to the completion screen.
            mTaskInfoDTO.totalVideo = TaskUtils.uploadVideos(mTaskInfoDTO);
            // 轨迹
            offline.setRecordLocation(LocationManager2.getInstance().getLocationRecord(mTaskInfoDTO.requestId));

            //标记和增加总单待提交
            OfflineTaskKeyDao offlineTaskKeyDao = new OfflineTaskKeyDao();
            // If the key cannot be saved the method stops here, before the task context is cleared
            // or the activity finishes.
            if (!offlineTaskKeyDao.save(offlineTaskKeyDao.fromDoneTask(offline))) {
                activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));

                CommonUtil.logError(activity, "doneTask----add offlineDoneTask error");
                TaskUtils.writeTaskLog("doneTask:" + offline.toString());
                return;
            }

            //从数据库找对应的task
            TaskInfo doneTaskInfo = mTaskInfoDao.findTaskByRequestIdStatus5(requestId);
            // Reading the task back with status 5 confirms the earlier update. If it is missing,
            // the error is shown and nothing saved above is undone.
            if (doneTaskInfo != null && requestId.equals(doneTaskInfo.getRequestId())) {
                LogUtils.writeLog(activity, doneTaskInfo.getRequestId() + "-------done task");

                // 保存toal上传
                CommonUtil.saveAction(activity, "COMPLETE_SERVICE");

                // Drops the task from the in-memory id list and resets the current-task context to
                // "-1", -1 and an empty string.
                TaskManager.getInstance().taskIds.remove(mTaskInfoDTO.requestId);
                TaskManager.setTaskContext("-1", -1, "");

                // Image upload starts only after the offline key is saved and the status check
                // passes.
                activity.startService(new Intent(activity,UploadImagesService.class)
                );

                TaskNavigator.TaskNavigation.startTaskComplete(activity, mTaskInfoDTO, "救援成功");
                activity.finish();
            } else {

                activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
                CommonUtil.logError(activity, "doneTask----findTaskIsDone error");
                TaskUtils.writeTaskLog("taskinfo:" + doneTaskInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logError(activity, ExceptionUtils.getStackTraceString(e));
            activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
            // mTaskInfoDTO is built before the try, so it is always set when this log runs.
            TaskUtils.writeTaskLog("mTaskInfoDTO:" +mTaskInfoDTO.toString());
        }
    }
}
