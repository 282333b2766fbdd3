/*
 * Wipes the local login state: drops the push alias for the stored user id, resets the alias flag,
 * clears user data and finishes all but the current activity.
 */
package com.velbevo.hkdanbing.http;

import android.text.TextUtils;

import com.velbevo.core.ActivityManager;
import com.velbevo.core.app.sp.App;
import com.velbevo.core.app.sp.User;
import com.velbevo.hkdanbing.sdk.jpush.JPushHelper;

public class Config {

    /**
     * 清除本地cache
     */
    public static void clear() {
        // The alias is deleted under the stored user id, so this step comes before User.clear().
        if(!TextUtils.isEmpty(User.getUId())){
            JPushHelper.instance().deleteAlias(User.getUId());
        }
        App.get().setIsPushAlias(false);
        User.clear();
        ActivityManager.getAppInstance().finishActivityOnlyCurrent();
    }
}
