/*
 * Drives the screen that closes a task as an empty run. It renders photo and signature items into
 * the activity's containers. It checks the typed reason, picks which captured photos are uploaded,
 * and saves the task before calling TaskBiz.releaseTrailer with the recorded coordinates. On
 * success it marks the task complete locally, starts UploadImagesService and opens the completion
 * screen; on failure it saves a failure flag. The presenter reads and writes the activity's public
 * fields (taskInfoDTO, isSign, isPic, doneCurrentState, the btn_done tag) directly, so those
 * fields are shared state. initSign must run before addSignatureItem so the synthetic signature
 * child exists, and revertData undoes initSign.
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

import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse;
import com.obdenex.common.config.BaseConfig;
import com.obdenex.common.http.exception.ApiException;
import com.obdenex.common.manager.IntentJumpManager;
import com.obdenex.common.map.BaiduMapManager;
import com.obdenex.common.widget.BaseNoticeView;
import com.obdenex.manager.SPManager;
import com.obdenex.service.UploadImagesService;
import com.obdenex.task.biz.TaskBiz;
import com.obdenex.task.dao.TaskInfoDao;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.LocationDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.UpLoadBean;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.session.TaskManager;
import com.obdenex.task.ui.activity.FallEmptySecondActivity;
import com.obdenex.task.ui.widget.ReleaseSignatureView;
import com.obdenex.task.ui.widget.TaskReleasePhotoCategoryView;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.AMapConvertHelper;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.StringUtils;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.rx.RxUtil;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * Keeps the activity reference for its whole life and never clears it, so callbacks that arrive
 * after the request still reach the same activity object.
 */
public class FallEmptySecondPresenter {

    private final String TAG = "TaskReleasePresenter";
    private FallEmptySecondActivity mActivity;
    /**
     * Only isSign writes this, and only when a required signature child still has no picture path
     * after the stored signature file was tried.
     */
    public String tips = "";

    public FallEmptySecondPresenter(FallEmptySecondActivity activity) {
        this.mActivity = activity;
    }

    //用来存需要显示提示时View的
    public SparseArray<BaseNoticeView> viewSparseArray = new SparseArray<>();
    // 指征需要显示提示的View的位置,为其ID
    private int mNoticeParentIndex = -1;
    // 指征需要显示提示的Item的位置
    private int mNoticeChildrenIndex = -1;

    /**
     * Sets the activity's completion flags for one signature child, and the btn_done tag always
     * mirrors doneCurrentState. An optional child counts as done. A required child that already
     * has a path is marked complete. A required child with no path counts as done only if its code
     * is SERVICE-SIGNATURE and a signature file is stored for the logged-in phone number. Any
     * other code with no path goes straight to the failing branch.
     */
    private void isSign(CommandDTO childCommandDTO) {
        // 判断是否存在
        if (!childCommandDTO.optional) {
            // 必填签名照片
            if (StringUtils.isEmpty(childCommandDTO.picPath)) {
                if ("SERVICE-SIGNATURE".equals(childCommandDTO.code)) {
                    // 应该是判断文件是否存在
                    File signFile = PictureUtils.getSignFile(mActivity, LoginSession.getInstance().getRegPhone());
                    // Adopting the stored file's absolute path fills picPath, so the emptiness
                    // check that follows no longer fails for this child.
                    if (signFile.exists()) {
                        childCommandDTO.picPath = signFile.getAbsolutePath();
                        childCommandDTO.isComplete = true;
                        mActivity.btn_done.setTag(true);
                        mActivity.isSign = true;
                        mActivity.doneCurrentState = true;
                    } else {
                        mActivity.isSign = false;
                    }
                }
                // These lines run for a required signature that still has no path, so the done
                // state ends false here.
                if (StringUtils.isEmpty(childCommandDTO.picPath)) {
                    tips = mActivity.getResString(R.string.tips_not_sign);
                    mActivity.doneCurrentState = false;
                    mActivity.btn_done.setTag(false);
                }

            } else {
                // A required child whose picture is already taken is treated as finished without
                // touching the file system.
                childCommandDTO.isComplete = true;
                mActivity.isSign = true;
                mActivity.doneCurrentState = true;
                mActivity.btn_done.setTag(true);
            }
        } else {
            mActivity.isSign = true;
            mActivity.doneCurrentState = true;
            mActivity.btn_done.setTag(true);
        }
    }

