/*
 * Runs a chain of picture uploads for stored tasks, one task and one picture at a time, driven
 * from a single-thread executor. onStartCommand stores any picture passed in the intent, takes
 * uploadLock and calls uploadNextTask, which loads the next pending task and hands it to
 * prepareUploadList; that fills pendingUploadBeans, redrawing watermarks where flagged, and calls
 * uploadNextPic. Each picture goes through uploadPicture and uploadFileOrRecord to the Qiniu
 * uploader or, when it has no file, to a reason-only request. Results return through
 * handleUploadProgress or handleUploadFailure, which choose the next picture or task. uploadIndex,
 * pendingUploadBeans, the token fields and uploadedFileKeys are shared by every step, and the
 * chain ends by releasing the lock and stopping the service.
 */
package com.obdenex.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.model.PhotoParam;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.biz.TaskPicUploadBiz;
import com.obdenex.common.http.progress.HttpRequestRecord;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.common.manager.QiniuUploader;
import com.obdenex.manager.OptionalDirection;
import com.obdenex.manager.PhotoProcessor;
import com.obdenex.setting.event.UpLoadPicEvent;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.GeoLocation;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.UpLoadBean;
import com.obdenex.task.entity.QiNiu;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.FileLogger;
import com.obdenex.utils.FileOperationUtils;
import com.obdenex.utils.ServiceFlowUtils;
import com.obdenex.utils.SharedPrefHelper;
import com.obdenex.utils.StringUtils2;
import com.google.gson.JsonObject;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import com.obdenex.task.net.AccountApi;
import app.biz.QiniuTokenBiz;
import app.db.TaskAssetsUpLoadDao;
import app.db.TaskInfoDao;
import com.obdenex.file.UploadRequestFactory;
import rx.functions.Action1;
import app.session.TaskManager;
import app.user.LoginSession;

/**
 * Service异步上传图片到七牛
 */
public class UploadImagesService extends Service {

    private final String logTag = "UploadImagesService";

    /**
     * Position in pendingUploadBeans of the picture being handled; prepareUploadList resets it to
     * 0 and each finished or skipped picture moves it on by one.
     */
    private int uploadIndex;

    /**
     * Cached upload token; when null or empty, uploadNextPic fetches a new token and domain before
     * the next picture, and handleUploadFailure nulls it after an unhandled failure code.
     */
    private String qiniuToken;

    /**
     * Domain from the same token reply; it is also stored in shared preferences under
     * "qiniuDomain", where the 406 branch of handleUploadFailure reads it.
     */
    private String qiniuDomain;

    /**
     * Held while an upload chain runs, so a later start only stores its picture; it is taken
     * inside onStartCommand's executor task and released through unlockUpload when the chain ends.
     */
    private ReentrantLock uploadLock = new ReentrantLock();

    /**
     * Pictures of the current task in upload order: the task's own command pictures first, then
     * its queued offline beans.
     */
    private List<UpLoadBean> pendingUploadBeans = new ArrayList<>();


    /**
     * Sends the record of a picture that has no file but has a reason for not being taken.
     */
    private TaskPicUploadBiz picUploadBiz = new TaskPicUploadBiz();

    /**
     * Events are posted through this handler so EventBus subscribers receive them on the main
     * thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs each start request and each queued upload result one after another, so these steps
     * never overlap; it is shut down in onDestroy.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();


    /**
     * Keys uploaded for the current task. They go with every progress event; a copy goes with the
     * completion event and the list is then cleared.
     */
    ArrayList<String> uploadedFileKeys = new ArrayList<>();


