package com.velbevo.core.ext.receive;

import android.content.Context;
import android.content.Intent;

/**
 * Sending side of IBroadcastReceiverHandler: broadcasts an action (see app.helper.Actions).
 */
public class SendReceiverHelper {

    public static void send(Context context, String action) {
        context.sendBroadcast(new Intent(action));
    }
}
