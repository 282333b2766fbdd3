/*
 * Builds a multipart/form-data body with one part per validated OkRequest param, each named by a
 * Content-Disposition header. Everything else is inherited, including the POST request that
 * PostJson.getRequest builds.
 */
package androidx.okhttp.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.okhttp.core.inner.OkHttpBuilder;
import androidx.okhttp.core.inner.OkRequest;
import androidx.okhttp.core.inner.Params;
import androidx.okhttp.core.utils.OkHttpUtil;

import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostForm extends PostParams {

    public static OkHttpBuilder impl(@NonNull String url) {
        return new PostForm().url(url);
    }

    @Override
    public RequestBody getRequestBody(@Nullable OkRequest request) {
        //用于拼接参数
        MultipartBody.Builder builder = new MultipartBody.Builder();
        //使用表单拼接
        builder.setType(MultipartBody.FORM);
        if (request != null) {
            Params[] params = OkHttpUtil.map2Params(request.params);
            params = OkHttpUtil.validateParam(params);
            for (Params param : params) {
                OkHttpUtil.Log.log("postForm", "##请求数据##key:" + param.key + ",value:" + param.value);
                // Each part is created with a null media type, so no Content-Type header is added
                // for it.
                builder.addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + param.key + "\""),
                        RequestBody.create(null, param.value));
            }
        }
        return builder.build();
    }
}
