package com.velbevo.core;

import android.app.Application;

/**
 * Base Application of the app. Core code reaches the application Context through
 * getInnerApplication(); Kotlin code reads the same object as the field instance.
 */
public class InnerApplication extends Application {
    public static InnerApplication instance;

    public static InnerApplication getInnerApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
