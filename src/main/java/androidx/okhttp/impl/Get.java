/*
 * Sends GET requests: getRequest appends the validated OkRequest params to the url, forces a
 * network fetch and tags the request with the tag or, if there is none, the url. execute blocks
 * for a Response and retries when it gets null, executeObject also reads and parses the body, and
 * enqueue hands the call to the shared client with a DefaultCallback wired to this builder.
 * PostJson and its subclasses inherit execute, executeObject and enqueue and only change how the
 * request is built.
 */
package androidx.okhttp.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.okhttp.core.OkHttpFactory;
import androidx.okhttp.core.inner.OkHttpBuilder;
import androidx.okhttp.core.inner.OkHttpConfig;
import androidx.okhttp.core.inner.OkRequest;
import androidx.okhttp.core.inner.Params;
import androidx.okhttp.core.task.OkResponseStringTask;
import androidx.okhttp.core.utils.OkHttpUtil;

import java.util.concurrent.Executors;

import okhttp3.CacheControl;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class Get extends DefaultOkHttpBuilder {

    /**
     * Sync retries made by execute; it is only ever incremented, so all execute calls on this
     * instance share one budget.
     */
    private int currentRetryCount;

    public static OkHttpBuilder impl(@NonNull String url) {
        return new Get().url(url);
    }

    @Override
    public Request getRequest(OkRequest request) {
        String getUrl = url;
        if (request != null) {
            Params[] params = OkHttpUtil.map2Params(request.params);
            params = OkHttpUtil.validateParam(params);
            // The query text comes from OkHttpUtil.appendParams on the validated params and is
            // joined directly onto url.
            getUrl += OkHttpUtil.appendParams(params);
        }
        log("===拼接url:" + getUrl);
        Request.Builder builder = getBuilder(request);
        return builder.get().url(getUrl).tag(tag == null ? url : tag)
                // 强制联网
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();
    }

    @Override
    public Response execute() throws Exception {
        if (!checkUrl()) return null;

        if (!isInnerRequestIntercept()) {
            return null;
        }

        showLoading();

        Response response = getTask(getRequest(request));

        // Example: with a retry count of 1, a null response triggers one recursive execute, which
        // checks the url and the interceptor and shows loading again before its result is
        // returned.
        if (response == null) {
            if (currentRetryCount < OkHttpConfig.getInstance().getRetryCount()) {
                currentRetryCount++;
                log("===同步尝试重连请求：" + currentRetryCount);
                response = execute();
            }
        }

        return response;
    }

    @Override
    public Object executeObject() {
        if (!isInnerRequestIntercept()) {
            return null;
        }
        try {
            Response response = execute();
            if (response == null) return null;
            OkResponseStringTask task = new OkResponseStringTask();
            task.executeOnExecutor(Executors.newCachedThreadPool(), response);
            // The body text is read on a separate task and awaited here.
            String responseString = (String) task.get();
            boolean success = response.isSuccessful();
            log("##success:" + success + ",code:" + response.code() + ",解析前数据:" + responseString);
            if (response != null && success && !TextUtils.isEmpty(responseString)) {
                // Gson parses the text into request.cls; with no OkRequest, no cls or
                // String.class, the raw text is returned. Exceptions, unsuccessful statuses and
                // empty bodies all give null.
                if (request != null && request.cls != null && request.cls != String.class) {
                    return OkHttpUtil.GSON.fromJson(responseString, request.cls);
                } else {
                    return responseString;
                }
            }
        } catch (Exception e) {
            log("###同步请求出错:" + e.getMessage());
        }
        return null;
    }

    @Override
    public void enqueue(Callback responseCallback) {
        // The callback is stored before the checks so that a later retry can reuse it.
        super.enqueue(responseCallback);
        if (!checkUrl()) {
            if (responseCallback instanceof DefaultCallback) {
                final DefaultCallback callback = (DefaultCallback) responseCallback;
                // An invalid url is reported as onError(-1, NullPointerException) through the
                // handler; other Callback types get no call.
                callback.sendFailedCall(callback, -1, new NullPointerException("url can not be null!"));
            }
            return;
        }

        if (!isInnerRequestIntercept()) {
            // The request interceptor rejected the request: no loading is shown and the callback
            // is never called.
            log("内部拦截请求====");
            return;
        }

        showLoading();

        if (responseCallback instanceof DefaultCallback) {
            DefaultCallback en = (DefaultCallback) responseCallback;
            // 记录起始时间
            en.setStartTime(System.currentTimeMillis());
            // The builder reference lets the callback retry, dismiss loading and consult the
            // lifecycle and the response interceptor.
            en.setBuilder(this);
        }
        OkHttpFactory.getInstance().client()
                .newCall(getRequest(request))// 发送请求
                .enqueue(responseCallback);// 回调
    }
}
