/*
 * Base activity whose getPresenter returns a new AppCommonPresenter, so subclasses need no
 * presenter of their own and only declare their view binding type.
 */
package com.velbevo.hkdanbing.common.impl;

import androidx.viewbinding.ViewBinding;

import com.velbevo.core.app.base.BaseActivity;
import com.velbevo.core.common.BaseView;
import com.velbevo.hkdanbing.http.presenter.AppCommonPresenter;

public abstract class BaseNoPresenterActivity<VB extends ViewBinding> extends BaseActivity<VB, AppCommonPresenter<BaseView>> {

    @Override
    protected AppCommonPresenter<BaseView> getPresenter() {
        return new AppCommonPresenter<>();
    }


}
