/*
 * Runs one OkHttp call synchronously on the AsyncTask background thread with the shared client
 * from OkHttpFactory, then dismisses the optional Loading whether the task finished or was
 * cancelled.
 */
package androidx.okhttp.core.task;

import android.os.AsyncTask;

import androidx.okhttp.core.OkHttpFactory;
import androidx.okhttp.core.inner.Loading;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步请求：在后台线程执行请求，失败时结果为null；结束后(主线程)关闭加载框
 */
public class OkHttpAsyncTask extends AsyncTask<Request, Void, Response> {

    private final Loading loading;

    public OkHttpAsyncTask(Loading loading) {
        this.loading = loading;
    }

    @Override
    protected Response doInBackground(Request... requests) {
        try {
            // Only the first request runs; any exception, including an empty argument array, turns
            // into a null result.
            return OkHttpFactory.getInstance().client().newCall(requests[0]).execute();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Response response) {
        dismissLoading();
    }

    @Override
    protected void onCancelled(Response response) {
        dismissLoading();
    }

    private void dismissLoading() {
        // The Loading may be null, and dismiss is skipped if it is no longer showing.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
