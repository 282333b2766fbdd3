/*
 * Response model carrying a list payload next to the inherited code and message. getData and
 * getResult read the same field and both setters write it, so the list is filled whichever of the
 * two names the server sends; both getters pass it through Null.compat.
 */
package com.velbevo.core.app.http.model;

import com.velbevo.core.utils.Null;

import java.io.Serializable;
import java.util.List;

public class ListResp<T> extends Resp implements Serializable {

    private List<T> data;

    /**
     * -------------------------接口不规范(同一套接口, 字段数据不一致) start-------------------------
     */

    public List<T> getResult() {
        return Null.compat(data);
    }

    public List<T> getData() {
        return Null.compat(data);
    }

    /**
     * -------------------------接口不规范(同一套接口, 字段数据不一致) end-------------------------
     */


    @Override
    public String toString() {
        // The label reads "ObjResp", and only data and code are printed; msg is left out.
        return "ObjResp{" +
                "data=" + (data == null ? "null" : data.toString()) +
                ", code=" + code +
                '}';
    }


    public void setData(List<T> data) {
        this.data = data;
    }

    public void setResult(List<T> data) {
        this.data = data;
    }
}
