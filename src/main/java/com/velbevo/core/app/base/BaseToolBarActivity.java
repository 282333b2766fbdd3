/*
 * Activity base that turns on the toolbar layout by returning false from isFullScreen, and sets
 * the title from getTitleResId in toolbarCreate.
 */
package com.velbevo.core.app.base;

import androidx.viewbinding.ViewBinding;

import com.velbevo.core.common.BasePresenter;

public abstract class BaseToolBarActivity<VB extends ViewBinding, P extends BasePresenter> extends BaseActivity<VB, P> {
    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void toolbarCreate() {
        super.toolbarCreate();
        int id = getTitleResId();
        // An id of 0 means no title; any exception from setting the text is ignored.
        if (id != 0){
            try {
                mToolbar.title.setText(id);
            } catch (Exception e) {
            }
        }
    }

    protected abstract int getTitleResId();
}
