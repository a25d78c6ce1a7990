/*
 * Queues offline actions in the default Realm and reads them back, scoping every query to the
 * logged-in user's registration phone stored in the userName field. Each method opens its own
 * Realm instance and closes it before returning. findAll therefore hands back detached copies
 * rather than live objects. Writes in add, deleteByActionId and deleteOvertimeDispatchAck run in a
 * transaction that is cancelled and rethrown on failure. deleteOvertimeDispatchAck compares the
 * msgId of DISPATCH_ACK rows against the current time in milliseconds.
 */
package com.obdenex.task.dao;

import com.obdenex.db.RealmManager;
import com.obdenex.task.entity.OfflineAction;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求队列数据表操作类
 */

public class OfflineActionDao {

    /**
     * 添加一条Action至队列中
     *
     * @param action Action
     */
    public void add(OfflineAction action) throws Exception {
        // Failures are rethrown after the transaction is rolled back, so callers can tell a
        // failed insert from a successful one.
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.copyToRealm(action);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            throw e;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * 根据msgId删除action
     *
     * @param msgId     msgId
     * @param actionStr actionStr
     */
    public void deleteByActionId(long msgId, String actionStr) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // Every row matching user, action and msgId is removed, not just the first; when
            // nothing matches, the delete removes nothing and the commit still closes the
            // transaction.
            RealmResults<OfflineAction> actionList = realm.where(OfflineAction.class)
                    .equalTo("userName", LoginSession.getInstance().getRegPhone())
                    .equalTo("action", actionStr)
                    .equalTo("msgId", msgId)
                    .findAll();
            actionList.deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            // Cancelling before the finally block closes the Realm, so the instance is not closed
            // with a write transaction still open.
            realm.cancelTransaction();
            throw e;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }


    /**
     * 查询队列中的所有Action
     *
     * @return 所有Action集合
     */
    public List<OfflineAction> findAll() throws Exception {
        List<OfflineAction> list = new ArrayList<>();
        Realm realm = RealmManager.getDefaultInstance();
        try {
            RealmResults<OfflineAction> actionList = realm.where(OfflineAction.class)
                    .equalTo("userName", LoginSession.getInstance().getRegPhone())
                    .findAll();
            // Sorting ascending by requestId gives callers the actions in that order, e.g. stored
            // requestIds 5, 2, 9 come back as 2, 5, 9.
            actionList = actionList.sort("requestId", Sort.ASCENDING);
            if (actionList.size() > 0) {
                // copyFromRealm detaches the rows so they stay readable after the Realm is closed
                // below; with no matches the empty list created above is returned.
                list = realm.copyFromRealm(actionList);
            }
        } catch (Exception e) {
            // The failure is reported through uploadException and then rethrown, so callers still
            // see it.
            CommonUtil.uploadException(null, ExceptionUtils.errToStr(e));
            throw e;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return list;
    }

    /**
     * Inserts only when no row for the current user has the same action and requestId; an existing
     * match is left as it is, not overwritten.
     */
    public void addOrUpdateAction(OfflineAction action) {
        Realm realm = RealmManager.getDefaultInstance();
        OfflineAction selectAction = realm.where(OfflineAction.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("action", action.getAction())
                .equalTo("requestId", action.getRequestId())
                .findFirst();
        if (selectAction == null) {
            realm.beginTransaction();
            realm.copyToRealm(action);
            realm.commitTransaction();
        }
        if (!realm.isClosed()) {
            realm.close();
        }
    }

    //清除DISPATCH_ACK两个小时前的数据
    public void deleteOvertimeDispatchAck() {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            // 120 * 60 * 1000 = 7,200,000 ms, two hours; e.g. at now = 10,000,000 any DISPATCH_ACK
            // row with msgId below 2,800,000 is deleted.
            long timeLimit = System.currentTimeMillis() - 120 * 60 * 1000;
            realm.beginTransaction();
            RealmResults<OfflineAction> actionList = realm.where(OfflineAction.class)
                    .equalTo("userName", LoginSession.getInstance().getRegPhone())
                    .equalTo("action", "DISPATCH_ACK")
                    .lessThan("msgId", timeLimit)
                    .findAll();
            // The empty check only skips the delete; the commit below still runs to end the
            // transaction opened above.
            if (actionList != null && !actionList.isEmpty()) {
                actionList.deleteAllFromRealm();
            }
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
            throw e;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}
