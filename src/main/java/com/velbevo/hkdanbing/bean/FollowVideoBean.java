/*
 * Serializable holder for a followed video's name and picture URL; both getters pass their field
 * through Null.compat.
 */
package com.velbevo.hkdanbing.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class FollowVideoBean implements Serializable {

    private String name;
    private String picUrl;

    public String getName() {
        return Null.compat(name);
    }

    public String getPicUrl() {
        return Null.compat(picUrl);
    }
}
