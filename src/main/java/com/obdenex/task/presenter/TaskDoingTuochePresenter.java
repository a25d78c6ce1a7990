/*
 * Drives the screen where a towing task is carried out: it builds the photo, video, signature, fee
 * and service-change blocks from the task's command list, checks whether they are filled in,
 * starts the trailer stage, and completes the task. Every method reads and writes the same task
 * object, mActivity.taskInfoDTO, and the activity's view containers. addCaptureBlock fills
 * mTakeCameraViewList, which isCaptureDone and dispatchGoCapture then index into, so the block
 * must be built before either is called. doneTask reads the failure reason stored by
 * setTaskFailReason. It saves the finished task to the local database and queues an offline
 * completion record, either at once or after the server accepts a failed rescue. registerReceiver
 * and unregisterReceiver bracket the broadcasts that update the counter or close the screen.
 */
package com.obdenex.task.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.KeyboardUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.config.BaseConfig;
import com.obdenex.common.manager.IntentJumpManager;
import com.obdenex.common.manager.QiNiuManager;
import com.obdenex.common.map.BaiduMapManager;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.manager.SPManager;
import com.obdenex.manager.VideoProcessManager;
import com.obdenex.service.UploadImagesService;
import com.obdenex.task.CompleteTask;
import com.obdenex.task.dao.OfflineTaskKeyDataDao;
import com.obdenex.task.dao.TaskInfoDao;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.FeeItemDTO;
import com.obdenex.task.dto.ServiceModifyDTO;
import com.obdenex.task.dto.TaskFlowDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.task.entity.OfflineStartTrailer;
import com.obdenex.task.entity.SocketPicTimeBean;
import com.obdenex.task.entity.TaskFlowCommandType;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.entity.TaskServiceType;
import com.obdenex.task.listener.ModifyServiceViewListener;
import com.obdenex.task.session.TaskManager;
import com.obdenex.task.ui.activity.StarPraiseActivity;
import com.obdenex.task.ui.activity.TaskDoingTuocheActivity;
import com.obdenex.task.ui.widget.ModifyServiceView;
import com.obdenex.task.ui.widget.SignatureView;
import com.obdenex.task.ui.widget.TaskFeeView;
import com.obdenex.task.ui.widget.TaskProcessPhotoCategoryView;
import com.obdenex.task.ui.widget.TaskProcessVideoCategoryView;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.AMapConvertHelper;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.FileUtil;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.ServiceTypeUtils;
import com.obdenex.utils.StringUtils;
import com.obdenex.utils.TaskUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps no task data of its own beyond the failure reason and the built view lists; the task
 * itself lives on the activity and is shared with it, so changes made here are seen by the
 * activity and the other way round.
 */
public class TaskDoingTuochePresenter extends BasePresenter {
    private final String TAG = "TaskDoingTuochePresenter";
    private TaskDoingTuocheActivity mActivity;
    /**
     * Holds the failure reason chosen on the screen. It stays empty until setTaskFailReason is
     * called, and doneTask will not complete a failed rescue while it is empty.
     */
    private String taskFailReason = "";

    /**
     * Holds the photo category views in the same order they were added to mLayoutCaptureBlock.
     * isCaptureDone returns an index into this list and dispatchGoCapture uses that index, so an
     * index is only valid until addCaptureBlock rebuilds the list.
     */
    private ArrayList<TaskProcessPhotoCategoryView> mTakeCameraViewList;
    /**
     * Filled by addTaskVideoView and cleared by addVideoBlock, so it always matches the views in
     * mLayoutVideoBlock.
     */
    private ArrayList<TaskProcessVideoCategoryView> mTaskVideoViewList;
    /**
     * Replaced on every isCaptureDone call and used by dispatchCheckCaptureError to report the
     * first incomplete photo group.
     */
    private OnCheckCaptureCallback mOnCheckCaptureCallback;

    public TaskDoingTuochePresenter(TaskDoingTuocheActivity activity) {
        this.mActivity = activity;
    }

    public void setTaskFailReason(String taskFailReson) {
        taskFailReason = taskFailReson;
    }

