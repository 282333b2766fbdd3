/*
 * Binds each alarm message into a list row: the title, alarm time and sender are always shown, and
 * each optional text field is hidden when its value is empty. The item's comma-separated picture
 * string is split into URLs and fed to a nested four-column grid run by the inner
 * ImageMessageAdapter, which loads each picture with Glide into a square cell. Tapping a picture
 * passes a copy of the whole URL list and the tapped index to the preview page.
 */
package com.velbevo.hkdanbing.adapter

import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.velbevo.core.ext.dp
import com.velbevo.core.utils.ScreenUtil
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.bean.FireMessageDataBean
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.helper.PageGo

class HomeMessageAdapter : BaseQuickAdapter<FireMessageDataBean, BaseViewHolder>(R.layout.item_pop_message) {

    override fun convert(holder: BaseViewHolder, item: FireMessageDataBean) {
        //标题
        holder.setText(R.id.title, item.msg)
        //时间
        holder.setText(R.id.time, "告警时间：${item.dataTime}")
        //下发人
        val send = holder.getView<TextView>(R.id.send)
        // The sender line shows resultsOrder when it is present and falls back to opinionsOrder
        // otherwise; for example, an empty resultsOrder with opinionsOrder "A" gives "发送者：A ".
        if (TextUtils.isEmpty(item.resultsOrder)) {
            send.text = "发送者：${item.opinionsOrder} "
        } else {
            send.text = "发送者：${item.resultsOrder} "
        }

        /**
         * 处理意见
         */
        val result = holder.getView<TextView>(R.id.result)
        // The optional fields below all follow the same rule: a null or empty value hides the view
        // with GONE so it takes no space. Both branches set visibility because holders are
        // recycled and would otherwise keep the state left by a previous item.
        if (!TextUtils.isEmpty(item.opinions)) {
            result.text = "处理意见：${item.opinions}"
            result.visibility = VISIBLE
        } else {
            result.visibility = GONE
        }
        /**
         * 下发时间
         */
        val xiafaTime = holder.getView<TextView>(R.id.xiafa_time)
        if (!TextUtils.isEmpty(item.send_time)) {
            xiafaTime.visibility = VISIBLE
            xiafaTime.text = "下发时间：${item.send_time}"
        } else {
            xiafaTime.visibility = GONE
        }

        /**
         * 处理结果
         */
        val options = holder.getView<TextView>(R.id.options)
        if (!TextUtils.isEmpty(item.results)) {
            options.text = "处理结果：${item.results}"
            options.visibility = VISIBLE
        } else {
            options.visibility = GONE
        }

        /**
         * 处理时间
         */
        val chuliTime = holder.getView<TextView>(R.id.chuli_time)
        if (!TextUtils.isEmpty(item.result_time)) {
            chuliTime.text = "处理时间：${item.result_time}"
            chuliTime.visibility = VISIBLE
        } else {
            chuliTime.visibility = GONE
        }

        /**
         * 驳回意见
         */
        val bohui = holder.getView<TextView>(R.id.rejection)
        if (!TextUtils.isEmpty(item.rejection)) {
            bohui.visibility = VISIBLE
            bohui.text = "驳回意见：${item.rejection}"
        } else {
            bohui.visibility = GONE
        }

        /**
         * 驳回时间
         */
        val bohuiTime = holder.getView<TextView>(R.id.bohui_time)
        if (!TextUtils.isEmpty(item.rej_time)) {
            bohuiTime.text = "驳回时间：${item.rej_time}"
            bohuiTime.visibility = VISIBLE
        } else {
            bohuiTime.visibility = GONE
        }

        /**
         * 图片
         */
        val recycler = holder.getView<RecyclerView>(R.id.recycler)
        val picUrls = item.picUrl
        // An empty picture string hides the grid. Otherwise a new layout manager and
        // ImageMessageAdapter are attached on every bind, so the grid never shows images left from
        // an earlier row.
        if (picUrls.isEmpty()) {
            recycler.visibility = GONE
        } else {
            // 将字符串按照逗号分割成列表
            val imageUrlList = picUrls.split(",").toMutableList()
            recycler.visibility = VISIBLE
            recycler.layoutManager = GridLayoutManager(context, 4)
            val adapter = ImageMessageAdapter()
            recycler.adapter = adapter
            adapter.setNewInstance(imageUrlList)
            adapter.setOnItemClickListener { _, _, position ->
                val arrayList = ArrayList(adapter.data)
                PageGo.goPreview(context, arrayList, position)
            }
        }
    }

    /**
     * Shows one picture per cell. The cell side is computed once per adapter instance and applied
     * to every row it binds.
     */
    internal class ImageMessageAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_message_image) {

        val size: Int

        /**
         * The cell side is ScreenUtil's min-orientation size minus 54.dp, divided by 4 with
         * integer division. For example, 1080 px with 54.dp at 162 px gives (1080 - 162) / 4 = 229
         * px.
         */
        init {
            //这里是4个图片。宽度是屏幕宽度，减去两边的距离，减去占位
            size =
                (ScreenUtil.getScreenMinOrientationSize(BaseApp.getInstance()) - 54.dp) / 4
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            // Setting size by size layout params makes every cell square, whatever the image's own
            // dimensions are.
            holder.itemView.layoutParams = RecyclerView.LayoutParams(size, size)
            val iv = holder.getView<ShapeableImageView>(R.id.iv)
            // The load is tied to the view. A failed load shows the grey default drawable, and
            // successful loads cross-fade in.
            Glide.with(iv)
                .load(item)
                .error(R.drawable.bg_default_grey_image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv)
        }
    }
}
