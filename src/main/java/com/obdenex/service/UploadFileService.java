/*
 * Drains the pending asset upload queue to Qiniu, one item per step, while the service is started.
 * onStartCommand begins a pass only if the lock is free. Each step peeks the next item, drops it
 * if its file is still in video processing, and makes sure a domain and token exist (from memory,
 * then preferences and TaskManager, then an API call) before uploading. The upload callback
 * updates the database and calls uploadNextTask again. A pass releases the lock and stops the
 * service when the queue is empty, a token fetch fails or the step limit is passed.
 */
package com.obdenex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.http.progress.HttpRequestRecord;
import com.obdenex.common.manager.QiniuUploader;
import com.obdenex.file.model.QiniuBean;
import com.obdenex.manager.AssetUploadManager;
import com.obdenex.manager.VideoProcessManager;
import com.obdenex.setting.event.UpLoadPicEvent;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.entity.TaskAssetsUpLoad;
import com.obdenex.utils.SharedPrefHelper;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;

import app.db.TaskAssetsUpLoadDao;
import app.session.TaskManager;
import com.obdenex.file.QiniuTokenApi;
import com.obdenex.file.UploadRequestFactory;

/**
 * 文件上传service
 */

public class UploadFileService extends Service {
    private final String logTag = getClass().getSimpleName();
    /**
     * Used only as a busy flag read with isLocked: it is locked when a pass starts and unlocked
     * when the pass ends, and it guards no other state.
     */
    private ReentrantLock uploadLock;

    private boolean isUploadLocked() {
        if (uploadLock == null) {
            return false;
        }
        return uploadLock.isLocked();
    }

    /**
     * Cached between items; handleUploadResult nulls token on unlisted failure codes so that
     * prepareUpload loads or fetches a new one.
     */
    private String domain;
    private String token;

    private final int maxRetries = 5;
    /**
     * Raised on every uploadNextTask call, success or not, and never reset in this class, so the
     * sixth call in one service instance sees 6 > 5 and stops.
     */
    private int retryCount;

    /**
     * Called from the Qiniu completion; info is the param map from doUpload, read here only for
     * log lines.
     */
    private void handleUploadResult(Map info, Pair<String, File> filePair, TaskAssetsUpLoad assets,
                                    String key, ResponseInfo responseInfo, JSONObject response) {
        String requestId = (String) info.get("requestId");
        String commandId = (String) info.get("commonId");
        String commandName = (String) info.get("name");

        if (responseInfo.isOK()) {
            LogUtils.d(logTag, "文件上传七牛成功:" + domain + "/" + key);
            TaskUtils.writeTaskLog("上传文件成功：" + requestId
                    + "|commonId:" + commandId + "|commonName:" + commandName);
            //上传成功
            AssetUploadManager.getInstance().removeRetryUpload(filePair.second.getPath());
            // Type 0 rows are deleted outright. Other types stay, marked complete with domain/key;
            // for example, domain d and key k give d/k.
            if (assets.getType() == 0) {
                new TaskAssetsUpLoadDao().deleteByCreateTime(assets.getCreateTime());
            } else {
                new TaskAssetsUpLoadDao().markComplete(assets.getRequestId(), assets.getFilePath(), domain + "/" + key);
            }
            EventBus.getDefault().post(new UpLoadPicEvent(4));
        } else {
            TaskUtils.writeTaskLog("上传文件失败：" + requestId
                    + "|commonId:" + commandId + "|commonName:" + commandName
                    + "|key:" + key
                    + "|upload fail: " + responseInfo.toString());
            // This block is diagnostics only: any exception while reading file state is swallowed
            // so result handling goes on.
            try {
                if (filePair.second != null) {
                    TaskUtils.writeTaskLog("拍照流程 requestUploadFile 2 ：" + filePair.second.getPath() + filePair.second.exists() + " " + filePair.second.length());
                }
            } catch (Exception ignore) {
            }
            LogUtils.d(logTag, responseInfo.statusCode + "|error:" + responseInfo.error + "|response:" + response);
            // ZeroSizeFile and 614 drop the item and its row as if done, and 406 leaves the item
            // queued. Any other code also clears both cached tokens. A queued item is peeked again
            // by the next step, which uses up one of the five.
            switch (responseInfo.statusCode) {
                case ResponseInfo.ZeroSizeFile:
                case 614:
                    //  文件已经存在
                    AssetUploadManager.getInstance().removeRetryUpload(filePair.second.getPath());
                    new TaskAssetsUpLoadDao().deleteByCreateTime(assets.getCreateTime());
                    break;
                case 406:
                    uploadNextTask();
                    return ;
                default:
                    token = null;//重新获取token
                    TaskManager.getInstance().setQiniuToken("");
                    uploadNextTask();
                    return ;
            }
        }
        uploadNextTask();
    }

