/*
 * Serves offline task actions from a per-user database table for upload, one record per call, from
 * a singleton. The in-memory map groups the loaded records by task id.
 * getNextTaskActionCacheRecord loads the map when it is empty, counts an attempt on the head
 * record of a task and returns it. removeTaskActionRecord and removeTaskActionCacheRecord delete a
 * record from both the database and the map after it is handled. A task whose head record reaches
 * the retry limit is dropped from memory only, so it comes back with fresh counts the next time
 * the empty map is reloaded from the database.
 */
package com.obdenex.task.manager;

import android.text.TextUtils;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.setting.event.UpLoadPicEvent;
import com.obdenex.task.dao.OfflineTaskKeyDataDao;
import com.obdenex.task.entity.OfflineTaskKeyData;
import com.obdenex.task.entity.TaskActionCacheRecord;
import com.obdenex.user.session.LoginSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public final class TaskCacheManager {

    private final String TAG = "TaskCacheManager";

    /**
     * 最大重试次数
     */
    private final static int MAX_TRY_TIMES = 2;

    private static TaskCacheManager mTaskCacheManager;
    /**
     * Static, and set only by getNextTaskActionCacheRecord, so isEmpty reports the outcome of the
     * most recent lookup.
     */
    private static boolean mIsEmpty;

    /**
     * key 为 taskId
     */
    private ConcurrentHashMap<String, List<TaskActionCacheRecord>> mTaskActionRecords;

    /**
     * Limits the empty-cache event to at most one post per 1000 ms.
     */
    private long mLastReceiveRefreshTaskKeyTime;

    /**
     * Lazily creates the single instance under the class lock.
     */
    public static synchronized TaskCacheManager getInstance() {
        if (mTaskCacheManager == null) {
            mTaskCacheManager = new TaskCacheManager();
        }

        return mTaskCacheManager;
    }

    /**
     * 初始化
     */

    private void initTaskActionCacheRecords() {

        // Clears before reloading, so repeated calls rebuild the map instead of adding duplicates.
        if (mTaskActionRecords == null) {
            mTaskActionRecords = new ConcurrentHashMap<>(6);
        }

        mTaskActionRecords.clear();

        OfflineTaskKeyDataDao offlineTaskKeyDataDao = new OfflineTaskKeyDataDao();
        // Loads only the rows of the logged-in phone; each row is appended to its task's list in
        // the order the DAO returns them.
        List<OfflineTaskKeyData> offlineTaskKeyDataList = offlineTaskKeyDataDao.findAll(LoginSession.getInstance().getRegPhone());
        if (offlineTaskKeyDataList == null || offlineTaskKeyDataList.isEmpty()) {
            return;
        }

        for (OfflineTaskKeyData offlineTaskKeyData : offlineTaskKeyDataList) {
            addTaskActionCacheRecord(offlineTaskKeyData.getTaskId(), offlineTaskKeyData.getAction(), offlineTaskKeyData);
        }


    }

    /**
     * 添加操作记录
     *
     * @param taskId                   工单
     * @param type                     类型
     * @param taskActionCacheRecordDTO 对应的缓存数据
     */
    private void addTaskActionCacheRecord(String taskId, String type, OfflineTaskKeyData taskActionCacheRecordDTO) {
        LogUtils.w(TAG, JsonManager.toString(taskActionCacheRecordDTO));
        // The first record for a task creates the task's list; later records are appended to it,
        // so the list order follows the load order.
        if (!mTaskActionRecords.containsKey(taskId)) {
            List<TaskActionCacheRecord> taskActionCacheRecords = new ArrayList<>();
            TaskActionCacheRecord taskActionCacheRecord = new TaskActionCacheRecord();
            taskActionCacheRecord.setTaskId(taskId);
            taskActionCacheRecord.setType(type);
            taskActionCacheRecord.setActionCacheRecord(taskActionCacheRecordDTO);
            taskActionCacheRecords.add(taskActionCacheRecord);
            mTaskActionRecords.put(taskId, taskActionCacheRecords);
        } else {
            TaskActionCacheRecord taskActionCacheRecord = new TaskActionCacheRecord();
            taskActionCacheRecord.setTaskId(taskId);
            taskActionCacheRecord.setType(type);
            taskActionCacheRecord.setActionCacheRecord(taskActionCacheRecordDTO);
            mTaskActionRecords.get(taskId).add(taskActionCacheRecord);
        }
    }

    public TaskActionCacheRecord getNextTaskActionCacheRecord(String skipTaskId) {
        if (mTaskActionRecords == null || mTaskActionRecords.isEmpty()) {
            initTaskActionCacheRecords();
        }

        // Still empty after the reload means nothing is stored for this user. The event is posted,
        // but a second call within 1000 ms returns null without posting it again.
        if (mTaskActionRecords.isEmpty()) {
            LogUtils.i(TAG, "没有缓存内容");
            mIsEmpty = true;
            if (System.currentTimeMillis() - mLastReceiveRefreshTaskKeyTime < 1000) {
                return null;
            }
            mLastReceiveRefreshTaskKeyTime = System.currentTimeMillis();
            EventBus.getDefault().post(new UpLoadPicEvent(3));
            return null;
        } else {
            mIsEmpty = false;
        }


        // 跳过的工单放到最后
        if (!TextUtils.isEmpty(skipTaskId) && skipTaskId.equals(mTaskActionRecords.entrySet().iterator().next().getKey())) {
            // With only one task, there is no other task to try first, so the map is left
            // unchanged and the loop below may return the skipped task.
            if (mTaskActionRecords.size() > 1) {
                List<TaskActionCacheRecord> taskActionCacheRecords = mTaskActionRecords.get(skipTaskId);
                // Builds a new map that puts skipTaskId after the others and replaces the field
                // with it, instead of changing the live map.
                ConcurrentHashMap<String, List<TaskActionCacheRecord>> tempTaskActionRecords = new ConcurrentHashMap<>();
                for (String key : mTaskActionRecords.keySet()) {
                    if (key.equals(skipTaskId)) {
                        continue;
                    }
                    tempTaskActionRecords.put(key, mTaskActionRecords.get(key));
                }
                tempTaskActionRecords.put(skipTaskId, taskActionCacheRecords);
                mTaskActionRecords = tempTaskActionRecords;
                LogUtils.i(TAG, "序列放在最后：" + skipTaskId + "/size:" + mTaskActionRecords.size());
            }

        }

        for (Iterator<Map.Entry<String, List<TaskActionCacheRecord>>> modifyIter = mTaskActionRecords.entrySet().iterator(); modifyIter.hasNext(); ) {
            Map.Entry<String, List<TaskActionCacheRecord>> next = modifyIter.next();
            List<TaskActionCacheRecord> taskActionCacheRecordList = next.getValue();
            String taskId = next.getKey();
            // 跳过的工单在其他工单之后处理
            if (!TextUtils.isEmpty(skipTaskId) && taskId.equals(skipTaskId) && mTaskActionRecords.size() > 1) {
                continue;
            }
            if (taskActionCacheRecordList == null || taskActionCacheRecordList.isEmpty()) {
                mTaskActionRecords.remove(taskId);
                continue;
            }

            // Only the head record's count is checked. When it reaches the limit, the whole task
            // is removed from memory, its database rows stay, and the refresh event is posted.
            if (taskActionCacheRecordList.get(0).getRetryTimes() >= MAX_TRY_TIMES) {
                mTaskActionRecords.remove(taskId);
                LogUtils.i(TAG, "重试次数大于" + MAX_TRY_TIMES + "次:" + taskId);
                EventBus.getDefault().post(new UpLoadPicEvent(3));
                continue;
            }

            // The attempt is counted before the record is returned, so the caller's first try is
            // logged as attempt 1.
            taskActionCacheRecordList.get(0).setRetryTimes(taskActionCacheRecordList.get(0).getRetryTimes() + 1);
            LogUtils.i(TAG, "订单:" + taskId + "的第" + taskActionCacheRecordList.get(0).getRetryTimes() + "次尝试");
            LogUtils.i(TAG, "订单:" + taskId + "->" + JsonManager.toString(taskActionCacheRecordList.get(0)));
            return taskActionCacheRecordList.get(0);

        }
        // Every other task was passed over or dropped. If the skipped task is still present, the
        // method runs again without a skip so it can be returned.
        if (!TextUtils.isEmpty(skipTaskId) && mTaskActionRecords.containsKey(skipTaskId)) {
            return getNextTaskActionCacheRecord(null);
        }
        return null;
    }

    /**
     * 移除待上传列表的内容
     *
     * @param taskId              工单
     * @param taskActionCacheType 缓存类型
     */
    public void removeTaskActionRecord(String taskId, String taskActionCacheType) {
        if (mTaskActionRecords == null || mTaskActionRecords.isEmpty()) {
            return;
        }

        if (!mTaskActionRecords.containsKey(taskId)) {
            return;
        }

        List<TaskActionCacheRecord> taskActionCacheRecordList = mTaskActionRecords.get(taskId);
        if (taskActionCacheRecordList == null || taskActionCacheRecordList.isEmpty()) {
            return;
        }

        // Only the first record of the matching type is removed; further records of the same type
        // stay in the list.
        for (TaskActionCacheRecord taskActionCacheRecord : taskActionCacheRecordList) {

            if (!taskActionCacheRecord.getType().equals(taskActionCacheType)) {
                continue;
            }

            removeTaskActionCacheRecord(taskActionCacheRecord);
            return;
        }

    }

    public void removeTaskActionCacheRecord(TaskActionCacheRecord taskActionCacheRecord) {

        // The refresh event is posted before any checks, so it is sent even when nothing is
        // removed.
        EventBus.getDefault().post(new UpLoadPicEvent(3));
        if (taskActionCacheRecord == null || mTaskActionRecords == null || mTaskActionRecords.isEmpty()) {
            return;
        }

        if (!mTaskActionRecords.containsKey(taskActionCacheRecord.getTaskId())) {
            return;
        }

        List<TaskActionCacheRecord> taskActionCacheRecordList = mTaskActionRecords.get(taskActionCacheRecord.getTaskId());
        if (taskActionCacheRecordList == null || taskActionCacheRecordList.isEmpty()) {
            // An empty list is dropped without touching the database.
            mTaskActionRecords.remove(taskActionCacheRecord.getTaskId());
            return;
        }
        try {
            OfflineTaskKeyDataDao offlineTaskKeyDataDao = new OfflineTaskKeyDataDao();
            // Rows are deleted by the action time of their record; a failed delete is only
            // printed, and the in-memory removal still runs.
            offlineTaskKeyDataDao.delete(taskActionCacheRecord.getActionCacheRecord().getActionTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        taskActionCacheRecordList.remove(taskActionCacheRecord);
        // Dropping the key once the last record is gone keeps empty lists out of the map.
        if (taskActionCacheRecordList.isEmpty()) {
            mTaskActionRecords.remove(taskActionCacheRecord.getTaskId());
        }

    }

    /**
     * 获取对应任务的缓存数据
     *
     * @param taskId 工单
     * @return List<TaskActionCacheRecord>
     */
    public List<TaskActionCacheRecord> getTackActionCacheRecord(String taskId) {
        // Like getNextTaskActionCacheRecord, this reloads from the database when the map is empty.
        if (mTaskActionRecords == null || mTaskActionRecords.isEmpty()) {
            initTaskActionCacheRecords();
        }

        if (mTaskActionRecords.isEmpty()) {
            return null;
        }

        if (!mTaskActionRecords.containsKey(taskId)) {
            return null;
        }

        if (mTaskActionRecords.get(taskId) == null || mTaskActionRecords.get(taskId).isEmpty()) {
            mTaskActionRecords.remove(taskId);
            return null;
        }

        // Rebuilds the map with this task inserted first, then replaces the field with it.
        if (mTaskActionRecords.size() > 1) {
            List<TaskActionCacheRecord> taskActionCacheRecords = mTaskActionRecords.get(taskId);
            ConcurrentHashMap<String, List<TaskActionCacheRecord>> tempTaskActionRecords = new ConcurrentHashMap<>();
            tempTaskActionRecords.put(taskId, taskActionCacheRecords);
            for (String key : mTaskActionRecords.keySet()) {
                if (key.equals(taskId)) {
                    continue;
                }
                tempTaskActionRecords.put(key, mTaskActionRecords.get(key));
            }
            mTaskActionRecords = tempTaskActionRecords;
        }

        return mTaskActionRecords.get(taskId);
    }

    /**
     * 获取指定工单的类型缓存任务
     *
     * @param taskId 工单
     * @param type   缓存类型
     * @return TaskActionCacheRecord
     */
    public TaskActionCacheRecord getTackActionCacheRecord(String taskId, String type) {
        // Unlike the one-argument overload, this never reloads, so it returns null until the map
        // has been loaded.
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(type) || mTaskActionRecords == null || mTaskActionRecords.isEmpty()) {
            return null;
        }

        if (!mTaskActionRecords.containsKey(taskId)) {
            return null;
        }

        if (mTaskActionRecords.get(taskId) == null || mTaskActionRecords.get(taskId).isEmpty()) {
            mTaskActionRecords.remove(taskId);
            return null;
        }

        List<TaskActionCacheRecord> taskActionCacheRecords = mTaskActionRecords.get(taskId);
        for (TaskActionCacheRecord taskActionCacheRecord : taskActionCacheRecords) {
            // Returns the first record of the given type in list order.
            if (!type.equals(taskActionCacheRecord.getType())) {
                continue;
            }
            return taskActionCacheRecord;
        }

        return null;
    }

    public boolean isEmpty() {
        return mIsEmpty;
    }

}