    /**
     * Rebuilds the photo block in two passes over the command groups. The first pass sets
     * hasRequired when any child of a FALLEMPTY group has failedRequired. The second pass picks
     * the groups to show. When the fail checkbox is ticked and hasRequired is true, only FALLEMPTY
     * groups are shown. Otherwise shoot-type groups are chosen by their position: 0 always, 1 only
     * before the trailer stage, and 2 only after it.
     */
    public void addCaptureBlock(boolean isDoingTrailer, TaskProcessPhotoCategoryView.OnDeleteListener onDeleteListener) {
        // The list is created on first use so that later calls can clear and reuse it.
        if (mTakeCameraViewList == null) {
            mTakeCameraViewList = new ArrayList<>();
        }
        // The layout and the list are cleared together so that a list index keeps matching the
        // view's place in the layout.
        mActivity.mLayoutCaptureBlock.removeAllViews();
        mTakeCameraViewList.clear();
        TaskFlowDTO taskFlowDTO = mActivity.taskInfoDTO.serviceTypeDTO.taskFlowDTO;
        // When there is no task flow, this returns with the block and the list both left empty.
        if (taskFlowDTO == null) {
            return;
        }
        List<CommandDTO> commandDTOList = taskFlowDTO.commandDTOList;
        if (commandDTOList != null && !commandDTOList.isEmpty()) {
            int size = commandDTOList.size();
            String type;
            CommandDTO lCommandDTO, command;
            LinearLayout lLTakeCameraView;
            int position;
            boolean hasRequired = false;
            // 求找当前组是否有漏拍的图片
            for (int i = 0; i < size; i++) {
                lCommandDTO = commandDTOList.get(i);
                if (lCommandDTO != null){
                    type = lCommandDTO.type;
                    if(type != null && type.equals("FALLEMPTY")) {
                        // The break only leaves the inner loop. The outer loop keeps scanning, but
                        // once hasRequired is true it cannot become false again.
                        for (int i1 = 0; i1 < lCommandDTO.commands.size(); i1++) {
                            command = lCommandDTO.commands.get(i1);
                            if (command.failedRequired) {
                                hasRequired = true;
                                break;
                            }
                        }
                    }
                }
            }

            // type为FALLEMPTY 的用相机来展示
            for (int i = 0; i < size; i++) {
                lCommandDTO = commandDTOList.get(i);
                if (lCommandDTO != null) {
                    // hasRequired is fixed before this loop, so every group is judged by the same
                    // fail-mode decision.
                    if (mActivity.cbTaskFail.isChecked() && hasRequired){
                        if (lCommandDTO.type != null && lCommandDTO.type.equals("FALLEMPTY")) {
                            // isRescueFail 用来标识是否是救援失败状态下
                            lLTakeCameraView = addTakeCameraView(i, lCommandDTO, isDoingTrailer, onDeleteListener, hasRequired);
                            if (lLTakeCameraView != null) {
                                mActivity.mLayoutCaptureBlock.addView(lLTakeCameraView);
                            }
                        }
                    } else if(TaskFlowCommandType.isShootType(lCommandDTO)){
                        position = lCommandDTO.position;
                        // For example, a group with position 1 is shown while isAfterTrailer() is
                        // false and hidden once it turns true, while a group with position 2 does
                        // the opposite. Any other position value is never shown.
                        if (position == 0 ||
                                (position == 1 && !mActivity.isAfterTrailer()) ||
                                (lCommandDTO.position == 2 && mActivity.isAfterTrailer())
                                ) {
                            // A null return means the group is disabled, and it is then left out
                            // of both the layout and mTakeCameraViewList.
                            lLTakeCameraView = addTakeCameraView(i, lCommandDTO, isDoingTrailer, onDeleteListener, hasRequired);
                            if (lLTakeCameraView != null) {
                                mActivity.mLayoutCaptureBlock.addView(lLTakeCameraView);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the video block. It uses the same position rule as the photo block but only over
     * video-type groups, and it has no fail-mode branch. Afterwards it shows or hides the loading
     * overlay depending on whether VideoProcessManager still reports processing.
     */
    public void addVideoBlock(TaskProcessVideoCategoryView.OnDeleteListener onDeleteListener) {
        if (mTaskVideoViewList == null) {
            mTaskVideoViewList = new ArrayList<>();
        }

        this.mActivity.mLayoutVideoBlock.removeAllViews();
        mTaskVideoViewList.clear();
        // Unlike addCaptureBlock, this reads taskFlowDTO without a null check, so a task flow must
        // be present.
        List<CommandDTO> commandDTOList = this.mActivity.taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if (commandDTOList != null && !commandDTOList.isEmpty()) {
            CommandDTO lCommandDTO;
            int size = commandDTOList.size();
            LinearLayout lLTakeCameraView;
            int position;
            for (int i = 0; i < size; i++) {
                lCommandDTO = commandDTOList.get(i);
                if (lCommandDTO != null && TaskFlowCommandType.isVideoType(lCommandDTO)) {
                    position = lCommandDTO.position;
                    if (position == 0 ||
                            (position == 1 && !this.mActivity.isAfterTrailer()) ||
                            (lCommandDTO.position == 2 && this.mActivity.isAfterTrailer())
                            ) {
                        lLTakeCameraView = addTaskVideoView(i, lCommandDTO, onDeleteListener);
                        if (lLTakeCameraView != null) {
                            this.mActivity.mLayoutVideoBlock.addView(lLTakeCameraView);
                        }
                    }
                }
            }

            // The overlay update sits inside the non-empty check, so an empty command list leaves
            // the loading state as it was.
            if (VideoProcessManager.getInstance().isProcessing(null)) {
                mActivity.showLoading(mActivity.getString(R.string.video_water_mark_processing));
            } else {
                mActivity.hideLoading();
            }
        }
    }

    /**
     * Returns null for a null or disabled group so that the caller skips it. Otherwise it builds a
     * configured photo view and appends it to mTakeCameraViewList. position is the group's index
     * in commandDTOList, not its index in the view list.
     */
    public LinearLayout addTakeCameraView(int position, CommandDTO commandDTO, boolean isDoingTrailer, TaskProcessPhotoCategoryView.OnDeleteListener onDeleteListener, boolean hasRequired) {
        if (commandDTO == null || commandDTO.disable) {
            return null;
        }
        TaskProcessPhotoCategoryView taskProcessPhotoCategoryView = new TaskProcessPhotoCategoryView(mActivity);
        taskProcessPhotoCategoryView.setData(mActivity.taskInfoDTO.requestId, commandDTO, position);
        // The lack-of-photo flag set by isCaptureDone is read back here, so after a failed check
        // the rebuilt views show lack mode.
        taskProcessPhotoCategoryView.setIsLackMode(mActivity.taskInfoDTO.localIsNotifyLackOfPhoto);
        taskProcessPhotoCategoryView.setIsRescueFail(mActivity.cbTaskFail.isChecked(),hasRequired);

        // Only the group at index 0 of the command list is told whether the trailer stage is
        // running.
        if (position == 0) {
            taskProcessPhotoCategoryView.setDoingTrailer(isDoingTrailer);
        }
        taskProcessPhotoCategoryView.setOnDeleteListener(onDeleteListener);
        taskProcessPhotoCategoryView.showData();
        // The index in this list, not position, is what isCaptureDone reports.
        mTakeCameraViewList.add(taskProcessPhotoCategoryView);
        return taskProcessPhotoCategoryView;
    }

    /**
     * The video version of addTakeCameraView: it skips null or disabled groups, passes only the
     * fail checkbox state, and records the view in mTaskVideoViewList.
     */
    public LinearLayout addTaskVideoView(int position, CommandDTO commandDTO, TaskProcessVideoCategoryView.OnDeleteListener onDeleteListener) {
        if (commandDTO == null || commandDTO.disable) {
            return null;
        }
        TaskProcessVideoCategoryView taskProcessVideoCategoryView = new TaskProcessVideoCategoryView(mActivity);
        taskProcessVideoCategoryView.setData(mActivity.taskInfoDTO.requestId, commandDTO, position);
        taskProcessVideoCategoryView.setIsRescueFail(mActivity.cbTaskFail.isChecked());

        taskProcessVideoCategoryView.setOnDeleteListener(onDeleteListener);
        taskProcessVideoCategoryView.showData();
        mTaskVideoViewList.add(taskProcessVideoCategoryView);
        return taskProcessVideoCategoryView;
    }

    /**
     * Shows the service-change view only for modifiable tasks in STATUS_DOING. In every other case
     * the container is left empty. The listener reloads data after a successful change and
     * rebuilds the command views when the trailer choice is toggled.
     */
    public void addModifyServiceView() {
        mActivity.view_modify_service.removeAllViews();
        TaskInfoDTO taskInfoDTO = mActivity.taskInfoDTO;
        if (!taskInfoDTO.modifiable || taskInfoDTO.taskStatus != TaskManager.STATUS_DOING) {
            return;
        }
        ModifyServiceView view = new ModifyServiceView(mActivity.getContext(), mActivity.view_modify_service);
        view.initData(mActivity.taskInfoDTO, new ModifyServiceViewListener() {
            @Override
            public void success() {
                // A successful change reloads the whole screen from the activity's data.
                mActivity.initData();
            }

            @Override
            public void error(Throwable e) {

            }

            @Override
            public void onCheckTrailer(boolean isNeedTrailer) {
                mActivity.isTuoChe = isNeedTrailer;
                if (isNeedTrailer) {
                    mActivity.switchExecuteStatus(0);
                } else {
                    mActivity.switchExecuteStatus(2);
                }
                //现场拍照图片数量最大值
                if (TaskServiceType.isNoAccidentTrapCase(mActivity.taskInfoDTO.serviceTypeDTO.id) && isNeedTrailer) {
                    // The group is looked up by its name string. A result of -1 means no such
                    // group exists, and nothing is trimmed.
                    int searchIndex = TaskFlowCommandType.findCommandByName(mActivity.taskInfoDTO
                            .serviceTypeDTO.taskFlowDTO.commandDTOList,
                            "现场拍照");
                    if (searchIndex != -1) {
                        CommandDTO screedCommand = mActivity.taskInfoDTO
                                .serviceTypeDTO.taskFlowDTO.commandDTOList.get(searchIndex);
                        if (screedCommand != null && !TextUtils.isEmpty(screedCommand.maxAssetCount)) {
                            try {
                                // A non-numeric maxAssetCount makes valueOf throw. The empty catch
                                // then leaves the list unchanged.
                                int screedMaxCount = Integer.valueOf(screedCommand.maxAssetCount);
                                // For example, with maxAssetCount "3" and five children, the first
                                // three are kept. A value of "0" disables trimming.
                                if (screedMaxCount != 0 && screedCommand.commands.size() > screedMaxCount) {
                                    mActivity.taskInfoDTO
                                            .serviceTypeDTO.taskFlowDTO
                                            .commandDTOList.get(searchIndex)
                                            .commands = screedCommand.commands.subList(0, screedMaxCount);
                                    TaskInfoDao taskInfoDao = new TaskInfoDao(mActivity);
                                    // The trimmed task is saved so that the shorter photo list
                                    // survives a reload.
                                    taskInfoDao.update(mActivity.taskInfoDTO.convertToRealmObject());
                                }
                            } catch (Exception ex) {

                            }
                        }

                    }
                }
                // The rebuild runs on every toggle, whether or not anything was trimmed.
                mActivity.initCommandView();
            }

            @Override
            public void onCheckCrane(boolean isNeedCrane) {
                LogUtils.d(TAG, "onCheckCrane:" + isNeedCrane);
            }
        });
        mActivity.view_modify_service.addView(view);
    }

    /**
     * Adds one SignatureView for each enabled SIGNATURE group and tags it with the group's index
     * in the command list. The cast needs mFlow.commands to be an ArrayList at runtime, or a
     * ClassCastException is thrown.
     */
    public void addSignatureItem() {
        mActivity.add_signature_item.removeAllViews();
        List<CommandDTO> commandDTOs = mActivity.taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if (commandDTOs != null && commandDTOs.size() > 0) {
            for (int i = 0; i < commandDTOs.size(); i++) {
                CommandDTO mFlow = commandDTOs.get(i);
                LogUtils.d(TAG, "该流程的名字：" + mFlow.name);
                if ("SIGNATURE".equals(mFlow.type)
                        && !mFlow.disable) {
                    SignatureView view = new SignatureView(mActivity.getContext(), mActivity.add_signature_item);
                    view.setTag(i);
                    view.initData(mActivity.taskInfoDTO.requestId, mFlow.name, i,
                            mActivity.cbTaskFail.isChecked(), (ArrayList<CommandDTO>) mFlow.commands);
                    mActivity.add_signature_item.addView(view);
                } else {
                    LogUtils.d(TAG, "不是签名项");
                }
            }
        }
    }


    /**
     * Adds a fee view only for the first enabled FEE group, and the break stops the search there.
     * When the fee view completes, it hands back a task object that replaces the activity's task,
     * and then the command views are rebuilt.
     */
    public void addFeeItem() {
        mActivity.add_fee_item.removeAllViews();
        List<CommandDTO> commandDTOs = mActivity.taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
        // commandDTOs is read without a null check, so the command list must exist.
        if (commandDTOs.size() > 0) {
            for (int i = 0; i < commandDTOs.size(); i++) {
                CommandDTO mFlow = commandDTOs.get(i);
                LogUtils.d(TAG, "该流程的名字：" + mFlow.name);
                if ("FEE".equals(mFlow.type)
                        && !mFlow.disable) {
                    TaskFeeView view = new TaskFeeView(mActivity.getContext(), mActivity.add_fee_item);
                    view.setTag(i);
                    view.initData(i, mActivity.taskInfoDTO);
                    view.setOnTaskFeeCompleteListener(new TaskFeeView.OnTaskFeeCompleteListener() {
                        @Override
                        public void onComplete(int typeId, TaskInfoDTO taskInfoDTO) {
                            // From this point every method that reads mActivity.taskInfoDTO sees
                            // the fee view's object.
                            mActivity.taskInfoDTO = taskInfoDTO;
                            mActivity.initCommandView();
                        }
                    });
                    mActivity.add_fee_item.addView(view);
                    break;
                }
            }
        }
    }

    /**
     * A trailerStartTime of 0 means the trailer stage has never started. In that case the user
     * must confirm before startTrailer(true) marks and timestamps it. Any other value resumes the
     * stage with startTrailer(false), without asking and without touching the start time.
     */
    public void startTrailerDialog() {
        if (mActivity.taskInfoDTO.trailerStartTime == 0L) {
            new MyAlertDialog.Builder(mActivity)
                    .setMessage("确认将开始计算拖车时间与拖车里程，请在开始行驶之前执行此操作。")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startTrailer(true);
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", null).create().show();
        } else {
            startTrailer(false);
        }
    }

    /**
     * Reloads the task from the database rather than using the screen's copy, sets the status to
     * STATUS_START_TRAILER and saves it. On a fresh start it also sets the trailer start time,
     * records an offline start-trailer entry with the current location and triggers upload. Both
     * paths then open the trailer flow screen. Any exception is logged and reported, and no screen
     * is opened.
     */
    private void startTrailer(boolean needMarkTrailer) {
        try {
            // The DAO is built without a context here, unlike the other call sites in this class.
            TaskInfoDao taskInfoDao = new TaskInfoDao(null);
            TaskInfo taskInfo = taskInfoDao.findByTaskId(this.mActivity.taskInfoDTO.requestId);

            // A missing record stops the start and tells the user, without changing any state.
            if (null == taskInfo) {
                mActivity.showErrorMsg(mActivity.getResString(R.string.msg_error_done_task));
                CommonUtil.uploadException(mActivity, "startTrailerDialog------taskinfo is null");

                LogUtils.e(TAG, "NULL");
                return;
            }

            TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
            if (null == taskInfoDTO) {
                mActivity.showErrorMsg(mActivity.getResString(R.string.msg_error_done_task));
                CommonUtil.uploadException(mActivity, "startTrailerDialog------mTaskInfoDTO is null");

                LogUtils.e(TAG, "NULL");
                return;
            }

            // Marking the task in TaskManager as "Return" happens only on a fresh start. A resume
            // keeps the existing session values.
            if (needMarkTrailer) {
                // 用来标记当前任务是拖车任务
                TaskManager.getInstance().setIsTrailer(true);
                TaskManager.getInstance().taskIds.put(taskInfoDTO.requestId, "Return");
                TaskManager.getInstance().setTaskType("Return");
            }

            // Set to STATUS_START_TRAILER on both a fresh start and a resume.
            taskInfoDTO.taskStatus = TaskManager.STATUS_START_TRAILER;
            if (needMarkTrailer) {
                taskInfoDTO.trailerStartTime = CommonUtil.getRealNowTime();
            }

            // totalImg is counted only from the children of the first command group, so the
            // command list must not be empty. If it is, the exception goes to the outer catch.
            taskInfoDTO.totalImg = PictureUtils.getCompleteTotalSize(taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(0).commands);
            // Clearing imgIsUpload marks the task's images as not yet uploaded.
            taskInfoDTO.imgIsUpload = false;
            taskInfoDao.update(taskInfoDTO.convertToRealmObject());

            if (needMarkTrailer) {
                LogUtils.writeLog(mActivity, taskInfoDTO.requestId + "---------" + "start trailer");
            }

            // 保存开始拖车数据到数据库
            if (needMarkTrailer) {
                OfflineStartTrailer startTrailer = new OfflineStartTrailer();
                startTrailer.setUserName(LoginSession.getInstance().getRegPhone());
                startTrailer.setTaskId(taskInfo.getRequestId());
                startTrailer.setTrailerStartTime(CommonUtil.getRealNowTimeStr());
                startTrailer.setRecordLocation(BaiduMapManager.getInstance().getRecordLocation(taskInfo.getRequestId()));

                OfflineTaskKeyDataDao offlineTaskKeyDataDao = new OfflineTaskKeyDataDao();
                offlineTaskKeyDataDao.add(offlineTaskKeyDataDao.transferOfflineStartTrailer(startTrailer));
                LogUtils.d(TAG, "添加开始拖车DB数据成功");

                if (startTrailer.getRecordLocation() != null) {
                    TaskUtils.writeLogToFile("开始拖车:" + startTrailer.getRecordLocation().getLatituide() + "," + startTrailer.getRecordLocation().getLongituide());
                } else {
                    TaskUtils.writeLogToFile("开始拖车:未知坐标点");
                }

                CommonUtil.startDataUpload(mActivity, "START_TRAILER");
                mActivity.startService(new Intent(mActivity, UploadImagesService.class));
            }

            // The index 1 passed here is forwarded unchanged to jumpToFlowTrailerActivity.
            startTrailer(taskInfoDTO, 1);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "开始拖车数据异常");
            CommonUtil.uploadException(mActivity, e, "startTrailerDialog");
        }
    }

    /**
     * Completes the task. The steps run in this order: find the rating group, check the comment,
     * reset photos, check the failure reason, save the task, build the offline completion record,
     * then submit. Failed rescues whose agency needs a server result wait for CompleteTask before
     * being queued. All other tasks are queued and the screen is closed at once, after possibly
     * opening the rating screen. Any exception is reported and leaves the screen open.
     */
    public void doneTask(TaskInfoDTO taskInfoDTO) {
        //查看是否有星级评价
        CommandDTO mCommandDTO = null;
        List<CommandDTO> commandDTOList = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
        boolean isOther = false;
        int mCommandDTOPosition = 0;
        // Only the first enabled OTHER group is taken. If none exists, mCommandDTOPosition stays
        // 0, but isOther stays false, so jumpToRate does nothing.
        if (commandDTOList.size() > 0) {
            for (int i = 0; i < commandDTOList.size(); i++) {
                CommandDTO mFlow = commandDTOList.get(i);
                if ("OTHER".equals(mFlow.type) &&
                        !mFlow.disable) {
                    mCommandDTO = mFlow;
                    isOther = true;
                    mCommandDTOPosition = i;
                    break;
                }
            }
        }
        try {
            String taskComment = mActivity.comment_content.getText().toString();

            // A comment of more than 200 characters is rejected, so at most 200 pass.
            if (taskComment.length() > 200) {
                mActivity.showErrorMsg("最多输入200个字");
                return;
            }

            // 是否是救援失败的状态，仅对必拍漏拍生效
            boolean isFallFailed = false;

            // This repeats the failedRequired scan from addCaptureBlock, but over the task passed
            // in rather than the activity's task.
            for (int i = 0; i < taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.size(); i++) {
                CommandDTO lCommandDTO = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i);
                if (lCommandDTO != null){
                    String type = lCommandDTO.type;
                    if(type != null && type.equals("FALLEMPTY")) {
                        for (int i1 = 0; i1 < lCommandDTO.commands.size(); i1++) {
                            CommandDTO command = lCommandDTO.commands.get(i1);
                            if (command.failedRequired) {
                                isFallFailed = true;
                                break;
                            }
                        }
                    }
                }
            }

            // In fail mode with a required missed photo, the children of the group with id 1 are
            // reset. Otherwise the children of the first FALLEMPTY group are reset. In both cases
            // picTime, picPath and isComplete are cleared, and the break stops after one group.
            if (mActivity.cbTaskFail.isChecked() && isFallFailed) {
                //当前的必拍漏拍类型   删除必拍漏拍里面所有的数据
                int size = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.size();
                for (int i = 0; i < size; i++) {
                    CommandDTO commandDTO = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i);
                    if (commandDTO.id == 1) {
                        //找到这一组照片 并对类型进行判断
                        List<CommandDTO> commandDTOS = commandDTO.commands;
                        if (commandDTOS != null && !commandDTOS.isEmpty()) {
                            for (int i1 = 0; i1 < commandDTOS.size(); i1++) {
                                CommandDTO commandDTO1 = commandDTOS.get(i1);
                                commandDTO1.picTime = null;
                                commandDTO1.picPath = null;
                                commandDTO1.isComplete = false;
                                // set stores the same object that was just changed, so the list
                                // keeps its size and order.
                                taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.
                                        get(i).commands.set(i1, commandDTO1);
                            }
                        }
                        break;
                    }

                }
            } else {
                int size = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.size();
                for (int i = 0; i < size; i++) {
                    CommandDTO commandDTO = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i);
                    if ("FALLEMPTY".equals(commandDTO.type)) {
                        //找到这一组照片 并对类型进行判断
                        List<CommandDTO> commandDTOS = commandDTO.commands;
                        if (commandDTOS != null && !commandDTOS.isEmpty()) {
                            for (int i1 = 0; i1 < commandDTOS.size(); i1++) {
                                CommandDTO commandDTO1 = commandDTOS.get(i1);
                                //将其中已经完成的选项都重置为 未完成状态
                                commandDTO1.picTime = null;
                                commandDTO1.picPath = null;
                                commandDTO1.isComplete = false;
                                //重新塞值
                                taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.
                                        get(i).commands.set(i1, commandDTO1);
                            }
                        }
                        break;
                    }
                }
            }

            String content;
            boolean rescueIsSuccess;
            // The screen's checkbox, not the task object, decides success. A failure needs a
            // chosen reason, and when the reason is the "other" option it also needs a typed
            // comment.
            if (!mActivity.cbTaskFail.isChecked()) {
                content = "救援成功";
                rescueIsSuccess = true;
            } else {
                content = "救援失败";
                rescueIsSuccess = false;

                if (StringUtils.isEmpty(taskFailReason)) {
                    mActivity.showTipsNotCancel("请选择救援失败原因", null);
                    return;
                }
                if (taskFailReason.equals("其他") && StringUtils.isEmpty(taskComment)) {
                    mActivity.showTipsNotCancel("请输入救援失败的其他原因", null);
                    return;
                }
            }
            // This always equals rescueIsSuccess, because content is set in the same branch.
            final boolean isExecuteSuccess = content.equals("救援成功");
            LogUtils.d(TAG, "content:" + content + "_reason:" + taskComment);


            KeyboardUtils.hideKeyboard(mActivity.comment_content);
            // The same helper is called twice: true returns the total distance and false returns
            // the available distance for this request.
            final String totalDistance = CommonUtil.getMiles(mActivity, taskInfoDTO.requestId, true);
            final String avaiableDistance = CommonUtil.getMiles(mActivity, taskInfoDTO.requestId, false);
            String action = "COMPLETE_SERVICE";
            final String taskId = taskInfoDTO.requestId;
            final String actionTime = CommonUtil.getRealNowTimeStr();
            final String result = content;
            // The total is counted after the photo reset above, so cleared photos are not counted.
            final int totalPicNumber = PictureUtils.getPicTotalSize(taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList);

            // The reason and the comment are joined with a full-width comma. For example, reason
            // "A" and comment "B" give "A，B", an empty reason with comment "B" gives "B", and
            // reason "A" with no comment gives "A".
            StringBuilder taskReasonBuilder = new StringBuilder();
            taskReasonBuilder.append(taskFailReason);
            if (StringUtils.isNotEmpty(taskComment)) {
                if (!TextUtils.isEmpty(taskFailReason)) {
                    taskReasonBuilder.append("，");
                }
                taskReasonBuilder.append(taskComment);
            }

            // Only failed rescues can wait, and only for agencies that CompleteTask marks. When
            // waiting, the status stays as it was here and saveTaskInfoDto sets it to complete
            // after the server accepts.
            final boolean needWaitResult = !rescueIsSuccess && CompleteTask.isNeedWaitResult(taskInfoDTO.sourceAgencyId);
            taskInfoDTO.totalImg = totalPicNumber;
            taskInfoDTO.endTime = CommonUtil.getRealNowTime();
            if (!needWaitResult) {
                taskInfoDTO.taskStatus = TaskManager.STATUS_COMPLETE;
            }
            taskInfoDTO.rescueIsSuccess = rescueIsSuccess;
            taskInfoDTO.imgIsUpload = false;

            TaskInfoDao taskInfoDao = new TaskInfoDao(mActivity);
            TaskInfo taskInfoSave = taskInfoDTO.convertToRealmObject();
            // A null result from update is retried once. If the retry also returns null, the
            // status log on the next line throws and the outer catch reports the error.
            TaskInfo taskInfo = taskInfoDao.update(taskInfoSave);

            if (taskInfo == null) {
                taskInfo = taskInfoDao.update(taskInfoSave);
            }

            LogUtils.d(TAG, "taskIsDone task status：" + taskInfo.getTaskStatus());

            if (!needWaitResult) {
                // The saved record is read back through findTaskIsDone. A different request id
                // stops completion before any offline record is queued.
                taskInfo = taskInfoDao.findTaskIsDone(taskId);
                LogUtils.d(TAG, "taskIsDone task status2：" + taskInfo.getTaskStatus());
                if (!taskId.equals(taskInfo.getRequestId())) {
                    mActivity.showErrorMsg(mActivity.getResString(R.string.msg_error_done_task));
                    CommonUtil.uploadException(mActivity, "doneTask----findTaskIsDone error");
                    TaskUtils.writeLogToFile("taskinfo:" + taskInfo);
                    return;
                }
            }

            LogUtils.writeLog(mActivity, taskInfo.getRequestId() + "-------" + "done task");

            //保存任务完成相关的数据到本地
            final OfflineDoneTask doneTask = new OfflineDoneTask();
            doneTask.setUserName(LoginSession.getInstance().getRegPhone());
            doneTask.setTaskId(taskId);
            doneTask.setAction(action);
            doneTask.setActionTime(actionTime);
            doneTask.setTotalMiles(totalDistance);
            doneTask.setAppModifiedTrailerMiles(taskInfoDTO.manualTrailerKm); // 手动修改的拖车里程数
            doneTask.setAvailableMiles(avaiableDistance);
            doneTask.setIsComplete(false);
            doneTask.setResult(result);
            doneTask.setReason(taskReasonBuilder.toString());
            doneTask.setPicNumber(totalPicNumber);
            doneTask.setPicNumComplete(false);
            doneTask.setIsDeviate(taskInfoDTO.isDeviate);
            doneTask.setPaymentWay(taskInfoDTO.paymentWay);

            //生成新派工单
            doneTask.setGenNewRequest(false);

            //费用JSON
            doneTask.setFeeJson(getTaskFeeJson(taskInfoDTO));

            // The service JSON is only written for modifiable tasks that have a change object.
            // Lite tasks drop the trailer and wheel count. When no other vehicles are needed,
            // every vehicle flag and tonnage is cleared. Otherwise only the three tonnage fields
            // are cleared, and the matching *Value fields are kept.
            if (taskInfoDTO.modifiable && taskInfoDTO.serviceModifyDTO != null) {
                if (ServiceTypeUtils.isLiteTask(mActivity,
                        taskInfoDTO.serviceTypeDTO.id)) {
                    taskInfoDTO.serviceModifyDTO.isNeedTrailer = false;
                    taskInfoDTO.serviceModifyDTO.attachWheel = 0;
                }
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
                    taskInfoDTO.serviceModifyDTO.trailerTonnage = null;
                    taskInfoDTO.serviceModifyDTO.craneTonnage = null;
                    taskInfoDTO.serviceModifyDTO.forkliftTonnage = null;
                }
                doneTask.setServiceJson(new Gson().toJson(taskInfoDTO.serviceModifyDTO, ServiceModifyDTO.class));
            }

            // Builds the list of photo time points. It takes the groups matched by the scene-photo
            // name, by id 1 or by the DESTINATION code. It records the first timed photo, then
            // each photo lying farther than the stored offset from the last recorded one.
            // tempPicTime and the list carry across groups, so distances chain from one group into
            // the next.
            List<CommandDTO> photoCommandList = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
            if (photoCommandList != null && !photoCommandList.isEmpty()) {
                double picDistanceOffset = SPManager.getInstance(mActivity).getTaskDonePicTimeDistanceOffset();
                List<SocketPicTimeBean> socketPicTimeBeanList = new ArrayList<>();
                SocketPicTimeBean tempPicTime = null;
                String photoKey;
                List<CommandDTO> newPhotoCommands;
                for (CommandDTO photoCommand : photoCommandList) {
                    if ("现场拍照".equals(photoCommand.name) || photoCommand.id == 1 || "DESTINATION".equals(photoCommand.code)) {
                        if (photoCommand.commands != null && !photoCommand.commands.isEmpty()) {
                            newPhotoCommands = new ArrayList<>();
                            newPhotoCommands.addAll(photoCommand.commands);
                            // A copy is sorted, so the order of photoCommand.commands itself is
                            // left unchanged. The loop bound uses the original size, which equals
                            // the copy's size.
                            newPhotoCommands = sortPicTimeMillis(newPhotoCommands);
                            for (int j = 0, lChildSize = photoCommand.commands.size(); j < lChildSize; j++) {
                                CommandDTO itemPhotoCommand = newPhotoCommands.get(j);
                                photoKey = QiNiuManager.getImageKey(mActivity.taskInfoDTO.requestId, itemPhotoCommand.picPath, itemPhotoCommand.type);
                                if (socketPicTimeBeanList.isEmpty() && !TextUtils.isEmpty(itemPhotoCommand.picTime)) {
                                    tempPicTime = new SocketPicTimeBean(itemPhotoCommand.picTime,
                                            itemPhotoCommand.latituide, itemPhotoCommand.longituide,
                                            photoKey);
                                    socketPicTimeBeanList.add(tempPicTime);
                                } else if (tempPicTime != null &&
                                        !TextUtils.isEmpty(itemPhotoCommand.picTime) &&
                                        Math.abs(AMapConvertHelper.calculateLineDistance(
                                                tempPicTime.getLat(), tempPicTime.getLng(),
                                                itemPhotoCommand.latituide, itemPhotoCommand.longituide
                                        )) > picDistanceOffset) {
                                    tempPicTime = new SocketPicTimeBean(itemPhotoCommand.picTime,
                                            itemPhotoCommand.latituide, itemPhotoCommand.longituide,
                                            photoKey);
                                    socketPicTimeBeanList.add(tempPicTime);
                                }
                            }
                        }
                    }
                }
                // When the command list is empty, no time-point JSON is set on the record.
                doneTask.setPicTimesJsonStr(JsonManager.toString(socketPicTimeBeanList));
            }

            //筛选出视频的数量
            int finalTotalVideo = TaskUtils.filterVideoCommands(taskInfoDTO);
            // totalVideo is set on the task object only. In the waiting path it is saved later by
            // saveTaskInfoDto, and it is also passed to the completion screen.
            taskInfoDTO.totalVideo = finalTotalVideo;

            //当前的坐标点
            doneTask.setRecordLocation(BaiduMapManager.getInstance().getRecordLocation(taskInfoDTO.requestId));

            Log.e("CompleteTask", " needWaitResult = " + needWaitResult);


            // The waiting path sends the record through CompleteTask. On code 200 it saves the
            // task as complete, queues the record, passes the response to ConnectionManager and
            // closes the screen. On any other code it stores the failure flag and the chosen
            // reason and shows the server's message. On a network failure it shows an error.
            if (needWaitResult) {
                mActivity.showLoading("确定救援失败信息.");
                CompleteTask completeTask = new CompleteTask(mActivity, doneTask, new CompleteTask.CallBack() {
                    @Override
                    public void onSuccess(IMResponseResult responseResult, String response) {
                        // The request can finish after the screen has closed, so callbacks for a
                        // finishing or destroyed activity are ignored.
                        if (mActivity == null || mActivity.isFinishing() ||
                                mActivity.isDestroyed()) {
                            return;
                        }
                        mActivity.hideLoading();

                        // A null result only hides the loading overlay. The task is left unchanged
                        // and the screen stays open.
                        if (responseResult == null) {
                            return;
                        }
                        if (responseResult.getCode() == 200) {
                            //继续提交
                            try {
                                // A false return leaves the screen open and skips packetDispatch.
                                // An exception is reported and also leaves the screen open.
                                if (!saveTaskInfoDto(taskId, taskInfoDTO)) {
                                    return;
                                }

                                if (!scheduleCompleteService(doneTask, taskInfoDTO, result)) {
                                    return;
                                }
                            } catch (Exception e) {
                                CommonUtil.uploadException(mActivity, ExceptionUtils.errToStr(e));
                                mActivity.showErrorMsg(mActivity.getResString(R.string.msg_error_done_task));
                                TaskUtils.writeLogToFile("mTaskInfoDTO:" + taskInfoDTO.toString());
                                return;
                            }
                            ConnectionManager.getInstance().packetDispatch(response);
                            mActivity.finish();
                        } else {
                            // The rejected failure is remembered on the task and in CompleteTask,
                            // so a later attempt can show it again.
                            saveTaskInfoHasReturnFailure(taskInfoDTO);
                            CompleteTask.setSelectFailureData(taskId, taskFailReason);
                            if (!TextUtils.isEmpty(responseResult.getInfo()))
                                mActivity.showErrorMsg(responseResult.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String msg, Exception e) {
                        if (mActivity == null || mActivity.isFinishing() ||
                                mActivity.isDestroyed()) {
                            return;
                        }
                        mActivity.hideLoading();
                        mActivity.showErrorMsg("网络异常，发送请求失败.");
                    }
                });
                completeTask.start();
            } else {
                // This path queues the record right away. Completing it opens the completion
                // screen before the optional rating screen and finish.
                if (!scheduleCompleteService(doneTask, taskInfoDTO, result)) {
                    return;
                }
                //是否跳转到星级评价页面
                jumpToRate(isOther && isExecuteSuccess, mCommandDTO, taskInfoDTO, mCommandDTOPosition);
                mActivity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.uploadException(mActivity, ExceptionUtils.errToStr(e));
            mActivity.showErrorMsg(mActivity.getResString(R.string.msg_error_done_task));
            TaskUtils.writeLogToFile("mTaskInfoDTO:" + taskInfoDTO.toString());
        }
    }

    //保存失败延迟信息
    private void saveTaskInfoHasReturnFailure(TaskInfoDTO taskInfoDTO) {
        TaskInfo taskInfoSave = taskInfoDTO.convertToRealmObject();
        //标志： 点击完成单子的时候显示救援失败
        taskInfoSave.setHasReturnRescueFailure(true);
        TaskInfoDao taskInfoDao = new TaskInfoDao(mActivity);
        TaskInfo taskInfo = taskInfoDao.update(taskInfoSave);
        if (taskInfo == null) {
            taskInfoDao.update(taskInfoSave);
        }
    }

    //保存taskinfo
    private boolean saveTaskInfoDto(String taskId, TaskInfoDTO taskInfoDTO) throws Exception {
        taskInfoDTO.taskStatus = TaskManager.STATUS_COMPLETE;
        TaskInfo taskInfoSave = taskInfoDTO.convertToRealmObject();
        TaskInfoDao taskInfoDao = new TaskInfoDao(mActivity);
        TaskInfo taskInfo = taskInfoDao.update(taskInfoSave);

        if (taskInfo == null) {
            taskInfoDao.update(taskInfoSave);
        }

        taskInfo = taskInfoDao.findTaskIsDone(taskId);
        LogUtils.d(TAG, "taskIsDone task status2：" + taskInfo.getTaskStatus());
        if (!taskId.equals(taskInfo.getRequestId())) {
            mActivity.showErrorMsg(mActivity.getResString(R.string.msg_error_done_task));
            CommonUtil.uploadException(mActivity, "doneTask----findTaskIsDone error");
            TaskUtils.writeLogToFile("taskinfo:" + taskInfo);
            return false;
        }

        LogUtils.writeLog(mActivity, taskInfo.getRequestId() + "-------" + "done task");
        return true;
    }

    //保存离线数据
    private boolean scheduleCompleteService(OfflineDoneTask doneTask, TaskInfoDTO taskInfoDTO, String result) {
        OfflineTaskKeyDataDao offlineTaskKeyDataDao = new OfflineTaskKeyDataDao();
        boolean isAdd = offlineTaskKeyDataDao.add(offlineTaskKeyDataDao.transferOfflineDoneTask(doneTask));

        if (!isAdd) {
            isAdd = offlineTaskKeyDataDao.add(offlineTaskKeyDataDao.transferOfflineDoneTask(doneTask));
        }

        if (!isAdd) {
            mActivity.showErrorMsg(mActivity.getResString(R.string.msg_error_done_task));
            CommonUtil.uploadException(mActivity, "doneTask----add offlineDoneTask error");
            TaskUtils.writeLogToFile("doneTask:" + doneTask.toString());
            return false;
        }

        //去Intent“完成.."界面
        TaskManager.getInstance().taskIds.remove(taskInfoDTO.requestId);
        TaskManager.changeTaskStatus("-1", -1, "");

        mActivity.startService(new Intent(mActivity, UploadImagesService.class));
        IntentJumpManager.Task.jumpToTaskCompleteActivity(mActivity, taskInfoDTO, result);
        CompleteTask.removeSelectFailureData();
        return true;
    }

    /**
     * Opens the rating screen only when an enabled OTHER group exists and the rescue succeeded. It
     * passes the request id, that group and its index in the command list.
     */
    private void jumpToRate(boolean needToRate, CommandDTO mCommandDTO, TaskInfoDTO taskInfoDTO, int mCommandDTOPosition) {
        if (needToRate) {
            Intent intent = new Intent(mActivity, StarPraiseActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("EXTRA_REQUEST_ID", taskInfoDTO.requestId);
            intent.putExtra("COMMAND_PHOTO", mCommandDTO);
            intent.putExtra("COMMAND_PHOTO_POSITION", mCommandDTOPosition);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Collects fee items from the enabled children of every enabled FEE group, not only the first,
     * and serialises them as a JSON list. A child is kept when its code is remark or wheelFee, or
     * when its value is a decimal other than "0". A remark is also required to have a non-empty
     * value. Each child's code must be non-null.
     */
    private String getTaskFeeJson(TaskInfoDTO taskInfoDTO) throws Exception {
        List<FeeItemDTO> feeItems = new ArrayList<>();
        List<CommandDTO> commands = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
        for (CommandDTO command : commands) {
            if ("FEE".equals(command.type) &&
                    !command.disable) {
                List<CommandDTO> subCommands = command.commands;
                for (CommandDTO subCommand : subCommands) {
                    if ((!subCommand.disable) &&
                            (subCommand.code.equals("remark")
                                    || subCommand.code.equals("wheelFee")
                                    || !("0".equals(subCommand.value)
                                    | !CommonUtil.isDecimal(subCommand.value)))
                            && (!subCommand.code.equals("remark")
                            || !StringUtils.isEmpty(subCommand.value))
                            ) {
                        if (subCommand.code.equals("wheelFee")) {
                            feeItems.add(new FeeItemDTO(subCommand.code, subCommand.value, subCommand.count));
                        } else {
                            feeItems.add(new FeeItemDTO(subCommand.code, subCommand.value));
                        }
                    }
                }
            }
        }
        return new Gson().toJson(feeItems, new TypeToken<List<FeeItemDTO>>() {
        }.getType());
    }

    public boolean checkIsTrailer(TaskInfoDTO taskInfoDTO) {
        // Whether the task counts as a trailer task is decided entirely by ServiceTypeUtils.
        return ServiceTypeUtils.isTrailer(mActivity, taskInfoDTO);
    }

    /**
     * This overload only opens the trailer flow screen for the given task, starting at the given
     * index.
     */
    private void startTrailer(TaskInfoDTO taskInfoDTO, int index) {
        IntentJumpManager.Task.jumpToFlowTrailerActivity(mActivity, taskInfoDTO, index);
    }

    /**
     * 注册广播接收者
     */
    public void registerReceiver() {
        try {
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction("ACTION_UPDATE_RECEIVED");
            mFilter.addAction("ACTION_UPDATE_CANCEL");
            // A registration exception is taken to mean the receiver is already registered, and it
            // is only logged.
            BroadcastUtils.register(mActivity, mReceiver, mFilter);
        } catch (Exception e) {
            LogUtils.d(TAG, "广播已经注册过了，无需再注册");
        }
    }

    /**
     * 注销广播接收者
     */
    public void unregisterReceiver() {
        if (mReceiver != null) {
            try {
                // Unregistering when not registered throws. The exception is logged and otherwise
                // ignored.
                BroadcastUtils.unregister(mActivity, mReceiver);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(TAG, "onDismiss....注销广播出异常");
            }

        }
    }

    /**
     * The RECEIVED action adds one to the activity's received-task counter and refreshes its left
     * text. The CANCEL action closes the screen only when the extra id equals the current request
     * id. A missing extra gives null, which never matches.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_UPDATE_RECEIVED".equals(action)) {
                mActivity.receivedTasks++;
                mActivity.setLeftText();
            } else if ("ACTION_UPDATE_CANCEL".equals(action)) {
                String idd = intent.getStringExtra("extra_taskInfodto_id");
                if (mActivity.taskInfoDTO.requestId.equals(idd)) {
                    mActivity.finish();
                }
            }

        }
    };

    /**
     * @return -1 表示所有照片拍完，>= 0 表示没有完成的拍照项
     */
    public int isCaptureDone(boolean isRescueFail, boolean needCheckCallback, boolean isExecuteDone, OnCheckCaptureCallback onCheckCaptureCallback) {
        mOnCheckCaptureCallback = onCheckCaptureCallback;

        List<CommandDTO> commandDTOList = mActivity.taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if (commandDTOList == null || commandDTOList.isEmpty()) {
            return -1;
        }
        int result = -1;
        ArrayList<String> lackPhotoNameList = new ArrayList<>();
        if (mTakeCameraViewList != null && !mTakeCameraViewList.isEmpty()) {
            int size = mTakeCameraViewList.size();
            TaskProcessPhotoCategoryView takeCameraView;
            List<String> temp;
            for (int i = 0; i < size; i++) {
                takeCameraView = mTakeCameraViewList.get(i);
                if (isExecuteDone || takeCameraView.getCommandDTO() == null || !"SJZPH".equals(takeCameraView.getCommandDTO().code)) {
                    // The fail-mode flag passed in changes which photos count as missing.
                    temp = PictureUtils.infosForLackPhotos(mActivity, takeCameraView.getCommandDTO().commands, isRescueFail);
                    if (temp != null && !temp.isEmpty()) {
                        lackPhotoNameList.addAll(temp);
                    }
                    if (!takeCameraView.isCaptureDone()) {
                        result = i;
                        logTaskCameraView(takeCameraView.getCommandDTO());
                        // Names from views after the first incomplete one are not collected, so
                        // the message lists only what has been checked so far.
                        break;
                    }
                }
            }

            if (needCheckCallback) {
                if (result != -1) {
                    int[] location = new int[2];
                    // location[1] is the view's top edge in window coordinates, passed to the
                    // callback as top.
                    mTakeCameraViewList.get(result).getLocationInWindow(location);

                    dispatchCheckCaptureError(result, PictureUtils.formatInfosForLackPhotos(mActivity, lackPhotoNameList), location[1]);
                    mActivity.taskInfoDTO.localIsNotifyLackOfPhoto = true;
                } else {
                    mActivity.taskInfoDTO.localIsNotifyLackOfPhoto = false;
                }
                // The flag is saved here and read again by addTakeCameraView on the next rebuild,
                // which switches the views into lack mode.
                new TaskInfoDao(null).update(mActivity.taskInfoDTO.convertToRealmObject());
            }
        }
        return result;
    }

    private void dispatchCheckCaptureError(int captureViewPosition, String commandName, int top) {
        if (mOnCheckCaptureCallback != null) {
            mOnCheckCaptureCallback.onError(captureViewPosition, commandName, top);
        }
    }

    /**
     * Opens the camera for the view at an index returned by isCaptureDone. It returns without
     * doing anything when the list is empty or missing, or when the entry is null.
     */
    public void dispatchGoCapture(int captureViewPosition) {
        if (mTakeCameraViewList == null || mTakeCameraViewList.isEmpty() || mTakeCameraViewList.size() < captureViewPosition) {
            return;
        }

        if (mTakeCameraViewList.get(captureViewPosition) == null) {
            return;
        }

        mTakeCameraViewList.get(captureViewPosition).goCapture();
    }

    /**
     * Checks only the first enabled FEE group, and only while the fee container is visible. A
     * hidden container, or no FEE group at all, counts as done.
     */
    public boolean isFareDone(List<CommandDTO> commandDTOs) {
        if (commandDTOs == null || commandDTOs.isEmpty()) {
            return true;
        }
        if (commandDTOs.size() > 0) {
            for (int i = 0; i < commandDTOs.size(); i++) {
                CommandDTO mFlow = commandDTOs.get(i);
                if ("FEE".equals(mFlow.type)
                        && !mFlow.disable) {
                    if (mActivity.add_fee_item.getVisibility() == View.VISIBLE) {
                        boolean isCheckDone = checkFareDone(mFlow.commands);
                        if (!isCheckDone) {
                            return isCheckDone;
                        }
                    }
                    break;
                }
            }
        }

        return true;
    }

    /**
     * The first enabled basicServiceFee child decides the result. An empty value fails, and a
     * decimal passes only when it is above zero, so "0" fails and "50.5" passes. A non-empty value
     * that is not a decimal does not decide, so scanning continues, and true is returned when
     * nothing decides.
     */
    private boolean checkFareDone(List<CommandDTO> commandDTOs) {
        if (commandDTOs == null || commandDTOs.isEmpty()) {
            return true;
        }
        for (CommandDTO dto : commandDTOs) {
            if (!dto.disable && dto.code.equals("basicServiceFee")) {
                if (!StringUtils.isEmpty(dto.value)) {
                    if (CommonUtil.isDecimal(dto.value)) {
                        BigDecimal result = (new BigDecimal(dto.value));
                        // BigDecimal.compareTo returns -1, 0 or 1, so == 1 means strictly greater
                        // than zero.
                        return result.compareTo(BigDecimal.ZERO) == 1;
                    }
                } else {
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Every enabled SIGNATURE group is checked while the signature container is visible. The first
     * group with a missing signature makes the result false.
     */
    public boolean isSignDone(List<CommandDTO> commandDTOs) {
        if (commandDTOs == null || commandDTOs.isEmpty()) {
            return true;
        }
        for (int i = 0; i < commandDTOs.size(); i++) {
            CommandDTO mFlow = commandDTOs.get(i);
            if ("SIGNATURE".equals(mFlow.type)
                    && !mFlow.disable && mActivity.add_signature_item.getVisibility() == View.VISIBLE) {
                boolean isCheck = checkSign(mFlow.commands);
                if (!isCheck) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A child needs a signature when it is not optional and either the rescue is not marked failed
     * or the child is failedRequired. A signature counts only when picPath names an existing file.
     * commandDTOs must not be null.
     */
    private boolean checkSign(List<CommandDTO> commandDTOs) {
        for (CommandDTO dto : commandDTOs) {
            if (!dto.optional && (!mActivity.cbTaskFail.isChecked() || dto.failedRequired)
                    && (StringUtils.isEmpty(dto.picPath) || !FileUtil.isFileExist(dto.picPath))) {
                if ("SERVICE-SIGNATURE".equals(dto.code)) {
                    //检查补签情况
                    File signFile = PictureUtils.getSignFile(mActivity, LoginSession.getInstance().getRegPhone());
                    if (signFile.exists()) {
                        dto.picPath = signFile.getAbsolutePath();
                        continue;
                    }
                }
                return false;
            }
        }
        return true;
    }

    //对相应的照片数据按照时间顺序//
    private List<CommandDTO> sortPicTimeMillis(List<CommandDTO> commandDTOS) {
        if (commandDTOS == null || commandDTOS.isEmpty()) {
            return commandDTOS;
        }

        // The pattern is read in the device's default time zone and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int i = 0; i < commandDTOS.size(); i++) {
            CommandDTO commandDTO = commandDTOS.get(i);

            try {
                if (TextUtils.isEmpty(commandDTO.picTime)) {
                    commandDTO.picTimeMillis = 0;
                } else {
                    commandDTO.picTimeMillis = simpleDateFormat.parse(commandDTO.picTime).getTime();
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Collections.sort is stable, so photos with equal times keep their input order.
        Collections.sort(commandDTOS, new Comparator<CommandDTO>() {
            @Override
            public int compare(CommandDTO o1, CommandDTO o2) {
                long picTimeMillis = o1.picTimeMillis;
                long picTimeMillis1 = o2.picTimeMillis;
                if (picTimeMillis > picTimeMillis1) {
                    return 1;
                } else if (picTimeMillis == picTimeMillis1) {
                    return 0;
                }
                return -1;
            }
        });
        return commandDTOS;
    }


    /**
     * Writes the incomplete group's details to the log file. On staging builds it also logs them
     * to logcat and rethrows any exception, while other builds swallow it.
     */
    private void logTaskCameraView(CommandDTO commandDTO) {
        try {
            String msg = "logTaskCameraView: " + commandDTO.toString();
            if (BaseConfig.isStag()) {
                Log.i("Test", msg);
            }
            TaskUtils.writeLogToFile(msg);
        } catch (Exception e) {
            if (BaseConfig.isStag()) {
                throw e;
            }
        }
    }

    /**
     * Receives the index of the first incomplete view in mTakeCameraViewList, the formatted names
     * of the missing photos and that view's top in window coordinates.
     */
    public interface OnCheckCaptureCallback {
        void onError(int captureViewPosition, String commandName, int top);
    }
}
