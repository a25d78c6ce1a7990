/*
 * Runs the release (放空) screen of a task. It appends a release group to the task flow with one
 * scene-photo item and one required service-signature item, builds the camera and signature views
 * for that group, and tracks which step still needs a notice. On submit, submitRelease gathers the
 * pictures of RELEASE groups into upload beans and saves the task. requestFallEmpty then sends the
 * location, the reason and a SCENE/MIDDLE type to the server, and on success doneTask stores the
 * task as status 5, starts the upload service and opens the completion page. Shared state lives on
 * the activity (taskInfo, released, the doneSlideView tag, the item layouts) and in noticeViews,
 * selectedCommandIndex and noticeIndex, which addCameraView sets before showNoticeItem reads them.
 */
package com.obdenex.task.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.SparseArray;

import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.http.exception.ApiException;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.widget.BaseNoticeView;
import com.obdenex.service.UploadImagesService;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.UpLoadBean;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.TaskReleaseActivity;
import com.obdenex.task.ui.widget.SignatureView;
import com.obdenex.task.ui.widget.TakeCameraView;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.MapUtils;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.rx.RxUtil;
import app.biz.TaskBiz;
import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.user.LoginSession;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Description:放空页面Presenter
 */
public class TaskReleasePresenter2 extends BasePresenter {

    /**
     * Screen this presenter drives; its public fields (taskInfo, released, doneSlideView, the item
     * layouts) are read and written directly here, so screen state is shared through it.
     */
    private TaskReleaseActivity activity;
    private final String tag = "TaskReleasePresenter";
    /**
     * Text of the next pending step, or the missing-signature tip; selectCommand and
     * checkPicsComplete set it, and it is cleared once the group's item is finished.
     */
    public String tipMessage = "";
    /**
     * 按索引保存的通知视图
     */
    public SparseArray<BaseNoticeView> noticeViews = new SparseArray<>();
    /**
     * Index of the item inside the group's commands whose notices are tracked, also used as the
     * key into noticeViews by showNoticeItem; -1 until selectCommand runs.
     */
    private int selectedCommandIndex = -1;
    /**
     * Index of the first incomplete sub-command of that item, or -1 when none is pending or
     * nothing has been selected yet; showNoticeItem returns -1 in both cases.
     */
    private int noticeIndex = -1;

    public TaskReleasePresenter2(TaskReleaseActivity taskReleaseActivity) {
        this.activity = taskReleaseActivity;
    }

