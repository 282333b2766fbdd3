package com.velbevo.core.utils;

import android.content.SharedPreferences;

/**
 * Base of the SharedPreferences wrappers: subclasses name the file, this class reads and writes
 * it. put* methods write synchronously (commit); the *Apply variants write in the background.
 */
public abstract class BaseSharedPreferences {

    public abstract SharedPreferences getSharedPreference();

    public String getString(String key, String def) {
        return getSharedPreference().getString(key, def);
    }

    public void putString(String key, String value) {
        getSharedPreference().edit().putString(key, value).commit();
    }

    public void putStringApply(String key, String value) {
        getSharedPreference().edit().putString(key, value).apply();
    }

    public boolean getBool(String key, boolean def) {
        return getSharedPreference().getBoolean(key, def);
    }

    public void putBool(String key, boolean value) {
        getSharedPreference().edit().putBoolean(key, value).commit();
    }

    public void putBoolForApply(String key, boolean value) {
        getSharedPreference().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return getSharedPreference().getInt(key, def);
    }

    public void putInt(String key, int value) {
        getSharedPreference().edit().putInt(key, value).commit();
    }
}
