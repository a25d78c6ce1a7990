/*
 * Uploads data stored while offline for a logged-in user, driven by the action string that each
 * start intent carries. onStartCommand passes that string to handleUploadAction. Phone time, call
 * records, location points and queued offline actions are handled in the same call. Task-state
 * kinds instead post a message to DelayedUploadHandler, delayed so each kind runs at most once per
 * five seconds from its last run. Every handler message ends in uploadPendingRecords, which polls
 * one cached task record and dispatches it by type to a builder whose output goes out through
 * ConnectionManager. The per-kind timestamps are static, so the handler and every service instance
 * share them.
 */
package com.obdenex.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.NetworkUtils;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.impush.websocket.ImRequestBuilder;
import com.obdenex.impush.websocket.listener.Packetlistener;
import com.obdenex.manager.AppPreferences;
import com.obdenex.task.entity.OfflineAction;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.task.entity.OfflineEndTrailer;
import com.obdenex.task.entity.OfflineSetup;
import com.obdenex.task.entity.OfflineStartTask;
import com.obdenex.task.entity.OfflineStartTrailer;
import com.obdenex.task.entity.OfflineUploadPhone;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.TaskActionCacheRecord;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.rx.RetryWithDelay;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.ResponseBody;

import app.biz.SubmitBiz;
import app.db.OfflineActionDao;
import app.db.OfflineTaskKeyDao;
import app.db.OfflineUploadPhoneDao;
import app.db.RecordLocationDao;
import app.session.TaskManager;
import app.task.state.TaskCacheManager;
import app.user.LoginSession;
import rx.functions.Action1;

/**
 * 离线上传数据
 */
public class OfflineUploadDataService extends Service {
    private static final String TAG = "OfflineUploadDataService";
    /**
     * Intent extra key read by onStartCommand; its value picks the branch in handleUploadAction,
     * and any value not listed there runs the default branch that uploads everything.
     */
    public static final String EXTRA_ACTION = "action";
    /**
     * 上一次上传开始拖车的时间
     */
    private static long lastStartTrailerTime = 0L;
    /**
     * 上一次上传结束拖车的时间
     */
    private static long lastEndTrailerTime = 0L;
    /**
     * 上一次上传开始任务的时间
     */
    private static long lastStartServiceTime = 0L;
    /**
     * 上一次上传立即出发的时间
     */
    private static long lastSetoutTime = 0L;

    /**
     * 上一次上传完成任务的时间
     */
    private static long lastCompleteServiceTime = 0L;

    /**
     * 上一次全部上传
     */
    private static long lastAllTime = 0L;
    /**
     * Time uploadOfflineActions last got past its checks; later calls within 2000 ms of it return
     * early. It is per instance and starts at 0, so the first call after creation is never
     * throttled.
     */
    private long lastUploadTime;
    /**
     * 延迟上传的Handler
     */
    private DelayedUploadHandler delayHandler = null;
    /**
     * Request id of the record in the last single-point location upload; public and static, so it
     * outlives the service instance.
     */
    public static String singleRequestId = "";
    /**
     * Request id of the first record of the last batch location upload, or "-1" after a batch was
     * rejected for not matching the task stored as currently doing.
     */
    public static String multiRequestId = "";
    /**
     * Shared by single and batch location uploads, so a single send holds back the next batch for
     * 3 s and a batch holds back the next single send for 1 s.
     */
    private long lastLocationTime = 0L;
    /**
     * Created on first use; a call that finds it held is skipped, not queued.
     */
    private ReentrantLock uploadLock;

