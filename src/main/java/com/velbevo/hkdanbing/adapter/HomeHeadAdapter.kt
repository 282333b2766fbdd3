/*
 * Menu grid adapter in which each HomeHeadModule supplies a drawable resource for the icon and a
 * string resource for the label, both set directly on the row's views.
 */
package com.velbevo.hkdanbing.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.modules.HomeHeadModule

class HomeHeadAdapter : BaseQuickAdapter<HomeHeadModule, BaseViewHolder>(R.layout.item_home_menu) {

    override fun convert(holder: BaseViewHolder, item: HomeHeadModule) {
        val image = holder.getView<ImageView>(R.id.image)
        val name = holder.getView<TextView>(R.id.name)
        image.setImageResource(item.imageRes)
        name.setText(item.nameRes)
    }
}
