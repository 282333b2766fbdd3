// Stand-in for MMKV (com.tencent.mmkv), whose native library cannot load here: a small key-value store
// with the members the app calls. Each store is a properties file under <files dir>/mmkv, rewritten on
// every change, so its values outlive a restart of the app; a store follows the files dir that the latest
// initialize() named (a new install starts empty).
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    private static File rootDir;

    private final String id;
    private File file;
    private final Properties values = new Properties();

    private MMKV(String id) {
        this.id = id;
        load();
    }

    /** (Re)reads the store from the current files dir. */
    private void load() {
        File now = new File(rootDir, id);
        if (now.equals(file)) {
            return;
        }
        file = now;
        values.clear();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    /** Sets the directory of the stores (files dir/mmkv) and returns its path. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir;
        return dir.getAbsolutePath();
    }

    /** The mode is accepted as given; all stores live in this process's files. */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(mmapID);
    }

    /** A null value removes the key. */
    public synchronized boolean encode(String key, String value) {
        load();
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        return save();
    }

    public synchronized String decodeString(String key, String defaultValue) {
        load();
        return values.getProperty(key, defaultValue);
    }

    public synchronized void clearAll() {
        load();
        values.clear();
        save();
    }

    private boolean save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
