/*
 * Dashboard for hazardous-chemical vehicles that combines a warning-event list, a map, a history
 * video component and a live player. requestPageData asks the presenter for warning events of type
 * 7 and points of group 8. The results come back through the BasicView callbacks onWarningEvent
 * and onPointPositionData. Picking a point on the map or in the player, or the first point by
 * default, calls requestChart, which starts that point's history video and live stream.
 */
package com.velbevo.hkdanbing.v2.ui.weihuapin

import android.content.Intent
import android.view.LayoutInflater
import com.velbevo.core.app.base.BaseActivity
import com.velbevo.core.common.Function
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.databinding.V2ActivityWeiHuaPinBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.v2.Compat
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.bean.WarningEventBean
import com.velbevo.hkdanbing.v2.helper.HandlerLoopHelper
import com.velbevo.hkdanbing.v2.helper.Jump
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter

/**
 * 危化品车辆
 */
class WeiHuaPinActivity : BaseActivity<V2ActivityWeiHuaPinBinding, BasicPresenter<BasicView>>(), BasicView {

    override fun initData() {
        binding.back.doClick {
            finish()
        }
        WaterMarkHelper.markTransColor(binding.mark)
        binding.mapComponent.initMap(this)
        binding.historyVideo.init(this)
        binding.warningEvent.setHeadName("危化品车辆")
        // Status filter uses type 7, the same type requestPageData sets on the warning request.
        binding.warningEvent.showChooseStatus(this, mPresenter, 7)
        binding.warningEvent.setOnWarningClick {
            // A clicked warning is handed back to the same component, together with the presenter,
            // so it can act on that item.
            binding.warningEvent.operateItem(this, null, mPresenter, it)
        }

        binding.player.init(this)
        binding.player.setPresenter(mPresenter)
        binding.player.showCollect()
        binding.player.setEnableCollect(true)

        binding.refresh.setOnRefreshListener {
            // The refresh indicator closes after 500 ms whether or not the reloads have answered.
            binding.refresh.finishRefresh(500)
            requestPageData(false)
        }
        requestPageData(true)
    }

    /**
     * The loading flag reaches only getPoint, so a pull-to-refresh (false) reloads points without
     * the loading indicator.
     */
    private fun requestPageData(loading: Boolean) {
        // apply changes the component's own request object, so filters chosen in the status picker
        // are kept and only type is forced to 7.
        mPresenter.getWarningEvent(binding.warningEvent.warningReq.apply {
            type = 7
        })
        mPresenter.getPoint(8, loading)
    }

    override fun onWarningEvent(list: List<WarningEventBean>) {
        binding.warningEvent.setData(this, null, mPresenter, list)
    }

    /**
     * Both the map and the player call requestChart when a point is chosen; the first point is
     * then selected automatically, and an empty list leaves the current video as it is.
     */
    override fun onPointPositionData(list: List<PointPosBean>) {
        //地图
        binding.mapComponent.setPointData(list) { pointPosBean ->
            requestChart(pointPosBean)
        }
        binding.player.setPointData(this, list) { pointPosBean ->
            requestChart(pointPosBean)
        }
        if (list.isNotEmpty()) {
            val pointPosBean = list[0]
            requestChart(pointPosBean)
        }
    }

    /**
     * The full-screen callback is set again after each stream URL arrives, so it always opens the
     * camera that was selected last.
     */
    private fun requestChart(point: PointPosBean) {
        //历史视频
        binding.historyVideo.startVideo(this, point, mPresenter)
        //播放器
        mPresenter.getVideoStreamUrl(Compat.compatCameraIndex(point.cameraIndexCode), Function.Fun1 {
            // A null URL leaves the player and the full-screen action unchanged.
            if (it.url != null) {
                binding.player.startPreview(it.url)
                binding.player.setScreenOrientationCall {
                    val code = Compat.compatCameraIndex(point.cameraIndexCode)
                    Jump.toHkVideoFullScreen(this, code)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are forwarded to the warning component so it can handle screens it
        // opened itself.
        binding.warningEvent.onActivityResult(this, null, requestCode, resultCode, data)
    }

    /**
     * Loop period is 60 * 1000 ms, one minute; the loop is stopped in onDestroy.
     */
    private val carImageLoop = HandlerLoopHelper().apply {
        setDuration(60 * 1000)
    }

    override fun onDestroy() {
        carImageLoop.stopLoop()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back simply closes the screen.
        finish()
    }

    override fun getPresenter(): BasicPresenter<BasicView> {
        return BasicPresenter()
    }

    override fun getBinding(inflater: LayoutInflater): V2ActivityWeiHuaPinBinding {
        return V2ActivityWeiHuaPinBinding.inflate(inflater)
    }
}
