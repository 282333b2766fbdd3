/*
 * Turns an OkHttp asynchronous result into onSuccess or onError calls for type T, all posted
 * through the handler from OkHttpFactory. Get.enqueue sets the builder through setBuilder, and the
 * builder is then used for retries, for dismissing the loading view, for the bound Lifecycle and
 * for the global response interceptor. Socket timeouts are retried through the builder up to the
 * configured retry count, and any response resets that count. T is read once in the constructor
 * from the subclass's generic superclass, and it decides whether the raw Response, the body string
 * or a Gson-parsed object is delivered.
 */
package androidx.okhttp.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.okhttp.core.OkHttpFactory;
import androidx.okhttp.core.inner.OkHttpConfig;
import androidx.okhttp.core.utils.OkHttpUtil;

import com.google.gson.JsonParseException;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 默认的回调
 *
 * @param <T> 解析后的数据类型
 */
public abstract class DefaultCallback<T> implements Callback {

    /**
     * Timeout retries already made; onFailure compares this against OkHttpConfig's retry count.
     */
    private int currentRetryCount;

    /**
     * Canonicalized type argument T; onResponse treats Response.class and String.class specially
     * and sends any other type to Gson.
     */
    public Type mType;

    private long startTime;
    private DefaultOkHttpBuilder builder;

    public DefaultCallback() {
        mType = getSuperclassTypeParameter(getClass());
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public abstract void onSuccess(@Nullable T data);

    public abstract void onError(int errorCode, @Nullable Exception exception);

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        String url = call.request().url() + "";
        long end = System.currentTimeMillis();
        log(url + "<<error响应时间start:" + startTime + ",end:" + end + ",total:" + (end - startTime) + "ms");
        log("err:" + e.getMessage());
        // A cancelled call ends here, with no retry and no onError call.
        if (call.isCanceled()) return;
        if (e instanceof SocketTimeoutException) {
            // Example: with a retry count of 2, the first two timeouts re-enqueue the request and
            // the third falls through to onError(-1, e).
            if (currentRetryCount < OkHttpConfig.getInstance().getRetryCount()) {
                currentRetryCount++;
                log("===尝试重连http请求：" + currentRetryCount);
                builder.tryAsyncRequestAgain();
                return;
            }

        }
        // Dismissing the loading view, checking the lifecycle and delivering the error all run on
        // the handler, so a Lifecycle that is already DESTROYED at that moment gets no callback.
        OkHttpFactory.getInstance().obtainHandler().post(() -> {
            if (builder != null) {
                builder.dismissLoading();
                if (builder.getLifecycle() != null
                        && builder.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
            }
            sendFailedCall(DefaultCallback.this, -1, e);
        });
    }

    @Override
    public void onResponse(@NonNull Call call, @Nullable Response response) throws IOException {
        if (call.isCanceled()) return;
        if (builder == null) {
            return;
        }
        // Any response, even one with an error status, restores the full timeout retry budget.
        currentRetryCount = 0;
        OkHttpFactory.getInstance().obtainHandler().post(() -> {
            //关闭加载动画
            builder.dismissLoading();
        });
        if (response == null) {
            log("响应对象response 为空");
            return;
        }
        if (builder.getLifecycle() != null
                && builder.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            response.close();
            return;
        }
        // The raw Response goes to onSuccess with its body unread and not closed here.
        if (mType != null && mType == Response.class) {
            sendSuccessCall(DefaultCallback.this, response);
            return;
        }
        try {
            String finalStr = response.body().string();
            int code = response.code();
            String msg = response.message();
            boolean success = response.isSuccessful();
            long end = System.currentTimeMillis();
            log(builder.url() + "<<success响应时间start:" + startTime + ",end:" + end + ",总计:" + (end - startTime) + "ms");
            log(success + "," + code + "<<" + builder.url() + "<<返回数据:" + finalStr);
            // Example: a 200 reply that the response interceptor rejects yields onError(200) with
            // an exception message built from the code and the status message, such as "200,OK".
            if (success && builder.isInnerResponseIntercept(finalStr)) {
                //成功且未被拦截
                if (mType != null && !TextUtils.isEmpty(finalStr)) {
                    if (mType == String.class) {
                        sendSuccessCall(DefaultCallback.this, finalStr);
                    } else {
                        Object t = null;
                        // A null result, such as Gson returns for a body that holds only JSON
                        // null, becomes onError with the HTTP code instead of onSuccess(null).
                        t = OkHttpUtil.GSON.fromJson(finalStr, mType);
                        if (t == null) {
                            sendFailedCall(DefaultCallback.this, code, new Exception("Http:mGson.fromJson(finalStr,callback.mType) return null!"));
                        } else {
                            sendSuccessCall(DefaultCallback.this, t);
                        }
                    }
                } else {
                    sendFailedCall(DefaultCallback.this, code, new Exception("返回数据 or 解析类型为空"));
                }
            } else {
                //http请求失败或响应被拦截
                sendFailedCall(DefaultCallback.this, code, new Exception(code + "," + msg));
            }
        } catch (JsonParseException e) {
            // Malformed JSON and any other exception in this block are both reported as
            // onError(-1, e).
            log("json解析失败:" + e.getMessage());
            sendFailedCall(DefaultCallback.this, -1, e);
        } catch (Exception e) {
            log("请求失败：" + e.getMessage());
            sendFailedCall(DefaultCallback.this, -1, e);
        }
    }

    /**
     * Only delivery is deferred to the handler; the callback argument is this object at every call
     * site shown.
     */
    private void sendSuccessCall(final DefaultCallback callback, final Object t) {
        OkHttpFactory.getInstance().obtainHandler().post(() -> {
            if (callback != null) callback.onSuccess(t);
        });
    }

    public void sendFailedCall(final DefaultCallback callback, final int errorCode, final Exception f) {
        OkHttpFactory.getInstance().obtainHandler().post(() -> {
            if (callback != null) callback.onError(errorCode, f);
        });
    }

    /**
     * Reads T from the direct superclass: new DefaultCallback<List<String>>() {} gives the
     * canonical List<String> type. A subclass that extends the raw type, or a subclass of a
     * concrete subclass, has a plain Class superclass and throws.
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("jfz_exception:Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    /**
     * Must be set before a response arrives, because onResponse returns silently while it is null.
     */
    public void setBuilder(DefaultOkHttpBuilder builder) {
        this.builder = builder;
    }

    private void log(String sub) {
        OkHttpUtil.Log.log("BaseCallback", sub);
    }

}
