/*
 * Binds followed-video items into rows that show a Glide-loaded thumbnail and the video name.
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
import com.velbevo.hkdanbing.bean.FollowVideoBean

class ImportantVideoAdapter : BaseQuickAdapter<FollowVideoBean, BaseViewHolder>(R.layout.item_important_video) {

    override fun convert(holder: BaseViewHolder, item: FollowVideoBean) {
        val image = holder.getView<ShapeableImageView>(R.id.image)
        //时长
        val duration = holder.getView<TextView>(R.id.duration)
        //名称
        val name = holder.getView<TextView>(R.id.name)
        // The grey drawable covers both loading and failure. override asks Glide for an image half
        // of ScreenUtil's min-orientation size wide and 121.dp tall, so 1080 px gives a width of
        // 540 px. Glide then decodes at that size instead of the full resolution.
        Glide.with(image)
            .load(item.picUrl)
            .placeholder(R.drawable.bg_default_grey_image)
            .error(R.drawable.bg_default_grey_image)
            .override(ScreenUtil.getScreenMinOrientationSize(context) / 2, 121.dp)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(image)
        name.text = item.name
    }
}
