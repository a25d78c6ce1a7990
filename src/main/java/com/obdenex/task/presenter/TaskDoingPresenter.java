/*
 * Runs the in-progress tow or rescue screen for TaskDoingTuocheActivity. It builds the fee,
 * signature, photo, video and service-change sections from the task's command list, checks them,
 * and then completes or fails the task. The activity holds the task data and layouts. This
 * presenter reads and replaces activity.taskInfo, and it keeps the photo and video views it
 * creates in lists whose order matches the screen, so the add methods must run before
 * collectPhotos or clearPhotoAt. Starting a tow goes through an optional confirmation into
 * startTrailer, which saves the task and an offline start record. completeTask validates input,
 * saves the task and an OfflineDoneTask, and for some failed rescues first reports to the server
 * and finishes only after a 200 response.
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
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.manager.QiniuUploader;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.VideoProcessManager;
import com.obdenex.service.UploadImagesService;
import com.obdenex.task.OfflineTaskReporter;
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
import com.obdenex.task.ui.activity.StarPraiseActivity;
import com.obdenex.task.ui.activity.TaskDoingTuocheActivity;
import com.obdenex.task.ui.widget.ModifyServiceView;
import com.obdenex.task.ui.widget.SignatureView;
import com.obdenex.task.ui.widget.TaskFeeView;
import com.obdenex.task.ui.widget.TaskProcessPhotoCategoryView;
import com.obdenex.task.ui.widget.TaskProcessVideoCategoryView;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.FileHelper;
import com.obdenex.utils.MapUtils;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.ServiceFlowUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import app.db.OfflineTaskKeyDao;
import app.db.TaskInfoDao;
import app.callback.PausableTaskCallback;
import app.session.TaskManager;
import app.user.LoginSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TaskDoingPresenter extends BasePresenter {
    private final String TAG = "TaskDoingTuochePresenter";
    private TaskDoingTuocheActivity activity;
    /**
     * 视频view集合
     */
    private ArrayList<TaskProcessVideoCategoryView> videoViews;
    /**
     * Holds the photo views in the order they were added to captureBlockLayout. collectPhotos
     * returns an index into this list and clearPhotoAt takes one back, so both depend on
     * addPhotoBlocks having run first.
     */
    private ArrayList<TaskProcessPhotoCategoryView> photoViews;
    /**
     * Holds the listener passed to the most recent collectPhotos call. notifyLackPhoto reads it,
     * and it stays set between calls until a later call replaces it.
     */
    private LackPhotoListener lackListener;
    /**
     * completeTask treats an empty value as "no reason chosen". When the value is "其他", typed
     * comment text is also required. The value is placed before the comment in the reported
     * reason.
     */
    private String failReason = "";

    public TaskDoingPresenter(TaskDoingTuocheActivity activity) {
        this.activity = activity;
    }

    /**
     * collectPhotos calls this in rescue-failure mode. It passes the index into the photo view
     * list, a message naming the missing photos, and that view's y position in the window so the
     * page can scroll to it.
     */
    public interface LackPhotoListener {
        void onLackPhoto(int commandIndex, String lackTip, int distance);
    }

    /**
     * 广播
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The actions are plain strings, so senders must use exactly the literals added to the
            // filter in registerReceiver.
            String action = intent.getAction();
            if ("ACTION_UPDATE_RECEIVED".equals(action)) {
                activity.receivedTasks++;
                activity.setLeftText();
            } else if ("ACTION_UPDATE_CANCEL".equals(action)) {
                // Compares the cancelled task id extra with the current requestId. requestId must
                // be non-null here; a missing extra simply fails the match and the page stays
                // open.
                if (activity.taskInfo.requestId.equals(intent.getStringExtra("extra_taskInfodto_id"))) {
                    // 取消的订单为当前订单时关闭页面
                    activity.finish();
                }
            }
        }
    };

    public void registerReceiver() {
        // Registration errors are logged and swallowed, so a repeated call does not crash the
        // screen.
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_UPDATE_RECEIVED");
            intentFilter.addAction("ACTION_UPDATE_CANCEL");
            BroadcastUtils.register(activity, receiver, intentFilter);
        } catch (Exception e) {
            LogUtils.d(TAG, "广播已经注册过了，无需再注册");
        }
    }

    public void unregisterReceiver() {
        if (receiver != null) {
            // Errors during unregistering, for example for a receiver that was never registered,
            // are printed and logged without being rethrown.
            try {
                BroadcastUtils.unregister(activity, receiver);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(TAG, "onDismiss....注销广播出异常");
            }
        }
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    /**
     * 未开始拖车时弹窗确认，否则直接进入拖车
     */
    public void showTrailerConfirm() {
        // A zero trailerStartTime means towing has not begun. The first start therefore asks for
        // confirmation, while later entries go straight in with flag false.
        if (activity.taskInfo.trailerStartTime == 0) {
            new MyAlertDialog.Builder(activity)
                    .setMessage("确认将开始计算拖车时间与拖车里程，请在开始行驶之前执行此操作。")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startTrailer(true);
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", null)
                    .create().show();
        } else {
            startTrailer(false);
        }
    }

    private void notifyTaskStatus(TaskInfoDTO taskInfoDTO, int status) {
        TaskNavigator.TaskNavigation.openFlowTrailer(activity, taskInfoDTO, status);
    }

    /**
     * @param flag true: 首次开始拖车  false: 拖车已开始
     */
    private void startTrailer(boolean flag) {
        // Reads the task fresh from the database instead of using activity.taskInfo, so the stored
        // record is the one updated and handed to the tow flow. Any exception here is only logged,
        // and the user stays on the page.
        try {
            TaskInfo taskinfo = new TaskInfoDao(null).findByRequestId(activity.taskInfo.requestId);
            if (taskinfo == null) {
                activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
                CommonUtil.writeErrorLog(activity, "startTrailerDialog------taskinfo is null");
                LogUtils.e(TAG, "NULL");
                return;
            }
            TaskInfoDTO mTaskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskinfo);
            if (mTaskInfoDTO == null) {
                activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
                CommonUtil.writeErrorLog(activity, "startTrailerDialog------mTaskInfoDTO is null");
                LogUtils.e(TAG, "NULL");
                return;
            }
            // Only the first start marks TaskManager as towing and registers this request id under
            // "Return". A repeat entry leaves that state as it already is.
            if (flag) {//开始拖车
                TaskManager.getInstance().setTrailer(true);//设置正在拖车
                TaskManager.getInstance().taskIds.put(mTaskInfoDTO.requestId, "Return");
                TaskManager.getInstance().setTaskType("Return");
            }
            // Status 3 is written on every entry. The start time is stamped only on the first
            // entry, so later entries keep the original value.
            mTaskInfoDTO.taskStatus = 3;
            if (flag) {
                mTaskInfoDTO.trailerStartTime = CommonUtil.getCurrentTimeMillis();
            }
            // totalImg counts only the completed pictures of the first command in the flow list.
            // That list must be non-empty, otherwise get(0) throws into the catch below.
            mTaskInfoDTO.totalImg = PictureUtils.countCompletePics(mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(0).commands);
            mTaskInfoDTO.imgIsUpload = false;
            new TaskInfoDao(null).update(mTaskInfoDTO.convertToRealmObject());
            if (flag) {
                LogUtils.writeLog(activity, mTaskInfoDTO.requestId + "---------start trailer");
            }
            //保存开始拖车记录并启动上传服务
            if (flag) {
                // The start record holds the login phone, task id, current time string and
                // recorded location. It is saved as an offline key, and the upload service is
                // started right after the save.
                OfflineStartTrailer offlineStartTrailer = new OfflineStartTrailer();
                offlineStartTrailer.setUserName(LoginSession.getInstance().getPhone());
                offlineStartTrailer.setTaskId(taskinfo.getRequestId());
                offlineStartTrailer.setTrailerStartTime(CommonUtil.getCurrentTimeString());
                offlineStartTrailer.setRecordLocation(LocationManager2.getInstance().getLocationRecord(taskinfo.getRequestId()));
                OfflineTaskKeyDao mOfflineTaskKeyDao = new OfflineTaskKeyDao();
                mOfflineTaskKeyDao.save(mOfflineTaskKeyDao.fromStartTrailer(offlineStartTrailer));
                LogUtils.d(TAG, "添加开始拖车DB数据成功");
                // The recorded location may be null. In that case the task log notes an unknown
                // point instead of coordinates.
                if (offlineStartTrailer.getRecordLocation() != null) {
                    TaskUtils.writeTaskLog("开始拖车:" + offlineStartTrailer.getRecordLocation().getLatituide() + "," +
                            offlineStartTrailer.getRecordLocation().getLongituide());
                } else {
                    TaskUtils.writeTaskLog("开始拖车:未知坐标点");
                }
                CommonUtil.recordAction(activity, "START_TRAILER");
                Intent photoService = new Intent(activity, UploadImagesService.class);
                activity.startService(photoService);
            }
            // Both the first start and a repeat entry end by opening the tow flow with status 1.
            notifyTaskStatus(mTaskInfoDTO, 1);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "开始拖车数据异常");
            CommonUtil.logException(activity, e, "startTrailerDialog");
        }
    }

    public boolean canModify(TaskInfoDTO taskInfo) {
        return ServiceFlowUtils.needTrailer(activity, taskInfo);
    }

    public void addModifyView() {
        // The layout is cleared first so repeated calls never stack views. The modify view is
        // added only for modifiable tasks in status 2.
        activity.modifyServiceLayout.removeAllViews();
        if (activity.taskInfo.modifiable && activity.taskInfo.taskStatus == 2) {
            ModifyServiceView modifyView = new ModifyServiceView(activity.getContext(), activity.modifyServiceLayout);
            modifyView.setTaskInfo(activity.taskInfo, new PausableTaskCallback() {
                @Override
                public void onBusyChanged(boolean isBusy) {
                    // Busy means towing is needed. It sets trailer status 0, otherwise status 2,
                    // before the rest of the handler runs and the page redraws.
                    activity.isTrailerOrder = isBusy;
                    if (isBusy) {
                        activity.setTrailerStatus(0);
                    } else {
                        activity.setTrailerStatus(2);
                    }
                    // For the no-accident trap service, switching to busy trims the 现场拍照 command's
                    // items to maxAssetCount. Example: "4" with 6 items keeps the first 4 and
                    // saves the task. "0", or 3 items, leaves the list unchanged. A non-numeric
                    // value throws NumberFormatException, which is swallowed.
                    if (TaskServiceType.isNoAccidentTrapCase(activity.taskInfo.serviceTypeDTO.id)) {//无事故困境流程需要限制现场拍照数量
                        if (isBusy) {
                            int commandarray = TaskFlowCommandType.findCommandByName(activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList, "现场拍照");
                            if (commandarray != -1) {
                                CommandDTO commandDTO = activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandarray);
                                if (commandDTO != null && !TextUtils.isEmpty(commandDTO.maxAssetCount)) {
                                    try {
                                        int count = Integer.valueOf(commandDTO.maxAssetCount);
                                        if (count != 0 && commandDTO.commands.size() > count) {//只保留前count条
                                            // subList is a view backed by the old list. That view
                                            // replaces commands on the in-memory task, and the
                                            // task is then saved.
                                            activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandarray).commands = activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(commandarray).commands.subList(0, count);
                                            new TaskInfoDao(activity).update(activity.taskInfo.convertToRealmObject());
                                        }
                                    } catch (Exception e) {

                                    }
                                }


                            }
                        }

                    }
                    activity.refreshTaskView();
                }

                @Override
                public void onPausedChanged(boolean isPaused) {
                    LogUtils.d(TAG, "onCheckCrane:" + isPaused);
                }

                @Override
                public void onComplete() {
                    // On completion the activity reloads the task instead of refreshing in place.
                    activity.loadTaskInfo();
                }

                @Override
                public void onError(Throwable e) {
                }
            });
            activity.modifyServiceLayout.addView(modifyView);
        }
    }

    public void addFeeView() {
        // Only the first enabled FEE command gets a view. The method returns right after adding
        // it, so any later FEE commands are ignored.
        activity.feeItemLayout.removeAllViews();
        List<CommandDTO> commands = activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if (commands.size() > 0) {
            for (int i = 0; i < commands.size(); i++) {
                CommandDTO cmd = commands.get(i);
                LogUtils.d(TAG, "该流程的名字：" + cmd.name);
                if ("FEE".equals(cmd.type) && !cmd.disable) {//收费金额
                    TaskFeeView taskFeeView = new TaskFeeView(activity.getContext(), activity.feeItemLayout);
                    taskFeeView.setTag(i);
                    taskFeeView.bindTaskFee(i, activity.taskInfo);
                    taskFeeView.setOnTaskFeeCompleteListener(new TaskFeeView.OnTaskFeeCompleteListener() {
                        @Override
                        public void onFeeChanged(int position, TaskInfoDTO taskInfoDTO) {
                            // The fee view returns an updated task object. It replaces
                            // activity.taskInfo before the page redraws, so later checks see the
                            // new fee values.
                            activity.taskInfo = taskInfoDTO;
                            activity.refreshTaskView();
                        }
                    });
                    activity.feeItemLayout.addView(taskFeeView);
                    return;
                }
            }
        }
    }

    public void addSignatureViews() {
        // Unlike the fee section, every enabled SIGNATURE command gets its own view. Each view is
        // tagged with its index in the command list and told whether the failure box is ticked.
        activity.signatureItemLayout.removeAllViews();
        List<CommandDTO> commands = activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if (commands != null && commands.size() > 0) {
            for (int i = 0; i < commands.size(); i++) {
                CommandDTO cmd = commands.get(i);
                LogUtils.d(TAG, "该流程的名字：" + cmd.name);
                if ("SIGNATURE".equals(cmd.type) && !cmd.disable) {//签名类型
                    SignatureView signatureView = new SignatureView(activity.getContext(), activity.signatureItemLayout);
                    signatureView.setTag(i);
                    // cmd.commands is cast to ArrayList, so it must actually be an ArrayList
                    // instance, or a ClassCastException is thrown.
                    signatureView.bindItemsWithFlag(activity.taskInfo.requestId, cmd.name, i, activity.taskFailCheckBox.isChecked(), (ArrayList<CommandDTO>) cmd.commands);
                    activity.signatureItemLayout.addView(signatureView);
                } else {
                    LogUtils.d(TAG, "不是签名项");
                }
            }
        }
    }

    public void addVideoBlock(TaskProcessVideoCategoryView.VideoDeleteListener videoDeleteListener) {
        // The list is created on first use and then cleared together with the layout, so
        // videoViews matches exactly the views added in this call.
        if (null == videoViews) {
            videoViews = new ArrayList<>();
        }
        activity.videoBlockLayout.removeAllViews();
        videoViews.clear();
        CommandDTO cmd;
        List<CommandDTO> commands = activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if (null == commands || commands.isEmpty()) {
            return;
        }

        LinearLayout parentView;
        for (int i = 0, size = commands.size(); i < size; i++) {
            cmd = commands.get(i);
            if (null == cmd || !TaskFlowCommandType.isVideoType(cmd)) {
                continue;
            }

            // position controls when a video item appears: 0 always, 1 only before the tow is
            // done, 2 only after. Example: with the tow done, items with positions 0 and 2 appear
            // and position 1 is hidden.
            if ((cmd.position == 0)//通用类型
                    || (cmd.position == 1 && !activity.isTrailerDone())//事故现场
                    || (cmd.position == 2 && activity.isTrailerDone())//定损
            ) {
                parentView = createVideoView(i, cmd, videoDeleteListener);
                if (null != parentView) {
                    activity.videoBlockLayout.addView(parentView);
                }
            }
        }
        // The loading overlay tracks whether a watermark job is still running, so rebuilding this
        // block also shows or hides the spinner.
        if (VideoProcessManager.getInstance().hasVideoProcess(null)) {
            activity.showLoading(activity.getString(R.string.video_water_mark_processing));
        } else {
            activity.hideLoading();
        }
    }

    /**
     * 创建流程项的视频布局
     */
    public LinearLayout createVideoView(int position, CommandDTO bean, TaskProcessVideoCategoryView.VideoDeleteListener videoDeleteListener) {
        // Disabled commands produce no view and are not added to videoViews, so list indices count
        // only the views actually shown.
        if (bean == null || bean.disable) {
            return null;
        }
        TaskProcessVideoCategoryView view = new TaskProcessVideoCategoryView(activity);
        view.setData(activity.taskInfo.requestId, bean, position);
        view.setIsRescueFail(activity.taskFailCheckBox.isChecked());
        view.setOnDeleteListener(videoDeleteListener);
        view.refreshView();
        videoViews.add(view);
        return view;
    }


    public void addPhotoBlocks(boolean isFirstDoingTrailer, TaskProcessPhotoCategoryView.OnPhotoDeleteListener onPhotoDeleteListener) {
        // As with videos, the list is cleared together with the layout so indices match the views
        // added in this call.
        if (null == photoViews) {
            photoViews = new ArrayList<>();
        }
        activity.captureBlockLayout.removeAllViews();
        photoViews.clear();
        TaskFlowDTO taskFlowDTO = activity.taskInfo.serviceTypeDTO.taskFlowDTO;
        if(taskFlowDTO == null){
            return;
        }

        List<CommandDTO> commands = taskFlowDTO.commandDTOList;
        CommandDTO cmd;
        LinearLayout parentView;
        if (null == commands || commands.isEmpty()) {
            return;
        }
        // isRequired becomes true when any FALLEMPTY command has at least one item with
        // failedRequired. It is worked out over the whole list before any view is built, because
        // it decides which branch every command takes.
        boolean isRequired = false;
        for (int i = 0, size = commands.size(); i < size; i++) {
            cmd = commands.get(i);
            if (null == cmd) {
                continue;
            }
            if (cmd.type != null && cmd.type.equals("FALLEMPTY")) {
                for (CommandDTO commonInfo : cmd.commands) {
                    if (commonInfo.failedRequired) {
                        isRequired = true;
                        break;
                    }
                }
            }
        }
        for (int i = 0, size = commands.size(); i < size; i++) {
            cmd = commands.get(i);
            if (null == cmd) {
                continue;
            }
            // With the failure box ticked and isRequired true, only FALLEMPTY commands are shown.
            // Otherwise shoot-type commands are filtered by position, as in addVideoBlock.
            // Example: failure ticked but no failedRequired item, so the normal shoot commands
            // still appear.
            if (activity.taskFailCheckBox.isChecked() && isRequired) {
                if (cmd.type != null && cmd.type.equals("FALLEMPTY")) {
                    parentView = createPhotoView(i, cmd, isFirstDoingTrailer, onPhotoDeleteListener, isRequired);
                    if (null != parentView) {
                        activity.captureBlockLayout.addView(parentView);
                    }
                }
            } else {
                if (TaskFlowCommandType.isShootType(cmd)) {
                    if ((cmd.position == 0)//通用类型
                            || (cmd.position == 1 && !activity.isTrailerDone())//事故现场
                            || (cmd.position == 2 && activity.isTrailerDone())//定损
                    ) {
                        parentView = createPhotoView(i, cmd, isFirstDoingTrailer, onPhotoDeleteListener, isRequired);
                        if (null != parentView) {
                            activity.captureBlockLayout.addView(parentView);
                        }
                    }
                }
            }

        }
    }

    /**
     * 记录未完成的拍照项
     */
    private void logCameraView(CommandDTO commandDTO) {
        try {
            String message = "logTaskCameraView: " + commandDTO.toString();
            // Internal builds also print to logcat and rethrow any error, such as from a null
            // command. Other builds swallow the error, so logging cannot break the photo check.
            if (UrlUtils.isInternalBuild()) {
                Log.i("Test", message);
            }
            TaskUtils.writeTaskLog(message);
        } catch (Exception err) {
            if (UrlUtils.isInternalBuild()) {
                throw err;
            }
        }
    }

    /**
     * 创建流程项的拍照布局
     */
    public LinearLayout createPhotoView(int position, CommandDTO bean, boolean isFirstDoingTrailer, TaskProcessPhotoCategoryView.OnPhotoDeleteListener onPhotoDeleteListener, boolean isRequired) {
        if (bean == null || bean.disable) {
            return null;
        }
        TaskProcessPhotoCategoryView view = new TaskProcessPhotoCategoryView(activity);
        // 设置数据
        view.setCommandData(activity.taskInfo.requestId, bean, position);
        //设置布局样式
        view.setIsLackMode(activity.taskInfo.localIsNotifyLackOfPhoto);
        // Rescue mode uses the checkbox and the isRequired flag from addPhotoBlocks. Lack mode
        // uses localIsNotifyLackOfPhoto, which collectPhotos sets and saves.
        view.setRescueMode(activity.taskFailCheckBox.isChecked(), isRequired);
        // position is the command's index in the flow list, so only the very first command can be
        // told that towing is underway. If that command is disabled or filtered out, no view
        // receives the flag.
        if (position == 0) {
            //第一项标记是否正在拖车
            view.setDoingTrailer(isFirstDoingTrailer);
        }
        view.setOnDeleteListener(onPhotoDeleteListener);
        view.refreshView();
        photoViews.add(view);
        return view;
    }

    /**
     * 检查拍照项是否完成
     *
     * @return 没问题返回-1，有缺失项返回缺失项在拍照布局中的下标
     */
    public int collectPhotos(boolean flag, boolean isRescueFailure, boolean isCheckBasicServiceFees, LackPhotoListener listener) {
        // The listener is kept in a field so notifyLackPhoto can reach it.
        lackListener = listener;

        List<CommandDTO> commands = activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if (null == commands || commands.isEmpty()) {
            return -1;
        }

        List<String> photoNameList = new ArrayList<>();
        int result = -1;
        // If no photo views have been built, -1 is returned and the lack flag is not touched, even
        // in rescue-failure mode.
        if (null == photoViews || photoViews.isEmpty()) {
            return result;
        }

        TaskProcessPhotoCategoryView doingView;
        for (int i = 0, size = photoViews.size(); i < size; i++) {
            doingView = photoViews.get(i);
            // SJZPH items are skipped when basic service fees are not being checked, so they
            // neither add names nor become the result.
            if (!isCheckBasicServiceFees && doingView.getCommandDTO() != null && "SJZPH".equals(doingView.getCommandDTO().code)) {
                continue;
            }

            // Names of incomplete pictures are gathered from every view visited. The scan stops at
            // the first view whose hasMissingPhotos() returns false, and that index becomes the
            // result. Example: views 0 and 1 report missing photos and view 2 does not, so names
            // from 0, 1 and 2 are gathered and 2 is returned.
            List<String> list = PictureUtils.collectIncompleteNames(activity, doingView.getCommandDTO().commands, flag);
            if (null != list && !list.isEmpty()) {
                photoNameList.addAll(list);
            }

            if (!doingView.hasMissingPhotos()) {
                logCameraView(doingView.getCommandDTO());
                result = i;

                break;
            }
        }

        // Only in rescue-failure mode is the listener called and the flag saved. A found index
        // sends that view's window y coordinate and sets the flag true; -1 sets it false. The task
        // is written to the database in both cases.
        if (isRescueFailure) {
            if (result != -1) {
                int[] loc = new int[2];
                photoViews.get(result).getLocationInWindow(loc);
                notifyLackPhoto(result, PictureUtils.buildMissingPhotosMessage(activity, photoNameList), loc[1]);

                activity.taskInfo.localIsNotifyLackOfPhoto = true;
            } else {
                activity.taskInfo.localIsNotifyLackOfPhoto = false;
            }
            TaskInfoDao taskInfoDao = new TaskInfoDao(null);
            taskInfoDao.update(activity.taskInfo.convertToRealmObject());
        }

        return result;
    }

    private void notifyLackPhoto(int commandIndex, String message, int distance) {
        // With no listener set, the notice is dropped.
        if (null != lackListener) {
            lackListener.onLackPhoto(commandIndex, message, distance);
        }
    }

    /**
     * 费用布局可见时检查基础服务费
     */
    public boolean checkFees(List<CommandDTO> commands) {
        // Only the first enabled FEE command decides the result. If the fee layout is hidden the
        // check passes; otherwise its basic service fee must pass. A list with no enabled FEE
        // command also passes.
        if (commands == null || commands.isEmpty() || commands.size() <= 0) {
            return true;
        }
        CommandDTO cmd;
        for (int i = 0; i < commands.size(); i++) {
            cmd = commands.get(i);
            if ("FEE".equals(cmd.type) && !cmd.disable) {
                if (activity.feeItemLayout.getVisibility() == View.VISIBLE) {
                    boolean isSuc = checkBasicServiceFee(cmd.commands);
                    if (!isSuc) {
                        return false;
                    }
                } else {
                    return true;
                }
                return true;
            }
        }
        return true;
    }


    /**
     * 基础服务费不能为空且需大于0，非数字的项跳过
     */
    private boolean checkBasicServiceFee(List<CommandDTO> commonInfos) {
        if (commonInfos == null || commonInfos.isEmpty()) {
            return true;
        }
        CommandDTO commonInfo;
        for (int i = 0; i < commonInfos.size(); i++) {
            commonInfo = commonInfos.get(i);
            // The first enabled basicServiceFee item with a non-empty numeric value decides. An
            // empty value fails at once, and a non-numeric one is skipped. Example: "abc" moves on
            // and, with no other such item, returns true. code must be non-null on every enabled
            // item.
            if (!commonInfo.disable && commonInfo.code.equals("basicServiceFee")) {
                if (StringUtils2.isEmpty(commonInfo.value)) {
                    return false;
                }
                if (!CommonUtil.isNumeric(commonInfo.value)) {
                    continue;
                }
                BigDecimal basicServiceFee = new BigDecimal(commonInfo.value);
                // BigDecimal.compareTo returns -1, 0 or 1, so 1 means strictly above zero.
                // Example: "35.5" passes, while "0", "0.00" and "-5" fail.
                if (basicServiceFee.compareTo(BigDecimal.ZERO) == 1) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    public void clearPhotoAt(int index) {
        // Out-of-range indices are ignored; the index normally comes from collectPhotos. The view
        // found has its capture opened.
        if (null == photoViews || photoViews.isEmpty() || photoViews.size() <= index) {
            return;
        }
        TaskProcessPhotoCategoryView doingView = photoViews.get(index);
        if (null == doingView) {
            return;
        }
        doingView.openCapture();
    }

    public boolean checkSignatures(List<CommandDTO> commands) {
        if (null == commands || commands.isEmpty()) {
            return true;
        }
        CommandDTO cmd;
        for (int i = 0; i < commands.size(); i++) {
            cmd = commands.get(i);

            // Each enabled SIGNATURE command is checked only while the signature layout is
            // visible. The first command with an unmet required item fails the whole check.
            if ("SIGNATURE".equals(cmd.type) && !cmd.disable) {
                if (activity.signatureItemLayout.getVisibility() == View.VISIBLE) {
                    if (!checkRequiredPhotos(cmd.commands)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 检查所有的必拍项有没有完成， 仅检查非可选项
     *
     * @param commands
     * @return
     */
    private boolean checkRequiredPhotos(List<CommandDTO> commands) {
        CommandDTO commonInfo;
        for (int j = 0; j < commands.size(); j++) {
            commonInfo = commands.get(j);
            // An item is required when it is not optional and either the failure box is unticked
            // or the item is marked failedRequired. Example: with failure ticked, a non-optional
            // item without failedRequired is skipped.
            if (!commonInfo.optional && (!activity.taskFailCheckBox.isChecked() || commonInfo.failedRequired)) {
                if (StringUtils2.isEmpty(commonInfo.picPath) || !FileHelper.fileExists(commonInfo.picPath)) {
                    // A missing service signature can be recovered from the per-user file built
                    // from the login phone. If that file exists, its path is written back into the
                    // item and the check moves on.
                    if ("SERVICE-SIGNATURE".equals(commonInfo.code)) {
                        File mPicFile = PictureUtils.buildPicFile(activity, LoginSession.getInstance().getPhone());
                        if (mPicFile.exists()) {//代表签名存在
                            commonInfo.picPath = mPicFile.getAbsolutePath();
                            continue;
                        }
                    }

                    return false;
                }
            }
        }
        return true;
    }

    public void completeTask(TaskInfoDTO mTaskInfoDTO) {
        List<CommandDTO> commands = mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
        CommandDTO dto = null;
        boolean isHasStarPraise = false;
        int count = 0;
        try {
            // dto and count end up as the first enabled OTHER command and its index, for the star
            // rating page. If nothing matches, isHasStarPraise stays false and dto is just the
            // last command visited.
            if (commands.size() > 0) {
                for (int i = 0; i < commands.size(); i++) {
                    dto = commands.get(i);
                    if ("OTHER".equals(dto.type) && !dto.disable) {//星级评价
                        isHasStarPraise = true;
                        count = i;
                        break;
                    }
                }
            }
            String content;
            String reason = activity.commentEdit.getText().toString();
            // Accepted reason lengths are 0 to 200 characters; more than 200 is rejected.
            if (reason.length() > 200) {
                activity.showErrorMsg("最多输入200个字");
                return;
            }
            // Repeats the isRequired scan from addPhotoBlocks, this time on the task passed in.
            boolean isRequired = false;
            CommandDTO taskFlowDTO = null;
            for (int i = 0; i < mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.size(); i++) {
                taskFlowDTO = mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i);
                if (taskFlowDTO == null) {
                    continue;
                }
                if (taskFlowDTO.type != null && taskFlowDTO.type.equals("FALLEMPTY")) {
                    for (CommandDTO commonInfo : taskFlowDTO.commands) {
                        if (commonInfo.failedRequired) {
                            isRequired = true;
                            break;
                        }
                    }
                }
            }
            // Before pictures are counted below, one group's photo data is wiped. With failure
            // ticked and isRequired, the items of the first command with id 1 are cleared.
            // Otherwise the first FALLEMPTY command's items are cleared; for example, a successful
            // rescue drops any empty-run photos.
            if (activity.taskFailCheckBox.isChecked() && isRequired) {
                for (int i = 0; i < mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.size(); i++) {
                    CommandDTO flowCommand = mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i);
                    if (flowCommand.id == 1) {
                        if (flowCommand.commands != null && !flowCommand.commands.isEmpty()) {
                            for (int i1 = 0; i1 < flowCommand.commands.size(); i1++) {
                                CommandDTO commandDTO = flowCommand.commands.get(i1);
                                commandDTO.picTime = null;
                                commandDTO.picPath = null;
                                commandDTO.isComplete = false;
                                // set stores the same object that was just changed, so the list
                                // keeps its order and only the cleared fields differ.
                                mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).commands.set(i1, commandDTO);
                            }
                        }
                        break;
                    }
                }
            } else {
                for (int i = 0; i < mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.size(); i++) {
                    CommandDTO flowCommand = mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i);
                    if ("FALLEMPTY".equals(flowCommand.type)) {
                        if (flowCommand.commands != null && !flowCommand.commands.isEmpty()) {
                            for (int i1 = 0; i1 < flowCommand.commands.size(); i1++) {
                                CommandDTO commandDTO = flowCommand.commands.get(i1);
                                commandDTO.picTime = null;
                                commandDTO.picPath = null;
                                commandDTO.isComplete = false;
                                mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).commands.set(i1, commandDTO);
                            }
                        }
                        break;
                    }
                }
            }
            boolean isComplete = false;
            // A successful rescue needs no reason. A failed one needs a chosen reason, and "其他"
            // also needs typed text. Either gap shows a tip and returns before anything is saved.
            if (!activity.taskFailCheckBox.isChecked()) {
                content = "救援成功";
                isComplete = true;
            } else {
                content = "救援失败";
                if (StringUtils2.isEmpty(failReason)) {
                    activity.showTipsNotCancel("请选择救援失败原因", null);
                    return;
                }

                if (failReason.equals("其他") && StringUtils2.isEmpty(reason)) {
                    activity.showTipsNotCancel("请输入救援失败的其他原因", null);
                    return;
                }

                isComplete = false;
            }
            LogUtils.d(TAG, "content:" + content + "_reason:" + reason);
            KeyboardUtils.hideKeyboard(activity.commentEdit);
            String totalMiles = CommonUtil.getMileage(activity, mTaskInfoDTO.requestId, true);
            String availableMiles = CommonUtil.getMileage(activity, mTaskInfoDTO.requestId, false);

            final String requestId = mTaskInfoDTO.requestId;
            String actionTime = CommonUtil.getCurrentTimeString();
            int picNum = PictureUtils.countAllTakenPics(mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList);

            // Joins the chosen reason and the comment with a full-width comma. Example: "其他" plus
            // "路况差" gives "其他，路况差". An empty failReason with the comment "x" gives just "x".
            StringBuilder reasonBuilder = new StringBuilder();
            reasonBuilder.append(failReason);
            if (StringUtils2.isNotEmpty(reason)) {
                if (!TextUtils.isEmpty(failReason)) {
                    reasonBuilder.append("，");
                }
                reasonBuilder.append(reason);
            }
            // 上报救援失败
            boolean isNeedReportRsFailure = !isComplete && OfflineTaskReporter.isNotAllowedDataSource(mTaskInfoDTO.sourceAgencyId);
            // Reporting to the server first is needed when the rescue failed and
            // isNotAllowedDataSource holds for the source agency. In that case status 5 is held
            // back here and set later by checkTaskDone, only after a 200 response.
            mTaskInfoDTO.totalImg = picNum; // 计算所有图片数量
            mTaskInfoDTO.endTime = CommonUtil.getCurrentTimeMillis();
            // 不能上报时，直接回单
            if (!isNeedReportRsFailure) {
                mTaskInfoDTO.taskStatus = 5;
            }
            mTaskInfoDTO.rescueIsSuccess = isComplete;
            mTaskInfoDTO.imgIsUpload = false;
            TaskInfoDao mTaskInfoDao = new TaskInfoDao(activity);
            TaskInfo realmObject = mTaskInfoDTO.convertToRealmObject();
            // This first save also stores endTime, totalImg and the success flag, whether or not
            // status 5 was set.
            TaskInfo tempTask = mTaskInfoDao.update(realmObject);
            // update returning null is retried exactly once; the second result is used
            // without another check.
            if (tempTask == null) {
                tempTask = mTaskInfoDao.update(realmObject);
            }
            LogUtils.d(TAG, "taskIsDone task status：" + tempTask.getTaskStatus());
            // In the direct path the row is read back by status 5 and its id compared. A mismatch
            // stops completion with an error before any offline record is written.
            if (!isNeedReportRsFailure) {
                tempTask = mTaskInfoDao.findTaskByRequestIdStatus5(requestId);
                LogUtils.d(TAG, "taskIsDone task status2：" + tempTask.getTaskStatus());
                if (!requestId.equals(tempTask.getRequestId())) {
                    activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
                    CommonUtil.writeErrorLog(activity, "doneTask----findTaskIsDone error");
                    TaskUtils.writeTaskLog("taskinfo:" + tempTask);
                    return;
                }
            }
            LogUtils.writeLog(activity, tempTask.getRequestId() + "-------done task");

            // 创建offline task
            OfflineDoneTask offlineDoneTask = new OfflineDoneTask();
            offlineDoneTask.setUserName(LoginSession.getInstance().getPhone());
            offlineDoneTask.setTaskId(requestId);
            offlineDoneTask.setAction("COMPLETE_SERVICE");
            offlineDoneTask.setActionTime(actionTime);
            offlineDoneTask.setTotalMiles(totalMiles);
            offlineDoneTask.setAppModifiedTrailerMiles(mTaskInfoDTO.manualTrailerKm);
            offlineDoneTask.setAvailableMiles(availableMiles);
            // isComplete, picNumComplete and genNewRequest always start false here. The rescue
            // outcome goes into result as 救援成功 or 救援失败.
            offlineDoneTask.setIsComplete(false);
            offlineDoneTask.setResult(content);
            offlineDoneTask.setReason(reasonBuilder.toString());
            offlineDoneTask.setPicNumber(picNum);
            offlineDoneTask.setPicNumComplete(false);

            offlineDoneTask.setIsDeviate(mTaskInfoDTO.isDeviate);
            offlineDoneTask.setPaymentWay(mTaskInfoDTO.paymentWay);
            offlineDoneTask.setGenNewRequest(false);
            // buildFeeJson may throw, which falls to the outer catch and stops completion with an
            // error message.
            offlineDoneTask.setFeeJson(buildFeeJson(mTaskInfoDTO));

            // For a lite flow type, towing and the attached wheel are cleared. For flows that are
            // neither special nor tow, every equipment flag and tonnage field is cleared.
            // Otherwise only the tonnage labels are cleared and the numeric values are kept. The
            // result is sent as service JSON.
            if (mTaskInfoDTO.modifiable && mTaskInfoDTO.serviceModifyDTO != null) {
                if (ServiceFlowUtils.isLiteFlowType(activity, mTaskInfoDTO.serviceTypeDTO.id)) {
                    mTaskInfoDTO.serviceModifyDTO.isNeedTrailer = false;
                    mTaskInfoDTO.serviceModifyDTO.attachWheel = 0;
                }
                if (!ServiceFlowUtils.isSpecialOrTrailer(activity, mTaskInfoDTO)) {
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
                offlineDoneTask.setServiceJson(new Gson().toJson(mTaskInfoDTO.serviceModifyDTO, ServiceModifyDTO.class));
            }

            final List<CommandDTO> commandDTOList = mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
            if (null != commandDTOList && !commandDTOList.isEmpty()) {
                CommandDTO cDto = null;
                List<CommandDTO> cmList = null;

                SocketPicTimeBean picTimeBean = null;

                // The configured minimum distance between two recorded photo points.
                double timeOffsetDistance = AppPreferences.getInstance(activity).getTaskDonePicTimeDistanceOffset();

                List<SocketPicTimeBean> picTimeBeans = new ArrayList<>();

                // Only the 现场拍照 command, the command with id 1 and the DESTINATION command
                // contribute. picTimeBean is shared across all of them, so distance is always
                // measured from the last recorded point, even across commands.
                for (int i = 0, size = commandDTOList.size(); i < size; i++) {
                    cDto = commandDTOList.get(i);
                    if (!"现场拍照".equals(cDto.name)
                            && !(cDto.id == 1L)
                            && !"DESTINATION".equals(cDto.code)
                    ) {
                        continue;
                    }

                    cmList = cDto.commands;
                    if (null == cmList || cmList.isEmpty()) {
                        continue;
                    }

                    // A copy is sorted so the command's own item order stays the same.
                    // sortByPicTime still writes picTimeMillis onto the shared item objects.
                    List<CommandDTO> sortedCommandList = new ArrayList<>();
                    sortedCommandList.addAll(cDto.commands);
                    sortedCommandList = sortByPicTime(sortedCommandList);

                    for (int j = 0, len = cDto.commands.size(); j < len; j++) {
                        CommandDTO info = sortedCommandList.get(j);

                        // uuid is the upload key built from the request id, picture path and type.
                        // A point is recorded for the first photo with a time, then only for
                        // photos farther than the offset from the last recorded one. Example:
                        // offset 500 and photos 200 then 800 away from the first: the 200 one is
                        // skipped and the 800 one becomes the new base.
                        String uuid = QiniuUploader.buildImageKey(activity.taskInfo.requestId, info.picPath, info.type);
                        // 第一条数据直接赋值
                        if (picTimeBeans.isEmpty() && !TextUtils.isEmpty(info.picTime)) {
                            picTimeBean = new SocketPicTimeBean(info.picTime, info.latituide, info.longituide, uuid);
                            picTimeBeans.add(picTimeBean);
                        } else if (picTimeBean != null && !TextUtils.isEmpty(info.picTime) && Math.abs(MapUtils.calculateDistance(picTimeBean.getLat(), picTimeBean.getLng(), info.latituide, info.longituide)) > timeOffsetDistance) {
                            // 和上一条相比距离超过配置的距离时，以当前点为基准计算
                            picTimeBean = new SocketPicTimeBean(info.picTime, info.latituide, info.longituide, uuid);
                            picTimeBeans.add(picTimeBean);
                        }
                    }
                }
                // The list is serialized even when it is empty.
                String json = JsonManager.toString(picTimeBeans);
                offlineDoneTask.setPicTimesJsonStr(json);
            }

            // 设置视频数量
            mTaskInfoDTO.totalVideo = TaskUtils.uploadVideos(mTaskInfoDTO);

            // The recorded location for this request is attached last, just before the record is
            // either reported or saved.
            offlineDoneTask.setRecordLocation(LocationManager2.getInstance().getLocationRecord(mTaskInfoDTO.requestId));

            // 正式完成订单
            Log.e("CompleteTask", " needWaitResult = " + isNeedReportRsFailure);
            // Reporting path: a loading message stays up until the reporter answers, and nothing
            // is saved as done until then.
            if (isNeedReportRsFailure) {
                activity.showLoading("确定救援失败信息.");
                new OfflineTaskReporter(activity, offlineDoneTask, new OfflineTaskReporter.ResultListener() {
                    @Override
                    public void onError(String packageId, Exception error) {
                        // Callbacks return early if the page is finishing or destroyed, so late
                        // answers never touch views.
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        activity.hideLoading();
                        activity.showErrorMsg("网络异常，发送请求失败.");
                    }

                    @Override
                    public void onResponse(IMResponseResult responseResult, String receipt) {
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        activity.hideLoading();

                        // A null result only hides the loading message. The page stays open, and
                        // the task keeps its non-final status.
                        if (responseResult == null) {
                            return;
                        }

                        // Only code 200 completes the task: status 5 is saved and checked, the
                        // offline record is saved, the receipt is dispatched and the page closes.
                        // The star rating page is not opened on this path. Other codes mark the
                        // failure as reported, store the reason and stay on the page.
                        if (responseResult.getCode() == 200) {
                            try {
                                // Either helper returning false, or an exception, leaves the page
                                // open without dispatching the receipt.
                                if (!checkTaskDone(requestId, mTaskInfoDTO)) return;
                                if (!saveOfflineDone(offlineDoneTask, mTaskInfoDTO, content)) return;
                            } catch (Exception e) {
                                CommonUtil.writeErrorLog(activity, ExceptionUtils.getStackTraceString(e));
                                activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
                                TaskUtils.writeTaskLog("mTaskInfoDTO:" + mTaskInfoDTO.toString());
                                return;
                            }
                            ConnectionManager.getInstance().dispatchMessage(receipt);
                            activity.finish();
                        } else {
                            // 上报不成功时标记救援失败并保存原因
                            markRescueFailed(mTaskInfoDTO);
                            OfflineTaskReporter.saveRescueFailure(requestId, failReason);
                            if (!TextUtils.isEmpty(responseResult.getInfo())) {
                                activity.showErrorMsg(responseResult.getInfo());
                            }
                        }
                    }
                }).sendAssetsCount();
            } else {
                // Direct path: once the offline record is saved, the star page opens only for a
                // successful rescue that has an OTHER command, and then the page closes. A failed
                // save returns with the page still open.
                if (!saveOfflineDone(offlineDoneTask, mTaskInfoDTO, content)) return;
                openStarPraise(isHasStarPraise && isComplete, dto, mTaskInfoDTO, count);
                activity.finish();
            }

        } catch (Exception e) {
            // Any exception in the steps above is logged with the task dump, and an error is shown
            // without closing the page.
            e.printStackTrace();
            CommonUtil.writeErrorLog(activity, ExceptionUtils.getStackTraceString(e));
            activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
            TaskUtils.writeTaskLog("mTaskInfoDTO:" + mTaskInfoDTO.toString());
        }

    }

    /**
     * Mirrors the direct path of completeTask. It writes status 5, retrying once if update returns
     * null, then reads the row back by status 5 and fails unless its id equals requestId.
     */
    private boolean checkTaskDone(String requestId, TaskInfoDTO mTaskInfoDTO) throws Exception {
        mTaskInfoDTO.taskStatus = 5;
        TaskInfo realmObject = mTaskInfoDTO.convertToRealmObject();
        TaskInfoDao mTaskInfoDao = new TaskInfoDao(activity);
        TaskInfo tempTask = mTaskInfoDao.update(realmObject);
        if (tempTask == null) {
            tempTask = mTaskInfoDao.update(realmObject);
        }
        TaskInfo taskinfo = mTaskInfoDao.findTaskByRequestIdStatus5(requestId);
        LogUtils.d(TAG, "taskIsDone task status2：" + taskinfo.getTaskStatus());
        if (!requestId.equals(taskinfo.getRequestId())) {
            activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
            CommonUtil.writeErrorLog(activity, "doneTask----findTaskIsDone error");
            TaskUtils.writeTaskLog("taskinfo:" + taskinfo);
            return false;
        }
        LogUtils.writeLog(activity, taskinfo.getRequestId() + "-------done task");
        return true;
    }

    /**
     * 构造费用请求
     */
    private String buildFeeJson(TaskInfoDTO mTaskInfoDTO) throws Exception {
        // Collects fee items only from enabled FEE commands, across every such command in the
        // flow.
        List<FeeItemDTO> list = new ArrayList<>();

        for (CommandDTO flowTaskDto : mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList) {
            if ("FEE".equals(flowTaskDto.type) && !flowTaskDto.disable) {
                for (CommandDTO commonInfo : flowTaskDto.commands) {
                    // An item is sent when it is enabled and its code is remark or wheelFee, or
                    // its value is numeric and not "0". A remark with an empty value is dropped.
                    // Example: "150" is sent; "0" or "abc" is not; "0.0" is sent if it counts as
                    // numeric; wheelFee is always sent, together with its count.
                    if (!commonInfo.disable
                            && (commonInfo.code.equals("remark") || commonInfo.code.equals("wheelFee") || !"0".equals(commonInfo.value) & CommonUtil.isNumeric(commonInfo.value))
                            && !(commonInfo.code.equals("remark") && StringUtils2.isEmpty(commonInfo.value))) {
                        if (commonInfo.code.equals("wheelFee")) {
                            list.add(new FeeItemDTO(commonInfo.code, commonInfo.value, commonInfo.count));
                        } else {
                            list.add(new FeeItemDTO(commonInfo.code, commonInfo.value));
                        }
                    }
                }
            }
        }
        // TypeToken keeps the generic element type so Gson writes a list of FeeItemDTO.
        Type type = new TypeToken<List<FeeItemDTO>>() {
        }.getType();
        String fee = new Gson().toJson(list, type);
        return fee;
    }

    private void openStarPraise(boolean isHasStarPraise, CommandDTO dto, TaskInfoDTO mTaskInfoDTO, int count) {
        // The star page is started before the caller finishes this page. It receives the request
        // id, the OTHER command and that command's index in the flow list.
        if (isHasStarPraise) {
            Intent intent = new Intent(activity, StarPraiseActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("EXTRA_REQUEST_ID", mTaskInfoDTO.requestId);
            intent.putExtra("COMMAND_PHOTO", dto);
            intent.putExtra("COMMAND_PHOTO_POSITION", count);
            activity.startActivity(intent);
        }
    }

    /**
     * Records that the rescue failure was already reported. A null result from update is
     * retried once.
     */
    private void markRescueFailed(TaskInfoDTO mTaskInfoDTO) {
        // 标记已回传救援失败
        TaskInfo task = mTaskInfoDTO.convertToRealmObject();
        task.setHasReturnRescueFailure(true);
        TaskInfoDao mTaskInfoDao = new TaskInfoDao(activity);
        TaskInfo tempTask = mTaskInfoDao.update(task);
        if (tempTask == null) {
            mTaskInfoDao.update(task);
        }
    }

    /**
     * 保存完成任务到数据库
     */
    private boolean saveOfflineDone(OfflineDoneTask offlineDoneTask, TaskInfoDTO mTaskInfoDTO, String content) {
        //保存到本地数据库，失败时重试一次
        OfflineTaskKeyDao mOfflineTaskKeyDao = new OfflineTaskKeyDao();
        // Saving is retried once. If the second save also fails, an error is shown, logged and
        // false is returned, so callers stop before closing the page.
        boolean isOk = mOfflineTaskKeyDao.save(mOfflineTaskKeyDao.fromDoneTask(offlineDoneTask));
        if (!isOk) {
            isOk = mOfflineTaskKeyDao.save(mOfflineTaskKeyDao.fromDoneTask(offlineDoneTask));
        }

        if (!isOk) {
            activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
            CommonUtil.writeErrorLog(activity, "doneTask----add offlineDoneTask error");
            TaskUtils.writeTaskLog("doneTask:" + offlineDoneTask.toString());
            return false;
        }
        // On success the task's TaskManager entry is removed and the context reset with "-1", -1
        // and "". Uploads are then started and the completion page opened, and the stored rescue
        // failure is cleared last.
        TaskManager.getInstance().taskIds.remove(mTaskInfoDTO.requestId);
        TaskManager.setTaskContext("-1", -1, "");
        // 开启图片上传服务
        activity.startService(new Intent(activity, UploadImagesService.class));
        // 跳转任务完成页面
        TaskNavigator.TaskNavigation.startTaskComplete(activity, mTaskInfoDTO, content);
        OfflineTaskReporter.clearRescueFailure();
        return true;
    }

    private List<CommandDTO> sortByPicTime(List<CommandDTO> infos) {
        if (null == infos || infos.isEmpty()) {
            return infos;
        }

        // Times must match yyyy-MM-dd HH:mm:ss. A missing time gives 0, so those photos sort
        // first. An unparsable time keeps whatever picTimeMillis the item already had.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        CommandDTO info;
        for (int i = 0; i < infos.size(); i++) {
            info = infos.get(i);

            try {
                if (TextUtils.isEmpty(info.picTime)) {
                    info.picTimeMillis = 0;
                } else {
                    info.picTimeMillis = dateFormat.parse(info.picTime).getTime();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Sorts the given list in place, ascending by picTimeMillis, and returns the same list;
        // equal times compare as 0.
        Collections.sort(infos, new Comparator<CommandDTO>() {

            @Override
            public int compare(CommandDTO lhs, CommandDTO rhs) {
                if (lhs.picTimeMillis > rhs.picTimeMillis) {
                    return 1;
                } else if (lhs.picTimeMillis == rhs.picTimeMillis) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        return infos;
    }
}
