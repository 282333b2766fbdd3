// Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service): the app subclasses it, declares it in
// the manifest with the action JPushInterface.ACTION_RECEIVER_MESSAGE, and gets the push events in these
// callbacks (JPushInterface sends them as broadcasts).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(JPushInterface.EXTRA_KIND);
        Object data = intent.getSerializableExtra(JPushInterface.EXTRA_DATA);
        // A broadcast with no kind, or with a kind not listed below, is dropped. JPush's own
        // receiver also reports events that this stub never dispatches, such as connection changes
        // and tag results.
        if (kind == null) return;
        switch (kind) {
            case JPushInterface.KIND_REGISTER:
                onRegister(context, (String) data);
                break;
            case JPushInterface.KIND_ALIAS:
                onAliasOperatorResult(context, (JPushMessage) data);
                break;
            case JPushInterface.KIND_MESSAGE:
                onMessage(context, (CustomMessage) data);
                break;
            case JPushInterface.KIND_NOTIFICATION_ARRIVED:
                onNotifyMessageArrived(context, (NotificationMessage) data);
                break;
            case JPushInterface.KIND_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, (NotificationMessage) data);
                break;
            case JPushInterface.KIND_NOTIFICATION_DISMISSED:
                onNotifyMessageDismiss(context, (NotificationMessage) data);
                break;
            default:
                break;
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
