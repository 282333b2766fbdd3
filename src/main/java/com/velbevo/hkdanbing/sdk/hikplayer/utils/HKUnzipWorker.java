/*
 * Unpacks the bundled font archive from assets into the app's external files directory, keeping
 * each entry's relative path. shouldDoUnzip is the cheap check that decides whether doWork needs
 * to run: it returns true only when the directory exists, the font file is not there yet and the
 * archive is among the assets. doWork streams every entry straight from the asset, so nothing is
 * buffered in memory beyond one chunk.
 */
package com.velbevo.hkdanbing.sdk.hikplayer.utils;

import android.content.Context;
import android.util.Log;

import com.velbevo.hkdanbing.common.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 播放器水印字体：把 assets 里的 font.zip 解压到外部私有目录，
 * 得到播放配置用的 font/songti.ttf（见 PlayViewModel 的 ttfPath）
 */
public class HKUnzipWorker {

    private static final String TAG = "HKUnzipWorker";
    private static final String ZIP_ASSET = "font.zip";
    private static final String FONT_FILE = "font/songti.ttf";

    /**
     * 应用带了字体压缩包且字体还没解压时为true
     */
    public static boolean shouldDoUnzip() {
        Context context = BaseApp.getInstance();
        File dir = context.getExternalFilesDir(null);
        // No external storage means nowhere to unzip to, and an existing font file means the work
        // is already done.
        if (dir == null || new File(dir, FONT_FILE).exists()) return false;
        try {
            String[] assets = context.getAssets().list("");
            // Lists only the top level of assets, so the archive must sit at the assets root to be
            // found.
            return assets != null && Arrays.asList(assets).contains(ZIP_ASSET);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 解压字体，在子线程执行
     */
    public static void doWork() {
        Context context = BaseApp.getInstance();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) return;
        byte[] buffer = new byte[64 * 1024];
        // Each getNextEntry positions the same stream at the next entry, so the inner read loop
        // below returns -1 at the end of the current entry, not of the whole archive.
        try (ZipInputStream zip = new ZipInputStream(context.getAssets().open(ZIP_ASSET))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Creates any missing folders in the entry's path, since a file entry can arrive
                // before or without its directory entry.
                file.getParentFile().mkdirs();
                // 先写临时文件，写完再改名，中途失败不会留下半个字体
                File temp = new File(file.getPath() + ".tmp");
                try (OutputStream out = new FileOutputStream(temp)) {
                    int read;
                    while ((read = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                // A rename failure is not checked here, so the temp file would stay in place.
                temp.renameTo(file);
            }
        } catch (IOException e) {
            // An error stops the remaining entries, while files already renamed stay in place.
            Log.e(TAG, "解压失败", e);
        }
    }
}
