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

/**
 * Every method except getAll limits rows to the current LoginSession phone.
 */
public class OfflineEndTrailerDao implements TaskDao<OfflineEndTrailer> {

  /**
   * 向任务队列添加任务
   */
  public void insertTrailer(OfflineEndTrailer task) throws Exception {
    Realm realm = RealmManager.getDefaultInstance();
    try {
      realm.beginTransaction();
      OfflineEndTrailer offlineEndTrailer = realm.j1(task);
      realm.p();
    } catch (Exception e) {
      // Insert failures are printed and swallowed, so the throws clause never fires for them.
      e.printStackTrace();
      realm.d();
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
      realm.n2(OfflineEndTrailer.class)
        .i0("userName", LoginSession.getInstance().getPhone()).i0("taskId", taskId)
        .p0().n();
      realm.p();
    } catch (Exception e) {
      // Delete failures run d() and then reach the caller.
      realm.d();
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
    // Null when this user has no trailer with isComplete false.
    Realm realm = RealmManager.getDefaultInstance();
    OfflineEndTrailer task = realm.n2(OfflineEndTrailer.class)
      .i0("userName", LoginSession.getInstance().getPhone())
      .b0("isComplete", false).r0();
    if (task != null) {
      task = realm.e1(task);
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
    RealmResults queryResult = realm.n2(OfflineEndTrailer.class)
      .i0("userName", LoginSession.getInstance().getPhone())
      .b0("isComplete", false).p0();
    queryResult.R0("taskId", Sort.ASCENDING);
    if (queryResult.size() > 0) {
      trailers = realm.g1(queryResult);
    }
    closeRealm(realm);
    return trailers;
  }

  public void closeRealm(Realm realm) {
    if (realm != null) {
      realm.close();
    }
  }


  @Override
  public List<OfflineEndTrailer> getAll() {
    Realm realm = RealmManager.getDefaultInstance();
    // No "userName" condition here, so trailers of every login come back. Unlike
    // OfflineDoneTaskDao.getAll, no transaction is opened.
    RealmResults queryResult = realm.n2(OfflineEndTrailer.class).p0();
    List<OfflineEndTrailer> list = new ArrayList<>();
    if (queryResult.size() > 0) {
      list = realm.g1(queryResult);
    }
    closeRealm(realm);
    return list;
  }
}
