/*
 * Adds a presenter and keyboard hiding to the delegate fragment. The presenter is attached in
 * onBindingCreated, which runs before initView and initData, and detached in onDestroy.
 */
package com.velbevo.core.app.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.viewbinding.ViewBinding;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.common.BaseView;

public abstract class BaseFragment<VB extends ViewBinding, P extends BasePresenter> extends BaseDelegateFragment<VB> implements BaseView {
    private InputMethodManager imm;
    protected P mPresenter;

    @Override
    protected void onBindingCreated() {
        mPresenter = getPresenter();
        if (mPresenter != null)
            mPresenter.attachView(this, mActivity);
    }

    /**
     * Defaults to null, in which case attach and detach are skipped.
     */
    protected P getPresenter() {
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (binding != null)
            binding = null;
    }

    //隐藏软键盘
    public void hideSoftKeyBoard() {
        if (mActivity != null) {
            View v = mActivity.getCurrentFocus();
            // The InputMethodManager is looked up once and cached; the keyboard is hidden only
            // when the activity has a focused view.
            if (imm == null)
                imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (v != null && imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
