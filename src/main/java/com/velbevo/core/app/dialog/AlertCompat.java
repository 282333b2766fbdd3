/*
 * Fluent wrapper over MaterialAlert: builder calls set title, message, items and buttons, and
 * show() creates the AlertDialog. Use it in order: get(activity), then builder methods, then
 * show(). The two cancel flags are read only when show() runs, so changing them afterwards does
 * not affect a dialog already shown. Every button and item callback receives this wrapper, so it
 * can call dismiss().
 */
package com.velbevo.core.app.dialog;

import android.app.Activity;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.velbevo.core.common.Function;
import com.velbevo.core.ext.alert.MaterialAlert;

public class AlertCompat {

    private MaterialAlert alert;

    private Function.Fun1<AlertCompat> dismissCall;

    private boolean isCancelable = true;

    private boolean isCanceledOnTouchOutside = true;

    /**
     * Private, so instances come only from get(), which always creates the MaterialAlert.
     */
    private AlertCompat() {

    }

    public static AlertCompat get(Activity activity) {
        AlertCompat alert = new AlertCompat();
        alert.build(activity);
        return alert;
    }

    private void build(Activity activity) {
        this.alert = new MaterialAlert(activity);
    }

    public AlertCompat title(@StringRes int resId) {
        if (null != alert) {
            alert.setTitle(resId);
        }
        return this;
    }

    public AlertCompat message(@StringRes int resId) {
        if (null != alert) {
            alert.setMessage(resId);
        }
        return this;
    }

    public AlertCompat title(CharSequence title) {
        if (null != alert) {
            alert.setTitle(title);
        }
        return this;
    }

    public AlertCompat message(CharSequence message) {
        if (null != alert) {
            alert.setMessage(message);
        }
        return this;
    }

    /**
     * Item clicks report the wrapper and the tapped index. A null selectListener throws only when
     * an item is tapped.
     */
    public AlertCompat setItems(String[] items, Function.Fun2<AlertCompat, Integer> selectListener) {
        this.alert.setItems(items, (d, i) -> {
            selectListener.apply(this, i);
        });
        return this;
    }

    public AlertCompat cancel(@StringRes int resId, Function.Fun1<AlertCompat> tap) {
        if (null != alert) {
            // A non-null tap runs in place of the explicit dismiss call. With null, the lambda
            // dismisses the dialog itself.
            alert.setNegativeButton(resId, (dialog, which) -> {
                if (null != tap) {
                    tap.apply(this);
                } else {
                    dialog.dismiss();
                }
            });
        }
        return this;
    }

    public AlertCompat confirm(@StringRes int resId, Function.Fun1<AlertCompat> tap) {
        if (null != alert) {
            alert.setPositiveButton(resId, (dialog, which) -> {
                if (null != tap) {
                    tap.apply(this);
                } else {
                    dialog.dismiss();
                }
            });
        }
        return this;
    }

    /**
     * Same as the resource overload, except resId here carries the label text itself.
     */
    public AlertCompat cancel(String resId, Function.Fun1<AlertCompat> tap) {
        if (null != alert) {
            alert.setNegativeButton(resId, (dialog, which) -> {
                if (null != tap) {
                    tap.apply(this);
                } else {
                    dialog.dismiss();
                }
            });
        }
        return this;
    }

    public AlertCompat confirm(String resId, Function.Fun1<AlertCompat> tap) {
        if (null != alert) {
            alert.setPositiveButton(resId, (dialog, which) -> {
                if (null != tap) {
                    tap.apply(this);
                } else {
                    dialog.dismiss();
                }
            });
        }
        return this;
    }

    public void show() {
        if (null != alert) {
            // Cancel flags are applied to the dialog created here, which is why setCancelable and
            // setCanceledOnTouchOutside must come before show().
            AlertDialog dialog = alert.create();
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
            if (null != dismissCall) {
                // The listener is installed only if dismissCall is set when show() runs. It
                // rechecks the field at dismiss time in case it was cleared meanwhile. Clearing it
                // afterwards means a later show() installs no listener unless one is set again.
                dialog.setOnDismissListener(mDialog -> {
                    if (null != dismissCall) {
                        dismissCall.apply(this);
                    }
                    dismissCall = null;
                });
            }
            dialog.show();
        }
    }

    public void dismiss() {
        if (null != alert) {
            // Acts on whatever MaterialAlert.getDialog returns and does nothing when that is null.
            AlertDialog dialog = alert.getDialog();
            if (null != dialog) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Only stored here; it is applied when show() creates the dialog.
     */
    public AlertCompat setCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
        return this;
    }

    public AlertCompat setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.isCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public AlertCompat setOnDismissListener(Function.Fun1<AlertCompat> listener) {
        this.dismissCall = listener;
        return this;
    }
}
