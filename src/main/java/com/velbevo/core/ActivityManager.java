/*
 * Process-wide singleton list of Activity references kept in insertion order, where the last entry
 * counts as current. Callers add and remove entries, and finishActivityOnlyCurrent finishes and
 * drops all others.
 */
package com.velbevo.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the open activities, oldest first. SuperInitActivity registers every base activity;
 * activities outside that hierarchy add and remove themselves.
 */
public class ActivityManager {
    private static final ActivityManager manager = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getAppInstance() {
        return manager;
    }

    public void addActivity(Activity activity) {
        // Duplicates are ignored, so a re-added activity keeps its earlier position instead of
        // becoming current.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 当前(最后打开的)Activity，没有时返回null
     */
    public Activity currentActivity() {
        // E.g. after adding A then B, B is current; removing B makes A current again.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 关闭除当前Activity以外的所有Activity
     */
    public void finishActivityOnlyCurrent() {
        Activity current = currentActivity();
        // Iterates a copy because entries are removed from the live list inside the loop; identity
        // comparison spares only the current one, and an empty list does nothing.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != current) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }
}
