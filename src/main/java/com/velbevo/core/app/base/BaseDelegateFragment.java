/*
 * Fragment base that builds its root view from a binding, a layout id or createView, in that order
 * of preference, and stores it in mRootView. Once the view exists it calls onBindingCreated,
 * initView and initData, so a subclass can attach a presenter before any setup runs. The host
 * activity is kept from onAttach.
 */
package com.velbevo.core.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.velbevo.core.common.BaseInit;
import com.velbevo.core.ui.BaseInitCallback;
import com.velbevo.core.ui.SuperBaseFragment;

public abstract class BaseDelegateFragment<VB extends ViewBinding> extends SuperBaseFragment implements BaseInit<VB>, BaseInitCallback {
    protected VB binding;
    protected AppCompatActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        mActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = getBinding(inflater);
        if (binding != null) {
            mRootView = binding.getRoot();
        } else {
            int layoutId = getLayoutId();
            if (layoutId != 0) {
                // Inflated with attachToRoot false, because the fragment manager adds the returned
                // view to the container itself.
                mRootView = inflater.inflate(layoutId, container, false);
            } else {
                //直接绘制一个不作处理的view
                mRootView = createView();
            }
        }
        // Runs before initView so that anything set here, such as a presenter, is ready for both
        // setup calls.
        onBindingCreated();
        initView();
        initData();
        return mRootView;
    }

    protected abstract void onBindingCreated();

    @Override
    public View createView() {
        // The fallback is an empty View built with mActivity, which onAttach sets before
        // onCreateView runs.
        return new View(mActivity);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
