/*
 * Shows a dust-monitoring screen with a map of points, a warning-event list, a live video player,
 * a history video view and two PM chart fragments. initData connects these views to the shared
 * presenter and then calls requestPageData, which asks for warning events and point positions. The
 * presenter answers through onWarningEvent and onPointPositionData. Point data goes to both the
 * map and the player. A tap on either one, or the first point when the data arrives, runs
 * requestChart, which updates both charts, requests PM values, starts the history video and
 * fetches a live stream URL.
 */
package com.velbevo.hkdanbing.v2.ui.yangchen

import android.content.Intent
import android.view.LayoutInflater
import com.velbevo.core.app.base.BaseActivity
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.databinding.V2ActivityYangChenBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.v2.Compat
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.bean.WarningEventBean
import com.velbevo.hkdanbing.v2.helper.Jump
import com.velbevo.hkdanbing.v2.http.contract.YangChenContract
import com.velbevo.hkdanbing.v2.http.presenter.impl.YangChenPresenterImpl
import com.velbevo.hkdanbing.v2.ui.charts.PM10ChartFragment
import com.velbevo.hkdanbing.v2.ui.charts.PM2d5ChartFragment

class YangChenActivity : BaseActivity<V2ActivityYangChenBinding, YangChenContract.YangChenPresenter>(),YangChenContract.YangChenView {

    /**
     * Looked up by layout id in initData, and null when that container holds no fragment of this
     * class; requestChart then skips this chart.
     */
    private var pm2d5Fragment:PM2d5ChartFragment?=null
    private var pm10Fragment:PM10ChartFragment?=null


    override fun initData() {
        binding.back.doClick {
            finish()
        }
        WaterMarkHelper.markTransColor(binding.mark)
        // as? yields null instead of throwing when the fragment is missing or is of another class.
        pm2d5Fragment = supportFragmentManager.findFragmentById(R.id.pm2d5) as? PM2d5ChartFragment
        pm10Fragment = supportFragmentManager.findFragmentById(R.id.pm10) as? PM10ChartFragment

        binding.mapComponent.initMap(this)
        binding.warningEvent.setHeadName("扬尘监测")
        // Uses the same value 4 that requestPageData sets as the request type, so the filter and
        // the query stay in step.
        binding.warningEvent.showChooseStatus(this, mPresenter,4)
        binding.player.init(this)
        binding.player.setPresenter(mPresenter)
        binding.player.showCollect()
        binding.player.setEnableCollect(true)
        binding.historyVideo.init(this)

        binding.refresh.setOnRefreshListener {
            // Closes the refresh indicator after a fixed 500 ms delay, whether or not the requests
            // have finished.
            binding.refresh.finishRefresh(500)
            // A refresh passes loading=false, while the first load in initData uses the default
            // true.
            requestPageData(false)
        }
        requestPageData()
    }


    /**
     * The loading flag reaches only getPoint; the warning request ignores it.
     */
    private fun requestPageData(loading:Boolean=true) {
        // The request object from getWarningReq is changed in place by apply before it is sent.
        mPresenter.getWarningEvent(binding.warningEvent.getWarningReq()
                .apply {
                    type=4
                })
        mPresenter.getPoint(1,loading)

    }



    private fun requestChart(point:PointPosBean){
        pm2d5Fragment?.updatePoint(point)
        pm10Fragment?.updatePoint(point)
        mPresenter.getPmValue(point.deviceId)
        binding.historyVideo.startVideo(this, point,mPresenter)

        // The preview starts and the full-screen callback is set only when the response carries a
        // non-null url; otherwise the player keeps its previous state.
        mPresenter.getVideoStreamUrl(Compat.compatCameraIndex(point.cameraIndexCode)){
            it.url?.let { url ->
                binding.player.startPreview(url)
                binding.player.setScreenOrientationCall {
                    // The lambda captures this point, so full screen opens the camera that was
                    // selected when the stream loaded.
                    Jump.toHkVideoFullScreen(this,Compat.compatCameraIndex(point.cameraIndexCode))
                }
            }

        }
    }

    override fun getPresenter(): YangChenContract.YangChenPresenter = YangChenPresenterImpl()
    override fun getBinding(inflater: LayoutInflater) = V2ActivityYangChenBinding.inflate(inflater)

    override fun onPointPositionData(list: List<PointPosBean>) {
        // Map and player both report a selection as a nullable point that is asserted non-null
        // before requestChart runs.
        binding.mapComponent.setPointData(list) {
            requestChart(it!!)
        }
        binding.player.setPointData(this,list) {
            requestChart(it!!)
        }

        // The first point is auto-selected; an empty list leaves the charts and the videos
        // untouched.
        if (list.size>0){
            requestChart(list[0])
        }
    }

    override fun onWarningEvent(list: List<WarningEventBean>) {
        binding.warningEvent.setData(this, null, mPresenter, list)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes null for the fragment argument because the warning view is hosted directly by
        // this activity.
        binding.warningEvent.onActivityResult(this, null, requestCode, resultCode, data)

    }

    override fun onBackPressed() {
        // Back closes the activity directly instead of going through the default back handling.
        finish()
    }

}
