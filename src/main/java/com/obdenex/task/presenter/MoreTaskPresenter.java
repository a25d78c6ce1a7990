/*
 * Drives a task-offer screen. It draws start, destination and own-position markers on an AMap map,
 * keeps a distance label up to date, and runs a countdown that turns the accept button into a
 * timer and closes the screen when the offer runs out. Accepting or ignoring an order is sent over
 * the IM websocket connection. An accept that comes back with code 200 writes the task locally as
 * accepted and then asks the activity to refresh. Phone calls to the car owner are saved as
 * offline upload records. Every method reads or writes activity.taskInfo directly, and the
 * constructor already reads its service type, so the activity must fill it before building the
 * presenter.
 */
package com.obdenex.task.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.task.state.TaskInfoCache;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.map.RouteDistanceFetcher;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.impush.websocket.ImRequestBuilder;
import com.obdenex.impush.websocket.ImResponseParser;
import com.obdenex.impush.websocket.listener.Packetlistener;
import com.obdenex.manager.PhoneCaller;
import com.obdenex.manager.VoiceManager;
import com.obdenex.task.dto.LocationDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.OfflineUploadPhone;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.MoreTaskActivity;
import com.obdenex.task.ui.activity.TaskReleaseActivity;
import com.obdenex.task.ui.widget.TaskCancelPopWindow;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.MapUtils;
import com.obdenex.utils.NotificationHelper;
import com.obdenex.utils.ServiceFlowUtils;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import app.db.OfflineUploadPhoneDao;
import app.db.TaskInfoDao;
import rx.Single;
import rx.functions.Func1;
import app.session.TaskManager;
import app.user.LoginSession;

import java.util.ArrayList;

/**
 * 更多接单
 */
public class MoreTaskPresenter extends BasePresenter {
    public static final int markerStartRes = R.drawable.marker_start;//出发地
    public static final int markerEndRes = R.drawable.marker_end;//目的地

    public static final int markerMeRes = R.drawable.marker_me;//自己
    /**
     * Decoded from markerMeRes on the first updateMeMarker call and reused for every later
     * own-position marker.
     */
    private BitmapDescriptor meMarkerIcon;// 自己的定位图标

    /**
     * Set by startCountDown and cancelled and nulled by cancelCountDown; it is public, so the
     * activity can cancel it too.
     */
    public CountDownTimer countDownTimer = null;

    private MoreTaskActivity activity;

    /**
     * Stays null for service types 31 and 32, and in that case updateDistance and
     * stopDistanceCalculator do nothing.
     */
    private RouteDistanceFetcher distanceCalculator;

    private  final String logTag ="MoreTaskPresenter";

    /**
     * The distance calculator is created here, so activity.taskInfo and its serviceTypeDTO must
     * already be set.
     */
    public MoreTaskPresenter(MoreTaskActivity activity) {
        this.activity = activity;
        initDistanceCalculator();
    }

