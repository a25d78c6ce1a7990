/*
 * Keeps the same kind of static, lazily created state as the destination tracker, but for location
 * changes and keyed by topic: flagged topics, a new destination string per topic, and update DTOs
 * keyed by their inner request id. Writes create a map on first use; reads and removals return
 * null, return false or do nothing while that map is missing or empty. notifyLocationChanged stops
 * the current voice output and then plays the location-changed cue.
 */
package app.task.state;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.obdenex.manager.VoiceManager;
import com.obdenex.task.dto.UpdateLocalTaskInfoDTO;

public class LocationChangeState {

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
        if (taskInfoDTO == null || taskInfoDTO.taskInfoDTO == null) {
            return;
        }
        if (mTaskArr == null) {
            mTaskArr = new ArrayMap<>(2);
        }
        // removeTask looks tasks up by this same key, so the topic passed there must equal the
        // DTO's inner request id to remove it.
        mTaskArr.put(taskInfoDTO.taskInfoDTO.requestId, taskInfoDTO);
    }

    public static String getDestination(String topic) {
        if (newDestinationMap == null || newDestinationMap.isEmpty()) {
            return null;
        }
        if (!newDestinationMap.containsKey(topic)) {
            return null;
        }
        return newDestinationMap.get(topic);
    }

    /**
     * First means lowest key hash under ArrayMap's hash-sorted order, so the same set of keys
     * yields the same entry whatever order they were put in.
     */
    public static UpdateLocalTaskInfoDTO getFirstTask() {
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

        // Presence alone decides, since markFlagged stores each topic as its own value.
        return map.containsKey(order);
    }

    public static void notifyLocationChanged(Context activity, String topic) {
        VoiceManager.getInstance(activity).stop();
        VoiceManager.getInstance(activity).play("LOCATION_CHANGED_SOUND");
    }

    public static void clearFlag(String topic) {
        if (map == null || map.isEmpty()) {
            return;
        }
        if (map.containsKey(topic)) {
            map.remove(topic);
        }
    }

    public static void removeDestination(String topic) {
        if (newDestinationMap == null || newDestinationMap.isEmpty() || TextUtils.isEmpty(topic)) {
            return;
        }

        newDestinationMap.remove(topic);
    }

    public static void removeTask(String topic) {
        if (mTaskArr == null || mTaskArr.isEmpty()) {
            return;
        }

        if (mTaskArr.containsKey(topic)) {
            mTaskArr.remove(topic);
        }
    }

}
