/*
 * Holds push state in a lazily created singleton and wraps the JPush calls the app makes. The list
 * of message ids and the jump flag live only in memory, so both reset when the process restarts.
 * The push-open type is saved in the private "jpush_cfg" preferences file. Aliases are set and
 * deleted using the alias string's hashCode as the JPush sequence number, so the same string
 * always yields the same number.
 */
package com.velbevo.hkdanbing.sdk.jpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.velbevo.core.utils.BaseSharedPreferences;
import com.velbevo.core.utils.Logger;
import com.velbevo.hkdanbing.common.BaseApp;
import com.velbevo.hkdanbing.event.NotifyBadgeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JPushHelper extends BaseSharedPreferences {

    private static volatile JPushHelper helper;

    private JPushHelper() {

    }

    /**
     * Double-checked locking on a volatile field, so only the first caller creates the instance.
     */
    public static JPushHelper instance() {
        if (helper == null) {
            synchronized (JPushHelper.class) {
                if (helper == null) {
                    helper = new JPushHelper();
                }
            }
        }
        return helper;
    }

    /**
     * Duplicates are allowed because addMsgId does not check. hasNotificationMessage is true while
     * at least one id is held.
     */
    private List<String> notifyIds = new ArrayList<>();

    public boolean hasNotificationMessage() {
        return notifyIds.size() > 0;
    }

    public void addMsgId(String msgId) {
        notifyIds.add(msgId);
    }

    public void removeMsgId(String msgId) {
        Logger.e("jpush:清除" + msgId);
        // remove(Object) drops only the first equal entry, so an id added twice needs two
        // removals.
        if (notifyIds.contains(msgId)) {
            notifyIds.remove(msgId);
        }
    }

    public void clearMsgId() {
        Logger.e("jpush:清空msg");
        notifyIds.clear();
        notifyIds = new ArrayList<>();
        // Also sets the launcher badge to 0 through the application context.
        JPushInterface.setBadgeNumber(BaseApp.getInstance(), 0);
    }

    /**
     * 推送相关
     */
    private static final String notify_open = "notify_open";

    /**
     * Defaults to false on each process start. The receiver reads it when a notification is
     * tapped.
     */
    private boolean isJumpMainActivity = false;

    ///////////////////////////////////////////////////////////////////////////
    // 设置别名
    ///////////////////////////////////////////////////////////////////////////
    public void addAlias(String alias) {
        // A null alias throws NullPointerException at hashCode, whereas deleteAlias skips empty
        // input. For example, "abc" is set with sequence 96354, and deleteAlias("abc") passes
        // 96354 again.
        JPushInterface.setAlias(BaseApp.getInstance(), alias.hashCode(), alias);
    }

    /**
     * 删除别名
     *
     * @param alias
     */
    public void deleteAlias(String alias) {
        if (!TextUtils.isEmpty(alias)) {
            JPushInterface.deleteAlias(BaseApp.getInstance(), alias.hashCode());
        }
    }

    public int isOpen() {
        // Returns 0 until openPush has stored a value.
        return getInt(notify_open, 0);
    }

    /**
     * 打开推送
     *
     * @param type
     */
    public void openPush(int type) {
        putInt(notify_open, type);
    }

    public void clickReset(Context context) {
        EventBus.getDefault().post(new NotifyBadgeEvent());
        // Used by both the tap and dismiss callbacks in the receiver.
        clearAllNotification(context);
    }


    /////////////////////////////////////////////////////////////////////////////////////////
    //设置 Badge 数字
    ////////////////////////////////////////////////////////////////////////////////////////
    public void setBadgeNumber(Context context, int number) {
        JPushInterface.setBadgeNumber(context, number);
    }


    ////////////////////////////////////////////////////////////////////////////////////////
    //清除所有通知
    ////////////////////////////////////////////////////////////////////////////////////////
    public void clearAllNotification(Context context) {
        JPushInterface.clearAllNotifications(context);
    }

    @Override
    public SharedPreferences getSharedPreference() {
        // Looks up the private "jpush_cfg" file from the application instance on every call.
        return BaseApp.getInstance().getSharedPreferences("jpush_cfg", Context.MODE_PRIVATE);
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    //设置和获取 app 内部
    ////////////////////////////////////////////////////////////////////////////////////////
    public boolean isJumpMainActivity() {
        return isJumpMainActivity;
    }

    public void setJumpMainActivity(boolean jumpMainActivity) {
        isJumpMainActivity = jumpMainActivity;
    }

}
