/*
 * Repeats a task on the main thread: startLoop posts innerRunnable after duration milliseconds,
 * and each run reposts itself unless stopLoop was called meanwhile.
 */
package com.velbevo.hkdanbing.v2.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * 轮循
 */
public class HandlerLoopHelper {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration = 2000L;
    private Runnable runnable;
    private boolean stopped;
    private final Runnable innerRunnable = new Runnable() {
        @Override
        public void run() {
            if (runnable != null) {
                // Cleared before the task runs, so a stopLoop call made inside the task sets it
                // again and ends the loop.
                stopped = false;
                runnable.run();
                if (!stopped) {
                    startLoop();
                }
            }
        }
    };

    public void startLoop() {
        stopLoop();


        // A duration of zero or less posts nothing, so the loop never starts.
        if (duration > 0) {
            handler.postDelayed(innerRunnable, duration);
        }

    }

    public void stopLoop() {
        stopped = true;
        handler.removeCallbacks(innerRunnable);
        handler.removeCallbacksAndMessages(null);
    }

    public HandlerLoopHelper setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public HandlerLoopHelper setRunnable(Runnable runnable) {
        this.runnable = runnable;
        return this;
    }
}