    /**
     * Locks on the calling thread only when no thread holds the lock, so a pass never locks twice.
     */
    private void acquireUploadLock() {
        if (uploadLock == null) {
            uploadLock = new ReentrantLock();
        }
        if (!uploadLock.isLocked()) {
            uploadLock.lock();
        }
    }

    /**
     * If either cached value is empty, both are reloaded; a value still empty after that leads to
     * a token request instead of an upload.
     */
    private void prepareUpload(TaskAssetsUpLoad assets) {
        if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(token)) {
            domain = SharedPrefHelper.getInstance(getApplicationContext()).getString("qiniuDomain", "");
            token = TaskManager.getInstance().getQiniuToken();
        }
        if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(token)) {
            doUpload(assets);
        } else {
            fetchQiniuToken(assets);
        }
    }

    /**
     * A failed request or an empty body ends the whole pass and leaves the current item queued. On
     * success the token goes to TaskManager and the domain to preferences, so later items and
     * passes reuse them.
     */
    private void fetchQiniuToken(TaskAssetsUpLoad assets) {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<QiniuBean>>() {
            @Override
            public void onFailure(Exception e) {
                LogUtils.d(logTag, "获取上传token失败：error:" + e.getMessage());
                TaskUtils.writeTaskLog("get qiniu token error:");
                ToastUtils2.show("上传失败，请稍后再试");
                releaseAndStop();
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(QiniuTokenApi.class).getQiniuToken();
            }

            @Override
            public void onSuccess(BaseResponse2<QiniuBean> response) {
                if (response == null || response.getData() == null) {
                    releaseAndStop();
                    return;
                }
                domain = response.getData().getDomain();
                token = response.getData().getToken();
                TaskManager.getInstance().setQiniuToken(token);
                SharedPrefHelper.getInstance(UploadFileService.this).putString("qiniuDomain", domain);
                //进行上传
                doUpload(assets);
            }
        });
    }

    private void doUpload(TaskAssetsUpLoad assets) {
        // The command JSON saved with the item is parsed to build the request; the resulting
        // params map goes to the uploader and later to handleUploadResult.
        HttpRequestRecord record = UploadRequestFactory.createAssetRequest(JsonManager.getObject(assets.getCommandStr(), CommandDTO.class), assets.getRequestId()
                , assets.getCommandParentId(), true);
        Map info = record.getParams();
        // Without a "file" param the pass goes on to the next item. The path is removed from
        // info so it goes up as the File rather than as a form field.
        if (!TextUtils.isEmpty((CharSequence) info.get("file"))) {
            Pair<String, File> filePair = new Pair<>("file", new File((String) info.get("file")));
            info.remove("file");
            // An item for which the factory gives no URL is dropped from the queue, not retried.
            if (StringUtils2.isEmpty(record.getUrl())) {
                AssetUploadManager.getInstance().removeRetryUpload(assets.getFilePath());
                uploadNextTask();
                return;
            }
            LogUtils.e("requestUploadFile","info:" + JsonManager.toString(info));
            QiniuUploader.uploadImage(info, filePair.second, token, (key, responseInfo, response)
                    -> handleUploadResult(info, filePair, assets, key, responseInfo, response));
        } else {
            AssetUploadManager.getInstance().removeRetryUpload(assets.getFilePath());
            uploadNextTask();
        }
    }

    private void startUploadIfIdle() {
        // Start commands that arrive while a pass runs return here, so only one chain of steps is
        // active.
        if (isUploadLocked()) return;
        acquireUploadLock();
        uploadNextTask();
    }

    private void releaseAndStop() {
        if (uploadLock == null) {
            stopSelf();
            return;
        }
        // ReentrantLock.unlock throws IllegalMonitorStateException unless the current thread holds
        // the lock; the catch lets stopSelf still run in that case.
        try {
            if (uploadLock.isLocked()) {
                uploadLock.unlock();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopSelf();
    }

    private void uploadNextTask() {
        if (++retryCount > maxRetries) {
            releaseAndStop();
            return;
        }

        // This is a peek, not a remove. The item leaves the queue only on success, on -6/614, when
        // it has no file param or URL, or in the video check below.
        TaskAssetsUpLoad assets = AssetUploadManager.getInstance().peekRetryUpload();
        if (assets == null) {
            releaseAndStop();
            return;
        }
        // An item whose file is still being processed as video is removed from the queue rather
        // than deferred.
        if (VideoProcessManager.getInstance().hasVideoProcess(assets.getFilePath())) {
            AssetUploadManager.getInstance().removeRetryUpload(assets.getFilePath());
            uploadNextTask();
            return;
        }
        prepareUpload(assets);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is ignored: each start only tries to begin a pass, and the default Service
        // return value is kept.
        startUploadIfIdle();
        return super.onStartCommand(intent, flags, startId);
    }

}
