/*
 * A full-screen popup that collects one line of text and hands it back through a callback. Tapping
 * the outside area or the close button dismisses it without calling back. Submit trims the input
 * and, if it is empty, toasts the field's hint. Otherwise it calls back with this popup and the
 * text, then dismisses.
 */
package com.velbevo.hkdanbing.v2.ui.pop

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velbevo.core.common.Function
import com.velbevo.core.ext.doClick
import com.velbevo.core.utils.ToastUtil
import com.velbevo.hkdanbing.databinding.PopWarningRecordSubmitBinding
import com.velbevo.hkdanbing.ui.dialog.ext.BindingFullScreenPop

class WarningRecordPop(context: Context, private val call: Function.Fun2<WarningRecordPop, String>) :
    BindingFullScreenPop<PopWarningRecordSubmitBinding>(context) {

    override fun onCreate() {
        binding.cl.doClick {
            // 拦截事件点击
        }
        binding.outSide.doClick {
            dismiss()
        }
        binding.close.doClick {
            dismiss()
        }
        binding.submit.doClick {
            val strTrim = binding.et.text.toString().trim()
            // Whitespace-only input trims to an empty string, so "   " is rejected here and the
            // popup stays open.
            if (TextUtils.isEmpty(strTrim)) {
                ToastUtil.showToast(binding.et.hint.toString())
                return@doClick
            }
            // The callback runs before dismiss(), so it receives the popup while it is still
            // showing.
            call.apply(this, strTrim)
            dismiss()
        }
    }

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): PopWarningRecordSubmitBinding {
        return PopWarningRecordSubmitBinding.inflate(inflater, parent, false)
    }
}