    /**
     * 上传离线状态数据
     */
    private void uploadOfflineActions() {
        // Example: last pass at 10,000 ms and now 11,500 ms gives 1,500 < 2,000, so nothing is
        // sent.
        if (System.currentTimeMillis() - lastUploadTime < 2000L) {
            return;
        }

        if (uploadLock == null) {
            uploadLock = new ReentrantLock();
        }
        //上一次上传未完成，跳过
        if (uploadLock.isLocked()) {
            return;
        }
        uploadLock.lock();
        // Set only after the lock is taken, so skipped calls do not push the 2 s window forward.
        lastUploadTime = System.currentTimeMillis();
        try {
            List<OfflineAction> offlineActions = new OfflineActionDao().listActions();
            if (offlineActions != null && !offlineActions.isEmpty()) {
                LogUtils.d(TAG, "offlineActions---" + offlineActions.size());
                for (int i = 0, size = offlineActions.size(); i < size; i++) {
                    OfflineAction action = offlineActions.get(i);
                    long requestId = System.currentTimeMillis();
                    // The stored action JSON goes through addTokenToJson with the current token
                    // and this request id, and the result is what is sent; no listener is given,
                    // so replies are not handled here.
                    String content = ImRequestBuilder.addTokenToJson(LoginSession.getInstance().getToken(), requestId, action.getActionJson());
                    LogUtils.d(TAG, "offlineActions---上传的数据:" + content);
                    TaskUtils.writeTaskLog("offlineActions---上传的数据：" + content);
                    ConnectionManager.getInstance().send(content, requestId, null);
                }
            } else {
                LogUtils.d(TAG, "offlineActions---没有可上传的数据");
            }
        } catch (Exception e) {
            // An exception ends the whole pass, so actions after the failing one are not sent this
            // time; the finally block still releases the lock.
            e.printStackTrace();
            LogUtils.d(TAG, "offlineActions---异常");
        } finally {
            uploadLock.unlock();
        }
    }

    /**
     * 上传开始任务离线请求
     *
     */
    private static void uploadStartTask(OfflineStartTask task) {
        // The clock value is both passed into the message builder and used as the send key; a null
        // listener means no reply handling.
        long requestId = System.currentTimeMillis();
        String content = ImRequestBuilder.buildStartService(LoginSession.getInstance().getToken(), task.getTaskId(),
                task.getActionTime(), task.getServiceTypeOverride(), task.getRecordLocation(), requestId);
        LogUtils.d(TAG, "uploadStartTask---上传的数据:" + content);
        TaskUtils.writeTaskLog("uploadStartTask---上传的数据:" + task.getTaskId()+"|"+task.getAction());
        ConnectionManager.getInstance().send(content, requestId, null);
    }

    /**
     * 上传结束拖车离线请求
     *
     */
    private static void uploadEndTrailer(OfflineEndTrailer task) {
        // Unlike the start-task and set-out builders, this builder is not given the request id;
        // the clock value serves only as the send key.
        long requestId = System.currentTimeMillis();
        String content = ImRequestBuilder.buildEndTrailer(LoginSession.getInstance().getToken(), task.getTaskId(),
                task.getTrailerEndTime(), task.getRecordLocation());
        LogUtils.d(TAG, "uploadEndTrailer---上传的数据:" + content);
        TaskUtils.writeTaskLog("uploadEndTrailer---上传的数据:" + task.getTaskId());
        ConnectionManager.getInstance().send(content, requestId, null);
    }

    /**
     * 上传任务结束离线请求
     *
     */
    private static void uploadDoneTask(final OfflineDoneTask task) {
        // The completion message is built now but sent only from onSuccess, after the picture
        // count upload has succeeded.
        final long requestId = System.currentTimeMillis();
        LogUtils.d(TAG, "uploadDoneTask---getOptionsJson:" + task.getOptionsJson());
        final String content = ImRequestBuilder.buildCompleteService(requestId, task);
        LogUtils.d(TAG, "uploadDoneTask---上传的数据:" + content);
        uploadAssetsCount(task, new UploadCallback() {
            @Override
            public void onSuccess() {
                TaskUtils.writeTaskLog("uploadDoneTask---上传的数据:" + task.getTaskId());
                ConnectionManager.getInstance().send(content, requestId, null);
            }
            @Override
            public void onFailure() {
               // On failure or timeout of the picture count the completion is not sent; the next
               // cached record for this task id is polled and dispatched instead.
               uploadCachedRecord(task.getTaskId());
            }
        });
        // Runs at once without waiting for either callback, so form data is submitted even when
        // the picture count fails.
        uploadFormData(task);
    }

