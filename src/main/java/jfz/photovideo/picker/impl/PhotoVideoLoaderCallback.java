/*
 * Listener contract: onLoading, then either onEmpty or onLoaderComplete with grouped lists.
 */
package jfz.photovideo.picker.impl;

import java.util.List;

/**
 * 图片和视频加载的回调
 */
public interface PhotoVideoLoaderCallback {
    void onLoading();

    void onEmpty();

    void onLoaderComplete(List<List<PhotoVideoItem>> lists);
}
