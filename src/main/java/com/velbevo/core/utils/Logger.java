package com.velbevo.core.utils;

import android.util.Log;

/**
 * Error-level log that writes only while DEBUG is on (set at start-up from the build channel).
 */
public class Logger {
    private static final String TAG = "Logger";

    public static boolean DEBUG = false;

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
