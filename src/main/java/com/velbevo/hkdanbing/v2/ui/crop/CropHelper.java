/*
 * Compresses an image, opens the crop screen for it and reads back the cropped file's path. Both
 * compressAndCrop overloads compress first, then in the compression callback launch
 * AppCropActivity with the compressed file as in_uri and a new file from getOutUri as out_uri,
 * under request code 201. handleCropPathData must be called from the activity's onActivityResult,
 * and it accepts only that same code.
 */
package com.velbevo.hkdanbing.v2.ui.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velbevo.core.app.bean.Picker;
import com.velbevo.core.app.helper.picker.CompressHelper;
import com.velbevo.hkdanbing.common.BaseApp;

import java.io.File;
import java.io.IOException;

import jfz.media.picker.core.utils.PathUtils;

public class CropHelper {
    /**
     * Names the file after the current time in milliseconds, so each crop gets its own file in the
     * app's crop folder; if creating the file fails, the error is ignored and the Uri is still
     * returned.
     */
    public static Uri getOutUri() {
        final File file1 = new File(BaseApp.getInstance().getExternalFilesDir("crop"), "crop_" + System.currentTimeMillis() + ".png");
        if (!file1.exists()) {
            try {
                file1.createNewFile();
            } catch (IOException e) {
            }
        }
        return Uri.fromFile(file1);
    }

    /**
     * 先压缩在裁剪
     *
     * @param activity
     */
    public static void compressAndCrop(Activity activity, File file) {
        CompressHelper.compressImage(activity, file, file1 -> {
            final Intent intent = new Intent(activity, AppCropActivity.class)
                    .putExtra("in_uri", Uri.fromFile(file1))
                    .putExtra("out_uri", getOutUri());
            // Request code 201 must match the check in handleCropPathData, or the crop result is
            // ignored.
            activity.startActivityForResult(intent, 201);
        });
    }

    public static void compressAndCrop(Activity activity, Picker picker) {
        CompressHelper.compressPicker(activity, picker, file1 -> {
            final Intent intent = new Intent(activity, AppCropActivity.class)
                    .putExtra("in_uri", Uri.fromFile(file1))
                    .putExtra("out_uri", getOutUri());
            activity.startActivityForResult(intent, 201);
        });
    }

    /**
     * 处理图片裁剪结果
     *
     * @param context
     * @param requestCode
     * @param resultCode
     * @param data
     * @return null表示没变化, 文件不存在
     */
    public static String handleCropPathData(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode == 201 && resultCode == Activity.RESULT_OK && data != null) {
            final String path = PathUtils.getPath(context, (Uri) data.getParcelableExtra("OutputUri"));
            return path;
        } else {
            return null;
        }
    }
}
