package com.velbevo.core.ext.theme;

import android.content.Context;

/**
 * 保存的主题模式（ThemeHelper的模式值），没有保存过时为默认模式
 */
public class Theme {
    private static final Theme theme = new Theme();

    private Theme() {
    }

    public static Theme get() {
        return theme;
    }

    public String getThemeMode(Context context) {
        return context.getSharedPreferences("theme", Context.MODE_PRIVATE)
                .getString("theme_mode", ThemeHelper.DEFAULT_MODE);
    }
}
