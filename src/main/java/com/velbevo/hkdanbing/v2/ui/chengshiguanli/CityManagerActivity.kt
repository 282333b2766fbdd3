/*
 * Shows a monitoring screen that combines a map, a warning-event list, a live camera player and a
 * history-video view, all fed by one presenter. On start it wires up the views and asks for
 * warning events and point positions, and the presenter answers through onWarningEvent and
 * onPointPositionData. The point list goes to the map, the list and the player. The first point,
 * or any point picked on the map or in the player, goes to requestChart. requestChart starts
 * history playback, fetches a live stream URL, and then attaches the preview, full-screen and
 * two-way talk handlers to the player.
 */
package com.velbevo.hkdanbing.v2.ui.chengshiguanli

import android.content.Intent
import android.view.LayoutInflater
import com.velbevo.core.app.base.BaseActivity
import com.velbevo.core.common.Function
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.databinding.V2ActivityCityManagerBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.v2.Compat
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.bean.WarningEventBean
import com.velbevo.hkdanbing.v2.helper.Jump
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter

class CityManagerActivity : BaseActivity<V2ActivityCityManagerBinding, BasicPresenter<BasicView>>(), BasicView {
    override fun getPresenter(): BasicPresenter<BasicView> = BasicPresenter()
    override fun getBinding(inflater: LayoutInflater): V2ActivityCityManagerBinding {
        return V2ActivityCityManagerBinding.inflate(inflater)
    }

    override fun initData() {
        WaterMarkHelper.markTransColor(binding.mark)
        binding.back.doClick { finish() }
        binding.mapComponent.initMap(this)
        binding.warningEvent.setHeadName("城管监测")
        binding.warningEvent.showChooseStatus(this, mPresenter, 1)
        binding.player.init(this)
        binding.player.setPresenter(mPresenter)
        binding.player.showCollect()
        binding.player.setEnableCollect(true)
        binding.player.setTalkButtonEnable(true)
        binding.historyVideo.init(this)
        // finishRefresh(500) closes the pull indicator on its own timer, whether or not the
        // requests have finished; requests sent from here pass showLoading = false to getPoint.
        binding.refresh.setOnRefreshListener {
            binding.refresh.finishRefresh(500)
            requestPageData(false)
        }
        requestPageData()
    }

    /**
     * The request object belongs to warningEvent and is reused on every call; only type is set
     * here, and any other fields it holds are sent as they are.
     */
    private fun requestPageData(showLoading: Boolean = true) {
        binding.warningEvent.warningReq.apply {
            type = 1
        }.also {
            mPresenter.getWarningEvent(it)
        }
        mPresenter.getPoint(4, showLoading)
    }

    override fun onWarningEvent(events: List<WarningEventBean>) {
        binding.warningEvent.setData(this, null, mPresenter, events)
    }

    override fun onPointPositionData(points: List<PointPosBean>) {
        // Both the map and the player call back into requestChart, so picking a point in either
        // one switches the shared player and history view to that camera.
        binding.mapComponent.setPointData(points) {
            requestChart(it!!)
        }
        binding.warningEvent.setPointData(this, mPresenter, 1, points)
        binding.player.setPointData(this, points) {
            requestChart(it!!)
        }
        // An empty list starts no preview, and the player keeps whatever it was showing.
        if (points.size > 0) {
            requestChart(points[0])
        }
    }

    /**
     * Each successful call registers the player callbacks again, capturing this point, so
     * full-screen and talk always target the camera chosen last. If the URL is null, history
     * playback still starts, but the live player and its callbacks stay on the previous point.
     */
    private fun requestChart(point: PointPosBean) {
        binding.historyVideo.startVideo(this, point, mPresenter)
        mPresenter.getVideoStreamUrl(Compat.compatCameraIndex(point.cameraIndexCode), Function.Fun1 {
            val url = it.url
            if (url != null) {
                binding.player.startPreview(url)
                binding.player.setScreenOrientationCall {
                    Jump.toHkVideoFullScreen(this, Compat.compatCameraIndex(point.cameraIndexCode))
                }
                // Stops any talk left running from the previous camera and returns the buttons to
                // their open state; setTalkSuccessCall swaps them only after talk has really
                // started.
                binding.player.stopVoiceTalk()
                binding.player.showOpenTalkBtn(true)
                binding.player.showCloseTalkBtn(false)
                binding.player.showTalk {
                    mPresenter.getTalkUrl(point.cameraIndexCode, Function.Fun1 { s ->
                        binding.player.startVoiceTalk(s!!)
                    })
                }
                binding.player.closeTalk {
                    binding.player.stopVoiceTalk()
                }
                binding.player.setTalkSuccessCall {
                    binding.player.showOpenTalkBtn(false)
                    binding.player.showCloseTalkBtn(true)
                }
            }
        })
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * super runs first, then the result is forwarded so that screens launched by the warning list
     * can report back to it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.warningEvent.onActivityResult(this, null, requestCode, resultCode, data)
    }
}