    /**
     * The service is only started, never bound, so binding returns no binder.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        FileLogger.writeTaskLog("UploadImagesService------onCreate:" + uploadLock.isLocked());

    }


    @Override
    public void onDestroy() {
        LogUtils.i(logTag, "onDestory:" + uploadLock.isLocked());
        // After shutdown, tasks already queued still run but new ones are rejected;
        // UploadCompletionHandler checks isShutdown before queueing a result.
        executor.shutdown();
        super.onDestroy();
        FileLogger.writeTaskLog("UploadImagesService------onDestory:" + uploadLock.isLocked());

    }


    /**
     * 更新任务图片上传进度
     */
    final void handleUploadProgress(final String curRequestId, long curCommandId, String filePath) {
        // Records one finished picture and decides what runs next: the next picture, the next
        // task, or, with no request id, the end of the chain.
        try {
            // With no request id there is nothing to update, so the chain ends here by releasing
            // the lock and stopping the service.
            if (TextUtils.isEmpty(curRequestId)) {
                unlockUpload();
                stopSelf();
                return;
            }
            TaskInfoDao taskInfoDao = new TaskInfoDao(getBaseContext());
            // The DAO returns the task's upload progress after this picture; a value of 1 or more
            // means every picture of the task is done.
            final float progress = taskInfoDao.updateImageInfo(getBaseContext(), curRequestId, curCommandId, filePath);
            LogUtils.d(logTag, "progress:" + progress);
            if (progress >= 1) {
                LogUtils.d(logTag, "showData...该任务的图片全部上传完毕，开始下一个任务的检测，" + curRequestId);
                // Copied before the clear because the posted runnable runs later on the main
                // thread, after the list has been emptied.
                final ArrayList<String> completedKeys = new ArrayList<>(uploadedFileKeys);
                uploadedFileKeys.clear();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Command id 100 selects event type 2 instead of 0 for the finished task.
                        if (curCommandId == 100) {
                            EventBus.getDefault().post(new UpLoadPicEvent(curRequestId, 2, progress, completedKeys));
                        } else {
                            EventBus.getDefault().post(new UpLoadPicEvent(curRequestId, 0, progress, completedKeys));
                        }
                    }
                });
                // Moves on to the next task, which clears and refills pendingUploadBeans.
                uploadNextTask();
            } else {
                // Advances past the picture just handled. Example: with 3 pending beans and the
                // index at 2, it becomes 3, so the size check below sends the chain to the next
                // task.
                uploadIndex++;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new UpLoadPicEvent(curRequestId, 1, progress, uploadedFileKeys));
                    }
                });
                // With command id 100 the rest of this task's list is left and the next task is
                // taken straight away.
                if (curCommandId == 100) {
                    uploadNextTask();
                } else {
                    if (uploadIndex >= pendingUploadBeans.size()) {
                        uploadNextTask();
                    } else {
                        uploadNextPic();
                    }
                }
                LogUtils.d(logTag, "showData...该任务还有未完成的图片，" + curRequestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据七牛返回的状态码处理上传失败
     */
    final void handleUploadFailure(ResponseInfo info, HttpRequestRecord record, Pair<String, File> filePair,
            Map<String, String> params, String key, String curRequestId, String curCommandId) {
        // Chooses a recovery by status code; each branch continues the chain in some way, so one
        // picture's failure does not halt it.
        int statusCode = info.statusCode;
        // An empty file counts as done. Progress is recorded with the request and command ids from
        // the upload params, so params must hold a numeric commonId, or parseLong throws.
        if (statusCode == ResponseInfo.ZeroSizeFile) {
            handleUploadProgress(params.get("requestId"), Long.parseLong(params.get("commonId")), filePair.second.getAbsolutePath());
        } else if (statusCode == 406) {
            // Drops any cached copy at domain/key, puts the file path back into params
            // (uploadFileOrRecord removed it before uploading), and sends the same record again.
            ImageLoader.deleteCachedImage(SharedPrefHelper.getInstance(CyyApplication.getAppContext()).getString("qiniuDomain") + "/" + key);
            params.put("file", filePair.second.getAbsolutePath());
            record.setParams(params);
            uploadFileOrRecord(record);
        } else if (statusCode == 614) {
            // Code 614 is handled as a success, as the log text says the picture already exists:
            // the key is kept for the events and progress moves on.
            LogUtils.d(logTag, "上传图片：图片已存在");
            FileLogger.writeTaskLog("UploadImagesService上传图片：图片已存在");
            uploadedFileKeys.add(key);
            handleUploadProgress(curRequestId, Long.parseLong(curCommandId), filePair.second.getAbsolutePath());
        } else {
            // Any other code clears both copies of the token, so the next uploadNextPic fetches a
            // new one, then jumps to the next task rather than the next picture.
            qiniuToken = null;
            TaskManager.getInstance().setQiniuToken("");
            uploadNextTask();
        }
    }


    /**
     * Sends a picture whose file exists, or a reason-only record when noCompleteReason is set;
     * otherwise the picture counts as done so the task can still finish.
     */
    private void uploadPicFile(CommandDTO commandDTO, String curRequestId, long curCommandId) {
        // An empty path becomes File(""), which does not exist, so such a command depends on the
        // reason check.
        File file = new File(TextUtils.isEmpty(commandDTO.picPath) ? "" : commandDTO.picPath);
        if (file.exists() || StringUtils2.isNotEmpty(commandDTO.noCompleteReason)) {
            uploadFileOrRecord(UploadRequestFactory.createRequest(commandDTO, curRequestId, curCommandId, false));
        } else {
            // Progress is recorded under the command's own id, not under the parent id passed in.
            handleUploadProgress(curRequestId, commandDTO.id, commandDTO.picPath);
            CommonUtil.recordLog(UploadImagesService.this, "图片不存在手机上 id:" + curRequestId + "|name:" + commandDTO.name + "|file exists:" + file.exists() + "|dto:" + commandDTO.toString());
        }
    }

    /**
     * Signature commands need only a positive id; every other type must also not be disabled.
     */
    private boolean isValidCommand(CommandDTO dto) {
        if (StringUtils2.isNotEmpty(dto.type) && "SIGNATURE".equals(dto.type)) {
            return dto.id > 0;
        } else {
            return dto.id > 0 && !dto.disable;
        }

    }

    /**
     * 判断任务的指令列表不为空
     */
    private boolean hasCommandList(TaskInfoDTO taskDetailDTO) {
        // True only when every level down to the command list is present and the list has at least
        // one entry.
        return taskDetailDTO.serviceTypeDTO != null
          && taskDetailDTO.serviceTypeDTO.taskFlowDTO != null
          && taskDetailDTO.serviceTypeDTO.taskFlowDTO.commandDTOList != null
          && taskDetailDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.size() > 0;
    }

    /**
     * Queues a command that is not yet uploaded. Callers pass the command's own id as parent for a
     * top-level command, and the enclosing command's id for a sub-command.
     */
    private void collectUploadBean(String curRequestId, long curCommandId, CommandDTO commandDTO) {
        if (!commandDTO.isUpload) {
            UpLoadBean uploadBean = new UpLoadBean();
            uploadBean.commandDTO = commandDTO;
            uploadBean.requestId = curRequestId;
            uploadBean.parentId = curCommandId;
            pendingUploadBeans.add(uploadBean);
        }
    }

    /**
     * 准备上传的图片列表
     */
    public void prepareUploadList(TaskInfoDTO taskInfoDTO) {
        // Rebuilds the pending list for one task and starts its first picture, or marks the task
        // uploaded and moves on when nothing is left to send.
        TaskInfoDao taskInfoDao = new TaskInfoDao(getBaseContext());
        // Index and list hold per-task state, so both are reset before the list is rebuilt.
        uploadIndex = 0;
        pendingUploadBeans.clear();
        String curRequestId = taskInfoDTO.requestId;
        try {
            if (hasCommandList(taskInfoDTO)) {
                for (int i = 0; i < taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.size(); i++) {
                    CommandDTO commandDTO = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i);
                    if (isValidCommand(commandDTO)) {
                        // For a trailer-flow task whose status is from 3 up to below 5, a
                        // top-level command is kept only when it is a SHOOT command without a
                        // depend value; every other command is skipped.
                        if (taskInfoDTO.taskStatus < 5
                          && ServiceFlowUtils.isTrailerFlowType(UploadImagesService.this, taskInfoDTO.serviceTypeDTO.id)
                          && taskInfoDTO.taskStatus >= 3
                          && (StringUtils2.isNotEmpty(commandDTO.depend) || !"SHOOT".equals(commandDTO.type))) {
                            Log.e(logTag, "init: ====================" + commandDTO.type);
                            continue;
                        }
                        if (StringUtils2.isNotEmpty(commandDTO.picPath) || StringUtils2.isNotEmpty(commandDTO.noCompleteReason)) {
                            // A picture flagged for rewatermarking is either cleared (file
                            // missing) or redrawn, and the changed DTO is written back into the
                            // list and saved to the database before it is queued.
                            if (commandDTO.needReWaterMark) {
                                if (!FileOperationUtils.exists(commandDTO.picPath)) {
                                    FileLogger.writeTaskLog("picture:" + commandDTO.picPath + "is not exit, set need rewatermark false");
                                    commandDTO.needReWaterMark = false;
                                    taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.set(i, commandDTO);
                                    taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
                                } else {
                                    // reverseGeocode returns a fixed non-empty text for unusable
                                    // coordinates, so the watermark is skipped only when a lookup
                                    // yields an empty address.
                                    String address = reverseGeocode(commandDTO.latituide, commandDTO.longituide);
                                    if (StringUtils2.isNotEmpty(address)) {
                                        commandDTO = addWaterMark(taskInfoDTO.imageCopyRight, commandDTO, taskInfoDTO.localUserName, address, OptionalDirection.withText(taskInfoDTO.photoWaterMarkPosition));
                                        taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.set(i, commandDTO);
                                        taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
                                    }

                                }

                            }
                            // Queued even if redrawing failed; uploadPicture then skips it while
                            // needReWaterMark is still set.
                            collectUploadBean(curRequestId, commandDTO.id, commandDTO);

                        } else {
                            // A command without its own picture or reason is treated as a group:
                            // only its valid SHOOT or SIGNATURE sub-commands that have a picture
                            // or reason are queued under it.
                            if (commandDTO.commands != null && commandDTO.commands.size() > 0) {
                                for (int j = 0; j < commandDTO.commands.size(); j++) {
                                    CommandDTO subCommandDTO = commandDTO.commands.get(j);
                                    if (subCommandDTO == null) {
                                        continue;
                                    }
                                    if (!isValidCommand(subCommandDTO)) {
                                        continue;
                                    }
                                    if (!"SHOOT".equals(subCommandDTO.type)
                                      && !"SIGNATURE".equals(subCommandDTO.type)) {
                                        continue;
                                    }
                                    if (!(StringUtils2.isNotEmpty(subCommandDTO.picPath)
                                      || StringUtils2.isNotEmpty(subCommandDTO.noCompleteReason))) {
                                        continue;
                                    }
                                    if (subCommandDTO.needReWaterMark) {
                                        if (!FileOperationUtils.exists(subCommandDTO.picPath)) {
                                            FileLogger.writeTaskLog("picture:" + subCommandDTO.picPath + "is not exit, set need rewatermark false");
                                            subCommandDTO.needReWaterMark = false;
                                            taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.set(i, commandDTO);
                                            taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
                                        } else {
                                            String address = reverseGeocode(subCommandDTO.latituide, subCommandDTO.longituide);
                                            if (StringUtils2.isNotEmpty(address)) {
                                                // The sub-command list is read from the DTO again,
                                                // and the watermarked copy is put back at index j
                                                // before the task is saved.
                                                List<CommandDTO> subCommand = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).commands;
                                                subCommandDTO = addWaterMark(taskInfoDTO.imageCopyRight, subCommandDTO, taskInfoDTO.localUserName, address, OptionalDirection.withText(taskInfoDTO.photoWaterMarkPosition));
                                                subCommand.set(j, subCommandDTO);
                                                taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
                                            }

                                        }
                                    }
                                    collectUploadBean(curRequestId, commandDTO.id, subCommandDTO);
                                }
                            }
                        }
                    }

                }
            }
            /*将离线的图片加入到队列中 upLoadBeanList*/
            if (taskInfoDTO.upLoadBeanList != null && taskInfoDTO.upLoadBeanList.size() > 0) {
                // Offline beans go after the command pictures. They get the same rewatermark
                // handling, but are added without the isUpload and validity checks.
                for (int i = 0; i < taskInfoDTO.upLoadBeanList.size(); i++) {
                    CommandDTO commandDTO = taskInfoDTO.upLoadBeanList.get(i).commandDTO;
                    if (commandDTO.needReWaterMark) {
                        if (!FileOperationUtils.exists(commandDTO.picPath)) {
                            FileLogger.writeTaskLog("picture:" + commandDTO.picPath + "is not exit, set need rewatermark false");
                            commandDTO.needReWaterMark = false;
                            taskInfoDTO.upLoadBeanList.get(i).commandDTO = commandDTO;
                            taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
                        } else {
                            String address = reverseGeocode(commandDTO.latituide, commandDTO.longituide);

                            if (StringUtils2.isNotEmpty(address)) {
                                commandDTO = addWaterMark(taskInfoDTO.imageCopyRight, commandDTO, taskInfoDTO.localUserName, address, OptionalDirection.withText(taskInfoDTO.photoWaterMarkPosition));
                                taskInfoDTO.upLoadBeanList.get(i).commandDTO = commandDTO;
                                taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
                            }

                        }
                    }
                }
                pendingUploadBeans.addAll(taskInfoDTO.upLoadBeanList);
            }
            FileLogger.writeTaskLog("当前需要上传的任务upLoadBeanList：" + pendingUploadBeans);
            // When the task is not yet marked uploaded and either its counts match or nothing is
            // queued, it is marked uploaded and saved, and the chain moves on. Example: countImg 4
            // and totalImg 4 finish the task even if beans are queued. An already-marked task with
            // an empty list reaches uploadNextTask through uploadNextPic instead.
            if (!taskInfoDTO.imgIsUpload && (taskInfoDTO.countImg == taskInfoDTO.totalImg | pendingUploadBeans.size() <= 0)) {
                CommonUtil.recordLog(UploadImagesService.this, curRequestId + "|" +
                  "imgIsUpload:" + taskInfoDTO.imgIsUpload + "|mLoadBeanList size:" + pendingUploadBeans.size() + "|" +
                  "mTaskInfoDTO count:" + taskInfoDTO.countImg + "|total:" + taskInfoDTO.totalImg);

                taskInfoDTO.imgIsUpload = true;
                taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
                uploadNextTask();
                return;
            }

        } catch (Exception e) {
            // Any exception while building the list ends the whole chain, not just this task.
            e.printStackTrace();
            CommonUtil.recordException(getBaseContext(), e, "init exception");
            unlockUpload();
            stopSelf();
            return;
        }
        // Starts the first queued picture; each result then drives the next call.
        uploadNextPic();
    }

    private boolean isUploadLocked() {
        return uploadLock.isLocked();
    }

    /**
     * 上传下一个任务
     */
    private void uploadNextTask() {
        // When logged out, the chain ends. Otherwise the DAO picks the next task needing uploads;
        // if it finds none, every task is done and the lock and service are released.
        if (TextUtils.isEmpty(LoginSession.getInstance().getPhone())) {
            unlockUpload();
            stopSelf();
            return;
        }
        try {
            TaskInfo taskInfo = new TaskInfoDao(UploadImagesService.this).findTaskNeedImgUpload();
            if (taskInfo != null) {
                TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                LogUtils.d(logTag, "UploadImagesService---需要上传的任务:" + taskInfoDTO);
                FileLogger.writeTaskLog("当前需要上传的任务：" + taskInfoDTO.toString());
                prepareUploadList(taskInfoDTO);
            } else {
                CommonUtil.recordEvent(UploadImagesService.this, "action");
                unlockUpload();
                stopSelf();
                LogUtils.d(logTag, "UploadImagesService---所有的任务图片都已经上传成功:");
                FileLogger.writeTaskLog("UploadImagesService---所有的任务图片都已经上传成功");
            }
        } catch (Exception e) {
            // An exception here is only logged; no further call is made from this method.
            CommonUtil.recordLog(UploadImagesService.this, ExceptionUtils.getStackTraceString(e));
        }
    }

    /**
     * Stores a picture passed in the start intent as an offline bean on its task, so the chain
     * later finds it through the database. A missing intent or extra does nothing.
     */
    private void saveUploadBean(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            UpLoadBean uploadBean = intent.getParcelableExtra("extra_later_pic");
            if (uploadBean == null) {
                return;
            }
            LogUtils.d(logTag, "uploadBean" + uploadBean.toString());
            TaskInfo taskInfo = new TaskInfoDao(UploadImagesService.this).findByRequestId(uploadBean.requestId);
            TaskInfoDTO taskInfoDTO;
            // No task with this request id yet: a stub with status 5 and zero counts is built to
            // carry the bean.
            if (taskInfo == null) {
                taskInfoDTO = new TaskInfoDTO();
                taskInfoDTO.userName = LoginSession.getInstance().getPhone();
                taskInfoDTO.requestId = uploadBean.requestId;
                taskInfoDTO.taskStatus = 5;
                taskInfoDTO.totalImg = 0;
                taskInfoDTO.countImg = 0;
            } else {
                taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
            }
            if (taskInfoDTO.upLoadBeanList == null) {
                taskInfoDTO.upLoadBeanList = new ArrayList<>();
            }
            // For status 6 or 7 the command tree is dropped, so prepareUploadList finds no
            // commands and uploads only the queued beans.
            if (taskInfoDTO.taskStatus == 6
              || taskInfoDTO.taskStatus == 7) {
                taskInfoDTO.serviceTypeDTO = null;
            }
            // The task is marked not uploaded and totalImg grows by one for the new picture before
            // the task is saved.
            taskInfoDTO.imgIsUpload = false;
            taskInfoDTO.totalImg = taskInfoDTO.totalImg + 1;
            taskInfoDTO.upLoadBeanList.add(uploadBean);
            new TaskInfoDao(UploadImagesService.this).updateTaskInfo(taskInfoDTO.convertToRealmObject());
        } catch (Exception e) {
            CommonUtil.recordException(getBaseContext(), e, "saveUploadBean");
            e.printStackTrace();
        }
    }

    /**
     * 上传下一张图片
     */
    private void uploadNextPic() {
        // A missing domain or token is fetched first. After the reply, the picture at uploadIndex
        // is uploaded, or the chain moves to the next task when the index is past the list.
        if (TextUtils.isEmpty(qiniuDomain) || TextUtils.isEmpty(qiniuToken)) {
            new QiniuTokenBiz().getToken().subscribe(new Action1<QiNiu>() {
                @Override
                public void call(QiNiu qiNiu) {
                    try {
                        qiniuDomain = qiNiu.getData().getDomain();
                        qiniuToken = qiNiu.getData().getToken();
                        TaskManager.getInstance().setQiniuToken(qiNiu.getData().getToken());
                        // Saved so the 406 branch of handleUploadFailure can rebuild the cached
                        // image address.
                        SharedPrefHelper.getInstance(getApplicationContext())
                          .putString("qiniuDomain", qiNiu.getData().getDomain());
                    } catch (Exception e) {
                        // A reply without usable data ends the chain.
                        unlockUpload();
                        stopSelf();
                        e.printStackTrace();
                        return;
                    }
                    if (uploadIndex < pendingUploadBeans.size()) {
                        UpLoadBean uploadBean = pendingUploadBeans.get(uploadIndex);
                        FileLogger.writeTaskLog("当前isNeedUpload：" + uploadBean.commandDTO.id);
                        uploadPicture(uploadBean.requestId, uploadBean.commandDTO, uploadBean.parentId);
                    } else {
                        uploadNextTask();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtils.d(logTag, "获取上传token失败：error:" + throwable.getCause() + "|msg:" + throwable.getMessage());
                    FileLogger.writeTaskLog("get qiniu token error:");
                    CommonUtil.recordLog(getBaseContext(), ExceptionUtils.getErrorMessage(throwable));
                    unlockUpload();
                    stopSelf();
                    // After releasing the lock and stopping, this callback waits 20 seconds on its
                    // thread and starts the service again, which retries from the database.
                    SystemClock.sleep(20000);
                    startService(new Intent(getBaseContext(), UploadImagesService.class));
                }
            });
        } else {
            if (uploadIndex < pendingUploadBeans.size()) {
                UpLoadBean uploadBean = pendingUploadBeans.get(uploadIndex);
                uploadPicture(uploadBean.requestId, uploadBean.commandDTO, uploadBean.parentId);
            } else {
                uploadNextTask();
            }
        }

    }

    /**
     * 上传每张图片
     */
    public void uploadPicture(String curRequestId, CommandDTO commandDTO, long curCommandId) {
        // Pictures already uploaded, or still needing a watermark, are skipped for this round: the
        // index moves on and the next picture starts.
        if (commandDTO.isUpload | commandDTO.needReWaterMark) {
            CommonUtil.recordLog(UploadImagesService.this, curRequestId + "upload fail:" + commandDTO.toString());
            LogUtils.d(logTag, "need upload command:" + commandDTO.toString());
            uploadIndex++;
            uploadNextPic();
            return;
        }
        // With neither a path nor a reason there is nothing to send, so the picture counts as done
        // for progress.
        if (TextUtils.isEmpty(commandDTO.picPath) && TextUtils.isEmpty(commandDTO.noCompleteReason)) {
            LogUtils.d(logTag, "本地图片地址不存在，" + commandDTO.name + "," + commandDTO.noCompleteReason);
            handleUploadProgress(curRequestId, commandDTO.id, commandDTO.picPath);
            CommonUtil.recordLog(UploadImagesService.this, "id:" + curRequestId + "|command name:" + commandDTO.name + "empty:" + TextUtils.isEmpty(commandDTO.picPath) + "reason:" + commandDTO.noCompleteReason);
            FileLogger.writeTaskLog(commandDTO.toString());
        } else {
            FileLogger.writeTaskLog("需要上传requestId=" + curRequestId + "parentId=" + curCommandId);
            uploadPicFile(commandDTO, curRequestId, curCommandId);
        }
    }

    /**
     * Looks up a street address for the watermark with a blocking HTTP call, so callers must not
     * be on the main thread.
     */
    private String reverseGeocode(double latitude, double longitude) {
        // Non-positive coordinates, or coordinates whose text contains the smallest positive
        // double, give a fixed placeholder text instead of a request.
        if (("" + latitude).contains("4.9E-324") || ("" + longitude).contains("4.9E-324") || latitude <= 0 || longitude <= 0) {
            return "暂无法获取地址";
        }
        Response response = HttpManager.synRequest(HttpManager.createService(AccountApi.class).reverseGeocode("BD09", latitude, longitude, "WATERMARK"));
        try {
            String respStr = response.body().string();
            JSONObject json = new JSONObject(respStr);
            // A reply without a data field, or with data that parses to nothing, gives an empty
            // address; JSON or read errors also give an empty string.
            String address = "";
            if (json.has("data")) {
                GeoLocation location = JsonManager.getObject(json.getString("data"), GeoLocation.class);
                if (location != null) {
                    address = location.getFormattedAddress();
                }
            }
            return address;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Redraws the watermark on the file at picPath. It uses the task's user name, or the logged-in
     * user's name when that is empty, together with the picture's position, address and times.
     */
    private CommandDTO addWaterMark(String photoCopyRight, CommandDTO dto, String uploadUserName, String address, OptionalDirection withText) {

        String srcPath = dto.picPath;

        PhotoParam photoParam;
        if (TextUtils.isEmpty(uploadUserName)) {
            photoParam = new PhotoParam(LoginSession.getInstance().getUsername(), dto.latituide, dto.longituide, address, dto.picTime, dto.gpsTime);
        } else {
            photoParam = new PhotoParam(uploadUserName, dto.latituide, dto.longituide, address, dto.picTime, dto.gpsTime);
        }
        boolean waterMarkSuccess = PhotoProcessor.reWaterMark(photoCopyRight, this, srcPath, photoParam, withText);
        // The flag stays set when redrawing fails, which makes uploadPicture skip the picture.
        dto.needReWaterMark = !waterMarkSuccess;
        return dto;
    }

    /**
     * Sends one picture's record: a file goes to the Qiniu uploader, a record without a file goes
     * as a reason-only request, and a file the DAO already marks complete only advances progress.
     */
    private void uploadFileOrRecord(HttpRequestRecord record) {
        Map params = record.getParams();

        // Completed files skip the upload only when a commonId is present to record progress
        // against; otherwise they are sent again.
        if (new TaskAssetsUpLoadDao().isCompleted((String) params.get("requestId"), (String) params.get("file"))) {
            if (!TextUtils.isEmpty((String) params.get("commonId"))) {
                handleUploadProgress((String) params.get("requestId"), Long.parseLong((String) params.get("commonId")), (String) params.get("file"));
                return;
            }
        }

        if (!TextUtils.isEmpty((String) params.get("file"))) {
            Pair<String, File> filePair = new Pair<>("file", new File((String) params.get("file")));
            // The path is taken out of params before uploading and travels in filePair instead;
            // the 406 retry puts it back.
            params.remove("file");
            record.setParams(params);
            // A record without a URL is skipped, and the next picture starts.
            if (StringUtils2.isUrlEmpty(record.getUrl())) {
                uploadIndex++;
                uploadNextPic();
                return;
            }
            // The record id comes from the current time, and the header map carries the file path
            // under the key "file".
            record.setRecordId(System.currentTimeMillis());
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put(filePair.first, filePair.second.getAbsolutePath());
            record.setHeaders(headerMap);
            LogUtils.d(logTag, "upload info:" + record.getParams().toString());
            LogUtils.d(logTag, "upload file:" + filePair.second);

            // The result arrives in UploadCompletionHandler, which queues it on the executor;
            // nothing follows here, so the chain continues only from that callback.
            QiniuUploader.uploadImage(params, filePair.second, qiniuToken, new UploadCompletionHandler(this, params, filePair, record));
        } else {
            FileLogger.writeTaskLog("有些照片可以不拍摄，但要上传未拍原因和基本信息");
            // For a reason-only record, reply code 200 or 614 counts as done, while any other code
            // or an error moves on to the next task.
            picUploadBiz.taskPicUpload(params).subscribe(new Action1<JsonObject>() {
                @Override
                public void call(JsonObject jsonObject) {
                    final String commControlId = (String) params.get("requestId");
                    final String commandId = (String) params.get("commonId");
                    LogUtils.d(logTag, "任务图片未拍摄原因上传：" + jsonObject.toString());
                    final int errorCode = jsonObject.get("code").getAsInt();
                    FileLogger.writeTaskLog("任务图片未拍摄原因上传-" + errorCode + "：" + jsonObject.toString());
                    if (errorCode != 200 && errorCode != 614) {
                        LogUtils.d(logTag, "onFail...任务图片未拍摄原因上传失败");
                        CommonUtil.recordLog(getBaseContext(), "任务图片未拍摄原因上传失败");
                        uploadNextTask();
                        return;
                    }
                    // Without a command id the callback returns and does not advance the chain.
                    if (TextUtils.isEmpty(commandId)) {
                        return;
                    }
                    handleUploadProgress(commControlId, Long.parseLong(commandId), "");
                    CommonUtil.recordLog(getBaseContext(), commControlId + "不拍摄：img file isn't exist or exist noCompleteReason");
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    CommonUtil.recordException(getBaseContext(), throwable, "taskPicUpload");
                    uploadNextTask();
                    LogUtils.d(logTag, "onFail...任务图片未拍摄原因上传失败，" + throwable.getMessage());
                }
            });

        }

    }

    /**
     * Takes the lock only when no thread holds it, so the hold count stays at one and a single
     * unlockUpload releases it.
     */
    private void lockUpload() {
        if (!uploadLock.isLocked()) {
            uploadLock.lock();
        }
    }


    /**
     * Releases only when the calling thread holds the lock; a call from any other thread leaves
     * the lock as it is.
     */
    private void unlockUpload() {
        if (uploadLock.isLocked() && uploadLock.isHeldByCurrentThread()) {
            uploadLock.unlock();
        }
    }


    /**
     * Each start with a logged-in phone queues one executor task. That task stores the intent's
     * picture first, then begins a new chain only if the lock is free, so repeated starts never
     * run two chains.
     */
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (!StringUtils2.isNotEmpty(LoginSession.getInstance().getPhone())) {
            return super.onStartCommand(intent, flags, startId);
        }
        LogUtils.d(logTag, "onStartCommand:" + isUploadLocked());
        FileLogger.writeTaskLog("UploadImagesService------onStartCommand:" + uploadLock.isLocked());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                saveUploadBean(intent);
                if (StringUtils2.isPhoneValid(LoginSession.getInstance().getPhone())) {
                    if (!isUploadLocked()) {
                        lockUpload();
                        uploadNextTask();
                    }
                } else {
                    // An invalid phone ends any chain and stops the service.
                    unlockUpload();
                    stopSelf();
                }
            }
        });
        return super.onStartCommand(intent, flags, startId);
    }
}
