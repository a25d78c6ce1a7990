/*
 * Stores and reads offline start-of-service records in the default Realm, scoped to the user whose
 * registered phone LoginSession holds. Each method opens its own Realm instance and closes it
 * before returning, so no caller keeps a live Realm. Reads return detached copies made with
 * copyFromRealm, which stay usable after the close. Writes run in a transaction that is cancelled
 * and rethrown on failure. The pending-work reads filter on isComplete being false, while getAll
 * returns every stored row for every user.
 */
package com.obdenex.task.dao;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.db.IBaseRealmOffLineDao;
import com.obdenex.db.RealmManager;
import com.obdenex.task.entity.OfflineStartTask;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.TaskUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :离线的开始服务数据
 */

public class OfflineStartTaskDao implements IBaseRealmOffLineDao<OfflineStartTask> {

    private final String TAG = "OfflineStartTaskDao";

    public OfflineStartTaskDao() {

    }

    /**
     * Accepts null, so finally blocks can call it without a check.
     */
    public void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }


    /**
     * Failures are rolled back, printed and written to the log file, then rethrown so the caller
     * can tell the save failed.
     */
    public void add(OfflineStartTask offlineStartTask) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // copyToRealm stores a managed copy; the object passed in stays unmanaged and is not
            // tied to this Realm.
            realm.copyToRealm(offlineStartTask);
            realm.commitTransaction();
            LogUtils.d(TAG, "OfflineStartTask--保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            LogUtils.d(TAG, "OfflineStartTask--保存异常");
            TaskUtils.writeLogToFile("OfflineStartTask: " + e.getMessage());
            throw e;
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public void deleteById(String taskId) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            RealmResults<OfflineStartTask> resultsOfflineOffline = realm.where(OfflineStartTask.class).equalTo
                    ("userName", LoginSession.getInstance().getRegPhone()).
                    equalTo("taskId", taskId).findAll();
            // Only the first match for this user and taskId is removed; any further rows with the
            // same taskId stay.
            resultsOfflineOffline.deleteFirstFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
            throw e;
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * Takes no id: it returns the logged-in user's first task with isComplete false, or null when
     * there is none.
     */
    @Override
    public OfflineStartTask findById() throws Exception {
        Realm realm = RealmManager.getDefaultInstance();

        OfflineStartTask offlineStartTask = null;
        RealmQuery<OfflineStartTask> offlineStartRealQuery = realm.where(OfflineStartTask.class);
        offlineStartTask = offlineStartRealQuery.equalTo(
                "userName", LoginSession.getInstance().getRegPhone()).equalTo
                ("isComplete", false).findFirst();

        if (offlineStartTask != null) {
            // The copy must be detached because the Realm is closed next, and a managed object
            // cannot be read after that.
            offlineStartTask = realm.copyFromRealm(offlineStartTask);
        }
        closeRealm(realm);
        return offlineStartTask;
    }

    @Override
    public List<OfflineStartTask> findAll() {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<OfflineStartTask> realmResults = realm.where(OfflineStartTask.class).
                equalTo("userName", LoginSession.getInstance().getRegPhone()).
                equalTo("isComplete", false).findAll();
        // taskId is queried as a String, so the order is lexicographic: for example, "10" sorts
        // before "9".
        realmResults = realmResults.sort("taskId", Sort.ASCENDING);
        List<OfflineStartTask> tasks = new ArrayList<>();
        // With no matches, the caller gets an empty, mutable ArrayList rather than null.
        if (realmResults.size() > 0) {
            tasks = realm.copyFromRealm(realmResults);
        }
        closeRealm(realm);
        return tasks;
    }

    @Override
    public List<OfflineStartTask> getAll() {
        Realm realm = RealmManager.getDefaultInstance();
        List<OfflineStartTask> tasks;
        // No user or completion filter is applied here, so rows of other accounts are included, in
        // no set order.
        RealmResults<OfflineStartTask> results = realm.where(OfflineStartTask.class).findAll();
        tasks = new ArrayList<>();
        if (results.size() > 0) {
            tasks = realm.copyFromRealm(results);
        }
        closeRealm(realm);
        return tasks;
    }
}
