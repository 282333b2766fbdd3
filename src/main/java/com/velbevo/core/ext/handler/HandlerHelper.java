/*
 * Handler base that holds its target only through a weak reference, so queued messages do not keep
 * the target alive. Each message is dropped once the target has been collected, and otherwise the
 * target and message go to the subclass's processTask.
 */
package com.velbevo.core.ext.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class HandlerHelper<T> extends Handler {
    protected WeakReference<T> acts;//持有拓展

    public HandlerHelper(T t, Callback callback) {
        super(callback);//拓展指定回调
        acts = new WeakReference<>(t);
    }

    public HandlerHelper(T t) {
        acts = new WeakReference<>(t);
    }

    @Override
    public void handleMessage(Message msg) {
        final T t = acts.get();
        if (t != null) {
            if (t instanceof Activity) {
                Activity act = (Activity) t;
                // An Activity that is finishing or destroyed is treated like a collected target,
                // so processTask never runs against a dead screen.
                if (act.isFinishing() || act.isDestroyed())
                    return;
            }
            processTask(t, msg);
        }

    }

    /**
     * 子类实现该方法处理相关事务
     */
    public abstract void processTask(T t, Message msg);
}
