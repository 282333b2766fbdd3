/*
 * Helpers for the player: timestamped output paths for snapshots and recordings under app-specific
 * external folders, and the Activity that hosts a view.
 */
package com.velbevo.hkdanbing.sdk.hikplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.velbevo.core.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 海康播放器的文件路径等工具
 */
public class HKUtils {

    /**
     * 抓图文件路径：外部私有目录 capture/ 下，以时间命名；外部存储不可用时返回null
     */
    public static String getCaptureImagePath(Context context) {
        return newFilePath(context, "capture", ".jpg");
    }

    /**
     * 录像文件路径：外部私有目录 record/ 下，以时间命名；外部存储不可用时返回null
     */
    public static String getLocalRecordPath(Context context) {
        return newFilePath(context, "record", ".mp4");
    }

    private static String newFilePath(Context context, String dirName, String suffix) {
        // getExternalFilesDir 会创建目录
        File dir = context.getExternalFilesDir(dirName);
        if (dir == null) return null;
        // A fresh formatter on each call gives a 17-digit name from year down to milliseconds, so
        // names sort by creation time; Locale.US keeps the digits ASCII.
        String name = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        return new File(dir, name + suffix).getAbsolutePath();
    }

    /**
     * View所在的Activity
     */
    public static Activity getActivity(View view) {
        return Utils.scanForActivity(view.getContext());
    }
}
