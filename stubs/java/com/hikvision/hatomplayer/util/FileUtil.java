// Stand-in for the device player SDK's FileUtil (com.hikvision.hatomplayer.util): the file helpers
// the app calls.
package com.hikvision.hatomplayer.util;

import android.content.Context;

import com.hikvision.hatomplayer.HatomPlayerSDK;

import java.io.File;

public final class FileUtil {
    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /** The app's external files folder ("" before HatomPlayerSDK.init or without external storage). */
    public static String getExternalAppFilesPath() {
        Context context = HatomPlayerSDK.getContext();
        File dir = context == null ? null : context.getExternalFilesDir(null);
        return dir == null ? "" : dir.getAbsolutePath();
    }
}
