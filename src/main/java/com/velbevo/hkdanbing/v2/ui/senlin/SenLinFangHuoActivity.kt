/*
 * Shows a monitoring screen made of a map, a warning-event list, a live player and a history-video
 * panel, all driven by one BasicPresenter. initData sets up the views and ends with
 * requestPageData, which asks the presenter for warning events of type 5 and for points with id 7.
 * The presenter answers through onWarningEvent and onPointPositionData. Every point selection goes
 * through requestChart, which starts history playback and fetches a stream URL for the live
 * preview.
 */
package com.velbevo.hkdanbing.v2.ui.senlin

import android.content.Intent
import android.view.LayoutInflater
import com.velbevo.core.app.base.BaseActivity
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.databinding.V2ActivitySenLinFangHuoBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.v2.Compat
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.bean.WarningEventBean
import com.velbevo.hkdanbing.v2.helper.Jump
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter

class SenLinFangHuoActivity : BaseActivity<V2ActivitySenLinFangHuoBinding, BasicPresenter<BasicView>>(),
    BasicView {
    override fun initData() {
        WaterMarkHelper.markTransColor(binding.mark)
        binding.back.doClick { finish() }
        // The map, player and history panel are set up here, before requestPageData at the end
        // asks for the data that onPointPositionData hands to them.
        binding.mapComponent.initMap(this)

        binding.warningEvent.setHeadName("森林防火")
        binding.warningEvent.showChooseStatus(this, mPresenter, 5)
        binding.player.init(this)
        binding.player.setPresenter(mPresenter)
        binding.player.showCollect()
        binding.player.setEnableCollect(true)
        binding.historyVideo.init(this)
        binding.refresh.setOnRefreshListener {
            // finishRefresh(500) closes the pull indicator on its own timer, without waiting for
            // the request; the reload passes isLoading false, while the first load passes true.
            binding.refresh.finishRefresh(500)
            requestPageData(false)
        }
        requestPageData(true)
    }

    private fun requestPageData(isLoading: Boolean) {
        mPresenter.getWarningEvent(
            binding.warningEvent.warningReq.apply {
                this.type = 5
            }
        )
        mPresenter.getPoint(7, isLoading)
    }

    override fun onWarningEvent(list: MutableList<WarningEventBean>) {
        binding.warningEvent.setData(this, null, mPresenter, list)
    }

    override fun onPointPositionData(list: MutableList<PointPosBean>) {
        // Map and player both route a picked point into requestChart, so either view can switch
        // the shown point; 15f is passed to the map as an extra value.
        binding.mapComponent.setPointData(list, 15f) {
            requestChart(it)
        }

        binding.player.setPointData(this, list) {
            requestChart(it)
        }

        // An empty list leaves the player and history panel untouched until a point is picked.
        if (list.size > 0) {
            // 默认打开第一个
            requestChart(list[0])
        }
    }

    private fun requestChart(mPoint: PointPosBean) {
        binding.historyVideo.startVideo(this, mPoint, mPresenter as BasicPresenter<*>)
        mPresenter.getVideoStreamUrl(Compat.compatCameraIndex(mPoint.cameraIndexCode)) {
            // The preview and full-screen callback are set only when a non-null url arrives; a
            // null url leaves the previous state as it was.
            it.url?.let { url ->
                binding.player.startPreview(url)
                binding.player.setScreenOrientationCall {
                    Jump.toHkVideoFullScreen(this@SenLinFangHuoActivity, Compat.compatCameraIndex(mPoint.cameraIndexCode)) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the warning-event component with null as its second argument.
        binding.warningEvent.onActivityResult(
            this, null, requestCode, resultCode, data
        )
    }


    override fun onBackPressed() {
        finish()
    }


    override fun getBinding(inflater: LayoutInflater): V2ActivitySenLinFangHuoBinding =
        V2ActivitySenLinFangHuoBinding.inflate(inflater)

    override fun getPresenter(): BasicPresenter<BasicView> =
        BasicPresenter<BasicView>()
}
