/*
 * Routes calls from page JavaScript to handler objects resolved by key, and forwards host
 * lifecycle events to those handlers. Page calls arrive as JSON through the @JavascriptInterface
 * methods. getBridge parses each one into a JsBridge, and a handler's string result goes straight
 * back to the caller. Handlers live in two places: mInvoke holds the one most recently resolved by
 * invoke, and invokeMap holds those registered by addInvoke or innerInvoke. Subclasses supply
 * getInvoke and the other host pieces, and each lifecycle method reaches mInvoke first and then
 * every mapped handler.
 */
package jfz.webview.js;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsInterfaceHelper implements JsInterface {
    private final WebView webView;
    private Web.JsInvoke mInvoke;
    /**
     * The map is locked on its own monitor because JavaScript-interface methods run on a WebView
     * background thread. Insertion order sets the order in which lifecycle events are delivered.
     */
    protected final LinkedHashMap<String, Web.JsInvoke> invokeMap = new LinkedHashMap<>();

    public JsInterfaceHelper(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mInvoke != null) {
            mInvoke.onActivityResult(this, requestCode, resultCode, data);
        }
        if (invokeMap.size() > 0) {
            // The loop runs over a copied array, so a handler that adds or removes entries during
            // its callback cannot disturb it.
            for (Web.JsInvoke invoke : snapshot()) {
                invoke.onActivityResult(this, requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onResume() {
        if (mInvoke != null) {
            mInvoke.onResume(this);
        }
        if (invokeMap.size() > 0) {
            for (Web.JsInvoke invoke : snapshot()) {
                invoke.onResume(this);
            }
        }
    }

    @Override
    public void onPause() {
        if (mInvoke != null) {
            mInvoke.onPause(this);
        }
        if (invokeMap.size() > 0) {
            for (Web.JsInvoke invoke : snapshot()) {
                invoke.onPause(this);
            }
        }
    }

    @Override
    public void onStop() {
        if (mInvoke != null) {
            mInvoke.onStop(this);
        }
        if (invokeMap.size() > 0) {
            for (Web.JsInvoke invoke : snapshot()) {
                invoke.onStop(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mInvoke != null) {
            mInvoke.onDestroy(this);
        }
        if (invokeMap.size() > 0) {
            for (Web.JsInvoke invoke : snapshot()) {
                invoke.onDestroy(this);
            }
        }
        // Handlers are dropped only after every one has been told of destruction.
        synchronized (invokeMap) {
            invokeMap.clear();
        }
        mInvoke = null;
    }

    /**
     * The copy is taken under the lock, and callers then run the callbacks outside it.
     */
    private Web.JsInvoke[] snapshot() {
        synchronized (invokeMap) {
            return invokeMap.values().toArray(new Web.JsInvoke[0]);
        }
    }

    private JsBridge getBridge(String jsonData) {
        try {
            JSONObject jsEvent = new JSONObject(jsonData);
            JsBridge jsBridge = new JsBridge();
            // A missing id falls back to the current time, and fields absent from the JSON stay
            // null, so the getters report them as empty. For {"key":"share","data":"x"} the bridge
            // gets key share and data x, with empty success, error, extra and tag.
            jsBridge.setId(jsEvent.optLong("id", System.currentTimeMillis()));
            if (jsEvent.has("key")) {
                jsBridge.setKey(jsEvent.optString("key", ""));
            }
            if (jsEvent.has("data")) {
                jsBridge.setData(jsEvent.optString("data", ""));
            }
            if (jsEvent.has("success")) {
                jsBridge.setSuccess(jsEvent.optString("success", ""));
            }
            if (jsEvent.has("error")) {
                jsBridge.setError(jsEvent.optString("error", ""));
            }
            if (jsEvent.has("extra")) {
                jsBridge.setExtra(jsEvent.optString("extra", ""));
            }
            if (jsEvent.has("tag")) {
                jsBridge.setTag(jsEvent.optString("tag"));
            }
            return jsBridge;
        } catch (JSONException e) {
            // Malformed JSON yields null, which the callers turn into an empty or failure string.
            Log.i("invoke", "数据解析失败:" + e.getMessage());
            return null;
        }
    }

    @JavascriptInterface
    public String invoke(String json) {
        return startInvoke(json);
    }

    private String startInvoke(String json) {
        log("接收h5数据:" + json);
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            JsBridge jsBridge = getBridge(json);
            if (jsBridge == null) {
                return "";
            }
            // An empty key keeps the previously resolved mInvoke, so a keyless message goes to the
            // last handler used.
            if (!TextUtils.isEmpty(jsBridge.getKey())) {
                mInvoke = getInvoke(jsBridge.getKey());
            }
            if (mInvoke != null) {
                return mInvoke.invoke(this, jsBridge);
            } else {
                return "invoke object is null";
            }
        } catch (Exception e) {
            Log.i("invoke", "交互数据解析失败:" + e.getMessage());
            return "";
        }
    }

    @JavascriptInterface
    public String addInvoke(String json) {
        log("addInvoke接收h5数据:" + json);
        final JsBridge bridge = getBridge(json);
        if (bridge == null) {
            return "Invoke对象创建失败";
        }
        // The map key is the tag when one is set and the key otherwise, trimmed. The handler
        // itself is still resolved by key, so {"key":"scan","tag":"a"} and
        // {"key":"scan","tag":"b"} get separate instances, and a later call with tag a reuses the
        // first one.
        final String key = bridge.getKeyOrTag().trim();
        final Web.JsInvoke existing;
        synchronized (invokeMap) {
            existing = invokeMap.get(key);
        }
        if (TextUtils.isEmpty(key)) {
            return "bridge key 为空";
        } else if (existing == null) {
            return startAddInvoke(getInvoke(bridge.getKey()), bridge);
        } else {
            return existing.invoke(this, bridge);
        }
    }

    private String startAddInvoke(Web.JsInvoke invoke, JsBridge bridge) {
        final String key = bridge.getKeyOrTag().trim();
        try {
            if (invoke != null) {
                // The handler is registered before it is invoked, so the entry stays even if
                // invoke throws.
                synchronized (invokeMap) {
                    invokeMap.put(key, invoke);
                }
                return invoke.invoke(this, bridge);
            } else {
                return "Invoke对象创建失败";
            }
        } catch (Exception e) {
            Log.e("invoke", "addInvoke失败:" + e.getMessage());
            return "";
        }
    }
    /**
     * This is a native-side registration by key alone, ignoring any tag. The entry is added only
     * after invoke returns without throwing.
     */
    public void innerInvoke(JsBridge jsBridge) {
        final String key = jsBridge.getKey().trim();
        try {
            final Web.JsInvoke invoke = getInvoke(jsBridge.getKey());
            invoke.invoke(this, jsBridge);
            synchronized (invokeMap) {
                invokeMap.put(key, invoke);
            }
        } catch (Exception e) {
            Log.e("invoke", "innerInvoke失败:" + e.getMessage());
        }
    }

    public void innerInvoke(String key, Web.JsInvoke invoke) {
        try {
            // The new JsBridge carries only the key and a current-time id, and the key is stored
            // untrimmed.
            invoke.invoke(this, new JsBridge(key));
            synchronized (invokeMap) {
                invokeMap.put(key, invoke);
            }
        } catch (Exception e) {
            Log.e("invoke", "innerInvoke失败:" + e.getMessage());
        }
    }

    public Web.JsInvoke getMapInvoke(String key) {
        synchronized (invokeMap) {
            if (invokeMap.containsKey(key)) {
                return invokeMap.get(key);
            }
        }
        return null;
    }

    @JavascriptInterface
    public void removeInvoke(String key) {
        synchronized (invokeMap) {
            if (!TextUtils.isEmpty(key) && invokeMap.containsKey(key)) {
                log("移除 Invoke 对象");
                invokeMap.remove(key);
            }
        }
    }

    @JavascriptInterface
    public void clearInvoke() {
        log("清空 Invoke 对象");
        synchronized (invokeMap) {
            invokeMap.clear();
        }
    }

    @Override
    public WebView getWebView() {
        return webView;
    }
}
