/*
 * Lists point positions from the presenter inside a home tab. Data loads lazily through
 * initLazyData and reloads on pull-to-refresh. The presenter calls onPointPositionData, which ends
 * the refresh, swaps in the new list and shows the empty state when nothing came back.
 */
package com.velbevo.hkdanbing.ui.fragment.main

import android.view.LayoutInflater
import com.velbevo.hkdanbing.databinding.FragmentMainDeviceBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.ui.fragment.lazy.HomeLazyTabFragment
import com.velbevo.hkdanbing.v2.adapter.DeviceOperateAdapter
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter
import com.velbevo.hkdanbing.widgets.FixedLinearLayoutManager

class MainDeviceFragment : HomeLazyTabFragment<FragmentMainDeviceBinding, BasicPresenter<BasicView>>(), BasicView {
    private val adapter = DeviceOperateAdapter()
    override fun getBinding(inflater: LayoutInflater): FragmentMainDeviceBinding {
        return FragmentMainDeviceBinding.inflate(inflater)
    }

    override fun initData() {
        // The superclass setup runs first; the watermarks are then drawn on the root layout and on
        // the list.
        super.initData()
        WaterMarkHelper.markByWindowWhiteColor(binding.rootLl)
        WaterMarkHelper.markByWhiteColor(binding.recycler)

        binding.recycler.layoutManager = FixedLinearLayoutManager(mActivity)
        binding.recycler.adapter = adapter
        // Refresh reuses initLazyData, so manual reloads and the first lazy load share one request
        // path.
        binding.refresh.setOnRefreshListener {
            initLazyData()
        }
    }

    override fun selectTab() {

    }

    override fun getPresenter() = BasicPresenter<BasicView>()

    /**
     * The adapter contents are replaced wholesale on each response.
     */
    override fun onPointPositionData(list: MutableList<PointPosBean>) {
        binding.refresh.finishRefresh()
        adapter.setNewInstance(list)
        if(list.isEmpty()){
            binding.state.empty()
        }else{
            binding.state.hide()
        }
    }

    override fun initLazyData() {
        mPresenter.getPointAll()
    }
}
