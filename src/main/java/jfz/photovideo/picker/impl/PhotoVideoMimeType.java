/*
 * Lists the image and video MIME types the picker supports, each constant's toString giving its
 * MIME string. The of* factories return EnumSets of the constants, while the static is* helpers
 * classify raw MIME strings by prefix or by exact match.
 */
package jfz.photovideo.picker.impl;

import java.util.EnumSet;
import java.util.Set;

/**
 * 选择器支持的媒体类型，toString() 即 MIME 字符串（查询时用作参数）
 */
public enum PhotoVideoMimeType {
    // 图片
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),

    // 视频
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    THREEGPP2("video/3gpp2"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    AVI("video/avi"),
    TS("video/mp2ts");

    private final String mMimeTypeName;

    PhotoVideoMimeType(String mimeTypeName) {
        mMimeTypeName = mimeTypeName;
    }

    /**
     * Each call builds a new EnumSet, so a caller may change the result without affecting other
     * callers.
     */
    public static Set<PhotoVideoMimeType> ofAll() {
        return EnumSet.allOf(PhotoVideoMimeType.class);
    }

    public static Set<PhotoVideoMimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<PhotoVideoMimeType> ofImageNotGif() {
        return EnumSet.of(JPEG, PNG, BMP, WEBP);
    }

    public static Set<PhotoVideoMimeType> ofGif() {
        return EnumSet.of(GIF);
    }

    /**
     * A prefix test only: any string starting with "image" counts, including types not listed
     * here; null returns false.
     */
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    /**
     * Exact match on the GIF constant's string; null returns false because equals is called on the
     * constant's string.
     */
    public static boolean isGif(String mimeType) {
        return GIF.toString().equals(mimeType);
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
