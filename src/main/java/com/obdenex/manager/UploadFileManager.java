/*
 * Keeps two in-memory queues of task assets keyed by file path, one waiting for upload and one
 * waiting for server-side deletion, each refilled from TaskAssetsUploadDao when it runs empty. The
 * upload queue is only handed out through getNextUpload and removeUpload, while startUploadService
 * launches UploadFileService to consume it. Deletion drives itself: startDelete sets a busy flag
 * and takes the first pending entry, and requestDeleteAssets sends it. On success the entry is
 * dropped from the queue and the database and startDelete runs again, so the chain continues until
 * the queue is empty or a request fails.
 */
package com.obdenex.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.http.RequestCallback;
import com.obdenex.common.http.eventtrack.ApiService;
import com.obdenex.service.UploadFileService;
import com.obdenex.task.dao.TaskAssetsUploadDao;
import com.obdenex.task.entity.TaskAssetsUpLoad;
import com.obdenex.user.session.LoginSession;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import retrofit2.Call;

public class UploadFileManager {

    /**
     * Keyed by file path, so two assets with the same path cannot both be queued. ArrayMap orders
     * its keys by hash code, so index 0 is not necessarily the oldest entry.
     */
    private ArrayMap<String, TaskAssetsUpLoad> mAssetsUploadList;
    private ArrayMap<String, TaskAssetsUpLoad> mAssetsDeleteList;
    /**
     * Serves as a busy flag for the delete chain and is created on first use.
     */
    private ReentrantLock mDeleteLock;

    private static long lastInitTime;

    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_IMAGE = 1;

    public static final int ACTION_UPLOAD = 0;
    public static final int ACTION_DELETE = 1;

    private static final UploadFileManager ourInstance = new UploadFileManager();

    public static UploadFileManager getInstance() {
        return ourInstance;
    }

    private UploadFileManager() {
    }

    //区分开上传和删除

    public synchronized void addUpload(TaskAssetsUpLoad taskAssetsUpLoad) {
        if (taskAssetsUpLoad == null) {
            return;
        }

        if (mAssetsUploadList == null) {
            mAssetsUploadList = new ArrayMap<>();
        }

        // The first entry added for a path wins, and later ones with the same path are ignored
        // until it is removed.
        if (!mAssetsUploadList.containsKey(taskAssetsUpLoad.getFilePath())) {
            mAssetsUploadList.put(taskAssetsUpLoad.getFilePath(), taskAssetsUpLoad);
        }
    }

    public synchronized void removeUpload(String filePath) {
        if (mAssetsUploadList == null || TextUtils.isEmpty(filePath)) {
            return;
        }

        if (mAssetsUploadList.containsKey(filePath)) {
            mAssetsUploadList.remove(filePath);
        }
    }

    public synchronized void initUploadList() {


        if (mAssetsUploadList == null) {
            mAssetsUploadList = new ArrayMap<>();
        }

        if (System.currentTimeMillis() - lastInitTime < 2000) {
            return;
        }

        TaskAssetsUploadDao dao = new TaskAssetsUploadDao();
        List<TaskAssetsUpLoad> taskAssetsUpLoadList = dao.findAllNeedUpload();

        if (taskAssetsUpLoadList == null || taskAssetsUpLoadList.isEmpty()) {
            return;
        }

        // Unlike addUpload, put replaces an entry already queued for the same path with the stored
        // record.
        for (TaskAssetsUpLoad taskAssetsUpLoad : taskAssetsUpLoadList) {
            mAssetsUploadList.put(taskAssetsUpLoad.getFilePath(), taskAssetsUpLoad);
        }
    }


    /**
     * Returns the first entry without removing it. The caller has to call removeUpload once the
     * file is handled, or the same entry is returned again.
     */
    public TaskAssetsUpLoad getNextUpload() {
        if (mAssetsUploadList == null || mAssetsUploadList.isEmpty()) {
            initUploadList();
        }

        if (mAssetsUploadList != null && !mAssetsUploadList.isEmpty()) {
            return mAssetsUploadList.get(mAssetsUploadList.keyAt(0));
        }

        return null;
    }

    public void startUploadService(Context context) {
        // Nothing starts without a Context or a logged-in session.
        if (context == null || !LoginSession.getInstance().isLogin()) {
            return;
        }

        Intent intent = new Intent(context, UploadFileService.class);
        context.startService(intent);
    }

