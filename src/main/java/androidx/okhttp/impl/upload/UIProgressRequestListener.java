/*
 * Posts each progress report to the factory's Handler, so subclasses receive the same three values
 * in onUIRequestProgress, one post per write.
 */
package androidx.okhttp.impl.upload;

import androidx.okhttp.core.OkHttpFactory;

/**
 * 上传进度回调到主线程(UI)
 */
public abstract class UIProgressRequestListener implements ProgressRequestListener {

    @Override
    public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
        OkHttpFactory.getInstance().obtainHandler().post(() -> onUIRequestProgress(bytesWritten, contentLength, done));
    }

    public abstract void onUIRequestProgress(long currentBytes, long contentLength, boolean done);
}