    /**
     * Clears the photo container before adding, so only the group at pos is shown. The group is
     * read from the activity's own task, not from a parameter.
     */
    public void addPhotoView(int pos, TaskReleasePhotoCategoryView.OnDeleteListener onDeleteListener) {
        mActivity.add_scene_item.removeAllViews();

        CommandDTO parentCommandDTO = mActivity.taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(pos);
        mActivity.add_scene_item.addView(addTakeCameraView(pos, parentCommandDTO, onDeleteListener));
    }

    /**
     * 拍照模块
     *
     * @param pos          当前集合中渲染子条目位置
     * @param parentCommandDTO 类型比如：OTHER 放空、UPLOAD
     */
    public LinearLayout addTakeCameraView(int pos, CommandDTO parentCommandDTO, TaskReleasePhotoCategoryView.OnDeleteListener onDeleteListener) {
        // A missing or disabled group produces no view, and the caller receives null.
        if (parentCommandDTO == null || parentCommandDTO.disable) {
            return null;
        }

        TaskReleasePhotoCategoryView view = new TaskReleasePhotoCategoryView(mActivity);
        view.setData(mActivity.taskInfoDTO.requestId, parentCommandDTO, pos);
        view.setIsLackMode(mActivity.taskInfoDTO.localIsNotifyLackOfPhoto);
        view.setOnDeleteListener(onDeleteListener);
        // 用来辅助部分条目的拍照完成来与，签名条目结合显示完成
        mActivity.isPic = view.showData();
        return view;
    }

    /**
     * 签名模块
     */
    public void addSignatureItem(final int pos) {
        //每次调用设置前先清区当前items
        mActivity.add_signature_item.removeAllViews();
        // The activity's task must already hold a group at pos whose commands list is non-null.
        // Non-signature and disabled children are logged and skipped.
        List<CommandDTO> childCommandDTOList = mActivity.taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(pos).commands;
        if (childCommandDTOList.size() > 0) {
            for (int i = 0; i < childCommandDTOList.size(); i++) {
                CommandDTO childCommandDTO = childCommandDTOList.get(i);
                LogUtils.d(TAG, "该流程的名字：" + childCommandDTO.name);
                if ("SIGNATURE".equals(childCommandDTO.type) && !childCommandDTO.disable) {
                    Log.e(TAG, "addSignatureItem: ==ispic===" + mActivity.isPic);
                    Log.e(TAG, "addSignatureItem: ==doneCurrentState===" + mActivity.doneCurrentState);

                    Log.e(TAG, "addSignatureItem: =====");
                    // isSign runs before initData so that a picture path taken from the stored
                    // signature file is already on the child when the view reads it.
                    isSign(childCommandDTO);
                    ReleaseSignatureView mSignatureItems = new ReleaseSignatureView(mActivity.getContext(), mActivity.add_signature_item);
                    // The view tag and the sparse-array key are both the child's index i, not a
                    // running count of signature views.
                    mSignatureItems.setTag(i);
                    mSignatureItems.initData(mActivity.taskInfoDTO.requestId, childCommandDTO.name, pos, i, false, childCommandDTO);
                    viewSparseArray.put(i, mSignatureItems);
                    mActivity.add_signature_item.addView(mSignatureItems);
                } else {
                    LogUtils.d(TAG, "不是签名项");
                }
            }
        }
    }

    /**
     * Asks the stored view to highlight its pending child and returns that child index. It returns
     * -1 when no child index is set, the array is empty, or the parent index is not below the
     * entry count.
     */
    public int showNoticeItem() {
        if (mNoticeChildrenIndex == -1 || viewSparseArray == null || viewSparseArray.size() <= 0
                || mNoticeParentIndex >= viewSparseArray.size()) {
            return -1;
        }
        viewSparseArray.get(mNoticeParentIndex).displayNoticeItem(mNoticeChildrenIndex);
        return mNoticeChildrenIndex;
    }


