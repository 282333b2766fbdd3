/*
 * Loading dialog that fills the width and the screen height, has alpha 0 and is centered; its only
 * bound view is a progress indicator, started once the binding exists, and getBinding inflates
 * that layout for the ViewBindingDialog base.
 */
package com.velbevo.core.app.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velbevo.core.databinding.DialogCircleLoadingBinding
import com.velbevo.core.dialog.ViewBindingDialog
import com.velbevo.core.utils.ScreenUtil

class CircleProgressDialog(context: Context) :
    ViewBindingDialog<DialogCircleLoadingBinding>(context) {

    init {
        width(ViewGroup.LayoutParams.MATCH_PARENT)
        height(ScreenUtil.getScreenHeight(context))
        alpha(0f)
        gravity(Gravity.CENTER)
    }

    override fun onBindingCreate() {
        binding.progress.show()
    }

    override fun getBinding(inflater: LayoutInflater): DialogCircleLoadingBinding {
        return DialogCircleLoadingBinding.inflate(inflater)
    }
}
