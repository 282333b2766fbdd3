/*
 * Keeps a list of recently used login accounts as one JSON string under key "list" in the
 * "account_cfg" preferences. Each change reads the whole list, edits it in memory, then writes the
 * whole list back. Adding a phone that is already present moves it to the end, so entries stay
 * unique by phone and the newest is last.
 */
package com.velbevo.hkdanbing.helper.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.okhttp.core.utils.OkHttpUtil;

import com.google.gson.reflect.TypeToken;
import com.velbevo.core.utils.BaseSharedPreferences;
import com.velbevo.core.utils.Null;
import com.velbevo.hkdanbing.bean.AccountBean;
import com.velbevo.hkdanbing.common.BaseApp;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能描述 最近登录帐号记录帮助类
 */

public class AccountHelper extends BaseSharedPreferences {

    private static AccountHelper helper;

    private AccountHelper() {
    }

    /**
     * Lazily creates the single instance with double-checked locking.
     */
    public static AccountHelper getInstance() {
        if (helper == null) {
            synchronized (AccountHelper.class) {
                if (helper == null) {
                    helper = new AccountHelper();
                }
            }
        }
        return helper;
    }

    /**
     * 添加帐号
     */
    public void addAccount(String phone, String pwd) {
        List<AccountBean> list = this.getAccounts();
        int accountIndex = getAccountIndex(list, phone);
        // Removing the old entry first keeps one entry per phone and moves a re-used account to
        // the end.
        if (accountIndex != -1) {
            list.remove(accountIndex);
        }
        list.add(new AccountBean(phone, pwd));
        // The list is serialized with OkHttpUtil.reqParams and read back in getAccounts with
        // OkHttpUtil.GSON.
        putString("list", OkHttpUtil.reqParams(list));
    }

    /**
     * 移除帐号
     */
    public void removeAccount(String phone) {
        List<AccountBean> list = this.getAccounts();
        int accountIndex = getAccountIndex(list, phone);
        if (accountIndex != -1) {
            list.remove(accountIndex);
        }
        putString("list", OkHttpUtil.reqParams(list));
    }

    /**
     * Returns the first index whose account equals phone, or -1. Each stored account must be
     * non-null for equals to be called on it.
     */
    private int getAccountIndex(List<AccountBean> list, String phone) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAccount().equals(phone)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 是否有帐号登录过
     */
    public boolean hasAccount() {
        return getAccounts().size() > 0;
    }

    /**
     * 获取登录过的帐号
     */
    public List<AccountBean> getAccounts() {
        // A missing key reads as "[]", an empty list, and an empty stored string also yields a new
        // empty list.
        String json = getString("list", "[]");
        if (!TextUtils.isEmpty(json)) {
            return Null.compat(OkHttpUtil.GSON.<List<AccountBean>>fromJson(json, new TypeToken<List<AccountBean>>() {
            }.getType()));
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public SharedPreferences getSharedPreference() {
        return BaseApp.getInstance().getSharedPreferences("account_cfg", Context.MODE_PRIVATE);
    }
}
