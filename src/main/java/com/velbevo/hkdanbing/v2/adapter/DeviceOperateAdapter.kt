/*
 * Renders device points as rows with a name, a category label and an online state. The category
 * comes from a fixed code table, and the state colour comes from the application's colour
 * resources.
 */
package com.velbevo.hkdanbing.v2.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.v2.bean.PointPosBean

class DeviceOperateAdapter : BaseQuickAdapter<PointPosBean, BaseViewHolder>(R.layout.v2_item_device_operate) {
    override fun convert(holder: BaseViewHolder, item: PointPosBean) {
        val name = holder.getView<TextView>(R.id.name)
        val type = holder.getView<TextView>(R.id.type)
        val status = holder.getView<TextView>(R.id.status)
        name.text = item.name
        // Codes "1" to "12" map to fixed category labels, so "11" shows its own label. Any other
        // code, null included, leaves the type text empty.
        type.text = when (item.type) {
            "1" -> "工地扬尘"
            "2" -> "重点场所大车环保"
            "3" -> "水污染预警"
            "4" -> "城市管理"
            "5" -> "内涝预警"
            "6" -> "漫水桥危险场景"
            "7" -> "森林防火"
            "8" -> "危险品车辆"
            "9" -> "重点路口监管"
            "10" -> "城市高处鹰眼"
            "11" -> "单兵"
            "12" -> "天空之眼"
            else -> ""
        }
        // Only status "0" counts as offline and shows in red. Every other value, null included,
        // shows online in green.
        if (item.status == "0") {
            status.text = "离线"
            status.setTextColor(ContextCompat.getColor(BaseApp.instance, R.color.red_E21A51))
        } else {
            status.text = "在线"
            status.setTextColor(ContextCompat.getColor(BaseApp.instance, R.color.green_22C495))
        }
    }
}
