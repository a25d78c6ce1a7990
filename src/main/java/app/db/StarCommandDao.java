/*
 * Keeps StarCommandBean rows in Realm, using createTime as the match key for both saving and
 * deleting. saveIfAbsent refuses a bean whose createTime is already stored, and deleteByCreateTime
 * removes the first row with a given time. queryAll returns detached copies of every row, but only
 * when a login phone is set, and countByRequestId builds on it to count type 1 rows per request
 * id. Each method opens and closes its own Realm instance.
 */
package app.db;

import com.obdenex.db.RealmManager;
import com.obdenex.task.entity.StarCommandBean;
import com.obdenex.utils.StringUtils2;

import app.user.LoginSession;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 星标指令本地表
 */
public class StarCommandDao {

    private void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    public boolean saveIfAbsent(StarCommandBean bean) {
        if (bean == null) return false;
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // The createTime check and the insert share one transaction, and a match cancels it so
            // nothing is written. Example: with a row at createTime 1000 stored, saving another
            // bean at 1000 returns false.
            StarCommandBean exist = realm.where(StarCommandBean.class)
                    .equalTo("createTime", bean.getCreateTime())
                    .findFirst();
            if (exist != null) {
                realm.cancelTransaction();
                return false;
            }
            realm.copyToRealm(bean);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
        // Reached only after a caught exception. Null input, a duplicate and a failure all report
        // false.
        return false;
    }

    public void deleteByCreateTime(long createTime) {
        // A time of zero or less returns before any Realm is opened. Otherwise only the first row
        // with that time is removed.
        if (createTime <= 0) return;
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            StarCommandBean found = realm.where(StarCommandBean.class)
                    .equalTo("createTime", createTime)
                    .findFirst();
            if (found != null) found.deleteFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
    }

    public List<StarCommandBean> queryAll() {
        // The phone only gates the read, and the query itself is not filtered by user. If findAll
        // throws, resultData is still null and null is returned.
        if (StringUtils2.isEmptyString(LoginSession.getInstance().getPhone())) {
            return new ArrayList<>();
        }
        Realm realm = RealmManager.getDefaultInstance();
        List<StarCommandBean> resultData = null;
        try {
            RealmResults<StarCommandBean> results =
                    realm.where(StarCommandBean.class).findAll();
            resultData = new ArrayList<>();
            if (results.size() > 0) {
                resultData = realm.copyFromRealm(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(realm);
        }
        return resultData;
    }

    public Map<String, Integer> countByRequestId() {
        List<StarCommandBean> commands = queryAll();
        // Returns null, not an empty map, when there are no rows. With rows but none of type 1, it
        // returns an empty map. Example: types 1, 1 and 0 on requests A, A and B give {A=2}.
        if (commands == null || commands.isEmpty()) return null;
        Map<String, Integer> counts = new HashMap<>();
        for (StarCommandBean command : commands) {
            if (command.getType() != 1) continue;
            String requestId = command.getRequestId();
            if (counts.containsKey(requestId)) {
                counts.put(requestId, counts.get(requestId) + 1);
            } else {
                counts.put(requestId, 1);
            }
        }
        return counts;
    }
}
