/*
 * Handles the end of a tow for FlowTrailerActivity and the side actions on its screen.
 * completeTrailer checks the last known fix against the destination radius and picks a path: a
 * mileage dialog for agency-created tasks, a direct finish for others, or, when outside the
 * radius, the destination-change or confirmation dialog. The two finishing paths here,
 * showTrailerKmDialog and submitDestinationChange, both call saveEndTrailerInfo, which marks the
 * task done in the database and queues an offline end-trailer record, then click the activity's
 * left layout and set its isComplete flag. Phone calls, track loading and task loading work on the
 * same activity and its taskInfo.
 */
package com.obdenex.task.presenter;

import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.model.LatLng;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.map.MapLocation;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.common.widget.inputfilter.EditInputFilter;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.PhoneCaller;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.LocationDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.OfflineEndTrailer;
import com.obdenex.task.entity.OfflineUploadPhone;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.entity.TrailerTrackInfo;
import com.obdenex.task.ui.activity.FlowTrailerActivity;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.MapUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import app.db.OfflineTaskKeyDao;
import app.db.OfflineUploadPhoneDao;
import app.db.TaskInfoDao;
import app.db.TrailerTrackInfoDao;
import rx.Single;
import rx.functions.Func1;
import app.session.TaskManager;
import app.user.LoginSession;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TrailerPresenter extends BasePresenter {
    private final String logTag = "FlowTrailerPresenter";



    /**
     * Bounds for isValidNextPoint: 5 and 5 * 1000 = 5000, in the units MapUtils.calculateDistance
     * returns.
     */
    private final int minLineDistance = 5;
    private final int maxLineDistance = 5 * 1000;


    private FlowTrailerActivity activity;

    public TrailerPresenter(FlowTrailerActivity activity) {
        this.activity = activity;
    }

    /**
     * 更新拖车状态 并保存拖车位置信息
     */
    private void saveEndTrailerInfo(final int isDeviate, final String manualTrailerKm) {
        // Works on a fresh copy read from the database, not on activity.taskInfo, so the stored
        // task gets the end state. A missing activity.taskInfo or stored task returns before any
        // offline record is written; an exception only shows a toast and the offline record below
        // is still written.
        try {

            if (activity.taskInfo == null)
                return;
            TaskInfo task = new TaskInfoDao(activity).findByRequestId(activity.taskInfo.requestId);
            if (task == null) {
                return;
            }
            final TaskInfoDTO dto = new TaskInfoDTO().copyRealmObjectToDTO(task);
            dto.manualTrailerKm = manualTrailerKm;
            dto.isDeviate = isDeviate;
            // flowIndex picks the current command; status 4 and the stop time mark the tow as
            // ended.
            dto.serviceTypeDTO.taskFlowDTO.commandDTOList.get(activity.flowIndex).isComplete = true;
            dto.taskStatus = 4;
            dto.trailerStopTime = CommonUtil.currentTimeText();
            LogUtils.writeLog(activity, dto.requestId + "-------end trailer");
            List<CommandDTO> commandDTOList = dto.serviceTypeDTO.taskFlowDTO.commandDTOList;
            if (commandDTOList != null) {
                for (int i = 0; i < commandDTOList.size(); i++) {
                    CommandDTO command = commandDTOList.get(i);
                    // Each TRAILER command is marked complete on the activity's in-memory task, by
                    // the same index, so the screen matches what is stored.
                    if ("TRAILER".equals(command.type)) {
                        activity.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(i).isComplete = true;
                        LogUtils.d(logTag,
                                "查询TaskInfo表数据为空---updateTrailerState,拖车项目设置完成");
                    }
                }
            }
            //把本地TaskInfo的拖车状态置为完成，并保存
            new TaskInfoDao(activity).updateTaskInfo(dto.convertToRealmObject());
            // Cleared only after the database write succeeds.
            TaskManager.getInstance().setTrailer(false);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.showErrorToast(activity, "saveEndTrailerInfo error:\n" + ExceptionUtils.getStackTrace(e));
        }
        //插入离线结束拖车数据
        OfflineEndTrailer offlineEndTrailer = new OfflineEndTrailer();
        // The offline record keeps user, task, end time and the last recorded location of this
        // task for a later upload.
        offlineEndTrailer.setUserName(LoginSession.getInstance().getPhone());
        offlineEndTrailer.setTaskId(activity.taskInfo.requestId);
        offlineEndTrailer.setTrailerEndTime(CommonUtil.currentTime());
        offlineEndTrailer.setRecordLocation(LocationManager2.getInstance().getLocationRecord(activity.taskInfo.requestId));
        try {
            OfflineTaskKeyDao dao = new OfflineTaskKeyDao();
            dao.save(dao.fromEndTrailer(offlineEndTrailer));
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.showErrorToast(activity, "saveEndTrailerInfo offline error:\n" + ExceptionUtils.getStackTrace(e));
        }
        CommonUtil.recordAction(activity, "END_TRAILER");
    }

    /**
     * 显示确认结束拖车对话框
     */
    private void showConfirmEndDialog() {
        // Runs only when the user is outside the geofence. On confirm, agency-created tasks open
        // the mileage dialog with isDeviate 1, and other tasks finish with isDeviate 1.
        new MyAlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("您距离拖车目的地似乎还有一段距离，是否确认拖车结束？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    /**
                     * 确定
                     */
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (activity.taskInfo.isAgencyCreated) {
                            showTrailerKmDialog(1);
                        } else {
                            submitDestinationChange(1);
                        }
                    }
                }).setNegativeButton("取消", null)
                .create().show();
    }

    /**
     * 获取用户偏离程度 1：偏离，0：不偏离
     *
     * @return int 返回状态
     */
    private int getDeviateState() {
        // Starts at 0; without a fix tracing is restarted and the user counts as at the
        // destination, and a failed distance calculation also leaves 0.
        int isDeviate = 0;
        MapLocation mapLocation = LocationManager2.getInstance()
                .getLastKnownFix();
        if (mapLocation != null) {
            try {
                LocationDTO carDestination = activity.taskInfo.carDestinationDTO;
                double distance = MapUtils.calculateDistance(
                        carDestination.latituide, carDestination.longituide,
                        mapLocation.getLatitude(), mapLocation.getLongitude());
                LogUtils.d(logTag, "FlowTrailerFragment--->distance,"
                        + distance);
                // For a radius of 200, a distance of 150 gives 0 and 250 gives 1; a distance equal
                // to the radius counts as inside.
                if (distance <= activity.taskInfo.geoForceRadius) {
                    LogUtils.d(logTag, "distance 小于等于200m");
                    isDeviate = 0;
                } else {
                    isDeviate = 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                TaskUtils
                        .writeTaskLog("trailerIsDeviate---------计算距离异常");
            }
        } else {
            LocationManager2.getInstance().startTrace();
            isDeviate = 0;
            TaskUtils.writeTaskLog("trailerIsDeviate---------location is null");
        }
        return isDeviate;
    }

    /**
     * button -拨打电话
     */
    public void callPhone(TaskInfoDTO taskInfo) {
        LogUtils.d(logTag, "拨打电话");
        // The call is placed first, then logged offline as an incomplete PHONE action and the
        // task's phone state updated; a database failure is only logged.
        PhoneCaller.callPhoneWithPermission(activity, taskInfo.carOwnerDTO.phoneNo);

        OfflineUploadPhone offlineUploadPhone = new OfflineUploadPhone();
        offlineUploadPhone.setUserName(LoginSession.getInstance().getPhone());
        offlineUploadPhone.setTaskId(taskInfo.requestId);
        offlineUploadPhone.setAction("PHONE");
        offlineUploadPhone.setActionTime(CommonUtil.currentTime());
        offlineUploadPhone.setIsComplete(false);
        try {
            new OfflineUploadPhoneDao(activity).save(offlineUploadPhone);
            new TaskInfoDao(activity).updatePhoneState(taskInfo.requestId);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(logTag, "上传电话--->保存数据库异常");
        }
        CommonUtil.recordAction(activity, "PHONE");
        // The flag is read from the passed task but set on the activity's task.
        if (!taskInfo.callPhoneState) {
            activity.taskInfo.callPhoneState = true;
        }
    }

    /**
     * 点击结束拖车btn
     */
    public void completeTrailer() {
        // Inside the radius the tow ends at once, through the mileage dialog for agency tasks.
        // Outside, a non-agency task far from its destination offers a destination change,
        // otherwise the user must confirm.
        if (getDeviateState() == 0) {
            if (activity.taskInfo.isAgencyCreated) {
                showTrailerKmDialog(0);
            } else {
                submitDestinationChange(0);
            }
        } else {
            TaskInfoDTO taskInfo = activity.taskInfo;
            if (!taskInfo.isAgencyCreated && shouldModifyDestination(taskInfo)) {
                activity.showDestinationChangeDialog();
            } else {
                showConfirmEndDialog();
            }
        }
        // Runs after whichever dialog or save was started, using the activity's current location
        // rather than the fix used above; any failure is ignored.
        try {
            MapLocation mapLocation = activity.currentLocation;
            if (mapLocation != null) {
                TaskUtils.checkDeviation(activity, mapLocation.getLatitude(), mapLocation.
                                getLongitude(),
                        activity.taskInfo.carDestinationDTO.latituide,
                        activity.taskInfo.carDestinationDTO.longituide, false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 获取拖车轨迹
     */
    public List<LatLng> loadTrackPoints(String taskId, long startTime) {
        TrailerTrackInfoDao trailerTrackInfoDao = new TrailerTrackInfoDao(activity);
        // Points come back as LatLng in the order the query returns them; no stored points gives
        // an empty list.
        List<TrailerTrackInfo> trackList = trailerTrackInfoDao.queryByTimeRange(taskId, startTime, 0L);
        List<LatLng> latLngList = new ArrayList<LatLng>();
        if (trackList.size() > 0) {
            for (TrailerTrackInfo trackInfo : trackList) {
                latLngList.add(new LatLng(trackInfo.getLat(), trackInfo.getLng()));
            }
        }
        return latLngList;
    }

    /**
     * 加载任务
     */
    public Single<TaskInfoDTO> loadTaskInfo(final String serviceId) {
        // A failing lookup is logged and passed back through Single.error instead of being thrown.
        try {
            // Single.just runs the lookup at call time, not on subscribe, which is why its
            // exceptions reach this catch; only the DTO copy is deferred to the map step.
            return Single.just(new TaskInfoDao(activity).findByRequestId(serviceId)).map(new Func1<TaskInfo, TaskInfoDTO>() {
                @Override
                public TaskInfoDTO call(TaskInfo task) {
                    return new TaskInfoDTO().copyRealmObjectToDTO(task);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            TaskUtils.writeTaskLog(ExceptionUtils.getStackTrace(e));
            return Single.error(e);
        }

    }

    /**
     * 是否是修改终点的订单
     *
     * @return true：修改，false:不修改
     */
    public boolean shouldModifyDestination(TaskInfoDTO taskInfo) {

        // True only when the task is not agency-created, user info exists, the user may change the
        // destination, the task is not a garage return, and a recorded location lies more than
        // 1000 from the destination: a record 1500 away gives true, 800 gives false.
        if (taskInfo.isAgencyCreated) {//代下订单不能修改
            return false;
        }

        if (AppPreferences.getInstance(activity).getUserInfo() == null) {
            return false;
        }


        if (!AppPreferences.getInstance(activity).getUserInfo().isAllowModifyTrailerDestination) {//永久禁用修改
            return false;
        } else {//允许修改，检测有没有超过1km
            if (taskInfo.isNeedGarage) {//如果是返程订单（目的地是修理厂）不可修改
                return false;
            }

            // The last recorded location of the task, not the live fix, is measured here.
            RecordLocation lastLocation = LocationManager2.getInstance().getLocationRecord(taskInfo.requestId);
            if (lastLocation != null) {
                double distance = MapUtils.calculateDistance(lastLocation.getLatituide()
                        , lastLocation.getLongituide(), taskInfo.carDestinationDTO.latituide, taskInfo.carDestinationDTO.longituide);
                if (distance > 1000.0) {//达到1公里
                    return true;
                }
            }
        }

        return false;

    }


    /**
     * A null nextPoint returns false. The distance must lie strictly between minLineDistance and
     * maxLineDistance, so 5 or less and 5000 or more are both rejected. lastPoint must not be null.
     */
    public boolean isValidNextPoint(LatLng nextPoint, LatLng lastPoint) {
        if (nextPoint != null) {
            double distance = MapUtils.calculateDistance(nextPoint.latitude, nextPoint.longitude, lastPoint.latitude, lastPoint.longitude);
            LogUtils.d(logTag, "是否画线：距离：" + distance);
            if (distance > minLineDistance && distance < maxLineDistance) {
                return true;
            }
        }
        return false;
    }


    /**
     * 确认拖车里程
     */
    public void showTrailerKmDialog(final int isDeviate) {
        if (activity.taskInfo == null) {
            return;
        }
        // The input is pre-filled with the recorded mileage and limited by EditInputFilter. There
        // is no cancel button, so dismissing the dialog leaves the tow unfinished.
        View view = View.inflate(activity, R.layout.dialog_sure_trailer_km, null);
        final EditText trailerKmInput = (EditText) view.findViewById(R.id.edit_trailer_km);
        String trailerKm = CommonUtil.getTrailerMileage(activity, activity.taskInfo.requestId, false);
        TaskUtils.writeTaskLog(activity.taskInfo.requestId + "-拖车里程：" + trailerKm);

        trailerKmInput.setText(trailerKm);
        //设置编辑框过滤器InPutFilter，输入小数的位数过滤
        EditInputFilter editInputFilter = new EditInputFilter();
        trailerKmInput.setFilters(new InputFilter[]{editInputFilter});
        new MyAlertDialog.Builder(activity)
                .setTitle("请确认拖车里程，如有偏差，请修改：")
                .setContentView(view)
                .setCancelable(true)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String finalKm;
                        if (StringUtils2.isNonBlank(trailerKmInput.getText().toString())) {
                            // BigDecimal normalizes the text, so "007.5" becomes "7.5"; blank
                            // input saves an empty mileage.
                            finalKm = new BigDecimal(trailerKmInput.getText().toString()).toString();
                        } else {
                            finalKm = "";
                        }
                        TaskUtils.writeTaskLog(activity.taskInfo.requestId + "-用户最终确认拖车里程：" + finalKm);
                        // Saving comes before the left-layout click and the isComplete flag, the
                        // same order submitDestinationChange uses.
                        saveEndTrailerInfo(isDeviate, finalKm);
                        activity.mLeftLayout.performClick();
                        activity.isComplete = true;
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Ends the tow for tasks without a mileage step, saving an empty mileage.
     */
    public void submitDestinationChange(int isDeviate) {
        saveEndTrailerInfo(isDeviate, "");
        activity.mLeftLayout.performClick();
        activity.isComplete = true;
    }
}
