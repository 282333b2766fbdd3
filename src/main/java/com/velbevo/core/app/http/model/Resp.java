/*
 * Base response model with a numeric code and a message. Only code 200 counts as success. The
 * no-argument success shows a toast through ToastHttp for any other code.
 */
package com.velbevo.core.app.http.model;

import com.velbevo.core.app.http.ToastHttp;
import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class Resp implements Serializable {

    public int code;

    private String msg;

    public boolean success() {
        return success(true);
    }

    /**
     * With showToast false a failure returns false without a toast, which lets callers such as
     * UploadModel handle the failure themselves.
     */
    public boolean success(boolean showToast) {
        boolean success = code == 200;
        if (!success && showToast) {
            ToastHttp.show(this);
        }
        return success;
    }

    public String getMsg() {
        // Callers read msg only through this getter, which routes it through Null.compat.
        return Null.compat(msg);
    }

    @Override
    public String toString() {
        return "Resp{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
