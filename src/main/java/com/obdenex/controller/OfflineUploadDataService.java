/*
 * Replays records saved while the client was offline, sending each kind to the server through the
 * socket client one record at a time. Each upload method reads a list from MyDataUtil, sends only
 * its first element and stores that element's id in a static field. When a broadcast with the same
 * action and code 200 comes back, the receiver flags that row in the database by the stored id and
 * calls the same upload method again, which re-reads the list and sends whatever is now first.
 * Acknowledgements can only arrive after onCreate has registered the receiver, and onStart picks
 * which chains to begin from the intent's action extra.
 */
package com.obdenex.controller;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.obdenex.model.EndTrailer;
import com.obdenex.model.LocationInfo;
import com.obdenex.model.OfflineDoneTask;
import com.obdenex.model.OfflineStartTask;
import com.obdenex.model.OfflineUploadPhone;
import com.obdenex.model.SocketClient;
import com.obdenex.model.SocketEvent;
import com.obdenex.model.StartTrailer;
import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;

/**
 * 客户端离线后重新连接上传数据service
 * 1.更新上传电话时间的数据库
 *
 */
public class OfflineUploadDataService extends Service {

    /**
     * Intent extra key that onStart reads to choose which upload chains to begin.
     */
    public static final String ACTION = "action";
    /**
     * Holds the taskId of the record last sent for this kind, and each sibling field does the same
     * for its kind. The receiver binds it as the WHERE argument, so it must be set before the
     * matching acknowledgement arrives. The fields are static, so they are shared by every
     * instance of the service.
     */
    public static String uploadPhoneTimetaskId = "";
    public static String startTrailertaskId = "";
    public static String endTrailertaskId = "";
    public static String startTaskId = "";
    public static String doneTaskId = "";
    public static String assetsCountTaskId = "";
    /**
     * Unlike the other ids, this holds a LocationInfo's mTaskID; the matching taskId comes back in
     * the broadcast's info extra.
     */
    public static String locationInfoId = "";
    private final String TAG = OfflineUploadDataService.class.getSimpleName();
    /**
     * Receives the server's result for each action and advances that action's chain. Only code 200
     * marks a row and triggers the next send.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A missing code reads as 0, so it is handled like any other failure.
            int code = intent.getIntExtra("code", 0);
            String info = intent.getStringExtra("info");
            Log.d(TAG, "broadcastReceiver----action：" + action + "---code:200---info:" + info);
            if ("PHONE".equals(action)) {
                // Any code other than 200 leaves both the row and the stored id untouched and
                // sends nothing further, so this chain stops until onStart runs again.
                if (code == 200) {
                    try {
                        DbUtils dbUtils = MyDataUtil.getDBUtils(OfflineUploadDataService.this);
                        String update = "update com_obdenex_model_OfflineUploadPhone set isComplete = 1 where taskId = ?";
                        // The id is passed as a bound parameter through SqlInfo rather than
                        // concatenated into the SQL.
                        dbUtils.execNonQuery(new SqlInfo(update, uploadPhoneTimetaskId));
                        Log.d(TAG, "更新上传电话时间数据库完成" + uploadPhoneTimetaskId);
                        // Calling the upload again after the row is flagged re-queries the store
                        // and sends the next record, continuing the chain.
                        uploadPhoneTime();
                    } catch (DbException e) {
                        e.printStackTrace();
                        Log.d(TAG, "更新上传电话时间数据库异常" + uploadPhoneTimetaskId);
                    }
                }
            } else if ("START_TRAILER".equals(action)) {
                if (code == 200) {
                    try {
                        DbUtils dbUtils = MyDataUtil.getDBUtils(OfflineUploadDataService.this);
                        String update = "update com_obdenex_model_StartTrailer set isComplete = 1 where taskId = ?";
                        dbUtils.execNonQuery(new SqlInfo(update, startTrailertaskId));
                        Log.d(TAG, "更新开始拖车时间数据库完成" + startTrailertaskId);
                        uploadStartTrailer();
                    } catch (DbException e) {
                        e.printStackTrace();
                        Log.d(TAG, "更新开始拖车时间数据库异常" + startTrailertaskId);
                    }
                }
            } else if ("END_TRAILER".equals(action)) {
                if (code == 200) {
                    try {
                        DbUtils dbUtils = MyDataUtil.getDBUtils(OfflineUploadDataService.this);
                        String update = "update com_obdenex_model_EndTrailer set isComplete = 1 where taskId = ?";
                        dbUtils.execNonQuery(new SqlInfo(update, endTrailertaskId));
                        Log.d(TAG, "更新结束拖车时间数据库完成" + endTrailertaskId);
                        uploadEndTrailer();
                    } catch (DbException e) {
                        e.printStackTrace();
                        Log.d(TAG, "更新结束拖车时间数据库异常" + endTrailertaskId);
                    }
                }
            } else if ("START_SERVICE".equals(action)) {
                if (code == 200) {
                    try {
                        DbUtils dbUtils = MyDataUtil.getDBUtils(OfflineUploadDataService.this);
                        String update = "update com_obdenex_model_OfflineStartTask set isComplete = 1 where taskId = ?";
                        dbUtils.execNonQuery(new SqlInfo(update, startTaskId));
                        Log.d(TAG, "更新开始任务数据库完成" + startTaskId);
                        uploadStartTask();
                    } catch (DbException e) {
                        e.printStackTrace();
                        Log.d(TAG, "更新开始任务数据库异常" + startTaskId);
                    }
                }
            } else if ("COMPLETE_SERVICE".equals(action)) {
                if (code == 200) {
                    try {
                        DbUtils dbUtils = MyDataUtil.getDBUtils(OfflineUploadDataService.this);
                        String update = "update com_obdenex_model_OfflineDoneTask set isComplete = 1 where taskId = ?";
                        dbUtils.execNonQuery(new SqlInfo(update, doneTaskId));
                        Log.d(TAG, "更新完成任务数据库完成" + doneTaskId);
                        uploadDoneTask();
                    } catch (DbException e) {
                        e.printStackTrace();
                        Log.d(TAG, "更新完成任务数据库异常" + doneTaskId);
                    }
                }
            } else if ("SET_ASSETS_COUNT".equals(action)) {
                if (code == 200) {
                    try {
                        DbUtils dbUtils = MyDataUtil.getDBUtils(OfflineUploadDataService.this);
                        // Sets picNumComplete, a separate flag on the same table that
                        // COMPLETE_SERVICE updates through isComplete. A done task's photo count
                        // and its completion are therefore acknowledged independently.
                        String update = "update com_obdenex_model_OfflineDoneTask set picNumComplete = 1 where taskId = ?";
                        dbUtils.execNonQuery(new SqlInfo(update, assetsCountTaskId));
                        Log.d(TAG, "更新上传图片总数数据库完成" + assetsCountTaskId);
                        uploadAssetsCountTask();
                    } catch (DbException e) {
                        e.printStackTrace();
                        Log.d(TAG, "更新上传图片总数数据库异常" + assetsCountTaskId);
                    }
                }
            } else if ("UPLOAD_LOCATION".equals(action)) {
                if (code == 200) {
                    try {
                        // TextUtils.isEmpty is also true for null, so a null id is turned into ""
                        // before it is bound.
                        if (TextUtils.isEmpty(locationInfoId)) {
                            locationInfoId = "";
                        }
                        DbUtils dbUtils = MyDataUtil.getDBUtils(OfflineUploadDataService.this);
                        // info 来自广播，使用绑定参数
                        String update = "update com_obdenex_model_LocationInfo set isComplete = 1 where taskId = ?" +
                                " and mTaskID = ?";
                        // The row must match both values. For example, info "T1" with
                        // locationInfoId "M7" flags only the row whose taskId is T1 and whose
                        // mTaskID is M7. The info value comes from the broadcast and is bound, not
                        // concatenated.
                        dbUtils.execNonQuery(new SqlInfo(update, info, locationInfoId));
                        Log.i(TAG, "位置上传--->更新上传位置表完成," + locationInfoId + "," + info);
                        uploadLocationInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(TAG, "位置上传--->更新上传位置表异常," + locationInfoId);
                    }
                } else {
                    // Only the location branch logs a rejected code; the other actions drop
                    // non-200 results silently.
                    Log.i(TAG, "位置上传--->更新上传位置表条件不满足," + code);
                }
            }

        }
    };

    /**
     * Binding is not supported because onBind returns null, so the service can only be started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        // The filter lists the same seven actions the receiver handles, so acknowledgements for
        // every chain reach it.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("PHONE");
        mFilter.addAction("START_TRAILER");
        mFilter.addAction("END_TRAILER");
        mFilter.addAction("START_SERVICE");
        mFilter.addAction("COMPLETE_SERVICE");
        mFilter.addAction("SET_ASSETS_COUNT");
        mFilter.addAction("UPLOAD_LOCATION");
        // The receiver stays registered for the service's whole lifetime and is released in
        // onDestroy.
        registerReceiver(broadcastReceiver, mFilter);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Log.d(TAG, "onStart");
        // A null intent starts nothing.
        if (intent != null) {
            String action = intent.getStringExtra(ACTION);
            if (action.equals("PHONE")) {
                Log.d(TAG, "执行上传电话时间接口");
                uploadPhoneTime();
            } else if (action.equals("START_TRAILER")) {
                Log.d(TAG, "执行开始拖车接口");
                uploadStartTrailer();
            } else if (action.equals("END_TRAILER")) {
                Log.d(TAG, "执行结束拖车接口");
                uploadEndTrailer();
            } else if (action.equals("START_SERVICE")) {
                Log.d(TAG, "执行开始任务接口");
                // START_SERVICE also starts the phone-time chain, ahead of the start-task chain.
                uploadPhoneTime();
                uploadStartTask();
            } else if (action.equals("COMPLETE_SERVICE")) {
                Log.d(TAG, "执行完成任务接口");
                // The assets-count chain is started inside uploadDoneTask, not here.
                uploadDoneTask();
            } else if (action.equals("UPLOAD_LOCATION")) {
                Log.d(TAG, "执行上传经纬度接口");
                uploadLocationInfo();
            } else {
                // Any other action value, including "SET_ASSETS_COUNT", falls into this branch and
                // starts every chain. Assets count is reached through uploadDoneTask.
                Log.d(TAG, "全部执行");
                uploadPhoneTime();
                uploadStartTask();
                uploadStartTrailer();
                uploadEndTrailer();
                uploadDoneTask();
                uploadLocationInfo();
            }
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        super.onDestroy();
        if (broadcastReceiver != null) {
            // Pairs with the registerReceiver call in onCreate, so no callbacks arrive after the
            // service is destroyed.
            unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * 上传电话时间
     */
    private void uploadPhoneTime() {
        Log.d(TAG, "uploadPhoneTime");
        // Only the first element is sent; the rest wait for the acknowledgement-driven next call.
        ArrayList<OfflineUploadPhone> phoneTimeList = MyDataUtil.getPhoneTime(OfflineUploadDataService.this);
        if (phoneTimeList.size() > 0) {
            Log.d(TAG, "uploadPhoneTime---" + phoneTimeList.size());
            OfflineUploadPhone phone = phoneTimeList.get(0);
            // The id is stored before sending so the PHONE acknowledgement can find this row.
            uploadPhoneTimetaskId = phone.taskId;
            String event = SocketEvent.getEventPhone(OfflineUploadDataService.this, "PHONE", phone.taskId, phone.actionTime);
            SocketClient.send(OfflineUploadDataService.this, event);
        } else {
            Log.d(TAG, "uploadPhoneTime---没有可上传的数据");
        }
    }

