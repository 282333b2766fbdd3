/*
 * Describes one home header entry as an image resource, a name resource and a callback that takes
 * an Integer. Entries built without a callback get a placeholder toast action the first time it is
 * requested.
 */
package com.velbevo.hkdanbing.modules;

import com.velbevo.core.common.Function;
import com.velbevo.core.utils.ToastUtil;

import java.io.Serializable;

public class HomeHeadModule implements Serializable {

    private int imageRes;
    private int nameRes;
    private Function.Fun1<Integer> callback;


    public HomeHeadModule(int imageRes, int nameRes, Function.Fun1<Integer> callback) {
        this.imageRes = imageRes;
        this.nameRes = nameRes;
        this.callback = callback;
    }

    public HomeHeadModule(int imageRes, int nameRes) {
        this.imageRes = imageRes;
        this.nameRes = nameRes;
    }


    /**
     * Lazily assigns a toast callback when none is set, so the result is never null. A later
     * setCallback(null) leads back to a fresh placeholder.
     */
    public Function.Fun1<Integer> getCallback() {
        if (callback == null) {
            this.callback = integer -> ToastUtil.showToast("功能研发中...");
        }
        return callback;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public void setCallback(Function.Fun1<Integer> callback) {
        this.callback = callback;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }
}
