/*
 * Compresses an image and uploads it as a multipart part named "file" to the upload endpoint of
 * Network.host, reporting progress, the result string or failure through callbacks. upload and
 * uploadByFile both compress first with CompressHelper and then call uploadFile. They wrap their
 * callbacks so that each one also receives the picker or the compressed file. upload also replaces
 * picker.path with the compressed file's path before the upload starts. Success means code 200
 * with a non-empty msg, and that msg text is what the success callback receives.
 */
package com.velbevo.core.app.http.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.okhttp.impl.upload.OkUpload;
import androidx.okhttp.impl.upload.UIProgressRequestListener;

import com.velbevo.core.app.bean.Picker;
import com.velbevo.core.app.helper.picker.CompressHelper;
import com.velbevo.core.app.http.HttpCallback;
import com.velbevo.core.app.http.v2.Network;
import com.velbevo.core.common.Function;

import java.io.File;

public class UploadModel {

    private UploadModel() {
    }

    public static UploadModel get() {
        return new UploadModel();
    }


    public void upload(Context context, Picker picker, Function.Fun2<Picker, String> success, Function.Fun1<Picker> error, Function.Fun2<Picker, Integer> progress) {
        CompressHelper.compressPicker(context, picker, compressImage -> {
            // picker.path is rewritten before the upload starts, so it points at the compressed
            // file even if the upload then fails.
            picker.path = compressImage.getAbsolutePath();
            uploadFile(compressImage, s -> success.apply(picker, s), () -> error.apply(picker), integer -> progress.apply(picker, integer));
        });
    }

    public void uploadByFile(Context context, File input, Function.Fun2<File, String> success, Function.Fun1<File> error, Function.Fun2<File, Integer> progress) {
        // The callbacks get the compressed file, not the input file, so callers see the file that
        // was actually sent.
        CompressHelper.compressImage(context, input, compressImage -> uploadFile(compressImage, s -> success.apply(compressImage, s), () -> error.apply(compressImage), integer -> progress.apply(compressImage, integer)));
    }

    public void uploadFile(File compressImage, Function.Fun1<String> success, Function.Fun error, Function.Fun1<Integer> progress) {
        OkUpload.impl()
                .files(new String[]{"file"}, new File[]{compressImage})
                .progressListener(new UIProgressRequestListener() {
                    @Override
                    public void onUIRequestProgress(long currentBytes, long contentLength, boolean done) {
                        if (progress != null) {
                            // Integer percentage: for example 512 of 2048 bytes gives 0.25 × 100 =
                            // 25. The float cast keeps the long division from truncating to 0.
                            int v = (int) (((float) currentBytes / contentLength) * 100);
                            progress.apply(v);
                        }
                    }
                })
                .url(Network.host.upload)
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int type, Exception e) {
                        // The error callback takes no arguments, so type and e are not passed on
                        // to callers.
                        if (error != null) {
                            error.apply();
                        }
                    }

                    @Override
                    public void onResponse(Resp result) {
                        // With code 200 a non-empty msg is the upload result and goes to success;
                        // any other code, or an empty msg, goes to error.
                        if (result.success(false) && !TextUtils.isEmpty(result.getMsg())) {
                            if (success != null) {
                                success.apply(result.getMsg());
                            }
                        } else {
                            if (error != null) {
                                error.apply();
                            }
                        }
                    }
                });
    }

}
