/*
 * Base dialog that keeps its window and layout params and centers the window on creation. Its
 * setters edit those params and write them back to the window. When built with an
 * AppCompatActivity, it watches that activity's lifecycle and dismisses itself if it is still
 * showing when the activity is destroyed.
 */
package com.velbevo.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velbevo.core.R;

import java.lang.ref.WeakReference;

/**
 * 功能描述：Dialog基类<br>
 */
abstract class MaterialDialog extends Dialog {

    /**
     * Set once in the constructor, and every setter below works through these two fields.
     */
    protected Window mWindow;
    protected WindowManager.LayoutParams mLayoutParams;
    protected Context mContext;

    // 如果不设置主题的话，则使用默认主题
    public MaterialDialog(Context context) {
        // Uses the library's default dialog theme when the caller passes none.
        this(context, R.style.core_dialog_custom);
    }

    public MaterialDialog(Context context, int theme) {
        super(context, theme);
        WeakReference<Context> weakContext = new WeakReference<>(context);
        mContext = weakContext.get();
        mWindow = getWindow();
        // Every setter mutates this same params object and passes it back through setAttributes,
        // so changes build up across calls.
        mLayoutParams = mWindow.getAttributes();
        // 默认居中，可以通过方法改变重心位置
        gravity(Gravity.CENTER);
        if (context instanceof AppCompatActivity) {
            AppCompatActivity compatActivity = (AppCompatActivity) context;
            // Activity销毁时自动关闭仍在显示的dialog
            compatActivity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    // Any exception from checking or dismissing here is swallowed so the destroy
                    // callback does not throw.
                    try {
                        if (isShowing()) {
                            Log.e("MaterialDialog", "自动销毁dialog");
                            dismiss();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }

    }

    /**
     * 检查Window是否为空
     */
    private void checkWindow(Runnable runnable) {
        // When either field is null, the requested change is dropped silently instead of throwing.
        if (mLayoutParams == null || mWindow == null) {
            return;
        }
        runnable.run();
    }

    /**
     * 设置Dialog重心
     */
    public void gravity(int gravity) {
        checkWindow(() -> {
            mLayoutParams.gravity = gravity;
            mWindow.setAttributes(mLayoutParams);
        });
    }

    /**
     * 设置Dialog背景阴暗度
     */
    public void alpha(float amount) {
        checkWindow(() -> {
            mLayoutParams.dimAmount = amount; // 背景色的透明度  0.0f-1.0f
            mWindow.setAttributes(mLayoutParams);
        });
    }

    /**
     * 设置Dialog宽度
     */
    public void width(int px) {
        checkWindow(() -> {
            // Takes pixels or the LayoutParams constants MATCH_PARENT (-1) and WRAP_CONTENT (-2).
            mLayoutParams.width = px;
            mWindow.setAttributes(mLayoutParams);
        });
    }

    /**
     * 设置Dialog高度
     */
    public void height(int px) {
        checkWindow(() -> {
            mLayoutParams.height = px;
            mWindow.setAttributes(mLayoutParams);
        });
    }

    /**
     * 设置Dialog宽高
     */
    public void screenSize(int px1, int px2) {
        checkWindow(() -> {
            // px1 is the width and px2 the height, and both are applied in one setAttributes call.
            mLayoutParams.width = px1;
            mLayoutParams.height = px2;
            mWindow.setAttributes(mLayoutParams);
        });
    }

    /**
     * 设置Dialog动画样式
     */
    public void animStyle(@StyleRes int id) {
        checkWindow(() -> {
            mWindow.setWindowAnimations(id); // 添加动画
            // The params field is set as well because the next line writes these params back to
            // the window.
            mLayoutParams.windowAnimations = id;
            mWindow.setAttributes(mLayoutParams);
        });
    }

}