    /**
     * 准备去结束一个任务
     */
    public void prepare2ReleaseTask(final TaskInfoDTO taskInfoDTO, int position) {
        // Checks the reason first: more than 200 characters is rejected before the empty check. It
        // then rebuilds the upload list, saves the task, and only sends the release once the save
        // returns a row. Example: a FALLEMPTY group with two photos plus an UPLOAD group holding
        // one failedRequired photo and one ordinary photo yields three upload beans, and the
        // ordinary photo's path is cleared.
        String reason = mActivity.comment_content.getText().toString();
        // A length above 200 is rejected, so at most 200 characters are accepted.
        if (reason.length() > 200) {
            mActivity.showErrorMsg("放空原因最多输入200个字");
            return;
        }

        if (TextUtils.isEmpty(reason)) {
            mActivity.showErrorMsg("请填写放空原因。");
            return;
        }
        // Replacing the list means a repeated attempt starts fresh instead of appending duplicate
        // beans.
        taskInfoDTO.upLoadBeanList = new ArrayList<>();
        ArrayList<UpLoadBean> tempUploadList = new ArrayList<>();

        for (int i = 0; i < taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.size(); i++) {
            CommandDTO mPatentCommandDTO = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i);
            if (mPatentCommandDTO == null) {
                continue;
            }

            // 默认看所有的进度
            boolean isFallEmpty = true;
            // 看看父节点是不是放空的，如果不是重置
            String command = mPatentCommandDTO.type;
            // A group with a null type is handled like any non-FALLEMPTY group, so only its
            // failedRequired photos survive.
            if (command == null || !command.equals("FALLEMPTY")) {
                isFallEmpty = false;
            }

            if (mPatentCommandDTO.commands == null) {
                continue;
            }
            // 看看子节点需不需要进行重置
            for (int j = 0; j < mPatentCommandDTO.commands.size(); j++) {
                CommandDTO childCommandDTO = mPatentCommandDTO.commands.get(j);
                if (childCommandDTO == null) {
                    continue;
                }

                // Children without a picture are left unchanged in every group and never produce
                // an upload bean.
                if (StringUtils.isEmpty(childCommandDTO.picPath)) {
                    continue;
                }

                if (isFallEmpty) { // 父节点是不是放空，是放空 那么所有的子节点都应该上传
                    tempUploadList.add(buildUploadBean(childCommandDTO, taskInfoDTO));
                    logCommonDto(j + " parent isFall Empty and add to list = ", childCommandDTO);
                } else if (childCommandDTO.failedRequired) { // 如果子节点是判failedRequired = true 肯定是要上传的
                    tempUploadList.add(buildUploadBean(childCommandDTO, taskInfoDTO));
                    logCommonDto(j + " item is failedRequired and add to list =  ", childCommandDTO);
                } else { // 不是放空节点，且不需要上传的子节点
                    if (StringUtils.isNotEmpty(childCommandDTO.picPath)) {
                        logCommonDto(j + " nor item and clear path =  ", childCommandDTO);
                    }
                    // Clearing the time, path and completion flag drops a photo from a
                    // non-empty-run stage, so it counts as not taken in the saved task and is not
                    // uploaded.
                    childCommandDTO.picTime = null;
                    childCommandDTO.picPath = null;
                    childCommandDTO.isComplete = false;
                    mPatentCommandDTO.commands.set(j, childCommandDTO);
                }
            }
        }

