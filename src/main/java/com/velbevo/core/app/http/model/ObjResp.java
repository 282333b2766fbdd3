/*
 * Response model carrying one payload object next to the inherited code and message. The
 * deprecated getResult and setResult only call getData and setData, so either name reads and
 * writes the single data field.
 */
package com.velbevo.core.app.http.model;

import java.io.Serializable;

/**
 * 服务器返回的实体类
 */
public class ObjResp<T> extends Resp implements Serializable {

    private T data;


    /**
     * -------------------------接口不规范(同一套接口, 字段数据不一致) start-------------------------
     */
    @Deprecated
    public T getResult() {
        return getData();
    }

    @Deprecated
    public void setResult(T data) {
        setData(data);
    }

    /**
     * -------------------------接口不规范(同一套接口, 字段数据不一致) end-------------------------
     */

    @Override
    public String toString() {
        return "ObjResp{" +
                "data=" + (data == null ? "null" : data.toString()) +
                ", code=" + code +
                '}';
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
