/*
 * Shows a monitoring screen that joins a map, a warning-event list, live and history video and
 * four chart fragments, all driven by a ShuiHuanJingPresenter. initData finds the chart fragments,
 * sets up the views, calls getShuiZhiWarningLimit once and then calls requestPageData, which
 * requests warning events of type 6 and points with id 3. The presenter returns them through
 * onWarningEvent and onPointPositionData. Each point selection, whether from the map, the player
 * or the first entry of a new list, goes through requestChart, which updates every chart and then
 * the video views.
 */
package com.velbevo.hkdanbing.v2.ui.shuihuanjing

import android.content.Intent
import android.view.LayoutInflater
import com.velbevo.core.app.base.BaseActivity
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.databinding.V2ActivityShuiHuanJingBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.v2.Compat
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.bean.WarningEventBean
import com.velbevo.hkdanbing.v2.helper.Jump
import com.velbevo.hkdanbing.v2.http.contract.ShuiHuanJingContract
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter
import com.velbevo.hkdanbing.v2.http.presenter.impl.ShuiHuanJingPresenterImpl
import com.velbevo.hkdanbing.v2.ui.charts.AnDanChartFragment
import com.velbevo.hkdanbing.v2.ui.charts.BODChartFragment
import com.velbevo.hkdanbing.v2.ui.charts.CODChartFragment
import com.velbevo.hkdanbing.v2.ui.charts.RongJieMeiChartFragment

class ShuiHuanJingActivity :
    BaseActivity<V2ActivityShuiHuanJingBinding, ShuiHuanJingContract.ShuiHuanJingPresenter>(),
    ShuiHuanJingContract.ShuiHuanJingView {

    /**
     * Each chart field stays null if its container holds no fragment of that type, because of the
     * as? casts; requestChart then skips it.
     */
    private var anDanFragment: AnDanChartFragment? = null
    private var rongJieFragment: RongJieMeiChartFragment? = null
    private var codFragment: CODChartFragment? = null
    private var bodFragment: BODChartFragment? = null

    override fun initData() {
        WaterMarkHelper.markTransColor(binding.mark)
        binding.back.doClick { finish() }

        // These lookups run before requestPageData, so the fields are set by the time any point
        // reaches requestChart.
        anDanFragment = supportFragmentManager.findFragmentById(R.id.chart_an_dan) as? AnDanChartFragment?
        rongJieFragment = supportFragmentManager.findFragmentById(R.id.chart_rong_jie_mei) as? RongJieMeiChartFragment?
        codFragment = supportFragmentManager.findFragmentById(R.id.chart_cod) as? CODChartFragment?
        bodFragment = supportFragmentManager.findFragmentById(R.id.chart_bod) as? BODChartFragment?

        binding.mapComponent.initMap(this)
        binding.warningEvent.setHeadName("水环境监测")
        binding.warningEvent.showChooseStatus(this, mPresenter, 6)
        binding.historyVideo.init(this)
        binding.player.init(this)
        binding.player.setPresenter(mPresenter)
        binding.player.showCollect()
        binding.player.setEnableCollect(true)
        // getShuiZhiWarningLimit is called only here, so a pull-to-refresh does not repeat it.
        mPresenter.getShuiZhiWarningLimit()
        binding.refresh.setOnRefreshListener {
            // The indicator closes after 500 ms on its own; the reload passes isLoading false,
            // while the first load passes true.
            binding.refresh.finishRefresh(500)
            requestPageData(false)
        }

        requestPageData(true)
    }

    private fun requestPageData(isLoading: Boolean) {
        // The warning component's own request object is changed in place and sent with type 6,
        // keeping any filters it holds.
        mPresenter.getWarningEvent(binding.warningEvent.warningReq.apply {
            this.type = 6
        })

        mPresenter.getPoint(3, isLoading)
    }

    override fun onWarningEvent(list: MutableList<WarningEventBean>) {
        binding.warningEvent.setData(this, null, mPresenter, list)
    }

    override fun onPointPositionData(list: MutableList<PointPosBean>) {
        // No second value is passed to setPointData here, so the component's default applies; a
        // tap on the map or player calls requestChart.
        binding.mapComponent.setPointData(list) {
            requestChart(it)
        }

        binding.player.setPointData(this, list) {
            requestChart(it)
        }

        // With an empty list, the charts and video keep what they showed before.
        if (list.size > 0) {
            // 默认打开第一个站房
            requestChart(list[0])
        }
    }

    private fun requestChart(data: PointPosBean) {
        // All four charts get the same point, so they always describe one station at a time.
        anDanFragment?.updatePoint(data)
        rongJieFragment?.updatePoint(data)
        codFragment?.updatePoint(data)
        bodFragment?.updatePoint(data)
        binding.historyVideo.startVideo(this, data, mPresenter as BasicPresenter<*>)
        // compatCameraIndex converts cameraIndexCode for both the stream request and the
        // full-screen jump, so both use the same code; a null url starts no preview.
        mPresenter.getVideoStreamUrl(Compat.compatCameraIndex(data.cameraIndexCode)) {
            it.url?.let { url ->
                binding.player.startPreview(url)
                binding.player.setScreenOrientationCall {
                    Jump.toHkVideoFullScreen(this, Compat.compatCameraIndex(data.cameraIndexCode))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed to the warning-event component, with null as its second argument.
        binding.warningEvent.onActivityResult(
            this,
            null,
            requestCode, resultCode, data
        )
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * mPresenter has the contract type, while requestChart still casts it to BasicPresenter for
     * the history panel.
     */
    override fun getPresenter(): ShuiHuanJingContract.ShuiHuanJingPresenter {
        val p: ShuiHuanJingContract.ShuiHuanJingPresenter = ShuiHuanJingPresenterImpl()
        return p
    }

    override fun getBinding(inflater: LayoutInflater): V2ActivityShuiHuanJingBinding =
        V2ActivityShuiHuanJingBinding.inflate(inflater)
}
