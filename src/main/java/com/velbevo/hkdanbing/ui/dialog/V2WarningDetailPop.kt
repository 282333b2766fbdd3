/*
 * Shows a warning event's picture under a white watermark and collects a written handling opinion,
 * passing it with any chosen user ids to call. The send tap does not dismiss; call receives the
 * pop, so the caller decides when to close it.
 */
package com.velbevo.hkdanbing.ui.dialog

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.velbevo.core.common.Function
import com.velbevo.core.ext.doClick
import com.velbevo.core.utils.ToastUtil
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.V2PopWarningDetailBinding
import com.velbevo.hkdanbing.helper.PageGo
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.ui.dialog.ext.BindingFullScreenPop
import com.velbevo.hkdanbing.v2.bean.WarningEventBean

class V2WarningDetailPop(
    context: Context,
    val item: WarningEventBean,
    private val call: Function.Fun3<V2WarningDetailPop, String, LongArray>
) :
    BindingFullScreenPop<V2PopWarningDetailBinding>(context) {
    /**
     * Stays empty unless onActivityResult delivers ids; send passes whatever it holds, empty or
     * not.
     */
    private var userIds = longArrayOf()

    override fun onCreate() {
        WaterMarkHelper.markByWhiteColor(binding.imageRl)
        binding.cl.doClick { }
        binding.outSide.doClick { dismiss() }
        binding.close.doClick { dismiss() }
        binding.title.text = "处理意见"
        // Glide is bound to the application instance, so the load is not tied to this pop's
        // lifecycle; a failed load shows the default error image.
        Glide.with(BaseApp.getInstance())
            .load(item.picUrl)
            .error(R.mipmap.v2_ic_image_default_error)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.image)

        binding.preview.doClick { PageGo.goPreview(context, item.picUrl) }

        binding.send.doClick {
            val content = binding.et.text.toString().trim()
            // Input is trimmed first, so whitespace-only text is rejected like empty text.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast("填写处理意见")
                return@doClick
            }

            call.apply(this, content, userIds)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null data leaves the ids unchanged, while data without the extra clears them.
        data?.let { userIds = it.getLongArrayExtra("userIds") ?: longArrayOf() }
    }

    override fun getBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): V2PopWarningDetailBinding {
        return V2PopWarningDetailBinding.inflate(inflater, parent, false)
    }
}
