package jfz.photovideo.picker.strategy;

/**
 * 预览页的外部配置（PVSpec.previewStrategy），目前没有可配置项
 */
public interface PreviewStrategy {
}
