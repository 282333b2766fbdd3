/*
 * Holds a single talk stream url, read through Null.compat; unlike the other beans it is not
 * Serializable.
 */
package com.velbevo.hkdanbing.v2.bean;

import com.velbevo.core.utils.Null;

public class TalkUrlBean {

    /**
     * url : rtmp://203.0.113.10/rtmp/talkdown_7A18924E2AB4
     */

    private String url;

    public String getUrl() {
        return Null.compat(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
