/*
 * Adapts CircleProgressDialog to the Loading contract. Each instance builds one cancellable dialog
 * that outside touches do not cancel. It shows or dismisses that dialog only while the Activity
 * found from the dialog context is not finishing, and reports on it through isShowing, getDialog
 * and getActivity. Dismiss clears the reference, so a later show on the same instance does
 * nothing.
 */
package com.velbevo.core.app.dialog

import android.app.Activity
import android.app.Dialog
import androidx.okhttp.core.inner.Loading

/**
 * 请使用同一实例，不然Dismis逻辑缺陷，取消逻辑不会生效
 */
class HttpLoading(activity: Activity) : Loading() {

    private var progressDialog: CircleProgressDialog? = null

    companion object {
        @JvmStatic
        fun use(activity: Activity): HttpLoading = HttpLoading(activity)
    }

    init {
        progressDialog = CircleProgressDialog(activity).apply {
            setCancelable(true)
        }
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.alpha(0f)
    }

    override fun show() {
        progressDialog?.let {
            //判断Activity是否已关闭
            scanForActivity(it.context)?.run {
                if (!isFinishing) {
                    progressDialog?.show()
                }
            }
        }
    }

    override fun dismiss() {
        progressDialog?.let {
            //判断Activity是否已关闭
            scanForActivity(it.context)?.run {
                if (!isFinishing) {
                    progressDialog?.dismiss()
                }
            }
        }
        // The reference is cleared even when the Activity was finishing and the dialog was left
        // untouched.
        progressDialog = null
    }

    /**
     * Returns false once dismiss has cleared the reference.
     */
    override fun isShowing(): Boolean {
        progressDialog?.let {
            if (it.isShowing) {
                return true
            }
        }
        return false
    }

    override fun getDialog(): Dialog {
        return progressDialog!!
    }

    override fun getActivity(): Activity? {
        return progressDialog?.let {
            scanForActivity(it.context)
        }
    }
}
