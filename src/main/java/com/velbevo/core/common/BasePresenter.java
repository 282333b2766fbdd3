package com.velbevo.core.common;

import android.app.Activity;

/**
 * MVP presenter: holds its view and the hosting activity between attachView and detachView.
 */
public class BasePresenter<V extends BaseView> {
    private V view;
    private Activity activity;

    public void attachView(V view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void detachView() {
        view = null;
        activity = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }

    public Activity getActivity() {
        return activity;
    }
}
