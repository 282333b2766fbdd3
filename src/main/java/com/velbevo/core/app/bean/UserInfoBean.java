/*
 * Serializable user record whose string getters pass each field through Null.compat before
 * returning it, and whose hasMenu checks the menus list for an exact path match.
 */
package com.velbevo.core.app.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息（getUserInfo返回的data）
 */
public class UserInfoBean implements Serializable {

    private String id;

    private String username; //登录帐号

    private String name;     //姓名

    private String avatar;

    private String phone;

    private String level;    //用户等级

    private String workNum;  //工号

    private List<Menu> menus; //有权限的菜单

    public String getId() {
        return Null.compat(id);
    }

    public String getUsername() {
        return Null.compat(username);
    }

    public String getName() {
        return Null.compat(name);
    }

    public String getAvatar() {
        return Null.compat(avatar);
    }

    public String getPhone() {
        return Null.compat(phone);
    }

    public String getLevel() {
        return Null.compat(level);
    }

    public String getWorkNum() {
        return Null.compat(workNum);
    }

    /**
     * 是否有path对应的菜单权限
     */
    public boolean hasMenu(String path) {
        // Matching is exact and case-sensitive; null entries are skipped, and path must be
        // non-null because it is the receiver of equals.
        for (Menu menu : Null.compat(menus)) {
            if (menu != null && path.equals(menu.path)) {
                return true;
            }
        }
        return false;
    }

    public static class Menu implements Serializable {
        /**
         * Read only by hasMenu; Menu has no other field.
         */
        private String path;
    }
}
