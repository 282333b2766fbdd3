/*
 * Hook that HttpCallback runs on Resp results before calling onResponse.
 */
package com.velbevo.core.app.http;

import com.velbevo.core.app.http.model.Resp;

public interface HttpCallbackIntercept {

    /**
     * 返回true 就是拦截了
     **/
    boolean onIntercept(Resp resp);
}
