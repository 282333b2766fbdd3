/*
 * Shows one vehicle photo whose height follows its width, loaded from the path in a CarInfoBean,
 * and opens a full preview of that path when tapped.
 */
package com.velbevo.hkdanbing.v2.widgets.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.V2ComponentHistoryCarPhotoBinding
import com.velbevo.hkdanbing.helper.PageGo
import com.velbevo.hkdanbing.v2.bean.CarInfoBean

class HistoryCarPhotoComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated into this view on first access, either in the posted sizing block or in
     * updateCarInfo.
     */
    private val binding: V2ComponentHistoryCarPhotoBinding by lazy { V2ComponentHistoryCarPhotoBinding.inflate(LayoutInflater.from(context), this, true) }
    val ASPECT_RATIO = 0.667f

    /**
     * Posted so width holds the laid-out size; a width of 900 gives height (900 × 0.667).toInt() =
     * 600.
     */
    init {
        post {
            val width = width
            val height = (width * ASPECT_RATIO).toInt()
            val layoutParams = RelativeLayout.LayoutParams(width, height)
            binding.image.layoutParams = layoutParams
        }

    }

    /**
     * Loads with the application context, so the request follows the app's lifecycle rather than
     * this view's; a failed load shows the grey placeholder. Each call replaces the tap handler
     * with the new path.
     */
    fun updateCarInfo(info: CarInfoBean) {
        Glide.with(BaseApp.getInstance()).load(info.imagePath)
            .error(R.drawable.bg_default_grey_image)
            .into(binding.image)
        binding.image.doClick {
            PageGo.goPreview(context, info.imagePath)
        }
    }
}
