/*
 * Defers loading until the first onResume. initData does nothing, and initLazyData runs once,
 * guarded by isVisiblePage, which onDestroy clears.
 */
package com.velbevo.core.app.base;

import androidx.viewbinding.ViewBinding;

import com.velbevo.core.common.BasePresenter;

/**
 * 懒加载页面
 */
public abstract class LazyTabFragment<VB extends ViewBinding, P extends BasePresenter> extends BaseFragment<VB, P> {
    protected boolean isVisiblePage = false;

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes find the flag set and skip the load.
        if (!isVisiblePage) {
            isVisiblePage = true;
            initLazyData();
        }
    }

    protected abstract void initLazyData();

    @Override
    public void onDestroy() {
        isVisiblePage = false;
        super.onDestroy();
    }
}
