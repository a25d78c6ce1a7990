/*
 * Gets an upload token, zips the app's log directory and uploads it as one file, notifying any
 * registered listeners once of the outcome. Work starts in onCreate: fetchToken runs on the
 * single-thread executor, uploadLogs records task info and deletes old log folders on an IO
 * thread, then zipAndUpload builds and sends the zip. UploadCompletionHandler deletes the zip on
 * success, or on failure runs a runnable on the same executor that fetches a new token, re-uploads
 * or stops the service, depending on the status code. Listeners live in a static set shared by all
 * instances and are cleared after every notification.
 */
package com.obdenex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.ZipUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.manager.QiniuUploader;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.StoragePaths;
import com.obdenex.task.entity.QiNiu;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.FileOperationUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.rx.RetryWithDelay;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import app.biz.QiniuTokenBiz;
import app.session.TaskManager;
import app.user.LoginSession;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ClickUploadLogService extends Service {
    /**
     * Created in onCreate and shut down in onDestroy. It serves as the RxJava scheduler for token
     * fetches and runs the failure runnables, so those steps run one at a time.
     */
    Executor executor;
    private static final String TAG = "ClickUploadLogService";
    /**
     * Shared by every instance and read or changed only through the static synchronized methods,
     * which lock on the class.
     */
    private static HashSet<UploadListener> listeners = new HashSet<>();

    /**
     * The snapshot lets callbacks run without holding the class lock, and lets listeners add or
     * remove themselves during notification without a ConcurrentModificationException.
     */
    private static synchronized ArrayList<UploadListener> copyListeners() {
        return new ArrayList<>(listeners);
    }

    private static synchronized void clearListeners() {
        listeners.clear();
    }

    /**
     * Listeners that are equal by equals and hashCode are stored once and so are notified once.
     */
    public static synchronized void addListener(UploadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Log folders are named as yyyy-MM-dd dates. A folder is deleted only if its date is more than
     * 30 days older than the server time.
     */
    public static void cleanExpiredLogs() {
        File file = new File(StoragePaths.getLogsDir(CyyApplication.getAppContext()));
        if (UrlUtils.isInternalBuild()) {
            Log.v(TAG, " cleanExpireData path = " + file.getPath());
        }
        // listFiles returns null when the path is not a directory or cannot be read. In that case
        // nothing is cleaned.
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }

        // 删除30天之前的文件夹
        for (int i = 0; i < files.length; i++) {
            try {
                // A name that does not parse as a date throws, and the empty catch leaves that
                // entry in place.
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(files[i].getName());
                Date currentDate = new Date(CommonUtil.getServerTimeMillis());
                // The limit is 2,592,000,000 ms. This is larger than the int maximum, so the 1000L
                // keeps the product in long arithmetic.
                if (currentDate.getTime() - date.getTime() > 1000L * 60 * 60 * 24 * 30) {
                    // The folder's contents are removed first, then the emptied folder itself.
                    FileUtils.deleteAllInDir(files[i]);
                    FileUtils.delete(files[i]);
                    if (UrlUtils.isInternalBuild()) {
                        Log.v(TAG, " clean expire data name = " + files[i].getName());
                    }
                } else {
                    if (UrlUtils.isInternalBuild()) {
                        Log.v(TAG, " not clean expire data name = " + files[i].getName());
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public static synchronized boolean hasListeners() {
        return !listeners.isEmpty();
    }

    public static synchronized void removeListener(UploadListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Listeners are one-shot: each one gets onFailure once, and then the set is emptied.
     */
    final void notifyFailure(String msg) {
        Iterator<UploadListener> local = copyListeners().iterator();
        while (local.hasNext()) {
            local.next().onFailure(msg);
        }
        clearListeners();
    }

    final void notifySuccess() {
        Iterator<UploadListener> local = copyListeners().iterator();
        while (local.hasNext()) {
            local.next().onSuccess();
        }
        clearListeners();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG, "ClickUploadLogService" + "------" + "onCreate");
        // The executor must exist before fetchToken, because fetchToken passes it to
        // Schedulers.from.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        // The upload starts here, once per service creation. It does not start per start command.
        fetchToken();
    }

    @Override
    public void onDestroy() {
        clearListeners();
        // Only an ExecutorService can be shut down; a plain Executor has no shutdown method.
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d(TAG, "ClickUploadLogService" + "------" + "onStartCommand");
        // Does no work, so starting an already running service does not begin another upload.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Task info is logged and old folders are deleted in the background before zipping.
     * zipAndUpload runs only after that task succeeds.
     */
    final void uploadLogs(final String token) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                UploadLogService.logTaskInfoDb();
                cleanExpiredLogs();
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                zipAndUpload(token);
            }
        });
    }

    /**
     * Example: phone P and personId 7 give a name like P_7_yyyy:MM:dd-HH:mm:ss.zip, placed under
     * the external files root. Without a user, the _7 part is left out.
     */
    private void zipAndUpload(String token) {
        StringBuffer nameBehind = new StringBuffer();
        nameBehind.append(LoginSession.getInstance().getPhone());
        UserDTO user = LoginSession.getInstance().getUser();
        if (user != null) {
            nameBehind.append("_");
            nameBehind.append(user.personId);
        }
        // This is a fallback: if date formatting throws, the name uses epoch milliseconds instead.
        String currentTime = System.currentTimeMillis() + "";
        try {
            currentTime = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss", Locale.getDefault()).format(new Date());
        } catch (Exception e) {
        }
        nameBehind.append("_").append(currentTime).append(".zip");
        File zipFile = new File(StoragePaths.getExternalFilesRoot(getBaseContext()) + File.separator + nameBehind.toString());
        // The name has one-second resolution, so a zip made within the same second is reused and
        // not rebuilt.
        if (FileOperationUtils.isMissing(zipFile)) {
            ZipUtils.zipFile(new File(StoragePaths.getLogsDir(getBaseContext())), zipFile);
        }
        LogUtils.d(TAG, token + "\n" + "log zip file:" + zipFile);


        // 自定义参数格式：x:<参数名>
        Map<String, String> params = new HashMap<>();
        // This is the login session token, not the upload token, which goes to uploadLogFile
        // separately.
        params.put("x:token", LoginSession.getInstance().getToken());
        params.put("x:logId", "-1");
        params.put("x:osType", "ANDROID");
        params.put("x:osVersion", "3.35.11");

        // The handler keeps the zip and the token so that the failure path can delete the zip and
        // retry with the same token.
        UploadCompletionHandler uploadCompletionHandler = new UploadCompletionHandler(this, zipFile, token);
        QiniuUploader.uploadLogFile(params, zipFile, token, uploadCompletionHandler);

    }

    final void fetchToken() {
        Observable<String> observable = buildTokenObservable();
        // onError prints the trace, notifies the listeners of the failure and stops the service.
        observable.subscribeOn(Schedulers.from(executor)).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                notifyFailure(String.valueOf(e.getMessage()));
                stopSelf();
            }

            @Override
            public void onNext(String token) {
                LogUtils.d(TAG, "qiniu log token :" + token);
                uploadLogs(token);
            }
        });
    }

    /**
     * A token is fetched from the backend when the stored log domain does not contain "http" or
     * the cached token is empty. Otherwise the cached token is emitted directly, with no network
     * call. Failed fetches are retried through RetryWithDelay.
     */
    private Observable<String> buildTokenObservable() {
        String domain = AppPreferences.getInstance(getApplicationContext()).getQiniuLogDomain();
        boolean isEmpty = StringUtils2.isEmpty(TaskManager.getInstance().getQiniuLogToken());
        if ((!domain.contains("http")) | isEmpty) {
            return new QiniuTokenBiz().getLogToken().map(new Func1<QiNiu, String>() {
                @Override
                public String call(QiNiu qiNiu) {
                    // An empty domain is stored as "". Because "" lacks "http", the next call
                    // fetches a new token again.
                    AppPreferences.getInstance(getApplicationContext()).setQiniuLogDomain(TextUtils.isEmpty(qiNiu.getData().getDomain()) ? "" : qiNiu.getData().getDomain());
                    TaskManager.getInstance().setQiniuLogToken(qiNiu.getData().getToken());
                    return qiNiu.getData().getToken();
                }
            }).retryWhen(new RetryWithDelay("getLog", 10, 5000));
        } else {
            return Observable.just(TaskManager.getInstance().getQiniuLogToken());
        }
    }

    public interface UploadListener {
        void onFailure(String reason);

        void onSuccess();
    }

    class UploadCompletionHandler implements UpCompletionHandler {
        final ClickUploadLogService service;
        final File file;
        final String token;

        UploadCompletionHandler(ClickUploadLogService service, File file, String token) {
            this.service = service;
            this.file = file;
            this.token = token;
        }

        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            // On success the zip is deleted off the main thread before listeners are told.
            if (info.isOK()) {
                LogUtils.d(TAG, "上传日志：成功");
                ThreadUtils.executeByIo(new ZipFileTask(this));
            } else {
                // Skips a retry once onDestroy has shut the executor down, since execute on a
                // shut-down ExecutorService throws RejectedExecutionException.
                if (!(service.executor instanceof ExecutorService) || !((ExecutorService) service.executor).isShutdown()) {
                    service.executor.execute(new RetryUploadRunnable(this, info));
                }
                LogUtils.d(TAG, "日志上传：" + info.statusCode + "|error:" + info.error + "|response:" + response);
            }
        }

        class RetryUploadRunnable implements Runnable {
            final UploadCompletionHandler handler;
            final ResponseInfo info;

            RetryUploadRunnable(UploadCompletionHandler handler, ResponseInfo info) {
                this.handler = handler;
                this.info = info;
            }

            @Override
            public void run() {
                // Listeners are notified and cleared before any retry, so a retry's later outcome
                // reaches only listeners added after this point. Deleting the zip makes the retry
                // build a new one.
                handler.service.notifyFailure(info.statusCode + "");
                FileOperationUtils.deleteFile(handler.file);
                // Codes not listed here get no retry, and the service stops.
                switch (info.statusCode) {
                    // Clearing the cached token forces buildTokenObservable to fetch a new one.
                    // The 5000 ms sleep blocks the single executor thread, so the new fetch queued
                    // on it waits until this runnable ends.
                    case ResponseInfo.InvalidArgument:
                    case ResponseInfo.InvalidToken:
                        // 重新获取 token
                        SystemClock.sleep(5000);
                        TaskManager.getInstance().setQiniuLogToken("");
                        fetchToken();
                        break;
                    // Retries with the same token after 5000 ms. Cleanup and zipping run again
                    // before the upload.
                    case 406:
                        // 请求重试
                        SystemClock.sleep(5000);
                        handler.service.uploadLogs(handler.token);
                        break;
                    case 614:
                        // 日志已存在 不重试
                        LogUtils.d(TAG, "上传日志：日志已存在");
                        handler.service.stopSelf();
                        break;
                    default:
                        handler.service.stopSelf();
                        break;
                }
            }
        }

        /**
         * The Boolean returned by the delete is not checked; success is reported whenever the task
         * itself completes.
         */
        class ZipFileTask extends ThreadUtils.SimpleTask<Boolean> {
            final UploadCompletionHandler handler;

            ZipFileTask(UploadCompletionHandler handler) {
                this.handler = handler;
            }

            @Override
            public Boolean doInBackground() throws Throwable {
                return FileOperationUtils.deleteFile(handler.file);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                handler.service.notifySuccess();
                // The service stops itself here and on failures that are not retried.
                handler.service.stopSelf();
            }
        }


    }
}
