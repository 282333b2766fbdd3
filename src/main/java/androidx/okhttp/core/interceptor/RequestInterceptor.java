package androidx.okhttp.core.interceptor;

import androidx.annotation.NonNull;
import androidx.okhttp.core.inner.OkHttpBuilder;

/**
 * okhttp请求拦截器
 */
public interface RequestInterceptor {

    /**
     * 是否执行请求
     *
     * @param okHttpBuilder 当前的请求构建器
     * @return 返回false时不执行请求
     */
    boolean interceptorRequest(@NonNull OkHttpBuilder okHttpBuilder);
}
