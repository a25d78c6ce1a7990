/*
 * Persists and reads OfflineUploadPhone rows in Realm, scoped to the phone number of the logged-in
 * session for deletes and queries. Each method opens its own default Realm instance and closes it
 * before returning, so no Realm state is shared between calls. Writes run inside a transaction
 * that is cancelled on failure. Reads copy results out with copyFromRealm, so callers get detached
 * objects that stay usable after the instance is closed.
 */
package com.obdenex.task.dao;

import android.content.Context;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.db.IBaseRealmOffLineDao;
import com.obdenex.db.RealmManager;
import com.obdenex.task.entity.OfflineUploadPhone;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.TaskUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class OfflineUploadPhoneDao implements IBaseRealmOffLineDao<OfflineUploadPhone> {
    private final String TAG = "OfflineUploadPhoneDao";

    /**
     * The context argument is neither stored nor used.
     */
    public OfflineUploadPhoneDao(Context context) {
    }

    public void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    public void add(OfflineUploadPhone offlineUploadPhone) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // A failure is logged and written to the log file, the transaction is cancelled,
            // and the exception is rethrown so callers can tell that the add failed.
            OfflineUploadPhone mobilePicUpLoadSave = realm.copyToRealm(offlineUploadPhone);
            realm.commitTransaction();
            LogUtils.d(TAG, "添加OfflineUploadPhone表数据成功");
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            LogUtils.d(TAG, "添加OfflineUploadPhone表数据异常");
            TaskUtils.writeLogToFile("OfflineUploadPhone: " + e.getMessage());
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
            // Matches rows of the current user with the given taskId, but only the first match is
            // deleted; with two rows for one taskId, a single call removes one of them.
            RealmResults<OfflineUploadPhone> results = realm.where(OfflineUploadPhone.class)
                    .equalTo("userName", LoginSession.getInstance().getRegPhone())
                    .equalTo("taskId", taskId).findAll();
            results.deleteFirstFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            // Cancelling rolls back the open transaction before the exception is rethrown; the
            // finally block then closes the instance.
            realm.cancelTransaction();
            throw e;
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public List<OfflineUploadPhone> getAll() {
        return null;
    }

    @Override
    public OfflineUploadPhone findById() throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        OfflineUploadPhone offlineUploadPhone = null;
        RealmQuery<OfflineUploadPhone> query = realm.where(OfflineUploadPhone.class);
        // No id is taken: this returns the first row of the current user with isComplete false, or
        // null when there is none.
        offlineUploadPhone = query.equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("isComplete", Boolean.valueOf(false)).findFirst();
        if (offlineUploadPhone != null) {
            // The copy is needed because the managed object becomes invalid once the instance is
            // closed below.
            offlineUploadPhone = realm.copyFromRealm(offlineUploadPhone);
        }
        closeRealm(realm);
        return offlineUploadPhone;
    }

    @Override
    public List<OfflineUploadPhone> findAll() throws Exception {
        List<OfflineUploadPhone> offlineUploadPhoneList = null;
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<OfflineUploadPhone> results = realm.where(OfflineUploadPhone.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("isComplete", Boolean.valueOf(false)).findAll();
        // Rows are sorted by taskId ascending; with no matches, the empty ArrayList is returned
        // rather than null.
        results = results.sort("taskId", Sort.ASCENDING);
        offlineUploadPhoneList = new ArrayList<OfflineUploadPhone>();
        if (results.size() > 0) {
            offlineUploadPhoneList = realm.copyFromRealm(results);
        }
        closeRealm(realm);
        return offlineUploadPhoneList;
    }
}
