package com.velbevo.core.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.velbevo.core.ActivityManager;

/**
 * Root of the base activities: keeps the activity in ActivityManager's stack while it exists and
 * gives subclasses a main-thread handler.
 */
public abstract class SuperInitActivity extends AppCompatActivity {
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getAppInstance().addActivity(this);
    }

    /**
     * 状态栏样式：默认深色状态栏文字
     */
    public void styleBar(Activity activity) {
        ImmersionBar.with(activity)
                .statusBarDarkFont(ImmersionBar.isSupportStatusBarDarkFont())
                .init();
    }

    //隐藏软键盘
    public void hideSoftKeyBoard() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getAppInstance().removeActivity(this);
        super.onDestroy();
    }
}
