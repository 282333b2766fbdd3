/*
 * Base fragment whose getPresenter returns a new AppCommonPresenter, so subclasses need no
 * presenter of their own and only declare their view binding type.
 */
package com.velbevo.hkdanbing.common.impl;

import androidx.viewbinding.ViewBinding;

import com.velbevo.core.app.base.BaseFragment;
import com.velbevo.core.common.BaseView;
import com.velbevo.hkdanbing.http.presenter.AppCommonPresenter;

public abstract class BaseNoPresenterFragment<VB extends ViewBinding> extends BaseFragment<VB, AppCommonPresenter<BaseView>> {

    @Override
    protected AppCommonPresenter<BaseView> getPresenter() {
        return new AppCommonPresenter<>();
    }


}
