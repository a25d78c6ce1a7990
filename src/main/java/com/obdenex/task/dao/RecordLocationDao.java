/*
 * Stores RecordLocation points in Realm and selects which of them go out for upload, where pending
 * points are those of the current session phone with successFlag false.
 * findRecordLocationByRequestId picks the batch: it resolves the request id of the task in
 * progress through getCurrentExecuting, falls back to "-1", and returns up to 60 of that request's
 * points in seq order. The two deleteRecordLocation overloads then remove points by seq or by
 * request id. Every method opens and closes its own default Realm instance.
 */
package com.obdenex.task.dao;

import android.text.TextUtils;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.db.IBaseRealmDao;
import com.obdenex.db.RealmManager;
import com.obdenex.manager.SPManager;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.TaskUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class RecordLocationDao implements IBaseRealmDao<RecordLocation> {
    private final String TAG = "RecordLocationDao";

    public RecordLocationDao() {

    }

    public void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * On any failure the transaction is cancelled and null is returned instead of an exception.
     */
    @Override
    public RecordLocation add(RecordLocation bean) {
        Realm realm = RealmManager.getDefaultInstance();
        RecordLocation save = null;
        try {
            realm.beginTransaction();
            save = realm.copyToRealm(bean);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            return null;
        } finally {
            closeRealm(realm);
        }
        return save;
    }

    /**
     * The whole list is written in one transaction, so either all rows are stored or, on failure,
     * none are and null is returned.
     */
    @Override
    public List<RecordLocation> add(List<RecordLocation> list) throws Exception {
        List<RecordLocation> saveList = null;
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            saveList = realm.copyToRealm(list);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            return null;
        } finally {
            closeRealm(realm);
        }
        return saveList;
    }

    /**
     * copyToRealmOrUpdate inserts the object or overwrites the row with the same primary key; a
     * failure yields null.
     */
    @Override
    public RecordLocation update(RecordLocation bean) throws Exception {
        // 更新对象
        Realm realm = RealmManager.getDefaultInstance();
        RecordLocation save = null;
        try {
            realm.beginTransaction();
            save = realm.copyToRealmOrUpdate(bean);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            return null;
        } finally {
            closeRealm(realm);
        }

        return save;
    }

    /**
     * The list is written in one transaction, so a failure leaves every row unchanged and returns
     * null.
     */
    @Override
    public List<RecordLocation> update(List<RecordLocation> list) throws Exception {
        // 更新对象
        List<RecordLocation> saveList = null;
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            saveList = realm.copyToRealmOrUpdate(list);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            return null;
        } finally {
            closeRealm(realm);
        }

        return saveList;
    }

    @Override
    public void deleteById(long id) throws Exception {
        // Every row whose id equals the argument is removed, with no user filter.
        Realm realm = RealmManager.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<RecordLocation> results = realm.where(RecordLocation.class)
                .equalTo("id", Long.valueOf(id)).findAll();
        results.deleteAllFromRealm();
        realm.commitTransaction();
        closeRealm(realm);
    }

    @Override
    public void deleteAll(RecordLocation bean) throws Exception {
        // The bean argument is ignored; every RecordLocation row of every user is deleted.
        Realm realm = RealmManager.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<RecordLocation> results = realm.where(RecordLocation.class).findAll();
        results.deleteAllFromRealm();
        realm.commitTransaction();
        closeRealm(realm);
    }

    @Override
    public RecordLocation findById(long id) throws Exception {
        return null;
    }

    @Override
    public List<RecordLocation> findAll(RecordLocation bean) throws Exception {
        // The bean argument is ignored; the query and result are the same as in the no-argument
        // findAll.
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<RecordLocation> results = realm.where(RecordLocation.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("successFlag", Boolean.valueOf(false)).findAll();
        List<RecordLocation> recordLocationList = new ArrayList<RecordLocation>();
        if (results.size() > 0) {
            recordLocationList = realm.copyFromRealm(results);
        }
        closeRealm(realm);
        return recordLocationList;
    }

    public List<RecordLocation> findAll() {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<RecordLocation> results = realm.where(RecordLocation.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("successFlag", Boolean.valueOf(false)).findAll();
        List<RecordLocation> recordLocationList = new ArrayList<RecordLocation>();
        if (results.size() > 0) {
            recordLocationList = realm.copyFromRealm(results);
        }
        closeRealm(realm);
        return recordLocationList;
    }

    public RecordLocation findRecordLocation() {
        Realm realm = RealmManager.getDefaultInstance();
        RecordLocation recordLocation = null;
        // Returns the first pending point of the current user as a detached copy, or null when
        // none is pending.
        recordLocation = realm.where(RecordLocation.class)
                .equalTo("userName", LoginSession.getInstance().getRegPhone())
                .equalTo("successFlag", Boolean.valueOf(false)).findFirst();
        if (recordLocation != null) {
            recordLocation = realm.copyFromRealm(recordLocation);
        }
        closeRealm(realm);
        return recordLocation;
    }

    public List<RecordLocation> findRecordLocationByRequestId() {
        Realm realm = RealmManager.getDefaultInstance();
        List<RecordLocation> recordLocations = new ArrayList<RecordLocation>();
        // The descending sort does not change the loop below, which only checks whether any
        // pending point carries the current request id.
        RealmResults<RecordLocation> requestIds = realm.where(RecordLocation.class).equalTo("userName", LoginSession.getInstance().getRegPhone()).equalTo("successFlag", Boolean.valueOf(false)).findAll().sort("seq", Sort.DESCENDING);
        if (requestIds.size() > 0) {
            // 只上传当前正在履行的任务的位置点（最旧的）
            String taskCurrentDoing = getCurrentExecuting();
            String searchRequestId = "";
            // searchRequestId stays empty unless a pending point belongs to the task in progress.
            if (!TextUtils.isEmpty(taskCurrentDoing)) {
                for (RecordLocation recordLocation : requestIds) {
                    if (!TextUtils.isEmpty(recordLocation.getRequestId())) {
                        if (recordLocation.getRequestId().equals(taskCurrentDoing)) {
                            searchRequestId = taskCurrentDoing;
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(searchRequestId)) {// 没找到当前needUploadRequestId，finAll-requestId就是-1
                // With no match, points tagged "-1" are selected instead. For example, if the task
                // in progress is "R7" but pending points carry only "R3" and "-1", the "-1" points
                // are returned and the "R3" points wait.
                searchRequestId = "-1";
            }
            RealmResults<RecordLocation> result = realm.where(RecordLocation.class).equalTo("userName", LoginSession.getInstance().getRegPhone()).equalTo("successFlag", Boolean.valueOf(false)).equalTo("requestId", searchRequestId).findAll().sort("seq", Sort.ASCENDING);
            if (result.size() > 0) {
                // Points come oldest first by seq, capped at 60; with 150 pending points for the
                // id, only the first 60 by seq are returned. subList gives a view backed by the
                // copied list.
                recordLocations = realm.copyFromRealm(result).subList(0, Math.min(result.size(), 60));
            } else {
                // The empty case is logged to file rather than thrown, and the caller receives the
                // empty list.
                TaskUtils.writeLogToFile("上传位置result的size为0");
            }
        } else {
            TaskUtils.writeLogToFile("上传位置requestIds的size为0");
        }
        closeRealm(realm);
        return recordLocations;
    }

    private String getCurrentExecuting() {
        // The stored current-task id takes priority; the task list is scanned only when that id is
        // empty.
        String taskCurrentDoing = SPManager.getInstance(CyyApplication.getContext()).getTaskCurrentDoing();
        if (TextUtils.isEmpty(taskCurrentDoing)) {
            ArrayList<TaskInfo> alltask = CommonUtil.getAllTask();
            for (TaskInfo taskInfo : alltask) {
                // Each task whose status is not 5 overwrites the value, so the last such task in
                // list order wins. If every task has status 5, the empty value is returned.
                if (taskInfo.getTaskStatus() != 5) {
                    taskCurrentDoing = taskInfo.getRequestId();
                }
            }
        }
        return taskCurrentDoing;
    }

    public void deleteRecordLocation(String recordRequestId, String[] needDeleteSeqs) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // 跳过第一个元素，从下标1开始删除
            for (int i = 1; i < needDeleteSeqs.length; i++) {
                // Each remaining entry must parse as a long. A non-numeric entry throws, the catch
                // cancels the transaction, and none of this call's deletions take effect. For
                // example, {"x","12","13"} deletes seqs 12 and 13 of the request if they exist.
                RecordLocation results = realm.where(RecordLocation.class).equalTo("userName", LoginSession.getInstance().getRegPhone()).equalTo("requestId", recordRequestId).equalTo("seq", Long.valueOf(Long.parseLong(needDeleteSeqs[i]))).findFirst();
                // A seq with no matching row is skipped silently.
                if (results != null) {
                    results.deleteFromRealm();
                }
            }
            realm.commitTransaction();
            LogUtils.d(TAG, "deleteRecordLocation---单个任务的点删除成功," + recordRequestId);
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            LogUtils.d(TAG, "deleteRecordLocation---单个任务的点删除异常," + recordRequestId);
        } finally {
            closeRealm(realm);
        }
    }

    public void deleteRecordLocation(String taskId) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // Every point of the current user for this request id is removed, whether or not it
            // was uploaded.
            RealmResults<RecordLocation> results = realm.where(RecordLocation.class).equalTo("userName", LoginSession.getInstance().getRegPhone()).equalTo("requestId", taskId).findAll();
            if (results != null) {
                results.deleteAllFromRealm();
            }
            realm.commitTransaction();
            LogUtils.d(TAG, "deleteRecordLocation---单个任务的点删除成功," + taskId);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are only logged, so callers cannot tell whether the delete happened.
            realm.cancelTransaction();
            LogUtils.d(TAG, "deleteRecordLocation---单个任务的点删除异常," + taskId);
        } finally {
            closeRealm(realm);
        }
    }
}
