/*
 * List adapter for HomeListData rows whose layout is chosen by the caller. Each row gets a Glide
 * image, a title and a creation time, and the push, view_message and look_now views report taps
 * through the child click listener.
 */
package com.velbevo.hkdanbing.adapter

import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.bean.HomeListData

class HomeListAdapter(layoutRes: Int) :
    BaseQuickAdapter<HomeListData, BaseViewHolder>(layoutRes) {
    init {
        // 如果在 RecyclerView 中还有一些其它 View 的点击事件，你可以在这里注册要绑定的子 View ID，从而让它也拥有子 View 点击事件的能力
        addChildClickViewIds(R.id.push, R.id.view_message, R.id.look_now)
    }

    override fun convert(holder: BaseViewHolder, item: HomeListData) {

        val image = holder.getView<ShapeableImageView>(R.id.image)
        // No placeholder is given, so the view stays empty until the load ends, and a failed load
        // shows the grey default.
        Glide.with(image).load(item.picUrlCompat).error(R.drawable.bg_default_grey_image).into(image)
        val desc = holder.getView<TextView>(R.id.desc)
        val time = holder.getView<TextView>(R.id.time)
        desc.text = item.title
        time.text = item.createTime
    }
}
