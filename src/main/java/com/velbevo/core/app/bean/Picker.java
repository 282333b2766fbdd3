/*
 * Describes one picked media item: its MIME type, path, Uri, pixel size, an original flag and a
 * generated numeric id. The image, gif and video checks delegate to PhotoVideoMimeType.
 * UploadImageBean copies the id once, at construction.
 */
package com.velbevo.core.app.bean;

import android.net.Uri;

import com.velbevo.core.utils.Utils;

import java.io.Serializable;

import jfz.photovideo.picker.impl.PhotoVideoMimeType;

public class Picker implements Serializable {

    public String mimeType;

    public String path;

    public Uri uri;

    /**
     * Fixed at construction and has no setter, unlike width, height and id.
     */
    private final boolean original;

    private long id;

    private int width;

    private int height;

    public Picker(String mimeType, String path, Uri uri, int width, int height, boolean original) {
        this.mimeType = mimeType;
        this.path = path;
        this.original = original;
        this.uri = uri;
        // The id is the current time in milliseconds plus Utils.randomNumber(10, 10000). Two items
        // made in the same millisecond therefore usually differ, though uniqueness is not
        // guaranteed, and setId can replace the value later.
        this.id = System.currentTimeMillis() + Utils.randomNumber(10, 10000);
        this.width = width;
        this.height = height;
    }

    public boolean isImage() {
        return PhotoVideoMimeType.isImage(mimeType);
    }

    public boolean isGif() {
        return PhotoVideoMimeType.isGif(mimeType);
    }

    public boolean isVideo() {
        return PhotoVideoMimeType.isVideo(mimeType);
    }

    @Override
    public String toString() {
        return "Picker{" +
                "mimeType='" + mimeType + '\'' +
                ", path='" + path + '\'' +
                ", uri=" + uri +
                ", original=" + original +
                ", id=" + id +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public boolean isOriginal() {
        return original;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
