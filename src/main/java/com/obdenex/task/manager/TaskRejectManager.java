/*
 * Remembers the single most recently rejected request id and the time it was set, and reports a
 * match only within five seconds of that time. Setting an id also drops it from TaskManager's
 * lastReceiveTasks map.
 */
package com.obdenex.task.manager;

import android.text.TextUtils;

import com.obdenex.task.session.TaskManager;

/**
 * 最近拒绝过的RequestId
 */
public class TaskRejectManager {
    private static String mLastRejectRequestId;
    private static long mLastRejectTime;

    public static boolean isLastRejectRequestId(String requestId) {
        if (TextUtils.isEmpty(mLastRejectRequestId)) {
            return false;
        }
        // For example, if the id was set at time 10000 ms, a query at 14000 (a gap of 4000) goes
        // on to compare the ids, while a query at 15001 (a gap of 5001) returns false.
        if (System.currentTimeMillis() - mLastRejectTime > 5000L) {
            return false;
        }

        return mLastRejectRequestId.equals(requestId);
    }

    public static void setLastRejectRequestId(String requestId) {
        // The id is stored before the empty check, so passing null or "" clears it and leaves the
        // time unchanged.
        mLastRejectRequestId = requestId;
        if (TextUtils.isEmpty(requestId)) {
            return;
        }

        mLastRejectTime = System.currentTimeMillis();
        if (TaskManager.getInstance().lastReceiveTasks != null
                && TaskManager.getInstance().lastReceiveTasks.containsKey(requestId)) {
            TaskManager.getInstance().lastReceiveTasks.remove(requestId);
        }

    }
}
