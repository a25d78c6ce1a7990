/*
 * Stores, deletes and reads pending start-task records in the Realm database, each row tagged with
 * the logged-in user's phone as userName. Every method opens the default realm itself and closes
 * it before returning, so no Realm handle is kept between calls. Reads copy rows out with
 * copyFromRealm, so callers get objects that stay usable after the realm closes. Writes run inside
 * one transaction that is cancelled on failure before the exception is rethrown.
 */
package app.db;

import app.user.LoginSession;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.db.RealmManager;
import com.obdenex.db.TaskDao;
import com.obdenex.task.entity.OfflineStartTask;
import com.obdenex.utils.TaskUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class OfflineStartTaskDao implements TaskDao<OfflineStartTask> {

    /**
     * Tag for the debug log lines written by save.
     */
    private final String tag = "OfflineStartTaskDao";

    public OfflineStartTaskDao() {
    }

    /**
     * Matches on the current login phone and the given task id, but deleteFirstFromRealm removes
     * just one row even when several match. On failure the open transaction is cancelled before
     * the exception is rethrown, and the finally block closes the realm on every path.
     */
    @Override
    public void deleteByTaskId(String taskId) throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            defaultRealm.beginTransaction();
            defaultRealm
                    .where(OfflineStartTask.class)
                    .equalTo("userName", LoginSession.getInstance().getPhone())
                    .equalTo("taskId", taskId)
                    .findAll().deleteFirstFromRealm();
            defaultRealm.commitTransaction();
        } catch (Exception e) {
            defaultRealm.cancelTransaction();
            throw e;
        } finally {
            closeRealm(defaultRealm);
        }
    }

    /**
     * Returns the current user's rows whose isComplete is false, ordered by taskId. The sort
     * compares strings, so "10" comes before "9". A new empty list is returned when nothing
     * matches.
     */
    @Override
    public List<OfflineStartTask> queryAll() {
        Realm defaultRealm = RealmManager.getDefaultInstance();

        RealmResults<OfflineStartTask> results = defaultRealm
                .where(OfflineStartTask.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("isComplete", false)
                .findAll();
        results = results.sort("taskId", Sort.ASCENDING);

        List<OfflineStartTask> offlineStartTasks = new ArrayList<>();
        if (results.size() > 0) {
            // Copying before closeRealm is needed, because managed results become unusable once
            // the realm closes.
            offlineStartTasks = defaultRealm.copyFromRealm(results);
        }
        closeRealm(defaultRealm);

        return offlineStartTasks;
    }

    /**
     * Failures show in the debug log and in the task log with the exception message, and then
     * reach the caller.
     */
    public void save(OfflineStartTask obj) throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            defaultRealm.beginTransaction();
            // The object passed in is copied into the realm; the caller's instance stays
            // unmanaged.
            defaultRealm.copyToRealm(obj);
            defaultRealm.commitTransaction();
            LogUtils.d(tag, "OfflineStartTask--保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            defaultRealm.cancelTransaction();
            LogUtils.d(tag, "OfflineStartTask--保存异常");
            TaskUtils.writeTaskLog("OfflineStartTask: " + e.getMessage());
            throw e;
        } finally {
            closeRealm(defaultRealm);
        }
    }

    public void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public OfflineStartTask queryFirst() throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();

        OfflineStartTask offlineStartTask = defaultRealm
                .where(OfflineStartTask.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("isComplete", false)
                .findFirst();
        // copyFromRealm must run before closeRealm, since an object managed by a Realm is unusable
        // once that realm is closed. Null is returned when nothing matches.
        if (offlineStartTask != null) {
            offlineStartTask = defaultRealm.copyFromRealm(offlineStartTask);
        }
        closeRealm(defaultRealm);

        return offlineStartTask;
    }

    /**
     * Unlike queryAll, this applies no user or completion filter and no sort, so completed rows
     * and other users' rows are included.
     */
    @Override
    public List<OfflineStartTask> getAll() {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        RealmResults<OfflineStartTask> results = defaultRealm
                .where(OfflineStartTask.class)
                .findAll();

        List<OfflineStartTask> offlineStartTasks = new ArrayList<>();
        if (results.size() > 0) {
            offlineStartTasks = defaultRealm.copyFromRealm(results);
        }
        closeRealm(defaultRealm);

        return offlineStartTasks;
    }
}