    private void uploadStartTrailer() {
        Log.d(TAG, "uploadStratTrailer");
        ArrayList<StartTrailer> list = MyDataUtil.getStartTrailer(OfflineUploadDataService.this);

        if (list.size() > 0) {
            Log.d(TAG, "uploadStartTrailer---" + list.size());
            StartTrailer trailer = list.get(0);
            startTrailertaskId = trailer.taskId;
            // Start and end trailer events share getEventTrailer and differ only in the event name
            // and which time field is sent.
            String event = SocketEvent.getEventTrailer(OfflineUploadDataService.this, "START_TRAILER", trailer.taskId, trailer.trailerStartTime);
            SocketClient.send(OfflineUploadDataService.this, event);
        } else {
            Log.d(TAG, "uploadStartTrailer---没有可上传的数据");
        }
    }

    private void uploadEndTrailer() {
        // Mirrors uploadStartTrailer but reads end-trailer rows and sends trailerEndTime.
        ArrayList<EndTrailer> list = MyDataUtil.getEndTrailer(OfflineUploadDataService.this);
        if (list.size() > 0) {
            Log.d(TAG, "uploadEndTrailer---" + list.size());
            EndTrailer trailer = list.get(0);
            endTrailertaskId = trailer.taskId;
            String event = SocketEvent.getEventTrailer(OfflineUploadDataService.this, "END_TRAILER", trailer.taskId, trailer.trailerEndTime);
            SocketClient.send(OfflineUploadDataService.this, event);
        } else {
            Log.d(TAG, "uploadEndTrailer---没有可上传的数据");
        }
    }

