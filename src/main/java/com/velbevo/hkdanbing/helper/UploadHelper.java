package com.velbevo.hkdanbing.helper;

import android.content.Context;

import androidx.okhttp.core.OkHttpFactory;

import com.velbevo.core.app.bean.Picker;
import com.velbevo.core.app.bean.UploadImageBean;
import com.velbevo.core.app.http.model.UploadModel;
import com.velbevo.core.common.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * All uploads run one at a time. The next file starts only after the previous one has called back.
 */
public class UploadHelper {

    private static final UploadModel model = UploadModel.get();

    /**
     * Removes each item from the caller's list after it succeeds, so the list must be mutable. On
     * failure the first item stays in place and is tried again after 1000 ms. An empty list calls
     * success straight away. Progress is ignored.
     */
    public static void upload(Context context, List<UploadImageBean> beans, Function.Fun2<Picker, String> urlCall, Function.Fun success) {
        if (beans.size() > 0) {
            UploadImageBean bean = beans.get(0);
            model.upload(context, bean.getPicker(), (picker, url) -> {
                beans.remove(0);
                urlCall.apply(picker, url);
                upload(context,beans, urlCall, success);
            }, picker->{
                OkHttpFactory.getInstance().obtainHandler().postDelayed(()->{
                    upload(context,beans, urlCall, success);
                },1000l);
            }, (picker, progress) -> {

            });
        } else {
            success.apply();
        }
    }

    /**
     * Same as upload, for a list of pickers: after a failure it waits 1000 ms before trying the
     * same picker again. Successful pickers are removed from the caller's list.
     */
    public static void uploadByPickers(Context context, List<Picker> pickers, Function.Fun2<Picker, String> urlCall, Function.Fun success) {
        if (pickers.size() > 0) {
            Picker picker = pickers.get(0);
            model.upload(context, picker, (p, url) -> {
                pickers.remove(0);
                urlCall.apply(p, url);
                uploadByPickers(context,pickers, urlCall, success);
            }, pick->{
                OkHttpFactory.getInstance().obtainHandler().postDelayed(()->{
                    uploadByPickers(context,pickers, urlCall, success);
                },1000l);
            }, (pick, progress) -> {

            });
        } else {
            success.apply();
        }
    }

    /**
     * On failure with an error callback, the run stops and reports that file; success is never
     * called. Without an error callback, the same file is retried every 1000 ms.
     */
    public static void uploadByFiles(Context context, List<File> filesList, Function.Fun2<File, String> urlCall, Function.Fun success, Function.Fun1<File> error) {
        if (filesList.size() > 0) {
            File file = filesList.get(0);
            model.uploadByFile(context, file, (p, url) -> {
                filesList.remove(0);
                urlCall.apply(p, url);
                uploadByFiles(context,filesList, urlCall, success, error);
            }, f-> {
                if (error!= null){
                    error.apply(f);
                } else {
                    OkHttpFactory.getInstance().obtainHandler().postDelayed(()->{
                        uploadByFiles(context,filesList, urlCall, success, error);
                    },1000l);

                }
            }, (picker, progress) -> {

            });
        } else {
            success.apply();
        }
    }

    /**
     * Wraps the file in an ArrayList because uploadByFiles removes finished items. A fixed-size
     * list such as Collections.singletonList would throw on remove.
     */
    public static void uploadByFile(Context context, File file, Function.Fun2<File, String> urlCall, Function.Fun success, Function.Fun1<File> error) {
        List<File> list = new ArrayList<File>();
        list.add(file);
        uploadByFiles(context, list, urlCall, success, error);
    }
}
