/*
 * Stores and reads recorded location points in Realm, implementing the GenericDao operations plus
 * queries scoped to the logged-in user's phone number. Each database method opens its own default
 * Realm through RealmManager and closes it itself, so no Realm is held between calls, and reads
 * hand back detached copies made with copyFromRealm. Writes run inside a single transaction, and
 * most cancel it when an exception is caught. The upload path is queryUploadBatch, which picks the
 * current task's request id through getCurrentRequestId and returns that task's rows with
 * successFlag false in seq order, while the delete methods remove points by task, by seq or by id.
 */
package app.db;

import android.text.TextUtils;

import app.user.LoginSession;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.db.GenericDao;
import com.obdenex.db.RealmManager;
import com.obdenex.manager.AppPreferences;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.TaskUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class RecordLocationDao implements GenericDao<RecordLocation> {


    /**
     * Used only as the log tag for the success and failure messages of the delete methods.
     */
    private final String tableName = "RecordLocationDao";

    /**
     * 关闭realm
     */
    public void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * 获取当前进行中的requestId
     */
    private String getCurrentRequestId() {
        // The stored preference wins, and the task list is consulted only when it is null or
        // empty. The loop does not stop at a match, so the requestId of the last task whose status
        // is not 5 is kept. With no such task, the null or empty preference value is returned.
        String requestId = AppPreferences.getInstance(CyyApplication.getAppContext()).getTaskCurrentDoing();
        if (TextUtils.isEmpty(requestId)) {
            List<TaskInfo> taskList = CommonUtil.getTaskList();
            for (TaskInfo taskInfo : taskList) {
                if (taskInfo.getTaskStatus() != 5) {
                    requestId = taskInfo.getRequestId();
                }
            }
        }
        return requestId;
    }

    @Override
    public RecordLocation insert(RecordLocation obj) {
        // copyToRealm adds the object as a new row. A failure is printed, the transaction is
        // cancelled so nothing is written, and null is returned.
        Realm defRealm = RealmManager.getDefaultInstance();
        RecordLocation objResult = null;
        try {
            defRealm.beginTransaction();
            objResult = defRealm.copyToRealm(obj);
            defRealm.commitTransaction();
            return objResult;
        } catch (Exception e) {
            e.printStackTrace();
            defRealm.cancelTransaction();
            return null;
        } finally {
            closeRealm(defRealm);
        }
    }

    @Override
    public List<RecordLocation> insertAll(List<RecordLocation> obj) throws Exception {
        // Every exception is caught here, so callers get null rather than the exception the throws
        // clause allows. The cancelled transaction leaves none of the list stored.
        Realm defRealm = RealmManager.getDefaultInstance();
        List<RecordLocation> objResult = null;
        try {
            defRealm.beginTransaction();
            objResult = defRealm.copyToRealmOrUpdate(obj);
            defRealm.commitTransaction();
            return objResult;
        } catch (Exception e) {
            e.printStackTrace();
            defRealm.cancelTransaction();
            return null;
        } finally {
            closeRealm(defRealm);
        }
    }

    @Override
    public List<RecordLocation> updateAll(List<RecordLocation> obj) throws Exception {
        Realm defRealm = RealmManager.getDefaultInstance();
        List<RecordLocation> objResult = null;
        try {
            defRealm.beginTransaction();
            // Unlike update, this uses copyToRealm, so each element is added as a new row rather
            // than merged with a stored one.
            objResult = defRealm.copyToRealm(obj);
            defRealm.commitTransaction();
            return objResult;
        } catch (Exception e) {
            e.printStackTrace();
            defRealm.cancelTransaction();
            return null;
        } finally {
            closeRealm(defRealm);
        }
    }

    @Override
    public RecordLocation update(RecordLocation obj) throws Exception {
        Realm defRealm = RealmManager.getDefaultInstance();
        RecordLocation objResult = null;
        try {
            defRealm.beginTransaction();
            // copyToRealmOrUpdate updates the row that shares this object's primary key, or adds
            // the object when no such row exists.
            objResult = defRealm.copyToRealmOrUpdate(obj);
            defRealm.commitTransaction();
            return objResult;
        } catch (Exception e) {
            e.printStackTrace();
            defRealm.cancelTransaction();
            return null;
        } finally {
            closeRealm(defRealm);
        }
    }

    @Override
    public void delete(RecordLocation obj) throws Exception {
        Realm defRealm = RealmManager.getDefaultInstance();
        defRealm.beginTransaction();
        // All three fields must match, and every matching row is removed, not just the first. The
        // userName comes from the argument, not from the login session.
        RealmResults<RecordLocation> results = defRealm.where(RecordLocation.class).equalTo("userName", obj.getUserName())
                .equalTo("requestId", obj.getRequestId()).equalTo("seq", obj.getSeq()).findAll();
        results.deleteAllFromRealm();
        defRealm.commitTransaction();
        closeRealm(defRealm);
    }

    @Override
    public void deleteById(long id) throws Exception {
        Realm defRealm = RealmManager.getDefaultInstance();
        defRealm.beginTransaction();
        RealmResults<RecordLocation> results = defRealm.where(RecordLocation.class).equalTo("id", id).findAll();
        results.deleteAllFromRealm();
        defRealm.commitTransaction();
        closeRealm(defRealm);
    }

    @Override
    public List<RecordLocation> query(RecordLocation obj) throws Exception {
        Realm defRealm = RealmManager.getDefaultInstance();
        // The argument is not read. The filter is the logged-in phone with successFlag false, the
        // same rows queryUnuploaded returns.
        RealmResults<RecordLocation> results = defRealm.where(RecordLocation.class).equalTo("userName", LoginSession.getInstance().getPhone()).equalTo("successFlag", false).findAll();
        List<RecordLocation> resultData = new ArrayList<>();
        if (results.size() > 0) {
            // copyFromRealm detaches the rows so they stay usable after closeRealm below. With no
            // match, the empty list created above is returned.
            resultData = defRealm.copyFromRealm(results);
        }
        closeRealm(defRealm);
        return resultData;
    }

    @Override
    public RecordLocation findById(long id) throws Exception {
        return null;
    }

    /**
     * 删除指定任务的记录点
     */
    public void deleteByRequestId(String requestId) {

        Realm defRealm = RealmManager.getDefaultInstance();
        try {
            defRealm.beginTransaction();
            // Scoped to the logged-in phone, so the same task's points stored under another
            // userName are kept. On an exception the transaction is cancelled and no row is
            // removed.
            RealmResults<RecordLocation> results = defRealm.where(RecordLocation.class).equalTo("userName", LoginSession.getInstance().getPhone()).equalTo("requestId", requestId).findAll();
            if (results != null) {
                results.deleteAllFromRealm();
            }
            defRealm.commitTransaction();
            LogUtils.d(tableName, "deleteRecordLocation---单个任务的点删除成功," + requestId);
        } catch (Exception e) {
            e.printStackTrace();
            defRealm.cancelTransaction();
            LogUtils.d(tableName, "deleteRecordLocation---单个任务的点删除异常," + requestId);
        } finally {
            closeRealm(defRealm);
        }
    }

    public void deleteBySeqs(String requestId, String[] seqStr) {
        Realm defRealm = RealmManager.getDefaultInstance();
        try {
            defRealm.beginTransaction();
            // 从下标1开始，跳过第0项
            for (int i = 1; i < seqStr.length; ++i) {
                // Each seq string is parsed with Long.parseLong. A non-numeric one throws, and the
                // catch cancels the transaction, so none of this call's deletions persist, even
                // those made earlier in the loop. findFirst removes at most one row per seq.
                // Example: {"x","4","9"} removes one row with seq 4 and one with seq 9.
                RecordLocation results = defRealm.where(RecordLocation.class).equalTo("userName", LoginSession.getInstance().getPhone())
                        .equalTo("requestId", requestId).equalTo("seq", Long.parseLong(seqStr[i])).findFirst();
                if (results != null) {
                    results.deleteFromRealm();
                }

            }
            defRealm.commitTransaction();
            LogUtils.d(tableName, "deleteRecordLocation---单个任务的点删除成功," + requestId);
        } catch (Exception e) {
            e.printStackTrace();
            defRealm.cancelTransaction();
            LogUtils.d(tableName, "deleteRecordLocation---单个任务的点删除异常," + requestId);
        } finally {
            closeRealm(defRealm);
        }
    }

    /**
     * 获取所有未上传的记录点
     */
    public List<RecordLocation> queryUnuploaded() {
        Realm defRealm = RealmManager.getDefaultInstance();
        RealmResults<RecordLocation> results = defRealm.where(RecordLocation.class).equalTo("userName", LoginSession.getInstance().getPhone()).equalTo("successFlag", false).findAll();
        List<RecordLocation> resultData = new ArrayList<>();
        if (results.size() > 0) {
            resultData = defRealm.copyFromRealm(results);
        }
        closeRealm(defRealm);
        return resultData;
    }

    /**
     * 获取第一个未上传的记录点
     */
    public RecordLocation findFirstUnuploaded() {
        Realm defRealm = RealmManager.getDefaultInstance();
        // No sort is applied, so the row returned is whichever the query yields first. It is
        // detached before the Realm closes, and null is returned when nothing matches.
        RecordLocation results = defRealm.where(RecordLocation.class).equalTo("userName", LoginSession.getInstance().getPhone()).equalTo("successFlag", false).findFirst();
        if (results != null) {
            results = defRealm.copyFromRealm(results);
        }
        closeRealm(defRealm);
        return results;
    }

    /**
     * 获取当前进行中任务的未上传点，按seq递增，最多60个
     */
    public List<RecordLocation> queryUploadBatch() {
        Realm defRealm = RealmManager.getDefaultInstance();
        int size = 60;
        List<RecordLocation> resultData = new ArrayList<>();
        RealmResults<RecordLocation> resultsOld = defRealm.where(RecordLocation.class).equalTo("userName", LoginSession.getInstance().getPhone()).equalTo("successFlag", false).findAll();
        // The descending order only affects the scan below. That scan just checks whether any
        // unsent row carries the current task id, so the order does not change the outcome.
        resultsOld = resultsOld.sort("seq", Sort.DESCENDING);
        if (resultsOld.size() > 0) {
            // requestId stays empty unless at least one of this user's unsent rows carries the
            // current task id, in which case it becomes that id.
            String taskCurrentDoing = getCurrentRequestId();
            String requestId = "";
            if (!TextUtils.isEmpty(taskCurrentDoing)) {
                for (RecordLocation recordLocation : resultsOld) {
                    if (!TextUtils.isEmpty(recordLocation.getRequestId()) &&
                            recordLocation.getRequestId().equals(taskCurrentDoing)) {
                        requestId = taskCurrentDoing;
                    }
                }
            }
            if (TextUtils.isEmpty(requestId)) {
                requestId = "-1";//表示无任务
            }
            // Example: the current task is A, with 75 unsent rows for A and some for B. The query
            // returns the 75 A rows sorted by seq, and the first 60 are kept. With no current-task
            // match, "-1" restricts the query to rows whose requestId is literally "-1".
            RealmResults<RecordLocation> results = defRealm.where(RecordLocation.class).equalTo("userName", LoginSession.getInstance().getPhone()).equalTo("successFlag", false)
                    .equalTo("requestId", requestId).findAll();
            results = results.sort("seq", Sort.ASCENDING);
            if (results.size() > 0) {
                resultData = defRealm.copyFromRealm(results);
                // subList is a view over the detached copy holding the lowest seq values. With 20
                // rows, all 20 are returned.
                resultData = resultData.subList(0, Math.min(results.size(), size));//分页：最多size条数据
            } else {
                TaskUtils.writeTaskLog("上传位置result的size为0");
            }
        } else {
            // Both empty cases return the empty list created at the start, and only the log text
            // tells them apart.
            TaskUtils.writeTaskLog("上传位置requestIds的size为0");
        }
        closeRealm(defRealm);
        return resultData;
    }
}
