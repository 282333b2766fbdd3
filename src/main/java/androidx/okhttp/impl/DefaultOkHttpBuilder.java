/*
 * Shared base for the request builders: fluent setters store the url, tag, Lifecycle, OkRequest
 * and Loading, and subclasses turn them into an OkHttp Request through getRequest. It supplies
 * header copying, the hooks to the global request and response interceptors from OkHttpConfig,
 * blocking execution through OkHttpAsyncTask and the delayed async retry. enqueue stores the
 * callback that tryAsyncRequestAgain later reuses, so a retry does nothing before enqueue has been
 * called.
 */
package androidx.okhttp.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.okhttp.core.OkHttpFactory;
import androidx.okhttp.core.inner.Loading;
import androidx.okhttp.core.inner.OkHttp;
import androidx.okhttp.core.inner.OkHttpBuilder;
import androidx.okhttp.core.inner.OkHttpConfig;
import androidx.okhttp.core.inner.OkRequest;
import androidx.okhttp.core.task.OkHttpAsyncTask;
import androidx.okhttp.core.utils.OkHttpUtil;

import java.util.concurrent.Executors;

import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class DefaultOkHttpBuilder implements OkHttpBuilder, OkHttp {

    protected String url;
    protected Object tag;//为空时使用当前的url
    protected Lifecycle lifecycle;
    /**
     * Stored by enqueue and reused for every retry, so the same DefaultCallback keeps its retry
     * count.
     */
    protected Callback callback;
    protected OkRequest request;
    protected Loading loading;
    /**
     * The sync task in flight, if any; getTask cancels it before starting another.
     */
    protected OkHttpAsyncTask task;

    @Override
    public Request.Builder getBuilder(@Nullable OkRequest okRequest) {
        Request.Builder builder = new Request.Builder();
        // Headers are added with addHeader, so every entry for a repeated key is sent.
        if (okRequest != null && okRequest.getHeaders().size() > 0) {
            for (OkRequest.JRequestHeaders r : okRequest.getHeaders()) {
                log("添加请求头key:" + r.key + ",value:" + r.value);
                builder.addHeader(r.key, r.value);
            }
        }
        return builder;
    }

    @Override
    public boolean isInnerRequestIntercept() {
        // With no interceptor configured every request proceeds; otherwise a false from the
        // interceptor stops it.
        if (OkHttpConfig.getInstance().getRequestInterceptor() != null) {
            return OkHttpConfig.getInstance().getRequestInterceptor().interceptorRequest(DefaultOkHttpBuilder.this);
        }
        return true;
    }

    @Override
    public boolean isInnerResponseIntercept(String innerResult) {
        // True lets the body be parsed as a success; with no interceptor configured the result is
        // always true.
        if (OkHttpConfig.getInstance().getResponseInterceptor() != null) {
            return OkHttpConfig.getInstance().getResponseInterceptor().interceptorResponse(innerResult, DefaultOkHttpBuilder.this);
        }
        return true;
    }

    @Override
    public void enqueue(Callback responseCallback) {
        this.callback = responseCallback;
    }

    @Override
    public RequestBody getRequestBody(OkRequest request) {
        // No body by default; PostJson and its subclasses override this for POST.
        return null;
    }

    @Override
    public void tryAsyncRequestAgain() {
        if (callback != null) {
            // Waits 3000 ms, then rebuilds the request from the current url, tag and OkRequest and
            // sends it to the same callback.
            OkHttpFactory.getInstance().obtainHandler().postDelayed(() -> {
                OkHttpFactory.getInstance().client().newCall(getRequest(request)).enqueue(callback);
            }, 3000);
        }
    }

    /**
     * Blocks the calling thread on task.get() until OkHttpAsyncTask finishes, running it on a new
     * cached thread pool each time. A null result leaves the task referenced, so the next call
     * cancels it.
     */
    protected Response getTask(Request request) throws Exception {
        if (task != null) task.cancel(true);
        task = null;
        task = new OkHttpAsyncTask(loading);
        task.executeOnExecutor(Executors.newCachedThreadPool(), request);
        Response response = task.get();
        log("response == null 》》》" + (response == null));
        if (response != null) {
            //关闭
            task.cancel(true);
            task = null;
        }
        return response;
    }

    protected boolean checkUrl() {
        if (TextUtils.isEmpty(url)) {
            log("===>>url is null");
            return false;
        }
        if (!(url.startsWith("http") || url.startsWith("https"))) {
            log("The url prefix is not http or https!");
            return false;
        }
        return true;
    }

    @Override
    public OkHttpBuilder loading(Loading loading) {
        this.loading = loading;
        return DefaultOkHttpBuilder.this;
    }

    @Override
    public Loading loading() {
        return loading;
    }


    @Override
    public OkHttpBuilder bind(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return DefaultOkHttpBuilder.this;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public OkHttpBuilder request(@Nullable OkRequest request) {
        this.request = request;
        return DefaultOkHttpBuilder.this;
    }

    @Override
    public OkRequest request() {
        return request;
    }

    @Override
    public OkHttpBuilder url(@NonNull String s) {
        url = s;
        return DefaultOkHttpBuilder.this;
    }

    @Override
    public OkHttpBuilder tag(@Nullable Object obj) {
        this.tag = obj;
        return DefaultOkHttpBuilder.this;
    }

    @Override
    public String url() {
        return url;
    }

    protected void log(String sub) {
        OkHttpUtil.Log.log("DefaultOkHttpBuilder", sub);
    }
}
