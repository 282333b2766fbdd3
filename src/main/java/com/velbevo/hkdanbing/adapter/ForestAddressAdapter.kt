/*
 * Adapter that shows each ForestBean as a name and a picture loaded by Glide, with a grey default
 * image while loading and on failure. It can also list every picture URL in item order.
 */
package com.velbevo.hkdanbing.adapter

import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.velbevo.core.ext.dp
import com.velbevo.core.utils.ScreenUtil
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.bean.ForestBean

class ForestAddressAdapter : BaseQuickAdapter<ForestBean, BaseViewHolder>(R.layout.item_forest_address) {

    override fun convert(holder: BaseViewHolder, item: ForestBean) {
        val image = holder.getView<ShapeableImageView>(R.id.image)
        val tvAddress = holder.getView<TextView>(R.id.name)
        tvAddress.text = item.name
        Glide.with(image).load(item.picUrl)
            .placeholder(R.drawable.bg_default_grey_image)
            .error(R.drawable.bg_default_grey_image)
            .override(ScreenUtil.getScreenMinOrientationSize(context) / 2, 121.dp)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(image)
    }

    fun getImages(): MutableList<String> {
        // map builds a new list, so changing the result does not change the adapter's data.
        return data.map {
            it.picUrl
        }.toMutableList()
    }
}
