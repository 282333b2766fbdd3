/*
 * Stores the logged-in user's token, id, names and avatar as static values in an MMKV store opened
 * in multi-process mode under the ID "user". putUser splits a UserInfoBean into separate keys and
 * also saves the whole bean as JSON under the "user" key, which getUser parses back. A non-empty
 * token counts as logged in, and clear() removes every key at once.
 */
package com.velbevo.core.app.sp;

import android.text.TextUtils;

import androidx.okhttp.core.utils.OkHttpUtil;

import com.google.gson.JsonSyntaxException;
import com.tencent.mmkv.MMKV;
import com.velbevo.core.app.bean.UserInfoBean;
import com.velbevo.core.utils.Null;

public class User {
    private static final MMKV kv;

    private static final String user = "user";
    private final static String token = "token";
    private final static String uid = "uid";
    private final static String uName = "uname";
    private final static String uRealName = "urealname";
    private final static String uAvatar = "uavatar";

    static {
        // Opened once when the class loads; every method shares this instance.
        kv = MMKV.mmkvWithID(user, MMKV.MULTI_PROCESS_MODE);
    }

    public static void setToken(String t) {
        kv.encode(token, Null.compat(t));
    }

    public static String getToken() {
        return kv.decodeString(token, "");
    }

    /**
     * Only the token decides this, so an id or name that remains without a token still reads as
     * logged out.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    private static void setUId(String id) {
        kv.encode(uid, id);
    }

    public static String getUId() {
        return kv.decodeString(uid, "");
    }

    public static void setName(String name) {
        kv.encode(uName, name);
    }

    public static String getName() {
        return kv.decodeString(uName, "");
    }

    public static void setRealName(String name) {
        kv.encode(uRealName, name);
    }

    public static String getRealName() {
        return kv.decodeString(uRealName, "");
    }

    private static void setAvatar(String avatar) {
        kv.encode(uAvatar, avatar);
    }

    public static String getAvatar() {
        return kv.decodeString(uAvatar, "");
    }

    /**
     * A null bean is ignored, and the values stored earlier stay in place.
     */
    public static void putUser(UserInfoBean userInfo) {
        if (userInfo != null) {
            setUId(userInfo.getId());
            setName(userInfo.getUsername());
            setRealName(userInfo.getName());
            setAvatar(userInfo.getAvatar());
            setUser(userInfo);
        }
    }

    private static void setUser(UserInfoBean user) {
        // Stores the string that OkHttpUtil.reqParams builds from the bean; getUser reads it back
        // with Gson.
        kv.encode(User.user, OkHttpUtil.reqParams(user));
    }

    public static UserInfoBean getUser() {
        // The default "{}" makes a missing entry parse to an empty bean rather than null, and
        // malformed JSON also falls back to a new empty bean.
        String json = kv.decodeString(user, "{}");
        try {
            return OkHttpUtil.GSON.fromJson(json, UserInfoBean.class);
        } catch (JsonSyntaxException e) {
            return new UserInfoBean();
        }
    }

    public static void clear() {
        kv.clearAll();
    }
}
