/*
 * Serializable wrapper for a single url string, read back through Null.compat and set with setUrl.
 */
package com.velbevo.hkdanbing.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class HiKUrlBean implements Serializable {

    private String url;

    public String getUrl() {
        return Null.compat(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
