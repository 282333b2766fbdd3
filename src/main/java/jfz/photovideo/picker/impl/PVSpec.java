/*
 * Shared picker configuration held in a single lazily created instance. Callers write the public
 * fields directly, and the helper methods answer questions derived from mimeTypeSet.
 * getCleanInstance restores defaults on that same object, so it discards whatever any earlier
 * caller configured.
 */
package jfz.photovideo.picker.impl;

import androidx.annotation.StyleRes;

import java.util.Set;

import jfz.photovideo.picker.R;
import jfz.photovideo.picker.listener.SelectionScrollListener;
import jfz.photovideo.picker.strategy.CaptureStrategy;
import jfz.photovideo.picker.strategy.PreviewStrategy;

public final class PVSpec {
    public boolean showSingleMediaType = false;
    public Set<PhotoVideoMimeType> mimeTypeSet;
    public boolean capture;
    public int spanCount;
    public int maxSelectable;
    @StyleRes
    public int themeId;
    public PVEngine engine;
    public CaptureStrategy captureStrategy;
    public PreviewStrategy previewStrategy;
    public SelectionScrollListener scrollListener;

    /**
     * 唯一实例
     *
     * @return PVSpec
     */
    public static PVSpec getInstance() {
        return PVSpec.InstanceHolder.INSTANCE;
    }

    /**
     * 返回重置后的唯一实例
     *
     * @return PVSpec
     */
    public static PVSpec getCleanInstance() {
        PVSpec pvSpec = PVSpec.getInstance();
        pvSpec.reset();
        return pvSpec;
    }

    /**
     * 是否只添加了GIF
     *
     * @return boolean
     */
    public boolean onlyShowGif() {
        // True only when the single-type flag is on and the set equals ofGif() by content; for
        // example, a set holding GIF and PNG gives false.
        return mimeTypeSet != null && showSingleMediaType && PhotoVideoMimeType.ofGif().equals(mimeTypeSet);
    }

    /**
     * 判断是否加载了照片列表
     *
     * @return boolean
     */
    public boolean hasImage() {
        if (mimeTypeSet == null) {
            return false;
        }
        // Any one of the five image types is enough, so a set holding only GIF counts as having
        // images.
        return mimeTypeSet.contains(PhotoVideoMimeType.JPEG)
                || mimeTypeSet.contains(PhotoVideoMimeType.PNG)
                || mimeTypeSet.contains(PhotoVideoMimeType.GIF)
                || mimeTypeSet.contains(PhotoVideoMimeType.BMP)
                || mimeTypeSet.contains(PhotoVideoMimeType.WEBP);
    }

    /**
     * 判断是否加载了视频列表
     *
     * @return boolean
     */
    public boolean hasVideo() {
        if (mimeTypeSet == null) {
            return false;
        }
        return mimeTypeSet.contains(PhotoVideoMimeType.MPEG)
                || mimeTypeSet.contains(PhotoVideoMimeType.MP4)
                || mimeTypeSet.contains(PhotoVideoMimeType.QUICKTIME)
                || mimeTypeSet.contains(PhotoVideoMimeType.THREEGPP)
                || mimeTypeSet.contains(PhotoVideoMimeType.THREEGPP2)
                || mimeTypeSet.contains(PhotoVideoMimeType.MKV)
                || mimeTypeSet.contains(PhotoVideoMimeType.WEBM)
                || mimeTypeSet.contains(PhotoVideoMimeType.AVI)
                || mimeTypeSet.contains(PhotoVideoMimeType.TS);
    }

    /**
     * 是否是全部的媒体类型
     *
     * @return 全部的媒体类型
     */
    public boolean isAllMimeType() {
        // Unlike the other checks this has no null guard, so mimeTypeSet must be set first or a
        // NullPointerException is thrown.
        return mimeTypeSet.equals(PhotoVideoMimeType.ofAll());
    }

    /**
     * 重置所有配置
     */
    private void reset() {
        // 初始化所有的东西
        this.mimeTypeSet = null;
        this.engine = null;
        this.captureStrategy = null;
        this.previewStrategy = null;
        this.scrollListener = null;
        this.capture = false;
        this.showSingleMediaType = false;
        // Defaults after reset: three grid columns and one selectable item.
        this.spanCount = 3;
        this.maxSelectable = 1;
        // 主题
        this.themeId = R.style.PVSelection_Base;

    }

    /**
     * Private so only InstanceHolder creates the instance; fields then keep Java defaults, such as
     * spanCount 0, until getCleanInstance runs reset, because getInstance does not.
     */
    private PVSpec() {
    }

    /**
     * 采用静态内部类单例模式实现唯一实例
     */
    private static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, on the first getInstance call; the JVM
         * runs that initialization once, even with concurrent callers.
         */
        private static final PVSpec INSTANCE = new PVSpec();
    }
}
