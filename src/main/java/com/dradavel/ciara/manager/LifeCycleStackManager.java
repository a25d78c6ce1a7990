/*
 * Tracks live activities in the order they were added, whether each is showing, and a set of
 * fragments marked current. Other code can query visibility and finish every tracked activity.
 * Visibility and fragment state are keyed by hashCode. The static list and visibility map are
 * created only inside getInstance, so the collection methods find them null until it has run.
 */
package com.dradavel.ciara.manager;

import android.app.Activity;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class LifeCycleStackManager {

    public static LifeCycleStackManager instance;

    public static ArrayList activityStack;//Activity栈，存放Activity
    public static ArrayMap activityVisibility;//Activity显示状态
    public ArrayMap fragmentStates;//fragment状态

    public static synchronized LifeCycleStackManager getInstance() {
        if (instance == null) {
            instance = new LifeCycleStackManager();
            activityStack = new ArrayList(2);
            activityVisibility = new ArrayMap(2);
        }
        return instance;
    }

    public void add(Activity activity) {
        if (activityStack == null || activity == null) {
            return;
        }
        // Locking on the list keeps add, remove, the hash-code snapshot and quitApp from
        // interleaving. A newly added activity is marked visible right away.
        synchronized (activityStack) {
            activityStack.add(activity);
            resumeActivity(activity);
        }
    }

    public void remove(Activity activity) {
        if (activityStack == null || activity == null) {
            return;
        }
        synchronized (activityStack) {
            //noinspection SuspiciousMethodCalls
            activityStack.remove(activity);
            // Dropping the visibility entry with the activity stops isActive from answering from a
            // stale entry.
            if (activityVisibility != null && activityVisibility.containsKey(activity.hashCode())) {
                activityVisibility.remove(activity.hashCode());
            }
        }
    }

    public List<Integer> getActivityStackHashCode() {
        if (activityStack == null || activityStack.isEmpty()) {
            // Returns null, not an empty list, when nothing is tracked, so callers must check for
            // null.
            return null;
        }
        List<Integer> tempList = new ArrayList<>();
        synchronized (activityStack) {
            int size = activityStack.size();
            for (int i = 0; i < size; i++) {
                tempList.add(((Activity) activityStack.get(i)).hashCode());
            }
            return tempList;
        }
    }

    public boolean isActive(Activity activity) {
        if (activityVisibility == null || activityVisibility.isEmpty() || activity == null) {
            return false;
        }
        // A missing entry counts as inactive. For example, after add and then pauseActivity the
        // entry is false, so this returns false.
        return activityVisibility.containsKey(activity.hashCode()) && (boolean) activityVisibility.get(activity.hashCode());
    }

    public void resumeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityVisibility.put(activity.hashCode(), true);
    }

    public void pauseActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityVisibility.put(activity.hashCode(), false);
    }

    public void quitApp() {
        if (activityStack == null) {
            return;
        }
        synchronized (activityStack) {
            // Finishes from the most recently added activity downward. The list is not cleared
            // here, so an entry leaves only when remove is called for its activity.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                ((Activity) activityStack.get(i)).finish();
            }
            if (activityVisibility != null) {
                activityVisibility.clear();
            }
        }
    }

    public void addCurrentFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        if (fragmentStates == null) {
            fragmentStates = new ArrayMap(1);
        }
        int fragmentHashCode = fragment.hashCode();
        // The map serves as a set: the hash code is both key and value, so get is non-null only
        // for fragments marked current.
        fragmentStates.put(fragmentHashCode, fragmentHashCode);
    }

    public void removeCurrentFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        if (fragmentStates != null && !fragmentStates.isEmpty()) {
            fragmentStates.remove(fragment.hashCode());
        }
    }

    public boolean isCurrentFragment(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        int fragmentHashCode = fragment.hashCode();
        return isCurrentFragment(Integer.valueOf(fragmentHashCode));
    }

    public boolean isCurrentFragment(Integer fragment) {
        if (fragment == null) {
            return false;
        }
        return fragmentStates != null && !fragmentStates.isEmpty() && fragmentStates.get(fragment) != null;
    }

}
