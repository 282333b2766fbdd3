package com.velbevo.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceCompat {

    /**
     * 当前应用的版本名，取不到时为空字符串
     */
    public static String getVersionName(Context context) {
        try {
            return Null.compat(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
