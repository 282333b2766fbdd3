/*
 * Lists the vehicle records linked to one alarm event, whose id arrives in the "id" intent extra.
 * initData wires the list, the tap-to-preview action and pull-to-refresh, then loads once. Each
 * load goes through req, which replaces the adapter data, ends the refresh animation and switches
 * the state view between empty and hidden.
 */
package com.velbevo.hkdanbing.v2.ui.weihuapin

import android.view.LayoutInflater
import com.velbevo.core.app.base.BaseToolBarActivity
import com.velbevo.core.common.Function
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.databinding.LayoutRefreshBinding
import com.velbevo.hkdanbing.helper.DimenHelper
import com.velbevo.hkdanbing.helper.PageGo
import com.velbevo.hkdanbing.v2.adapter.HistoryCarInfoAdapter
import com.velbevo.hkdanbing.v2.bean.CarInfoBean
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter
import com.velbevo.hkdanbing.widgets.FixedLinearLayoutManager
import com.velbevo.hkdanbing.widgets.decoration.DpDecoration

/**
 * 告警车辆信息
 */
class HistoryCarInfoActivity : BaseToolBarActivity<LayoutRefreshBinding, BasicPresenter<BasicView>>() {

    private val adapter = HistoryCarInfoAdapter()
    /**
     * Assigned at the start of initData, before req can read it; a missing extra becomes an empty
     * id.
     */
    private lateinit var id: String

    override fun initData() {
        id = intent.getStringExtra("id") ?: ""
        binding.refresh.setOnRefreshListener {
            req()
        }
        binding.recycler.layoutManager = FixedLinearLayoutManager(this)
        binding.recycler.addItemDecoration(DpDecoration(DimenHelper.dp15))
        binding.recycler.adapter = adapter

        // Tapping a row opens that record's image in the preview screen.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            PageGo.goPreview(this, item.imagePath)
        }

        req()
    }

    /**
     * Called on start and on every pull; the result replaces the whole list rather than appending,
     * and an empty result shows the empty state.
     */
    private fun req() {
        mPresenter.queryAlarmEventCar(id, Function.Fun1<List<CarInfoBean>> {
            adapter.setNewInstance(it.toMutableList())
            binding.refresh.finishRefresh()
            if (it.isEmpty()) {
                binding.state.empty()
            } else {
                binding.state.hide()
            }
        })
    }

    override fun getTitleResId(): Int {
        return R.string.history_car_t1
    }

    override fun getPresenter(): BasicPresenter<BasicView> {
        return BasicPresenter()
    }

    override fun getBinding(inflater: LayoutInflater): LayoutRefreshBinding {
        return LayoutRefreshBinding.inflate(inflater)
    }

}
