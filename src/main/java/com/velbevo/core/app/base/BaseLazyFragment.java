/*
 * Fragment that runs initData once, the first time it is both created and shown.
 * setUserVisibleHint and onActivityCreated both check the flags, because the visibility hint can
 * arrive before or after the view exists. The root view is built only while mRootView is null, so
 * a returning fragment reuses its view, presenter and setup. onDestroy detaches the presenter and
 * resets the public flags.
 */
package com.velbevo.core.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevo.core.common.BaseInit;
import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.common.BaseView;
import com.velbevo.core.ui.SuperBaseFragment;

public abstract class BaseLazyFragment<VB extends ViewBinding, P extends BasePresenter> extends SuperBaseFragment implements BaseView, BaseInit<VB> {
    /**
     * isCreateView marks that the view exists, and isVisible mirrors the last hint. isNetData
     * records a hidden hint that arrived before the view was created.
     */
    public boolean isCreateView, isVisible, isNetData;
    /**
     * Set before every netData call and checked by both callers, so initData runs at most once per
     * instance.
     */
    private boolean isLoadedData;
    protected VB binding;
    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            binding = getBinding(inflater);
            if (binding != null) {
                mRootView = binding.getRoot();
            } else {
                int layoutId = getLayoutId();
                if (layoutId != 0) {
                    mRootView = LayoutInflater.from(getActivity()).inflate(layoutId, container, false);
                } else {
                    //直接绘制一个不作处理的view
                    mRootView = createView();
                }
            }
            mPresenter = getPresenter();
            if (mPresenter != null)
                mPresenter.attachView(this, mActivity);
            initView();
            isCreateView = true;
        }
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: the view exists, the hint turns true and nothing has loaded, so netData runs. A
        // later true hint finds isLoadedData set and only calls onVisible.
        if (getUserVisibleHint()) {//可见
            isVisible = true;//界面可见
            //要先可见了才能netData
            if (isCreateView && !isNetData && !isLoadedData) {
                isLoadedData = true;//设置网络数据已经加载起来了
                netData();
            }
            onVisible();//隐藏可见判断
        } else {
            isVisible = false;//界面不可见
            // A hidden hint before creation sets isNetData; after creation it clears it.
            if (isCreateView) {
                isNetData = false;
            } else {
                isNetData = true;
            }
            onInvisible();//隐藏不可见判断
        }
    }

    protected abstract P getPresenter();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Example: hints false then true both arrive before onCreateView. That leaves isNetData
        // and isVisible true, so loading happens here; in every other case isNetData is cleared.
        if (isVisible && isCreateView && isNetData && !isLoadedData) {
            isLoadedData = true;
            netData();
        } else {
            isNetData = false;
        }
    }

    /**
     * Clears isNetData and runs initData, the subclass's request hook.
     */
    private void netData() {
        isNetData = false;
        initData();//定义的网络请求方法
        isLoadedData = true;
    }

    public void onVisible() {

    }

    public void onInvisible() {
    }

    @Override
    public View createView() {
        return new View(mActivity);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the parent teardown. The flags are reset afterwards,
        // with isLoadedData left as it is.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
        if (binding != null)
            binding = null;
        isVisible = false;
        isCreateView = false;
        isNetData = false;
    }
}
