/*
 * Base for handlers that answer the page in a fixed JSON shape: id, key, optional tag, state and
 * code, plus data or a message, serialized with Gson. A result can be returned from invoke
 * directly, or pushed later through sendSuccess and sendError. Those wrap the JSON in a script
 * that calls the JavaScript function named in the bridge's success or error field, then queue it
 * through loadJavascript.
 */
package jfz.webview.js;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public abstract class JsInvokeImpl implements Web.JsInvoke {
    int SUCCESS = 200;
    int ERROR = -1;
    protected Gson gson;

    public JsInvokeImpl() {
        gson = new Gson();
    }

    @Override
    public String invoke(JsInterface jsInterface, JsBridge jsEvent) {
        return empty(jsEvent);
    }

    public String empty(JsBridge jsEvent) {
        return buildSuccessData(jsEvent, "");
    }

    /**
     * With id 5, key pay, no tag and data ok, this gives id 5, key pay, state success, code 200
     * and data ok. Because a HashMap is used, the field order is unspecified.
     */
    public String buildSuccessData(JsBridge jsEvent, Object data) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", jsEvent.getId());
        param.put("key", jsEvent.getKey());
        if (!TextUtils.isEmpty(jsEvent.getTag())) {
            param.put("tag", jsEvent.getTag());
        }
        param.put("state", "success");
        param.put("code", SUCCESS);
        param.put("data", data);
        return gson.toJson(param);
    }

    public void sendSuccess(JsInterface jsInterface, JsBridge jsEvent, Object data) {
        // Nothing is sent when the page named no success callback.
        if (!TextUtils.isEmpty(jsEvent.getSuccess())) {
            jsInterface.loadJavascript(callback(jsEvent.getSuccess(), buildSuccessData(jsEvent, data)));
        }
    }

    /**
     * The dotted name is walked down from window, so app.cb calls window.app.cb with window.app as
     * this. A missing step or a non-function ends the script without a call. The name goes through
     * Gson to become a quoted string, while json is inserted raw as an object literal.
     */
    private String callback(String name, String json) {
        return "(function(n,d){var o=window,f=window;var p=n.split('.');"
                + "for(var i=0;i<p.length&&f!=null;i++){o=f;f=f[p[i]];}"
                + "if(typeof f==='function'){f.call(o,d);}})("
                + gson.toJson(name) + "," + json + ")";
    }

    public String buildErrorData(JsBridge jsEvent, int code, String msg) {
        return buildErrorData(jsEvent,code,"error",msg,"");
    }
    public String buildErrorData(JsBridge jsEvent, int code, String state,String msg,Object data) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", jsEvent.getId());
        param.put("key", jsEvent.getKey());
        if (!TextUtils.isEmpty(jsEvent.getTag())) {
            param.put("tag", jsEvent.getTag());
        }
        // The three-argument form passes an empty string, so data appears there as empty; only
        // null leaves the field out.
        if(data!=null){
            param.put("data",data);
        }
        if(!TextUtils.isEmpty(state)){
            param.put("state", state);
        }else{
            param.put("state", "error");
        }
        param.put("code",code);
        param.put("message", msg);
        return gson.toJson(param);
    }
    public String buildErrorData(JsBridge jsEvent,String msg){
        return buildErrorData(jsEvent,ERROR,msg);
    }

    public void sendError(JsInterface jsInterface, JsBridge jsEvent, String msg) {
        sendError(jsInterface,jsEvent,ERROR,msg);
    }

    public void sendErrorData(JsInterface jsInterface, JsBridge jsEvent, String errJsonData) {
        if (!TextUtils.isEmpty(jsEvent.getError())) {
            jsInterface.loadJavascript(callback(jsEvent.getError(), errJsonData));
        }
    }
    public void sendError(JsInterface jsInterface, JsBridge jsEvent, int code,String msg) {
        if (!TextUtils.isEmpty(jsEvent.getError())) {
            jsInterface.loadJavascript(callback(jsEvent.getError(), buildErrorData(jsEvent,code, msg)));
        }
    }
}
