/*
 * Drives the task detail screen: taking an order over the IM connection, saving it locally, timing
 * the grab window, placing calls, handling arrival, choosing a service type and starting service,
 * plus map markers and the route distance label. Almost every method reads and writes the
 * activity's public mTaskInfoDTO, which is the shared state between steps. Accepting runs
 * onOrderButtonClick(0) → grabOrder → saveAcceptedOrder → saveTaskLocally. Arrival runs
 * onOrderButtonClick → checkArrivalDistance → confirmArrivalDialog or chooseServiceType →
 * selectServiceType or saveServiceType → startTask, which opens the next screen and finishes this
 * one. registerReceiver must be paired with unregisterReceiver, and cancelCountdown stops the grab
 * timer.
 */
package com.obdenex.task.presenter;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.PermissionUtils;
import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.http.exception.ApiException;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.map.MapLocation;
import com.obdenex.common.map.RouteDistanceFetcher;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.widget.ClickShowSelectCar;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.impush.websocket.ImRequestBuilder;
import com.obdenex.impush.websocket.ImResponseParser;
import com.obdenex.impush.websocket.listener.Packetlistener;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.PhoneCaller;
import com.obdenex.manager.VoiceManager;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.LocationDTO;
import com.obdenex.task.dto.ServiceTypeDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.OfflineSetup;
import com.obdenex.task.entity.OfflineStartTask;
import com.obdenex.task.entity.OfflineUploadPhone;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.TaskDetailActivity;
import com.obdenex.task.ui.widget.TaskCancelPopWindow;
import com.obdenex.task.ui.widget.TypePopWindow;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.MapUtils;
import com.obdenex.utils.NotificationHelper;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.ServiceFlowUtils;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.utils.call.AccessibilityCallRecordingService;
import com.obdenex.utils.call.CallRecord;
import com.obdenex.utils.call.CallRecordCollector;
import com.obdenex.utils.rx.RxUtil;
import com.google.gson.Gson;

import app.task.state.TaskInfoCache;
import app.db.OfflineTaskKeyDao;
import app.db.OfflineUploadPhoneDao;
import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.user.LoginSession;

import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Keeps a strong reference to its activity and reaches directly into its public fields
 * (mTaskInfoDTO, latLngs, buttons, distanceView), so every method assumes the activity exists and
 * its task DTO has been set.
 */
public class TaskDetailPresenter extends BasePresenter {

    private static final String TAG = "TaskDetailPresenter";


    private TaskDetailActivity activity;
    /**
     * Loaded once in the constructor and replayed on the call button by playCallAnimation.
     */
    private Animation callBtnAnimation;
    /**
     * Kept in sync by the listener set in initCallAnimation: true from animation start to
     * animation end, so playCallAnimation does not restart a pulse that is still running.
     */
    private boolean animating;
    /**
     * Built once in the constructor; drawRouteToCar sends requests through it, and
     * destroyDistanceHelper resets it without clearing the field.
     */
    private RouteDistanceFetcher distanceHelper;


    /**
     * Both helpers are created eagerly, so the activity's context and resources must already be
     * usable when the presenter is constructed.
     */
    public TaskDetailPresenter(@NonNull TaskDetailActivity mActivity) {
        this.activity = mActivity;
        initCallAnimation();
        initDistanceHelper();
    }

    /**
     * Drawable ids meant for the res parameter of addMarkerWithIcon.
     */
    public static final int MARKER_START_RES = R.drawable.marker_start;
    public static final int MARKER_END_RES = R.drawable.marker_end;

    /**
     * Used when the grab window has expired. It passes status false to resetOrderState, so no
     * reject request is sent. It then stops the timer and closes the screen. mTaskInfoDTO must be
     * non-null here.
     */
    private void finishWithTaskState() {
        TaskInfoDTO taskInfoDTO = activity.mTaskInfoDTO;
        resetOrderState(taskInfoDTO.taskStatus, taskInfoDTO.requestId, false);
        cancelCountdown();
        activity.finish();
    }

    /**
     * Places the call first. Only for numbers taken from the task, not typed by hand, it then
     * queues a PHONE offline record, starts recording for that number, marks the phone state in
     * the DB and in memory, and refreshes the screen.
     */
    private void doCall(TaskInfoDTO taskInfoDTO, String finalPhone, boolean isPhoneManual) {
        LogUtils.d(TAG, "拨打电话");
        // Stops the pulse that playCallAnimation started on the call button.
        activity.callButton.clearAnimation();
        PhoneCaller.callPhoneWithPermission(activity, finalPhone);
        // 针对点击手动添加电话号码电话号码拨打的无需上报行为数据
        if (isPhoneManual) return;

        // The offline record carries the user's phone, the task id, the PHONE action, the current
        // time and this task's location record, and isComplete starts as false.
        OfflineUploadPhone offlineUploadPhone = new OfflineUploadPhone();
        offlineUploadPhone.setUserName(LoginSession.getInstance().getPhone());
        offlineUploadPhone.setTaskId(taskInfoDTO.requestId);
        offlineUploadPhone.setAction("PHONE");
        offlineUploadPhone.setActionTime(CommonUtil.currentDateTime());
        offlineUploadPhone.setIsComplete(false);
        offlineUploadPhone.setRecordLocation(
                LocationManager2.getInstance().getLocationRecord(taskInfoDTO.requestId));

        // 开始录制指定电话
        CallRecordCollector.INSTANCE.startRecording(finalPhone, taskInfoDTO.requestId);

        // DB failures are reported but not rethrown, so recordAction, the in-memory phone state
        // and the refresh below still run.
        try {
            //上传
            OfflineUploadPhoneDao offlineUploadPhoneDao = new OfflineUploadPhoneDao(activity);
            offlineUploadPhoneDao.save(offlineUploadPhone);

            TaskInfoDao taskInfoDao = new TaskInfoDao(activity);
            taskInfoDao.updatePhoneState(taskInfoDTO.requestId);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.reportError(activity, ExceptionUtils.getStackTrace(e));
        }
        //更新本地电话拨打状态
        CommonUtil.recordAction(activity, "PHONE");
        // The refresh happens only the first time; later calls for a task whose callPhoneState is
        // already true skip it.
        if (!taskInfoDTO.callPhoneState) {
            activity.mTaskInfoDTO.callPhoneState = true;
            activity.refreshTaskState();
        }
        // Only tasks whose type is not 0 get the doneSlide tag set to true after a call; type 0
        // leaves the tag untouched.
        if (taskInfoDTO.type != 0) {
            activity.doneSlide.setTag(true);
        }

        // 调试模式下开启电话通话录音
        if (UrlUtils.isDebugOptionsEnabled()) {
            AccessibilityCallRecordingService.Companion.startRecordService(activity);
        }
    }

