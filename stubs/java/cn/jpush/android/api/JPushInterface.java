// Stand-in for JPushInterface (cn.jpush.android.api), the push SDK's entry point. No push server can be reached
// here: once init has run (and JCollectionAuth allows it) the stand-in gives the device a registration id of
// its own and keeps it, the alias and the badge number in SharedPreferences. Results go to the app's
// JPushMessageReceiver subclass as broadcasts to the app's package with ACTION_RECEIVER_MESSAGE (the receiver
// must be declared in the manifest with that action), as the real service reports them.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.Serializable;
import java.security.SecureRandom;

import cn.jpush.android.data.JPushCollectControl;

public class JPushInterface {
    /** Action of the broadcasts the app's JPushMessageReceiver gets. */
    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    /** Extra: which callback (one of the KIND_ values). */
    public static final String EXTRA_KIND = "cn.jpush.android.KIND";
    /** Extra: the registration id (String) or message (JPushMessage, CustomMessage, NotificationMessage). */
    public static final String EXTRA_DATA = "cn.jpush.android.DATA";
    public static final String KIND_REGISTER = "register";
    public static final String KIND_ALIAS = "alias";
    public static final String KIND_MESSAGE = "message";
    public static final String KIND_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String KIND_NOTIFICATION_OPENED = "notification_opened";
    public static final String KIND_NOTIFICATION_DISMISSED = "notification_dismissed";

    /** The stand-in's own error code for an alias operation before init or without authorisation. */
    private static final int ERROR_NOT_READY = 6001;
    private static final String TAG = "JPush";
    private static final String PREFS = "cn.jpush.stub";
    private static final String KEY_AUTH = "auth";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_BADGE = "badge";

    private static volatile boolean initialized;
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        initialized = true;
        ready(context);
    }

    /** The stand-in posts no notifications of its own (no push server reaches it), so it needs no style. */
    public static void setPushNotificationBuilder(int notificationBuilderId, BasicPushNotificationBuilder builder) {
    }

    /** The stand-in has no smart push. */
    public static void setSmartPushEnable(Context context, boolean enable) {
    }

    /** The stand-in merges no links. */
    public static void setLinkMergeEnable(Context context, boolean enable) {
    }

    /** The stand-in has no geofences. */
    public static void setGeofenceEnable(Context context, boolean enable) {
    }

    /** The stand-in collects no device data. */
    public static void setCollectControl(Context context, JPushCollectControl control) {
    }

    /** The registration id, or "" before init or without authorisation. */
    public static String getRegistrationID(Context context) {
        return ready(context) ? prefs(context).getString(KEY_REGISTRATION_ID, "") : "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
        if (!ready(context)) {
            deliver(context, KIND_ALIAS, new JPushMessage(null, sequence, ERROR_NOT_READY));
            return;
        }
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        deliver(context, KIND_ALIAS, new JPushMessage(alias, sequence, 0));
    }

    public static void deleteAlias(Context context, int sequence) {
        if (!ready(context)) {
            deliver(context, KIND_ALIAS, new JPushMessage(null, sequence, ERROR_NOT_READY));
            return;
        }
        prefs(context).edit().remove(KEY_ALIAS).apply();
        deliver(context, KIND_ALIAS, new JPushMessage(null, sequence, 0));
    }

    public static void setBadgeNumber(Context context, int number) {
        prefs(context).edit().putInt(KEY_BADGE, Math.max(number, 0)).apply();
    }

    /** Removes the app's notifications from the tray (the push notifications are the only ones it posts). */
    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancelAll();
    }

    /** True once init has run and JCollectionAuth allows it; the first time, registers and tells the receiver. */
    private static boolean ready(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!initialized || !prefs.getBoolean(KEY_AUTH, true)) return false;
        if (prefs.getString(KEY_REGISTRATION_ID, "").isEmpty()) {
            byte[] bytes = new byte[10];
            new SecureRandom().nextBytes(bytes);
            StringBuilder id = new StringBuilder();
            for (byte b : bytes) id.append(String.format("%02x", b));
            prefs.edit().putString(KEY_REGISTRATION_ID, id.toString()).apply();
            if (debug) Log.d(TAG, "registered: " + id);
            deliver(context, KIND_REGISTER, id.toString());
        }
        return true;
    }

    private static void deliver(Context context, String kind, Serializable data) {
        if (debug) Log.d(TAG, kind + ": " + data);
        Intent intent = new Intent(ACTION_RECEIVER_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_KIND, kind)
                .putExtra(EXTRA_DATA, data);
        context.sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
