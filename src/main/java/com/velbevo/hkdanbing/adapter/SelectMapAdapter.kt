/*
 * Binds map choices into a list where each row shows the item's name, and the first row uses a
 * different background drawable from all the others.
 */
package com.velbevo.hkdanbing.adapter

import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.bean.SelectMap

class SelectMapAdapter : BaseQuickAdapter<SelectMap, BaseViewHolder>(R.layout.item_select_map) {
    override fun convert(holder: BaseViewHolder, item: SelectMap) {
        val position = holder.absoluteAdapterPosition
        val ll = holder.getView<LinearLayout>(R.id.ll)
        val name = holder.getView<TextView>(R.id.name)
        // Both branches set a background because holders are recycled. Without the else branch, a
        // reused first-row holder would keep its special background at another position.
        when (position) {
            0 -> {
                ll.setBackgroundResource(com.velbevo.core.R.drawable.bg_white_ripple_tlr_dp10)
            }

            else -> {
                ll.setBackgroundResource(com.velbevo.core.R.drawable.bg_white_ripple)
            }
        }
        name.text = item.name
    }
}
