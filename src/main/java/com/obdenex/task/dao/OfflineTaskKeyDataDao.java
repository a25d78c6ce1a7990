/*
 * Keeps one Realm table of pending offline actions, with one OfflineTaskKeyData row per user,
 * taskId and action tag, and the source record stored as JSON in its data field. The transfer
 * methods turn each kind of offline record (set-out, start service, start trailer, end trailer,
 * complete service) into such a row, with its tag and an epoch-millisecond actionTime. add then
 * stores the row unless the same user, task and action already exist. The COMPLETE_SERVICE row is
 * edited by decoding its JSON, changing one flag and re-encoding it, and deleteDoneTaskById
 * removes it only once all three flags report it finished. The database methods catch and print
 * failures instead of throwing them.
 */
package com.obdenex.task.dao;

import android.text.TextUtils;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.db.RealmManager;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.task.entity.OfflineEndTrailer;
import com.obdenex.task.entity.OfflineSetup;
import com.obdenex.task.entity.OfflineStartTask;
import com.obdenex.task.entity.OfflineStartTrailer;
import com.obdenex.task.entity.OfflineTaskKeyData;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.TaskUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 任务数据保存
 */

public class OfflineTaskKeyDataDao {


    /**
     * Null-tolerant close, used from every finally block.
     */
    private void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Passes an empty desc, so a failure through this overload is never written to the log file.
     */
    public boolean add(OfflineTaskKeyData offlineTaskKeyData) {
        return add(offlineTaskKeyData, "");
    }

    public boolean add(OfflineTaskKeyData offlineTaskKeyData, String desc) {
        if (offlineTaskKeyData == null) {
            return false;
        }
        boolean isAdd = false;
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // The duplicate lookup runs inside the write transaction, so no other write can land
            // between the lookup and the insert.
            OfflineTaskKeyData key = realm.where(OfflineTaskKeyData
                    .class)
                    .equalTo("userName", offlineTaskKeyData.getUserName())
                    .equalTo("taskId", offlineTaskKeyData.getTaskId())
                    .equalTo("action", offlineTaskKeyData.getAction())
                    .findFirst();
            if (key == null) {
                realm.copyToRealm(offlineTaskKeyData);
                realm.commitTransaction();
                isAdd = true;
            } else {
                // An existing row with the same user, taskId and action is left unchanged; the new
                // data is dropped and false is returned.
                realm.cancelTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure isAdd stays false, and the error reaches the log file only when a
            // non-empty desc was given.
            realm.cancelTransaction();
            if (!TextUtils.isEmpty(desc)) {
                TaskUtils.writeLogToFile("DbEx: " + desc + " " + e.getMessage());
            }
        } finally {
            closeRealm(realm);
        }
        return isAdd;
    }

