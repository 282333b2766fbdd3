/*
 * A bottom sheet listing a warning's FireMessageDataBean records, built in onCreate from the
 * constructor arguments. When showButton is true, a footer with three buttons is added as the
 * adapter's footer view, so it scrolls at the end of the list. Each button dismisses the pop and
 * then calls the matching OperateBtnListener method with item.
 */
package com.velbevo.hkdanbing.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.velbevo.core.ext.doClick
import com.velbevo.core.utils.ScreenUtil
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.adapter.HomeMessageAdapter
import com.velbevo.hkdanbing.bean.FireMessageDataBean
import com.velbevo.hkdanbing.databinding.FooterMessageButtonBinding
import com.velbevo.hkdanbing.listener.OperateBtnListener
import com.velbevo.hkdanbing.v2.bean.WarningEventBean
import com.velbevo.hkdanbing.widgets.FixedLinearLayoutManager

/**
 * 告警记录弹窗：一条告警的处理记录列表，showButton 为 true 时列表底部带“立即查看/转发/驳回”按钮，
 * 点击后关闭弹窗并交给 listener 处理 item。
 */
class MessagePop(
    private val activity: Activity,
    private val list: List<FireMessageDataBean>,
    private val item: WarningEventBean,
    private val showButton: Boolean,
    private val listener: OperateBtnListener
) : BottomPopupView(activity) {

    private val adapter = HomeMessageAdapter()

    override fun getImplLayoutId(): Int = R.layout.pop_message

    override fun onCreate() {
        super.onCreate()
        // The !! here and below throw if pop_message has no view with that id.
        findViewById<ImageView>(R.id.close)!!.doClick { dismiss() }

        val recycler = findViewById<RecyclerView>(R.id.recycler)!!
        // The list takes up to 60% of the screen height and scrolls inside it.
        recycler.layoutParams.height = (ScreenUtil.getScreenHeight(activity) * 0.6f).toInt()
        recycler.layoutManager = FixedLinearLayoutManager(activity)
        recycler.adapter = adapter
        // toMutableList gives the adapter its own copy, so changes to the adapter's data leave
        // list untouched.
        adapter.setNewInstance(list.toMutableList())

        if (showButton) {
            // Inflated against recycler for its layout params but not attached; addFooterView adds
            // it.
            val footer = FooterMessageButtonBinding.inflate(LayoutInflater.from(activity), recycler, false)
            footer.lookNow.doClick {
                dismiss()
                listener.onLookNow(item)
            }
            footer.push.doClick {
                dismiss()
                listener.onPush(item)
            }
            footer.reject.doClick {
                dismiss()
                listener.onReject(item)
            }
            adapter.addFooterView(footer.root)
        }
    }
}
