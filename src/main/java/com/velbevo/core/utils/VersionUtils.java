package com.velbevo.core.utils;

public class VersionUtils {

    /**
     * Compares dotted version names part by part as numbers ("1.10.0" is newer than "1.9.2");
     * missing or non-numeric parts count as 0.
     *
     * @return 1 when newVersion is newer than currentVersion, -1 when older, 0 when the same
     */
    public static int compareVersions(String currentVersion, String newVersion) {
        String[] current = Null.compat(currentVersion).split("\\.");
        String[] latest = Null.compat(newVersion).split("\\.");
        for (int i = 0; i < Math.max(current.length, latest.length); i++) {
            long c = i < current.length ? number(current[i]) : 0;
            long n = i < latest.length ? number(latest[i]) : 0;
            if (n != c) {
                return n > c ? 1 : -1;
            }
        }
        return 0;
    }

    private static long number(String part) {
        try {
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