        // Prints the chosen paths to logcat only in staging builds, before the list is committed.
        if (BaseConfig.isStag()) {
            Log.e("Test", "------------------------------------------------ ");
            for (int i = 0; i < tempUploadList.size(); i++) {
                UpLoadBean uploadBean = tempUploadList.get(i);
                if (uploadBean.commandDTO != null) {
                    Log.e("Test", i + "  ----------- " + uploadBean.commandDTO.picPath);
                }
            }
        }
        // 重新筛选了图片集合
        taskInfoDTO.upLoadBeanList.addAll(tempUploadList);
        // 保存并且更新图片的进度
        TaskInfoDao taskInfoDao = new TaskInfoDao(mActivity);
        // Saving before the network call persists the filtered list and cleared paths even if the
        // request then fails. doneTask later reloads this saved row and counts upLoadBeanList from
        // it.
        TaskInfo resultInfo = taskInfoDao.update(taskInfoDTO.convertToRealmObject());
        if (resultInfo != null) {
            // 保存成功后提交放空
            start2ReleaseTask(taskInfoDTO, reason);
        } else {
            // 错误更新数据库
            TaskUtils.writeLogToFile(taskInfoDTO.requestId + "-----放空照片保存失败，result is null");

            // When the save returns null, no request is sent and the user only sees the generic
            // failure message.
            mActivity.hideLoading();
            mActivity.showErrorMsg(String.format(mActivity.getString(R.string.common_load_fail), "放空"));
        }
    }

    /**
     * Reads the position recorded for this request id and falls back to 0,0 (logged) when none
     * exists. It then posts the token, id, coordinates, reason and the release type from
     * getReleaseType. Success hides loading and completes the task with a label from
     * getTaskResult; errors are reported and the failure flag is saved.
     */
    public void start2ReleaseTask(final TaskInfoDTO taskInfoDTO, String reason) {

        //放空时，移动端直接记录放空座标
        RecordLocation location = BaiduMapManager.getInstance().getRecordLocation(taskInfoDTO.requestId);
        double latituide = 0;
        double longituide = 0;
        if (location == null) {
            TaskUtils.writeLogToFile("记录拍照经纬度------recordLocation is null");
        } else {
            latituide = location.getLatituide();
            longituide = location.getLongituide();
        }

        // 参数构成
        final double latitude = latituide;
        final double longitude = longituide;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", LoginSession.getInstance().getToken());
        params.put("id", taskInfoDTO.requestId);
        // With no recorded position, String.valueOf sends "0.0" for both coordinates.
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("fallEmptyReason", reason);
        params.put("fallEmpty", getReleaseType(taskInfoDTO, latitude, longitude));

        new TaskBiz().releaseTrailer(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        if (mActivity != null) {
                            mActivity.hideLoading();
                        }
                        doneTask(taskInfoDTO.requestId, getTaskResult(taskInfoDTO, latitude, longitude));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        CommonUtil.uploadException(mActivity, ExceptionUtils.errToStr(throwable));
                        if (mActivity != null) {
                            // A socket timeout gets the timeout message, an ApiException shows the
                            // server's own message, and any other error gets the generic failure
                            // message.
                            if (throwable instanceof SocketTimeoutException) {
                                mActivity.showErrorMsg(String.format(mActivity.getString(R.string.common_load_timeout), "放空"));
                            } else if (throwable instanceof ApiException) {
                                mActivity.showErrorMsg(throwable.getMessage());
                            } else {
                                mActivity.showErrorMsg(String.format(mActivity.getString(R.string.common_load_fail), "放空"));
                            }
                            mActivity.hideLoading();
                            // The failure flag is saved only while the activity reference is
                            // non-null, since the whole branch sits inside that check.
                            saveTaskInfoHasReturnFailure(taskInfoDTO);
                        }
                    }
                });
    }

    /**
     * 获取任务结果
     */
    private String getTaskResult(TaskInfoDTO taskInfoDTO, double latitude, double longitude) {
        // 设计可能放空为null的情况，所以放空完成
        if (taskInfoDTO == null) {
            CommonUtil.uploadException(mActivity, "放空:taskInfoDTO is null");
            return "救援放空";
        }

        try {
            // 未出发时,强制放空：  现场放空 或 半途放空
            if (taskInfoDTO.taskStatus < 2) {
                if (taskInfoDTO.carLocationDTO == null
                        || !CommonUtil.isDecimal("" + taskInfoDTO.carLocationDTO.latituide)
                        || !CommonUtil.isDecimal("" + taskInfoDTO.carLocationDTO.longituide)
                        || latitude == 0 || longitude == 0) {
                    CommonUtil.uploadException(mActivity, "放空距离空值异常");
                    TaskUtils.writeLogToFile(taskInfoDTO.toString());
                    return "救援放空";
                }
                LocationDTO carLocationDTO = taskInfoDTO.carLocationDTO;
                double distanceTemp = AMapConvertHelper.calculateLineDistance(latitude, longitude, carLocationDTO.latituide, carLocationDTO.longituide);
                // A geoForceRadius of 0 falls back to 500, as in getReleaseType.
                if (taskInfoDTO.geoForceRadius == 0 ? distanceTemp > 500 : distanceTemp > taskInfoDTO.geoForceRadius) { // 根据距离 强制放空
                    return "半途放空";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.uploadException(mActivity, e, "getTaskResult");
            return "救援放空";
        }
        return "现场放空";
    }

    /**
     * Removes the stored setout entry first, so it is gone even if a later step fails. It then
     * reloads the task, resets the progress counters, marks it complete, saves it and re-reads it.
     * Only after that confirmation does it clear the in-memory task state, start the upload
     * service, open the completion screen and finish with RESULT_OK. Each failure shows
     * msg_error_done_task and returns without starting the upload.
     */
    public void doneTask(String taskId, final String taskResult) {
        // 移除旧的 setout 状态
        SPManager.getInstance(mActivity).removeTaskSetout(taskId);
        try {
            /*将该任务的状态置为5*/
            TaskInfoDao taskInfoDao = new TaskInfoDao(mActivity);
            TaskInfo taskInfo = taskInfoDao.findByTaskId(taskId);
            if (taskInfo == null) {
                if (mActivity != null) {
                    mActivity.showErrorMsg(mActivity.getResString(R.string.msg_error_done_task));
                }
                CommonUtil.uploadException(mActivity, "task release doneTask----taskInfo is null");
                return;
            }

            final TaskInfoDTO mTaskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
            if (mTaskInfoDTO == null) {
                if (mActivity != null) {
                    mActivity.showErrorMsg(mActivity.getResString(R.string.msg_error_done_task));
                }
                CommonUtil.uploadException(mActivity, "task release doneTask----mTaskInfoDTO is null");
                return;
            }

            PictureUtils.getPicTotalSize(mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList);
            mTaskInfoDTO.countImg = 0;
            // The total comes from the upload list that prepare2ReleaseTask filtered and saved, so
            // it counts only the photos chosen for the empty run.
            mTaskInfoDTO.totalImg = mTaskInfoDTO.upLoadBeanList.size();
            mTaskInfoDTO.taskStatus = TaskManager.STATUS_COMPLETE;
            mTaskInfoDTO.endTime = CommonUtil.getRealNowTime();
            mTaskInfoDTO.rescueIsSuccess = false;
            mTaskInfoDTO.imgIsUpload = false;
            // 重新计算视频的总进度
            int videoCount = TaskUtils.filterVideoCommands(mTaskInfoDTO);
            // Video totals are recounted from the reloaded task's commands.
            mTaskInfoDTO.totalVideo = videoCount;

            taskInfo = taskInfoDao.update(mTaskInfoDTO.convertToRealmObject());
            if (taskInfo == null) {
                if (mActivity != null) {
                    mActivity.showErrorMsg(mActivity.getResString(R.string.msg_error_done_task));
                }
                CommonUtil.uploadException(mActivity, "doneTask----update task error");
                return;
            }
            // 再次获取看是否更新成功
            taskInfo = taskInfoDao.findTaskIsDone(taskId);
            // A second read through findTaskIsDone, matched on request id, confirms the completed
            // state actually reached storage before any side effects start.
            if (taskInfo == null || !taskId.equals(taskInfo.getRequestId())) {
                if (mActivity != null) {
                    mActivity.showErrorMsg(mActivity.getResString(R.string.msg_error_done_task));
                }
                CommonUtil.uploadException(mActivity, "doneTask----findTaskIsDone error");
                TaskUtils.writeLogToFile("taskinfo:" + taskInfo);
                return;
            }
            TaskManager.getInstance().taskIds.remove(mTaskInfoDTO.requestId);
            // 任务状态重新置回-1，避免影响后面的任务判断
            TaskManager.changeTaskStatus("-1", -1, "");
            // 开启服务上传图片
            mActivity.startService(new Intent(mActivity, UploadImagesService.class));
            // 跳转到任务完成界面
            IntentJumpManager.Task.jumpToTaskCompleteActivity(mActivity, mTaskInfoDTO, taskResult);
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();

        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.uploadException(mActivity, ExceptionUtils.errToStr(e));
            if (mActivity != null) {
                mActivity.showErrorMsg(mActivity.getResString(R.string.msg_error_done_task));
            }
        }
    }

    /**
     * Remembers the group that initSign appended to; -1 means nothing was appended, and revertData
     * then does nothing.
     */
    private int releaseCommandPos = -1;

    /**
     * Appends a required SERVICE-SIGNATURE child with id 101 to the group at pos in the activity's
     * task, pre-filling its path when a stored signature file exists. It then saves the
     * taskInfoDTO that was passed in. Each call appends another child, and revertData removes them
     * all by id.
     */
    public void initSign(TaskInfoDTO taskInfoDTO, int pos) {
        releaseCommandPos = pos;
        CommandDTO parentCommandDTO = mActivity.taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(pos);
        CommandDTO childCommandDTO = new CommandDTO();
        // Id 101 is the marker that revertData searches for when it removes this child.
        childCommandDTO.id = 101;
        childCommandDTO.type = "SIGNATURE";
        childCommandDTO.name = "服务员";
        childCommandDTO.code = "SERVICE-SIGNATURE";
        childCommandDTO.desc = "服务员签名照";
        childCommandDTO.sortId = 2;
        childCommandDTO.optional = false;
        File signFile = PictureUtils.getSignFile(mActivity, LoginSession.getInstance().getRegPhone());
        if (signFile.exists()) {
            childCommandDTO.picPath = signFile.getAbsolutePath();
        }
        parentCommandDTO.commands.add(childCommandDTO);

        // A failed save is only logged and reported, so the in-memory child stays even when
        // storage did not get it.
        try {
            TaskInfoDao taskInfoDao = new TaskInfoDao(mActivity);
            taskInfoDao.update(taskInfoDTO.convertToRealmObject());
            if (BaseConfig.isStag()) {
                Log.e("更新进度", "构建放空数据成功：");
            }
            TaskUtils.writeLogToFile("构建放空数据成功:" + taskInfoDTO.requestId);
        } catch (Exception e) {
            e.printStackTrace();
            TaskUtils.writeLogToFile("构建放空数据失败：" + taskInfoDTO.requestId);
            CommonUtil.uploadException(mActivity, ExceptionUtils.errToStr(e));
        }
    }

    //监听广播
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ("ACTION_UPDATE_CANCEL".equals(action)) {
                if (mActivity.taskInfoDTO.requestId.equals(intent.getStringExtra("extra_taskInfodto_id"))) {
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        }
    };

    /**
     * Any exception from registering is treated as the receiver already being registered and is
     * only logged.
     */
    public void registerReceiver() {
        try {
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction("ACTION_UPDATE_CANCEL");
            BroadcastUtils.register(mActivity, mReceiver, mFilter);
        } catch (Exception e) {
            LogUtils.d(TAG, "广播已经注册过了，无需再注册");
        }
    }

    /**
     * Exceptions from unregistering, for example when the receiver was never registered, are
     * caught and logged.
     */
    public void unregisterReceiver() {
        if (mReceiver != null) {
            try {
                BroadcastUtils.unregister(mActivity, mReceiver);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(TAG, "onDismiss....注销广播出异常");
            }
        }
    }

    // 根据与目的地的距离判断放空类型
    private String getReleaseType(TaskInfoDTO taskInfoDTO, double latitude, double longitude) {
        double distance = 0;
        if (latitude != 0 || longitude != 0) {
            LocationDTO destinationDTO = taskInfoDTO.carDestinationDTO;
            distance = AMapConvertHelper.calculateLineDistance(
                    destinationDTO.latituide, destinationDTO.longituide,
                    latitude, longitude);
        }

        // 根据距离的变化类型放空
        if (taskInfoDTO.taskStatus < 2) {
            if (distance == 0 || (taskInfoDTO.geoForceRadius == 0 ? distance > 500 : distance > taskInfoDTO.geoForceRadius)) {
                return "MIDDLE";
            }
        }

        return "SCENE";
    }

    /**
     * The bounds check guards against the group list having shrunk since initSign stored the
     * position.
     */
    public void revertData() {
        try {
            if (releaseCommandPos == -1) {
                return;
            }

            if (releaseCommandPos >= mActivity.taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.size()) {
                return;
            }

            boolean isNeedRevert = false;
            CommandDTO group = mActivity.taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(releaseCommandPos);
            // Removes every id-101 child from the remembered group and saves only if something was
            // removed. Errors are logged, not thrown.
            for (int i = 0; i < group.commands.size(); i++) {
                CommandDTO commandDTO = group.commands.get(i);
                if (commandDTO.id == 101) {
                    isNeedRevert = true;
                    // 移除
                    group.commands.remove(commandDTO);
                    // Stepping back after a removal re-checks the shifted index. For example, with
                    // [a, 101, 101], i=1 removes the first marker, and i is visited again to catch
                    // the second.
                    i--;
                }
            }

            if (isNeedRevert) {
                // 更新数据库
                TaskInfoDao taskInfoDao = new TaskInfoDao(mActivity);
                taskInfoDao.update(mActivity.taskInfoDTO.convertToRealmObject());

                String showLog = mActivity.taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.toString();
                if (BaseConfig.isStag()) {
                    Log.e("更新进度", "新增101进度删除成功 = " + showLog);
                }
                TaskUtils.writeLogToFile("新增101进度删除成功：" + showLog);
            }
        } catch (Exception e) {
            if (BaseConfig.isStag()) {
                Log.e("更新进度", "新增101进度删除失败：" + e.toString());
            }
            TaskUtils.writeLogToFile("新增101进度删除失败：" + e.toString());
        }
    }

    /**
     * The parent id is the id of the first FALLEMPTY group in the whole flow, or 101 if none
     * exists. So failedRequired photos taken from other groups are also filed under the empty-run
     * group.
     */
    private UpLoadBean buildUploadBean(CommandDTO commandDTO, TaskInfoDTO taskInfoDTO) {
        // 取parentId
        long parentId = 101;
        for (CommandDTO map : taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList) {
            if (map == null) {
                continue;
            }

            String type = map.type;
            if (type != null && type.equals("FALLEMPTY")) {
                parentId = map.id;
                break;
            }
        }

        if (BaseConfig.isStag() ) {
            Log.v("Test", " map = " + commandDTO.toString());
        }

        UpLoadBean uploadBean = new UpLoadBean();
        uploadBean.parentId = parentId;
        uploadBean.requestId = taskInfoDTO.requestId;
        uploadBean.commandDTO = commandDTO;
        return uploadBean;
    }

    /**
     * Staging builds log the whole command to logcat; other builds record only name_id. Both write
     * the line to the task log file.
     */
    private void logCommonDto(String pos, CommandDTO commandDTO) {
        String testlog = pos;
        if (BaseConfig.isStag() ) {
            testlog += commandDTO.toString();
            Log.i("Test", testlog);
        } else {
            testlog += commandDTO.name + "_" + commandDTO.id;
        }
        TaskUtils.writeLogToFile(testlog);
    }

    /**
     * Resets the progress counters, sets hasReturnFallEmptyFailure and saves, retrying the update
     * once if it returns null.
     */
    private void saveTaskInfoHasReturnFailure(TaskInfoDTO taskInfoDTO) {
        taskInfoDTO.countImg = 0;
        taskInfoDTO.totalImg = taskInfoDTO.upLoadBeanList.size();
        taskInfoDTO.hasReturnFallEmptyFailure = true;
        TaskInfo taskInfo = taskInfoDTO.convertToRealmObject();
        TaskInfoDao taskInfoDao = new TaskInfoDao(mActivity);
        TaskInfo resultInfo = taskInfoDao.update(taskInfo);
        if (resultInfo == null) {
            resultInfo = taskInfoDao.update(taskInfo);
        }

        try {
            // If both updates returned null, resultInfo is null and this dereference throws. The
            // empty catch swallows it, so no log line is written.
            SynchroOrderPresenter.log("saveTaskInfoHasReturnFailure = true  " + resultInfo.getRequestId() + " " + resultInfo.isHasReturnFallEmptyFailure());
        } catch (Exception e) {

        }
    }
}
