/*
 * Remembers one most recent key and the time it was set, so a repeat of that key within 5000 ms
 * can be recognized.
 */
package app.task.state;

import android.text.TextUtils;

import app.session.TaskManager;

public class RecentKeyGuard {

    private static String recentKey;
    private static long recentTime;

    public static boolean isRecent(String taskId) {
        if (TextUtils.isEmpty(recentKey)) {
            return false;
        }
        if (System.currentTimeMillis() - recentTime > 5000) {
            return false;
        }
        return recentKey.equals(taskId);
    }

    public static void setRecent(String key) {
        recentKey = key;
        // An empty key still overwrites the stored one, which makes isRecent return false, but
        // leaves the time unchanged.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        recentTime = System.currentTimeMillis();

        if (TaskManager.getInstance().lastReceiveTasks != null &&
                TaskManager.getInstance().lastReceiveTasks.containsKey(key)) {
            TaskManager.getInstance().lastReceiveTasks.remove(key);
        }
    }

}