    /**
     * Closes the screen with RESULT_OK when an ACTION_UPDATE_CANCEL broadcast names this task,
     * letting the caller react to a cancellation made elsewhere.
     */
    private BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // equals is called on the task's own requestId, so a missing extra simply fails to
            // match.
            if ("ACTION_UPDATE_CANCEL".equals(action) && activity.taskInfo.requestId.equals(intent.getStringExtra("extra_taskInfodto_id"))) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    };
    /**
     * 计算放空类型
     *
     * @param mTaskInfoDTO
     * @param lat
     * @param lng
     * @return
     */
    private String getFallEmptyType(TaskInfoDTO mTaskInfoDTO, double lat, double lng) {

        // Distance stays 0 when no location was recorded (both coordinates 0), and that counts as
        // MIDDLE for an unfinished task; the distance here is measured to carDestinationDTO, not
        // to carLocationDTO as in getReleaseResult.
        double offsetRadius = 0;
        if (!(lat == 0 && lng == 0)) {
            offsetRadius = MapUtils.calculateDistance(mTaskInfoDTO.carDestinationDTO.latituide,
                    mTaskInfoDTO.carDestinationDTO.longituide, lat, lng);
        }

        // For status below 2, SCENE needs a measured distance within the radius, where a radius of
        // 0.0 means 500: radius 0 and distance 320 gives SCENE, distance 620 gives MIDDLE. Status
        // 2 or higher gives SCENE whatever the distance.
        String fallEmptyType = mTaskInfoDTO.taskStatus < 2
                ? (offsetRadius != 0.0 && !(offsetRadius > (mTaskInfoDTO.geoForceRadius == 0.0 ? 500.0 : mTaskInfoDTO.geoForceRadius)) ? "SCENE" : "MIDDLE")
                : "SCENE";
        return fallEmptyType;
    }

    /**
     * 获取放空结果
     *
     * @param taskInfoDTO
     * @param endLat      放空用户结束的纬度
     * @param endLng      放空用户结束的经度
     */
    private String getReleaseResult(TaskInfoDTO taskInfoDTO, double endLat, double endLng) {

        // 救援放空 is the fallback label, used for a null task, for invalid coordinates and for any
        // exception below.
        if (taskInfoDTO == null) {
            CommonUtil.logError(activity, "放空:taskInfoDTO is null");
            return "救援放空";
        }
        try {
            // Only tasks with status below 2 are judged by distance; any later status yields 现场放空.
            if (taskInfoDTO.taskStatus < 2) {
                //检验接驳车位置信息参数是否有效
                if (taskInfoDTO.carLocationDTO == null || !CommonUtil.isValidNumber(taskInfoDTO.carLocationDTO.latituide + "")
                        || !CommonUtil.isValidNumber(taskInfoDTO.carLocationDTO.longituide+"")
                        || endLat == 0 || endLng == 0) {
                    // Reached when the car location is missing or not numeric after string
                    // conversion, or when either end coordinate is 0, which is what
                    // requestFallEmpty passes when no location was recorded; the DTO is logged
                    // before falling back.
                    CommonUtil.logError(activity, "放空距离空值异常");
                    TaskUtils.writeTaskLog(taskInfoDTO.toString());
                    return "救援放空";
                }

                // Distance from the recorded end point to carLocationDTO; for example, a
                // geoForceRadius of 800 with a distance of 950 gives 半途放空, and one of 640 gives
                // 现场放空.
                double offsetRadius = MapUtils.calculateDistance(endLat, endLng,
                        taskInfoDTO.carLocationDTO.latituide, taskInfoDTO.carLocationDTO.longituide);

                // The comparison is strict, so a distance equal to geoForceRadius still counts as
                // 现场放空. A radius of 0.0 falls back to 500.0, as in the release type.
                return offsetRadius > (taskInfoDTO.geoForceRadius == 0.0 ? 500.0 : taskInfoDTO.geoForceRadius) ? "半途放空" : "现场放空";
            } else {
                return "现场放空";
            }

        } catch (Exception e) {
            // Failures in the check or the distance calculation are logged and fall through to the
            // 救援放空 return below.
            e.printStackTrace();
            CommonUtil.logException(activity, e, "getTaskResult");
        }

        return "救援放空";

    }

    /**
     * 选中指令组
     *
     * @param groupIndex     要选中的组号
     * @param needTakeImages 已经完成的图片数量
     * @param totalImages    应有的图片数量
     * @param selectIndex    指令组下要开始获取通知的指令在该指令组下的索引
     * @return boolean  该组是否完结
     */
    private boolean selectCommand(int groupIndex, int needTakeImages, int totalImages, int selectIndex) {
        // The group and the item are looked up by index, so a groupIndex outside commandDTOList or
        // a selectIndex outside the group throws IndexOutOfBoundsException.
        List<CommandDTO> mCommands = activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(groupIndex).commands;
        //选择的通知指令组中的指令的索引
        selectedCommandIndex = selectIndex;
        //查找下一个未完成的指令
        noticeIndex = PictureUtils.findFirstIncompleteIndex(mCommands.get(selectedCommandIndex).commands);

        // -1 is treated as every sub-command being complete: the tip is cleared and released and
        // the done tag become true, so the release can be submitted.
        if (noticeIndex == -1) {
            //流程完结
            activity.doneSlideView.setTag(true);
            tipMessage = "";
            activity.released = true;
            activity.doneSlideView.setTag(true);

            // 完成
            return true;
        }
        CommandDTO command = mCommands.get(selectedCommandIndex);
        // Otherwise the tip shows the first incomplete sub-command's name and the slider is
        // flagged false; for example, noticeIndex 1 shows the second sub-command's name.
        tipMessage = command.commands.get(noticeIndex).name;
        activity.released = false;
        activity.doneSlideView.setTag(false);

        return false;
    }

    /**
     * 检查该指令组下的图片是否存在
     *
     * @param commandDTOs
     */
    private void checkPicsComplete(List<CommandDTO> commandDTOs) {
        // Only non-optional commands without a picPath stop the check, and optional ones are
        // skipped whatever their state; an empty list ends with released true.
        for (CommandDTO p : commandDTOs) {
            if (!p.optional) {
                //如果不是可选
                if (StringUtils2.isEmpty(p.picPath)) {
                    //服务员签名需要检查
                    if ("SERVICE-SIGNATURE".equals(p.code)) {
                        // A service signature may already exist as a file named from the logged-in
                        // phone; if it does, its path is filled in and the command counts as
                        // signed.
                        File tmpFile = PictureUtils.buildPicFile(activity, LoginSession.getInstance().getPhone());
                        if (tmpFile.exists()) {
                            p.picPath = tmpFile.getAbsolutePath();
                            continue;
                        }
                    }
                    //有一条不存在，就需要退出
                    tipMessage = activity.getResString(R.string.tips_not_sign);
                    activity.released = false;
                    activity.doneSlideView.setTag(false);
                    return;
                }
            }
        }
        // Reached only when every required command has a picture path.
        activity.released = true;
        activity.doneSlideView.setTag(true);
    }

    /**
     * 构建相机组件并通知组件解析拍照项
     *
     * @param groupIndex
     * @param listener
     * @return
     */
    public boolean addCameraView(int groupIndex, TakeCameraView.OnDeleteListener listener) {
        // Clearing first makes the camera view the only child at position 0, which is the child
        // stopCamera reads.
        activity.sceneItemLayout.removeAllViews();

        List<CommandDTO> commandDTOList = activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(groupIndex).commands;

        TakeCameraView takeCameraView = new TakeCameraView(activity.getContext(), activity.sceneItemLayout);
        // pendingFlag decides whether the view's photo count limit is switched off.
        takeCameraView.setCountLimitDisabled(activity.pendingFlag);
        takeCameraView.setTag(0);
        takeCameraView.bindCommandInGroup(activity.taskInfo, groupIndex, 0);
        takeCameraView.setOnDeleteListener(listener);
        // Stored under key 0 to match the selectedCommandIndex of 0 that the call below sets, so
        // showNoticeItem finds this view; SparseArray.put replaces any earlier view under the same
        // key.
        noticeViews.put(0, takeCameraView);
        activity.sceneItemLayout.addView(takeCameraView);

        // Returns true when the group's first item already has all its sub-commands complete.
        return selectCommand(groupIndex, takeCameraView.getCompleteSize(), takeCameraView.getTotalSize(), 0);
    }

    /**
     * 添加签名
     *
     * @param selectGroupIndex
     */
    public void addSignatureViews(int selectGroupIndex) {
        activity.signatureItemLayout.removeAllViews();

        // Each item of type SIGNATURE that is not disabled gets a SignatureView keyed by its index
        // i, so keys can be sparse: in the built release group the signature item sits at index 1.
        List<CommandDTO> commandDTOS = activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(selectGroupIndex).commands;

        if (commandDTOS.size() > 0) {
            for (int i = 0; i < commandDTOS.size(); i++) {
                CommandDTO commandDTO = commandDTOS.get(i);
                LogUtils.d(tag, "该流程的名字：" + commandDTO.name);
                if (!"SIGNATURE".equals(commandDTO.type) || commandDTO.disable) {
                    //不是可用的签名项，跳过
                    LogUtils.d(tag, "不是签名项");
                    continue;

                } else {
                    //该子项指令类型是签名的指令，那么需要检查签名图片
                    if (activity.released) {
                        checkPicsComplete(commandDTO.commands);
                    }
                }
                SignatureView signatureView = new SignatureView(activity.getContext(), activity.signatureItemLayout);
                signatureView.setTag(i);
                // The cast requires the item's commands to be an ArrayList at runtime;
                // buildReleaseData creates it as one.
                signatureView.bindItems(activity.taskInfo.requestId, commandDTO.name,
                        selectGroupIndex, i, false, (ArrayList<CommandDTO>) commandDTO.commands);
                noticeViews.put(i, signatureView);
                activity.signatureItemLayout.addView(signatureView);
            }
        }
    }


    /**
     * 结束任务
     */
    public void doneTask(String requestId, final String status) {
        // Any exception in the steps below is logged and shown as the generic done-task error, and
        // the screen stays open.
        try {
            TaskInfoDao taskInfoDao = new TaskInfoDao(activity);

            // Works from the stored copy of the task, so the upload bean list that submitRelease
            // saved is the one finalized here.
            TaskInfo taskInfo = taskInfoDao.findByRequestId(requestId);

            if (taskInfo == null) {
                if (activity != null)
                    activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
                CommonUtil.logError(activity, "task release doneTask----taskInfo is null");
                return;
            }

            TaskInfoDTO mTaskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);

            if (mTaskInfoDTO == null) {
                if (activity != null)
                    activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
                CommonUtil.logError(activity, "task release doneTask----mTaskInfoDTO is null");
                return;
            }

            final int taskPicCount = PictureUtils.countAllTakenPics(mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList);
            //图片数量
            mTaskInfoDTO.countImg = 0;
            // The image total is the number of beans plus the pictures counted across all groups;
            // for example, 2 beans and 5 taken pictures give 7, with countImg starting at 0.
            mTaskInfoDTO.totalImg = mTaskInfoDTO.upLoadBeanList.size() + taskPicCount;
            // Status 5 must be stored by the update below before findTaskByRequestIdStatus5 is
            // asked for this task.
            mTaskInfoDTO.taskStatus = 5;
            mTaskInfoDTO.endTime = CommonUtil.getCurrentTime();
            mTaskInfoDTO.rescueIsSuccess = false;
            mTaskInfoDTO.imgIsUpload = false;

            // uploadVideos returns a count, kept as totalVideo beside the image totals.
            int videoSize = TaskUtils.uploadVideos(mTaskInfoDTO);
            mTaskInfoDTO.totalVideo = videoSize;

            TaskInfo result = taskInfoDao.updateTaskInfo(mTaskInfoDTO.convertToRealmObject());
            if (result == null) {
                if (activity != null)
                    activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
                CommonUtil.logError(activity, "doneTask----update task error");
                return;
            }

            // Re-reading confirms the write landed; a missing record or a different requestId
            // stops here with an error and writes the result to the task log.
            final TaskInfo taskIsDone = taskInfoDao.findTaskByRequestIdStatus5(requestId);

            if (taskIsDone == null || !requestId.equals(taskIsDone.getRequestId())) {
                if (activity != null)
                    activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
                CommonUtil.logError(activity, "doneTask----findTaskIsDone error");
                TaskUtils.writeTaskLog("taskinfo:" + taskIsDone);
                return;
            }

            // Only after that check is the task removed from TaskManager's ids and the task
            // context reset to -1.
            TaskManager.getInstance().taskIds.remove(mTaskInfoDTO.requestId);
            TaskManager.setTaskContext("-1", -1, "");

            //启动上传图片和视频
            Intent intent = new Intent(activity, UploadImagesService.class);
            // Uploading starts only after the finished state is saved; the completion page then
            // gets the DTO and the release label passed in as status.
            activity.startService(intent);
            //进入下一页面
            TaskNavigator.TaskNavigation.startTaskComplete(activity, mTaskInfoDTO,status);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logError(activity, ExceptionUtils.getStackTrace(e));
            if (activity != null)
                activity.showErrorMsg(activity.getResString(R.string.msg_error_done_task));
        }
    }


    /**
     * 停止拍照通知
     */
    public void stopCamera() {
        // 自动拍照停掉
        if (activity.sceneItemLayout != null && activity.sceneItemLayout.getChildCount() != 0) {
            ((TakeCameraView) activity.sceneItemLayout.getChildAt(0)).startCamera();
        }
    }


    /**
     * 获取填充之后的放空流程所组成的{@link CommandDTO}，分为两个指令组，
     * 第一个是"现场拍照"，第二个
     * 是"电子签名"，
     *
     * @param mTaskInfoDTO      要添加放空指令流程的任务
     * @param maxAssetCount 现场拍照更多张数
     * @return 新建的放空指令组的索引
     */
    public int buildReleaseData(TaskInfoDTO mTaskInfoDTO, String maxAssetCount) {
        // Builds a RELEASE group with two items: a SHOOT item holding one photo command, and a
        // SIGNATURE item holding one required service-signature command.
        CommandDTO releaseCommandDTO = new CommandDTO();
        releaseCommandDTO.type = "RELEASE";
        releaseCommandDTO.name = "放空";
        //指令列表
        List<CommandDTO> commands = new ArrayList<>();
        /*构建出一条拍照流程*/
        //构建现场拍照指令组后面使用
        CommandDTO cameraCommandGroupDTO = new CommandDTO();
        cameraCommandGroupDTO.type = "SHOOT";
        cameraCommandGroupDTO.name = "现场拍照";
        cameraCommandGroupDTO.maxAssetCount = maxAssetCount;
        List<CommandDTO> cameraCommands = new ArrayList<>();
        CommandDTO cameraCommandDTO = new CommandDTO();
        // Both sub-commands use id 101, the same value submitRelease gives each UpLoadBean as
        // parentId.
        cameraCommandDTO.id = 101;
        cameraCommandDTO.type = "SHOOT";
        cameraCommandDTO.name = "放空现场拍照";
        cameraCommandDTO.thumbnailUrl = "/files/s/5/1.jpg";
        cameraCommandDTO.picUrl = "/files/s/5/1.jpg";
        cameraCommandDTO.sortId = 1;
        cameraCommands.add(cameraCommandDTO);
        cameraCommandGroupDTO.commands = cameraCommands;


        /*构建出一条签名流程*/
        CommandDTO signCommandGroupDTO = new CommandDTO();
        signCommandGroupDTO.type = "SIGNATURE";
        signCommandGroupDTO.name = "电子签名";
        // optional false on both the item and its command makes checkPicsComplete require this
        // signature.
        signCommandGroupDTO.optional = false;

        List<CommandDTO> signatureCommands = new ArrayList<>();
        CommandDTO serviceCommand = new CommandDTO();
        serviceCommand.id = 101;
        serviceCommand.type = "SIGNATURE";
        serviceCommand.name = "服务员";
        serviceCommand.code = "SERVICE-SIGNATURE";
        serviceCommand.desc = "服务员签名照";
        serviceCommand.sortId = 2;
        serviceCommand.optional = false;
        signatureCommands.add(serviceCommand);

        // Prefills the signature from an existing file named after the logged-in phone, so
        // checkPicsComplete already finds it complete.
        File serviceFile = PictureUtils.buildPicFile(activity, LoginSession.getInstance().getPhone());
        if (serviceFile.exists()) {
            serviceCommand.picPath = serviceFile.getAbsolutePath();
        }

        signCommandGroupDTO.commands = signatureCommands;
        commands.add(cameraCommandGroupDTO);
        commands.add(signCommandGroupDTO);
        //把以上的指令组添加到总指令组中
        releaseCommandDTO.commands = commands;
        // The group is added to the in-memory DTO even if the save below fails, because that
        // failure is only logged.
        mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.add(releaseCommandDTO);
        try {
            TaskInfoDao taskInfoDao = new TaskInfoDao(activity);
            taskInfoDao.updateTaskInfo(mTaskInfoDTO.convertToRealmObject());
            TaskUtils.writeTaskLog("构建放空数据成功:" + mTaskInfoDTO.requestId);
        } catch (Exception e) {
            e.printStackTrace();
            TaskUtils.writeTaskLog("构建放空数据失败：" + mTaskInfoDTO.requestId);
            CommonUtil.logError(activity, ExceptionUtils.getStackTrace(e));
        }
        // Returns the new last position; a flow with 3 groups grows to 4 and this returns 3, and
        // each call appends another group.
        return mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.size() - 1;
    }

    /**
     * 上传放空照片
     *
     * @param mTaskInfoDTO
     */
    public void submitRelease(final TaskInfoDTO mTaskInfoDTO, int releaseGroupIndex) {

        // The reason typed by the user is checked for length and emptiness; either failure returns
        // before loading is shown or the task changes.
        final String comment = activity.commentEdit.getText().toString();
        // Comments of more than 200 characters are rejected, so an accepted comment has at most 200
        // characters.
        if (comment.length() > 200) {
            activity.showErrorMsg("放空原因最多输入200个字");
            return;
        }
        if (TextUtils.isEmpty(comment)) {
            activity.showErrorMsg("请填写放空原因。");
            return;
        }
        // The bean list is replaced rather than extended, so each submit collects the pictures
        // from scratch.
        mTaskInfoDTO.upLoadBeanList = new ArrayList<UpLoadBean>();
        // Pipeline: RELEASE groups, then their items, then each item's sub-commands, kept when
        // they are SHOOT or SIGNATURE with a picture path and wrapped in an UpLoadBean; a taken
        // photo plus a signature gives 2 beans.
        Observable.from(mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList)
                .filter(new Func1<CommandDTO, Boolean>() {
                    @Override
                    public Boolean call(CommandDTO commandDTO) {
                        return commandDTO != null && commandDTO.type != null && commandDTO.type.equals("RELEASE");
                    }
                })
                .flatMap(new Func1<CommandDTO, Observable<CommandDTO>>() {//处理指令组
                    @Override
                    public Observable<CommandDTO> call(CommandDTO commandDTO) {
                        return Observable.from(commandDTO.commands);
                    }
                })
                .flatMap(new Func1<CommandDTO, Observable<CommandDTO>>() { //处理指令
                    @Override
                    public Observable<CommandDTO> call(CommandDTO commandDTO) {
                        return Observable.from(commandDTO.commands);
                    }
                })
                .filter(new Func1<CommandDTO, Boolean>() { //过滤出有照片的指令
                    @Override
                    public Boolean call(CommandDTO commandDTO) {
                        return commandDTO != null && ("SHOOT".equals(commandDTO.type) || "SIGNATURE".equals(commandDTO.type)) && StringUtils2.isNotEmpty(commandDTO.picPath);
                    }
                })
                .map(new Func1<CommandDTO, UpLoadBean>() { //转换为上传所需的类
                    @Override
                    public UpLoadBean call(CommandDTO commandDTO) {
                        UpLoadBean upLoadBean = new UpLoadBean();
                        // parentId 101 matches the id given to the built release sub-commands.
                        upLoadBean.parentId = 101;
                        upLoadBean.requestId = mTaskInfoDTO.requestId;
                        upLoadBean.commandDTO = commandDTO;
                        return upLoadBean;
                    }
                })
                .compose(RxUtil.<UpLoadBean>ioToMainTransformer())
                .subscribe(new Subscriber<UpLoadBean>() {
                    @Override
                    public void onCompleted() {

                        int count = mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.size();

                        // Finds the first group whose id is 1, clears the time, path and
                        // completion of its items, then stops; a missing or empty item list also
                        // stops the search.
                        for (int i = 0; i < count; i++) {
                            CommandDTO m = mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i);
                            if (m.id == 1) {
                                //重置该指令组的照片
                                List<CommandDTO> commandDTOs = m.commands;
                                if (commandDTOs == null || commandDTOs.isEmpty()) {
                                    break;
                                } else {
                                    for (int j = 0; j < commandDTOs.size(); j++) {
                                        CommandDTO c = commandDTOs.get(j);
                                        c.picTime = null;
                                        c.picPath = null;
                                        c.isComplete = false;
                                        mTaskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).commands.set(j, c);
                                    }
                                    break;
                                }
                            }
                        }

                        // Saving happens after all beans are added and the reset is done, so the
                        // stored task carries them before the network call; the typed reason goes
                        // on as the status argument.
                        TaskInfo ret = new TaskInfoDao(activity).updateTaskInfo(mTaskInfoDTO.convertToRealmObject());
                        if (ret != null) {
                            requestFallEmpty(mTaskInfoDTO, comment);
                        } else {
                            TaskUtils.writeTaskLog(mTaskInfoDTO.requestId + "-----放空照片保存失败，result is null");
                            activity.hideLoading();
                            activity.showErrorMsg(String.format(activity.getString(R.string.common_load_fail), "放空"));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        CommonUtil.logError(activity, ExceptionUtils.getErrorMessage(e));
                        activity.hideLoading();
                        activity.showErrorMsg(String.format(activity.getString(R.string.common_load_fail), "放空"));
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Loading is shown on subscription and hidden by onError, by a failed
                        // save, or by requestFallEmpty's callbacks.
                        activity.showLoading("");

                    }

                    @Override
                    public void onNext(UpLoadBean upLoadBean) {
                        // Each bean is added as it arrives; onCompleted runs only after every bean
                        // has been added.
                        mTaskInfoDTO.upLoadBeanList.add(upLoadBean);
                    }
                });
    }


    /**
     * Registers the cancel receiver for ACTION_UPDATE_CANCEL; any exception is caught and logged
     * as an earlier registration.
     */
    public void registerCancelReceiver() {
        try {
            IntentFilter updateIntfilter = new IntentFilter();
            updateIntfilter.addAction("ACTION_UPDATE_CANCEL");
            BroadcastUtils.register(activity, cancelReceiver, updateIntfilter);
        } catch (Exception e) {
            LogUtils.d(tag, "广播已经注册过了，无需再注册");
        }
    }

    /**
     * 下个流程拍照或者签名
     *
     * @return
     */
    public int showNoticeItem() {
        // Needs a pending step and a selectedCommandIndex below the view count; after
        // addCameraView with one view and a noticeIndex of 2, view 0 shows its third notice item
        // and 2 is returned.
        if (noticeIndex != -1 && noticeViews != null && noticeViews.size() > 0 && (selectedCommandIndex < noticeViews.size())) {
            noticeViews.get(selectedCommandIndex).displayNoticeItem(noticeIndex);
            return noticeIndex;
        } else {
            return -1;
        }

    }

    /**
     * 提交放空请求
     *
     * @param mTaskInfoDTO
     */
    public void requestFallEmpty(TaskInfoDTO mTaskInfoDTO, final String status) {


        // Final so that the success callback can pass the same coordinates on to getReleaseResult.
        final double lat;
        final double lng;
        //记录位置服务
        RecordLocation recordLocation = LocationManager2.getInstance().getLocationRecord(mTaskInfoDTO.requestId);
        // With no record the position falls back to 0,0; for status below 2 getFallEmptyType then
        // gives MIDDLE and getReleaseResult gives 救援放空.
        if (recordLocation == null) {
            TaskUtils.writeTaskLog("记录拍照经纬度------recordLocation is null");
            lat = 0.0;
            lng = 0.0;
        } else {
            lat = recordLocation.getLatituide();
            lng = recordLocation.getLongituide();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("token", LoginSession.getInstance().getToken());
        map.put("id", mTaskInfoDTO.requestId);
        map.put("latitude", String.valueOf(lat));
        map.put("longitude", String.valueOf(lng));
        // status carries the user's reason text handed over by submitRelease.
        map.put("fallEmptyReason", status);
        map.put("fallEmpty", getFallEmptyType(mTaskInfoDTO, lat, lng));

        final TaskInfoDTO taskInfoDTO = mTaskInfoDTO;

        // On success loading is hidden and the task is finished locally, with the release label
        // computed from the same coordinates sent to the server.
        new TaskBiz().submitTaskFeedback(map)
                .compose(RxUtil.<BaseResponse>ioToMainTransformer())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        if (activity != null) {
                            activity.hideLoading();
                        }
                        doneTask(taskInfoDTO.requestId, getReleaseResult(taskInfoDTO, lat, lng));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        CommonUtil.logError(activity, ExceptionUtils.getErrorMessage(throwable));
                        if (activity != null) {
                            // Timeouts, API errors (shown with their own message) and other
                            // failures get different texts; loading is hidden in all three cases
                            // and the screen stays open.
                            if (throwable instanceof SocketTimeoutException) {
                                activity.showErrorMsg(String.format(activity.getString(R.string.common_load_timeout), "放空"));
                            } else if (throwable instanceof ApiException) {
                                activity.showErrorMsg(throwable.getMessage());
                            } else {
                                activity.showErrorMsg(String.format(activity.getString(R.string.common_load_fail), "放空"));
                            }
                            activity.hideLoading();
                        }
                    }
                });
    }

    /**
     * Removes the cancel receiver; any exception while unregistering is caught and logged.
     */
    public void unregisterCancelReceiver() {
        if (cancelReceiver != null) {
            try {
                BroadcastUtils.unregister(activity, cancelReceiver);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(tag, "onDismiss....注销广播出异常");
            }
        }
    }
}
