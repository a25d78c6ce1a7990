/*
 * Realm-backed queue of trailer-end tasks recorded offline, scoped to the logged-in user's phone
 * in userName. Each method opens its own Realm instance and closes it through closeRealm. Reads
 * return detached copies so they outlive the instance. Write failures cancel the transaction and
 * are rethrown to the caller.
 */
package app.db;

import app.user.LoginSession;

import com.obdenex.db.RealmManager;
import com.obdenex.db.TaskDao;
import com.obdenex.task.entity.OfflineEndTrailer;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class OfflineEndTrailerDao implements TaskDao<OfflineEndTrailer> {

  /**
   * 向任务队列添加任务
   */
  public void insertTrailer(OfflineEndTrailer task) throws Exception {
    Realm realm = RealmManager.getDefaultInstance();
    try {
      realm.beginTransaction();
      OfflineEndTrailer offlineEndTrailer = realm.copyToRealm(task);
      realm.commitTransaction();
    } catch (Exception e) {
      // Insert failures are printed and then reach the caller.
      e.printStackTrace();
      realm.cancelTransaction();
      throw e;
    } finally {
      closeRealm(realm);
    }
  }

  /**
   * 删除任务队列任务
   */
  @Override
  public void deleteByTaskId(String taskId) throws Exception {
    Realm realm = RealmManager.getDefaultInstance();
    try {
      realm.beginTransaction();
      // Removes only the first row for this user and taskId, whatever its isComplete value; other
      // rows with the same taskId remain.
      realm.where(OfflineEndTrailer.class)
        .equalTo("userName", LoginSession.getInstance().getPhone()).equalTo("taskId", taskId)
        .findAll().deleteFirstFromRealm();
      realm.commitTransaction();
    } catch (Exception e) {
      realm.cancelTransaction();
      throw e;
    } finally {
      closeRealm(realm);
    }
  }

  /**
   * 取出第一个未完成的任务
   *
   * @return OfflineEndTrailer
   */
  @Override
  public OfflineEndTrailer queryFirst() throws Exception {
    Realm realm = RealmManager.getDefaultInstance();
    // This is an unsorted findFirst, so with several incomplete rows, which one comes back is not
    // fixed. It returns null when none match.
    OfflineEndTrailer task = realm.where(OfflineEndTrailer.class)
      .equalTo("userName", LoginSession.getInstance().getPhone())
      .equalTo("isComplete", false).findFirst();
    if (task != null) {
      // The object is detached before closing so it can still be read afterwards.
      task = realm.copyFromRealm(task);
    }
    closeRealm(realm);
    return task;
  }

  /**
   * 取出所有未完成的挂车结束任务
   *
   * @return List<OfflineEndTrailer>
   */
  @Override
  public List<OfflineEndTrailer> queryAll() throws Exception {
    Realm realm = RealmManager.getDefaultInstance();
    List<OfflineEndTrailer> trailers = new ArrayList<>();
    RealmResults queryResult = realm.where(OfflineEndTrailer.class)
      .equalTo("userName", LoginSession.getInstance().getPhone())
      .equalTo("isComplete", false).findAll();
    // Sorted ascending by taskId. An empty result leaves the new empty list, so callers never get
    // null.
    queryResult = queryResult.sort("taskId", Sort.ASCENDING);
    if (queryResult.size() > 0) {
      trailers = realm.copyFromRealm(queryResult);
    }
    closeRealm(realm);
    return trailers;
  }

  /**
   * Every method here ends through this null-tolerant close, balancing its getDefaultInstance
   * call.
   */
  public void closeRealm(Realm realm) {
    if (realm != null) {
      realm.close();
    }
  }


  @Override
  public List<OfflineEndTrailer> getAll() {
    Realm realm = RealmManager.getDefaultInstance();
    // Unlike queryAll, there is no user or isComplete filter, so rows of every user and stage are
    // returned.
    RealmResults queryResult = realm.where(OfflineEndTrailer.class).findAll();
    List<OfflineEndTrailer> list = new ArrayList<>();
    if (queryResult.size() > 0) {
      list = realm.copyFromRealm(queryResult);
    }
    closeRealm(realm);
    return list;
  }
}
