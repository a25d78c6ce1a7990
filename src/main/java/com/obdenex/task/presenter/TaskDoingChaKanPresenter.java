/*
 * Drives the in-progress task screen. getTaskInfo loads the current task from the local database
 * using TaskManager's current service id, applies per-service-type must-complete rules, and builds
 * one view per enabled command group into the activity's layout. Before submitting, validateTask
 * finds the first unfinished required form, signature or photo and records where it is, so
 * showNoticeItem can point at it; checkPhotosComplete then either submits or opens the
 * missing-photo screen. completeTask saves the finished state, stores an offline completion
 * record, clears the task context and starts the image upload. Most methods read taskInfoDTO, so
 * getTaskInfo has to run first.
 */
package com.obdenex.task.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.widget.BaseNoticeView;
import com.obdenex.message.MessageActions;
import com.obdenex.service.UploadImagesService;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.PromptDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.TaskDoingChaKanActivity;
import com.obdenex.task.ui.activity.TaskImageNoCompleteActivity;
import com.obdenex.task.ui.widget.PromptTipsDialog;
import com.obdenex.task.ui.widget.SaveFormView;
import com.obdenex.task.ui.widget.SignatureView;
import com.obdenex.task.ui.widget.TaskCancelPopWindow;
import com.obdenex.task.ui.widget.TaskProcessPhotoCategoryView;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.NotificationHelper;
import com.obdenex.utils.SignatureUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;

