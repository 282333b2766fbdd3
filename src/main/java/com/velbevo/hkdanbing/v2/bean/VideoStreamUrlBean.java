/*
 * Holds one stream url; getUrl returns it through Null.compat.
 */
package com.velbevo.hkdanbing.v2.bean;

import com.velbevo.core.utils.Null;

public class VideoStreamUrlBean {

    private String url;

    public String getUrl() {
        return Null.compat(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
