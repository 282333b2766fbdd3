/*
 * Shows past vehicle records. Each row has a captured image, plus plate number, message, crossing
 * name and time copied straight from the bean.
 */
package com.velbevo.hkdanbing.v2.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.v2.bean.CarInfoBean
import com.velbevo.hkdanbing.widgets.text.BoldTextView
import android.widget.TextView

class HistoryCarInfoAdapter : BaseQuickAdapter<CarInfoBean, BaseViewHolder>(R.layout.v2_item_history_car_info) {
    override fun convert(holder: BaseViewHolder, item: CarInfoBean) {
        val car = holder.getView<ShapeableImageView>(R.id.image)
        val carNo = holder.getView<BoldTextView>(R.id.car_no)
        val msg = holder.getView<TextView>(R.id.msg)
        val crossingName = holder.getView<TextView>(R.id.crossingName)
        val time = holder.getView<TextView>(R.id.time)
        // Loads through the application context, so the request follows the app lifecycle rather
        // than the screen's. A failed or missing image path shows the grey default drawable.
        Glide.with(BaseApp.instance)
            .load(item.imagePath)
            .error(R.drawable.bg_default_grey_image)
            .into(car)
        carNo.text = item.plateNo
        msg.text = item.msg
        crossingName.text = item.crossingName
        time.text = item.dataTime
    }
}
