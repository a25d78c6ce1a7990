/*
 * Keeps one Realm table of offline task actions, each row holding a user, task id, action name,
 * parsed action time, completion flag and the source record serialized as JSON. The from* methods
 * turn start, trailer, setup and done records into such rows, and saveIfAbsent stores a row only
 * when the same user, task and action is not already stored. For COMPLETE_SERVICE rows,
 * markPicNumComplete, clearNeedUploadForm and markComplete each change one flag inside the JSON
 * payload, and removeCompletedService deletes the row only once all three are in their finished
 * state. Every method opens and closes its own realm, and most failures are printed rather than
 * thrown.
 */
package app.db;

import android.text.TextUtils;

import app.user.LoginSession;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.db.RealmManager;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.task.entity.OfflineEndTrailer;
import com.obdenex.task.entity.OfflineSetup;
import com.obdenex.task.entity.OfflineStartTask;
import com.obdenex.task.entity.OfflineStartTrailer;
import com.obdenex.task.entity.OfflineTaskKeyData;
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

public class OfflineTaskKeyDao {

    /**
     * Null-safe close, used in every finally block so each realm opened here is released.
     */
    private void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Passes an empty trace string, so a failure is never written to the task log.
     */
    public boolean save(OfflineTaskKeyData data) {
        return saveIfAbsent(data, "");
    }

