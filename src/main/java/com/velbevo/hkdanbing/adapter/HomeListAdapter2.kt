package com.velbevo.hkdanbing.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.helper.ui.WarningClickHelper
import com.velbevo.hkdanbing.v2.bean.WarningEventBean
import kotlin.math.min

class HomeListAdapter2 : BaseQuickAdapter<WarningEventBean, BaseViewHolder>(R.layout.item_home_list2),
    LoadMoreModule {

    /**
     * Index 0 is the default type, and indexes 1 and 2 match alarmSendType "1" and "2".
     */
    private val normalColors: IntArray
    private val selectColors: IntArray
    private val batchSize: Int

    init {
        // Taps on these ids reach the child click listener, not the item click listener.
        addChildClickViewIds(R.id.push, R.id.reject, R.id.look_now)
        normalColors = intArrayOf(
            ContextCompat.getColor(BaseApp.getInstance(), R.color.home_warning_state_type0_normal),
            ContextCompat.getColor(BaseApp.getInstance(), R.color.home_warning_state_type1_normal),
            ContextCompat.getColor(BaseApp.getInstance(), R.color.home_warning_state_type2_normal)
        )
        selectColors = intArrayOf(
            ContextCompat.getColor(BaseApp.getInstance(), R.color.home_warning_state_type0_select),
            ContextCompat.getColor(BaseApp.getInstance(), R.color.home_warning_state_type1_select),
            ContextCompat.getColor(BaseApp.getInstance(), R.color.home_warning_state_type2_select)
        )
        //每次加载500条数据
        batchSize = 500
    }

    override fun convert(holder: BaseViewHolder, item: WarningEventBean) {
        /*图片*/
        val image = holder.getView<ShapeableImageView>(R.id.image)
        //驳回按钮
        val reject = holder.getView<MaterialButton>(R.id.reject)
        Glide.with(image)
            .load(item.picUrl)
            .error(R.mipmap.v2_ic_image_default_error)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(image)
        //信息
        val desc = holder.getView<TextView>(R.id.desc)
        //时间
        val time = holder.getView<TextView>(R.id.time)
        desc.text = item.msg
        time.text = item.dataTime

        // A recorded (read) item is drawn plain with the select colors, and an unread item is
        // drawn bold with the normal colors. An alarmSendType of "2" or "1" picks that index, and
        // any other value, including null, falls back to index 0.
        if (WarningClickHelper.getInstance().hasRecord(item)) {
            // Both branches set bold and color explicitly, because recycled holders keep the
            // previous row's style.
            desc.paint.isFakeBoldText = false
            if (item.alarmSendType == "2") {
                desc.setTextColor(selectColors[2])
            } else if (item.alarmSendType == "1") {
                desc.setTextColor(selectColors[1])
            } else {
                desc.setTextColor(selectColors[0])
            }
        } else {
            desc.paint.isFakeBoldText = true
            if (item.alarmSendType == "2") {
                desc.setTextColor(normalColors[2])
            } else if (item.alarmSendType == "1") {
                desc.setTextColor(normalColors[1])
            } else {
                desc.setTextColor(normalColors[0])
            }
        }

        val markIv = holder.getView<View>(R.id.mark)
        WaterMarkHelper.markTransColor(markIv)
    }

    //已读
    fun readLocal(index: Int, item: WarningEventBean) {
        WarningClickHelper.getInstance().addRecord(item)
        // The record is added before the notify so the rebind sees hasRecord as true.
        notifyItemChanged(index)

    }

    /**
     * 加载更多数据
     * @param page 下一页参数
     */
    fun loadMoreData(page: Int, list: List<WarningEventBean>): List<WarningEventBean> {
        // Page 1 returns the whole list when it holds at most 500 items. In all other cases the
        // slice starts at page * 500. For example, page 2 of 1200 items gives start 1000 and end
        // min(1500, 1200) = 1200, so 200 items.
        if (list.size <= batchSize && page == 1) {
            return list
        }
        // 计算起始位置
        val startIndex: Int = page * batchSize
        // 计算结束位置
        val endIndex: Int = min(startIndex + batchSize, list.size)
        return if (startIndex < list.size) {
            // 截取当前页的数据
            list.subList(startIndex, endIndex)

        } else {
            // A start at or past the end yields an empty list, which marks that no more data
            // remains.
            ArrayList()
        }
    }
}
