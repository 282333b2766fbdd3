/*
 * Lists unread warning events from BasicPresenter.queryAlarmEventsIndex in a pull-to-refresh list
 * with an empty state. A tap reports the view to the server through updateWarningDetailTime and
 * drops the row locally. It then posts ClickUnReadEvent and opens the detail page with the type
 * from the arguments. The fragment is also the presenter's BasicView but overrides none of its
 * callbacks, so list data reaches it only through the lambda passed to queryAlarmEventsIndex.
 */
package com.velbevo.hkdanbing.v2.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import com.velbevo.core.app.base.BaseFragment
import com.velbevo.hkdanbing.databinding.LayoutRefreshBinding
import com.velbevo.hkdanbing.event.ClickUnReadEvent
import com.velbevo.hkdanbing.helper.DimenHelper
import com.velbevo.hkdanbing.v2.adapter.UnReadMessageAdapter
import com.velbevo.hkdanbing.v2.helper.Jump
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter
import com.velbevo.hkdanbing.widgets.FixedLinearLayoutManager
import com.velbevo.hkdanbing.widgets.decoration.DpDecoration
import org.greenrobot.eventbus.EventBus

/**
 * 未读消息：点击一条消息标记为已读（服务端记录查看时间），从列表移除，并打开消息详情。
 */
class UnReadMessageFragment : BaseFragment<LayoutRefreshBinding, BasicPresenter<BasicView>>(), BasicView {

    companion object {
        /**
         * @param type passed on to the detail page (0 = 告警处理 title, else 处理结果)
         */
        @JvmStatic
        fun instance(type: Int): UnReadMessageFragment {
            val fragment = UnReadMessageFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val adapter = UnReadMessageAdapter()

    override fun initData() {
        // Absent arguments fall back to type 0.
        val type = arguments?.getInt("type", 0) ?: 0
        binding.recycler.layoutManager = FixedLinearLayoutManager(mActivity)
        binding.recycler.addItemDecoration(DpDecoration(DimenHelper.dp10))
        binding.recycler.adapter = adapter
        binding.refresh.setOnRefreshListener {
            request()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Not awaited: the row disappears at once, whatever the server answers.
            mPresenter.updateWarningDetailTime(item.id)
            adapter.removeAt(position)
            // Checked after removeAt, so removing the last row shows the empty state.
            if (adapter.data.isEmpty()) {
                binding.state.empty()
            }
            // The home page re-reads its unread count on this event.
            EventBus.getDefault().post(ClickUnReadEvent())
            Jump.toMessageDetailPreview(mActivity, type, item)
        }
        // The first load; later loads come only from pull-to-refresh.
        request()
    }

    private fun request() {
        mPresenter.queryAlarmEventsIndex {
            // Ends the refresh spinner in both the empty and the non-empty case.
            binding.refresh.finishRefresh()
            // Copied so that removeAt edits the adapter's own list, not the list the presenter
            // passed.
            adapter.setNewInstance(it.toMutableList())
            if (it.isEmpty()) {
                binding.state.empty()
            } else {
                binding.state.hide()
            }
        }
    }

    override fun getPresenter(): BasicPresenter<BasicView> = BasicPresenter()

    override fun getBinding(inflater: LayoutInflater): LayoutRefreshBinding = LayoutRefreshBinding.inflate(inflater)
}
