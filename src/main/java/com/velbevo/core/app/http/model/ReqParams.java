/*
 * Fluent builder for request parameters held in a HashMap: add and addAll return the same instance
 * for chaining, then build wraps the map in an OkRequest or create hands it back.
 */
package com.velbevo.core.app.http.model;

import androidx.okhttp.core.inner.OkRequest;

import java.util.HashMap;

/**
 * 请求参数是 Map<String, Object> 的数据类型构造器
 */
public class ReqParams {

    private final HashMap<String, Object> params = new HashMap<>();

    public static ReqParams get() {
        return new ReqParams();
    }

    public ReqParams add(String key, Object value) {
        // Adding a key that is already present replaces its earlier value.
        params.put(key, value);
        return this;
    }

    public ReqParams addAll(HashMap<String, Object> addParams) {
        params.putAll(addParams);
        return this;
    }

    /**
     * 创建 OkRequest 对象
     */
    public OkRequest build() {
        return new OkRequest(params);
    }

    /**
     * 创建 post 请求封装的 Map<String, Object> 对象
     */
    public HashMap<String, Object> create() {
        // Returns the internal map itself, not a copy, so later add calls still change it.
        return params;
    }
}
