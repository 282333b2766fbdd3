/*
 * Declares what a bridge host must supply (WebView, Activity, Fragment, UI hooks, handler lookup
 * by key and lifecycle callbacks), plus default helpers that run JavaScript in the WebView. Script
 * text goes through loadJavascript, which adds the javascript: prefix, and then through load,
 * which posts it to the main thread.
 */
package jfz.webview.js;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public interface JsInterface {
    /**
     * Interface fields are static, so every implementation shares this one main-looper Handler.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    default void post(Runnable runnable){
        handler.post(runnable);
    }

    default void load(String javaScript) {
        if (getWebView() != null) {
            // The WebView is checked again inside the task because it may be gone by the time the
            // main thread runs it. The result of evaluateJavascript is discarded.
            post(() -> {
                if (getWebView() != null) {
                    log("===发送>>>" + javaScript);
                    getWebView().evaluateJavascript(javaScript, null);
                }
            });
        }
    }

    default void loadJavascript(String javascript) {
        // Text that is empty or already starts with the prefix is dropped here.
        if (TextUtils.isEmpty(javascript) || javascript.startsWith("javascript:")) {
            return;
        }
        load("javascript:" + javascript);
    }

    default void log(String msg) {
        Log.e("jsInterface", msg);
    }

    Web.JsUI getJsUI();

    Activity getActivity();

    WebView getWebView();

    Fragment getFragment();

    Web.JsInvoke getInvoke(String key);

    default Handler handler(){
        return handler;
    }

    /**
     * 活动结果回调方法
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 恢复方法
     */
    void onResume();

    /**
     * 暂停方法
     */
    void onPause();

    /**
     * 停止方法
     */
    void onStop();

    /**
     * 销毁方法
     */
    void onDestroy();
}