    /**
     * Removes the first row whose actionTime matches, for any user. Non-positive times are
     * ignored, including the 0 produced for an unparsable time string, so such rows cannot be
     * removed this way.
     */
    public void delete(long actionTime) {
        if (actionTime <= 0) {
            return;
        }
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            OfflineTaskKeyData key = realm.where(OfflineTaskKeyData.class)
                    .equalTo("actionTime", actionTime)
                    .findFirst();
            if (key != null) {
                key.deleteFromRealm();
            }
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * Matches on taskId and action only, not on user, and removes at most one row; an empty
     * argument makes this a no-op.
     */
    public void delete(String taskId, String action) {
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(action)) {
            return;
        }
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            OfflineTaskKeyData key = realm.where(OfflineTaskKeyData.class)
                    .equalTo("taskId", taskId)
                    .equalTo("action", action)
                    .findFirst();
            if (key != null) {
                key.deleteFromRealm();
            }
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * Deletes the row only when its JSON decodes with isComplete true, isPicNumComplete true and
     * needUploadForm false. For example, after updateDoneTaskStatusById and
     * updateDoneTaskAssetCountStatusById, a row whose needUploadForm is still true is kept until
     * updateDoneTaskFormStatusById runs.
     */
    public void deleteDoneTaskById(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            OfflineTaskKeyData key = realm.where(OfflineTaskKeyData.class)
                    .equalTo("userName", LoginSession.getInstance()
                            .getRegPhone())
                    .equalTo("taskId", taskId)
                    .equalTo("action", "COMPLETE_SERVICE")
                    .findFirst();
            if (key != null) {
                OfflineDoneTask offlineDoneTask = JsonManager.getObject(key.getData(),
                        OfflineDoneTask.class);
                if (offlineDoneTask != null && offlineDoneTask.isComplete() && offlineDoneTask
                        .isPicNumComplete() && !offlineDoneTask.isNeedUploadForm()) {
                    key.deleteFromRealm();
                }
            }
            // The commit runs even when nothing changed: no row matched, or the JSON did not meet
            // all three conditions.
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * 将完成服务数据中事故单是否需要提交设为false
     * @param taskId 任务编号
     */
    public void updateDoneTaskFormStatusById(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            OfflineTaskKeyData key = realm.where(OfflineTaskKeyData.class)
                    .equalTo("userName", LoginSession.getInstance()
                            .getRegPhone())
                    .equalTo("taskId", taskId)
                    .equalTo("action", "COMPLETE_SERVICE")
                    .findFirst();
            if (key != null) {
                OfflineDoneTask offlineDoneTask = JsonManager.getObject(key.getData(),
                        OfflineDoneTask.class);
                // A missing row or JSON that does not decode leaves everything unchanged, and the
                // empty transaction is still committed.
                if (offlineDoneTask != null) {
                    offlineDoneTask.setNeedUploadForm(false);
                    // The flag lives inside the JSON, so the whole data string is re-encoded and
                    // written back to the managed row inside the transaction.
                    key.setData(JsonManager.toString(offlineDoneTask));
                    realm.copyToRealmOrUpdate(key);
                }
            }
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * Sets isComplete true inside the stored complete-service JSON, one of the three conditions
     * deleteDoneTaskById checks. The row's own isComplete column, which findAll(phone) filters on,
     * is not changed.
     */
    public void updateDoneTaskStatusById(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            OfflineTaskKeyData key = realm.where(OfflineTaskKeyData.class)
                    .equalTo("userName", LoginSession.getInstance()
                            .getRegPhone())
                    .equalTo("taskId", taskId)
                    .equalTo("action", "COMPLETE_SERVICE")
                    .findFirst();
            if (key != null) {
                OfflineDoneTask offlineDoneTask = JsonManager.getObject(key.getData(),
                        OfflineDoneTask.class);
                if (offlineDoneTask != null) {
                    offlineDoneTask.setIsComplete(true);
                    key.setData(JsonManager.toString(offlineDoneTask));
                    realm.copyToRealmOrUpdate(key);
                }
            }
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * Sets picNumComplete true in the stored JSON, the second flag deleteDoneTaskById requires. As
     * with the other updates, an empty taskId, a missing row or undecodable JSON changes nothing.
     */
    public void updateDoneTaskAssetCountStatusById(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            OfflineTaskKeyData key = realm.where(OfflineTaskKeyData.class)
                    .equalTo("userName", LoginSession.getInstance()
                            .getRegPhone())
                    .equalTo("taskId", taskId)
                    .equalTo("action", "COMPLETE_SERVICE")
                    .findFirst();
            if (key != null) {
                OfflineDoneTask offlineDoneTask = JsonManager.getObject(key.getData(),
                        OfflineDoneTask.class);
                if (offlineDoneTask != null) {
                    offlineDoneTask.setPicNumComplete(true);
                    key.setData(JsonManager.toString(offlineDoneTask));
                    realm.copyToRealmOrUpdate(key);
                }
            }
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            closeRealm(realm);
        }
    }

    /**
     * Returns every row of every user, or an empty list when there are none. It returns null if
     * the query throws before the list is created.
     */
    public List<OfflineTaskKeyData> findAll() {
        List<OfflineTaskKeyData> tasks = null;
        Realm realm = RealmManager.getDefaultInstance();
        try {
            RealmResults<OfflineTaskKeyData> results = realm.where(OfflineTaskKeyData.class)
                    .findAll();
            tasks = new ArrayList<>();
            if (results.size() > 0) {
                tasks = realm.copyFromRealm(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(realm);
        }
        return tasks;
    }

    /**
     * Returns null for an empty phone. Otherwise it returns that user's rows whose row-level
     * isComplete is false, or null if the query throws.
     */
    public List<OfflineTaskKeyData> findAll(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return null;
        }
        List<OfflineTaskKeyData> tasks = null;
        Realm realm = RealmManager.getDefaultInstance();
        try {
            RealmResults<OfflineTaskKeyData> results = realm.where(OfflineTaskKeyData.class)
                    .equalTo("userName", phone)
                    .and().equalTo("isComplete", false)
                    .findAll();
            tasks = new ArrayList<>();
            if (results.size() > 0) {
                tasks = realm.copyFromRealm(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(realm);
        }
        return tasks;
    }

    /**
     * Counts stored rows per taskId across all users and actions: for example, rows (A, SETOUT),
     * (A, START_SERVICE) and (B, SETOUT) give {A=2, B=1}. An empty table gives an empty map, and a
     * failure returns whatever was counted so far.
     */
    public Map<String, Integer> findAllTask() {
        List<OfflineTaskKeyData> tasks;
        Map<String, Integer> result = new HashMap<>();
        Realm realm = RealmManager.getDefaultInstance();
        try {
            RealmResults<OfflineTaskKeyData> results = realm.where(OfflineTaskKeyData.class)
                    .findAll();
            tasks = new ArrayList<>();
            if (results.size() > 0) {
                tasks = realm.copyFromRealm(results);
            }
            if (tasks == null || tasks.isEmpty()) {
                return result;
            }
            for (OfflineTaskKeyData offlineTaskKeyData : tasks) {
                // The containsKey check avoids unboxing a null count for a taskId seen for the
                // first time.
                if (result.containsKey(offlineTaskKeyData.getTaskId())) {
                    result.put(offlineTaskKeyData.getTaskId(), result.get(offlineTaskKeyData
                            .getTaskId()) + 1);
                } else {
                    result.put(offlineTaskKeyData.getTaskId(), 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(realm);
        }
        return result;
    }

    /**
     * Parses the pattern "yyyy-MM-dd HH:mm:ss" in the default time zone into epoch milliseconds;
     * empty or unparsable input gives 0.
     */
    public long getTimeFromTimeString(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return 0;
        }
        // A fresh formatter is built on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between calls.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long temp = 0;
        try {
            Date date = simpleDateFormat.parse(dateTime);
            temp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * The set-out row takes its user from the current session rather than from the record, is
     * always stored as not complete, and uses the setup's requestId as its taskId.
     */
    public OfflineTaskKeyData transferOfflineSetup(OfflineSetup offlineSetup) {

        if (offlineSetup == null) {
            return null;
        }

        OfflineTaskKeyData offlineTaskKeyData = new OfflineTaskKeyData();

        offlineTaskKeyData.setUserName(LoginSession.getInstance().getRegPhone());
        offlineTaskKeyData.setTaskId(offlineSetup.getRequestId());
        offlineTaskKeyData.setAction("SETOUT");
        // The raw string is kept beside the parsed millis, so when parsing fails the millis are 0
        // while the string survives.
        offlineTaskKeyData.setActionTimeString(offlineSetup.getActionTime());
        offlineTaskKeyData.setActionTime(getTimeFromTimeString(offlineSetup.getActionTime()));
        offlineTaskKeyData.setComplete(false);
        offlineTaskKeyData.setData(JsonManager.toString(offlineSetup));

        return offlineTaskKeyData;
    }


    /**
     * Copies user, taskId and completion from the start-task record and tags the row
     * START_SERVICE; the full record goes into data as JSON.
     */
    public OfflineTaskKeyData transferOfflineStartTask(OfflineStartTask offlineStartTask) {

        if (offlineStartTask == null) {
            return null;
        }

        OfflineTaskKeyData offlineTaskKeyData = new OfflineTaskKeyData();

        offlineTaskKeyData.setUserName(offlineStartTask.getUserName());
        offlineTaskKeyData.setTaskId(offlineStartTask.getTaskId());
        offlineTaskKeyData.setAction("START_SERVICE");
        offlineTaskKeyData.setActionTimeString(offlineStartTask.getActionTime());
        offlineTaskKeyData.setActionTime(getTimeFromTimeString(offlineStartTask.getActionTime()));
        offlineTaskKeyData.setComplete(offlineStartTask.isComplete());
        offlineTaskKeyData.setData(JsonManager.toString(offlineStartTask));

        return offlineTaskKeyData;
    }


    /**
     * Uses the trailer start time as the action time and tags the row START_TRAILER.
     */
    public OfflineTaskKeyData transferOfflineStartTrailer(OfflineStartTrailer offlineStartTrailer) {

        if (offlineStartTrailer == null) {
            return null;
        }

        OfflineTaskKeyData offlineTaskKeyData = new OfflineTaskKeyData();

        offlineTaskKeyData.setUserName(offlineStartTrailer.getUserName());
        offlineTaskKeyData.setTaskId(offlineStartTrailer.getTaskId());
        offlineTaskKeyData.setAction("START_TRAILER");
        offlineTaskKeyData.setActionTimeString(offlineStartTrailer.getTrailerStartTime());
        offlineTaskKeyData.setActionTime(getTimeFromTimeString(offlineStartTrailer
                .getTrailerStartTime()));
        offlineTaskKeyData.setComplete(offlineStartTrailer.isComplete());
        offlineTaskKeyData.setData(JsonManager.toString(offlineStartTrailer));

        return offlineTaskKeyData;
    }


    /**
     * Applies the same mapping with the trailer end time and the END_TRAILER tag.
     */
    public OfflineTaskKeyData transferOfflineEndTrailer(OfflineEndTrailer offlineEndTrailer) {

        if (offlineEndTrailer == null) {
            return null;
        }

        OfflineTaskKeyData offlineTaskKeyData = new OfflineTaskKeyData();

        offlineTaskKeyData.setUserName(offlineEndTrailer.getUserName());
        offlineTaskKeyData.setTaskId(offlineEndTrailer.getTaskId());
        offlineTaskKeyData.setAction("END_TRAILER");
        offlineTaskKeyData.setActionTimeString(offlineEndTrailer.getTrailerEndTime());
        offlineTaskKeyData.setActionTime(getTimeFromTimeString(offlineEndTrailer
                .getTrailerEndTime()));
        offlineTaskKeyData.setComplete(offlineEndTrailer.isComplete());
        offlineTaskKeyData.setData(JsonManager.toString(offlineEndTrailer));

        return offlineTaskKeyData;

    }


    /**
     * Produces the COMPLETE_SERVICE row that the three update methods and deleteDoneTaskById look
     * up by user and taskId.
     */
    public OfflineTaskKeyData transferOfflineDoneTask(OfflineDoneTask offlineDoneTask) {

        if (offlineDoneTask == null) {
            return null;
        }

        OfflineTaskKeyData offlineTaskKeyData = new OfflineTaskKeyData();

        offlineTaskKeyData.setUserName(offlineDoneTask.getUserName());
        offlineTaskKeyData.setTaskId(offlineDoneTask.getTaskId());
        offlineTaskKeyData.setAction("COMPLETE_SERVICE");
        offlineTaskKeyData.setActionTimeString(offlineDoneTask.getActionTime());
        offlineTaskKeyData.setActionTime(getTimeFromTimeString(offlineDoneTask.getActionTime()));
        offlineTaskKeyData.setComplete(offlineDoneTask.isComplete());
        offlineTaskKeyData.setData(JsonManager.toString(offlineDoneTask));

        return offlineTaskKeyData;
    }

    /**
     * 如果上传任务了返回true 如果没有上传任务 返回false
     *
     * @param phone     当前登陆的账号
     * @param requestId 任务id
     * @return true 没上传任务 false 有上传任务
     */
    public boolean isSyncCompleteTask(String phone, String requestId) {

        // Empty arguments return false, the same answer as when a row exists.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(requestId)) {
            return false;
        }
        boolean isNotSyncCompleteTask = true;

        Realm realm = RealmManager.getDefaultInstance();

        try {
            // A row with any action for this user and task counts, not only COMPLETE_SERVICE; true
            // is returned only when no row exists at all.
            OfflineTaskKeyData offlineTaskKeyData = realm.where(OfflineTaskKeyData.class)
                    .equalTo("userName", phone)
                    .equalTo("taskId", requestId)
                    .findFirst();
            if (offlineTaskKeyData != null) {
                LogUtils.e("isNotSyncCompleteTask", "requestId:" + offlineTaskKeyData.getTaskId());
                isNotSyncCompleteTask = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(realm);
        }

        return isNotSyncCompleteTask;
    }

    /**
     * Deletes every row for the taskId, across all users and actions; the transaction is opened
     * only around the delete itself, after the query.
     */
    public void deleteByTaskId(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        Realm realm = RealmManager.getDefaultInstance();
        try {
            RealmResults<OfflineTaskKeyData> offlineTaskKeyData = realm.where(OfflineTaskKeyData
                    .class).equalTo("taskId", taskId).findAll();
            if (offlineTaskKeyData != null) {
                realm.beginTransaction();
                offlineTaskKeyData.deleteAllFromRealm();
                realm.commitTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(realm);
        }
    }

}
