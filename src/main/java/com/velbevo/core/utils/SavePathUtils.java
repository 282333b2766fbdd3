package com.velbevo.core.utils;

import java.io.File;

public class SavePathUtils {

    /**
     * The directory files are saved in, created when missing.
     */
    public static File getSavePath(File baseDir) {
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        return baseDir;
    }
}
