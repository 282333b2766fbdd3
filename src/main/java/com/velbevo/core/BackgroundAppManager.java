/*
 * Counts started activities through the application's lifecycle callbacks and notifies listeners
 * when that count moves from 0 to 1 or from 1 to 0. init must run before the first activity
 * starts, so every counted start has a matching stop.
 */
package com.velbevo.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells listeners when the app goes to the foreground (its first activity starts) and to the
 * background (its last started activity stops).
 */
public class BackgroundAppManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Set by the first init call; null until then.
     */
    private static BackgroundAppManager manager;
    private final List<Listener> listeners = new ArrayList<>();
    /**
     * Activities between onStart and onStop: A started (1), B started (2), A stopped (1) sends no
     * event, since switching activities keeps the count above zero.
     */
    private int startedCount;

    private BackgroundAppManager() {
    }

    /**
     * Registers with the application once; later calls return the same instance.
     */
    public static BackgroundAppManager init(Application application) {
        if (manager == null) {
            manager = new BackgroundAppManager();
            application.registerActivityLifecycleCallbacks(manager);
        }
        return manager;
    }

    public void addListener(Listener listener) {
        // There is no removal, and a listener added twice is called twice.
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            // Copies the list so a listener may register others during notification without
            // ConcurrentModificationException.
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onBecameForeground(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onBecameBackground(activity);
            }
        }
    }

    /**
     * The remaining callbacks take no part in the count.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface Listener {
        void onBecameForeground(Activity activity);

        void onBecameBackground(Activity activity);
    }
}
