/*
 * Reads the whole body of the first response as one string on a background thread; a missing body
 * or a read error yields null.
 */
package androidx.okhttp.core.task;

import android.os.AsyncTask;

import okhttp3.Response;

/**
 * 在后台线程读取响应体文本，读取失败时结果为null
 */
public class OkResponseStringTask extends AsyncTask<Response, Void, String> {

    @Override
    protected String doInBackground(Response... responses) {
        try {
            return responses[0].body().string();
        } catch (Exception e) {
            return null;
        }
    }
}
