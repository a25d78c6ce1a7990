/*
 * Holds two static maps keyed by request id string: one used as a set of ids, and one holding task
 * DTOs waiting to be shown. hasNextNeedShown returns one waiting DTO without removing it, so
 * callers take it out with removeNeedShown. Only the two add methods are synchronized; the reads
 * and removals are not.
 */
package com.obdenex.task.manager;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.obdenex.task.dto.TaskInfoDTO;

/**
 * 差价未支付订单的缓存
 */
public class TaskPriceSpreadUnpaidManager {

    /**
     * Used as a set: each value equals its key. Created lazily by the first add.
     */
    private static ArrayMap<String /*requestId*/, String> mCacheOpenMap;
    private static ArrayMap<String /*requestId*/, TaskInfoDTO> mNeedShownMap;

    public static synchronized void add(String requestId) {
        if (mCacheOpenMap == null) {
            mCacheOpenMap = new ArrayMap<>(2);
        }

        // ArrayMap accepts a null key, so add(null) stores an entry; isContains returns false for
        // empty ids before any lookup, so it never reports that entry.
        mCacheOpenMap.put(requestId, requestId);
    }

    public static void remove(String requestId) {
        if (mCacheOpenMap == null || mCacheOpenMap.isEmpty()) {
            return;
        }

        if (mCacheOpenMap.containsKey(requestId)) {
            mCacheOpenMap.remove(requestId);
        }
    }

    public static boolean isContains(String requestId) {
        if (TextUtils.isEmpty(requestId)
                || mCacheOpenMap == null || mCacheOpenMap.isEmpty()) {
            return false;
        }

        return mCacheOpenMap.containsKey(requestId);
    }

    public static synchronized void addNeedShown(TaskInfoDTO taskInfoDTO) {
        if (taskInfoDTO == null) {
            return;
        }

        if (mNeedShownMap == null) {
            mNeedShownMap = new ArrayMap<>(2);
        }

        // A DTO whose requestId is already present replaces the earlier one.
        mNeedShownMap.put(taskInfoDTO.requestId, taskInfoDTO);
    }

    public static void removeNeedShown(String requestId) {
        if (mNeedShownMap == null || mNeedShownMap.isEmpty()) {
            return;
        }
        if (mNeedShownMap.containsKey(requestId)) {
            mNeedShownMap.remove(requestId);
        }
    }

    @Nullable
    public static TaskInfoDTO hasNextNeedShown() {
        if (mNeedShownMap == null || mNeedShownMap.isEmpty()) {
            return null;
        }

        // Returns the entry with the lowest key hash, which is ArrayMap order and not necessarily
        // the oldest, and leaves it in the map.
        return mNeedShownMap.get(mNeedShownMap.keyAt(0));
    }

    @Nullable
    public static TaskInfoDTO getNeedShown(String requestId) {
        if (mNeedShownMap == null || mNeedShownMap.isEmpty()) {
            return null;
        }
        if (mNeedShownMap.containsKey(requestId)) {
            return mNeedShownMap.get(requestId);
        }
        return null;
    }

}
