// Stand-in for the device player SDK's HatomPlayerSDK (com.hikvision.hatomplayer): the one-time SDK
// set-up; keeps the application context the players and FileUtil work with.
package com.hikvision.hatomplayer;

import android.content.Context;

public final class HatomPlayerSDK {
    private static Context context;
    private static boolean printLog;

    public static void init(Context context, String appKey, boolean printLog) {
        HatomPlayerSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        HatomPlayerSDK.printLog = printLog;
    }

    public static Context getContext() {
        return context;
    }

    static boolean isPrintLog() {
        return printLog;
    }
}
