/*
 * Copies a recording file to a target path chunk by chunk and publishes progress as the share of
 * source bytes written so far. The created flag gates start, and the volatile progress field lets
 * another thread poll getProgress while start runs the copy. stop only resets progress to 0 and
 * destroy only clears created, so start after destroy fails until create runs again.
 */
package com.velbevo.hkdanbing.sdk.hikplayer.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 录像文件转存：把录像写成目标文件，进度 0~1。
 * 用法：create() → start(src, target) → 轮询 getProgress() 到 1 → stop() → destroy()，
 * create/start 失败返回 -1。start 在调用线程上完成写入，返回 0 时进度已是 1。
 */
public class HKFileTransClient {

    private static final String TAG = "HKFileTransClient";

    private boolean created;
    private volatile float progress;

    public int create() {
        created = true;
        progress = 0f;
        return 0;
    }

    public int start(String srcPath, String targetPath) {
        if (!created) return -1;
        File src = new File(srcPath);
        File target = new File(targetPath);
        if (!src.isFile()) return -1;
        progress = 0f;
        long total = src.length();
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        // Opening the output truncates any existing file at the target path, and
        // try-with-resources closes both streams even when a read or write throws.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Float ratio of bytes written to source length, e.g. 131072 of 262144 bytes gives
                // 0.5; an empty source ends the loop at once, so this division never runs with a
                // zero total.
                progress = (float) done / total;
            }
        } catch (IOException e) {
            Log.e(TAG, "转换失败:" + srcPath, e);
            // Removes the partly written target so a failed copy leaves no half file, then reports
            // -1 like the other failures.
            target.delete();
            return -1;
        }
        progress = 1f;
        return 0;
    }

    public float getProgress() {
        return progress;
    }

    public void stop() {
        progress = 0f;
    }

    public void destroy() {
        created = false;
    }
}
