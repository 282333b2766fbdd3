// Stand-in for JCollectionAuth (cn.jiguang.api.utils), the push SDK's privacy switch: while setAuth(false) is in
// force the push stand-in (JPushInterface) neither registers nor takes alias operations. The switch is kept
// in the SharedPreferences that JPushInterface reads.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static final String PREFS = "cn.jpush.stub";
    private static final String KEY_AUTH = "auth";

    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AUTH, auth).apply();
    }

    /** The stand-in never wakes other apps or is woken by them. */
    public static void enableAutoWakeup(Context context, boolean enable) {
    }

    /** The stand-in keeps no process of its own to end with the app. */
    public static void enableAppTerminate(Context context, boolean enable) {
    }
}
