/*
 * Fills each v2_item_region2 row of a PointPosBean list; convert runs for each bound row and sets
 * only the name view from item.name.
 */
package com.velbevo.hkdanbing.v2.adapter.region

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.v2.bean.PointPosBean

/**
 * One row per point, showing the point's name.
 */
class RegionItemAdapter2 : BaseQuickAdapter<PointPosBean, BaseViewHolder>(R.layout.v2_item_region2) {

    override fun convert(holder: BaseViewHolder, item: PointPosBean) {
        holder.setText(R.id.name, item.name)
    }
}
