/*
 * Sends a POST whose body is the JSON that OkHttpUtil.reqParams makes from request.requestBean,
 * posted to the bare url with no query string. PostParams and PostForm reuse getRequest and only
 * replace getRequestBody.
 */
package androidx.okhttp.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.okhttp.core.inner.OkHttpBuilder;
import androidx.okhttp.core.inner.OkRequest;
import androidx.okhttp.core.utils.OkHttpUtil;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 以json的形式提交
 * <p>
 * <p>
 * 当{@code OkRequest#requestBean} != null时使用
 */
public class PostJson extends Get {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static OkHttpBuilder impl(@NonNull String url) {
        return new PostJson().url(url);
    }

    @Override
    public Request getRequest(OkRequest request) {
        return getBuilder(request)
                .post(getRequestBody(request))
                .url(url).tag(tag == null ? url : tag)
                .build();
    }

    @Override
    public RequestBody getRequestBody(@Nullable OkRequest request) {
        //post提交不需要将参数拼接在url后面
        String json = "";
        // Without a requestBean the body is an empty string sent as application/json.
        if (request != null && request.requestBean != null) {
            json = OkHttpUtil.reqParams(request.requestBean);
        }
        OkHttpUtil.Log.log("post", url + ">>json:" + json);
        return RequestBody.create(JSON, json);
    }
}
