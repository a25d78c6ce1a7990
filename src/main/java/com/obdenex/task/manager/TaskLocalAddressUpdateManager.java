/*
 * Holds static, process-wide maps keyed by request id for local destination changes: open request
 * ids, message ids per request, and change notices waiting to be shown. Maps are created on first
 * write, and each reader returns its empty result while a map is still null. A shown notice stays
 * queued until removeNeedShown is called.
 */
package com.obdenex.task.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.obdenex.manager.VoiceManager;
import com.obdenex.task.dto.UpdateLocalTaskInfoDTO;

/**
 * 工单(目的地)地址变更：管理
 */
public class TaskLocalAddressUpdateManager {

    /**
     * A set in map form: the request id is stored as both key and value.
     */
    private static ArrayMap<String, String> mCacheOpenMap;
    private static ArrayMap<String, String> mMessageIdMap;
    private static ArrayMap<String, UpdateLocalTaskInfoDTO> mNeedShownMap;


    /**
     * Only add, remove, addNeedShown and removeNeedShown hold the class lock; the other methods
     * read and write the maps without it.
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
     * A null or empty id, or a map that does not exist yet, gives false.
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
     * A second call for the same request replaces the stored message id.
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
     * A null result cannot tell a missing request apart from one stored with a null message id.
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
        // The map key is taskInfoDTO.requestId, so notices without task info are skipped and a
        // newer notice for the same request replaces the older one.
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
            // Peeks without removing. The entry at index 0 is the key with the lowest hash in
            // ArrayMap order, not the first one added.
            return mNeedShownMap.get(mNeedShownMap.keyAt(0));
        }

        return null;
    }


    public static void playUpdateAddressVoiceContent(Context context, String plateNumber) {
        // Playback is stopped before the local sound for this key is started.
        VoiceManager.getInstance(context).stop();
        VoiceManager.getInstance(context).playLocal("LOCATION_CHANGED_SOUND");
    }

}
