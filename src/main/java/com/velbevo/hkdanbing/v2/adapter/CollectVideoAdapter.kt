/*
 * Lists collected video entries, showing each name and a cancel button. Taps on that button go to
 * the adapter's child-click listener.
 */
package com.velbevo.hkdanbing.v2.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.v2.bean.CollectVideoBean

class CollectVideoAdapter : BaseQuickAdapter<CollectVideoBean, BaseViewHolder>(R.layout.v2_item_collect_list) {
    init {
        // Registers the cancel view so that its taps reach the child-click listener instead of the
        // row click.
        addChildClickViewIds(R.id.cancel)
    }

    override fun convert(holder: BaseViewHolder, item: CollectVideoBean) {
        val name = holder.getView<TextView>(R.id.name)
        name.text = item.name
        val cancel = holder.getView<TextView>(R.id.cancel)
        // Cancel shows only when the item has a non-empty device id; a null or empty id hides it.
        if (!TextUtils.isEmpty(item.deviceId)) {
            cancel.visibility = View.VISIBLE
        } else {
            cancel.visibility = View.GONE
        }
    }
}
