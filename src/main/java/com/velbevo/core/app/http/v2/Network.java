/*
 * Holds the current endpoint set in the static host. reset replaces it with a new Url, which
 * rereads the saved domain. init builds it only when host is null, checking again inside the lock.
 */
package com.velbevo.core.app.http.v2;

public class Network {
    public static final int network_ver = 1;


    private static final Object lock = new Object();


    public static final String RELEASE = "https://203.0.113.10:9204";

    public static Url host = new Url();

    public static void reset() {
        // 创建新实例
        host = new Url();
        Runtime.getRuntime().gc();
    }

    public static void init() {
        if (host == null) {
            synchronized (lock) {
                if (host == null) {
                    reset();
                }
            }
        }
    }
}
