package com.velbevo.hkdanbing.v2.helper;

import android.content.Context;

/**
 * App-wide helper for the map points; init is called once from BaseApp.onCreate and keeps the
 * application context.
 */
public class MapPointHelper {

    private static MapPointHelper instance;
    private static final Object lock = new Object();
    private Context context;

    private MapPointHelper() {
    }

    public static MapPointHelper getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new MapPointHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
