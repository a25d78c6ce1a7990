/*
 * Keeps an in-memory queue of StarCommandBean records keyed by file path, refilled from
 * StarCommandDao.findAll when empty, and starts UploadStarService for a logged-in user to work
 * through it. getNext hands out an entry without removing it, so remove must be called once that
 * entry is handled.
 */
package com.obdenex.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.obdenex.service.UploadStarService;
import com.obdenex.task.dao.StarCommandDao;
import com.obdenex.task.entity.StarCommandBean;
import com.obdenex.user.session.LoginSession;

import java.util.List;

public class UploadStarManager {

    private ArrayMap<String, StarCommandBean> mAssetsUploadList;

    private static long lastInitTime;

    public static final int TYPE_STAR = 1;

    private static final UploadStarManager ourInstance = new UploadStarManager();

    public static UploadStarManager getInstance() {
        return ourInstance;
    }

    private UploadStarManager() {
    }

    public synchronized void add(StarCommandBean taskAssetsUpLoad) {
        if (taskAssetsUpLoad == null) {
            return;
        }

        if (mAssetsUploadList == null) {
            mAssetsUploadList = new ArrayMap<>();
        }

        // Keeps the first record for a path. initUploadList, by contrast, overwrites a record
        // already queued with the stored copy.
        if (!mAssetsUploadList.containsKey(taskAssetsUpLoad.getFilePath())) {
            mAssetsUploadList.put(taskAssetsUpLoad.getFilePath(), taskAssetsUpLoad);
        }
    }

    public synchronized void remove(String filePath) {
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

        StarCommandDao dao = new StarCommandDao();
        List<StarCommandBean> taskAssetsUpLoadList = dao.findAll();

        if (taskAssetsUpLoadList == null || taskAssetsUpLoadList.isEmpty()) {
            return;
        }

        for (StarCommandBean taskAssetsUpLoad : taskAssetsUpLoadList) {
            mAssetsUploadList.put(taskAssetsUpLoad.getFilePath(), taskAssetsUpLoad);
        }
    }

    /**
     * Refills only when the queue is missing or empty. Because ArrayMap orders keys by hash, index
     * 0 is the entry with the lowest key hash rather than the oldest one.
     */
    public synchronized StarCommandBean getNext() {
        if (mAssetsUploadList == null || mAssetsUploadList.isEmpty()) {
            initUploadList();
        }

        if (mAssetsUploadList != null && !mAssetsUploadList.isEmpty()) {
            return mAssetsUploadList.get(mAssetsUploadList.keyAt(0));
        }

        return null;
    }

    public void startService(Context context) {
        // Without a Context or a logged-in session the service is not started.
        if (context == null || !LoginSession.getInstance().isLogin()) {
            return;
        }

        Intent intent = new Intent(context, UploadStarService.class);
        context.startService(intent);
    }


}
