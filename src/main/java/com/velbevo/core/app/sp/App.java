/*
 * Keeps app-wide flags and the current account name and password in an Android SharedPreferences
 * file, all reached through the one instance that get() creates lazily. Each setter writes one
 * fixed key through the inherited put helpers, and each getter reads that key back. A key that was
 * never written reads as false or as an empty string.
 */
package com.velbevo.core.app.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbevo.core.InnerApplication;
import com.velbevo.core.utils.BaseSharedPreferences;

public class App extends BaseSharedPreferences {
    private static App user;

    private final String read_private = "read_private";
    private final String debug = "debug";
    private final String pushAlias = "push_alias";
    private final String currentAccountName = "current_account_name";
    private final String currentAccountPwd = "current_account_pwd";

    private App() {

    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building one.
     */
    public static App get() {
        if (user == null) {
            synchronized (App.class) {
                if (user == null) user = new App();
            }
        }
        return user;
    }

    /**
     * Returns this so calls can be chained, unlike the other setters.
     */
    public App setReadPrivate(boolean has) {
        putBool(read_private, has);
        return this;
    }

    public boolean isReadPrivate() {
        return getBool(read_private, false);
    }

    public void setDebug(boolean debug) {
        putBool(this.debug, debug);
    }

    public boolean isDebug() {
        return getBool(debug, false);
    }

    public void setIsPushAlias(boolean has) {
        putBoolForApply(pushAlias, has);
    }

    public boolean isPushAlias() {
        return getBool(pushAlias, false);
    }

    public void setCurrentAccountName(String accountName) {
        putStringApply(currentAccountName, accountName);
    }

    public String getCurrentAccountName() {
        return getString(currentAccountName, "");
    }

    public void setCurrentAccountPwd(String accountName) {
        putStringApply(currentAccountPwd, accountName);
    }

    public String getCurrentAccountPwd() {
        return getString(currentAccountPwd, "");
    }

    @Override
    public SharedPreferences getSharedPreference() {
        // Looked up again on each call through the application object, so the instance holds no
        // Context of its own.
        return InnerApplication.getInnerApplication().getSharedPreferences("app", Context.MODE_PRIVATE);
    }
}
