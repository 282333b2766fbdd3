/*
 * Contract for capturing media: start launches the capture from an activity, and onActivityResult
 * receives the page's activity result together with the current selection so the strategy can
 * finish the page itself.
 */
package jfz.photovideo.picker.strategy;

import android.app.Activity;
import android.content.Intent;

import java.util.Collection;

import jfz.photovideo.picker.impl.PhotoVideoItem;

/**
 * 拍摄：start 打开相机，拍摄结果经选择页的 onActivityResult 交回
 */
public interface CaptureStrategy {
    void start(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, Collection<PhotoVideoItem> selected);
}
