/*
 * Stores offline end-trailer records in Realm for the logged-in user, following the same open,
 * query, copy, close pattern per call. Finders filter by userName and isComplete false and return
 * detached copies, or null and an empty list when nothing matches. Writes run in a transaction
 * that is cancelled and rethrown on failure. getAll is the exception to the user scoping and reads
 * every stored row.
 */
package com.obdenex.task.dao;

import com.obdenex.db.IBaseRealmOffLineDao;
import com.obdenex.db.RealmManager;
import com.obdenex.task.entity.OfflineEndTrailer;
import com.obdenex.user.session.LoginSession;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class OfflineEndTrailerDao implements IBaseRealmOffLineDao<OfflineEndTrailer> {

    /**
     * Called at the end of every method, in a finally block for writes, so each call releases the
     * Realm instance it opened.
     */
    public void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Errors are printed and rolled back, then rethrown so callers can tell the add failed.
     */
    public void add(OfflineEndTrailer offlineEndTrailer) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            OfflineEndTrailer offlineTask = realm.copyToRealm(offlineEndTrailer);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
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
            // Only the first row matching user and taskId is deleted; further rows with the same
            // taskId remain.
            RealmResults<OfflineEndTrailer> Task = realm.where(OfflineEndTrailer.class)
                    .equalTo("userName", LoginSession.getInstance().getRegPhone())
                    .equalTo("taskId", taskId)
                    .findAll();
            Task.deleteFirstFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            // Rolling back before rethrowing leaves the table unchanged when the delete fails.
            realm.cancelTransaction();
            throw e;
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public OfflineEndTrailer findById() throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        RealmQuery<OfflineEndTrailer> query = realm.where(OfflineEndTrailer.class);
        // Gives the first unfinished row for the user as a detached copy, or null when none is
        // pending.
        OfflineEndTrailer task = query.equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("isComplete", false)
                .findFirst();
        if (task != null) {
            task = realm.copyFromRealm(task);
        }
        closeRealm(realm);
        return task;
    }

    @Override
    public List<OfflineEndTrailer> findAll() throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<OfflineEndTrailer> Task = realm.where(OfflineEndTrailer.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("isComplete", false)
                .findAll();
        // Sorted ascending by taskId so repeated calls list pending trailers in the same order.
        Task = Task.sort("taskId", Sort.ASCENDING);
        List<OfflineEndTrailer> list = new ArrayList<>();
        if (Task.size() > 0) {
            // Copying detaches the rows, so they stay usable after the Realm is closed on the next
            // line.
            list = realm.copyFromRealm(Task);
        }
        closeRealm(realm);
        return list;
    }

    /**
     * 查询所有离线任务数据
     */
    @Override
    public List<OfflineEndTrailer> getAll() {
        Realm realm = RealmManager.getDefaultInstance();
        // No userName or isComplete filter is applied, so finished rows and rows of other users
        // are included.
        RealmResults<OfflineEndTrailer> Task = realm.where(OfflineEndTrailer.class)
                .findAll();
        List<OfflineEndTrailer> list = new ArrayList<>();
        if (Task.size() > 0) {
            list = realm.copyFromRealm(Task);
        }
        closeRealm(realm);
        return list;
    }
}
