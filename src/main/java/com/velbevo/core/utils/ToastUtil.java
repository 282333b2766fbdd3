package com.velbevo.core.utils;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.velbevo.core.InnerApplication;

/**
 * Short toasts on the application context; call from the main thread. Empty text shows nothing.
 */
public class ToastUtil {

    public static void showToast(CharSequence msg) {
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(InnerApplication.getInnerApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(@StringRes int resId) {
        showToast(InnerApplication.getInnerApplication().getString(resId));
    }
}
