/*
 * Holds static task data keyed by the Long form of the request id: task DTOs, plus pending and
 * completed flags per id. putTask and removeTask change the task map under a shared lock, and
 * saveFirstTask takes the same lock to open one cached task through TaskNavigator. The flag maps
 * are created on first set and only ever hold true, since setting false removes the key. Ids are
 * parsed as Long, so they must be numeric strings.
 */
package app.task.state;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.task.dto.TaskInfoDTO;

import java.util.concurrent.locks.ReentrantLock;

public final class TaskInfoCache {

    /**
     * Only saveFirstTask, removeTask and putTask take this lock. The other methods read and write the maps
     * without it.
     */
    private static ReentrantLock lock = new ReentrantLock();

    private static ArrayMap<Long, TaskInfoDTO> tasksById;
    private static ArrayMap<Long, Boolean> pendingFlags;
    private static ArrayMap<Long, Boolean> completedFlags;

    public static void putTask(TaskInfoDTO task) {
        if (task == null) {
            return;
        }
        lock.lock();
        try {
            if (tasksById == null) {
                tasksById = new ArrayMap<>();
            }
            // A non-numeric request id throws NumberFormatException out of this method; the
            // finally block still releases the lock.
            tasksById.put(Long.valueOf(task.requestId), task);
        } finally {
            lock.unlock();
        }
    }

    public static void clearCompletedFlags() {
        if (completedFlags == null || completedFlags.isEmpty()) {
            return;
        }
        completedFlags.clear();
    }

    public static void saveFirstTask(Context context) {
        lock.lock();
        // The lock is taken before the null check, so this early return must unlock it itself.
        if (context == null) {
            lock.unlock();
            return;
        }
        try {
            if (tasksById == null || tasksById.isEmpty()) {
                return;
            }

            //取第一条任务
            TaskInfoDTO dto = tasksById.get(tasksById.keyAt(0));
            // ArrayMap sorts keys by hash, and a Long from 0 up to 2^31 - 1 hashes to its own
            // value, so with ids 105 and 42 the task with id 42 is opened. Exceptions from opening
            // are printed and swallowed.
            TaskNavigator.TaskNavigation.openTaskWhenForeground(context, dto);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }

    }

    public static boolean isPending(String id) {
        if (pendingFlags == null || pendingFlags.isEmpty()) {
            return false;
        }
        // Returns false before parsing when no flags exist, so a non-numeric id throws only once
        // the map has entries.
        long key = Long.parseLong(id);
        if (!pendingFlags.containsKey(key)) {
            return false;
        }
        return pendingFlags.get(key).booleanValue();
    }

    public static boolean isCompleted(String id) {
        if (completedFlags == null || completedFlags.isEmpty()) {
            return false;
        }
        long key = Long.parseLong(id);
        if (!completedFlags.containsKey(key)) {
            return false;
        }
        return completedFlags.get(key).booleanValue();
    }

    public static void removeTask(String requestId) {
        lock.lock();
        try {
            if (TextUtils.isEmpty(requestId)) {
                return;
            }

            if (tasksById == null || tasksById.isEmpty()) {
                return;
            }

            // Any exception here, such as from a non-numeric id, is swallowed by the empty catch
            // and leaves the task cached.
            Long key = Long.valueOf(requestId);
            if (tasksById.containsKey(Long.valueOf(requestId))) {
                tasksById.remove(key);
            }
        } catch (Exception e) {
        } finally {
            lock.unlock();
        }

    }

    public static void setPending(String id, boolean isPending) {
        if (pendingFlags == null) {
            pendingFlags = new ArrayMap<>(3);
        }
        long key = Long.parseLong(id);
        // Only true is stored; false removes the key, so isPending returns false both for a
        // cleared id and for one never set.
        if (isPending) {
            pendingFlags.put(key, isPending);
        } else if (!isPending && pendingFlags.containsKey(key)) {
            pendingFlags.remove(key);
        }
    }

    public static void setCompleted(String taskId, boolean isCompleted) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        if (completedFlags == null) {
            completedFlags = new ArrayMap<>(3);
        }
        long key = Long.parseLong(taskId);
        // Same rule as the pending flags: a true value is stored, a false value removes the key.
        if (isCompleted) {
            completedFlags.put(key, isCompleted);
        } else if (!isCompleted && completedFlags.containsKey(key)) {
            completedFlags.remove(key);
        }
    }
}
