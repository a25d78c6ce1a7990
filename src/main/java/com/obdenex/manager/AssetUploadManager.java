/*
 * Keeps an in-memory queue of task asset uploads keyed by file path, refilled from
 * TaskAssetsUpLoadDao when empty, plus a separate retry queue filled from incomplete rows.
 * uploadNext takes the lock as an in-progress marker, peeks one waiting entry and hands it to
 * uploadAsset. The success callback drops that entry from the queue and the database and calls
 * uploadNext again, so uploads run one after another until the queue is empty or a request fails.
 * Queue methods synchronize on the single shared instance.
 */
package com.obdenex.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.http.eventtrack.EventTrackService;
import com.obdenex.service.UploadFileService;
import com.obdenex.task.entity.TaskAssetsUpLoad;
import app.db.TaskAssetsUpLoadDao;
import app.user.LoginSession;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import retrofit2.Call;

/**
 * 任务资源上传队列管理
 */
public class AssetUploadManager {

    /**
     * Created when the class loads; with the private constructor this is the only instance, so all
     * callers share the same queues and lock.
     */
    private static final AssetUploadManager INSTANCE = new AssetUploadManager();

    public static final int STATE_IDLE = 0;
    public static final int STATE_BUSY = 1;
    public static final int MODE_IDLE = 0;
    public static final int MODE_BUSY = 1;

    /**
     * 上次加载时间
     */
    private static long lastLoadTime;
    /**
     * 等待上传的资源
     */
    private ArrayMap<String, TaskAssetsUpLoad> waitingUploads;
    /**
     * 待重试上传的资源
     */
    private ArrayMap<String, TaskAssetsUpLoad> retryUploads;
    /**
     * 上传锁
     */
    private ReentrantLock uploadLock;

    private AssetUploadManager() {

    }

    public static AssetUploadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reports whether any thread holds the lock, which stands for an upload chain in progress;
     * false before the lock was ever created.
     */
    private boolean isUploadLocked() {
        if (uploadLock == null)
            return false;
        return uploadLock.isLocked();
    }

    /**
     * Creates the lock on first use and acquires it only when nobody holds it, so this method
     * never raises the hold count above one.
     */
    private void lockUpload() {
        if (uploadLock == null)
            uploadLock = new ReentrantLock();
        if (!uploadLock.isLocked()) {
            uploadLock.lock();
        }
    }

    private void unlockUpload() {
        if (uploadLock == null)
            return;
        if (uploadLock.isLocked()) {
            uploadLock.unlock();
        }
    }

    /**
     * Ignores null and keeps the first entry for a path: adding a second upload with the same file
     * path leaves the earlier one in place.
     */
    public synchronized void addWaitingUpload(TaskAssetsUpLoad upLoad) {
        if (upLoad == null)
            return;
        if (waitingUploads == null) {
            waitingUploads = new ArrayMap<>();
        }
        if (!waitingUploads.containsKey(upLoad.getFilePath())) {
            waitingUploads.put(upLoad.getFilePath(), upLoad);
        }
    }

    public synchronized void addRetryUpload(TaskAssetsUpLoad upLoad) {
        if (upLoad == null)
            return;
        if (retryUploads == null) {
            retryUploads = new ArrayMap<>();
        }
        if (!retryUploads.containsKey(upLoad.getFilePath())) {
            retryUploads.put(upLoad.getFilePath(), upLoad);
        }
    }

    /**
     * Refills from the database only when the queue is empty, then returns the entry at index 0
     * without removing it. ArrayMap orders keys by hash, so this is not necessarily the oldest
     * upload. Returns null when the database has nothing either.
     */
    public synchronized TaskAssetsUpLoad peekWaitingUpload() {
        if (waitingUploads == null || waitingUploads.isEmpty()) {
            loadWaitingUploads();
        }
        if (waitingUploads == null || waitingUploads.isEmpty()) {
            return null;
        }
        return waitingUploads.get(waitingUploads.keyAt(0));
    }

