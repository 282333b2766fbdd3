/*
 * Binds warning history rows: the opinions order value fills the nickname text, the event message
 * fills the address line, and the data time fills the time.
 */
package com.velbevo.hkdanbing.v2.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.v2.bean.WarningEventBean

class HistoryWarningAdapter : BaseQuickAdapter<WarningEventBean, BaseViewHolder>(R.layout.v2_item_history_warning_record) {
    override fun convert(holder: BaseViewHolder, item: WarningEventBean) {
        val head = holder.getView<ShapeableImageView>(R.id.head)
        val nick = holder.getView<TextView>(R.id.nick)
        val address = holder.getView<TextView>(R.id.address)
        val time = holder.getView<TextView>(R.id.time)
        // Fields are set as-is with no formatting, so a null value shows as empty text.
        nick.text = item.opinionsOrder
        address.text = item.msg
        time.text = item.dataTime
    }
}
