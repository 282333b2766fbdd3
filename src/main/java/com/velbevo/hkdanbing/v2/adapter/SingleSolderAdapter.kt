/*
 * Shows single-unit points as a list with at most one checkmark. The selected adapter position is
 * kept in the adapter and changed through changeIndex, which redraws every row.
 */
package com.velbevo.hkdanbing.v2.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbevo.core.utils.Logger
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.v2.bean.PointPosBean

class SingleSolderAdapter : BaseQuickAdapter<PointPosBean, BaseViewHolder>(R.layout.v2_item_single_solder) {

    /**
     * Selected adapter position; -1 leaves every checkmark hidden.
     */
    private var index = -1

    override fun convert(holder: BaseViewHolder, item: PointPosBean) {
        val name = holder.getView<TextView>(R.id.name)
        name.text = item.name
        val check = holder.getView<ImageView>(R.id.check)
        val adapterPosition = holder.absoluteAdapterPosition
        // Compares the holder's absolute position, so index 2 shows the check only on the third
        // row. INVISIBLE keeps the icon's space, so row layout does not shift.
        check.visibility = if (adapterPosition != index) View.INVISIBLE else View.VISIBLE
        Logger.e("===item:" + item.name);
    }

    fun changeIndex(index: Int) {
        this.index = index
        // A full rebind is needed so the previously checked row hides its mark, not only so the
        // new row shows it.
        notifyDataSetChanged()
    }
}