    public synchronized void addDelete(TaskAssetsUpLoad taskAssetsUpLoad) {
        if (taskAssetsUpLoad == null) {
            return;
        }

        if (mAssetsDeleteList == null) {
            mAssetsDeleteList = new ArrayMap<>();
        }

        if (!mAssetsDeleteList.containsKey(taskAssetsUpLoad.getFilePath())) {
            mAssetsDeleteList.put(taskAssetsUpLoad.getFilePath(), taskAssetsUpLoad);
        }
    }


    public synchronized void removeDelete(String filePath) {
        if (mAssetsDeleteList == null || TextUtils.isEmpty(filePath)) {
            return;
        }

        if (mAssetsDeleteList.containsKey(filePath)) {
            mAssetsDeleteList.remove(filePath);
        }
    }


    public synchronized TaskAssetsUpLoad getNextDelete() {
        if (mAssetsDeleteList == null || mAssetsDeleteList.isEmpty()) {
            initDeleteList();
        }

        if (mAssetsDeleteList != null && !mAssetsDeleteList.isEmpty()) {
            return mAssetsDeleteList.get(mAssetsDeleteList.keyAt(0));
        }

        return null;
    }

    public synchronized void initDeleteList() {
        if (mAssetsDeleteList == null) {
            mAssetsDeleteList = new ArrayMap<>();
        }

        if (System.currentTimeMillis() - lastInitTime < 2000) {
            return;
        }

        TaskAssetsUploadDao dao = new TaskAssetsUploadDao();
        List<TaskAssetsUpLoad> taskAssetsUpLoadList = dao.findAllNeedDelete();
        if (taskAssetsUpLoadList == null || taskAssetsUpLoadList.isEmpty()) {
            return;
        }

        for (TaskAssetsUpLoad taskAssetsUpLoad : taskAssetsUpLoadList) {
            mAssetsDeleteList.put(taskAssetsUpLoad.getFilePath(), taskAssetsUpLoad);
        }
    }

    public void requestDeleteAssets(final Context context, final TaskAssetsUpLoad taskAssetsUpLoad) {
        HttpManager.request(context, new RequestCallback<BaseResponse2>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(ApiService.class).deleteTaskAssets(taskAssetsUpLoad.getRequestId(), -1, taskAssetsUpLoad.getUrl());
            }

            @Override
            public void onSuccess(BaseResponse2 responseBean) {
                // Drops the entry from memory and deletes its stored record by request id and file
                // path.
                mAssetsDeleteList.remove(taskAssetsUpLoad.getFilePath());
                TaskAssetsUploadDao dao = new TaskAssetsUploadDao();
                dao.delete(taskAssetsUpLoad.getRequestId(), taskAssetsUpLoad.getFilePath());

                // The flag must be released before startDelete, which returns immediately while it
                // is held.
                setDeleteUnlock();
                startDelete(context);
            }

            @Override
            public void onFailure(Exception e) {
                // Only releases the flag and does not retry here. The entry stays queued and is
                // sent again on the next startDelete call.
                setDeleteUnlock();
            }
        });
    }

    public void startDelete(Context context) {
        // Returns while a delete chain is already running, leaving that chain to pick up newly
        // queued entries.
        if (isDeleteLock()) {
            return;
        }
        setDeleteLock();

        TaskAssetsUpLoad delete = getNextDelete();

        // Releases the flag when nothing is pending so a later startDelete can begin a new chain.
        if (delete == null) {
            setDeleteUnlock();
            return;
        }

        requestDeleteAssets(context, delete);
    }

    private boolean isDeleteLock() {
        if (mDeleteLock == null) {
            return false;
        }

        return mDeleteLock.isLocked();
    }

    private void setDeleteLock() {
        if (mDeleteLock == null) {
            mDeleteLock = new ReentrantLock();
        }

        // Locks only when free, so repeated calls do not stack holds beyond the single unlock done
        // in setDeleteUnlock.
        if (!mDeleteLock.isLocked()) {
            mDeleteLock.lock();
        }
    }

    private void setDeleteUnlock() {
        if (mDeleteLock == null) {
            return;
        }

        if (mDeleteLock.isLocked()) {
            mDeleteLock.unlock();
        }

    }
}
