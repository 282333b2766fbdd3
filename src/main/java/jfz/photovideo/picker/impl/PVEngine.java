package jfz.photovideo.picker.impl;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * 外部图片引擎
 */
public interface PVEngine {

    /**
     * 加载选择器的图片
     * @param context context
     * @param imageView imageView
     * @param item 媒体内容
     */
    void loadSelectionImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull PhotoVideoItem item, int width);

    /**
     * 加载选择器文件夹图片
     * @param context context
     * @param imageView imageView
     * @param item 媒体内容
     */
    void loadSelectionFolderImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull PhotoVideoItem item);

    /**
     * 加载预览器图片
     * @param context context
     * @param imageView imageView
     * @param item 媒体内容
     */
    void loadPreview(@NonNull Context context, @NonNull ImageView imageView, @NonNull PhotoVideoItem item);
}
