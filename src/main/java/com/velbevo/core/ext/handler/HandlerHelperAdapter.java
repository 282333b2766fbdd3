/*
 * Concrete HandlerHelper whose processTask does nothing, so it can be instantiated directly, for
 * example with a Callback.
 */
package com.velbevo.core.ext.handler;

import android.os.Message;

public class HandlerHelperAdapter<T> extends HandlerHelper<T> {

    public HandlerHelperAdapter(T t) {
        super(t);
    }

    public HandlerHelperAdapter(T t, Callback callback) {
        super(t, callback);
    }

    @Override
    public void processTask(T t, Message msg) {

    }
}
