/*
 * Shows a bottom popup for editing a single value. The input is prefilled with oldText, and title
 * and hint are string resource ids. On confirm the input is trimmed. Non-empty text goes to call
 * and closes the popup, and empty text shows the hint as a toast and keeps the popup open.
 */
package com.velbevo.hkdanbing.v2.ui.pop

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lxj.xpopup.util.KeyboardUtils
import com.velbevo.core.common.Function
import com.velbevo.core.ext.doClick
import com.velbevo.core.utils.ToastUtil
import com.velbevo.hkdanbing.databinding.PopUpdateInfoInputBinding
import com.velbevo.hkdanbing.ui.dialog.ext.BindingBottomPop

class UpdateInfoPop(
    context: Context,
    val oldText: String,
    val title: Int,
    private val hint: Int,
    private val isNumberInput: Boolean = false,
    private val call: Function.Fun1<String>
) : BindingBottomPop<PopUpdateInfoInputBinding>(context) {

    override fun onCreate() {
        binding.title.setText(title)
        binding.et.setText(oldText)
        // Puts the cursor after the prefilled text, so typing appends to it.
        binding.et.setSelection(oldText.length)
        binding.et.setHint(hint)

        // isNumberInput chooses between a numeric keyboard and a plain text keyboard.
        if (isNumberInput){
            binding.et.setInputType(InputType.TYPE_CLASS_NUMBER)
        } else {
            binding.et.setInputType(InputType.TYPE_CLASS_TEXT)
        }

        binding.close.setOnClickListener {
            // Hides the soft keyboard before dismissing, so it does not stay on screen after the
            // popup closes.
            KeyboardUtils.hideSoftInput(binding.et)
            dismiss()
        }

        binding.confirm.doClick {
            val s = binding.et.text.toString().trim()
            // Input of only spaces trims to empty and takes the toast branch, so call never
            // receives blank text.
            if (!TextUtils.isEmpty(s)){
                call.apply(s)
                dismiss()
            } else {
                // The hint resource is reused as the error message.
                ToastUtil.showToast(hint)
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): PopUpdateInfoInputBinding {
        return PopUpdateInfoInputBinding.inflate(inflater,parent,false)
    }
}
