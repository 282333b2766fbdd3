/*
 * Fluent contract for configuring and running one request: url, tag, lifecycle binding, sync or
 * async execution, retry and an optional loading indicator.
 */
package androidx.okhttp.core.inner;

import androidx.lifecycle.Lifecycle;
import androidx.okhttp.core.OkHttpFactory;

import okhttp3.Callback;
import okhttp3.Response;

public interface OkHttpBuilder {

    //params
    OkHttpBuilder request(OkRequest okRequest);

    OkRequest request();

    OkHttpBuilder tag(Object object);

    OkHttpBuilder url(String url);

    String url();

    boolean isInnerRequestIntercept();

    boolean isInnerResponseIntercept(String url);

    void tryAsyncRequestAgain();

    //绑定生命周期
    OkHttpBuilder bind(Lifecycle lifecycle);

    Lifecycle getLifecycle();

    //***-----执行链接-----***//
    void enqueue(Callback callback);

    Response execute() throws Exception;

    Object executeObject();

    //***-----加载框-----***//
    default void showLoading() {
        // Posted to the main-thread handler so the indicator is touched only on the UI thread;
        // loading() is read when the task runs, and the isShowing check keeps a second call from
        // showing it twice.
        OkHttpFactory.getInstance().obtainHandler().post(() -> {
                    if (loading() != null) {
                        if (!loading().isShowing()) {
                            loading().show();
                        }
                    }
                }
        );
    }

    default void dismissLoading() {
        // Same main-thread posting; dismissing is skipped when the indicator is absent or already
        // hidden.
        OkHttpFactory.getInstance().obtainHandler().post(() -> {
                    if (loading() != null) {
                        if (loading().isShowing()) {
                            loading().dismiss();
                        }
                    }
                }
        );
    }

    Loading loading();

    OkHttpBuilder loading(Loading loading);
}
