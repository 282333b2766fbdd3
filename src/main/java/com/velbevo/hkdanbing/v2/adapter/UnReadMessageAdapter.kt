/*
 * Lists unread warning events, showing only the message text and the underscore-named data time
 * field.
 */
package com.velbevo.hkdanbing.v2.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.v2.bean.WarningEventBean

class UnReadMessageAdapter: BaseQuickAdapter<WarningEventBean, BaseViewHolder>(R.layout.v2_item_un_read_message) {
    override fun convert(holder: BaseViewHolder, item: WarningEventBean) {
        holder.setText(R.id.title, item.message)
        holder.setText(R.id.date, item.data_time)
    }
}
