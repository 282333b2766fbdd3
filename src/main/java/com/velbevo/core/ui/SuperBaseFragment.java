package com.velbevo.core.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Root of the base fragments: the root view they build, the host activity (set in onAttach) and a
 * main-thread handler.
 */
public abstract class SuperBaseFragment extends Fragment {
    protected View mRootView;
    protected Activity mActivity;
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }
}
