/*
 * Activity base that adds a presenter to the delegate's layout setup. In onCreate it attaches the
 * presenter, then runs initView, styleBar, initData and initDataByBundle in that order. In
 * onDestroy it detaches the presenter before the parent teardown.
 */
package com.velbevo.core.app.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.viewbinding.ViewBinding;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.common.BaseView;
import com.velbevo.core.utils.Logger;

public abstract class BaseActivity<VB extends ViewBinding, P extends BasePresenter> extends BaseDelegateActivity<VB> implements BaseView {
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception in any step is logged, so the later steps are skipped but the activity
        // still opens.
        try {
            mPresenter = getPresenter();
            if (mPresenter != null)
                mPresenter.attachView(this, this);
            initView();
            styleBar(this);
            initData();
            initDataByBundle(savedInstanceState);
        } catch (Exception e) {
            Logger.e("捕获初始化异常===>>>:" + e.getMessage());
        }
    }

    protected abstract P getPresenter();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a view has focus, a touch that no child consumed hides the soft keyboard, and the
        // result of hideSoftInputFromWindow is returned instead of the default handling.
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    public void initDataByBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }
}
