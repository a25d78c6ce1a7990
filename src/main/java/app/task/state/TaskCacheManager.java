/*
 * Caches offline task action records in memory, grouped by task id, and hands them out one at a
 * time for retry. The map is filled from the database's incomplete rows for the logged-in user's
 * phone whenever it is null or empty. pollNextRecord returns the head record of some task and
 * counts its attempts, and removeRecord deletes a handled record from both the database and
 * memory. An UpLoadPicEvent(3) is posted when the cache is empty, when a task runs out of retries,
 * and on every removeRecord call.
 */
package app.task.state;

import android.text.TextUtils;

import app.db.OfflineTaskKeyDao;
import app.user.LoginSession;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.setting.event.UpLoadPicEvent;
import com.obdenex.task.entity.OfflineTaskKeyData;
import com.obdenex.task.entity.TaskActionCacheRecord;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskCacheManager {

    /**
     * Counted on each task's head record: once it reaches 2, the next poll drops that task from
     * memory.
     */
    private static final int MAX_RETRY_TIMES = 2;
    private static TaskCacheManager sInstance;
    private final String logTag = "TaskCacheManager";
    /**
     * 用于缓存和管理任务操作所产生的的记录
     */
    private ConcurrentHashMap<String, List<TaskActionCacheRecord>> recordsByTaskId;
    /**
     * Time of the last posted empty-cache event, used to post at most one such event per second.
     */
    private long lastPromptTime;
    /**
     * Static and set by each poll: true when that poll found the cache empty, false when it found
     * tasks.
     */
    private static boolean cacheEmpty;

    /**
     * Wraps each database row in a new record tagged with its task id and action type, appending
     * to that task's list so rows keep their load order within a task.
     */
    private void addRecord(String orderNo, String type, OfflineTaskKeyData actionCacheRecord) {
        LogUtils.w(logTag, JsonManager.toString(actionCacheRecord));
        List<TaskActionCacheRecord> records;
        if (!this.recordsByTaskId.containsKey(orderNo)) {
            records = new ArrayList<>();
            TaskActionCacheRecord record = new TaskActionCacheRecord();
            record.setTaskId(orderNo);
            record.setType(type);
            record.setActionCacheRecord(actionCacheRecord);
            records.add(record);
            recordsByTaskId.put(orderNo, records);
        } else {
            TaskActionCacheRecord record = new TaskActionCacheRecord();
            record.setTaskId(orderNo);
            record.setType(type);
            record.setActionCacheRecord(actionCacheRecord);
            records = this.recordsByTaskId.get(orderNo);
            records.add(record);
        }
    }

    /**
     * Lazily created singleton; recordsByTaskId stays null until a poll or take loads it.
     */
    public static synchronized TaskCacheManager getInstance() {
        if (sInstance == null) {
            sInstance = new TaskCacheManager();
        }
        return sInstance;
    }

    /**
     * 从数据库读取数据，由于可能同时有多个任务，需要把数据归类
     */
    private void loadRecordsFromStorage() {
        // Reuses the map if present and clears it, so the result holds exactly the database's
        // incomplete rows for the current phone.
        if (recordsByTaskId == null) {
            recordsByTaskId = new ConcurrentHashMap<>(6);
        }
        recordsByTaskId.clear();
        OfflineTaskKeyDao dao = new OfflineTaskKeyDao();
        List<OfflineTaskKeyData> records = dao.getIncompleteByUser(LoginSession.getInstance().getPhone());
        if (records != null && !records.isEmpty()) {
            for (OfflineTaskKeyData actionCacheRecord : records) {
                addRecord(actionCacheRecord.getTaskId(), actionCacheRecord.getAction(), actionCacheRecord);
            }
        }
    }

    /**
     * 获取第一条记录，不自动删除
     */
    public synchronized TaskActionCacheRecord pollNextRecord(String orderNo) {
        // An empty cache triggers a database reload on every call, so rows written since the last
        // load are picked up.
        if (recordsByTaskId == null || recordsByTaskId.isEmpty()) {
            loadRecordsFromStorage();
        }

        if (recordsByTaskId.isEmpty()) {
            LogUtils.i(logTag, "没有缓存内容");
            cacheEmpty = true;

            // A call within 1000 ms of the last posted event returns null without posting; polls
            // at 0 ms and 600 ms post once, and a poll at 1200 ms posts again.
            if (System.currentTimeMillis() - lastPromptTime < 1000) {
                return null;
            }
            lastPromptTime = System.currentTimeMillis();

            EventBus.getDefault().post(new UpLoadPicEvent(3));
            return null;
        }
        cacheEmpty = false;


        // When the caller's task is the first entry and other tasks exist, the map is rebuilt into
        // a new one with the caller's entry put after all others.
        if (!TextUtils.isEmpty(orderNo) && orderNo.equals(recordsByTaskId.entrySet().iterator().next().getKey()) && recordsByTaskId.size() > 1) {
            List<TaskActionCacheRecord> value = recordsByTaskId.get(orderNo);
            ConcurrentHashMap<String, List<TaskActionCacheRecord>> map = new ConcurrentHashMap<>();
            for (String s : recordsByTaskId.keySet()) {
                if (s.equals(orderNo)) {
                    continue;
                }
                map.put(s, recordsByTaskId.get(s));
            }
            map.put(orderNo, value);
            recordsByTaskId = map;

            LogUtils.i(logTag, "序列放在最后：" + orderNo + "/size:" + recordsByTaskId.size());
        }

        boolean callerDeferred = false;
        Iterator<Map.Entry<String, List<TaskActionCacheRecord>>> iterator = recordsByTaskId.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<TaskActionCacheRecord>> entry = iterator.next();

            List<TaskActionCacheRecord> records = entry.getValue();
            String key = entry.getKey();

            // The caller's task is tried only after every other task.
            if (key.equals(orderNo) && recordsByTaskId.size() > 1) {
                callerDeferred = true;
                continue;
            }

            // Empty lists are removed as they are met; ConcurrentHashMap allows removal while its
            // entry set is being iterated.
            if (records == null || records.isEmpty()) {
                recordsByTaskId.remove(key);
                continue;
            }

            // Traced: the first poll of a task sets its head record to 1 attempt, the second to 2,
            // and the third finds 2 >= 2, drops the task and moves on. Only the in-memory entry is
            // removed; database rows are not touched here.
            if (records.get(0).getRetryTimes() >= MAX_RETRY_TIMES) {
                recordsByTaskId.remove(key);
                LogUtils.i(logTag, "重试次数大于" + MAX_RETRY_TIMES + "次:" + key);
                EventBus.getDefault().post(new UpLoadPicEvent(3));
                continue;
            }
            records.get(0).setRetryTimes(records.get(0).getRetryTimes() + 1);
            LogUtils.i(logTag, "订单:" + key + "的第" + records.get(0).getRetryTimes() + "次尝试");
            LogUtils.i(logTag, "订单:" + key + "->" + JsonManager.toString(records.get(0)));

            // The record stays in its list; it leaves the cache only when the caller passes it to
            // removeRecord.
            return records.get(0);
        }

        // If the caller's task was skipped, a second pass with null no longer skips it, so that
        // task can still be returned; otherwise every task was empty or dropped and null is
        // returned.
        return callerDeferred ? pollNextRecord(null) : null;
    }

    /**
     * Searches only what is already in memory and never reloads; returns the first record of the
     * given type or null, and removes an empty list for the task as a side effect.
     */
    public TaskActionCacheRecord findRecord(String orderNo, String recordType) {
        if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(recordType) || recordsByTaskId == null || recordsByTaskId.isEmpty()) {
            return null;
        }
        if (!recordsByTaskId.containsKey(orderNo)) {
            return null;
        }

        if (recordsByTaskId.get(orderNo) == null || recordsByTaskId.get(orderNo).isEmpty()) {
            recordsByTaskId.remove(orderNo);
            return null;
        }

        for (TaskActionCacheRecord record : recordsByTaskId.get(orderNo)) {

            if (recordType.equals(record.getType())) {
                return record;
            }
        }
        return null;
    }

    /**
     * Loads from storage if needed and returns the map's own list for the task, not a copy, so
     * changes to it change the cache.
     */
    public List<TaskActionCacheRecord> takeRecordsForTask(String orderNo) {
        if (recordsByTaskId == null || recordsByTaskId.isEmpty()) {
            loadRecordsFromStorage();
        }

        if (recordsByTaskId.isEmpty()) {
            return null;
        }

        if (!recordsByTaskId.containsKey(orderNo)) {
            return null;
        }

        if (recordsByTaskId.get(orderNo) == null || recordsByTaskId.get(orderNo).isEmpty()) {
            recordsByTaskId.remove(orderNo);
            return null;
        }

        if (recordsByTaskId.size() > 1) {
            //把优先级调到最前面
            List<TaskActionCacheRecord> value = recordsByTaskId.get(orderNo);
            ConcurrentHashMap<String, List<TaskActionCacheRecord>> map = new ConcurrentHashMap<>();
            map.put(orderNo, value);
            for (String s : recordsByTaskId.keySet()) {
                if (s.equals(orderNo)) {
                    continue;
                }
                map.put(s, recordsByTaskId.get(s));
            }
            recordsByTaskId = map;
        }

        return recordsByTaskId.get(orderNo);
    }

    /**
     * Reads the static flag from the last pollNextRecord; it is false before any poll.
     */
    public boolean isCacheEmpty() {
        return cacheEmpty;
    }

    /**
     * The event is posted before any check, so a null record or an unknown task id still posts it.
     */
    public synchronized void removeRecord(TaskActionCacheRecord record) {
        EventBus.getDefault().post(new UpLoadPicEvent(3));

        if (record == null || recordsByTaskId == null || recordsByTaskId.isEmpty()) {
            return;
        }

        if (!recordsByTaskId.containsKey(record.getTaskId())) {
            return;
        }

        List<TaskActionCacheRecord> records = recordsByTaskId.get(record.getTaskId());

        if (records == null || records.isEmpty()) {
            recordsByTaskId.remove(record.getTaskId());
            return;
        }
        // The database row is matched by the record's action time; a failure there is only
        // printed, and the in-memory record is still removed.
        try {
            OfflineTaskKeyDao dao = new OfflineTaskKeyDao();
            dao.deleteByActionTime(record.getActionCacheRecord().getActionTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        records.remove(record);

        // A task whose last record is removed leaves the map, so it no longer counts toward the
        // size checks in pollNextRecord and takeRecordsForTask.
        if (records.isEmpty()) {
            recordsByTaskId.remove(record.getTaskId());
            return;
        }
    }

    public void removeRecordOfType(String orderNo, String recordType) {
        if (recordsByTaskId == null || recordsByTaskId.isEmpty()) {
            return;
        }

        if (!recordsByTaskId.containsKey(orderNo)) {
            return;
        }

        List<TaskActionCacheRecord> records = recordsByTaskId.get(orderNo);

        if (records == null || records.isEmpty()) {
            return;
        }

        // Returns after the first match, so only one record of the type is removed and the list is
        // not changed again while the for-each loop walks it.
        for (TaskActionCacheRecord record : records) {
            if (record.getType().equals(recordType)) {
                removeRecord(record);
                return;
            }
        }
    }
}
