/*
 * Drives a monitoring screen that combines a map, a warning-event list, a history video view, a
 * live player and three chart fragments. initData wires the views, finds the chart fragments in
 * the layout and starts the first load. requestPageData asks the presenter for warning events,
 * point positions and real-time water level, and onWarningEvent and onPointPositionData hand the
 * returned lists to the views. When points arrive, the first one is selected, and tapping a point
 * on the map or in the player selects it instead. Selecting a point goes through requestChart,
 * which updates every chart and both video views.
 */
package com.velbevo.hkdanbing.v2.ui.neilao

import android.content.Intent
import android.view.LayoutInflater
import com.velbevo.core.app.base.BaseActivity
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.databinding.V2ActivityNeiLaoBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.v2.Compat
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.bean.WarningEventBean
import com.velbevo.hkdanbing.v2.helper.Jump
import com.velbevo.hkdanbing.v2.http.contract.NeiLaoContract
import com.velbevo.hkdanbing.v2.http.presenter.impl.NeiLaoPresenterImpl
import com.velbevo.hkdanbing.v2.ui.charts.JiangShuiLiangChartFragment
import com.velbevo.hkdanbing.v2.ui.charts.ShuiWeiChartFragment
import com.velbevo.hkdanbing.v2.ui.charts.ShuiWeiHistoryChartFragment

/**
 *
 * 内涝
 */
class NeiLaoActivity : BaseActivity<V2ActivityNeiLaoBinding, NeiLaoContract.NeiLaoPresenter>(),
    NeiLaoContract.NeiLaoView {

    /**
     * These are nullable because `as?` yields null when the layout has no such fragment or it is
     * of another type; requestChart uses safe calls, so a missing chart is simply skipped.
     */
    private var fragment: JiangShuiLiangChartFragment? = null
    private var shuiWeiFragment: ShuiWeiChartFragment? = null
    private var shuiWeiHistoryFragment: ShuiWeiHistoryChartFragment? = null
    override fun initData() {
        WaterMarkHelper.markTransColor(binding.mark)
        binding.back.doClick { finish() }

        binding.mapComponent.initMap(this)

        // The lookups run before the first requestPageData call, so requestChart can reach any
        // chart that exists in the layout.
        shuiWeiFragment =
            supportFragmentManager.findFragmentById(R.id.chart_shui_wei) as? ShuiWeiChartFragment
        shuiWeiHistoryFragment =
            supportFragmentManager.findFragmentById(R.id.chart_history) as? ShuiWeiHistoryChartFragment
        fragment =
            supportFragmentManager.findFragmentById(R.id.chart_jiang_shui_liang) as? JiangShuiLiangChartFragment
        binding.warningEvent.setHeadName("内涝监测")
        // The 2 passed here matches the type forced onto the warning request in requestPageData.
        binding.warningEvent.showChooseStatus(this, mPresenter, 2)
        binding.historyVideo.init(this)

        binding.player.init(this)
        binding.player.setPresenter(mPresenter)
        binding.player.showCollect()
        binding.player.setEnableCollect(true)

        binding.refresh.setOnRefreshListener {
            // The pull indicator closes after a fixed 500 ms delay, not when the data returns.
            binding.refresh.finishRefresh(500)
            // A pull refresh reloads with loading set to false, while the first load at startup
            // passes true.
            requestPageData(false)
        }

        requestPageData(true)

    }

    /**
     * loading is forwarded only to getPoint; the warning and water-level requests ignore it.
     */
    private fun requestPageData(loading: Boolean) {
        val warningReq = binding.warningEvent.getWarningReq()
        // The request object comes from the warning view, so the filters chosen there are kept,
        // but type is overwritten with 2 on every load.
        warningReq.type = 2
        mPresenter!!.getWarningEvent(warningReq)
        mPresenter!!.getPoint(5, loading)
        mPresenter!!.queryWaterLevelRealTime()
    }

    override fun onWarningEvent(list: List<WarningEventBean>) {
        binding.warningEvent.setData(this, null, mPresenter, list)
    }

    override fun onPointPositionData(list: List<PointPosBean>) {
        // The map and the player get the same callback, so picking a point in either one switches
        // the charts and the videos.
        binding.mapComponent.setPointData(list) { requestChart(it) }
        binding.player.setPointData(this, list) { requestChart(it) }
        // An empty list selects nothing, so the charts and videos keep whatever point they showed
        // before; with three points, list[0] is shown.
        if (list.size > 0) {
            requestChart(list[0])
        }
    }

    private fun requestChart(point: PointPosBean) {
        shuiWeiFragment?.updatePoint(point)
        shuiWeiHistoryFragment?.updatePoint(point)
        fragment?.updatePoint(point)
        binding.historyVideo.startVideo(this, point, mPresenter)
        // The camera code goes through Compat.compatCameraIndex both here and for the full-screen
        // jump. A null url leaves the player unchanged.
        mPresenter!!.getVideoStreamUrl(Compat.compatCameraIndex(point.cameraIndexCode)) { streamInfoDto ->
            val url = streamInfoDto.url
            if (url != null) {
                binding.player.startPreview(url)
                // The full-screen callback is replaced on each successful stream, so it always
                // opens the camera of the most recently selected point.
                binding.player.setScreenOrientationCall{
                    Jump.toHkVideoFullScreen(this@NeiLaoActivity,Compat.compatCameraIndex( point.cameraIndexCode))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed to the warning view after super, with the same null second argument
        // used in onWarningEvent.
        binding.warningEvent.onActivityResult(
            this,
            null,
            requestCode,
            resultCode,
            data
        )
    }

    override fun onBackPressed() {
        finish()
    }

    override fun getPresenter(): NeiLaoContract.NeiLaoPresenter {
        return NeiLaoPresenterImpl()
    }

    override fun getBinding(inflater: LayoutInflater): V2ActivityNeiLaoBinding {
        return V2ActivityNeiLaoBinding.inflate(inflater)
    }
}
