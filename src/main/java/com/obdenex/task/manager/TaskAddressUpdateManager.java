/*
 * Keeps static, process-wide bookkeeping for destination-address changes, keyed by request id: a
 * set of open request ids, a request-to-message id map, and a queue of change notices still to be
 * shown. Each map is created on its first write, so every reader treats a null map the same as an
 * empty one. Notices are added with addNeedShown, peeked with hasNextNeedShown and dropped with
 * removeNeedShown.
 */
package com.obdenex.task.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.obdenex.R;
import com.obdenex.manager.VoiceManager;
import com.obdenex.task.dto.UpdateLocalTaskInfoDTO;

/**
 * 工单(目的地)地址变更：管理
 */
public class TaskAddressUpdateManager {

    /**
     * Used as a set: each entry stores the request id as both key and value.
     */
    private static ArrayMap<String, String> mCacheOpenMap;
    private static ArrayMap<String, String> mMessageIdMap;
    private static ArrayMap<String, UpdateLocalTaskInfoDTO> mNeedShownMap;


    /**
     * Adding an id that is already present overwrites its entry, so the set keeps one copy.
     */
    public synchronized static void add(@NonNull String requestId) {
        if (mCacheOpenMap == null) {
            mCacheOpenMap = new ArrayMap<>(2);
        }
        mCacheOpenMap.put(requestId, requestId);
    }

    public synchronized static void remove(@NonNull String requestId) {
        if (mCacheOpenMap == null || mCacheOpenMap.isEmpty()) {
            return;
        }

        if (mCacheOpenMap.containsKey(requestId)) {
            mCacheOpenMap.remove(requestId);
        }

    }

    /**
     * Returns false for a null or empty id, and before the first add.
     */
    public static boolean isContains(@NonNull String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return false;
        }

        if (mCacheOpenMap == null || mCacheOpenMap.isEmpty()) {
            return false;
        }

        return mCacheOpenMap.containsKey(requestId);
    }

    /**
     * Replaces any message id stored earlier for the same request; unlike add, this method does
     * not hold the class lock.
     */
    public static void addMessage(String requestId, String messageId) {
        if (mMessageIdMap == null) {
            mMessageIdMap = new ArrayMap<>(2);
        }

        mMessageIdMap.put(requestId, messageId);
    }

    public static void removeMessage(String requestId) {
        if (mMessageIdMap == null || mMessageIdMap.isEmpty()) {
            return;
        }

        if (TextUtils.isEmpty(requestId)) {
            return;
        }

        mMessageIdMap.remove(requestId);
    }

    /**
     * Returns null both when the request has no entry and when it was stored with a null message
     * id.
     */
    public static String getMessageId(String requestId) {
        if (mMessageIdMap == null || mMessageIdMap.isEmpty()) {
            return null;
        }

        if (!mMessageIdMap.containsKey(requestId)) {
            return null;
        }

        return mMessageIdMap.get(requestId);
    }

    /**
     * 添加需要显示的订单信息
     *
     * @param updateLocalTaskInfoDTO 需要显示的订单信息
     */
    public synchronized static void addNeedShown(UpdateLocalTaskInfoDTO updateLocalTaskInfoDTO) {
        // Notices without task info are ignored because the key comes from taskInfoDTO.requestId;
        // a later notice for the same request replaces the earlier one.
        if (updateLocalTaskInfoDTO == null || updateLocalTaskInfoDTO.taskInfoDTO == null) {
            return;
        }

        if (mNeedShownMap == null) {
            mNeedShownMap = new ArrayMap<>(2);
        }

        mNeedShownMap.put(updateLocalTaskInfoDTO.taskInfoDTO.requestId, updateLocalTaskInfoDTO);

    }

    /**
     * 删除需要显示的订单信息
     *
     * @param requestId requestId
     */
    public synchronized static void removeNeedShown(@NonNull String requestId) {
        if (mNeedShownMap == null || mNeedShownMap.isEmpty()) {
            return;
        }

        if (mNeedShownMap.containsKey(requestId)) {
            mNeedShownMap.remove(requestId);
        }

    }

    /**
     * 获取下一个需要显示的订单，没有则返回 null
     */
    public static UpdateLocalTaskInfoDTO hasNextNeedShown() {
        if (mNeedShownMap != null && !mNeedShownMap.isEmpty()) {
            // ArrayMap keeps keys ordered by hash, so index 0 is the lowest-hash key, not the
            // oldest. The entry stays in the map, so a caller must call removeNeedShown before the
            // next call can return a different notice.
            return mNeedShownMap.get(mNeedShownMap.keyAt(0));
        }

        return null;
    }

    /**
     * 生成终点变更提示内容
     *
     * @param plateNumber 车牌号
     */
    public static String createUpdateAddressVoiceContent(Context context, String plateNumber) {
        // Joins the app-name string resource with fixed Chinese text around the plate number.
        return context.getString(R.string.app_name) + "提醒," + "订单：" + plateNumber + "拖车目的地已变更。";
    }


    public static void playUpdateAddressVoiceContent(Context context, String plateNumber) {
        // Stops the current playback before the local clip for this key is played.
        VoiceManager.getInstance(context).stop();
        VoiceManager.getInstance(context).playLocal("ACTION_TASK_DESTINATION_CHANGED");
    }

}