    /**
     * Results are written into distanceView through the label_last_distance format string. A null
     * or empty text is replaced by a fixed fallback string. The trailing true is passed to
     * RouteDistanceFetcher as is.
     */
    private void initDistanceHelper() {
        distanceHelper = new RouteDistanceFetcher(new RouteDistanceFetcher.RouteCallback() {
            @Override
            public void onResult(@Nullable String text) {
                // The result can arrive after the screen has closed, so it returns early instead
                // of touching the views of a finishing or destroyed activity.
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                String resolved = TextUtils.isEmpty(text) ? "距离未知" : text;
                activity.distanceView.setText(String.format(
                        activity.getResString(R.string.label_last_distance), resolved));
            }

            // Errors leave whatever distance text is already shown.
            @Override
            public void onError(@NonNull Exception e) {
                // 静默
            }
        }, true);
    }

    /**
     * The permission callbacks in requestCallPermission check this, because they can fire after
     * the screen has gone away.
     */
    private boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Runs saveTaskLocally off the main thread through ioToMainTransformer and handles the outcome
     * on the main thread. A saved record makes this task current in TaskManager, sets type GO and
     * notifies the activity. A null result only shows a retry toast.
     */
    private void saveAcceptedOrder() {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                TaskInfo saved = saveTaskLocally(false /* first attempt */);
                // Emits once without onCompleted, so the subscriber acts only in onNext. DB errors
                // are caught inside saveTaskLocally and usually come back as null, which becomes
                // false here. Only an exception thrown outside its try block, such as in
                // attachSignaturePath, reaches onError.
                subscriber.onNext(saved != null);
            }
        });

        observable.compose(RxUtil.ioToMainTransformer()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The error path logs, reports and toasts, but leaves TaskManager and the
                // activity's accepted state untouched.
                TaskUtils.writeTaskLog("接单成功，数据库保存失败：" + activity.mTaskInfoDTO.requestId);
                CommonUtil.reportError(activity, ExceptionUtils.getThrowableStackTrace(e));
                ToastUtils2.show("接单失败，无法保存到本地");
                activity.hideLoading();
            }

            @Override
            public void onNext(Boolean success) {
                activity.hideLoading();
                if (success) {
                    //重置当前id
                    if (TextUtils.isEmpty(TaskManager.getInstance().getCurrentServiceId())) {
                        TaskManager.getInstance().setCurrentServiceId(activity.mTaskInfoDTO.requestId);
                    }

                    if (activity.mTaskInfoDTO.serviceTypeDTO != null) {
                        TaskManager.getInstance().setServiceId(activity.mTaskInfoDTO.serviceTypeDTO.id);
                    }
                    TaskManager.getInstance().setTaskType("GO");
                    // socketStarted makes this branch run at most once per presenter. syncOrders
                    // is also called unconditionally after the if/else, on both success and
                    // failure.
                    if (!socketStarted) {
                        socketStarted = true;
                        ConnectionManager.getInstance().syncOrders();
                    }
                    activity.onAcceptTaskSuccess();
                } else {
                    ToastUtils2.show("接单失败，无法保存到本地,请重试");
                }
                ConnectionManager.getInstance().syncOrders();
            }
        });
    }

    /**
     * 保存到本地DB，保存后状态异常时删除并重试一次。成功则返回已保存的对象；失败返回
     * null。
     */
    private TaskInfo saveTaskLocally(boolean isRetry) {
        // Marks the DTO as accepted (status 1), stamps the start time and the local user name, and
        // writes it. The status of the returned record is then compared with 1, since that is the
        // value just written.
        activity.mTaskInfoDTO.taskStatus = 1;
        activity.mTaskInfoDTO.startTime = CommonUtil.getCurrentTime();
        activity.mTaskInfoDTO.localUserName = LoginSession.getInstance().getUsername();
        //保存签名图片
        attachSignaturePath(activity.mTaskInfoDTO);

        TaskInfo taskInfo = null;
        try {
            TaskInfoDao taskInfoDao = new TaskInfoDao(activity);
            taskInfo = taskInfoDao.updateTaskInfo(activity.mTaskInfoDTO.convertToRealmObject());
            // Worked case: the first call gets back a record with status 0, logs both objects,
            // deletes the record by requestId and calls itself with isRetry true. If the second
            // write still does not return status 1, null is returned and saveAcceptedOrder shows
            // the retry toast.
            if (taskInfo.getTaskStatus() != 1) {
                Gson gson = new Gson();
                if (isRetry) {
                    TaskUtils.writeTaskLog("第二次重试.保存数据异常: " + gson.toJson(
                            taskInfo) + " --- " + gson.toJson(activity.mTaskInfoDTO));
                    return null;
                } else {
                    TaskUtils.writeTaskLog("第一次接单,保存数据异常,删除重试: " + gson.toJson(
                            taskInfo) + " --- " + gson.toJson(activity.mTaskInfoDTO));
                    // 保存有问题
                    taskInfoDao.deleteByRequestId(taskInfo.getRequestId());
                    // 重试一次
                    return saveTaskLocally(true);
                }
            }

            TaskUtils.writeTaskLog("接单成功并且保存数据成功:" + activity.mTaskInfoDTO.requestId);
            // The id is registered as GO in TaskManager.taskIds only after a write that came back
            // with status 1.
            TaskManager.getInstance().taskIds.put(activity.mTaskInfoDTO.requestId, "GO");
        } catch (Exception e) {
            // Returns whatever taskInfo held when the exception hit: null if updateTaskInfo threw,
            // or the saved record if a later step such as logging threw.
            e.printStackTrace();
            TaskUtils.writeTaskLog("接单成功，数据库保存失败：" + activity.mTaskInfoDTO.requestId);
            CommonUtil.reportError(activity, ExceptionUtils.getStackTrace(e));
            LogUtils.d(TAG, "接单保存DB异常");
        }
        return taskInfo;
    }

    /**
     * Path taken when no type choice is offered. It filters disabled commands out of the current
     * serviceTypeDTO, stores the result, writes the DTO and starts the task. A null input or a
     * null filter result shows the same toast, reports, logs the DTO and does not start the task.
     */
    private void saveServiceType() {
        if (activity.mTaskInfoDTO.serviceTypeDTO != null) {
            ServiceTypeDTO serviceTypeDTO =
                    ServiceFlowUtils.filterDisabledCommands(activity,
                            activity.mTaskInfoDTO.serviceTypeDTO);
            if (serviceTypeDTO == null) {
                ToastUtils2.show("无法正常到达现场，请尝试重新启动程序；如无效，请及时联系技术人员处理");
                CommonUtil.reportError(activity, "saveServiceType serviceTypeDTO is null");
                TaskUtils.writeTaskLog(activity.mTaskInfoDTO.toString());
                return;
            }
            activity.mTaskInfoDTO.serviceTypeDTO = serviceTypeDTO;
            // A failed DB write is only reported; startTask still runs with the filtered service
            // type held in memory.
            try {
                TaskInfoDao taskInfoDao = new TaskInfoDao(activity);
                taskInfoDao.updateTaskInfo(activity.mTaskInfoDTO.convertToRealmObject());
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.reportException(activity, e, "saveServiceType");
            }
            startTask();
        } else {
            ToastUtils2.show("无法正常到达现场，请尝试重新启动程序；如无效，请及时联系技术人员处理");
            CommonUtil.reportError(activity, "saveServiceType serviceTypeDTO is null");
            TaskUtils.writeTaskLog(activity.mTaskInfoDTO.toString());
        }
    }

    /**
     * Asynchronous: the callback builds a PHONE_RECORD offline entry from the loaded records. It
     * uses the application context rather than the activity, which startTask finishes right after
     * calling this method.
     */
    private void uploadCallRecords(TaskInfoDTO taskInfoDTO) {
        CallRecordCollector.INSTANCE.loadCallRecords(
                new CallRecordCollector.CallRecordCallback() {
                    @Override
                    public void onRecordsLoaded(@NotNull ArrayList<CallRecord> list,
                            @Nullable String phoneNumber) {
                        OfflineUploadPhone offlineUploadPhone = new OfflineUploadPhone();
                        offlineUploadPhone.setUserName(LoginSession.getInstance().getPhone());
                        offlineUploadPhone.setTaskId(taskInfoDTO.requestId);
                        offlineUploadPhone.setAction("PHONE_RECORD");
                        offlineUploadPhone.setActionTime(CommonUtil.currentDateTime());
                        offlineUploadPhone.setIsComplete(false);
                        offlineUploadPhone.setRecordLocation(
                                LocationManager2.getInstance()
                                        .getLocationRecord(taskInfoDTO.requestId));
                        // The loaded list is copied into a RealmList because setRecords takes that
                        // type.
                        RealmList<CallRecord> records = new RealmList<>();
                        records.addAll(list);
                        offlineUploadPhone.setRecords(records);
                        final Context applicationContext =
                                CyyApplication.getAppContext();
                        try {
                            //上传
                            OfflineUploadPhoneDao offlineUploadPhoneDao =
                                    new OfflineUploadPhoneDao(applicationContext);
                            offlineUploadPhoneDao.save(offlineUploadPhone);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonUtil.reportError(applicationContext, ExceptionUtils.getStackTrace(e));
                        }

                        //更新本地电话拨打状态
                        CommonUtil.recordAction(applicationContext, "PHONE_RECORD");
                    }
                });
    }

    /**
     * The listener only toggles animating; repeat events are ignored.
     */
    private void initCallAnimation() {
        callBtnAnimation =
                AnimationUtils.loadAnimation(activity, R.anim.call_btn_scale);
        callBtnAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Resets the fetcher but keeps the field, so a later drawRouteToCar call still reaches the
     * same instance.
     */
    public void destroyDistanceHelper() {
        if (distanceHelper != null) {
            distanceHelper.reset();
        }
    }

    /**
     * Finds the first command group of type SIGNATURE and, inside it, the first command with code
     * SERVICE-SIGNATURE. That command's picPath is set to the user's signature file only if the
     * file exists. The search stops after the first SIGNATURE group whether or not a match was
     * found, and a missing flow or command list leaves the DTO unchanged.
     */
    private void attachSignaturePath(TaskInfoDTO taskInfoDTO) {
        if (taskInfoDTO.serviceTypeDTO != null && taskInfoDTO.serviceTypeDTO.taskFlowDTO != null &&
                taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList != null) {
            for (CommandDTO faultCommandDTO : taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList) {
                if (faultCommandDTO != null && "SIGNATURE".equals(
                        faultCommandDTO.type)) {
                    for (CommandDTO commandDTO1 : faultCommandDTO.commands) {
                        if ("SERVICE-SIGNATURE".equals(commandDTO1.code)) {
                            File file = PictureUtils.buildPicFile(activity,
                                    LoginSession.getInstance().getPhone());
                            if (file.exists()) {
                                commandDTO1.picPath = file.getAbsolutePath();
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Returns the first command whose type is RELEASE or FALLEMPTY. It returns null when the
     * service type, its flow or its list is missing, or when no entry matches. Null entries and
     * entries with a null type are skipped.
     */
    private CommandDTO findFallEmptyCommand(ServiceTypeDTO serviceTypeDTO) {
        //查找重空车拖离操作
        CommandDTO fallEmptyCommandDTO = null;
        if (serviceTypeDTO != null && serviceTypeDTO.taskFlowDTO != null &&
                serviceTypeDTO.taskFlowDTO.commandDTOList != null) {
            for (CommandDTO temp : serviceTypeDTO.taskFlowDTO.commandDTOList) {
                if (temp != null && temp.type != null) {
                    if (temp.type.equals("RELEASE") ||
                            temp.type.equals("FALLEMPTY")) {
                        fallEmptyCommandDTO = temp;
                        break;
                    }
                }
            }
        }
        return fallEmptyCommandDTO;
    }

    /**
     * Shows the type picker only when serviceTypeDTOList has at least one entry. A null or empty
     * list goes straight to saveServiceType with the serviceTypeDTO already on the DTO.
     */
    private void chooseServiceType(View view) {
        if (activity.mTaskInfoDTO.serviceTypeDTOList != null) {
            if (activity.mTaskInfoDTO.serviceTypeDTOList.size() > 0) {
                new TypePopWindow(activity, new TypePopWindow.TypeSelectListener() {
                    @Override
                    public void onTypeSelected(String type) {
                        selectServiceType(type);
                    }
                }).showAtLocation(view, Gravity.BOTTOM, 0, 0);
            } else {
                saveServiceType();
            }
        } else {
            saveServiceType();
        }
    }

    /**
     * Asks for a route distance from the given point to the task's car location, tagged with
     * requestId and TaskDetail. The answer reaches distanceView through the callback set in
     * initDistanceHelper. Without a car location nothing is requested.
     */
    public void drawRouteToCar(double sourceLatitude, double sourceLongitude) {
        LocationDTO locationDTO = activity.mTaskInfoDTO.carLocationDTO;
        if (locationDTO == null) {
            return;
        }
        RouteDistanceFetcher fetcher = distanceHelper;
        if (fetcher == null) {
            return; // 异常：distanceHelper未初始化。
        }
        fetcher.requestDistance(activity.mTaskInfoDTO.requestId, sourceLatitude,
                sourceLongitude, locationDTO.latituide, locationDTO.longituide, "TaskDetail");
    }


    /**
     * The DB lookup runs on the calling thread at the moment this is called; only the conversion
     * to a DTO is deferred into the Single. A lookup that throws returns Single.error instead of
     * throwing, and whatever findByRequestId returns, null included, is handed to
     * copyRealmObjectToDTO.
     */
    public Single<TaskInfoDTO> loadTaskInfoDTO(String taskId) {
        try {
            final TaskInfoDao taskInfoDao = new TaskInfoDao(activity);
            TaskInfo taskInfo = taskInfoDao.findByRequestId(taskId);

            return Single.just(taskInfo).map(new Func1<TaskInfo, TaskInfoDTO>() {
                @Override
                public TaskInfoDTO call(TaskInfo taskInfo) {
                    final TaskInfoDTO newTaskInfoDTO = new TaskInfoDTO()
                            .copyRealmObjectToDTO(taskInfo);
                    return newTaskInfoDTO;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            TaskUtils.writeTaskLog(ExceptionUtils.getStackTrace(e));
            return Single.error(e);
        }
    }


    /**
     * Sends a receive request carrying the token, the task id, the location record and one
     * timestamp that is used both in the payload and for send. Code 200 continues to
     * saveAcceptedOrder. Code 600 on an unassigned order shows a dialog that clears the task
     * context and closes the screen. Any other code toasts the server's message.
     */
    public void grabOrder(final String requestId) {
        // Unassigned orders are a competitive grab and also stop the voice announcement; assigned
        // orders only get a different loading text.
        if (!activity.mTaskInfoDTO.assigned) {
            activity.showLoadingNotCancel("正在抢单...");
            VoiceManager.getInstance(activity).stop();
        } else {
            activity.showLoadingNotCancel("接取订单中...");
        }
        TaskUtils.writeTaskLog("TaskDetail:请求接单requesting");
        // The order's notification is cleared as soon as the request starts, whatever the outcome.
        NotificationHelper.cancelNotificationById(activity, requestId);
        long curTime = System.currentTimeMillis();
        final String json = ImRequestBuilder.buildReceiveRequest(
                LoginSession.getInstance().getToken(), requestId,
                LocationManager2.getInstance().getLocationRecord(requestId),
                curTime);
        ConnectionManager.getInstance().send(json, curTime, new Packetlistener() {
            @Override
            public void onSuccess(Object response) {
                LogUtils.d(TAG, "接取订单结果---response:" + response);
                activity.hideLoading();
                IMResponseResult responseResult = ImResponseParser.parseResponse(response.toString());
                String action = responseResult.getAction();
                // Responses with any other action are ignored after the loading is hidden, so the
                // screen stays as it was.
                if ("RECEIVE_REQUEST".equals(action)) {
                    // The cached task is dropped for every RECEIVE_REQUEST result, and also on
                    // timeout and on failure.
                    TaskInfoCache.removeTask(activity.mTaskInfoDTO.requestId);
                    int code = responseResult.getCode();
                    switch (code) {
                        case 200:
                            LogUtils.writeLog(activity, "接取订成功---:" + responseResult.getRequestId());
                            saveAcceptedOrder();
                            break;
                        case 600:
                            // For assigned orders, code 600 only logs; the screen stays open.
                            if (!activity.mTaskInfoDTO.assigned) {
                                new MyAlertDialog.Builder(activity)
                                        .setTitle("提示")
                                        .setMessage(responseResult.getInfo())
                                        .setPositiveButton("确定",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        TaskManager.getInstance().taskIds.remove(activity.mTaskInfoDTO.requestId);
                                                        // Same context reset that resetOrderState applies.
                                                        TaskManager.setTaskContext("-1", -1,"");
                                                        activity.finish();
                                                    }
                                                })
                                        .create().show();
                            }

                            LogUtils.d(TAG, "订单被抢");
                            break;
                        default:
                            ToastUtils2.show(responseResult.getInfo());
                            break;
                    }
                }
            }

            @Override
            public void onTimeout() {
                LogUtils.d(TAG, "接取订单超时");
                TaskUtils.writeTaskLog("接取订单----onTimeout:" + requestId);
                activity.hideLoading();
                String actionName = activity.mTaskInfoDTO.assigned ? "获取订单" : "抢单";
                TaskInfoCache.removeTask(activity.mTaskInfoDTO.requestId);
                ToastUtils2.show(String.format(activity.getString(R.string.common_load_timeout), actionName));
            }

            @Override
            public void onFaild() {
                LogUtils.d(TAG, "接取订单失败");
                TaskUtils.writeTaskLog("接取订单----onFaild:" + requestId);
                activity.hideLoading();
                String actionName = activity.mTaskInfoDTO.assigned ? "获取订单" : "抢单";
                TaskInfoCache.removeTask(activity.mTaskInfoDTO.requestId);
                ToastUtils2.show(String.format(activity.getString(R.string.common_load_fail), actionName));
            }
        });
    }

    /**
     * Set by the first successful save in saveAcceptedOrder and never cleared by this class.
     */
    private boolean socketStarted = false;
    /**
     * Seconds of grab window, set once by startCountdown. A positive value makes later
     * startCountdown calls return early. Nothing here lowers it while the timer runs.
     */
    private int remainingTime;

    /**
     * Worked case: if getOrderCountDown returns 30, a 30000 ms timer ticks every second and the
     * button counts down from about 30 S to 1 S. A result of exactly 0 closes the screen at once
     * through finishWithTaskState; any other value starts the timer.
     */
    public void startCountdown() {
        LogUtils.d(TAG, "订单创建时间：" + activity.mTaskInfoDTO.dispatchTime);
        if (remainingTime > 0){
            return;
        }
        remainingTime = TaskUtils.getOrderCountDown(activity.mTaskInfoDTO);
        if (remainingTime == 0) {
            TaskUtils.writeTaskLog(activity.mTaskInfoDTO.requestId + "订单已超时");
            ToastUtils2.show("订单已超时");
            NotificationHelper.cancelNotificationById(activity, activity.mTaskInfoDTO.requestId);
            finishWithTaskState();
        } else {
            // Cancels any earlier timer before creating the new one, so at most one runs.
            cancelCountdown();
            countDownTimer = new CountDownTimer(remainingTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks and finish act only while taskStatus is still 0. After acceptance the
                    // timer keeps running but no longer changes the button or closes the screen.
                    if (activity.mTaskInfoDTO.taskStatus == 0) {
                        activity.clickButton.setText("我要抢单 " + millisUntilFinished / 1000 + " S");
                    }
                }

                @Override
                public void onFinish() {
                    if (activity.mTaskInfoDTO.taskStatus == 0) {
                        NotificationHelper.cancelNotificationById(activity, activity.mTaskInfoDTO.requestId);
                        // createOrderTime is zeroed on the DTO before the screen closes.
                        activity.mTaskInfoDTO.createOrderTime = 0;
                        finishWithTaskState();
                    }
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Public field; cancelCountdown cancels it and sets it back to null.
     */
    public CountDownTimer countDownTimer = null;

    /**
     * ACTION_UPDATE_RECEIVED increments the activity's received-task counter and redraws its left
     * text. ACTION_UPDATE_CANCEL closes the screen only when the extra id matches the task shown.
     * With a null DTO, cancel broadcasts do nothing.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_UPDATE_RECEIVED".equals(action)) {
                activity.receivedTasks++;
                activity.setLeftText();
            } else if ("ACTION_UPDATE_CANCEL".equals(action)) {
                if (activity.mTaskInfoDTO == null) {
                    return;
                }
                String id = intent.getStringExtra("extra_taskInfodto_id");
                // requestId is dereferenced, so it must be non-null; a null extra simply fails the
                // equals check.
                if (activity.mTaskInfoDTO.requestId.equals(id)) {//是当前订单
                    activity.finish();
                }
            }
        }
    };

    /**
     * Any exception from registering is logged as an earlier registration and otherwise ignored,
     * so calling this twice does not throw.
     */
    public void registerReceiver() {
        // 注册广播接收者
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_UPDATE_RECEIVED");
            filter.addAction("ACTION_UPDATE_CANCEL");
            BroadcastUtils.register(activity, updateReceiver, filter);
        } catch (Exception e) {
            LogUtils.d(TAG, "广播已经注册过了，无需再注册");
        }
    }

    /**
     * Safe to repeat: after the first call the field is null and later calls do nothing.
     */
    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Runs on the io thread. It finds the type named serviceType, expands its flow from JSON,
     * filters out disabled commands, carries over the RELEASE/FALLEMPTY command from the previous
     * serviceTypeDTO, attaches the signature path and writes the DTO. Success starts the task on
     * the main thread; any failure is reported and only hides the loading.
     */
    public void selectServiceType(final String serviceType) {
        activity.showLoading("");
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // Every entry with a matching name is processed, so with duplicates the last
                    // one wins. If none match, the DTO keeps its previous serviceTypeDTO and is
                    // still written.
                    for (ServiceTypeDTO serviceTypeDTO : activity.mTaskInfoDTO.serviceTypeDTOList) {
                        if (serviceType.equals(serviceTypeDTO.name)) {
                            serviceTypeDTO.jsonToTaskFlowDTO();
                            serviceTypeDTO =
                                    ServiceFlowUtils.filterDisabledCommands(activity, serviceTypeDTO);
                            if (serviceTypeDTO == null) {
                                subscriber.onError(new ApiException("选择项目类型异常，请尝试重新启动程序"));
                                return;
                            }
                            // The fall-empty command is taken from the serviceTypeDTO still on the
                            // DTO, before the assignment below replaces it, and is appended at the
                            // end of the new flow's list.
                            CommandDTO fallEmptyCommandDTO =
                                    findFallEmptyCommand(activity.mTaskInfoDTO.serviceTypeDTO);
                            if (fallEmptyCommandDTO != null) {
                                serviceTypeDTO.taskFlowDTO.commandDTOList.add(fallEmptyCommandDTO);
                            }
                            activity.mTaskInfoDTO.serviceTypeDTO = serviceTypeDTO;
                        }
                    }

                    //保存签名图片
                    attachSignaturePath(activity.mTaskInfoDTO);
                    final TaskInfoDao taskInfoDao = new TaskInfoDao(activity);
                    TaskInfo taskInfo = taskInfoDao.updateTaskInfo(
                            activity.mTaskInfoDTO.convertToRealmObject());
                    // A null record from updateTaskInfo counts as a failure, so startTask is not
                    // reached.
                    if (taskInfo != null) {
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new ApiException("选择项目类型异常，请尝试重新启动程序"));
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

        observable.compose(RxUtil.ioToMainTransformer()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                CommonUtil.reportException(activity, e, "saveSelectType");
                activity.hideLoading();
            }

            @Override
            public void onNext(Boolean updated) {
                activity.hideLoading();
                if (updated) {
                    startTask();
                }
            }
        });
    }

    /**
     * Sends an ignore request for the order. Code 200 just confirms. Any other code, a timeout or
     * a failure falls back to TaskUtils.sendIgnoreRequest for the same id. Only a response whose
     * action is IGNORE_REQUEST drops the cached task.
     */
    public void rejectOrder(final String requestId) {
        TaskUtils.writeTaskLog("TaskDetail:请求拒单requesting");
        activity.showLoadingNotCancel("正在拒单...");
        long curTime = System.currentTimeMillis();
        final String json = ImRequestBuilder.buildIgnoreRequest(
                LoginSession.getInstance().getToken(), requestId, curTime);
        ConnectionManager.getInstance().send(json, curTime, new Packetlistener() {
            @Override
            public void onSuccess(Object response) {
                LogUtils.e(TAG, "拒单成功---response:" + response);
                activity.hideLoading();
                IMResponseResult responseResult = ImResponseParser.parseResponse(response.toString());
                String action = responseResult.getAction();
                if ("IGNORE_REQUEST".equals(action)) {
                    TaskInfoCache.removeTask(activity.mTaskInfoDTO.requestId);
                    int cancelCode = responseResult.getCode();
                    if (cancelCode == 200) {
                        // 拒单成功
                        ToastUtils2.show("拒单成功");
                        TaskUtils.writeTaskLog("TaskDetail:请求拒单成功" + requestId);
                    } else {
                        // 拒单失败，重试
                        ToastUtils2.show("拒单失败");
                        TaskUtils.writeTaskLog("TaskDetail:请求拒单失败:" + requestId);
                        new TaskUtils().sendIgnoreRequest(activity, requestId);
                    }
                }
            }

            @Override
            public void onTimeout() {
                LogUtils.d(TAG, "拒单超时");
                activity.hideLoading();
                TaskUtils.writeTaskLog("TaskDetail:请求拒单超时" + requestId);
                new TaskUtils().sendIgnoreRequest(activity, requestId);
                ToastUtils2.show("拒单超时");
            }

            @Override
            public void onFaild() {
                LogUtils.d(TAG, "拒单失败");
                TaskUtils.writeTaskLog("TaskDetail:请求拒单失败" + requestId);
                new TaskUtils().sendIgnoreRequest(activity, requestId);
                activity.hideLoading();
                ToastUtils2.show("拒单失败");
            }
        });
    }

    public void updateMapOverlay(AMap mMap,
            ArrayList<LatLng> latLngs, double latitude, double longitude, int mapWidth, int mapHeight) {
        // The marker methods append each accepted point to activity.latLngs; this passes the given
        // list, the current point and the map size on to MapUtils.
        MapUtils.zoomToBoundsWithPadding(mMap, latLngs, latitude, longitude, mapWidth, mapHeight);
    }

    /**
     * Reached when the current fix is farther from the car than geoForceRadius. Confirming
     * continues to chooseServiceType with the same view; cancelling only closes the dialog.
     */
    public void confirmArrivalDialog(final View view) {
        new MyAlertDialog.Builder(activity).setTitle("提示")
                .setMessage("您距离报案地点似乎还有一段距离，是否确认已经到达现场？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        chooseServiceType(view);
                    }
                })
                .setNegativeButton("取消", null)
                .create().show();
    }

    /**
     * Last step of the arrival flow. It starts the asynchronous call-record upload, queues a
     * START_SERVICE offline record with the chosen service type id, sets status 2 in the DB and in
     * memory, opens the task screen and finishes this one.
     */
    public void startTask() {
        LogUtils.d(TAG, "开始跳转,mTaskInfoDTO:" + activity.mTaskInfoDTO);

        // 上传通话记录
        uploadCallRecords(activity.mTaskInfoDTO);

        TaskInfoDTO dto = activity.mTaskInfoDTO;
        final String taskId = dto.requestId;
        final String taskTime = CommonUtil.currentDateTime();
        LogUtils.writeLog(activity, activity.mTaskInfoDTO.requestId + "-----start task");
        final OfflineStartTask startTask = new OfflineStartTask();
        startTask.setUserName(LoginSession.getInstance().getPhone());
        startTask.setTaskId(taskId);
        startTask.setAction("START_SERVICE");
        startTask.setActionTime(taskTime);
        startTask.setIsComplete(false);
        // dto.serviceTypeDTO is dereferenced here, so callers must have set it before startTask.
        startTask.setServiceTypeOverride(dto.serviceTypeDTO.id + "");
        startTask.setRecordLocation(
                LocationManager2.getInstance().getLocationRecord(activity.mTaskInfoDTO.requestId));
        // Failures here are only printed; the status change, the navigation and the finish below
        // still happen.
        try {
            OfflineTaskKeyDao offlineDao = new OfflineTaskKeyDao();
            offlineDao.save(offlineDao.fromStartTask(startTask));
            new TaskInfoDao(activity).updateTaskState(taskId, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CommonUtil.recordAction(activity, "START_SERVICE");

        // The in-memory status becomes 2 even if the DB update failed, and the DTO is handed to
        // the next screen in that state.
        dto.taskStatus = 2;
        TaskNavigator.TaskNavigation.openTask(activity, dto);
        activity.finish();
    }

    public void playCallAnimation() {
        // Skipped while a pulse is running, so repeated calls do not restart it halfway through.
        if (!animating) {
            activity.callButton.startAnimation(callBtnAnimation);
        }
    }

    /**
     * Builds a SETOUT record for this task with the current time and location, and hands it to
     * saveIfAbsent with a log label. A failure goes to the task log, and recordAction still runs.
     */
    public void sendSetout() {
        OfflineSetup setup = new OfflineSetup();
        setup.setRequestId(activity.mTaskInfoDTO.requestId);
        setup.setActionTime(CommonUtil.currentDateTime());
        setup.setRecordLocation(LocationManager2.getInstance().getLocationRecord(activity.mTaskInfoDTO.requestId));
        try {
            OfflineTaskKeyDao offlineDao = new OfflineTaskKeyDao();
            offlineDao.saveIfAbsent(offlineDao.fromSetup(setup),
                    "SETOUT offline task.");
        } catch (Exception e) {
            e.printStackTrace();
            TaskUtils.writeTaskLog("startSetup exception = " + e.getMessage());
        }

        CommonUtil.recordAction(activity, "SETOUT");
    }

    /**
     * Status 0 means the order is not yet taken: the unbind-car dialog is shown and grabOrder runs
     * from its cancel callback. Any other status is the arrival action: the task is stored as
     * current in preferences, then the distance check runs if a car location exists, otherwise the
     * type choice runs directly.
     */
    public void onOrderButtonClick(int taskStatus, final String requestId, final View view) {
        if (taskStatus == 0) {// 抢单、接单
            TaskUtils.writeTaskLog("TaskDetail:点击接单");
            ClickShowSelectCar.showUnbindCarDialog(view.getContext(), new ClickShowSelectCar.ActionDialogCallback() {
                @Override
                public void onCancelClick() {
                    grabOrder(requestId);
                }
            });
        } else {// 到达现场
            TaskUtils.writeTaskLog("TaskDetail:到达现场");
            AppPreferences.getInstance(CyyApplication.getAppContext()).setTaskCurrentDoing(requestId);
            if (activity.mTaskInfoDTO.carLocationDTO != null) {
                checkArrivalDistance(
                        new LatLng(
                                activity.mTaskInfoDTO.carLocationDTO.latituide,
                                activity.mTaskInfoDTO.carLocationDTO.longituide), view);
            } else {
                chooseServiceType(view);
            }

            // The deviation check is best effort. Any exception, for example from a null
            // carLocationDTO when the else branch above was taken, is swallowed and does not
            // affect the arrival flow already started.
            try {
                if (activity.currentLocation != null) {
                    TaskUtils.checkDeviation(activity,
                            activity.currentLocation.getLatitude(),
                            activity.currentLocation.getLongitude(),
                            activity.mTaskInfoDTO.carLocationDTO.latituide,
                            activity.mTaskInfoDTO.carLocationDTO.longituide,
                            true);
                }
            } catch (Exception e) {
            }
        }
    }

    public void unregisterReceiver() {
        if (updateReceiver != null) {
            try {
                // Errors, such as a receiver that was never registered, are logged and ignored.
                BroadcastUtils.unregister(activity, updateReceiver);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(TAG, "onDismiss....注销广播出异常");
            }
        }
    }

    /**
     * Draws the marker and records the point only for coordinates inside the bounds checked below.
     */
    public void addMarkerWithIcon(AMap aMap, double latitude, double longitude, int res) {
        // Only strictly positive coordinates below 90 and 180 are drawn. This also drops a (0, 0)
        // location. Accepted points are added to latLngs for updateMapOverlay.
        if (90 > latitude && latitude > 0 && 180 > longitude && longitude > 0) {
            // Example: (31.2, 121.5) reaches here; (-33.9, 151.2) and (31.2, 0) are dropped by the
            // check.
            LatLng point = new LatLng(latitude, longitude);
            //将经纬度保存-zoomToRoute
            activity.latLngs.add(point);
            MapUtils.addMarker(aMap,
                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), res)),
                    latitude, longitude);
        }
    }

    /**
     * The single "me" marker currently shown, or null before the first accepted update.
     */
    private Marker meMarker = null;

    /**
     * Only positivity is checked here, not the 90/180 limits used by addMarkerWithIcon. latLngs
     * grows with every accepted update.
     */
    public void updateMeMarker(AMap aMap, double latitude, double longitude) {
        // The previous "me" marker is removed first, so at most one is shown. Every accepted
        // update still adds a point to latLngs.
        if (latitude > 0 && longitude > 0) {
            if (meMarker != null) meMarker.remove();
            LatLng point = new LatLng(latitude, longitude);
            //将经纬度保存-zoomToRoute
            activity.latLngs.add(point);
            meMarker = MapUtils.addMarker(aMap,
                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.marker_me)),
                    latitude, longitude);
        }
    }

    public void cancelOrder(int taskStatus, String requestId) {
        resetOrderState(taskStatus, requestId, true);
    }

    /**
     * Always clears the cached task, stops the voice and resets the task context. The reject
     * request is sent only when status is true and taskStatus is 0 or below. Example:
     * finishWithTaskState passes false, so an expired grab never sends a reject; cancelOrder with
     * taskStatus 1 only resets locally.
     */
    public void resetOrderState(int taskStatus, String requestId, boolean status) {
        //删除订单缓存
        TaskInfoCache.removeTask(requestId);
        //停止语音
        VoiceManager.getInstance(activity).stop();
        if (status && taskStatus <= 0) {
            rejectOrder(requestId);
        }
        //任务状态更新
        TaskManager.setTaskContext("-1", -1, "");
    }

    /**
     * Adds a full-screen layout to the window manager, with a background and an image placed
     * according to the given view's screen position. One tap anywhere on it removes it. The view
     * must already be laid out so that its position can be read.
     */
    public void showClickOverlay(View view) {
        //增加巡检指导
        final WindowManager mWindowManager = activity.getWindowManager();
        final AbsoluteLayout absoluteLayout = new AbsoluteLayout(activity);
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        absoluteLayout.setLayoutParams(mLayoutParams);
        absoluteLayout.setBackgroundResource(R.drawable.icon_task_call_bg);
        final ImageView imageView = new ImageView(activity);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        LogUtils.d(TAG, "TaskDetailFragment--->转化前-x：" + x + ",y:" + y);
        // Example: a view at screen (300, 700) puts the image at (40, 100). x is divided by 7.5
        // and truncated, and y uses integer division by 7.
        x = (int) (x / 7.5);
        y = y / 7;
        LogUtils.d(TAG, "TaskDetailFragment--->转化后-x：" + x + ",y:" + y);
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, x, y);
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.drawable.icon_task_call_img);
        absoluteLayout.addView(imageView);
        // Default WindowManager.LayoutParams are MATCH_PARENT in both directions, so the overlay
        // covers the whole window.
        WindowManager.LayoutParams params2 = new WindowManager.LayoutParams();
        params2.format = PixelFormat.RGBA_8888;
        mWindowManager.addView(absoluteLayout, params2);
        absoluteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭dialog的同时也要释放资源
                mWindowManager.removeView(absoluteLayout);
            }
        });
    }

    /**
     * 校验申请拨打电话的权限，然后进行拨打电话
     *
     * @param finalPhone    需要拨打的电话号码
     * @param isPhoneManual 是否为手动输入的电话号码
     */
    public void requestCallPermission(final TaskInfoDTO taskInfoDTO, final String finalPhone,
            final boolean isPhoneManual) {
        // Returns before showing the tip view if the screen is already gone.
        if (isActivityGone()) return;
        // 调试状态下申请录音权限
        activity.addPermissionTipView(R.string.permission_calllog_title,
                R.string.permission_calllog_desc);
        // READ_CALL_LOG is always requested; RECORD_AUDIO is added only when debug options are on,
        // the same case in which doCall starts the recording service.
        PermissionUtils request = UrlUtils.isDebugOptionsEnabled() ?
                PermissionUtils.permission(Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.RECORD_AUDIO) :
                PermissionUtils.permission(Manifest.permission.READ_CALL_LOG);
        // Granted and denied take the same path: the tip view is removed and doCall runs, so this
        // request never blocks the call itself.
        request.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if (isActivityGone()) return;
                activity.removePermissionTipView();
                doCall(taskInfoDTO, finalPhone, isPhoneManual);
            }

            @Override
            public void onDenied() {
                if (isActivityGone()) return;
                activity.removePermissionTipView();
                doCall(taskInfoDTO, finalPhone, isPhoneManual);
            }
        }).request();
    }

    public void showTaskDialog(TaskInfoDTO dto, View mainView) {
        // The voice stops even when dto is null; the cancel popup is shown only for a non-null
        // dto.
        VoiceManager.getInstance(activity).stop();
        if (dto != null) {
            TaskCancelPopWindow.show(activity, dto).showAtLocation(mainView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Compares the last known fix with the car location against geoForceRadius. Within it goes
     * straight to chooseServiceType; beyond it asks for confirmation. Example: a radius of 500 and
     * a distance of 320 goes straight on, while 800 shows the dialog.
     */
    public void checkArrivalDistance(LatLng mCarLocation, View view) {
        //计算距离。
        MapLocation myLocation = LocationManager2.getInstance().getLastKnownFix();
        if (myLocation != null) {
            double distance = MapUtils.calculateDistance(
                    mCarLocation.latitude, mCarLocation.longitude,
                    myLocation.getLatitude(), myLocation.getLongitude());
            LogUtils.d(TAG, "到达现场距离," + distance);
            if (distance <= activity.mTaskInfoDTO.geoForceRadius) {
                chooseServiceType(view);
            } else {
                LogUtils.d(TAG, "到达现场距离大于" + activity.mTaskInfoDTO.geoForceRadius + "米");
                confirmArrivalDialog(view);
            }
        } else {
            // With no fix, tracing is started and the case is reported, and then the flow
            // continues as if the fix were within range.
            LocationManager2.getInstance().startTrace();
            CommonUtil.reportError(activity, "checkDestinationDistance location is null");
            chooseServiceType(view);
        }
    }
}
