/*
 * A MaterialAlertDialogBuilder that builds its dialog once and keeps it, so create, show and
 * getDialog share one instance. When the context is an AppCompatActivity, a lifecycle observer
 * dismisses a dialog that is still showing when the activity is destroyed, then drops the
 * reference. It logs any exception from that step instead of throwing it.
 */
package com.velbevo.core.ext.alert;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class MaterialAlert extends MaterialAlertDialogBuilder {
    private AlertDialog dialog;

    public MaterialAlert(@NonNull Context context) {
        super(context);
        compatAlert(context);
    }

    public MaterialAlert(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        compatAlert(context);
    }

    private void compatAlert(Context context) {
        if (context instanceof AppCompatActivity) {
            AppCompatActivity compatActivity = (AppCompatActivity) context;
            compatActivity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    try {  //这里Lifecycle销毁后，无法判断dialog是否还存在，避免dialog销毁时导致的异常
                        if (null != dialog && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        dialog = null;
                    } catch (Exception e) {
                        Log.e("dialog", "dialog销毁失败===");
                    }
                }
            });
        }
    }


    @Override
    public AlertDialog show() {
        // Goes through create, so repeated show calls redisplay the cached dialog instead of
        // building a new one.
        dialog = create();
        dialog.show();
        return dialog;
    }

    @Override
    public AlertDialog create() {
        // Builder settings changed after the first create are not applied, because the cached
        // dialog is returned; once onDestroy clears it, the next call builds a fresh one.
        if (dialog == null) {
            dialog = super.create();
        }
        return dialog;
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