    /**
     * 初始化距离计算器
     */
    private void initDistanceCalculator() {
        int serviceTypeId = activity.taskInfo.serviceTypeDTO.id;
        // Service types 31 and 32 get no distance label; saveAcceptedTask also treats these two
        // ids in their own way.
        if(serviceTypeId==31 || serviceTypeId==32) return;
        distanceCalculator = new RouteDistanceFetcher(new RouteDistanceFetcher.RouteCallback() {
            @Override
            public void onResult(@Nullable String distance) {
                // The result can arrive after the screen is closing, and this check keeps the
                // callback from touching views that are being torn down.
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }

                // An empty or null distance shows the placeholder text instead of a label with no
                // number in it.
                if (!TextUtils.isEmpty(distance)) {
                    activity.setDistanceText("距离您" + distance + " ");
                } else {
                    activity.setDistanceText("距离计算中...");
                }
            }

            // Errors are dropped, so the label keeps whatever text it last had.
            @Override
            public void onError(@NonNull Exception e) {
            }
        }, true);
    }

    /**
     * 添加目的地/出发地点标记
     */
    public void addMarker(AMap aMap, double latitude, double longitude, int iconResId) {
        // Only strictly positive coordinates are drawn, so an unset 0,0 is skipped. Each point
        // that is drawn is also added to activity.latLngs, which drawRoute later fits the map to.
        if (latitude > 0 && longitude > 0) {
            LatLng latLng = new LatLng(latitude, longitude);
            activity.latLngs.add(latLng);
            MapUtils.addMarker(aMap, BitmapDescriptorFactory.fromResource(iconResId), latitude, longitude);
        }
    }

    //我的位置
    private Marker meMarker = null;
    /**
     * Removes the previous own marker so only one is on the map. Every call still appends the new
     * position to activity.latLngs, so that list grows with each update.
     */
    public void updateMeMarker(AMap aMap, double latitude, double longitude) {
        if (latitude > 0 && longitude > 0) {
            if (meMarker != null) {
                meMarker.remove();
            }
            LatLng latLng = new LatLng(latitude, longitude);
            activity.latLngs.add(latLng);
            if (meMarkerIcon == null) {
                Bitmap meIcon = BitmapFactory.decodeResource(activity.getResources(), markerMeRes);
                meMarkerIcon = BitmapDescriptorFactory.fromBitmap(meIcon);
            }
            meMarker = MapUtils.addMarker(aMap, meMarkerIcon, latitude, longitude);
        }
    }

    public void callPhone(TaskInfoDTO taskInfoDTO) {
        LogUtils.d(logTag, "拨打电话");

        //拨打电话
        PhoneCaller.callPhoneWithPermission(activity,taskInfoDTO.carOwnerDTO.phoneNo);

        //保存拨打信息[拨打电话状态：是否司机主动点击]
        OfflineUploadPhone offlineUploadPhone = new OfflineUploadPhone();
        offlineUploadPhone.setUserName(LoginSession.getInstance().getPhone());
        offlineUploadPhone.setTaskId(taskInfoDTO.requestId);
        offlineUploadPhone.setAction("PHONE");
        offlineUploadPhone.setActionTime(CommonUtil.currentTime());
        offlineUploadPhone.setIsComplete(false);

        // A database failure is only logged; the call has already been placed and the operation
        // record below is still written.
        try{
            OfflineUploadPhoneDao offlineUploadPhoneDao = new OfflineUploadPhoneDao(activity);
            offlineUploadPhoneDao.save(offlineUploadPhone);
            new TaskInfoDao(activity).updatePhoneState(taskInfoDTO.requestId);
        }catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(logTag, "上传电话--->保存数据库异常");
        }
        CommonUtil.recordOperation(activity, "PHONE");//记录操作信息
        // The flag is set on the activity's own task object, not on the DTO that was passed in.
        if (!taskInfoDTO.callPhoneState) {
            activity.taskInfo.callPhoneState = true;//标记为司机主动拨打
        }
    }

    /**
     * 放弃任务
     */
    public void releaseTask(TaskInfoDTO infoDTO, View view) {
        VoiceManager.getInstance(activity).stop();
        int serviceId = infoDTO.serviceTypeDTO.id;

        // The single | runs both flow checks. Trailer or lite flows that started at least 10 whole
        // minutes ago open TaskReleaseActivity with request code 100. For example, 9 min 59 s
        // becomes 9 after integer division, so the cancel popup opens at the bottom of the screen
        // instead.
        if ((ServiceFlowUtils.isTrailerFlowType(activity, serviceId)
                | ServiceFlowUtils.isLiteFlowType(activity, serviceId))
                && (int) ((CommonUtil.getCurrentTimeMillis() - infoDTO.startTime) / 1000 / 60) >= 10) {//超过10分钟才上传
            Intent uploadIntent = new Intent(activity, TaskReleaseActivity.class);
            uploadIntent.putExtra("extra_taskInfodto_id", infoDTO.requestId);
            activity.startActivityForResult(uploadIntent, 100);
        } else {
            TaskCancelPopWindow popWindow = TaskCancelPopWindow.show(activity, infoDTO);
            popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Nulling the field after cancelling lets startCountDown build a fresh timer later.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void stopDistanceCalculator() {
        if (distanceCalculator != null) distanceCalculator.reset();
    }

    /**
     * Uses the given position as the origin and the car's location as the destination, tagged
     * "MoreTask". It does nothing if there is no car location, no request id or no calculator.
     */
    public void updateDistance(double latitude, double longitude) {
        LocationDTO carLocationDTO = activity.taskInfo.carLocationDTO;
        if (carLocationDTO == null || activity.taskInfo.requestId == null) {
            return;
        }

        if(distanceCalculator == null) return;
        distanceCalculator.requestDistance(activity.taskInfo.requestId,
                latitude,
                longitude,
                carLocationDTO.latituide,
                carLocationDTO.longituide,
                "MoreTask");
    }

    /**
     * 加载本地任务信息
     */
    public Single<TaskInfoDTO> loadTaskInfo(String requestId) {
        // The DAO lookup runs right away when this method is called, not on subscribe. An
        // exception from it is logged to the task log and turned into Single.error.
        try {
            return Single.just(new TaskInfoDao(activity).findByRequestId(requestId))
                    .map(new Func1<TaskInfo, TaskInfoDTO>() {
                        @Override
                        public TaskInfoDTO call(TaskInfo taskInfo) {
                            return new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            TaskUtils.writeTaskLog(ExceptionUtils.getStackTrace(e));
            return Single.error(e);
        }
    }

    /**
     * 任务已经结束，关闭页面
     */
    public void finishIfTaskExists(String requestId) {
        // Closes the screen when a completed task with this id is already stored locally. Lookup
        // errors are ignored and the screen stays open.
        try {
            TaskInfo taskInfo = new TaskInfoDao(activity.getContext()).findCompletedTaskByRequestId(requestId);
            if (taskInfo != null) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void acceptOrder(final String requestId) {
        // An unassigned order is a grab, so the ringing reminder is stopped. An assigned order
        // only fetches its details.
        if (!activity.taskInfo.assigned) {//抢单[未选派]，需关闭响铃
            activity.showLoadingNotCancel("正在抢单...");
            VoiceManager.getInstance(activity).stop();//停止接单提醒
        } else {//已被选派，获取任务详情
            activity.showLoadingNotCancel("接取订单中...");
        }

        // The order's notification is cleared before the request goes out, whatever the result
        // turns out to be.
        NotificationHelper.cancelNotificationById(activity, requestId);
        TaskUtils.writeTaskLog("MoreTask:请求接单requesting");

        //-----------------------------------------im接单----------------------------------
        final long timestamp = System.currentTimeMillis();
        // The request carries the login token, the order id, this task's location record and a
        // timestamp. The same timestamp is also passed to send along with the request.
        final String request = ImRequestBuilder.buildReceiveRequest(LoginSession.getInstance().getToken(),
                requestId,LocationManager2.getInstance().getLocationRecord(requestId),timestamp);

        ConnectionManager.getInstance().send(request, timestamp, new Packetlistener() {
            @Override
            public void onSuccess(Object response) {
                // The order id is marked "GO" in TaskManager on any response, before its action or
                // code is checked.
                LogUtils.e(logTag, "接取订单成功---response:" + response);
                activity.hideLoading();
                //将唯一id放入map
                TaskManager.getInstance().taskIds.put(requestId,  "GO");
                //解析数据，请求成功之后的回调
                IMResponseResult responseResult = ImResponseParser.parseResponse(response.toString());
                // Responses with any other action only hide the loading dialog. A matching
                // response removes the task from TaskInfoCache whether it succeeded or not.
                if("RECEIVE_REQUEST".equals(responseResult.getAction())){
                    TaskInfoCache.removeTask(activity.taskInfo.requestId);
                    // On 200 the task is saved as accepted. A grab shows a success message, while
                    // an assigned order sets isConfirmed, and either way the details are then
                    // refreshed.
                    if (responseResult.getCode() == 200) {// 接单成功
                        saveAcceptedTask(activity.taskInfo);
                        if (!activity.taskInfo.assigned) {
                            activity.showMsg("接单成功");
                        } else {
                            activity.isConfirmed = true;
                        }
                        TaskUtils.writeTaskLog("更多接单成功----" + responseResult.getRequestId());
                        activity.refreshDetails();
                    } else {
                        // Code 600 closes the screen, but the server's info text is still shown as
                        // a toast.
                        if (responseResult.getCode() == 600) {// 关闭页面
                            activity.finish();
                        }
                        TaskUtils.writeTaskLog("接单失败:" + activity.taskInfo.requestId);
                        activity.showToast(responseResult.getInfo());
                    }
                }
            }

            @Override
            public void onTimeout() {
                LogUtils.d(logTag, "接取订单超时");
                activity.hideLoading();
                // Picks the action word that fills the format string of the timeout message.
                String tip = activity.taskInfo.assigned?"获取订单":"抢单";
                TaskInfoCache.removeTask(activity.taskInfo.requestId);
                activity.showToast(String.format(activity.getString(R.string.common_load_timeout), tip));
            }

            @Override
            public void onFaild() {
                LogUtils.d(logTag, "接取订单失败");
                activity.hideLoading();
                String tip = activity.taskInfo.assigned?"获取订单":"抢单";
                TaskInfoCache.removeTask(activity.taskInfo.requestId);
                activity.showToast(String.format(activity.getString(R.string.common_load_fail), tip));
            }
        });
    }

    /**
     * A positive countDownSeconds means a countdown was already started, so later calls return
     * early and the running timer is not restarted.
     */
    public void startCountDown() {
        if (countDownSeconds > 0) {
            return;
        }
        countDownSeconds = TaskUtils.getOrderCountDown(activity.taskInfo);
        // Zero seconds left means the offer has already expired, so the expiry path runs at once.
        if (countDownSeconds == 0) {
            activity.showToast("订单已超时");
            expireTask();
            return;
        }

        cancelCountDown();
        // Counts down the whole period with one tick per second. With 12 500 ms left,
        // millisUntilFinished / 1000 shows 12 on the button.
        countDownTimer = new CountDownTimer(countDownSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Only an order that is not yet accepted (status 0) shows the countdown on the
                // button.
                if (activity.taskInfo.taskStatus == 0) {
                    activity.receiveButton.setText("抢单\n" + millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                expireTask();
            }
        };
        countDownTimer.start();
    }

    // 任务已经过期
    private void expireTask() {
        // Expiry acts only on an unaccepted order. It clears the notification, zeroes
        // createOrderTime, stops the voice reminder and closes the screen.
        if (activity.taskInfo.taskStatus == 0) {// 未接单
            // 取消通知
            NotificationHelper.cancelNotificationById(activity, activity.taskInfo.requestId);
            activity.taskInfo.createOrderTime = 0;
            VoiceManager.getInstance(activity).stop();
            activity.finish();
        }
    }

    /**
     * Seconds given to the current countdown; 0 means none has been started yet.
     */
    private int countDownSeconds = 0;

    //接单保存本地
    public void saveAcceptedTask(TaskInfoDTO infoDTO) {
        // Marks the task accepted (status 1) with the current time as its start time. Any failure
        // is logged and swallowed, so the caller goes on as if the save worked.
        try {
            TaskInfoDao taskInfoDao = new TaskInfoDao(activity);
            infoDTO.taskStatus = 1;// 已接单
            infoDTO.startTime = CommonUtil.getCurrentTimeMillis();
            int serviceTypeId = infoDTO.serviceTypeDTO.id;
            // For types 31 and 32 the task moves straight to status 2 with viStatus "ACCEPTED",
            // and infoDTO is swapped for the object that removeDisabledAndSort returns before it
            // is stored.
            if (serviceTypeId == 31
                    || serviceTypeId == 32) {
                infoDTO.viStatus = "ACCEPTED";
                infoDTO.taskStatus = 2;
               infoDTO =  taskInfoDao.removeDisabledAndSort(infoDTO);
            }
            TaskInfo taskInfo = infoDTO.convertToRealmObject();
            taskInfoDao.updateTaskInfo(taskInfo);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(logTag, "接单保存DB异常");
        }
    }

    // 拒单，Im 请求
    public void rejectOrder(final String requestId) {
        // A non-200 answer, a timeout or a failure all fall back to TaskUtils.sendIgnoreRequest,
        // so the ignore is tried again through another path.
        TaskUtils.writeTaskLog("MoreTask:请求拒单requesting");
        activity.showLoadingNotCancel("正在拒单...");

        final long timestamp = System.currentTimeMillis();
        final String request = ImRequestBuilder.buildIgnoreRequest(LoginSession.getInstance().getToken(),
                requestId, timestamp);
        ConnectionManager.getInstance().send(request, timestamp, new Packetlistener() {
            @Override
            public void onSuccess(Object response) {
                LogUtils.e(logTag, "拒单成功---response:" + response);
                activity.hideLoading();
                IMResponseResult responseResult = ImResponseParser.parseResponse(response.toString());
                // Responses with any other action only hide the loading dialog.
                if("IGNORE_REQUEST".equals(responseResult.getAction())) {
                    TaskInfoCache.removeTask(activity.taskInfo.requestId);
                    if (responseResult.getCode() == 200) {//拒单成功
                        ToastUtils2.show("拒单成功");
                        TaskUtils.writeTaskLog("MoreTask:请求拒单成功" + requestId);
                    } else {
                        ToastUtils2.show("拒单失败");
                        TaskUtils.writeTaskLog("MoreTask:请求拒单失败:" + requestId);
                        new TaskUtils().sendIgnoreRequest(activity, requestId);
                    }
                }
            }

            @Override
            public void onTimeout() {
                LogUtils.d(logTag, "拒单超时");
                activity.hideLoading();
                TaskUtils.writeTaskLog("MoreTask:请求拒单超时" + requestId);
                new TaskUtils().sendIgnoreRequest(activity, requestId);
                ToastUtils2.show("拒单超时");
            }

            @Override
            public void onFaild() {
                LogUtils.d(logTag, "请求拒单失败");
                TaskUtils.writeTaskLog("MoreTask:请求拒单失败" + requestId);
                new TaskUtils().sendIgnoreRequest(activity, requestId);
                activity.hideLoading();
                ToastUtils2.show("拒单失败");
            }
        });
    }

    /**
     * 根据地图标记点 画路线
     */
    public void drawRoute(AMap mAMap,ArrayList<LatLng> latLngs,double fromLatitude,double fromLongitude){
        // Only fits the map camera to the collected marker points and the given origin through
        // MapUtils.zoomToPoints.
        MapUtils.zoomToPoints(mAMap, latLngs,fromLatitude,fromLongitude);//缩放地图
    }

}
