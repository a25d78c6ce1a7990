/*
 * Uploads the zipped logs directory to Qiniu for the log requests carried in the start intent.
 * onStartCommand creates a one-thread executor once and calls startLogUpload, which gets a log
 * token on that executor. uploadMatchingLogs then keeps the upload_log entries whose cellphone
 * matches the logged-in phone and hands each one to LogInfoSubscriber. The chain goes on through
 * LogInfoZipTask to zipAndUploadLog, whose LogUploadCompletion either deletes the zip and stops
 * the service or queues a retry that calls back into startLogUpload or uploadMatchingLogs.
 */
package com.obdenex.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.ZipUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.manager.QiniuUploader;
import com.obdenex.common.manager.dto.NewAppInfo;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.StoragePaths;
import com.obdenex.task.entity.QiNiu;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.utils.FileOperationUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.rx.RetryWithDelay;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import app.biz.QiniuTokenBiz;
import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.user.LoginSession;

public class UploadLogService extends Service {
    private final String logTag = "UploadLogService";

    /**
     * Package-visible so LogUploadCompletion can queue retries here. With one thread and an
     * unbounded queue, token work and retries run one after another.
     */
    Executor executor;

    public UploadLogService() {
    }

    /**
     * Static and self-contained, so an IO task can call it. A header line is written only when
     * rows exist. A row that fails logs its index and error and the loop goes on, while a failure
     * loading the table is logged once.
     */
    @VisibleForTesting
    public static void logTaskInfoDb() {
        try {
            Context context = CyyApplication.getAppContext();
            TaskInfoDao taskInfoDao = new TaskInfoDao(context);
            List<TaskInfo> taskList = taskInfoDao.getAllTasks();
            if (taskList.size() > 0) {
                TaskUtils.writeTaskLog("collectTaskInfoDbInfo  --------------------- ");
            }
            for (int i = 0; i < taskList.size(); i++) {
                TaskInfo task = taskList.get(i);
                try {
                    TaskUtils.writeTaskLog("requestId = " + task.getRequestId() + " reqNo = " + task.getReqNo() + " userName = " + task.getUserName() + " taskStatus = " + task.getTaskStatus());
                } catch (Exception e) {
                    TaskUtils.writeTaskLog("collectTaskInfoDbInfo = " + i + " error = " + e.toString());
                }
            }
        } catch (Exception e) {
            TaskUtils.writeTaskLog("collectTaskInfoDbInfo = " + e.toString());
        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Android passes a null intent when it restarts a sticky service, and that case does no
        // work.
        if (intent != null) {
            LogUtils.d(logTag,"UploadLogService------onStartCommand");
            if (executor == null) {
                // One core thread and one max thread, with core timeout allowed, so an idle thread
                // ends after 60 seconds; the pool is built once per service instance.
                ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>());
                pool.allowCoreThreadTimeOut(true);
                executor = pool;
            }
            startLogUpload(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    final void zipAndUploadLog(NewAppInfo.LogInfo log, String token, Intent intent) {
        // The zip is named after the log id, so logId 42 gives 42.zip in the external files root.
        File zipFile = new File(StoragePaths.getExternalFilesRoot(getBaseContext())
                + File.separator + log.logId + ".zip");
        // If recreateFile returns false, zipping is skipped, but the upload below still runs with
        // this path.
        if (FileOperationUtils.recreateFile(zipFile)) {
            File logFile = new File(StoragePaths.getLogsDir(getBaseContext()));
            ZipUtils.zipFile(logFile, zipFile);
        }
        LogUtils.d(logTag, log.toString() + "\nlog zip file:" + zipFile);

        // x: keys are Qiniu custom variables sent along with the file.
        Map<String, String> info = new HashMap<>();
        info.put("x:token", LoginSession.getInstance().getToken());
        info.put("x:logId", String.valueOf(log.logId));
        info.put("x:osType", "ANDROID");
        info.put("x:osVersion", "3.35.11");
        long start = System.currentTimeMillis();
        // The completion keeps the zip, token and intent so it can delete the file or retry with
        // them.
        QiniuUploader.uploadLogFile(info, zipFile, token, new LogUploadCompletion(this, zipFile, token, intent));
    }

    private Observable<String> fetchLogUploadToken() {
        // The cached token is reused only if it is non-empty and the stored domain contains
        // "http"; an empty stored domain fails this check and forces a fetch.
        String domain = AppPreferences.getInstance(getApplicationContext()).getQiniuLogDomain();
        String logToken = TaskManager.getInstance().getQiniuLogToken();
        boolean isLogTokenInvalid = StringUtils2.isEmpty(logToken);
        boolean isLogDomainInvalid = !domain.contains("http");
        if (isLogDomainInvalid | isLogTokenInvalid) {
            return new QiniuTokenBiz().getLogToken()
                    .map(new Func1<QiNiu, String>() {
                        @Override
                        public String call(QiNiu qiNiu) {
                            // An empty domain from the server is stored as "", which fails the
                            // http check, so the next call fetches again.
                            AppPreferences.getInstance(getApplicationContext()).setQiniuLogDomain(TextUtils.isEmpty(qiNiu.getData().getDomain()) ? "" : qiNiu.getData().getDomain());
                            TaskManager.getInstance().setQiniuLogToken(qiNiu.getData().getToken());
                            return qiNiu.getData().getToken();
                        }
                    }).retryWhen(new RetryWithDelay("getLog", 10, 5000));
        } else {
            return Observable.just(TaskManager.getInstance().getQiniuLogToken());
        }
    }

    final void startLogUpload(Intent intent) {
        // subscribeOn puts the token lookup or request on the executor's single thread; errors are
        // only printed, and the service keeps running.
        fetchLogUploadToken().subscribeOn(Schedulers.from(executor)).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(String token) {
                LogUtils.d(logTag, "qiniu log token received");
                uploadMatchingLogs(token, intent);
            }
        });
    }

    final void uploadMatchingLogs(String token, Intent intent) {
        // A null intent, or a missing or empty upload_log list, emits nothing. Each entry is then
        // emitted alone and kept only if its cellphone equals the logged-in phone. For example,
        // three entries with one match start one zip task, and no match leaves the service
        // running.
        Observable.just(intent)
                .filter(new Func1<Intent, Boolean>() {
                    @Override
                    public Boolean call(Intent intent) {
                        return intent != null;
                    }
                })
                .map(new Func1<Intent, ArrayList<NewAppInfo.LogInfo>>() {
                    @Override
                    public ArrayList<NewAppInfo.LogInfo> call(Intent item) {
                        return item.getParcelableArrayListExtra("upload_log");
                    }
                })
                .filter(new Func1<ArrayList<NewAppInfo.LogInfo>, Boolean>() {
                    @Override
                    public Boolean call(ArrayList<NewAppInfo.LogInfo> item) {
                        return item != null && item.size() > 0;
                    }
                })
                .flatMap(new Func1<ArrayList<NewAppInfo.LogInfo>, Observable<NewAppInfo.LogInfo>>() {
                    @Override
                    public Observable<NewAppInfo.LogInfo> call(ArrayList<NewAppInfo.LogInfo> logInfos) {
                        return Observable.from(logInfos);
                    }
                })
                .filter(new Func1<NewAppInfo.LogInfo, Boolean>() {
                    @Override
                    public Boolean call(NewAppInfo.LogInfo logInfo) {
                        return LoginSession.getInstance().getPhone().equals(logInfo.cellphone);
                    }
                })
                .subscribe(new LogInfoSubscriber(this, token, intent));
    }

}
