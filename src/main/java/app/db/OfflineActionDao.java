/*
 * Stores queued offline actions in Realm for the logged-in user, whose phone number fills the
 * userName filter. Each method opens its own Realm instance and closes it before returning. Writes
 * run in a transaction that is cancelled on failure. Rows are matched on userName and action, plus
 * requestId or msgId.
 */
package app.db;

import app.user.LoginSession;

import com.obdenex.db.RealmManager;
import com.obdenex.task.entity.OfflineAction;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class OfflineActionDao {

	/**
	 * 插入离线操作
	 *
	 * @param offlineAction 离线操作实体
	 */
	public void insertAction(OfflineAction offlineAction) throws Exception {
		Realm realm = RealmManager.getDefaultInstance();
		try {
			realm.beginTransaction();
			realm.copyToRealm(offlineAction);
			realm.commitTransaction();
		} catch (Exception e) {
			// The failure is printed and rethrown, so callers learn the insert was lost.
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
	 * 插入操作
	 */
	public void insertIfAbsent(OfflineAction action) {
		Realm realm = RealmManager.getDefaultInstance();
		try {
			// Duplicate check: an existing row with the same user, action and requestId means the
			// action is already queued, so nothing is written.
			OfflineAction operation = realm.where(OfflineAction.class)
					.equalTo("userName", LoginSession.getInstance().getPhone()).equalTo("action", action.getAction())
					.equalTo("requestId", action.getRequestId()).findFirst();
			if (operation == null) {
				realm.beginTransaction();
				realm.copyToRealm(action);
				realm.commitTransaction();
			}
		} finally {
			// There is no catch here, so if the copy or commit throws, the open transaction is
			// cancelled before the error propagates.
			if (realm.isInTransaction()) {
				realm.cancelTransaction();
			}
			if (!realm.isClosed()) {
				realm.close();
			}
		}
	}

	/**
	 * 删除指定消息id的离线操作
	 */
	public void deleteByMsgId(long msgId, String action) throws Exception {
		Realm realm = RealmManager.getDefaultInstance();
		try {
			realm.beginTransaction();
			realm.where(OfflineAction.class)
					.equalTo("userName", LoginSession.getInstance().getPhone()).equalTo("action", action)
					.equalTo("msgId", msgId).findAll().deleteAllFromRealm();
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

	/**
	 * 清理2小时前的dispatchAck
	 */
	public void deleteExpiredAcks() {
		Realm realm = RealmManager.getDefaultInstance();
		try {
			// 2 * 60 * 60 * 1000 = 7,200,000 ms, which fits in int before it is subtracted from
			// the long clock. The query below compares msgId with this cutoff, so DISPATCH_ACK
			// rows are treated as holding a millisecond time in msgId.
			long twoHoursAgo = System.currentTimeMillis() - 2 * 60 * 60 * 1000; // 2小时前的毫秒数
			realm.beginTransaction();
			// 按action和msgId筛选
			RealmResults expiredAcks = realm.where(OfflineAction.class)
					.equalTo("userName", LoginSession.getInstance().getPhone()).equalTo("action", "DISPATCH_ACK")
					.lessThan("msgId", twoHoursAgo).findAll();
			if (expiredAcks != null && !expiredAcks.isEmpty()) {
				expiredAcks.deleteAllFromRealm();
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

	/**
	 * 返回当前用户的所有离线操作
	 *
	 * @return List<OfflineAction>
	 */
	public List<OfflineAction> listActions() throws Exception {
		List<OfflineAction> operations = new ArrayList<>();
		Realm realm = RealmManager.getDefaultInstance();
		try {
			RealmResults queryResult = realm.where(OfflineAction.class)
					.equalTo("userName", LoginSession.getInstance().getPhone()).findAll();
			// The copy below keeps this ascending requestId order in the returned list.
			queryResult = queryResult.sort("requestId", Sort.ASCENDING);
			if (queryResult.size() > 0) {
				// copyFromRealm gives detached objects that stay readable after close. With no
				// rows, the empty ArrayList is returned, never null.
				operations = realm.copyFromRealm(queryResult);
			}
		} catch (Exception e) {
			// Query failures are logged with their full stack trace and then rethrown.
			CommonUtil.logError(null, ExceptionUtils.getStackTrace(e));
			throw e;
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
		return operations;
	}

}
