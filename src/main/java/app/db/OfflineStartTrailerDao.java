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

/**
 * Data access for OfflineStartTrailer rows. Reads and deletes pass the current session phone as
 * the "userName" value.
 */
public class OfflineStartTrailerDao implements TaskDao<OfflineStartTrailer> {

    /**
     * Exceptions are rethrown after d() is called. The realm is closed on both paths.
     */
    @Override
    public void deleteByTaskId(String taskId) throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            defaultRealm.beginTransaction();
            defaultRealm
                    .n2(OfflineStartTrailer.class)
                    .i0("userName", LoginSession.getInstance().getPhone())
                    .i0("taskId", taskId)
                    .p0().n();
            defaultRealm.p();
        } catch (Exception e) {
            defaultRealm.d();
            throw e;
        } finally {
            closeRealm(defaultRealm);
        }
    }

    @Override
    public List<OfflineStartTrailer> queryAll() throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        RealmResults<OfflineStartTrailer> lists = defaultRealm
                .n2(OfflineStartTrailer.class)
                .i0("userName", LoginSession.getInstance().getPhone())
                .b0("isComplete", false)
                .p0();
        lists.R0("taskId", Sort.ASCENDING);

        List<OfflineStartTrailer> offlineStartTrailerList = new ArrayList<>();
        // An empty result gives the empty ArrayList, not null.
        if (lists.size() > 0) {
            offlineStartTrailerList = defaultRealm.g1(lists);
        }
        closeRealm(defaultRealm);

        return offlineStartTrailerList;
    }

    /**
     * Failures are swallowed and only a stack trace is printed, with no task log entry. A caller
     * cannot tell a failed save from a successful one.
     */
    public void save(OfflineStartTrailer obj) throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            defaultRealm.beginTransaction();
            defaultRealm.j1(obj);
            defaultRealm.p();
        } catch (Exception e) {
            e.printStackTrace();
            defaultRealm.d();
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
                .n2(OfflineStartTrailer.class)
                .i0("userName", LoginSession.getInstance().getPhone())
                .b0("isComplete", false)
                .r0();
        // e1 has to run while the realm is still open, because managed objects become unusable
        // once it is closed. Null means nothing matched.
        if (result != null) {
            result = defaultRealm
                    .e1(result);
        }
        closeRealm(defaultRealm);

        return result;
    }

    /**
     * No user or completion value is given, so rows of every user are returned.
     */
    @Override
    public List<OfflineStartTrailer> getAll() {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        RealmResults<OfflineStartTrailer> results = defaultRealm
                .n2(OfflineStartTrailer.class)
                .p0();

        List<OfflineStartTrailer> startTrailerList = new ArrayList<>();
        if (results.size() > 0) {
            startTrailerList = defaultRealm.g1(results);
        }
        closeRealm(defaultRealm);

        return startTrailerList;
    }

}