    private void uploadStartTask() {
        ArrayList<OfflineStartTask> list = MyDataUtil.getStartTask(OfflineUploadDataService.this);
        if (list.size() > 0) {
            Log.d(TAG, "uploadStartTask---" + list.size());
            OfflineStartTask task = list.get(0);
            startTaskId = task.taskId;
            // Besides the id and time, the start event carries the record's serviceTypeOverride.
            String event = SocketEvent.getEventStartTask(OfflineUploadDataService.this, "START_SERVICE", task.taskId, task.actionTime, task.serviceTypeOverride);
            SocketClient.send(OfflineUploadDataService.this, event);
        } else {
            Log.d(TAG, "uploadStartTask---没有可上传的数据");
        }
    }

    private void uploadDoneTask() {
        // Running this first sends a pending photo count alongside the done task; afterwards each
        // of the two chains advances on its own acknowledgement.
        uploadAssetsCountTask();
        ArrayList<OfflineDoneTask> list = MyDataUtil.getDoneTask(OfflineUploadDataService.this);
        if (list.size() > 0) {
            Log.d(TAG, "uploadDoneTask---" + list.size());
            OfflineDoneTask task = list.get(0);
            doneTaskId = task.taskId;
            // The done event carries the mileage totals, time, result, reason and deviation flag
            // from the record.
            String event = SocketEvent.getEventDoneTask(OfflineUploadDataService.this, "COMPLETE_SERVICE",
                    task.taskId, task.totalMiles, task.availableMiles, task.actionTime, task.result, task.reason, task.isDeviate);
            SocketClient.send(OfflineUploadDataService.this, event);
        } else {
            Log.d(TAG, "uploadDoneTask---没有可上传的数据");
        }
    }

