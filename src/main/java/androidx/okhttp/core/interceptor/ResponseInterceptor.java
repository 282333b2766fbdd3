package androidx.okhttp.core.interceptor;

import androidx.annotation.NonNull;
import androidx.okhttp.core.inner.OkHttpBuilder;

/**
 * okhttp响应拦截器
 */
public interface ResponseInterceptor {

    /**
     * 如果你想拦截响应数据进行一些判断,
     * 例如rc可能不是成功，token过期等等操作,
     * <p>
     * 请你先拦截处理，isInnerResponseIntercept返回false,否则会回调到onSuccess
     *
     * @param result        http返回的字符串
     * @param okHttpBuilder 当前的请求构建器
     * @return 返回false表示已拦截，将回调onError
     */
    boolean interceptorResponse(@NonNull String result, @NonNull OkHttpBuilder okHttpBuilder);
}
