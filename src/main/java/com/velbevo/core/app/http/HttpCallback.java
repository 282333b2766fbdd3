/*
 * Sends a successful HTTP result to onResponse. A Resp result is first offered to the interceptor
 * registered in HttpConfig, and if that returns true the result is swallowed and onResponse is
 * never called. Other results, or any result when no interceptor is set, go straight through.
 */
package com.velbevo.core.app.http;

import androidx.okhttp.impl.DefaultCallback;

import com.velbevo.core.app.http.model.Resp;

public abstract class HttpCallback<T> extends DefaultCallback<T> {

    private boolean showToast;

    public HttpCallback() {
        this.showToast = true;
    }

    public HttpCallback(boolean showToast) {
        this.showToast = showToast;
    }

    @Override
    public void onSuccess(T data) {
        if (data instanceof Resp) {
            if (HttpConfig.getInstance().getIntercept() != null) {
                if (!HttpConfig.getInstance().getIntercept().onIntercept((Resp) data)) {
                    onResponse(data);
                }
            } else {
                onResponse(data);
            }
        } else {
            onResponse(data);
        }
    }

    public abstract void onResponse(T data);
}
