/*
 * BroadcastReceiver that forwards every broadcast, with its context and intent, to a
 * ReceiverCallBack given at construction. Callers supply receive logic without subclassing, and a
 * null callback makes it ignore broadcasts.
 */
package com.velbevo.core.ext.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/************************************************************************/
/*************广播接收者统一callback*************************************/
/************************************************************************/
public class IBroadcastReceiverHandler extends BroadcastReceiver {
    ReceiverCallBack iRecvCallBack;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.iRecvCallBack != null) {
            this.iRecvCallBack.onReceive(context, intent);
        }
    }

    public IBroadcastReceiverHandler(ReceiverCallBack iRecvCallBack) {
        super();
        this.iRecvCallBack = iRecvCallBack;
    }
}
