/*
 * Saves, deletes and reads pending phone-upload records in the Realm database, scoped to the
 * logged-in user's phone through the userName field. Each method opens the default realm and
 * closes it before returning. Reads return copies detached from the realm, so callers can use them
 * after close. Writes happen in one transaction that is cancelled if anything fails, and the
 * exception is then passed on to the caller.
 */
package app.db;

import android.content.Context;

import app.user.LoginSession;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.db.RealmManager;
import com.obdenex.db.TaskDao;
import com.obdenex.task.entity.OfflineUploadPhone;
import com.obdenex.utils.TaskUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class OfflineUploadPhoneDao implements TaskDao<OfflineUploadPhone> {

    /**
     * Tag for the debug log lines that save writes.
     */
    private final String tag = "OfflineUploadPhoneDao";

    /**
     * The context argument is not used or stored.
     */
    public OfflineUploadPhoneDao(Context context) {
    }

    /**
     * Only one row is deleted for the current user and task id, even when several match, since
     * deleteFirstFromRealm removes a single result. On failure the transaction is cancelled before
     * the rethrow, and the realm is closed in finally either way.
     */
    @Override
    public void deleteByTaskId(String taskId) throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            defaultRealm.beginTransaction();
            defaultRealm.where(OfflineUploadPhone.class)
                    .equalTo("userName", LoginSession.getInstance().getPhone())
                    .equalTo("taskId", taskId).findAll().deleteFirstFromRealm();
            defaultRealm.commitTransaction();
        } catch (Exception e) {
            defaultRealm.cancelTransaction();
            throw e;
        } finally {
            closeRealm(defaultRealm);
        }
    }

    /**
     * Returns the current user's rows still marked isComplete false, ordered by taskId as strings,
     * so "10" precedes "9". When nothing matches, the result is a new empty list rather than null.
     */
    @Override
    public List<OfflineUploadPhone> queryAll() throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        RealmResults<OfflineUploadPhone> lists = defaultRealm.where(OfflineUploadPhone.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("isComplete", false)
                .findAll();
        lists = lists.sort("taskId", Sort.ASCENDING);

        List<OfflineUploadPhone> uploadPhoneList = new ArrayList<>();
        if (lists.size() > 0) {
            // Must be copied before closeRealm, because results bound to a closed realm are no
            // longer readable.
            uploadPhoneList = defaultRealm.copyFromRealm(lists);
        }
        closeRealm(defaultRealm);

        return uploadPhoneList;
    }

    /**
     * Failures are visible in the debug log and in the task log with the exception message, and
     * then reach the caller.
     */
    public void save(OfflineUploadPhone obj) throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            defaultRealm.beginTransaction();
            // The managed copy returned by copyToRealm is not used after commit; the caller's
            // object stays unmanaged.
            OfflineUploadPhone phone = defaultRealm.copyToRealm(obj);
            defaultRealm.commitTransaction();
            LogUtils.d(tag, "添加OfflineUploadPhone表数据成功");
        } catch (Exception e) {
            e.printStackTrace();
            defaultRealm.cancelTransaction();
            LogUtils.d(tag, "添加OfflineUploadPhone表数据异常");
            TaskUtils.writeTaskLog("OfflineUploadPhone: " + e.getMessage());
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
    public OfflineUploadPhone queryFirst() throws Exception {
        Realm defaultRealm = RealmManager.getDefaultInstance();

        OfflineUploadPhone uploadPhone = defaultRealm
                .where(OfflineUploadPhone.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .equalTo("isComplete", false)
                .findFirst();
        // copyFromRealm must run before closeRealm, since managed objects are unusable after close.
        // Null means nothing matched.
        if (uploadPhone != null) {
            uploadPhone = defaultRealm.copyFromRealm(uploadPhone);
        }
        closeRealm(defaultRealm);

        return uploadPhone;
    }

    @Override
    public List<OfflineUploadPhone> getAll() {
        return null;
    }
}
