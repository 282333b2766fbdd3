/*
 * Remembers which warning events the user has clicked by storing one key per event id in the
 * "unread_cfg" preferences. The `getInstance` singleton is the only way to reach it. `addRecord`
 * writes a key and `hasRecord` reads it.
 */
package com.velbevo.hkdanbing.helper.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velbevo.core.utils.BaseSharedPreferences;
import com.velbevo.hkdanbing.common.BaseApp;
import com.velbevo.hkdanbing.v2.bean.WarningEventBean;

public class WarningClickHelper extends BaseSharedPreferences {

    private static WarningClickHelper helper;

    private WarningClickHelper() {
    }

    public static WarningClickHelper getInstance() {
        if (helper == null) {
            synchronized (WarningClickHelper.class) {
                if (helper == null) {
                    helper = new WarningClickHelper();
                }
            }
        }
        return helper;
    }

    /**
     * 添加点击
     */
    public void addRecord(WarningEventBean item) {
        // The key is "id_" plus the event id, for example "id_42", and the value is the id itself.
        // It is written only when no non-empty value exists yet.
        if (TextUtils.isEmpty(getString("id_" + item.getId(), ""))) {
            putString("id_" + item.getId(), item.getId());
        }
    }

    /**
     * 是否点击过
     */
    public boolean hasRecord(WarningEventBean item) {
        // An event counts as clicked only if its stored value is non-empty, so an event whose id
        // is empty never counts.
        return !TextUtils.isEmpty(getString("id_" + item.getId(), ""));
    }

    @Override
    public SharedPreferences getSharedPreference() {
        return BaseApp.getInstance().getSharedPreferences("unread_cfg", Context.MODE_PRIVATE);
    }
}