    /**
     * Returns true only when the row was newly stored. It returns false for null input, for an
     * existing row with the same userName, taskId and action, and for any failure.
     */
    public boolean saveIfAbsent(OfflineTaskKeyData data, String traceVer) {
        if (data == null) {
            return false;
        }

        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            defaultRealm.beginTransaction();
            // The duplicate check runs inside the same transaction as the insert, so no other
            // write can slip in between the check and copyToRealm.
            OfflineTaskKeyData exist = defaultRealm.where(OfflineTaskKeyData.class)
                    .equalTo("userName", data.getUserName())
                    .equalTo("taskId", data.getTaskId()).equalTo("action", data.getAction()).findFirst();
            if (null != exist) {
                // The transaction has to be cancelled before the early return, because no commit
                // follows on this path.
                defaultRealm.cancelTransaction();
                return false;
            }
            defaultRealm.copyToRealm(data);
            defaultRealm.commitTransaction();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            defaultRealm.cancelTransaction();
            // Only callers that pass a non-empty trace string get the failure written to the task
            // log.
            if (!TextUtils.isEmpty(traceVer)) {
                TaskUtils.writeTaskLog("DbEx: " + traceVer + " " + e.getMessage());
            }
            return false;
        } finally {
            closeRealm(defaultRealm);
        }
    }

    /**
     * Times of zero or less are skipped. parseTime returns 0 for empty or unparseable text, so
     * rows built from such times can never be removed here. Only the first row with that exact
     * time is deleted, from any user.
     */
    public void deleteByActionTime(long actionTime) {
        if (actionTime <= 0) {
            return;
        }
        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            defaultRealm.beginTransaction();
            OfflineTaskKeyData exist = defaultRealm.where(OfflineTaskKeyData.class)
                    .equalTo("actionTime", actionTime).findFirst();
            if (null != exist) {
                exist.deleteFromRealm();
            }
            defaultRealm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            defaultRealm.cancelTransaction();
        } finally {
            closeRealm(defaultRealm);
        }
    }

    /**
     * Both arguments must be non-empty. No userName filter is applied, so the first matching row
     * of any user is removed.
     */
    public void deleteByTaskIdAndAction(String taskId, String action) {
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(action)) {
            return;
        }
        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            defaultRealm.beginTransaction();
            OfflineTaskKeyData data = defaultRealm.where(OfflineTaskKeyData.class)
                    .equalTo("taskId", taskId).equalTo("action", action).findFirst();
            if (null != data) {
                data.deleteFromRealm();
            }
            defaultRealm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            defaultRealm.cancelTransaction();
        } finally {
            closeRealm(defaultRealm);
        }
    }

    /**
     * Deletes every row for the task, across all users and actions. The query runs before the
     * transaction opens, and a failure is only printed.
     */
    public void deleteByTaskId(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            RealmResults<OfflineTaskKeyData> tasks = defaultRealm.where(OfflineTaskKeyData.class)
                    .equalTo("taskId", taskId).findAll();
            if (null != tasks) {
                defaultRealm.beginTransaction();
                tasks.deleteAllFromRealm();
                defaultRealm.commitTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(defaultRealm);
        }
    }

    /**
     * The row is removed only when its JSON payload decodes and reports complete, pictures
     * complete and no form to upload. Otherwise it stays, and the transaction still commits with
     * no change.
     */
    public void removeCompletedService(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            defaultRealm.beginTransaction();
            OfflineTaskKeyData data = defaultRealm.where(OfflineTaskKeyData.class)
                    .equalTo("userName", LoginSession.getInstance().getPhone())
                    .equalTo("taskId", taskId).equalTo("action", "COMPLETE_SERVICE").findFirst();
            if (null != data) {
                OfflineDoneTask task = JsonManager.getObject(data.getData(), OfflineDoneTask.class);
                if (null != task && task.isComplete() && task.isPicNumComplete()
                        && !task.isNeedUploadForm()) {
                    data.deleteFromRealm();
                }
            }
            defaultRealm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            defaultRealm.cancelTransaction();
        } finally {
            closeRealm(defaultRealm);
        }
    }

    /**
     * Returns null if the query throws, an empty list when there are no rows, and detached copies
     * otherwise.
     */
    public List<OfflineTaskKeyData> getAll() {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        List<OfflineTaskKeyData> list = null;
        try {
            RealmResults<OfflineTaskKeyData> results = defaultRealm.where(OfflineTaskKeyData.class).findAll();
            list = new ArrayList<>();
            if (results.size() > 0) {
                list = defaultRealm.copyFromRealm(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(defaultRealm);
        }
        return list;
    }

    /**
     * The argument is matched against the userName column. An empty argument returns null without
     * opening a realm, and only rows with isComplete false are returned.
     */
    public List<OfflineTaskKeyData> getIncompleteByUser(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Realm defaultRealm = RealmManager.getDefaultInstance();
        List<OfflineTaskKeyData> list = null;
        try {
            RealmResults<OfflineTaskKeyData> results = defaultRealm.where(OfflineTaskKeyData.class)
                    .equalTo("userName", url).and().equalTo("isComplete", false).findAll();
            list = new ArrayList<>();
            if (results.size() > 0) {
                list = defaultRealm.copyFromRealm(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(defaultRealm);
        }
        return list;
    }

    /**
     * Counts every stored row by its task id, over all users and actions. For rows with task ids
     * A, A and B the result is {A=2, B=1}. On failure the map holds whatever was counted before
     * the exception.
     */
    public Map<String, Integer> countByTaskId() {
        Realm defaultRealm = RealmManager.getDefaultInstance();
        Map<String, Integer> count = new HashMap<>();
        try {
            RealmResults<OfflineTaskKeyData> results = defaultRealm.where(OfflineTaskKeyData.class).findAll();
            List<OfflineTaskKeyData> list = new ArrayList<>();
            if (results.size() > 0) {
                list = defaultRealm.copyFromRealm(results);
            }

            if (null != list && !list.isEmpty()) {
                for (OfflineTaskKeyData d : list) {
                    if (count.containsKey(d.getTaskId())) {
                        count.put(d.getTaskId(), count.get(d.getTaskId()) + 1);
                    } else {
                        count.put(d.getTaskId(), 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeRealm(defaultRealm);
        }
        return count;
    }

    /**
     * Reads text in yyyy-MM-dd HH:mm:ss form, in the device's default time zone, and returns epoch
     * milliseconds. Empty or unparseable text yields 0, which deleteByActionTime treats as no
     * time.
     */
    public long parseTime(String actionTime) {
        if (TextUtils.isEmpty(actionTime)) {
            return 0;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(actionTime);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    // Returns true when no key data is stored for the user and task, or when the lookup fails
    public boolean hasUnsyncedTask(String userName, String requestId) {
        // Empty arguments return false before any lookup is made.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(requestId)) {
            return false;
        }
        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            OfflineTaskKeyData syncedTaskKey = defaultRealm
                    .where(OfflineTaskKeyData.class)
                    .equalTo("userName", userName)
                    .equalTo("taskId", requestId)
                    .findFirst();
            // A row for this user and task with any action counts as synced.
            if (null != syncedTaskKey) {
                LogUtils.e("isNotSyncCompleteTask", "requestId:" + syncedTaskKey.getTaskId());
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        } finally {
            closeRealm(defaultRealm);
        }

        return true;
    }

    /**
     * Builds a COMPLETE_SERVICE row from a done task. It copies user, task id and completion,
     * stores the action time both as text and as parsed milliseconds, and keeps the whole record
     * as JSON so the mark* methods can edit it later.
     */
    public OfflineTaskKeyData fromDoneTask(OfflineDoneTask doneTask) {
        if (doneTask == null) {
            return null;
        }

        OfflineTaskKeyData task = new OfflineTaskKeyData();
        task.setUserName(doneTask.getUserName());
        task.setTaskId(doneTask.getTaskId());
        task.setAction("COMPLETE_SERVICE");
        task.setActionTimeString(doneTask.getActionTime());
        task.setActionTime(parseTime(doneTask.getActionTime()));
        task.setComplete(doneTask.isComplete());
        task.setData(JsonManager.toString(doneTask));

        return task;
    }

    /**
     * Same mapping as fromDoneTask, under the END_TRAILER action, taking its time from the trailer
     * end time.
     */
    public OfflineTaskKeyData fromEndTrailer(OfflineEndTrailer endTrailer) {
        if (endTrailer == null) {
            return null;
        }

        OfflineTaskKeyData task = new OfflineTaskKeyData();
        task.setUserName(endTrailer.getUserName());
        task.setTaskId(endTrailer.getTaskId());
        task.setAction("END_TRAILER");
        task.setActionTimeString(endTrailer.getTrailerEndTime());
        task.setActionTime(parseTime(endTrailer.getTrailerEndTime()));
        task.setComplete(endTrailer.isComplete());
        task.setData(JsonManager.toString(endTrailer));

        return task;
    }

    /**
     * Unlike the other builders, the user comes from the current login phone rather than from the
     * record, the task id comes from getRequestId, and the row always starts with isComplete
     * false.
     */
    public OfflineTaskKeyData fromSetup(OfflineSetup setup) {
        if (setup == null) {
            return null;
        }

        OfflineTaskKeyData task = new OfflineTaskKeyData();
        task.setUserName(LoginSession.getInstance().getPhone());
        task.setTaskId(setup.getRequestId());
        task.setAction("SETOUT");
        task.setActionTimeString(setup.getActionTime());
        task.setActionTime(parseTime(setup.getActionTime()));
        task.setComplete(false);
        task.setData(JsonManager.toString(setup));

        return task;
    }

    /**
     * START_SERVICE row built from a start task, using its action time.
     */
    public OfflineTaskKeyData fromStartTask(OfflineStartTask startTask) {
        if (startTask == null) {
            return null;
        }

        OfflineTaskKeyData task = new OfflineTaskKeyData();
        task.setUserName(startTask.getUserName());
        task.setTaskId(startTask.getTaskId());
        task.setAction("START_SERVICE");
        task.setActionTimeString(startTask.getActionTime());
        task.setActionTime(parseTime(startTask.getActionTime()));
        task.setComplete(startTask.isComplete());
        task.setData(JsonManager.toString(startTask));

        return task;
    }

    /**
     * START_TRAILER row, timed by the trailer start time.
     */
    public OfflineTaskKeyData fromStartTrailer(OfflineStartTrailer startTrailer) {
        if (startTrailer == null) {
            return null;
        }

        OfflineTaskKeyData task = new OfflineTaskKeyData();
        task.setUserName(startTrailer.getUserName());
        task.setTaskId(startTrailer.getTaskId());
        task.setAction("START_TRAILER");
        task.setActionTimeString(startTrailer.getTrailerStartTime());
        task.setActionTime(parseTime(startTrailer.getTrailerStartTime()));
        task.setComplete(startTrailer.isComplete());
        task.setData(JsonManager.toString(startTrailer));

        return task;
    }

    public void markPicNumComplete(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            defaultRealm.beginTransaction();
            OfflineTaskKeyData data = defaultRealm.where(OfflineTaskKeyData.class)
                    .equalTo("userName", LoginSession.getInstance().getPhone())
                    .equalTo("taskId", taskId).equalTo("action", "COMPLETE_SERVICE").findFirst();
            // The payload is decoded, one flag is changed and it is re-encoded within one
            // transaction before commitTransaction. A payload that decodes to null leaves the row
            // untouched.
            if (null != data) {
                OfflineDoneTask task = JsonManager.getObject(data.getData(), OfflineDoneTask.class);
                if (null != task) {
                    task.setPicNumComplete(true);
                    data.setData(JsonManager.toString(task));
                    defaultRealm.copyToRealmOrUpdate(data);
                }
            }

            defaultRealm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            defaultRealm.cancelTransaction();
        } finally {
            closeRealm(defaultRealm);
        }
    }

    /**
     * Same decode, edit and re-encode pattern as markPicNumComplete, but it clears the upload-form
     * flag, which removeCompletedService requires before it deletes the row.
     */
    public void clearNeedUploadForm(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }

        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            defaultRealm.beginTransaction();
            OfflineTaskKeyData data = defaultRealm.where(OfflineTaskKeyData.class)
                    .equalTo("userName", LoginSession.getInstance().getPhone())
                    .equalTo("taskId", taskId).equalTo("action", "COMPLETE_SERVICE").findFirst();
            if (null != data) {
                OfflineDoneTask task = JsonManager.getObject(data.getData(), OfflineDoneTask.class);
                if (null != task) {
                    task.setNeedUploadForm(false);
                    data.setData(JsonManager.toString(task));
                    defaultRealm.copyToRealmOrUpdate(data);
                }
            }

            defaultRealm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            defaultRealm.cancelTransaction();
        } finally {
            closeRealm(defaultRealm);
        }
    }

    /**
     * Sets the completion flag only inside the JSON payload; the row's own isComplete field, which
     * getIncompleteByUser filters on, is not changed here.
     */
    public void markComplete(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }

        Realm defaultRealm = RealmManager.getDefaultInstance();
        try {
            defaultRealm.beginTransaction();
            OfflineTaskKeyData data = defaultRealm.where(OfflineTaskKeyData.class)
                    .equalTo("userName", LoginSession.getInstance().getPhone())
                    .equalTo("taskId", taskId).equalTo("action", "COMPLETE_SERVICE").findFirst();
            if (null != data) {
                OfflineDoneTask task = JsonManager.getObject(data.getData(), OfflineDoneTask.class);
                if (null != task) {
                    task.setIsComplete(true);
                    data.setData(JsonManager.toString(task));
                    defaultRealm.copyToRealmOrUpdate(data);
                }
            }

            defaultRealm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            defaultRealm.cancelTransaction();
        } finally {
            closeRealm(defaultRealm);
        }
    }

}
