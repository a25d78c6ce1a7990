/*
 * Holds process-wide static state for destination changes: a set of flagged task ids, a pending
 * new destination string per id, and update DTOs keyed by their inner request id. Callers flag an
 * id and store its destination or task, read them back, then clear each entry with the matching
 * remove or clear method. Maps are created lazily on first write, so every reader treats a null
 * map as empty and returns null or false. Apart from the maps, it builds the reminder text and
 * plays the voice cue.
 */
package app.task.state;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.obdenex.manager.VoiceManager;
import com.obdenex.task.dto.UpdateLocalTaskInfoDTO;
import com.obdenex.R;

public class DestinationChangeState {
    /**
     * Used as a set: each flagged id is stored as both key and value, so only key presence is ever
     * read.
     */
    private static ArrayMap<String, String> map;
    private static ArrayMap<String, String> newDestinationMap;
    private static ArrayMap<String, UpdateLocalTaskInfoDTO> mTaskArr;

    public static synchronized void markFlagged(String taskId) {
        if (map == null) {
            map = new ArrayMap<>(2);
        }
        map.put(taskId, taskId);
    }

    public static void putDestination(String topic, String newDestination) {
        if (newDestinationMap == null) {
            newDestinationMap = new ArrayMap<>(2);
        }
        newDestinationMap.put(topic, newDestination);
    }

    public static synchronized void putTask(UpdateLocalTaskInfoDTO taskInfoDTO) {
        // A DTO without its inner task info is dropped, because its inner request id is the map
        // key.
        if (taskInfoDTO == null || taskInfoDTO.taskInfoDTO == null) {
            return;
        }
        if (mTaskArr == null) {
            mTaskArr = new ArrayMap<>(2);
        }
        mTaskArr.put(taskInfoDTO.taskInfoDTO.requestId, taskInfoDTO);
    }

    /**
     * Joins the app name resource, a fixed reminder phrase, the request id and a fixed
     * destination-changed phrase into one sentence.
     */
    public static String buildDestinationChangedMessage(Context context, String taskRequestId) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(R.string.app_name)).append("提醒");
        sb.append(",");
        sb.append("订单：").append(taskRequestId);
        sb.append("拖车目的地已变更。");
        return sb.toString();
    }

    public static String getDestination(String requestId) {
        if (newDestinationMap == null || newDestinationMap.isEmpty()) {
            return null;
        }
        // The containsKey check returns null for an unknown id, so a caller cannot tell a missing
        // id from an empty map.
        if (!newDestinationMap.containsKey(requestId)) {
            return null;
        }
        return newDestinationMap.get(requestId);
    }

    /**
     * ArrayMap keeps keys sorted by hash code, so index 0 holds the key with the lowest hash, not
     * the earliest one put.
     */
    public static UpdateLocalTaskInfoDTO getFirstTask() {
        if (mTaskArr == null || mTaskArr.isEmpty()) {
            return null;
        }

        //取第一条任务
        return mTaskArr.get(mTaskArr.keyAt(0));
    }

    public static boolean isFlagged(String orderNo) {
        if (TextUtils.isEmpty(orderNo) || map == null || map.isEmpty()) {
            return false;
        }

        return map.containsKey(orderNo);
    }

    public static void notifyDestinationChanged(Context activity, String requestId) {
        VoiceManager.getInstance(activity).stop();
        VoiceManager.getInstance(activity).play("ACTION_TASK_DESTINATION_CHANGED");
    }

    public static void clearFlag(String requestId) {
        if (map == null || map.isEmpty()) {
            return;
        }
        if (map.containsKey(requestId)) {
            map.remove(requestId);
        }
    }

    public static void removeDestination(String requestId) {
        // An empty id is ignored here, while clearFlag and removeTask pass any id straight to the
        // map lookup.
        if (newDestinationMap == null || newDestinationMap.isEmpty() || TextUtils.isEmpty(requestId)) {
            return;
        }

        newDestinationMap.remove(requestId);
    }

    public static void removeTask(String requestId) {
        if (mTaskArr == null || mTaskArr.isEmpty()) {
            return;
        }

        if (mTaskArr.containsKey(requestId)) {
            mTaskArr.remove(requestId);
        }
    }
}
