/*
 * Receive logic that IBroadcastReceiverHandler calls with each broadcast's context and intent.
 */
package com.velbevo.core.ext.receive;

import android.content.Context;
import android.content.Intent;

public interface ReceiverCallBack {
    void onReceive(Context context, Intent intent);
}
