/*
 * Shows a dialog, 75% of the screen wide, asking the user to accept the user agreement and privacy
 * policy. The text is built from spans with two theme-colored links that open those pages through
 * PageGo, and each button runs its callback before dismissing.
 */
package com.velbevo.hkdanbing.v2.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.velbevo.core.R
import com.velbevo.core.common.Function
import com.velbevo.core.dialog.ViewBindingDialog
import com.velbevo.core.ext.doClick
import com.velbevo.core.ext.span.core.Span
import com.velbevo.core.utils.ScreenUtil
import com.velbevo.hkdanbing.databinding.DialogReadPrivateBinding
import com.velbevo.hkdanbing.helper.PageGo

class ReadPrivateDialog(context: Context,
                        private val agreeCall: Function.Fun,
                        private val notAgreeCall: Function.Fun
): ViewBindingDialog<DialogReadPrivateBinding>(context){

    init {
        // For example, a 1080 px wide screen gives a dialog 810 px wide.
        width((ScreenUtil.getScreenWidth(context) * 0.75f).toInt())
        height(ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back presses and outside touches don't close it, so inside this class the dialog closes
        // only through the two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun getBinding(inflater: LayoutInflater): DialogReadPrivateBinding = DialogReadPrivateBinding.inflate(inflater)

    override fun onBindingCreate() {
        val theme = ContextCompat.getColor(context, R.color.theme)
        val name = context.resources.getString(R.string.app_name)
        // The app name is read from resources and put into the first span; only the two bracketed
        // titles are colored and clickable.
        Span.with()
            .add(Span.build("本应用非常重视您的个人信息和隐私保护。在您使用“$name”之前，请仔细阅读"))
            .add(Span.build("《用户协议》").textColor(theme).click{ _, _ -> PageGo.goUserUrl(context) })
            .add(Span.build("和"))
            .add(Span.build("《隐私政策》").textColor(theme).click{ _, _ -> PageGo.goPrivateUrl(context) })
            .add(Span.build("我们将按照您同意的条款使用您的个人信息，以便为您提供服务。"))
            .into(binding.content)
        binding.agree.doClick {
            // The callback runs before dismiss, so it is called while the dialog is still showing.
            agreeCall.apply()
            dismiss()
        }
        binding.agreeNot.doClick {
            notAgreeCall.apply()
            dismiss()
        }
    }
}
