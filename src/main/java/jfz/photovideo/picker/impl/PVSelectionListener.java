/*
 * Callbacks for the selection screen: selectFolder delivers the chosen folder's items, while the
 * other methods take no arguments and only signal an event.
 */
package jfz.photovideo.picker.impl;

import java.util.List;

public interface PVSelectionListener {
    /**
     * 当文件夹选择
     */
    void selectFolder(List<PhotoVideoItem> currentFolderItems);

    /**
     * 打开或者关闭文件夹列表的时候做出相应的变化
     */
    void changeState();

    /**
     * 打开关闭文件夹列表的过度动画
     */
    void onFolderAnim();

    /**
     * 当触发拍照的时候
     */
    void onCapture();

    /**
     * 进入预览页
     */
    void onPreview();

    /**
     * 更新预览相关内容
     */
    void onSelected();
}
