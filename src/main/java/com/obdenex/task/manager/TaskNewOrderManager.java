/*
 * Keeps process-wide static state for new orders: a map of task details keyed by numeric request
 * id, plus two flag maps recording which request ids are waiting to be shown and which have
 * already been shown. addTask and removeTask fill and drain the detail map. dispatchTask opens the
 * detail screen for one stored entry but leaves it in the map, so the caller must call removeTask
 * to move on to another. Only the detail map is guarded by the lock; the two flag maps are read
 * and written without it.
 */
package com.obdenex.task.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.obdenex.common.manager.IntentJumpManager;
import com.obdenex.task.dto.TaskInfoDTO;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 维护新订单队列
 */
public final class TaskNewOrderManager {

    /**
     * Created lazily by the first addTask and null until then, which is why every reader checks
     * for null; keys are requestId parsed to Long.
     */
    private static ArrayMap<Long, TaskInfoDTO> sTaskInfoDTOList;

    /**
     * 等待显示的新订单
     */
    private static ArrayMap<Long, Boolean> sPendingShownTaskList;

    /**
     * 已显示的新订单
     */
    private static ArrayMap<Long, Boolean> sShownTaskList;

    /**
     * Guards sTaskInfoDTOList only; being reentrant, a thread already holding it may lock again.
     */
    private static ReentrantLock mLock = new ReentrantLock();

    public static void addTask(TaskInfoDTO taskInfoDTO) {
        if (taskInfoDTO == null) {
            return;
        }

        mLock.lock();
        try {
            if (sTaskInfoDTOList == null) {
                sTaskInfoDTOList = new ArrayMap<>();
            }

            // Long.valueOf throws NumberFormatException for a null or non-numeric requestId; the
            // finally still releases the lock and the exception reaches the caller. Adding the
            // same id again replaces the earlier DTO.
            sTaskInfoDTOList.put(Long.valueOf(taskInfoDTO.requestId), taskInfoDTO);
        } finally {
            mLock.unlock();
        }
    }

    public static void  removeTask(String requestId) {
        mLock.lock();
        try {
            // Returning from inside the try still runs the finally, so the lock is released.
            if (TextUtils.isEmpty(requestId)) {
                return;
            }
            if (sTaskInfoDTOList == null || sTaskInfoDTOList.isEmpty()) {
                return;
            }

            // A non-numeric id throws here, and the empty catch swallows it, so that removal does
            // nothing and reports no error.
            Long reqeustIdLong = Long.valueOf(requestId);
            if (sTaskInfoDTOList.containsKey(reqeustIdLong)) {
                sTaskInfoDTOList.remove(reqeustIdLong);
            }
        } catch (Exception e) {

        } finally {
            mLock.unlock();
        }

    }

    public static void dispatchTask(Context context) {
        mLock.lock();
        // The lock is taken before this check, so this early return must unlock by hand; the
        // try/finally below covers only the later paths.
        if (context == null) {
            mLock.unlock();
            return;
        }

        try {
            if (sTaskInfoDTOList == null || sTaskInfoDTOList.isEmpty()) {
                return;
            }

            // ArrayMap keeps its keys sorted by hash code, so index 0 holds the lowest hash, not
            // the first id added; for ids that fit in an int, the Long hash equals the value, so
            // after adding 1005 then 1002, 1002 is dispatched. The entry is not removed.
            TaskInfoDTO dto = sTaskInfoDTOList.get(sTaskInfoDTOList.keyAt(0));
            IntentJumpManager.Task.jumpToTaskDetailActivity(context, dto);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mLock.unlock();
        }

    }

    public static void setPendingShownQueueNewOrder(String requestId, boolean flag) {
        if (sPendingShownTaskList == null) {
            // Starts with capacity for 3 entries and grows as needed.
            sPendingShownTaskList = new ArrayMap<>(3);
        }
        // Long.parseLong throws NumberFormatException for null, empty or non-numeric ids; unlike
        // setShownQueueNewOrder, this method has no empty check first.
        long id = Long.parseLong(requestId);
        // Only true is ever stored, and false removes the id, so presence alone means pending.
        if (flag) {
            sPendingShownTaskList.put(id, flag);
        } else if (!flag && sPendingShownTaskList.containsKey(id)) {
            sPendingShownTaskList.remove(id);
        }
    }

    public static boolean isPendingShownQueueNewOrder(String requestId) {
        if (sPendingShownTaskList == null || sPendingShownTaskList.isEmpty()) {
            return false;
        }
        long id = Long.parseLong(requestId);
        // containsKey passed and only true values are stored, so the unboxed get never meets null
        // here.
        return sPendingShownTaskList.containsKey(id) && sPendingShownTaskList.get(id);
    }

    public static void setShownQueueNewOrder(String requestId, boolean flag) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        if (sShownTaskList == null) {
            sShownTaskList = new ArrayMap<>(3);
        }
        long id = Long.parseLong(requestId);
        if (flag) {
            sShownTaskList.put(id, flag);
        } else if (!flag && sShownTaskList.containsKey(id)) {
            sShownTaskList.remove(id);
        }
    }

    public static boolean isShownQueueNewOrder(String requestId) {
        if (sShownTaskList == null || sShownTaskList.isEmpty()) {
            return false;
        }
        long id = Long.parseLong(requestId);
        return sShownTaskList.containsKey(id) && sShownTaskList.get(id);
    }

    /**
     * Empties the map but keeps the instance; the pending map has no matching clear.
     */
    public static void clearShownQueueNewOrder() {
        if (sShownTaskList == null || sShownTaskList.isEmpty()) {
            return;
        }

        sShownTaskList.clear();
    }
}
