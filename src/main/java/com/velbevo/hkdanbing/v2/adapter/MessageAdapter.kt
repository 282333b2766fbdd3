/*
 * Shows warning events as messages with a title, sender and date, plus a coloured result line. The
 * constructor type fixes the result for every row, so pending and handled lists need separate
 * adapter instances.
 */
package com.velbevo.hkdanbing.v2.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbevo.core.ext.span.TextSpan
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.v2.bean.WarningEventBean

class MessageAdapter(private val type: Int) : BaseQuickAdapter<WarningEventBean, BaseViewHolder>(R.layout.v2_item_message) {
    override fun convert(holder: BaseViewHolder, item: WarningEventBean) {
        holder.setText(R.id.title, item.msg)
        holder.setText(R.id.person, "发送者：" + item.opinionsOrder)
        holder.setText(R.id.date, item.dataTime)
        val result = holder.getView<TextView>(R.id.result)
        // Builds one styled text from a plain prefix followed by a coloured result word.
        val span = TextSpan.get()
        span.add(TextSpan.build("结果："))
        // Type 0 gives a red pending word. Any other value gives a green handled word, whatever
        // the item itself holds.
        if (type == 0) {
            span.add(
                TextSpan.build("待处理")
                    .textColor(ContextCompat.getColor(BaseApp.instance, R.color.red_E21A51))
            )
        } else {
            span.add(
                TextSpan.build("已处理")
                    .textColor(ContextCompat.getColor(BaseApp.instance, R.color.green_22C495))
            )
        }
        result.text = span.build()
    }
}
