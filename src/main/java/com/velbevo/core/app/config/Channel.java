/*
 * Reads the build channel from the UMENG_CHANNEL entry in the application's manifest meta-data and
 * compares it with two known channel names. getAppMetaData returns an empty string when context or
 * key is missing or the package lookup fails.
 */
package com.velbevo.core.app.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.velbevo.core.InnerApplication;

public class Channel {

    /**
     * 官方渠道
     */
    public static final String guan_fang = "guanfang";    //官方
    /**
     * 本地接口测试 渠道值
     */
    public static final String local_test = "local_test"; //本地测试渠道值

    /**
     * 是否官方渠道
     */
    public static boolean isGuanFang() {
        // Calling equals on the constant keeps this false, instead of throwing, when getChannel
        // returns null.
        return Channel.guan_fang.equals(getChannel());
    }

    /**
     * 是否本地测试渠道
     */
    public static boolean isTest() {
        return Channel.local_test.equals(getChannel());
    }

    /**
     * 获取渠道信息
     */
    public static String getChannel() {
        // Uses the application instance as context, so no Activity is needed.
        return getAppMetaData(InnerApplication.getInnerApplication(), "UMENG_CHANNEL");

    }

    /**
     * 获取AppMetaData
     */
    public static String getAppMetaData(Context context, String key) {
        String value = "";
        if (null == context || TextUtils.isEmpty(key)) {
            return value;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (null != packageManager) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                if (null != applicationInfo && null != applicationInfo.metaData) {
                    // Bundle.getString returns null when the key is absent or its value is not a
                    // string. So the result can be null even though value starts empty.
                    value = applicationInfo.metaData.getString(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return value;
    }
}
