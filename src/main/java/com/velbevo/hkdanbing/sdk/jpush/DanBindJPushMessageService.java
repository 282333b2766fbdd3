/*
 * Receives JPush callbacks and logs each one under a single tag. Only three callbacks do more than
 * log. A notification tap resets badge state through JPushHelper, then uses JPushHelper's jump
 * flag and BaseApp's background check to decide whether to open SplashActivity. A dismissed
 * notification gets the same reset without opening anything. An alias result is saved in App as a
 * bound or not-bound flag.
 */
package com.velbevo.hkdanbing.sdk.jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.velbevo.core.app.sp.App;
import com.velbevo.core.utils.Logger;
import com.velbevo.hkdanbing.common.BaseApp;
import com.velbevo.hkdanbing.ui.activity.SplashActivity;

public class DanBindJPushMessageService extends JPushMessageReceiver {

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        log("JPush用户注册成功:" + s);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        //自定义消息
        log("onMessage:" + customMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        //通知被点击了
        log("onNotifyMessageOpened:" + notificationMessage.toString());
        // Posts NotifyBadgeEvent and clears every shown notification before deciding on
        // navigation.
        JPushHelper.instance().clickReset(context);
        Intent intent = null;
        // When the flag is true, the splash opens only if the app is in the background, and a
        // foreground app keeps its screen with intent left null. When the flag is false, the
        // splash always opens.
        if (JPushHelper.instance().isJumpMainActivity()) {
            log("app内部");
            if (!BaseApp.getInstance().isAppBackground()) {
                //app位于前台，不做任何操作
            } else {
                intent = new Intent(context, SplashActivity.class);
            }
        } else {
            log("app外部");
            intent = new Intent(context, SplashActivity.class);
        }
        if (intent != null) {
            // The context is a receiver context, not an Activity, so the launch needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        //通知收到了
        log("onNotifyMessageArrived:" + notificationMessage.toString());
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        log("jPushMessage===:" + jPushMessage.toString());
        // Any non-zero error code leaves the stored alias flag unchanged. A successful result with
        // an empty alias stores false.
        if (jPushMessage.getErrorCode() == 0) {
            if (!TextUtils.isEmpty(jPushMessage.getAlias())) {
                log("绑定别名成功");
                App.get().setIsPushAlias(true);
            } else {
                App.get().setIsPushAlias(false);
            }
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
        // Same reset as a tap, but no activity is started.
        JPushHelper.instance().clickReset(context);
    }

    private void log(String msg) {
        Logger.e("极光", msg);
    }

}
