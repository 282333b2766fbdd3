/*
 * Turns picked media into files ready for use. Still images in common formats are compressed with
 * Luban, and everything else is passed through unchanged. compressPickers handles a list one item
 * at a time and starts the next item only from the previous item's callback. Results therefore
 * arrive in list order, and onFinish runs after the last one.
 */
package com.velbevo.core.app.helper.picker;

import android.content.Context;
import android.util.Log;

import com.velbevo.core.app.bean.Picker;
import com.velbevo.core.common.Function;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CompressHelper {

    /**
     * 图片压缩
     **/
    public static void compressImage(Context context, File file, Function.Fun1<File> callback) {
        // The check is on the file name, not the MIME type, so any name containing ".gif" skips
        // compression and keeps its animation.
        if (file.getName().contains(".gif")) {
            callback.apply(file);
        } else {
            Luban.with(context)
                    .load(file)
                    .ignoreBy(200)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File compressed) {
                            Log.e("zq", "压缩成功，压缩后图片位置:" + compressed.getPath() + ",压缩后图片大小:" + compressed.length() / 1024 + "KB,原始大小：" + file.length() / 1024 + "KB");
                            callback.apply(compressed);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If compression fails, the caller still gets the original file, so
                            // one bad image does not stall the chain in compressPickers.
                            callback.apply(file);
                        }
                    }).launch();
        }
    }

    /**
     * Consumes the given list by removing each item after it is processed, so the caller's list is
     * empty by the time onFinish runs. An empty list goes straight to onFinish. A null callback or
     * a null file skips only the per-item callback, and the walk still continues.
     */
    public static void compressPickers(Context context, List<Picker> pickers, Function.Fun1<File> callback, Function.Fun onFinish) {
        if (pickers.size() > 0) {
            Picker picker = pickers.get(0);
            compressPicker(context, picker, file -> {
                pickers.remove(0);
                if (callback != null && file != null) {
                    callback.apply(file);
                }
                compressPickers(context, pickers, callback, onFinish);
            });
        } else {
            if (onFinish != null) {
                onFinish.apply();
            }
        }
    }

    public static void compressPicker(Context context, Picker picker, Function.Fun1<File> callback) {
        File file = new File(picker.getPath());
        //如果是图像
        if (picker.isImage()) {
            if (picker.isGif()) {
                callback.apply(file);
            } else if (picker.mimeType.equals("image/jpg") || picker.mimeType.equals("image/jpeg") || picker.mimeType.equals("image/png") || picker.mimeType.equals("image/webp")) {
                compressImage(context, file, callback);
            } else {
                callback.apply(file);
            }
        }
        //如果是视频
        else if (picker.isVideo()) {
            callback.apply(new File(picker.getPath()));
        } else {
            callback.apply(file);
        }
    }
}