import app.db.OfflineTaskKeyDao;
import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.user.LoginSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TaskDoingChaKanPresenter extends BasePresenter {
    /**
     * 广播
     */
    private BroadcastReceiver receiver;
    private final String tag = "TaskDoingChaKanPresenter";
    private TaskDoingChaKanActivity activity;
    public TaskInfoDTO taskInfoDTO;
    /**
     * Keeps the prompt dialog to one showing per presenter, even if getTaskInfo runs again.
     */
    private boolean promptShown = false;

    /**
     * Set by validateTask to the message for the first unfinished item it finds.
     */
    public String tipMessage = "";

    /**
     * Keyed by the group's index in the full command list, disabled groups included, so it lines
     * up with groupIndex set by validateTask.
     */
    public SparseArray<BaseNoticeView> noticeViews = new SparseArray<>();
    /**
     * Together with itemIndex, this marks the first failing item found by validateTask; both stay
     * -1 until a validation fails.
     */
    public int groupIndex = -1;
    private int itemIndex = -1;

    /**
     * 判断当前节点服务类型列表是否存有表单组
     */
    private boolean hasForm = false;
    /**
     * Index of the last FORM group seen by addItem; completeTask reads that group's formJson.
     */
    private int formTypePos = -1;

    public TaskDoingChaKanPresenter(TaskDoingChaKanActivity activity) {
        this.activity = activity;
        // Does nothing until registerReceiver attaches it with a filter for the two actions
        // handled below.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("ACTION_UPDATE_RECEIVED".equals(intent.getAction())) {
                    activity.receivedTasks++;
                    activity.setLeftText();
                } else if ("ACTION_UPDATE_CANCEL".equals(intent.getAction())) {
                    String cancelRequestId = intent.getStringExtra("extra_taskInfodto_id");
                    // Compares against the current task's requestId, so cancellation broadcasts
                    // for other tasks leave the screen open.
                    if (taskInfoDTO.requestId.equals(cancelRequestId)) {
                        activity.finish();
                    }
                }
            }
        };
    }

    /**
     * 根据不同的服务类型设置不同的必拍规则
     *
     * @param listener 照片删除监听器
     */
    private void getTypeTaskFlow(TaskProcessPhotoCategoryView.OnPhotoDeleteListener listener) {
        // Only service types 8, 9 and 10 are rewritten: every command becomes required except the
        // ids listed for that type. For example, in type 10, id 7 becomes false and id 1 becomes
        // true. Other types keep their stored flags.
        try {
            long commandCode;
            List<CommandDTO> commandDTOList = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
            for (int index = 0; index < commandDTOList.size(); index++) {
                List<CommandDTO> itemPointAction = commandDTOList.get(index).commands;
                for (int inner = 0; inner < itemPointAction.size(); inner++) {
                    commandCode = itemPointAction.get(inner).id;
                    switch (taskInfoDTO.serviceTypeDTO.id) {
                        case 8:
                            itemPointAction.get(inner).isMustComplete = commandCode != 12L && commandCode != 6L && commandCode != 7L && commandCode != 8L && commandCode != 9L && commandCode != 11L;
                            break;
                        case 9:
                            itemPointAction.get(inner).isMustComplete = commandCode != 19L && commandCode != 7L && commandCode != 8L && commandCode != 9L && commandCode != 10L && commandCode != 12L && commandCode != 13L && commandCode != 14L && commandCode != 15L && commandCode != 16L && commandCode != 18L;
                            break;
                        case 10:
                            itemPointAction.get(inner).isMustComplete = commandCode != 7L && commandCode != 8L && commandCode != 9L && commandCode != 10L;
                            break;
                    }
                }
                commandDTOList.get(index).commands = itemPointAction;
            }
            // Writes the updated lists back into the DTO before it is converted and saved, so the
            // flags persist in the database.
            taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList = commandDTOList;
            new TaskInfoDao(activity.getContext()).updateTaskInfo(taskInfoDTO.convertToRealmObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
        addItem(listener);
    }

    public void addItem(TaskProcessPhotoCategoryView.OnPhotoDeleteListener lister) {
        // Clears earlier views first, so a repeated call rebuilds the layout rather than appending
        // duplicates.
        activity.addItemLayout.removeAllViews();
        if (null == taskInfoDTO)
            return;
        SignatureView signatureView;
        SaveFormView saveFormView;

        List<CommandDTO> commandDTOList = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
        for (int i = 0; i < commandDTOList.size(); i++) {
            // Disabled groups get no view and no noticeViews entry, so showNoticeItem finds
            // nothing for them.
            if (commandDTOList.get(i).disable) {
                continue;
            }
            List<CommandDTO> itemPointAction = commandDTOList.get(i).commands;
            // SIGNATURE and FORM groups get their own views; any other type, including null,
            // becomes a photo category view.
            if ("SIGNATURE".equals(commandDTOList.get(i).type)) {
                signatureView = new SignatureView(activity.getContext(), activity.addItemLayout);
                // The single layout tag is overwritten for each group, so after the loop it holds
                // the index of the last enabled group.
                activity.addItemLayout.setTag(i);
                signatureView.bindItemsDefault(taskInfoDTO.requestId, commandDTOList.get(i).name, i, (ArrayList<CommandDTO>) itemPointAction);
                noticeViews.put(i, signatureView);
                activity.addItemLayout.addView(signatureView);
            } else if ("FORM".equals(commandDTOList.get(i).type)) {
                hasForm = true;
                // With several FORM groups, the last one wins.
                formTypePos = i;
                saveFormView = new SaveFormView(activity.getContext(), activity.addItemLayout);
                activity.addItemLayout.setTag(i);
                saveFormView.showForms(commandDTOList.get(i).name, i, (ArrayList<CommandDTO>) itemPointAction);
                noticeViews.put(i, saveFormView);
                activity.addItemLayout.addView(saveFormView);
            } else {
                TaskProcessPhotoCategoryView categoryView = new TaskProcessPhotoCategoryView(activity);
                categoryView.setCommandData(taskInfoDTO.requestId, taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i), i);
                // Passes the task's lack-of-photo flag so the category view knows which mode to
                // use.
                categoryView.setIsLackMode(taskInfoDTO.localIsNotifyLackOfPhoto);
                categoryView.refreshView();
                categoryView.setOnDeleteListener(lister);
                activity.addItemLayout.setTag(i);
                noticeViews.put(i, categoryView);
                activity.addItemLayout.addView(categoryView);
            }
        }
    }

    public void showActionPopup(View targetView) {
        // Before a task is loaded, the popup is simply not shown.
        if (taskInfoDTO != null) {
            TaskCancelPopWindow cancelPopWindow = TaskCancelPopWindow.show(activity, taskInfoDTO);
            cancelPopWindow.showAtLocation(targetView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 全部拍照完成，结束任务
     */
    public void completeTask(String result, String reason, boolean rescueIsSuccess) {
        // Steps run in order, and each failure shows the same error and returns with the screen
        // still open. First the task is saved as status 5, then it is re-read to confirm the save,
        // then the offline record is stored. Only after all three succeed are the context cleared,
        // the upload started and the complete screen opened.
        try {
            String action = "COMPLETE_SERVICE";

            int picCount = countAllPics();
            // countImg restarts at 0 while totalImg takes the number of pictures already taken, as
            // counted by countAllPics.
            taskInfoDTO.countImg = 0;
            taskInfoDTO.totalImg = picCount;
            taskInfoDTO.taskStatus = 5;
            taskInfoDTO.endTime = CommonUtil.getCurrentTime();
            taskInfoDTO.rescueIsSuccess = rescueIsSuccess;
            TaskInfoDao taskInfoDao = new TaskInfoDao(activity);

            TaskInfo task = taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
            if (task == null) {
                activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
                CommonUtil.writeErrorLog(activity, "doneTask----update task error");
                TaskUtils.writeTaskLog("taskinfo == null,request id maybe :" + taskInfoDTO.requestId);
                return;
            }
            TaskInfo taskInfo = taskInfoDao.findTaskByRequestIdStatus5(taskInfoDTO.requestId);
            // Fails both when no status-5 task is found and when the row found belongs to a
            // different requestId.
            if (taskInfo == null || !taskInfoDTO.requestId.equals(taskInfo.getRequestId())) {
                activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
                CommonUtil.writeErrorLog(activity, "doneTask----findTaskIsDone error");
                TaskUtils.writeTaskLog("taskinfo:" + taskInfo);
                return;
            }
            OfflineDoneTask offlineDoneTask = new OfflineDoneTask();
            offlineDoneTask.setUserName(LoginSession.getInstance().getPhone());
            offlineDoneTask.setTaskId(taskInfoDTO.requestId);
            offlineDoneTask.setAction(action);
            offlineDoneTask.setActionTime(CommonUtil.getActionTime());
            // getMiles is called twice for the same task: true for the total miles and false for
            // the available miles.
            offlineDoneTask.setTotalMiles(CommonUtil.getMiles(activity.getContext(), taskInfoDTO.requestId, true));
            offlineDoneTask.setAvailableMiles(CommonUtil.getMiles(activity.getContext(), taskInfoDTO.requestId, false));
            offlineDoneTask.setIsComplete(false);
            offlineDoneTask.setResult(result);
            offlineDoneTask.setReason(reason);
            offlineDoneTask.setPicNumber(picCount);
            offlineDoneTask.setPicNumComplete(false);
            offlineDoneTask.setIsDeviate(taskInfoDTO.isDeviate);
            offlineDoneTask.setRecordLocation(LocationManager2.getInstance().getLocationRecord(taskInfoDTO.requestId));
            // The form JSON comes from the group at formTypePos, which is set only when addItem
            // met a FORM group; otherwise an empty string is stored and no form upload is flagged.
            if (hasForm) {
                offlineDoneTask.setFormsJson(taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(formTypePos).formJson);
            } else {
                offlineDoneTask.setFormsJson("");
            }
            offlineDoneTask.setNeedUploadForm(hasForm);

            OfflineTaskKeyDao offlineTaskDao = new OfflineTaskKeyDao();
            // fromDoneTask converts the record and save reports success; a false result stops the
            // flow before any global state is changed.
            boolean isSuccess = offlineTaskDao.save(offlineTaskDao.fromDoneTask(offlineDoneTask));
            if (!isSuccess) {
                activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
                CommonUtil.writeErrorLog(activity, "doneTask----add offlineDoneTask error");
                return;
            }
            CommonUtil.writeActionLog(activity, action);
            // 从全局变量中remove掉taskRequestId
            TaskManager.getInstance().taskIds.remove(offlineDoneTask.getTaskId());
            TaskManager.setTaskContext("-1", -1, "");
            // 上传图片
            activity.startService(new Intent(activity, UploadImagesService.class));
            // 打开服务完成界面
            TaskNavigator.TaskNavigation.openTaskComplete(activity, taskInfoDTO);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.writeErrorLog(activity, ExceptionUtils.getStackTraceText(e));
            activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
        }
    }

    /**
     * 计算已拍图片数量
     */
    public int countPicPaths(final List<CommandDTO> commandDTOList) {
        // Counts commands whose picPath is non-null and non-empty. For example, paths "a", "" and
        // null give 1.
        int completeTotalSize = 0;
        for (CommandDTO commandDTO : commandDTOList) {
            if (commandDTO.picPath != null && StringUtils2.isNotEmpty(commandDTO.picPath)) {
                completeTotalSize++;
            }
        }
        LogUtils.d(tag, "completeTotalSize:" + completeTotalSize);
        return completeTotalSize;
    }

    /**
     * Only groups typed SHOOT or SIGNATURE, or with a null or empty type, are counted. For
     * example, a SHOOT group with 2 taken photos plus a FORM group gives 2.
     */
    public int countAllPics() {
        int completeTotalSize = 0;
        for (CommandDTO commandDTO : taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList) {
            if (null == commandDTO.type || StringUtils2.isEmpty(commandDTO.type)) {
                completeTotalSize += countPicPaths(commandDTO.commands);
            } else {
                switch (commandDTO.type) {
                    case "SHOOT":
                    case "SIGNATURE":
                        completeTotalSize += countPicPaths(commandDTO.commands);
                        break;
                    default:
                        break;
                }
            }
        }
        return completeTotalSize;
    }

    public void getTaskInfo(TaskProcessPhotoCategoryView.OnPhotoDeleteListener lister) {
        try {
            // "-1" is the value setTaskContext is given when no task is active, so the screen
            // closes without loading anything.
            if (TaskManager.getInstance().getCurrentServiceId().equals("-1")) {
                activity.finish();
                return;
            }
            TaskInfoDao taskInfoDao = new TaskInfoDao(activity.getContext());
            // Loads the task row for the current service id and copies it into the DTO used by
            // every other method.
            taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfoDao.findByRequestId(TaskManager.getInstance().getCurrentServiceId()));

            LogUtils.d(tag, "getTaskInfo:" + taskInfoDTO.requestId);
            if (taskInfoDTO != null) {
                PromptDTO promptDTO = taskInfoDTO.promptDTO;
                if (promptDTO != null && !promptShown) {
                    PromptTipsDialog promptTipsDialog = new PromptTipsDialog(activity, promptDTO);
                    promptTipsDialog.show();
                    promptShown = true;
                }
                // getStringExtra returns null when the launching intent has no MESSAGE_ID, and
                // that value is passed on unchanged.
                String msgId = activity.getIntent().getStringExtra("MESSAGE_ID");
                NotificationHelper.cancelNotificationById(activity, taskInfoDTO.requestId);
                // 发送未读消息为已读消息
                MessageActions.markMessageRead(activity, msgId, taskInfoDTO.requestId);
                // Applies the must-complete rules and then builds the item views through addItem.
                getTypeTaskFlow(lister);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.finish();
            CommonUtil.writeExceptionLog(activity, e, "ChaKanActivity----->getTaskInfo()");
            LogUtils.d(tag, "初始化数据异常---" + TaskManager.getInstance().getCurrentServiceId());
        }
    }

    /**
     * 计算全部照片数量
     */
    public int countThumbnails(List<CommandDTO> commandDTOList) {
        // TextUtils.isEmpty treats null as empty, so only commands with a real thumbnailUrl are
        // counted.
        int totalSize = 0;
        for (int i = 0; i < commandDTOList.size(); i++) {
            if (!TextUtils.isEmpty(commandDTOList.get(i).thumbnailUrl)) {
                totalSize++;
            }
        }
        LogUtils.d(tag, "totalSize:" + totalSize);
        return totalSize;
    }


    /**
     * @Description 校验全部照片是否已拍摄完毕
     */
    public void checkPhotosComplete() {
        // Collects photos in SHOOT groups, or groups with no type, that are not required
        // (isMustComplete false), still have no picture (no picPath, picNewId at most 0) and have
        // a name. An empty list submits directly; otherwise the missing-photo screen opens.
        ArrayList<CommandDTO> noCompleteTaskBeanArrayList = new ArrayList<>();
        // 用于计算未完成图片总数量
        List<CommandDTO> commandDTOList = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
        for (int i = 0; i < commandDTOList.size(); i++) {
            if (null == commandDTOList.get(i).type || "SHOOT".equals(commandDTOList.get(i).type) || StringUtils2.isEmpty(commandDTOList.get(i).type)) {
                List<CommandDTO> itemPointsActions = commandDTOList.get(i).commands;
                for (int j = 0; j < itemPointsActions.size(); j++) {
                    CommandDTO imgBean = itemPointsActions.get(j);
                    // 检验是否未完成
                    if (j == itemPointsActions.size() - 1) {
                        // 自定义照片，不需要查看
                    } else {
                        if (!imgBean.isMustComplete) {
                            // 没有进入拍照流程，直接为未完成
                            if (TextUtils.isEmpty(imgBean.picPath) && !TextUtils.isEmpty(imgBean.name) && imgBean.picNewId <= 0) {
                                noCompleteTaskBeanArrayList.add(imgBean);
                            }
                        }

                    }
                }
            }

        }
        LogUtils.d(tag, "未完成的照片：" + noCompleteTaskBeanArrayList.size());
        if (noCompleteTaskBeanArrayList.size() <= 0) {
            activity.submit();
        } else {
            // 提示缺少照片：
            openNoCompleteActivity(noCompleteTaskBeanArrayList);
        }
    }

    /**
     * @Description 校验服务流程中照片或表单完成状态
     */
    public boolean validateTask() {
        // Returns false without setting tipMessage or indices when the task or its service type is
        // missing.
        if (taskInfoDTO == null || taskInfoDTO.serviceTypeDTO == null) {
            return false;
        }
        final List<CommandDTO> commandDTOList = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if (null == commandDTOList) {
            return false;
        }
        // Stops at the first failing item, so only one position and message are recorded per call.
        // Disabled groups are skipped as in addItem, and each group's last command is skipped as
        // in checkPhotosComplete.
        for (int i = 0; i < commandDTOList.size(); i++) {
            if (commandDTOList.get(i).disable) {
                continue;
            }
            List<CommandDTO> itemPointsActions = commandDTOList.get(i).commands;
            for (int j = 0; j < itemPointsActions.size(); j++) {
                CommandDTO commandDTO = itemPointsActions.get(j);
                if (j == itemPointsActions.size() - 1) {
                    // 自定义照片，不需要查看
                } else {
                    String type = commandDTO.type;
                    switch (type) {
                        case "FORM":
                            // A required form counts as done only when formProgress reaches 100.
                            if (!commandDTO.optional && commandDTO.formProgress < 100) {
                                groupIndex = i;
                                itemIndex = j;
                                tipMessage = activity.getResString(R.string.tips_not_form);
                                return false;
                            }
                            break;
                        case "SIGNATURE":
                            if (!commandDTO.optional && StringUtils2.isEmpty(commandDTO.picPath)) {
                                // For the service signature, a saved signature file for the
                                // logged-in phone is accepted. Its path is written into the
                                // command and the loop moves to the next command.
                                if ("SERVICE-SIGNATURE".equals(commandDTO.code)) {
                                    File picFile = SignatureUtils.getSignatureFile(activity, LoginSession.getInstance().getPhone());
                                    if (picFile.exists()) {
                                        commandDTO.picPath = picFile.getAbsolutePath();
                                        continue;
                                    }
                                }
                                groupIndex = i;
                                itemIndex = j;
                                tipMessage = activity.getResString(R.string.tips_not_sign);
                                return false;
                            }
                            break;
                        case "SHOOT":
                        default:
                            // A missing photo fails when the command is marked required. For
                            // service type 11, every photo is treated as required regardless of
                            // the flag.
                            if (commandDTO.isMustComplete && TextUtils.isEmpty(commandDTO.picPath)) {
                                groupIndex = i;
                                itemIndex = j;
                                // The command name is formatted into the missing-photo message.
                                tipMessage = String.format(activity.getResString(R.string.tips_not_pic), commandDTO.name);
                                return false;
                            } else if (taskInfoDTO.serviceTypeDTO.id == 11 && TextUtils.isEmpty(commandDTO.picPath)) {
                                groupIndex = i;
                                itemIndex = j;
                                tipMessage = String.format(activity.getResString(R.string.tips_not_pic), commandDTO.name);
                                return false;
                            }
                            break;
                    }
                }
            }
        }
        return true;
    }

    public void openNoCompleteActivity(final ArrayList<CommandDTO> noCompleteTaskBeanArrayList) {
        String reason = "";
        boolean rescueIsSuccess;
        String result;
        // The comment text is the reason. It may be empty for a normal result but is required when
        // the fail box is checked; without it an error is shown and nothing opens.
        reason = activity.commentEdit.getText().toString();
        if (!activity.taskFailCheckBox.isChecked()) {
            rescueIsSuccess = true;
            result = "正常案件";
        } else {
            if (StringUtils2.isEmpty(reason)) {
                activity.showErrorMsg("请输入您的意见（原因）");
                return;
            } else {
                rescueIsSuccess = false;
                result = "异常案件";
            }
        }
        // Hands the missing list, result, reason, success flag, picture count and form position to
        // the missing-photo screen as extras.
        Intent intent = new Intent(activity, TaskImageNoCompleteActivity.class);
        intent.putExtra("extra_pic_no_complete_image", noCompleteTaskBeanArrayList);
        intent.putExtra("extra_task_result", result);
        intent.putExtra("extra_task_reason", reason);
        intent.putExtra("extra_rescue_issuccess", rescueIsSuccess);
        intent.putExtra("extra_pic_number", countAllPics());
        intent.putExtra("extra_has_form", hasForm);
        intent.putExtra("extra_form_type_pos", formTypePos);
        activity.startActivity(intent);
    }

    /**
     * 注册界面的广播
     */
    public void registerReceiver() {
        // Any exception from registering is only logged, and the log treats it as an earlier
        // registration.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_UPDATE_CANCEL");
            filter.addAction("ACTION_UPDATE_RECEIVED");
            BroadcastUtils.register(activity, receiver, filter);
        } catch (Exception e) {
            LogUtils.d(tag, "广播已经注册过了，无需再注册");
        }
    }

    public void showNoticeItem() {
        // Acts only after validateTask has recorded a failing item. It asks that group's view to
        // highlight the item, and does nothing if the group had no view.
        if (itemIndex != -1) {
            if (noticeViews != null && noticeViews.size() > 0) {
                BaseNoticeView baseNoticeView = noticeViews.get(groupIndex);
                if (baseNoticeView != null) {
                    baseNoticeView.displayNoticeItem(itemIndex);
                }
            }
        }
    }

    /**
     * 注销当前界面的广播
     */
    public void unregisterReceiver() {
        // Exceptions from unregistering, such as a receiver that was never registered, are printed
        // and logged rather than thrown.
        if (receiver != null) {
            try {
                BroadcastUtils.unregister(activity, receiver);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(tag, "onDismiss....注销广播出异常");
            }
        }
    }
}
