/*
 * Drives a screen that closes a task through its FALLEMPTY command: it builds the photo and
 * signature views for a chosen command of the activity's task, and keeps the activity's ready and
 * signature flags in step with the signature items. submitFallEmpty checks the typed reason,
 * decides which photos to keep for upload, saves the task and then calls uploadFallEmptyRequest.
 * That request sends the reason, the recorded location and a SCENE or MIDDLE mode; on success
 * doneTask marks the task finished and closes the activity, and on failure saveFailureFlag stores
 * a failure flag. addSignatureCommand records in commandIndex which command it changed, and
 * removeSignatureCommand later reads it to take the added item back out. A broadcast receiver,
 * which callers register and unregister, also closes the screen when a cancel for this same task
 * arrives.
 */
package com.obdenex.task.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.LinearLayout;

import app.biz.TaskBiz;
import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.user.LoginSession;

import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.http.exception.ApiException;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.widget.BaseNoticeView;
import com.obdenex.manager.AppPreferences;
import com.obdenex.service.UploadImagesService;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.UpLoadBean;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.FallEmptySecondActivity;
import com.obdenex.task.ui.widget.ReleaseSignatureView;
import com.obdenex.task.ui.widget.TaskReleasePhotoCategoryView;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.MapUtils;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.rx.RxUtil;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class TaskReleasePresenter {
    /**
     * Log tag passed to LogUtils and Log by the signature-item methods and the receiver
     * registration.
     */
    private final String tag = "TaskReleasePresenter";
    private FallEmptySecondActivity activity;
    /**
     * Within this class only checkSignatureCommand writes it, setting the not-signed text when a
     * required signature has no picture; it is not reset when a later item turns out ready.
     */
    public String tipMessage = "";//提示消息

    /**
     * Keyed by the index of a signature item within its command's sub-command list, the same value
     * set as the view tag; filled by addSignatureItems and read by showNotice.
     */
    public SparseArray<BaseNoticeView> noticeViews = new SparseArray<>();

    /**
     * Key into noticeViews used by showNotice; -1 means no view is chosen.
     */
    private int viewIndex = -1;

    /**
     * Item passed to displayNoticeItem; while it is -1 showNotice does nothing and returns -1.
     */
    private int itemIndex = -1;


    public TaskReleasePresenter(FallEmptySecondActivity activity) {
        this.activity = activity;
    }


    /**
     * 构建上传对象
     */
    private UpLoadBean createUpLoadBean(CommandDTO commanddto, TaskInfoDTO taskInfoDTO) {

        // Fallback parent id when no FALLEMPTY command exists; it equals the id given to the added
        // service signature item.
        long parentId = 101L;

        // The first non-null command typed FALLEMPTY wins, e.g. commands [null, {PHOTO, id 7},
        // {FALLEMPTY, id 12}] give parentId 12.
        for (CommandDTO command : taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList) {
            if (command == null) {
                continue;
            }
            String commandType = command.type;
            if (commandType != null && commandType.equals("FALLEMPTY")) {
                parentId = command.id;
                break;
            }
        }
        if (UrlUtils.isInternalBuild()) {
            Log.v("Test", " map = " + commanddto.toString());
        }

        UpLoadBean uploadbean = new UpLoadBean();
        uploadbean.parentId = parentId;
        uploadbean.requestId = taskInfoDTO.requestId;
        uploadbean.commandDTO = commanddto;
        return uploadbean;
    }

    /**
     * position must be a valid index into commandDTOList or get throws; the layout is emptied
     * first so only this one command's photo view is shown.
     */
    public void addPhotoCategoryItem(int position, TaskReleasePhotoCategoryView.PhotoDeleteListener photoDeleteListener) {
        activity.sceneItemLayout.removeAllViews();
        CommandDTO commandDTO = activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(position);
        LinearLayout linearLayout = createPhotoCategoryView(position, commandDTO, photoDeleteListener);
        activity.sceneItemLayout.addView(linearLayout);
    }

    /**
     * Builds one view per enabled SIGNATURE sub-command of the command at position. Each item
     * first passes through checkSignatureCommand, which overwrites activity.ready and the slider
     * tag, so with several items the last one decides: an unsigned first item followed by a signed
     * second leaves ready true.
     */
    public void addSignatureItems(int position) {
        activity.signatureItemLayout.removeAllViews();
        List<CommandDTO> commands = activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(position).commands;
        if (commands.size() > 0) {
            for (int i = 0; i < commands.size(); i++) {
                CommandDTO command = commands.get(i);
                LogUtils.d(tag, "该流程的名字：" + command.name);
                if ("SIGNATURE".equals(command.type) && !command.disable) {
                    Log.e(tag, "addSignatureItem: ==ispic===" + activity.photoDone);
                    Log.e(tag, "addSignatureItem: ==doneCurrentState===" + activity.ready);
                    Log.e(tag, "addSignatureItem: =====");
                    checkSignatureCommand(command);
                    ReleaseSignatureView view = new ReleaseSignatureView(activity.getContext(), activity.signatureItemLayout);
                    // The index i is stored both as the tag and as the noticeViews key, so the two
                    // stay matched.
                    view.setTag(i);//设置标识
                    view.showSignatureItems(activity.taskInfo.requestId, command.name, position, i, false, command);
                    noticeViews.put(i, view);
                    activity.signatureItemLayout.addView(view);
                } else {
                    LogUtils.d(tag, "不是签名项");
                }
            }
        }

    }

    /**
     * Returns null for a missing or disabled command, so no view is built for it.
     */
    public LinearLayout createPhotoCategoryView(int idx, CommandDTO commandDTO1, TaskReleasePhotoCategoryView.PhotoDeleteListener photoDeleteListener) {
        if (commandDTO1 == null || commandDTO1.disable) {
            return null;
        }

        TaskReleasePhotoCategoryView photoCategoryView = new TaskReleasePhotoCategoryView(activity);
        photoCategoryView.setData(activity.taskInfo.requestId, commandDTO1, idx);
        // Passes the task's lack-of-photo notice flag on to the view.
        photoCategoryView.setIsLackMode(
                activity.taskInfo.localIsNotifyLackOfPhoto);
        photoCategoryView.setOnDeleteListener(photoDeleteListener);
        // photoDone takes the view's refresh result, replacing whatever an earlier call set.
        activity.photoDone = photoCategoryView.refreshView();
        return photoCategoryView;
    }

    /**
     * Called after the server accepts the request. It reloads the stored task, marks it finished,
     * writes it back, confirms the write and only then leaves the screen. Each failed step shows
     * the error text through showLoading, writes an error log and returns with the activity still
     * open.
     */
    public void doneTask(String requestId, String resultMark) {
        AppPreferences preferences = AppPreferences.getInstance(activity);
        //去除保存的任务id
        preferences.removeTaskSetout(requestId);
        try {
            final TaskInfoDao taskInfoDao = new TaskInfoDao(activity);
            TaskInfo taskInfo = taskInfoDao.findByRequestId(requestId);
            if (taskInfo == null) {
                if (activity != null) {
                    activity.showLoading(activity.getResString(R.string.msg_error_done_task));
                }
                CommonUtil.writeErrorLog(activity, "task release doneTask----taskInfo is null");
                return;
            }
            // The copied DTO is what gets changed and saved; the loaded record is not edited
            // directly.
            TaskInfoDTO mTaskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
            if (mTaskInfoDTO == null) {
                if (activity != null) {
                    activity.showLoading(activity.getResString(R.string.msg_error_done_task));
                }
                CommonUtil.writeErrorLog(activity, "task release doneTask----mTaskInfoDTO is null");
                return;
            }
            PictureUtils.countAllTakenPics(mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList);
            // Upload counters restart: none uploaded yet, and the total is the number of upload
            // beans built by submitFallEmpty.
            mTaskInfoDTO.countImg = 0;
            mTaskInfoDTO.totalImg = mTaskInfoDTO.upLoadBeanList.size();
            // Status 5 is the value findTaskByRequestIdStatus5 queries for just below, so the two
            // must stay the same.
            mTaskInfoDTO.taskStatus = 5;
            mTaskInfoDTO.endTime = CommonUtil.getCurrentTime();
            mTaskInfoDTO.rescueIsSuccess = false;//默认不成功
            mTaskInfoDTO.imgIsUpload = false;
            mTaskInfoDTO.totalVideo = TaskUtils.uploadVideos(mTaskInfoDTO);//获取有多少个视频文件

            //更新数据库
            Boolean result = taskInfoDao.updateTaskInfo(mTaskInfoDTO.convertToRealmObject()) != null;
            if (!result) {
                if (activity != null) {
                    activity.showLoading(activity.getResString(R.string.msg_error_done_task));
                }
                CommonUtil.writeErrorLog(activity, "doneTask----update task error");
                return;
            }

            //查询任务是否完成
            TaskInfo taskInfoIsDone = taskInfoDao.findTaskByRequestIdStatus5(requestId);
            if (taskInfoIsDone == null || !requestId.equals(taskInfoIsDone.getRequestId())) {
                if (activity != null) {
                    activity.showLoading(activity.getResString(R.string.msg_error_done_task));
                }
                CommonUtil.writeErrorLog(activity, "doneTask----findTaskIsDone error");
                TaskUtils.writeTaskLog("taskinfo:" + taskInfoIsDone);
                return;
            }
            //移除当前任务id
            TaskManager.getInstance().taskIds.remove(mTaskInfoDTO.requestId);
            //重置当前上下文任务
            TaskManager.setTaskContext("-1", -1, "");
            //启动图片上传的服务
            activity.startService(new Intent(activity, UploadImagesService.class));
            TaskNavigator.TaskNavigation.startTaskComplete(activity, mTaskInfoDTO, resultMark);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } catch (Exception ex) {
            ex.printStackTrace();
            CommonUtil.writeErrorLog(activity, ExceptionUtils.getErrorText(ex));
            if (activity != null) {
                activity.showLoading(activity.getResString(R.string.msg_error_done_task));
            }
        }
    }


    /**
     * Stores idx so removeSignatureCommand can find this command later. The new item goes into
     * activity.taskInfo, while the parameter is what gets saved, so both should be the same object
     * for the item to be stored. Each call appends another item with id 101;
     * removeSignatureCommand removes all of them.
     */
    public void addSignatureCommand(TaskInfoDTO taskInfoDTO, int idx) {
        this.commandIndex = idx;
        CommandDTO commandDTO = activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(idx);
        //添加服务员签名的流程
        CommandDTO commandDTONew = new CommandDTO();
        commandDTONew.id = 101L;
        commandDTONew.type = "SIGNATURE";
        commandDTONew.name = "服务员";
        commandDTONew.code = "SERVICE-SIGNATURE";
        commandDTONew.desc = "服务员签名照";
        commandDTONew.sortId = 2;
        commandDTONew.optional = false;
        // The picture path is filled in ahead of time when a signature file already exists for the
        // logged-in phone number.
        File file = PictureUtils.buildPicFile(activity, LoginSession.getInstance().getPhone());
        if (file.exists()) {
            commandDTONew.picPath = file.getAbsolutePath();
        }
        commandDTO.commands.add(commandDTONew);

        // A failed save is only logged; the in-memory item stays in the list.
        try {
            TaskInfoDao taskInfoDao = new TaskInfoDao(activity);
            //更新数据库
            taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
            if (UrlUtils.isInternalBuild()) {
                Log.e("更新进度", "构建放空数据成功：");
            }
            TaskUtils.writeTaskLog("构建放空数据成功:" + taskInfoDTO.requestId);
        } catch (Exception e) {
            e.printStackTrace();
            TaskUtils.writeTaskLog("构建放空数据失败：" + taskInfoDTO.requestId);
            CommonUtil.writeErrorLog(activity, ExceptionUtils.getErrorText(e));
        }

    }

    /**
     * 提交放空
     */
    public void submitFallEmpty(TaskInfoDTO taskInfoDTO, int idx) {
        //放空原因
        String fallEmptyReason = this.activity.commentEditText.getText().toString();
        // A reason of more than 200 characters is rejected, so at most 200 are accepted. The length
        // check runs first and the empty check second.
        if (fallEmptyReason.length() > 200) {
            activity.showErrorMsg("放空原因最多输入200个字");
            return;
        }
        if (TextUtils.isEmpty(fallEmptyReason)) {
            activity.showErrorMsg("请填写放空原因。");
            return;
        }

        //构建放空流程的操作
        taskInfoDTO.upLoadBeanList = new ArrayList<>();
        ArrayList<UpLoadBean> datas = new ArrayList<>();
        // Sub-commands without a picture are skipped. Under a FALLEMPTY command every picture is
        // queued; elsewhere a picture is queued only when its item is failedRequired, and any
        // other picture is wiped. E.g. command A with x (picture, not failedRequired) and y
        // (picture, failedRequired), then FALLEMPTY command B with z (picture), queues [y, z] and
        // clears x's path, time and completion flag.
        for (int i = 0; i < taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.size(); i++) {
            CommandDTO command = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i);
            if (command != null) {
                String commandType = command.type;
                //放空节点的照片全部保留
                boolean isFallEmpty = commandType != null && commandType.equals("FALLEMPTY");
                if (command.commands != null) {
                    for (int j = 0; j < command.commands.size(); j++) {
                        CommandDTO commandDTO = command.commands.get(j);
                        if (commandDTO == null || StringUtils2.isBlank(commandDTO.picPath)) {
                            continue;
                        }
                        if (isFallEmpty) {
                            datas.add(createUpLoadBean(commandDTO, taskInfoDTO));
                            logCommand(j + " parent isFall Empty and add to list = ", commandDTO);
                        } else {
                            if (!commandDTO.failedRequired) {
                                if (StringUtils2.isNotBlank(commandDTO.picPath)) {
                                    logCommand(j + " nor item and clear path =  ", commandDTO);
                                }
                                //清空照片数据
                                commandDTO.picTime = null;
                                commandDTO.picPath = null;
                                commandDTO.isComplete = false;
                                command.commands.set(j, commandDTO);

                            } else {

                                datas.add(createUpLoadBean(commandDTO, taskInfoDTO));
                                logCommand(j + " item is failedRequired and add to list =  ", commandDTO);
                            }
                        }
                    }
                }
            }
        }
        // On internal builds the path of every queued photo is dumped to Logcat.
        if (UrlUtils.isInternalBuild()) {
            Log.e("Test", "------------------------------------------------ ");
            for (int i = 0; i < datas.size(); i++) {
                UpLoadBean upLoadBean = datas.get(i);
                if (upLoadBean.commandDTO != null) {
                    Log.e("Test", i + "  ----------- " + upLoadBean.commandDTO.picPath);
                }
            }
        }
        taskInfoDTO.upLoadBeanList.addAll(datas);
        //把图片保存到数据库
        final TaskInfoDao taskInfoDao = new TaskInfoDao(this.activity);
        // The queued list and the cleared photo fields are saved in one write before the request
        // is sent; a null result stops here with an error, and no request is made.
        TaskInfo taskInfo = taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
        if (taskInfo != null) {
            //保存完照片以后在上传数据
            uploadFallEmptyRequest(taskInfoDTO, fallEmptyReason);
        } else {
            TaskUtils.writeTaskLog(taskInfoDTO.requestId + "-----放空照片保存失败，result is null");
            activity.hideLoading();
            activity.showErrorMsg(String.format(activity.getString(R.string.common_load_fail), "放空"));
        }
    }

    /**
     * Finishes with RESULT_OK only when the broadcast names the task this screen shows; cancels
     * for other task ids are ignored.
     */
    private BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_UPDATE_CANCEL".equals(action)) {
                String taskId = intent.getStringExtra("extra_taskInfodto_id");
                if (activity.taskInfo.requestId.equals(taskId)) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        }
    };

    /**
     * An exception here is taken to mean the receiver is already registered, and it is only
     * logged.
     */
    public void registerCancelReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_UPDATE_CANCEL");
            BroadcastUtils.register(activity, cancelReceiver, filter);
        } catch (Exception ex) {
            LogUtils.d(tag, "广播已经注册过了，无需再注册");
        }

    }

    /**
     * Pairs with registerCancelReceiver; an exception, for example when nothing was registered, is
     * printed and logged, not thrown.
     */
    public void unregisterCancelReceiver() {
        if (cancelReceiver != null) {
            try {
                BroadcastUtils.unregister(activity, cancelReceiver);
            } catch (Exception ex) {
                ex.printStackTrace();
                LogUtils.d(tag, "onDismiss....注销广播出异常");
            }
        }
    }

    /**
     * -1 until addSignatureCommand sets it; removeSignatureCommand returns early while it is -1 or
     * no longer a valid index. It is not reset after removal.
     */
    private int commandIndex = -1;

    public void removeSignatureCommand() {
        try {
            if (commandIndex == -1) {
                return;
            }
            if (commandIndex >= activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.size()) {
                return;
            }
            CommandDTO mainCommandDto = activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandIndex);
            boolean isRemove = false;
            // Removes every sub-command with id 101; i-- re-checks the slot that moved down. E.g.
            // [a, 101, 101, b]: removal at 1 gives [a, 101, b], the loop looks at 1 again and
            // removes the second, leaving [a, b].
            for (int i = 0; i < mainCommandDto.commands.size(); i++) {
                CommandDTO re = mainCommandDto.commands.get(i);
                if (re.id == 101L) {
                    mainCommandDto.commands.remove(re);
                    i--;
                    isRemove = true;
                }
            }
            // The task is saved only when something was removed; any exception, such as a null
            // sub-command list, is only logged.
            if (isRemove) {
                TaskInfoDao taskInfoDao = new TaskInfoDao(activity);
                //更新数据库
                taskInfoDao.updateTaskInfo(activity.taskInfo.convertToRealmObject());
                String commandListText = activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.toString();
                if (UrlUtils.isInternalBuild()) {
                    Log.e("更新进度", "新增101进度删除成功 = " + commandListText);
                }
                TaskUtils.writeTaskLog("新增101进度删除成功：" + commandListText);
            }
        } catch (Exception e) {
            if (UrlUtils.isInternalBuild()) {
                Log.e("更新进度", "新增101进度删除失败：" + e.toString());
            }
            TaskUtils.writeTaskLog("新增101进度删除失败：" + e.toString());
        }


    }

    /**
     * 检查签名项是否完成
     */
    private void checkSignatureCommand(CommandDTO dto) {
        // An optional item, or a required one that already had a picture on entry, sets ready to
        // true. A required item with no picture on entry ends with ready false and the
        // not-signed tip, unless the stored service signature file fills it during this call.
        if (!dto.optional) {
            //判断这张是否拍好，如果拍完，那么就更新slideview的状态
            if (StringUtils2.isBlank(dto.picPath)) {

                // Only the service signature item can be filled from the signature file stored for
                // the logged-in phone; other required items without a picture go straight to the
                // not-signed path.
                if ("SERVICE-SIGNATURE".equals(dto.code)) {
                    File file = PictureUtils.buildPicFile(activity, LoginSession.getInstance().getPhone());
                    if (file.exists()) {
                        dto.picPath = file.getAbsolutePath();
                        dto.isComplete = true;
                        activity.doneSlideView.setTag(true);
                        activity.signatureDone = true;
                        activity.ready = true;
                        return;
                    }else {
                        // signatureDone turns false only in this branch; another required item
                        // without a picture leaves it as an earlier item set it.
                        activity.signatureDone =false;
                    }
                }
                tipMessage = activity.getResString(R.string.tips_not_sign);
                activity.ready = false;
                activity.doneSlideView.setTag(false);
                return;
            } else {
                // A picture already present marks the item complete as well as the screen flags.
                dto.isComplete = true;
                activity.signatureDone = true;
            }
        } else {
            activity.signatureDone = true;
        }
        activity.ready = true;
        activity.doneSlideView.setTag(true);
    }

    /**
     * Every line goes to the task log; internal builds write the full command and echo it to
     * Logcat, while others write only name_id.
     */
    private void logCommand(String key, CommandDTO commandDTO) {

        String logKey = "";
        if (UrlUtils.isInternalBuild()) {
            logKey = key + commandDTO.toString();
            Log.i("Test", logKey);
        } else {
            logKey = key + commandDTO.name + "_" + commandDTO.id;
        }
        TaskUtils.writeTaskLog(logKey);
    }

    /**
     * 上传放空的数据
     */
    public void uploadFallEmptyRequest(TaskInfoDTO taskInfoDTO, String fallEmptyReason) {
        //获取记录的经纬度
        RecordLocation recordLocation = LocationManager2.getInstance().getLocationRecord(taskInfoDTO.requestId);
        double latitude, longitude;
        // With no recorded location both values are 0, which getFallEmptyMode and getRescueResult
        // treat as having no fix.
        if (recordLocation == null) {
            TaskUtils.writeTaskLog("记录拍照经纬度------recordLocation is null");
            latitude = 0;
            longitude = 0;
        } else {
            latitude = recordLocation.getLatituide();
            longitude = recordLocation.getLongituide();
        }


        // Request fields: token, task id, location, the typed reason and the SCENE or MIDDLE mode.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", LoginSession.getInstance().getToken());
        map.put("id", taskInfoDTO.requestId);
        map.put("latitude", String.valueOf(latitude));
        map.put("longitude", String.valueOf(longitude));
        map.put("fallEmptyReason", fallEmptyReason);
        // 放空类型 SCENE：现场放空，MIDDLE：半途放空
        map.put("fallEmpty", getFallEmptyMode(taskInfoDTO, latitude, longitude));

        double currentLatitude = latitude;
        double currentLongitude = longitude;
        new TaskBiz().submitTaskFeedback(map).compose(RxUtil.ioToMainTransformer()).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                // On success the result label from getRescueResult becomes the resultMark that
                // doneTask passes to the completion screen.
                if (activity != null) {
                    activity.hideLoading();
                }
                String rescueResult = getRescueResult(taskInfoDTO, currentLatitude, currentLongitude);
                doneTask(taskInfoDTO.requestId, rescueResult);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                CommonUtil.writeErrorLog(activity, ExceptionUtils.getNetworkErrorText(throwable));
                if (activity != null) {

                    // The message depends on the error: a timeout gets the timeout text, an
                    // ApiException shows its own message, and anything else gets the generic
                    // failure text.
                    if (throwable instanceof SocketTimeoutException) {
                        activity.showErrorMsg(String.format(activity.getString(R.string.common_load_timeout), "放空"));
                    } else if (throwable instanceof ApiException) {
                        activity.showErrorMsg(throwable.getMessage());
                    } else {
                        activity.showErrorMsg(String.format(activity.getString(R.string.common_load_fail), "放空"));
                    }
                    activity.hideLoading();
                    // The failure flag is saved only while the activity reference is not null,
                    // inside the same check as the messages.
                    saveFailureFlag(taskInfoDTO);
                }
            }
        });
    }

    /**
     * Resets countImg to 0, sets totalImg to the upload-bean count and marks that the request
     * failed, then saves. A null result gets exactly one retry.
     */
    private void saveFailureFlag(TaskInfoDTO taskInfoDTO) {
        int countImg = 0;
        taskInfoDTO.countImg = countImg;
        taskInfoDTO.totalImg = taskInfoDTO.upLoadBeanList.size();
        taskInfoDTO.hasReturnFallEmptyFailure = true;
        TaskInfo taskInfo = taskInfoDTO.convertToRealmObject();
        TaskInfoDao taskInfoDao = new TaskInfoDao(activity);
        TaskInfo saveTaskInfo = taskInfoDao.updateTaskInfo(taskInfo);
        if (saveTaskInfo == null) {
            saveTaskInfo = taskInfoDao.updateTaskInfo(taskInfo);
        }
        // If both saves returned null, getRequestId throws and the empty catch drops it, so only
        // the log line is lost.
        try {
            SynchroOrderPresenter.logMessage("saveTaskInfoHasReturnFailure = true  " + saveTaskInfo.getRequestId() + " " + saveTaskInfo.isHasReturnFallEmptyFailure());
        } catch (Exception ex) {
        }

    }

    /**
     * Measures the distance from the task destination to the current point. Before status 2, SCENE
     * needs a real fix within the radius (500 when geoForceRadius is 0); a missing fix or a
     * farther point gives MIDDLE. E.g. status 1, radius 0: 320 gives SCENE, 800 gives MIDDLE. From
     * status 2 on it is always SCENE.
     */
    private String getFallEmptyMode(TaskInfoDTO taskInfoDTO, double currentLatitude, double currentLongitude) {
        String fallEmptyMode = "SCENE";
        //任务目的地和当前定位点的距离
        double distance = 0;
        // Only 0,0 counts as no fix; the distance then stays 0, which the check below treats as
        // MIDDLE.
        if (currentLatitude == 0 && currentLongitude == 0) {
            distance = 0;
        } else {
            distance = MapUtils.calculateDistance(
                    taskInfoDTO.carDestinationDTO.latituide, taskInfoDTO.carDestinationDTO.longituide,
                    currentLatitude, currentLongitude);
        }
        if (taskInfoDTO.taskStatus < 2) {
            //判断距离
            if (distance != 0 && !(distance > (taskInfoDTO.geoForceRadius == 0 ? 500 : taskInfoDTO.geoForceRadius))) {
                fallEmptyMode = "SCENE";
            } else {
                fallEmptyMode = "MIDDLE";
            }
        } else {
            fallEmptyMode = "SCENE";
        }
        return fallEmptyMode;
    }


    /**
     * Measured against the car location rather than the destination; a radius of 0 means 500, as
     * in getFallEmptyMode. Missing
     * or invalid coordinates, a zero current coordinate, or any exception give 救援放空.
     */
    private String getRescueResult(TaskInfoDTO taskInfoDTO, double currentLatitude, double currentLongitude) {
        // Default label, kept when the status is 2 or more or the point lies within the radius.
        String rescueResult = "现场放空";

        if (taskInfoDTO == null) {
            CommonUtil.writeErrorLog(activity, "放空:taskInfoDTO is null");
            return "救援放空";
        }

        try {

            if (taskInfoDTO.taskStatus < 2) {
                // Unlike getFallEmptyMode, a zero in either coordinate is enough to count as no
                // fix here.
                if (taskInfoDTO.carLocationDTO == null || !CommonUtil.isValidCoordinate(taskInfoDTO.carLocationDTO.latituide + "")
                        || !CommonUtil.isValidCoordinate(taskInfoDTO.carLocationDTO.longituide + "")
                        || currentLatitude == 0 || currentLongitude == 0) {
                    CommonUtil.writeErrorLog(activity, "放空距离空值异常");
                    TaskUtils.writeTaskLog(taskInfoDTO.toString());
                    rescueResult = "救援放空";
                } else {
                    //当前定位点和车辆位置的距离
                    double distance = MapUtils.calculateDistance(currentLatitude, currentLongitude, taskInfoDTO.carLocationDTO.latituide, taskInfoDTO.carLocationDTO.longituide);
                    // E.g. radius 1000: a distance of 1200 gives 半途放空 and 900 keeps 现场放空.
                    if (distance > (taskInfoDTO.geoForceRadius == 0 ? 500 : taskInfoDTO.geoForceRadius)) {
                        rescueResult = "半途放空";
                    }
                }
            } else {
                rescueResult = "现场放空";
            }


        } catch (Exception ex) {
            ex.printStackTrace();
            CommonUtil.writeExceptionLog(activity, ex, "getTaskResult");
            return "救援放空";
        }
        return rescueResult;
    }

    //----------------------显示Notice------------------

    public int showNotice() {
        // Shows item itemIndex in the notice view stored under key viewIndex and returns
        // itemIndex; returns -1 when no item is set or no signature views exist.
        if (itemIndex != -1 && noticeViews != null && noticeViews.size() > 0) {
            if (viewIndex < noticeViews.size()) {
                noticeViews.get(viewIndex).displayNoticeItem(itemIndex);
                return itemIndex;
            }
        }
        return -1;
    }
    
}