    /**
     * 立即出发上传
     *
     */
    private static void uploadTaskSetup(OfflineSetup task) {
        long requestId = System.currentTimeMillis();
        // The set-out message gets the record's request id where the other builders get a task id,
        // plus the fresh clock value as its own request id.
        String content = ImRequestBuilder.buildSetOut(LoginSession.getInstance().getToken(), task.getRequestId(),
                task.getActionTime(), task.getRecordLocation(), requestId);
        LogUtils.d(TAG, "uploadTaskSetup---上传的数据:" + content);
        TaskUtils.writeTaskLog("uploadTaskSetup---上传的数据:" + task.getRequestId()+"|SETOUT");
        ConnectionManager.getInstance().send(content, requestId, null);
    }

    /**
     * 开始拖车
     *
     * @param task
     */
    private static void uploadStartTrailer(OfflineStartTrailer task) {
        // As with end trailer, the clock value is not passed to the builder and only keys the
        // send.
        long requestId = System.currentTimeMillis();
        String content = ImRequestBuilder.buildStartTrailer(LoginSession.getInstance().getToken(), task.getTaskId(),
                task.getTrailerStartTime(), task.getRecordLocation());
        LogUtils.d(TAG, "uploadStartTrailer---上传的数据:" + content);
        TaskUtils.writeTaskLog("uploadStartTrailer---上传的数据:" + task.getTaskId());
        ConnectionManager.getInstance().send(content, requestId, null);
    }

