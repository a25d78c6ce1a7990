/*
 * Keeps offline trailer-start records in the default Realm, using a single pattern throughout.
 * Each call opens and closes its own Realm instance, and writes run in a transaction that is
 * cancelled and rethrown on failure. Reads hand back detached copies that outlive the Realm they
 * came from. Queries for pending work match the logged-in user's registered phone from
 * LoginSession and require isComplete to be false; getAll skips both filters and returns
 * everything stored.
 */
package com.obdenex.task.dao;

import com.obdenex.db.IBaseRealmOffLineDao;
import com.obdenex.db.RealmManager;
import com.obdenex.task.entity.OfflineStartTrailer;
import com.obdenex.user.session.LoginSession;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class OfflineStartTrailerDao implements IBaseRealmOffLineDao<OfflineStartTrailer> {

    /**
     * Tolerates null, so it can sit in finally blocks unconditionally.
     */
    public void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Failures are rolled back and printed, never written to the log file, then rethrown so a
     * failed save reaches the caller.
     */
    public void add(OfflineStartTrailer offlineStartTrailer) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // The managed copy returned here is discarded; the caller's object is left unmanaged.
            realm.copyToRealm(offlineStartTrailer);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            throw e;
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * Removes at most one row matching the current user and taskId, and no match is not an error.
     * As in add, failures are rolled back and then rethrown.
     */
    @Override
    public void deleteById(String taskId) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            RealmResults<OfflineStartTrailer> resultsOfflineOffline = realm.where
                    (OfflineStartTrailer.class).equalTo("userName",
                    LoginSession.getInstance().getRegPhone()).
                    equalTo("taskId", taskId).findAll();
            resultsOfflineOffline.deleteFirstFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            // Cancelling discards any partial delete before the exception leaves the method.
            realm.cancelTransaction();
            throw e;
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * Ignores any id: it returns the logged-in user's first trailer record with isComplete false,
     * or null if none exists.
     */
    @Override
    public OfflineStartTrailer findById() throws Exception {
        Realm realm = RealmManager.getDefaultInstance();

        OfflineStartTrailer offlineStartTrailer = null;
        RealmQuery<OfflineStartTrailer> offlineStartTrailerRealQuery = realm.where
                (OfflineStartTrailer.class);
        offlineStartTrailer = offlineStartTrailerRealQuery.
                equalTo("userName", LoginSession.getInstance().getRegPhone()).
                equalTo("isComplete", false).
                findFirst();

        if (offlineStartTrailer != null) {
            // The record is copied out before the Realm is closed, because a managed object from a
            // closed Realm cannot be read.
            offlineStartTrailer = realm.copyFromRealm(offlineStartTrailer);
        }
        closeRealm(realm);
        return offlineStartTrailer;
    }

    @Override
    public List<OfflineStartTrailer> findAll() throws Exception {
        Realm realm = RealmManager.getDefaultInstance();

        RealmResults<OfflineStartTrailer> realmResults = realm.where(OfflineStartTrailer.class).
                equalTo("userName", LoginSession.getInstance().getRegPhone())
                .
                        equalTo("isComplete", false).findAll();

        // sort returns a new result set, so it is reassigned. taskId is matched as a String
        // elsewhere, so ordering is lexicographic: for example, "10" comes before "9".
        realmResults = realmResults.sort("taskId", Sort.ASCENDING);

        List<OfflineStartTrailer> realmOfflineStartTrailers = new ArrayList<>();

        // With no matches, the empty ArrayList is kept, so callers get an empty list and never
        // null.
        if (realmResults.size() > 0) {
            realmOfflineStartTrailers = realm.copyFromRealm(realmResults);
        }
        closeRealm(realm);
        return realmOfflineStartTrailers;
    }

    @Override
    public List<OfflineStartTrailer> getAll() {
        Realm realm = RealmManager.getDefaultInstance();
        List<OfflineStartTrailer> realmOfflineStartTrailers;

        // This query is unfiltered: it includes every user's records, complete or not, in no set
        // order.
        RealmResults<OfflineStartTrailer> offlineStartTrailerRealmQuery = realm.where
                (OfflineStartTrailer.class).findAll();
        realmOfflineStartTrailers = new ArrayList<>();
        if (offlineStartTrailerRealmQuery.size() > 0) {
            realmOfflineStartTrailers = realm.copyFromRealm(offlineStartTrailerRealmQuery);
        }

        closeRealm(realm);
        return realmOfflineStartTrailers;
    }

}
