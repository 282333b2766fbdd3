/*
 * Response model whose payload is held in a field named result rather than data; the deprecated
 * accessors are the only way to read or write it.
 */
package com.velbevo.core.app.http.model;

import java.io.Serializable;

/**
 * 服务器返回的实体类
 */
public class OldObjResp<T> extends Resp implements Serializable {

    private T result;


    @Override
    public String toString() {
        return "ObjResp{" +
                "result=" + (result == null ? "null" : result.toString()) +
                ", code=" + code +
                '}';
    }



    @Deprecated
    public T getResult() {
        return result;
    }

    @Deprecated
    public void setResult(T result) {
        this.result = result;
    }
}