    /**
     * 上传电话记录
     */
    private void uploadPhoneCallRecord() {
        LogUtils.d(TAG, "uploadPhoneCallRecord");
        try {
            List<OfflineUploadPhone> offlineUploadPhones = new OfflineUploadPhoneDao(this).queryAll();
            if (offlineUploadPhones.size() > 0) {
                LogUtils.d(TAG, "uploadPhoneCallRecord---" + offlineUploadPhones.size());
                // Only the first row returned is sent on each call.
                OfflineUploadPhone task = offlineUploadPhones.get(0);
                long requestId = System.currentTimeMillis();
                String content = ImRequestBuilder.buildPhoneRecord(LoginSession.getInstance().getToken(), task.getTaskId(),
                        task.getActionTime(), task.getRecordLocation(), requestId, task.getRecords());
                LogUtils.d(TAG, "uploadPhoneCallRecord---上传的数据:" + content);
                TaskUtils.writeTaskLog("uploadPhoneCallRecord---上传的数据：" + content);
                ConnectionManager.getInstance().send(content, requestId, null);
            } else {
                LogUtils.d(TAG, "uploadPhoneCallRecord---没有可上传的数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "uploadPhoneCallRecord---异常");
        }
    }

    /**
     * 上传拨打电话记录的时间
     */
    private void uploadPhoneTime() {
        LogUtils.d(TAG, "uploadPhoneTime");
        try {
            List<OfflineUploadPhone> offlineUploadPhones = new OfflineUploadPhoneDao(this).queryAll();
            if (offlineUploadPhones.size() > 0) {
                LogUtils.d(TAG, "uploadPhoneTime---" + offlineUploadPhones.size());
                OfflineUploadPhone task = offlineUploadPhones.get(0);
                long requestId = System.currentTimeMillis();
                // Reads the same table as uploadPhoneCallRecord but builds with buildPhone, which
                // is not given the records list.
                String content = ImRequestBuilder.buildPhone(LoginSession.getInstance().getToken(), task.getTaskId(),
                        task.getActionTime(), task.getRecordLocation(), requestId);
                LogUtils.d(TAG, "uploadPhoneTime---上传的数据:" + content);
                TaskUtils.writeTaskLog("uploadPhoneTime---上传的数据：" + content);
                ConnectionManager.getInstance().send(content, requestId, null);
            } else {
                LogUtils.d(TAG, "uploadPhoneTime---没有可上传的数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "uploadPhoneTime---异常");
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a start-only service that cannot be bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Nothing is uploaded without a logged-in phone, or when NetworkUtils.isConnected() returns false.
        // The null check matters because START_STICKY lets the system restart the service with a
        // null intent.
        if (NetworkUtils.isConnected() && intent != null && !TextUtils.isEmpty(LoginSession.getInstance().getPhone())) {
            try {
                // A start intent without the action extra passes null; switching on a null String
                // throws NullPointerException, which the catch below logs and reports through
                // Bugly.
                handleUploadAction(intent.getStringExtra(EXTRA_ACTION));
            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
        }
        return START_STICKY;
    }

    /**
     * 处理上传动作
     * @param action 动作
     */
    private synchronized void handleUploadAction(String action){
        // Synchronized on the service instance, so two start commands never run their branches at
        // the same time.
        switch (action) {
            case "PHONE": {
                LogUtils.d(TAG, "执行上传电话时间接口");
                uploadPhoneTime();
            }
            break;
            case "PHONE_RECORD": {
                uploadPhoneCallRecord();
            }
            break;
            case "SETOUT": {
                //防止重复发送离线库数据
                long mStartServiceTime = System.currentTimeMillis() - lastSetoutTime;
                // Example: last set-out run 2,000 ms ago gives 5,000 − 2,000 = 3,000 ms of delay;
                // a run 7,000 ms ago gives −2,000, clamped to 0. The timestamp is updated only
                // when the message is handled, so several requests inside the window each post
                // their own message.
                long delayTime = 5000 - mStartServiceTime;
                getDelayHandler().sendEmptyMessageDelayed(DelayedUploadHandler.MSG_SETOUT, delayTime >= 0 ? delayTime : 0);
            }
            break;
            case "START_SERVICE": {
                //防止重复发送离线库数据
                long mStartServiceTime = System.currentTimeMillis() - lastStartServiceTime;
                // Same 5 s window as SETOUT, measured from the last start-service run.
                long delayTime = 5000 - mStartServiceTime;
                getDelayHandler().sendEmptyMessageDelayed(DelayedUploadHandler.MSG_START_SERVICE, delayTime >= 0 ? delayTime : 0);
            }
            break;
            case "START_TRAILER": {
                //防止重复发送离线库数据
                long startTrailerTime = System.currentTimeMillis() - lastStartTrailerTime;
                // Same 5 s window, measured from the last start-trailer run.
                long delayTime = 5000 - startTrailerTime;
                getDelayHandler().sendEmptyMessageDelayed(DelayedUploadHandler.MSG_START_TRAILER, delayTime >= 0 ? delayTime : 0);
            }
            break;
            case "END_TRAILER": {
                //防止重复发送离线库数据
                long endTrailerTime = System.currentTimeMillis() - lastEndTrailerTime;
                // Same 5 s window, measured from the last end-trailer run.
                long delayTime = 5000 - endTrailerTime;
                getDelayHandler().sendEmptyMessageDelayed(DelayedUploadHandler.MSG_END_TRAILER, delayTime >= 0 ? delayTime : 0);
            }
            break;
            case "COMPLETE_SERVICE": {
                //防止重复发送离线库数据
                long completeServiceTime = System.currentTimeMillis() - lastCompleteServiceTime;
                // Same 5 s window, measured from the last complete-service run.
                long delayTime = 5000 - completeServiceTime;
                getDelayHandler().sendEmptyMessageDelayed(DelayedUploadHandler.MSG_COMPLETE_SERVICE, delayTime >= 0 ? delayTime : 0);
            }
            break;
            case "UPLOAD_LOCATION": {
                LogUtils.d(TAG, "执行上传经纬度接口");
                // Location upload is not delayed here; uploadLocationInfo applies its own 1 s or 3
                // s throttle.
                uploadLocationInfo();
            }
            break;
            case "VI_COMMAND": {
                //将离线状态推送
                LogUtils.d(TAG, "上传年检指令");
                // Only pushes stored offline actions, still under the 2 s throttle and lock of
                // uploadOfflineActions.
                uploadOfflineActions();
            }
            break;
            default: {
                LogUtils.d(TAG, "全部执行");
                //防止重复发送离线库数据
                long allTime = System.currentTimeMillis() - lastAllTime;
                long delayTime = 5000 - allTime;
                // Unknown actions land here too: MSG_ALL is scheduled under its own 5 s window,
                // and the immediate uploads below run in this same call.
                getDelayHandler().sendEmptyMessageDelayed(DelayedUploadHandler.MSG_ALL, delayTime >= 0 ? delayTime : 0);
                //不需要延时上传的
                uploadPhoneTime();
                uploadLocationInfo();
                //将离线状态推送
                uploadOfflineActions();
            }
        }
    }

    private static synchronized void uploadPendingRecords() {
        // Both branches end by polling with a null task id; when a current service id exists,
        // takeRecordsForTask is called for it first. Each call dispatches at most one cached
        // record.
        String taskId = TaskManager.getInstance().getCurrentServiceId();
        if (!TextUtils.isEmpty(taskId)) {
            TaskCacheManager.getInstance().takeRecordsForTask(taskId);
            uploadCachedRecord(null);
        } else {
            uploadCachedRecord(null);
        }
    }
    private DelayedUploadHandler getDelayHandler() {
        // Created lazily on the thread running onStartCommand, the main thread, so the Handler's
        // default constructor binds it to the main Looper and all delayed uploads run there.
        if (delayHandler == null) {
            delayHandler = new DelayedUploadHandler(this);
        }
        return delayHandler;
    }
    private synchronized static void uploadCachedRecord(String taskId) {
        // Class-level lock, the same one uploadPendingRecords holds, so polls from a handler
        // message and from a failed completion callback do not interleave. Returns quietly when no
        // record is left.
        TaskActionCacheRecord record = TaskCacheManager.getInstance().pollNextRecord(taskId);
        if (null == record) {
            return;
        }
        dispatchCachedRecord(record);
    }

    /**
     * 分发缓存
     * @param record 任务动作缓存记录
     */
    private static void dispatchCachedRecord(TaskActionCacheRecord record) {
        if (null == record) {
            return;
        }
        // The type string selects the entity class the record's JSON data is parsed into; a type
        // not listed here is ignored.
        switch (record.getType()) {
            case "SETOUT": {
                OfflineSetup cache = JsonManager.getObject(record.getActionCacheRecord().getData(), OfflineSetup.class);
                uploadTaskSetup(cache);
                break;
            }
            case "START_SERVICE": {
                OfflineStartTask cache = JsonManager.getObject(record.getActionCacheRecord().getData(), OfflineStartTask.class);
                uploadStartTask(cache);
                break;
            }
            case "END_TRAILER": {
                OfflineEndTrailer cache = JsonManager.getObject(record.getActionCacheRecord().getData(), OfflineEndTrailer.class);
                uploadEndTrailer(cache);
                break;
            }
            case "START_TRAILER": {
                OfflineStartTrailer cache = JsonManager.getObject(record.getActionCacheRecord().getData(), OfflineStartTrailer.class);
                uploadStartTrailer(cache);
                break;
            }
            case "COMPLETE_SERVICE": {
                // The only type with a follow-up step: its upload chains the picture count, the
                // completion and the form submission.
                OfflineDoneTask cache = JsonManager.getObject(record.getActionCacheRecord().getData(), OfflineDoneTask.class);
                uploadDoneTask(cache);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 上传图片数量
     * @param task
     * @param callback 回调
     */
    private static void uploadAssetsCount(final OfflineDoneTask task, final UploadCallback callback) {
        try {
            final long requestId = System.currentTimeMillis();
            // The picture count is sent as a string. Failure and timeout both lead to onFailure,
            // so the caller treats them alike.
            final String content = ImRequestBuilder.buildSetAssetsCount(LoginSession.getInstance().getToken(), task.getTaskId(),
                    String.valueOf(task.getPicNumber()),  requestId);
            LogUtils.d(TAG, "uploadAssetsCountTask---上传的数据:" + content);
            ConnectionManager.getInstance().send(content, requestId, new Packetlistener() {
                @Override
                public void onSuccess(Object o) {
                    LogUtils.d(TAG, "uploadAssetsCountTask---上传的数据成功:" + content);
                    callback.onSuccess();
                }
                @Override
                public void onFaild() {
                    LogUtils.d(TAG, "uploadAssetsCountTask---上传的数据失败:" + content);
                    callback.onFailure();
                }

                @Override
                public void onTimeout() {
                    LogUtils.d(TAG, "uploadAssetsCountTask---上传的数据超时:" + content);
                    callback.onFailure();
                }
            });
        } catch (Exception e) {
            // An exception while building or sending skips both callback methods, so neither the
            // completion message nor the fallback poll follows.
            e.printStackTrace();
            LogUtils.d(TAG, "uploadAssetsCountTask---异常");
        }
    }

    /**
     * 上传表单数据
     * @param task
     */
    public static void uploadFormData(OfflineDoneTask task) {
        try {
            // The task id doubles as the request id of the form submission and as the key for the
            // DAO updates on success.
            final String requestId = task.getTaskId();
            HashMap<String, String> params = new HashMap<>();
            params.put("requestId", requestId);
            params.put("formValue", task.getFormsJson());
            LogUtils.d(TAG, "上传表单参数：" + params.toString());
            // retryWhen resubscribes as RetryWithDelay decides; only an error it lets through
            // reaches the error handler below.
            new SubmitBiz().submitFormData(params)
                    .retryWhen(new RetryWithDelay("uploadFormData", 15, 5000))
                    .subscribe(
                            new Action1<ResponseBody>() {
                                @Override
                                public void call(ResponseBody body) {
                                    //更新请求表单已上传
                                    OfflineTaskKeyDao dao = new OfflineTaskKeyDao();
                                    // On success the pending-form flag is cleared first, then the
                                    // stored completed-service entry for this id is removed.
                                    dao.clearNeedUploadForm(requestId);
                                    LogUtils.d(TAG, "更新上传表单数据完成" + requestId);
                                    //删除待完成记录
                                    dao.removeCompletedService(requestId);
                                    LogUtils.d(TAG, "删除上传表单数据完成" + requestId);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // A final failure is only logged; nothing in the DAO is
                                    // cleared.
                                    LogUtils.d(TAG, "2");
                                }
                            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "uploadFormDataTask---异常");
        }
    }

    /**
     * 上传经纬度
     */
    private synchronized void uploadLocationInfo() {
        // Synchronized on the service instance; a single record and a batch take different
        // builders and throttles.
        List<RecordLocation> records = new RecordLocationDao().queryUploadBatch();
        if (records.size() > 0) {
            long requestId = System.currentTimeMillis();
            String content = "";
            if (records.size() == 1) { // 单点上传, 每 1 秒一次
                long now = System.currentTimeMillis();
                long delta = now -  lastLocationTime;
                // Example: lastLocationTime 10,000 and now 10,600 gives delta 600, inside 1,000,
                // so the call returns. A delta of 0 or less, as after a clock change, is not
                // throttled.
                if (0 < delta && delta < 1000) {
                    return;
                }
                lastLocationTime = now;
                singleRequestId = records.get(0).getRequestId();
                content = ImRequestBuilder.buildUploadLocation(LoginSession.getInstance().getToken(), records.get(0), requestId);
            } else { // 批量上传, 每 3 秒一次
                long now = System.currentTimeMillis();
                long delta = now - lastLocationTime;
                if (0 < delta && delta < 3000) {
                    return;
                }
                multiRequestId = records.get(0).getRequestId();
                String refid = AppPreferences.getInstance(CyyApplication.getAppContext()).getTaskCurrentDoing();
                // The batch is built only when no current task is stored or the first record's
                // request id matches it. Otherwise nothing is sent.
                if (!TextUtils.isEmpty(refid) && !multiRequestId.equals(refid)) {
                    multiRequestId = "-1";
                    // A rejected batch leaves lastLocationTime unchanged, so the next call is not
                    // held back by it.
                    return;
                }
                lastLocationTime = now;
                // multiRequestId can be "-1" here only when the first record's own request id is
                // "-1"; content then stays the empty string and is still passed to send.
                if (!"-1".equals(multiRequestId)) {
                    content = ImRequestBuilder.buildUploadLocations(multiRequestId, LoginSession.getInstance().getToken(), records, requestId);
                }
            }
            // The clock value is the send key in both cases, and no listener is given.
            ConnectionManager.getInstance().send(content, requestId, null);
        } else {
            LogUtils.d(TAG, "uploadLocationInfo---没有可上传的数据");
            TaskUtils.writeTaskLog("没有可上传的数据：");
        }
    }

    /**
     * Lets uploadAssetsCount report back to uploadDoneTask; onFailure covers both a failed reply
     * and a timeout.
     */
    private interface UploadCallback {
        /**
         * 成功回调
         */
        void onSuccess();
        /**
         * 失败回调
         */
        void onFailure();
    }

    /**
     * 延迟上传Handler
     */
    private static class DelayedUploadHandler extends Handler {
        //离线状态数据
        public static final int MSG_START_SERVICE = 101;
        public static final int MSG_START_TRAILER = 102;
        public static final int MSG_END_TRAILER = 103;
        public static final int MSG_COMPLETE_SERVICE = 104;
        //所有离线的数据一次上传
        public static final int MSG_ALL = 105;
        // 出发接口处理
        public static final int MSG_SETOUT = 106;

        /**
         * Weak, so a message waiting in the queue does not keep the service alive; once the
         * service is collected, messages are ignored.
         */
        private final WeakReference<Service> serviceRef;

        /**
         * 构造函数
         * @param service 上传服务
         */
        public DelayedUploadHandler(Service service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            if (serviceRef.get() == null) {
                return;
            }
            // Each case stamps its own last-run time, the value handleUploadAction measures its 5
            // s window from, and then makes the same uploadPendingRecords call, so the kinds
            // differ only in which window they reset.
            switch (msg.what) {
                case MSG_SETOUT: {
                    lastSetoutTime = System.currentTimeMillis();
                    TaskUtils.writeTaskLog("执行立即出发接口-----" + lastSetoutTime);
                    uploadPendingRecords();
                    break;
                }
                case MSG_START_SERVICE: {
                    lastStartServiceTime = System.currentTimeMillis();
                    TaskUtils.writeTaskLog("执行开始任务接口-----" + lastStartServiceTime);
                    uploadPendingRecords();
                    break;
                }
                case MSG_START_TRAILER: {
                    lastStartTrailerTime = System.currentTimeMillis();
                    TaskUtils.writeTaskLog("执行开始拖车接口-----" + lastStartTrailerTime);
                    uploadPendingRecords();
                    break;
                }
                case MSG_END_TRAILER: {
                    lastEndTrailerTime = System.currentTimeMillis();
                    TaskUtils.writeTaskLog("执行结束拖车接口-----" + lastEndTrailerTime);
                    uploadPendingRecords();
                    break;
                }
                case MSG_COMPLETE_SERVICE: {
                    lastCompleteServiceTime = System.currentTimeMillis();
                    TaskUtils.writeTaskLog("执行完成任务接口------" + lastCompleteServiceTime);
                    uploadPendingRecords();
                    break;
                }
                default: {
                    // Handles MSG_ALL, posted by the default branch of handleUploadAction.
                    lastAllTime = System.currentTimeMillis();
                    TaskUtils.writeTaskLog("全部执行-------" + lastAllTime);
                    uploadPendingRecords();
                    break;
                }
            }
        }
    }
}
