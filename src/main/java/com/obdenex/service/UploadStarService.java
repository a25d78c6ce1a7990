/*
 * Uploads queued star command videos to Qiniu, one item per step, with the same lock, token and
 * step-limit scheme as the asset upload service. Each step peeks the next StarCommandBean, makes
 * sure a domain and token exist, builds the request from the item's command JSON and uploads it.
 * The callback removes finished or rejected items and steps again. A pass unlocks and stops the
 * service when the queue is empty, a token fetch fails, an item has no file param or the sixth
 * step is reached.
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
import com.obdenex.manager.StarUploadManager;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.entity.StarCommandBean;
import com.obdenex.utils.SharedPrefHelper;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

import retrofit2.Call;

import app.db.StarCommandDao;
import app.session.TaskManager;
import com.obdenex.file.QiniuTokenApi;
import com.obdenex.file.UploadRequestFactory;

public class UploadStarService extends Service {
    private final String logTag = getClass().getSimpleName();
    /**
     * Only read with isLocked, so it acts as a busy flag that allows one pass at a time.
     */
    private ReentrantLock uploadLock;

    private boolean isUploadLocked() {
        if (uploadLock == null) {
            return false;
        }
        return uploadLock.isLocked();
    }

    private String domain;
    private String token;

    private final int maxRetries = 5;
    /**
     * Counts every uploadNextStar call and is never reset in this class: calls one to five
     * proceed, and the sixth stops the pass.
     */
    private int retryCount;

    /**
     * info is the param map from doUpload; its requestId, commonId and name are read only for
     * logging.
     */
    private void handleUploadResult(Map info, Pair<String, File> filePair, StarCommandBean assets,
                                    String key, ResponseInfo responseInfo, JSONObject response) {
        String requestId = (String) info.get("requestId");
        String commandId = (String) info.get("commonId");
        String commandName = (String) info.get("name");

        // On success the item leaves the queue and its row is deleted by create time, whatever its
        // type.
        if (responseInfo.isOK()) {
            LogUtils.d(logTag, "视频上传七牛成功:" + domain + "/" + key);
            TaskUtils.writeTaskLog("上传视频成功：" + requestId
                    + "|commonId:" + commandId + "|commonName:" + commandName);
            //上传成功
            StarUploadManager.getInstance().removeStarCommand(filePair.second.getPath());
            new StarCommandDao().deleteByCreateTime(assets.getCreateTime());
        } else {
            TaskUtils.writeTaskLog("上传视频失败：" + requestId
                    + "|commonId:" + commandId + "|commonName:" + commandName
                    + "|key:" + key
                    + "|upload fail: " + responseInfo.toString());
            LogUtils.d(logTag, responseInfo.statusCode + "|error:" + responseInfo.error + "|response:" + response);
            // ZeroSizeFile and 614 drop the item and its row, and 406 keeps it queued for the next
            // peek. Other codes also clear the cached tokens, so a new one is fetched.
            switch (responseInfo.statusCode) {
                case ResponseInfo.ZeroSizeFile:
                case 614:
                    //  文件已经存在
                    StarUploadManager.getInstance().removeStarCommand(filePair.second.getPath());
                    new StarCommandDao().deleteByCreateTime(assets.getCreateTime());
                    break;
                case 406:
                    uploadNextStar();
                    return ;
                default:
                    token = null;//重新获取token
                    TaskManager.getInstance().setQiniuToken("");
                    uploadNextStar();
                    return ;
            }
        }
        uploadNextStar();
    }

    /**
     * Locks on the calling thread only if the lock is free, so starting a pass never locks twice.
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
     * Cached values win; if either is empty, both are reloaded from preferences and TaskManager,
     * and a value that is still empty leads to a token request.
     */
    private void prepareUpload(StarCommandBean assets) {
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
     * A failed request or an empty body ends the pass with the item still queued. Success stores
     * the token in TaskManager and the domain in preferences before uploading.
     */
    private void fetchQiniuToken(StarCommandBean assets) {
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
                SharedPrefHelper.getInstance(UploadStarService.this).putString("qiniuDomain", domain);
                //进行上传
                doUpload(assets);
            }
        });
    }

    private void doUpload(StarCommandBean assets) {
        // The params come from the saved command JSON and request id, with an empty parent id.
        HttpRequestRecord record = UploadRequestFactory.createStarRequest(JsonManager.getObject(assets.getCommandStr(), CommandDTO.class), assets.getRequestId()
                , "", true);
        Map info = record.getParams();
        // Without a "file" param the pass ends and the lock is released. The path leaves info so it goes up as
        // the File, and an empty URL skips to the next item.
        if (!TextUtils.isEmpty((CharSequence) info.get("file"))) {
            Pair<String, File> filePair = new Pair<>("file", new File((String) info.get("file")));
            info.remove("file");
            // The item is not removed here, so the next step peeks the same item again; this
            // repeats until the step limit stops the pass.
            if (StringUtils2.isEmpty(record.getUrl())) {
                uploadNextStar();
                return;
            }
            LogUtils.d(logTag, "upload info:" + record.getParams().toString());
            QiniuUploader.uploadImage(info, filePair.second, token, (key, responseInfo, response)
                    -> handleUploadResult(info, filePair, assets, key, responseInfo, response));
        } else {
            // Unlike an empty URL, a missing file param stops the whole pass and leaves the item
            // queued.
            releaseAndStop();
        }
    }

    private void startUploadIfIdle() {
        // A start command that arrives during a running pass returns here.
        if (isUploadLocked()) return;
        acquireUploadLock();
        uploadNextStar();
    }

    private void releaseAndStop() {
        if (uploadLock == null) {
            stopSelf();
            return;
        }
        // ReentrantLock.unlock throws IllegalMonitorStateException unless the current thread holds
        // the lock.
        if (uploadLock.isLocked()) {
            uploadLock.unlock();
        }
        stopSelf();
    }

    private void uploadNextStar() {
        // The limit check comes before the peek, so a used-up counter stops the service even when
        // items are left.
        if (++retryCount > maxRetries) {
            releaseAndStop();
            return;
        }
        StarCommandBean assets = StarUploadManager.getInstance().peekStarCommand();
        if (assets == null) {
            releaseAndStop();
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
        // The intent is ignored; each start just tries to begin a pass.
        startUploadIfIdle();
        return super.onStartCommand(intent, flags, startId);
    }
}
