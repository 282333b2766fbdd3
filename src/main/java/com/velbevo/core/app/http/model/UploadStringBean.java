/*
 * Holds the URL of an uploaded image; the getter passes the stored value through Null.compat.
 */
package com.velbevo.core.app.http.model;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class UploadStringBean implements Serializable{

    private String imgUrl;

    public String getImgUrl() {
        return Null.compat(imgUrl);
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
