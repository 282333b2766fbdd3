package com.velbevo.core.common;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Steps shared by the base activities and fragments. The content comes from getBinding(), else
 * from getLayoutId(), else from createView().
 */
public interface BaseInit<VB extends ViewBinding> {

    VB getBinding(LayoutInflater inflater);

    int getLayoutId();

    /**
     * Content view used when there is neither a binding nor a layout id; null by default.
     */
    default View createView() {
        return null;
    }

    void initView();

    void initData();
}
