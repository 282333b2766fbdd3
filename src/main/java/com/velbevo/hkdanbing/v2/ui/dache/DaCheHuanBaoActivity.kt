/*
 * Shows a map, a warning-event list, a history-video view and a live player for monitoring points,
 * all fed through BasicPresenter, which answers through the BasicView callbacks overridden here.
 * initData wires the views and calls requestPageData, which asks for warning events of type 3 and
 * for points. When points arrive, onPointPositionData hands them to the map, the warning list and
 * the player, and gives each requestChart as its selection callback. requestChart starts the
 * point's history video and previews its live stream once the stream URL comes back. Closing goes
 * through finish, which can be held back by the player.
 */
package com.velbevo.hkdanbing.v2.ui.dache

import android.content.Intent
import android.view.LayoutInflater
import com.velbevo.core.app.base.BaseActivity
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.databinding.V2ActivityDaCheHuanBaoBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.v2.Compat
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.bean.WarningEventBean
import com.velbevo.hkdanbing.v2.helper.Jump
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter

class DaCheHuanBaoActivity: BaseActivity<V2ActivityDaCheHuanBaoBinding, BasicPresenter<BasicView>>(), BasicView {

    override fun initData() {
        WaterMarkHelper.markTransColor(binding.mark)
        binding.back.doClick { finish() }
        binding.mapComponent.initMap(this)

        binding.warningEvent.setHeadName("重点环保")
        binding.warningEvent.showChooseStatus(this, mPresenter, 3)

        binding.historyVideo.init(this)

        binding.player.init(this)
        binding.player.setPresenter(mPresenter)
        //显示采集按钮
        binding.player.showCollect()
        //启用采集
        binding.player.setEnableCollect(true)

        binding.refresh.setOnRefreshListener {
            // The refresh indicator is closed after 500 ms no matter when the requests finish, and
            // the reload passes loading = false, unlike the first load in initData.
            binding.refresh.finishRefresh(500)
            requestPageData(false)
        }
        requestPageData(true)
    }

    private fun requestPageData(loading: Boolean) {
        // Type 3 matches the 3 given to showChooseStatus and setPointData, so the request and the
        // warning component use the same category.
        mPresenter.getWarningEvent(binding.warningEvent.getWarningReq().apply { type = 3 })
        mPresenter.getPoint(2, loading)
    }

    override fun onWarningEvent(list: MutableList<WarningEventBean>) {
        binding.warningEvent.setData(this, null, mPresenter, list)
    }

    override fun onPointPositionData(list: MutableList<PointPosBean>) {
        binding.mapComponent.setPointData(list) { requestChart(it) }
        binding.warningEvent.setPointData(this, mPresenter, 3, list)

        binding.player.setPointData(this, list) { requestChart(it) }
        // An empty list selects nothing; otherwise the first point is previewed at once, as if
        // picked.
        if (list.size > 0) {
            requestChart(list[0])
        }
    }

    /**
     * 播放该点位的历史视频和实时预览
     * @param point PointPosBean
     */
    private fun requestChart(point: PointPosBean) {
        binding.historyVideo.startVideo(this, point, mPresenter)
        // The camera index goes through Compat.compatCameraIndex here and in the full-screen jump,
        // so both use the same camera; a null url starts neither preview nor full-screen handler.
        mPresenter.getVideoStreamUrl(Compat.compatCameraIndex(point.cameraIndexCode)) {
            it.url?.let { url ->
                binding.player.startPreview(url)
                binding.player.setScreenOrientationCall {
                    Jump.toHkVideoFullScreen(this, Compat.compatCameraIndex(point.cameraIndexCode))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the warning component can handle results itself; null matches the null
        // given to it in setData.
        binding.warningEvent.onActivityResult(this, null, requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Routing back through finish applies the same player check to the back key.
        finish()
    }

    override fun finish() {
        // If portraitWindow() returns true, the close is swallowed and the activity stays open.
        if (binding.player.portraitWindow()) {
            return
        }
        super.finish()
    }

    override fun getPresenter(): BasicPresenter<BasicView> = BasicPresenter()

    override fun getBinding(inflater: LayoutInflater): V2ActivityDaCheHuanBaoBinding = V2ActivityDaCheHuanBaoBinding.inflate(inflater)
}
