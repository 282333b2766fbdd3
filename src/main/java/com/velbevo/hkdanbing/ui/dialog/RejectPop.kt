/*
 * Collects a decision on a submission: either the first radio option, which needs written content
 * and a set of user ids, or the second, which needs neither. The result is handed to the caller
 * through call. When the first option has no user ids yet, callPeople lets the caller fetch them.
 * The ids come back through onActivityResult, which stores them and reveals editLl, and the next
 * submit tap then goes through.
 */
package com.velbevo.hkdanbing.ui.dialog

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velbevo.core.common.Function
import com.velbevo.core.ext.doClick
import com.velbevo.core.utils.ToastUtil
import com.velbevo.hkdanbing.databinding.PopRejectSubmitBinding
import com.velbevo.hkdanbing.ui.dialog.ext.BindingFullScreenPop

class RejectPop(
    context: Context,
    private val call: Function.Fun5<RejectPop, String, String, String, LongArray>,
    private val callPeople: Function.Fun1<RejectPop>
) :
    BindingFullScreenPop<PopRejectSubmitBinding>(context) {

    /**
     * Empty until onActivityResult delivers ids; only the first option requires it to be
     * non-empty.
     */
    private var userIds = longArrayOf()

    override fun onCreate() {
        // The empty handler makes cl consume taps, so only outSide and close dismiss the pop.
        binding.cl.doClick { }
        binding.outSide.doClick { dismiss() }
        binding.close.doClick { dismiss() }

        binding.submit.doClick {
            if (!binding.rb1.isChecked && !binding.rb2.isChecked) {
                ToastUtil.showToast("请选择操作类型")
                return@doClick
            }

            val content = binding.et.text.toString().trim()

            if (binding.rb1.isChecked && TextUtils.isEmpty(content)) {
                ToastUtil.showToast("请填写驳回内容")
                return@doClick
            }

            // The first option yields "0" and "1", the second "1" and "2"; both values are passed
            // to call as strings.
            val eventResult1 = if (binding.rb1.isChecked) 0 else 1
            val eventResult2 = if (binding.rb1.isChecked) 1 else 2

            if (binding.rb1.isChecked) {
                if (userIds.isEmpty()) {
                    // The pop stays open here, so the user must tap submit again after the ids
                    // arrive.
                    callPeople.apply(this)
                } else {
                    call.apply(this, content, "$eventResult1", "$eventResult2", userIds)
                    dismiss()
                }
            } else {
                call.apply(this, content, "$eventResult1", "$eventResult2", userIds)
                dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data?.let {
            // requestCode and resultCode are ignored; a null data keeps earlier ids, while data
            // without the extra resets them to empty.
            userIds = it.getLongArrayExtra("userIds") ?: longArrayOf()

            if (userIds.isNotEmpty()) {
                binding.editLl.visibility = View.VISIBLE
            }
        }
    }

    override fun getBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): PopRejectSubmitBinding {
        return PopRejectSubmitBinding.inflate(inflater, parent, false)
    }
}
