/*
 * Downloads a URL asynchronously with the factory's download client and streams the body into
 * saveDir/fileName on OkHttp's callback thread. Every listener call is posted to the factory's
 * Handler rather than run on that thread. Invalid URLs, transport failures, non-2xx responses and
 * I/O errors each end in a single error callback; success sends progress updates and then
 * complete.
 */
package androidx.okhttp.impl.download;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.okhttp.core.OkHttpFactory;
import androidx.okhttp.core.utils.OkHttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET下载文件到 saveDir/fileName，进度、完成和失败都回调到主线程
 */
public class OkDownLoad {

    /**
     * Each instance takes its Handler when constructed; impl() makes a new instance per call.
     */
    private final Handler handler = OkHttpFactory.getInstance().obtainHandler();

    public static OkDownLoad impl() {
        return new OkDownLoad();
    }

    public void download(DownLoadInfo info, DownLoadListenerAdapter listener) {
        Request request;
        try {
            // Building throws for a malformed or missing URL; that is reported through error and
            // no call is made.
            request = new Request.Builder().url(info.url).get().build();
        } catch (Exception e) {
            // 无效的url
            handler.post(() -> listener.error(e));
            return;
        }
        OkHttpFactory.getInstance().downloadClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                handler.post(() -> listener.error(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // E.g. a 404 becomes IOException "404,Not Found", which the catch below
                        // turns into the error callback.
                        throw new IOException(response.code() + "," + response.message());
                    }
                    // An existing file is overwritten; the directory must already exist, since
                    // FileOutputStream does not create it.
                    File file = new File(info.saveDir, info.fileName);
                    // -1 when the length is unknown, so percent stays 0 and done stays false until
                    // the fallback after the loop.
                    long total = response.body().contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream is = response.body().byteStream();
                         OutputStream os = new FileOutputStream(file)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            os.write(buf, 0, len);
                            sum += len;
                            final long progress = sum;
                            // One update per read: after 4096 of 16384 bytes percent is 25.0, and
                            // done becomes true when progress equals total. progress is copied
                            // into a final local because the lambda runs later.
                            handler.post(() -> listener.update(progress, total > 0 ? progress * 100f / total : 0f, total, progress == total));
                        }
                    }
                    if (total <= 0) {
                        // 长度未知时，读取结束后以实际大小回调完成进度
                        final long size = sum;
                        handler.post(() -> listener.update(size, 100f, size, true));
                    }
                    OkHttpUtil.Log.log("OkDownLoad", "下载完成:" + file.getAbsolutePath());
                    handler.post(() -> listener.complete(file));
                } catch (Exception e) {
                    OkHttpUtil.Log.log("OkDownLoad", "下载失败:" + e.getMessage());
                    handler.post(() -> listener.error(e));
                } finally {
                    // Closed on every path, so the connection is released even after an error.
                    response.close();
                }
            }
        });
    }
}
