/*
 * Tracks the upload of one Picker: compression result, percent done, resulting URL and an error
 * flag. All of these change through setters, while the picker and id stay fixed. Completion is not
 * stored but derived from the URL.
 */
package com.velbevo.core.app.bean;

import android.text.TextUtils;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class UploadImageBean implements Serializable {

    /**
     * 上传文件
     */
    private final Picker picker;

    /**
     * 压缩成功
     */
    private boolean compressSuccess = false;

    /**
     * 文件上传进程百分比
     */
    private float percent;

    /**
     * 文件上传路径
     */
    private String uploadUrl;

    /**
     * 上传失败
     */
    private boolean isUploadError;

    private final long id;

    public UploadImageBean(Picker picker) {
        this.picker = picker;
        this.percent = 0;
        this.uploadUrl = "";
        this.isUploadError = false;
        // The id is copied from the picker once, so a later Picker.setId does not change it. A
        // null picker throws here.
        this.id = picker.getId();
    }

    /**
     * Completion means a non-empty URL has been set. The constructor starts uploadUrl empty, so a
     * fresh bean reports false whatever its percent.
     */
    public boolean isUploadComplete() {
        return !TextUtils.isEmpty(uploadUrl);
    }

    public String getUploadUrl() {
        return Null.compat(uploadUrl);
    }

    public long getId() {
        return id;
    }

    public float getPercent() {
        return percent;
    }

    public Picker getPicker() {
        return picker;
    }

    public boolean isCompressSuccess() {
        return compressSuccess;
    }

    public boolean isUploadError() {
        return isUploadError;
    }

    public void setCompressSuccess(boolean compressSuccess) {
        this.compressSuccess = compressSuccess;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setUploadError(boolean uploadError) {
        isUploadError = uploadError;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
