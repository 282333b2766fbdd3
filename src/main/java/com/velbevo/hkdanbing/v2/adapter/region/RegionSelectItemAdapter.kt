/*
 * Shows the three-step region selection trail: city, district/county, then street. Each row shows
 * its chosen name. A row with no name shows its prompt only once it is unlocked, and is otherwise
 * blank. changeName fills a row and unlocks the next one, and convert picks each row's text and
 * color from those fields.
 */
package com.velbevo.hkdanbing.v2.adapter.region

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.v2.helper.data.RegionInstance

/**
 * The list starts with three empty rows, and only the city row shows its prompt, so selection
 * begins at the city level.
 */
class RegionSelectItemAdapter : BaseQuickAdapter<RegionSelectItemAdapter.RegionSelect, BaseViewHolder>(
    R.layout.v2_item_region_select, mutableListOf(
        RegionSelect(name = "", notName = "选择市", showNotName = true),
        RegionSelect(name = "", notName = "选择区/县", showNotName = false),
        RegionSelect(name = "", notName = "选择街道", showNotName = false),
    )
) {


    override fun convert(holder: BaseViewHolder, item: RegionSelect) {
        val nameTv = holder.getView<TextView>(R.id.name)
        if (item.name.isEmpty()) {
            if (item.showNotName) {
                nameTv.text = item.notName
                nameTv.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.core.R.color.theme))
            } else {
                // A locked row is cleared explicitly because reused view holders could still show
                // text from an earlier bind.
                nameTv.text = ""
                nameTv.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.core.R.color.core_skin_Text))
            }
        } else {
            val bindingAdapterPosition = holder.absoluteAdapterPosition
            nameTv.text = item.name
            // A filled name gets the theme color only at the last position. With the default three
            // rows that is the street row, so filled city and district rows use the normal text
            // color.
            if (bindingAdapterPosition == data.size - 1) {
                nameTv.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.core.R.color.theme))
            } else {
                nameTv.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.core.R.color.core_skin_Text))
            }
        }
    }

    /**
     * index must be a valid position in data. For example, changeName(0, city) names row 0 and
     * makes row 1 show its prompt. Later rows keep whatever names they already had.
     */
    fun changeName(index: Int, region: RegionInstance.RegionEntry) {
        data[index].name = region.name
        notifyItemChanged(index)
        if (index + 1 < data.size) {
            data[index + 1].showNotName = true
            notifyItemChanged(index + 1)
        }
    }

    /**
     * The fields are mutable so changeName can edit rows in place before notifying.
     */
    data class RegionSelect(var name: String, var notName: String, var showNotName: Boolean)
}
