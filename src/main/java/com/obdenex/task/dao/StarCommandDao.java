/*
 * Keeps StarCommandBean records in Realm, using createTime as the key for duplicate checks and
 * deletion, and counts stored commands per request id. Each call opens and closes its own default
 * Realm instance. Write errors are caught and printed rather than thrown, so outcomes reach
 * callers only through return values.
 */
package com.obdenex.task.dao;

import com.obdenex.db.RealmManager;
import com.obdenex.task.entity.StarCommandBean;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarCommandDao {
    public StarCommandDao() {

    }

    private void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Returns true only when a new row is written; null input, an existing row with the same
     * createTime, or a failed write all give false.
     */
    public boolean add(StarCommandBean starCommand) {
        if (starCommand == null) return false;
        Realm realm = RealmManager.getDefaultInstance();
        boolean isAdd = false;
        try {
            realm.beginTransaction();
            StarCommandBean result = realm.where(StarCommandBean.class)
                    .equalTo("createTime", starCommand.getCreateTime()).findFirst();
            if (result == null) {
                realm.copyToRealm(starCommand);
                realm.commitTransaction();
                isAdd = true;
            } else {
                // In the duplicate case the transaction ends without writing anything.
                realm.cancelTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
        return isAdd;
    }

    public void delete(long createTime) {
        // Non-positive times are ignored without opening Realm.
        if (createTime <= 0) return;
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            StarCommandBean result = realm.where(StarCommandBean.class)
                    .equalTo("createTime", createTime).findFirst();
            if (result != null) {
                result.deleteFromRealm();
            }
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
    }

    public List<StarCommandBean> findAll() {
        // The phone number only gates the call; the query below has no user filter, so commands of
        // all users are returned.
        if (StringUtils.isEmpty(LoginSession.getInstance().getRegPhone())) {
            return new ArrayList<>();
        }
        Realm realm = RealmManager.getDefaultInstance();
        // The list stays null if the query throws before it is created, so callers may receive
        // null as well as an empty list.
        List<StarCommandBean> starCommandList = null;
        try {
            RealmResults<StarCommandBean> results = realm.where(StarCommandBean.class).findAll();
            starCommandList = new ArrayList<>();
            if (results.size() > 0) {
                starCommandList = realm.copyFromRealm(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(realm);
        }
        return starCommandList;
    }

    /**
     * key: requestId
     * value: 该requestId对应的图片个数
     */
    public Map<String, Integer> findAllPicByRequestId() {
        // Only entries of type 1 are counted: type-1 entries with request ids A, A and B give
        // {A=2, B=1}. The method returns null when findAll yields null or no entries, but an empty
        // map when entries exist and none has type 1.
        List<StarCommandBean> assetsUpLoadList = findAll();
        if (assetsUpLoadList != null && !assetsUpLoadList.isEmpty()) {
            Map<String, Integer> requestIdMap = new HashMap<>();
            for (StarCommandBean starCommand : assetsUpLoadList) {
                if (starCommand.getType() != 1) {
                    continue;
                }
                String requestId = starCommand.getRequestId();
                if (requestIdMap.containsKey(requestId)) {
                    int oldCount = requestIdMap.get(requestId);
                    requestIdMap.put(requestId, oldCount + 1);
                } else {
                    requestIdMap.put(requestId, 1);
                }
            }
            return requestIdMap;
        }
        return null;
    }
}
