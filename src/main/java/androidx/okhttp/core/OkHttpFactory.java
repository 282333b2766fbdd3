/*
 * Builds and holds the shared OkHttp client: a lazily created singleton makes a main-thread
 * Handler, then builds the client from the builder, proxy flag and interceptors kept in
 * OkHttpConfig and writes the result back there. Callers read that client through client(), post
 * UI work through obtainHandler(), and get a separate long-timeout client from downloadClient().
 */
package androidx.okhttp.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.okhttp.core.inner.OkHttpConfig;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpFactory {
    /**
     * Volatile so the double-checked locking in getInstance() never publishes a half-built
     * instance.
     */
    private static volatile OkHttpFactory factory = null;
    private final Handler mDelivery;

    public static OkHttpFactory getInstance() {
        if (factory == null) {
            synchronized (OkHttpFactory.class) {
                if (factory == null) {
                    factory = new OkHttpFactory();
                }
            }
        }
        return factory;
    }

    private OkHttpFactory() {
        Log.e("OkHttpFactory", " OkHttpFactory init...");
        mDelivery = new Handler(Looper.getMainLooper()); //保证主线程（UI）获取数据
        build();
    }

    public void build() {
        // A fresh builder with default timeouts is made when either the client or the builder is
        // missing, so a missing client alone also discards any stored builder; init() below needs
        // the builder to be non-null.
        if (OkHttpConfig.getInstance().getOkHttpClient() == null || OkHttpConfig.getInstance().getBuilder() == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS);
            OkHttpConfig.getInstance().setBuilder(builder);
        }
        init();
        OkHttpConfig.getInstance().setOkHttpClient(OkHttpConfig.getInstance().getBuilder().build());
    }

    private void init() {
        //设置代理
        if (OkHttpConfig.getInstance().isProxy()) {
            // When the flag is true the client connects directly and ignores any system proxy;
            // null lets OkHttp fall back to its proxy selector.
            OkHttpConfig.getInstance().getBuilder().proxy(Proxy.NO_PROXY);
        } else {
            OkHttpConfig.getInstance().getBuilder().proxy(null);
        }

        //设置拦截器
        for (Interceptor interceptor : OkHttpConfig.getInstance().getInterceptors()) {
            // The contains check keeps repeated build() calls from registering the same
            // interceptor twice.
            if (!OkHttpConfig.getInstance().getBuilder().interceptors().contains(interceptor)) {
                OkHttpConfig.getInstance().getBuilder().addInterceptor(interceptor);
            }
        }
    }

    //主线程Handler
    public Handler obtainHandler() {
        return mDelivery;
    }

    //返回OkHttpClient
    public OkHttpClient client() {
        return OkHttpConfig.getInstance().getOkHttpClient();
    }

    //下载用的长超时客户端
    public OkHttpClient downloadClient() {
        // A new client is built on every call, apart from the shared builder, so the configured
        // interceptors and proxy setting do not apply to it.
        return new OkHttpClient.Builder()
                .connectTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .build();
    }
}
