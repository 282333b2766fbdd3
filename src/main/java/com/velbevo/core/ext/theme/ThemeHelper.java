/*
 * Maps a theme string to an AppCompat night mode for the whole app, and reads whether a context's
 * current configuration is in night mode.
 */
package com.velbevo.core.ext.theme;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * 主题切换工具
 */
public class ThemeHelper {

    public static final String DEFAULT_MODE = "default";
    public static final String LIGHT_MODE = "light";
    public static final String DARK_MODE = "dark";
    public static final String SYSTEM_MODE = "system";

    /**
     * Only light and dark set a fixed mode. Default, system and any other string follow the system
     * setting, and a null theme throws from the string switch.
     */
    public static void applyTheme(String theme) {
        switch (theme) {
            case LIGHT_MODE:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case DARK_MODE:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case SYSTEM_MODE:
            case DEFAULT_MODE:
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }

    public static boolean isDarkMode(Context context) {
        // Masks uiMode down to its night bits, so the result comes from the resources'
        // configuration rather than from the string last applied.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
