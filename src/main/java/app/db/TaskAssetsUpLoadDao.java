/*
 * Tracks task file upload records in Realm, each carrying a requestId, filePath, actionType, type,
 * completion flag and url. saveIfAbsent stores a record unless one with the same createTime and
 * actionType exists, shifting actionType 1 records one unit later. markComplete later sets the
 * flag and url on the first row matching the requestId and filePath. queryMerged joins actionType
 * 1 rows to actionType 0 rows with the same requestId and filePath, drops those whose 0 row is
 * incomplete and copies the url from those that are complete. Each method opens its own Realm and
 * closes it in finally, and the list queries return an empty list at once when no login phone is
 * set.
 */
package app.db;

import android.text.TextUtils;

import app.user.LoginSession;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.db.RealmManager;
import com.obdenex.task.entity.TaskAssetsUpLoad;
import com.obdenex.utils.StringUtils2;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务资源上传数据库操作
 */
public class TaskAssetsUpLoadDao {

    /**
     * 关闭realm
     */
    public void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * 保存，如果重复就不保存
     */
    public boolean saveIfAbsent(TaskAssetsUpLoad obj) {
        if (obj == null) {
            return false;
        }
        // Kept so that finally can restore it on the caller's object.
        long createTime = obj.getCreateTime();
        long saveTime = obj.getActionType() == 1 ? createTime + 1 : createTime;
        Realm defRealm = RealmManager.getDefaultInstance();
        try {
            defRealm.beginTransaction();
            // Duplicates are judged on the shifted time and the actionType together, so an
            // actionType 0 and an actionType 1 record from one original time do not block each
            // other.
            TaskAssetsUpLoad request = defRealm.where(TaskAssetsUpLoad.class).equalTo("createTime", saveTime)
                    .equalTo("actionType", obj.getActionType()).findFirst();
            if (request == null) {
                if (obj.getActionType() == 1) {
                    // The duplicate check above uses the same shifted time, and the caller's object
                    // gets its time back in finally. Example: createTime 1000 with actionType 1 is
                    // stored as 1001. deleteByCreateTime matches createTime alone, so actionType 0
                    // and 1 rows from the same original time end up under different times.
                    obj.setCreateTime(saveTime);
                }
                defRealm.copyToRealm(obj);
                defRealm.commitTransaction();
                return true;
            }
            // A duplicate was found, so the transaction is cancelled and the method falls through
            // to return false.
            defRealm.cancelTransaction();
        } catch (Exception e) {
            LogUtils.e("catch", JsonManager.toString(e));
            e.printStackTrace();
            defRealm.cancelTransaction();
        } finally {
            // Runs on every exit, including the duplicate and failure paths, so the caller's
            // object never keeps the shifted time.
            obj.setCreateTime(createTime);
            closeRealm(defRealm);
        }
        return false;
    }

    /**
     * 根据createTime删除
     */
    public void deleteByCreateTime(long createTime) {
        if (createTime <= 0) {
            return;
        }
        Realm defRealm = RealmManager.getDefaultInstance();
        try {
            defRealm.beginTransaction();
            // Matches createTime alone, whatever the actionType, and removes only the first such
            // row.
            TaskAssetsUpLoad request = defRealm.where(TaskAssetsUpLoad.class).equalTo("createTime", createTime).findFirst();
            if (request != null) {
                request.deleteFromRealm();
            }
            defRealm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            defRealm.cancelTransaction();
        } finally {
            closeRealm(defRealm);
        }
    }

    /**
     * 根据任务ID删除
     */
    public void deleteByRequestId(String requestId) {
        Realm defRealm = RealmManager.getDefaultInstance();
        try {
            defRealm.beginTransaction();
            // Not scoped to the logged-in user, so every row of the request, of any actionType, is
            // removed.
            RealmResults<TaskAssetsUpLoad> results = defRealm.where(TaskAssetsUpLoad.class).equalTo("requestId", requestId).findAll();
            if (results != null) {
                results.deleteAllFromRealm();
            }
            defRealm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            defRealm.cancelTransaction();
        } finally {
            closeRealm(defRealm);
        }
    }

    public void deleteByRequestIdAndPath(String requestId, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Realm defRealm = RealmManager.getDefaultInstance();
        try {
            defRealm.beginTransaction();
            RealmResults<TaskAssetsUpLoad> results = defRealm.where(TaskAssetsUpLoad.class)
                    .equalTo("requestId", requestId).equalTo("filePath", path).findAll();
            // findAll returns an empty result rather than null, so this log line runs even when
            // nothing matches.
            if (results != null) {
                LogUtils.e("delete", "requestId:" + requestId + ",filePath" + path);
                results.deleteAllFromRealm();
            }
            defRealm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            defRealm.cancelTransaction();
        } finally {
            closeRealm(defRealm);
        }
    }

