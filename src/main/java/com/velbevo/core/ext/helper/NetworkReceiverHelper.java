/*
 * Wraps one BroadcastReceiver that forwards connectivity-change intents to a NetworkCall. Callers
 * get a fresh instance from get() and register it against an Application or Activity. They must
 * call the matching onDestroy with the same context to unregister it. The receiver is built on the
 * first register call and reused afterwards.
 */
package com.velbevo.core.ext.helper;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

public class NetworkReceiverHelper {
    /**
     * Null until a register call supplies a non-null callback.
     */
    private BroadcastReceiver receiver;

    private NetworkReceiverHelper() {
    }


    /**
     * Returns a new instance on each call, so the caller must keep this object to unregister the
     * receiver it registers.
     */
    public static NetworkReceiverHelper get() {
        return new NetworkReceiverHelper();

    }


    public void registerReceiver(Application application, final NetworkCall networkCall) {
        createReceiver(networkCall);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//添加网络状态变化监听
        application.registerReceiver(receiver, filter);

    }

    public void registerReceiver(Activity activity, final NetworkCall networkCall) {
        createReceiver(networkCall);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//添加网络状态变化监听
        activity.registerReceiver(receiver, filter);
    }

    /**
     * A null callback leaves receiver unset. Once built, the receiver stays bound to the first
     * callback, and later calls with another callback keep the old one.
     */
    private void createReceiver(final NetworkCall networkCall) {
        if (networkCall == null) {
            return;
        }
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null) {
                        // The callback gets the raw intent and reads the network state from it.
                        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                            networkCall.onNetwork(intent);
                        }
                    } else {
                        // Reached only when the intent itself is null.
                        networkCall.onNetworkErr();
                    }
                }
            };
        }
    }


    public void onDestroy(Application application) {

        if (receiver != null) {
            try {
                // Unregistering a receiver that was never registered, or was already removed,
                // throws IllegalArgumentException, which is logged here instead of propagated.
                application.unregisterReceiver(receiver);
            } catch (Exception e) {
                Log.e("NetworkHelper", "unregisterError:" + e.getMessage());
            }
        }
    }

    public void onDestroy(Activity activity) {

        if (receiver != null) {
            try {
                activity.unregisterReceiver(receiver);
            } catch (Exception e) {
                Log.e("NetworkHelper", "unregisterError:" + e.getMessage());
            }
        }
    }

    public interface NetworkCall {
        /**
         * A default no-op, so implementers need only onNetwork.
         */
        default void  onNetworkErr() {
        }

        void onNetwork(Intent intent);
    }
}
