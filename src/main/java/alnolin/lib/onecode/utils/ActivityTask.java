package alnolin.lib.onecode.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first (BaseActivity adds and removes them).
 */
public class ActivityTask {
    private static ActivityTask task;
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityTask init() {
        // Created on the first call and shared after that.
        if (task == null) {
            task = new ActivityTask();
        }
        return task;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 最上层的Activity, null when none is open.
     */
    public Activity getLast() {
        // The most recently added activity, e.g. after A then B opened, B.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every open activity.
     */
    public void clearTask() {
        // Iterates a copy so the list may change while activities finish; it is emptied at once
        // rather than by each onDestroy.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
