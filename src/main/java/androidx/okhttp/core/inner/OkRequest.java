/*
 * Carries the data for one request: an optional target class, a body object and an optional
 * parameter map, plus headers kept in the order added.
 */
package androidx.okhttp.core.inner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OkRequest {
    public Object requestBean;
    public HashMap<String, Object> params;
    public Class<?> cls;


    public OkRequest(Class<?> cls) {
        this.cls = cls;
    }

    public OkRequest(Class<?> cls, HashMap<String, Object> params) {
        this.cls = cls;
        this.params = params;
        // The map also serves as the body, so params and requestBean refer to the same object.
        this.requestBean = params;
    }

    public OkRequest(Class<?> cls, Object o) {
        this.cls = cls;
        this.requestBean = o;
    }

    public OkRequest(Object o) {
        this.requestBean = o;
    }


    public OkRequest(HashMap<String, Object> params) {
        this.params = params;
        this.requestBean = params;
    }

    //通用请求头
    private List<JRequestHeaders> headers = null;

    public OkRequest addHeader(String key, String value){
        // The list is made on first use; repeated keys are kept as separate entries in insertion
        // order.
        if (headers == null){
            headers = new ArrayList<>();
        }
        headers.add(new JRequestHeaders(key,value));
        return this;
    }

    public List<JRequestHeaders> getHeaders(){
        // Never returns null, creating the empty list so callers can add to it directly.
        if (headers == null){
            headers = new ArrayList<>();
        }
        return headers;
    }

    public static class JRequestHeaders {
        public String key;
        public String value;
        public JRequestHeaders(String key, String value){
            this.key = key;
            this.value = value;
        }
    }
}
