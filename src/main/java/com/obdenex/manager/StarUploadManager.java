/*
 * Holds star commands waiting for upload in a singleton map keyed by file path, refilled from
 * StarCommandDao.queryAll whenever it is found empty, and starts UploadStarService for a logged-in
 * user. Callers peek the entry at index 0 and drop it by path with removeStarCommand; all map
 * methods synchronize on the one instance.
 */
package com.obdenex.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.obdenex.service.UploadStarService;
import com.obdenex.task.entity.StarCommandBean;
import app.db.StarCommandDao;
import app.user.LoginSession;

import java.util.List;

/**
 * 上报点赞上传队列管理
 */
public class StarUploadManager {
    private static final StarUploadManager INSTANCE = new StarUploadManager();

    /**
     * 上次加载时间
     */
    private static long lastLoadTime;
    /**
     * 等待上传的点赞
     */
    private ArrayMap<String, StarCommandBean> starCommands;

    private StarUploadManager() {

    }

    public static StarUploadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the first command for a file path, whereas loadStarCommands overwrites with the
     * database row for that path.
     */
    public synchronized void addStarCommand(StarCommandBean starCommandBean) {
        if (starCommandBean == null)
            return;
        if (starCommands == null) {
            starCommands = new ArrayMap<>();
        }
        if (!starCommands.containsKey(starCommandBean.getFilePath())) {
            starCommands.put(starCommandBean.getFilePath(), starCommandBean);
        }
    }

    /**
     * Does not remove the returned command; the same one comes back until removeStarCommand is
     * called with its path.
     */
    public synchronized StarCommandBean peekStarCommand() {
        if (starCommands == null || starCommands.isEmpty()) {
            loadStarCommands();
        }
        if (starCommands == null || starCommands.isEmpty()) {
            return null;
        }
        return starCommands.get(starCommands.keyAt(0));
    }

    public synchronized void loadStarCommands() {
        if (starCommands == null) {
            starCommands = new ArrayMap<>();
        }
        if (System.currentTimeMillis() - lastLoadTime < 2000) {
            return;
        }
        List<StarCommandBean> starCommandBeans = new StarCommandDao().queryAll();
        if (starCommandBeans == null || starCommandBeans.isEmpty())
            return;
        for (StarCommandBean upLoad : starCommandBeans) {
            starCommands.put(upLoad.getFilePath(), upLoad);
        }
    }

    /**
     * Only the in-memory entry is removed; empty paths are ignored.
     */
    public synchronized void removeStarCommand(String path) {
        if (starCommands == null || TextUtils.isEmpty(path))
            return;
        if (starCommands.containsKey(path)) {
            starCommands.remove(path);
        }
    }

    public static final int TYPE_STAR = 1; //点赞上传

    public void startStarUploadService(Context context) {
        if (context == null) return;
        if (!LoginSession.getInstance().isLoggedIn()) return;
        Intent uploadService = new Intent(context, UploadStarService.class);
        context.startService(uploadService);
    }
}