    public synchronized TaskAssetsUpLoad peekRetryUpload() {
        if (retryUploads == null || retryUploads.isEmpty()) {
            loadRetryUploads();
        }
        if (retryUploads == null || retryUploads.isEmpty()) {
            return null;
        }
        return retryUploads.get(retryUploads.keyAt(0));
    }

    /**
     * Adds the rows from queryMerged with put, so a database row replaces an in-memory entry for
     * the same path, unlike addWaitingUpload.
     */
    public synchronized void loadWaitingUploads() {
        if (waitingUploads == null) {
            waitingUploads = new ArrayMap<>();
        }
        if (System.currentTimeMillis() - lastLoadTime < 2000) {
            return;
        }
        List<TaskAssetsUpLoad> assetsUpLoads = new TaskAssetsUpLoadDao().queryMerged();
        if (assetsUpLoads == null || assetsUpLoads.isEmpty())
            return;
        for (TaskAssetsUpLoad upLoad : assetsUpLoads) {
            waitingUploads.put(upLoad.getFilePath(), upLoad);
        }
    }

    public synchronized void loadRetryUploads() {
        if (retryUploads == null) {
            retryUploads = new ArrayMap<>();
        }
        if (System.currentTimeMillis() - lastLoadTime < 2000) {
            return;
        }
        List<TaskAssetsUpLoad> assetsUpLoads = new TaskAssetsUpLoadDao().queryIncomplete();
        if (assetsUpLoads == null || assetsUpLoads.isEmpty())
            return;
        for (TaskAssetsUpLoad upLoad : assetsUpLoads) {
            retryUploads.put(upLoad.getFilePath(), upLoad);
        }
    }

    /**
     * Null or empty paths and an uninitialised queue are ignored; only memory changes, the
     * database row stays.
     */
    public synchronized void removeWaitingUpload(String path) {
        if (waitingUploads == null || TextUtils.isEmpty(path))
            return;
        if (waitingUploads.containsKey(path)) {
            waitingUploads.remove(path);
        }
    }

    public synchronized void removeRetryUpload(String path) {
        if (retryUploads == null || TextUtils.isEmpty(path))
            return;
        if (retryUploads.containsKey(path)) {
            retryUploads.remove(path);
        }
    }

    /**
     * Sends one request per asset, built from the upload's request id, the fixed value -1 and its
     * url. On failure the lock is released and the chain stops, leaving the entry in the queue and
     * the database for a later run.
     */
    public void uploadAsset(final Context context, final TaskAssetsUpLoad upload) {
        HttpManager.request(context, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public void onFailure(Exception e) {
                unlockUpload();
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(EventTrackService.class).deleteAsset(upload.getRequestId(), -1, upload.getUrl());
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                // Removal has to come before uploadNext, or peekWaitingUpload could return this
                // same asset again.
                waitingUploads.remove(upload.getFilePath());
                new TaskAssetsUpLoadDao().deleteByRequestIdAndPath(upload.getRequestId(), upload.getFilePath());
                uploadNext(context);
            }
        });
    }

    /**
     * Entry point of the upload chain; each successful request calls back here for the next asset.
     * When the queue stays empty after a reload, the lock is released so isUploadLocked reads
     * false again.
     */
    public void uploadNext(final Context context) {
        if (!isUploadLocked()) {
            lockUpload();
        }
        final TaskAssetsUpLoad upload = peekWaitingUpload();
        if (upload == null) {
            unlockUpload();
            return;
        }
        uploadAsset(context, upload);
    }

    public void startUploadService(Context context) {
        if (context == null) return;
        // No service is started while the user is logged out.
        if (!LoginSession.getInstance().isLoggedIn()) return;
        Intent uploadService = new Intent(context, UploadFileService.class);
        context.startService(uploadService);
    }
}