    private void uploadAssetsCountTask() {
        // This list holds OfflineDoneTask rows, and only picNumber and taskId are sent from it.
        ArrayList<OfflineDoneTask> list = MyDataUtil.getAssetsCountTask(OfflineUploadDataService.this);
        if (list.size() > 0) {
            Log.d(TAG, "uploadAssetsCountTask---" + list.size());
            OfflineDoneTask task = list.get(0);
            assetsCountTaskId = task.taskId;
            String event = SocketEvent.getEventAssetsCount(OfflineUploadDataService.this, "SET_ASSETS_COUNT", assetsCountTaskId, task.picNumber);
            SocketClient.send(OfflineUploadDataService.this, event);
        } else {
            Log.d(TAG, "uploadAssetsCountTask---没有可上传的数据");
        }
    }

    /**
     * 上传位置信息
     */
    private void uploadLocationInfo() {
        // Uses the same first-element pattern as the other uploads; the log reports how many
        // points are still listed.
        ArrayList<LocationInfo> list = MyDataUtil.getLocationInfo(OfflineUploadDataService.this);
        if (list.size() > 0) {
            Log.d(TAG, "locationInfos---" + list.size() + "个位置信息点没有上传");
            LocationInfo locationInfo = list.get(0);
            // Stores mTaskID rather than taskId, because the receiver matches on mTaskID plus the
            // taskId returned in info.
            locationInfoId = locationInfo.mTaskID;
            // The whole LocationInfo object is passed to getEvent instead of selected fields.
            String event = SocketEvent.getEvent(OfflineUploadDataService.this, "UPLOAD_LOCATION", locationInfo);
            SocketClient.send(OfflineUploadDataService.this, event);
        } else {
            Log.d(TAG, "locationInfos---没有可上传的数据");
        }
    }


}
