/*
 * Builds the rate and total labels shown for playback traffic from raw byte counts, sharing one
 * size formatter.
 */
package com.velbevo.hkdanbing.sdk.hikplayer.utils;

import java.util.Locale;

/**
 * 播放流量的显示文字
 */
public class HKTrafficUtils {

    /**
     * 每秒流量，例：12.50KB/s
     * @param bytes 最近一秒收到的字节数
     */
    public static String getCurrentTraffic(long bytes) {
        return "速率:" + formatSize(bytes) + "/s";
    }

    /**
     * 总流量，例：3.20MB
     * @param bytes 累计字节数
     */
    public static String getTotalTraffic(long bytes) {
        return "总流量:" + formatSize(bytes);
    }

    /**
     * Picks the first unit whose limit the value stays under and prints two decimals with a US
     * locale so the separator is always a dot, e.g. 1536 gives 1.50KB and 1023 stays 1023B; a
     * negative count lands in the first branch as whole bytes.
     */
    private static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.2fKB", bytes / 1024f);
        if (bytes < 1024L * 1024 * 1024) return String.format(Locale.US, "%.2fMB", bytes / 1024f / 1024f);
        return String.format(Locale.US, "%.2fGB", bytes / 1024f / 1024f / 1024f);
    }
}
