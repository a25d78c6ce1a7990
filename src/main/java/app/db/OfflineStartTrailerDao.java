/*
 * Keeps the pending start-trailer records for the logged-in user in the Realm database, matching
 * rows on userName and taskId. Each call opens the default realm and closes it again before
 * returning. Reads hand back detached copies that stay valid after close, and writes run in a
 * single transaction that is cancelled when it fails. This class writes no debug log or task log
 * entries.
 */
package app.db;

import app.user.LoginSession;

import com.obdenex.db.RealmManager;
import com.obdenex.db.TaskDao;
import com.obdenex.task.entity.OfflineStartTrailer;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class OfflineStartTrailerDao implements TaskDao<OfflineStartTrailer> {

    /**
     * Removes one row for the current user and task id, because deleteFirstFromRealm deletes a
     * single match even when more exist. A failed delete cancels the transaction and rethrows; the
     * realm is closed in finally on both paths.
     */
    @Override
    public void deleteByTaskId(String taskId) throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            defaultRealm.beginTransaction();
            defaultRealm
                    .where(OfflineStartTrailer.class)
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
     * Lists the current user's rows that still have isComplete false, sorted by taskId as strings,
     * so "10" sorts before "9". An empty new list is returned when none match, so callers never
     * get null from here.
     */
    @Override
    public List<OfflineStartTrailer> queryAll() throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        RealmResults<OfflineStartTrailer> lists = defaultRealm
                .where(OfflineStartTrailer.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("isComplete", false)
                .findAll();
        lists = lists.sort("taskId", Sort.ASCENDING);

        List<OfflineStartTrailer> offlineStartTrailerList = new ArrayList<>();
        if (lists.size() > 0) {
            // The copy has to happen while the realm is open, because results tied to a closed
            // realm can no longer be read.
            offlineStartTrailerList = defaultRealm.copyFromRealm(lists);
        }
        closeRealm(defaultRealm);

        return offlineStartTrailerList;
    }

    /**
     * Failures print a stack trace, with no task log entry, and are then rethrown to the
     * caller.
     */
    public void save(OfflineStartTrailer obj) throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            defaultRealm.beginTransaction();
            // copyToRealm stores a managed copy; the caller keeps its own unmanaged object.
            defaultRealm.copyToRealm(obj);
            defaultRealm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            defaultRealm.cancelTransaction();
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
    public OfflineStartTrailer queryFirst() throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        OfflineStartTrailer result = defaultRealm
                .where(OfflineStartTrailer.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("isComplete", false)
                .findFirst();
        // copyFromRealm has to run while the realm is still open, because managed objects become
        // unusable once it is closed. Null means nothing matched.
        if (result != null) {
            result = defaultRealm
                    .copyFromRealm(result);
        }
        closeRealm(defaultRealm);

        return result;
    }

    /**
     * Returns every stored trailer row, with no user filter, no completion filter and no ordering,
     * as detached copies.
     */
    @Override
    public List<OfflineStartTrailer> getAll() {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        RealmResults<OfflineStartTrailer> results = defaultRealm
                .where(OfflineStartTrailer.class)
                .findAll();

        List<OfflineStartTrailer> startTrailerList = new ArrayList<>();
        if (results.size() > 0) {
            startTrailerList = defaultRealm.copyFromRealm(results);
        }
        closeRealm(defaultRealm);

        return startTrailerList;
    }

}
