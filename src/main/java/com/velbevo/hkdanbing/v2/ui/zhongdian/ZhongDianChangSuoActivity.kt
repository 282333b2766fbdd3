/*
 * Shows one live-monitoring page in a pager and lets the user switch the point it watches. In
 * initData the screen wires its buttons, builds the pager and asks the presenter for points only
 * after the first layout. The presenter answers through onPointPositionData, which hands the list
 * to the current page, makes the address label open a picker, and selects the first point. Every
 * later switch goes through changePoint, which updates the label and asks the page to load that
 * point.
 */
package com.velbevo.hkdanbing.v2.ui.zhongdian

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.velbevo.core.app.base.BaseActivity
import com.velbevo.core.common.Function
import com.velbevo.core.ext.adapter.TabFragmentPageAdapter
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.databinding.V2ActivityZhongDianChangSuoBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.helper.Jump
import com.velbevo.hkdanbing.v2.http.contract.ZhongDianContract
import com.velbevo.hkdanbing.v2.http.presenter.impl.ZhongDianPresenterImpl
import com.velbevo.hkdanbing.v2.ui.pop.SelectAddressPop2

class ZhongDianChangSuoActivity : BaseActivity<V2ActivityZhongDianChangSuoBinding, ZhongDianContract.ZhongDianPresenter>()
    , ZhongDianContract.ZhongDianView, Function.Fun1<PointPosBean> {
    /**
     * Holds exactly one page, so the pager's current item is always that ShiShiJianKongFragment;
     * it is built on first access in initData, once the fragment manager exists.
     */
    private val adapter by lazy {
        val tabs = mutableListOf<Fragment>()
        tabs.add(ShiShiJianKongFragment.instance(this))
        TabFragmentPageAdapter(supportFragmentManager,tabs)
    }
    override fun initData() {
        WaterMarkHelper.markTransColor(binding.mark)
        binding.back.doClick {
            finish()
        }
        binding.record.doClick {
            Jump.toHistoryWarningRecord(this)
        }
        binding.viewPage.offscreenPageLimit = 3
        binding.viewPage.adapter = adapter
        // The pager makes its page on the first layout; the points go to that page, so they are asked for after it.
        binding.viewPage.post { mPresenter.getPoint(9) }
    }

    /**
     * Each call replaces the label's click handler, so the picker always offers the latest list;
     * the list reaches the page before changePoint asks it to load, and an empty list leaves the
     * label and page unchanged.
     */
    override fun onPointPositionData(list: List<PointPosBean>) {
        binding.address.doClick {
            // Picking a point in the popup switches the current point
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .asCustom(SelectAddressPop2(this, list, Function.Fun1<PointPosBean> { changePoint(it!!) }))
                .show()
        }

        val f = adapter.getItem(binding.viewPage.currentItem)
        if (f is ShiShiJianKongFragment) {
            f.setPointData(list)
        }

        if (list.size > 0) {
            changePoint(list[0])
        }
    }

    /**
     * Sets the label and tells the page to load the chosen point; the page is looked up by type,
     * so anything else is skipped.
     */
    private fun changePoint(point: PointPosBean) {
        binding.address.text = point.name
        val f = adapter.getItem(binding.viewPage.currentItem)
        if (f is ShiShiJianKongFragment) {
            f.request(point, true)
        }
    }

    /**
     * Only relabels the address; unlike changePoint it asks the page to load nothing.
     */
    override fun apply(point: PointPosBean?) {
        if (point != null) {
            binding.address.text = point.name
        }
    }

    override fun getPresenter(): ZhongDianContract.ZhongDianPresenter = ZhongDianPresenterImpl()

    override fun getBinding(inflater: LayoutInflater): V2ActivityZhongDianChangSuoBinding = V2ActivityZhongDianChangSuoBinding.inflate(inflater)
}
