/*
 * Process-wide settings store read by OkHttpFactory: it keeps the client builder, the built
 * client, extra interceptors, the proxy flag, request and response interceptors and a retry count.
 * Callers chain the setters, then call build() so the factory applies the settings and replaces
 * the stored client.
 */
package androidx.okhttp.core.inner;

import androidx.okhttp.core.OkHttpFactory;
import androidx.okhttp.core.interceptor.RequestInterceptor;
import androidx.okhttp.core.interceptor.ResponseInterceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpConfig {
    private static volatile OkHttpConfig config = null;
    private OkHttpClient.Builder builder;
    private OkHttpClient okHttpClient;
    private RequestInterceptor requestInterceptor;
    private ResponseInterceptor responseInterceptor;
    private final List<Interceptor> interceptors = new ArrayList<>();

    /**
     * Defaults to true, which makes the factory connect without any proxy; retryCount starts at 0.
     */
    private boolean isProxy = true;
    private int retryCount;

    public static OkHttpConfig getInstance() {
        if (config == null) {
            synchronized (OkHttpConfig.class) {
                if (config == null) {
                    config = new OkHttpConfig();
                }
            }
        }
        return config;
    }

    public OkHttpConfig addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            // Nulls are ignored and duplicates are kept; the factory skips any interceptor already
            // on the builder.
            interceptors.add(interceptor);
        }
        return this;
    }

    public void build() {
        // On the first call the factory's constructor already builds once, so the client is built
        // twice; the interceptor check prevents doubled interceptors.
        OkHttpFactory.getInstance().build();
    }

    public OkHttpClient.Builder getBuilder() {
        return builder;
    }

    public List<Interceptor> getInterceptors() {
        // Returns the live list, so changes made through it take effect at the next build().
        return interceptors;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public RequestInterceptor getRequestInterceptor() {
        return requestInterceptor;
    }

    public ResponseInterceptor getResponseInterceptor() {
        return responseInterceptor;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isProxy() {
        return isProxy;
    }

    public void setBuilder(OkHttpClient.Builder builder) {
        this.builder = builder;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public void setProxy(boolean proxy) {
        isProxy = proxy;
    }

    public OkHttpConfig setRequestInterceptor(RequestInterceptor requestInterceptor) {
        this.requestInterceptor = requestInterceptor;
        return this;
    }

    public OkHttpConfig setResponseInterceptor(ResponseInterceptor responseInterceptor) {
        this.responseInterceptor = responseInterceptor;
        return this;
    }

    public OkHttpConfig setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }
}
