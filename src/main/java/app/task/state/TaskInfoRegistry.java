/*
 * Keeps a static registry of task DTOs keyed by request id string, alongside a set of flagged
 * order ids. Writes and removals are synchronized and create their map on first use; reads return
 * null or false when a map is missing, empty or lacks the key.
 */
package app.task.state;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.obdenex.task.dto.TaskInfoDTO;

public class TaskInfoRegistry {

    private static ArrayMap<String, String> map;
    private static ArrayMap<String, TaskInfoDTO> mTaskArr;

    public static synchronized void markFlagged(String order) {
        if (map == null) {
            map = new ArrayMap<>(2);
        }
        // Stored as its own value, since isFlagged reads only whether the key is present.
        map.put(order, order);
    }

    public static synchronized void putTask(TaskInfoDTO taskInfo) {
        if (taskInfo == null) {
            return;
        }

        if (mTaskArr == null) {
            mTaskArr = new ArrayMap<>(2);
        }
        // A second DTO with the same request id replaces the first.
        mTaskArr.put(taskInfo.requestId, taskInfo);
    }

    public static TaskInfoDTO getTask(String requestId) {
        if (mTaskArr == null || mTaskArr.isEmpty()) {
            return null;
        }
        if (!mTaskArr.containsKey(requestId)) {
            return null;
        }
        return mTaskArr.get(requestId);
    }

    /**
     * Returns the entry at index 0 of the hash-sorted ArrayMap, which is the key with the lowest
     * hash, not the first one added.
     */
    public static TaskInfoDTO getFirstTask() {
        if (mTaskArr == null || mTaskArr.isEmpty()) {
            return null;
        }

        //取第一条任务
        return mTaskArr.get(mTaskArr.keyAt(0));
    }

    public static boolean isFlagged(String order) {
        if (TextUtils.isEmpty(order) || map == null || map.isEmpty()) {
            return false;
        }

        return map.containsKey(order);
    }

    public static synchronized void clearFlag(String order) {
        if (map == null || map.isEmpty()) {
            return;
        }
        if (map.containsKey(order)) {
            map.remove(order);
        }
    }

    public static synchronized void removeTask(String order) {
        if (mTaskArr == null || mTaskArr.isEmpty()) {
            return;
        }

        if (mTaskArr.containsKey(order)) {
            mTaskArr.remove(order);
        }
    }

}