    /**
     * 获取所有任务
     */
    public List<TaskAssetsUpLoad> queryAll() {
        if (StringUtils2.isEmptyString(LoginSession.getInstance().getPhone())) {
            return new ArrayList<>();
        }
        Realm defRealm = RealmManager.getDefaultInstance();
        List<TaskAssetsUpLoad> resultData = null;
        try {
            // The phone check above only gates the read, and rows of all users are returned. If
            // findAll throws, null is returned instead of a list.
            RealmResults<TaskAssetsUpLoad> tasks = defRealm.where(TaskAssetsUpLoad.class).findAll();
            resultData = new ArrayList<>();
            if (tasks.size() > 0) {
                resultData = defRealm.copyFromRealm(tasks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(defRealm);
        }
        return resultData;
    }

    /**
     * 获取actionType为1的记录：对应的actionType为0的记录未完成时去掉，已完成时补上其url
     */
    public List<TaskAssetsUpLoad> queryMerged() {
        if (StringUtils2.isEmptyString(LoginSession.getInstance().getPhone())) {
            return new ArrayList<>();
        }
        Realm defRealm = RealmManager.getDefaultInstance();
        List<TaskAssetsUpLoad> resultData = null;
        try {
            // Each actionType 1 row is compared with every actionType 0 row that has the same
            // requestId and filePath. An incomplete 0 row removes the 1 row, and a complete one
            // copies its url into it. A 1 row with no partner stays as it is.
            RealmResults<TaskAssetsUpLoad> updateTasks = defRealm.where(TaskAssetsUpLoad.class).equalTo("actionType", 1).findAll();
            RealmResults<TaskAssetsUpLoad> addTasks = defRealm.where(TaskAssetsUpLoad.class).equalTo("actionType", 0).findAll();
            resultData = new ArrayList<>();
            if (updateTasks.size() > 0) {
                resultData = defRealm.copyFromRealm(updateTasks);
            }
            List<TaskAssetsUpLoad> addResultData = new ArrayList<>();
            if (addTasks.size() > 0) {
                addResultData = defRealm.copyFromRealm(addTasks);
            }
            if (addResultData != null && !addResultData.isEmpty()) {
                // Example: the actionType 1 rows are (A,/a) and (A,/b), and the 0 rows are (A,/a),
                // complete with url U, and (A,/b), incomplete. The result is the single (A,/a) row
                // carrying U.
                for (TaskAssetsUpLoad addBean : addResultData) {
                    for (int i = 0; i < resultData.size(); i++) {
                        TaskAssetsUpLoad bean = resultData.get(i);
                        if (addBean.getRequestId().equals(bean.getRequestId()) && addBean.getFilePath().equals(bean.getFilePath())) {
                            if (!addBean.isComplete()) {
                                // The i-- keeps the index on the element that slid into the
                                // removed slot, so no element is skipped.
                                resultData.remove(i--);
                            } else {
                                bean.setUrl(addBean.getUrl());
                                resultData.set(i, bean);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(defRealm);
        }
        return resultData;
    }


    /**
     * 获取actionType为0的所有未完成记录
     */
    public List<TaskAssetsUpLoad> queryIncomplete() {
        if (StringUtils2.isEmptyString(LoginSession.getInstance().getPhone())) {
            return new ArrayList<>();
        }
        Realm defRealm = RealmManager.getDefaultInstance();
        List<TaskAssetsUpLoad> resultData = null;
        try {
            // Only actionType 0 rows with isComplete false are returned, so actionType 1 rows
            // never appear here.
            RealmResults<TaskAssetsUpLoad> tasks = defRealm.where(TaskAssetsUpLoad.class).equalTo("actionType", 0).equalTo("isComplete", false).findAll();
            resultData = new ArrayList<>();
            if (tasks.size() > 0) {
                resultData = defRealm.copyFromRealm(tasks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(defRealm);
        }
        return resultData;
    }

    /**
     * 获取所有任务-分任务数量
     */
    public Map<String, Integer> countByRequestId() {
        List<TaskAssetsUpLoad> assets = queryAll();
        if (assets == null || assets.isEmpty()) return null;
        Map<String, Integer> counts = new HashMap<>();
        for (TaskAssetsUpLoad asset : assets) {
            // Only type 0 rows are counted, while isCompleted below looks at type 1. Returns null
            // with no rows, and an empty map when none are type 0.
            if (asset.getType() != 0) {
                continue;
            }
            String requestId = asset.getRequestId();
            if (counts.containsKey(requestId)) {
                counts.put(requestId, counts.get(requestId) + 1);
            } else {
                counts.put(requestId, 1);
            }
        }
        return counts;
    }


    /**
     * 查询指定文件是否已完成
     */
    public boolean isCompleted(String requestId, String filePath) {
        Realm defRealm = RealmManager.getDefaultInstance();
        try {
            // All four conditions must hold. A failed query is printed and counts as not
            // completed, and no login check is made.
            TaskAssetsUpLoad tasks = defRealm.where(TaskAssetsUpLoad.class)
                    .equalTo("requestId", requestId)
                    .equalTo("filePath", filePath)
                    .equalTo("isComplete", true)
                    .equalTo("type", 1)
                    .findFirst();
            if (tasks != null) return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(defRealm);
        }
        return false;
    }

    /**
     * 标记一个文件已完成
     */
    public void markComplete(String requestId, String filePath, String url) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        Realm defRealm = RealmManager.getDefaultInstance();
        try {
            defRealm.beginTransaction();
            // Only the first row for this requestId and filePath is updated, whatever its
            // actionType. With no match, the empty transaction still commits.
            TaskAssetsUpLoad task = defRealm.where(TaskAssetsUpLoad.class)
                    .equalTo("requestId", requestId).equalTo("filePath", filePath).findFirst();
            if (task != null) {
                // The row is detached, changed and written back. copyToRealmOrUpdate replaces the
                // stored row that shares its primary key.
                TaskAssetsUpLoad realmTask = defRealm.copyFromRealm(task);
                realmTask.setComplete(true);
                realmTask.setUrl(url);
                defRealm.copyToRealmOrUpdate(realmTask);
            }
            defRealm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            defRealm.cancelTransaction();
        } finally {
            closeRealm(defRealm);
        }
    }
}
