/*
 * Shows a Resp's message as a toast. Both methods behave the same way.
 */
package com.velbevo.core.app.http;

import com.velbevo.core.app.http.model.Resp;
import com.velbevo.core.utils.ToastUtil;

public class ToastHttp {

    public static void show(Resp data) {
        ToastUtil.showToast(data.getMsg());
    }

    public static void showSuccess(Resp data) {
        ToastUtil.showToast(data.getMsg());
    }

}
