/*
 * Posts OkRequest.params as an application/x-www-form-urlencoded FormBody, using the request that
 * PostJson.getRequest builds.
 */
package androidx.okhttp.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.okhttp.core.inner.OkHttpBuilder;
import androidx.okhttp.core.inner.OkRequest;
import androidx.okhttp.core.inner.Params;
import androidx.okhttp.core.utils.OkHttpUtil;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * 不管你任何时候，直接把okRequest.params传过来
 */
public class PostParams extends PostJson {

    public static OkHttpBuilder impl(@NonNull String url) {
        return new PostParams().url(url);
    }

    @Override
    public RequestBody getRequestBody(@Nullable OkRequest request) {
        FormBody.Builder build = new FormBody.Builder();
        // A null OkRequest yields an empty form body; otherwise keys and values pass through
        // OkHttpUtil.validateParam first.
        if (request != null) {
            Params[] params = OkHttpUtil.map2Params(request.params);
            for (Params param : OkHttpUtil.validateParam(params)) {
                build.add(param.key, param.value);
            }
            OkHttpUtil.Log.log("params", "params:" + OkHttpUtil.reqParams(params));
        }
        return build.build();
    }
}
