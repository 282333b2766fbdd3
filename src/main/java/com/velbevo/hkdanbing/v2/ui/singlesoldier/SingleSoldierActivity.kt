/*
 * Lists single-soldier devices and plots them on a map. After the second initMap callback,
 * refreshLocation asks the presenter for points. onPointPositionData then stores them, clears old
 * markers, fills the list and requests each device's GPS, adding one marker per reply. The
 * runnable on mHandler fires once, 60 s after the latest point list, and redraws markers from the
 * stored points. A list tap centres the map and opens a preview dialog, a marker tap shows
 * navigation, and a ripple marks the phone's own position with a radius tied to the map zoom.
 */
package com.velbevo.hkdanbing.v2.ui.singlesoldier

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.velbevo.core.app.base.BaseActivity
import com.velbevo.core.common.Function
import com.velbevo.core.ext.doClick
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.V2ActivitySingleSoldierBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.sdk.gdmap.GDLocationHelper
import com.velbevo.hkdanbing.sdk.txcustom.RippleFeature
import com.velbevo.hkdanbing.v2.Compat
import com.velbevo.hkdanbing.v2.adapter.SingleSolderAdapter
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.http.contract.SingleSoldierContract
import com.velbevo.hkdanbing.v2.http.presenter.impl.SingleSoldierPresenterImpl
import com.velbevo.hkdanbing.v2.ui.dialog.SingleSoldierPreviewDialog
import com.velbevo.hkdanbing.widgets.FixedLinearLayoutManager

class SingleSoldierActivity :
    BaseActivity<V2ActivitySingleSoldierBinding, SingleSoldierContract.SingleSoldierPresenter>(),
    SingleSoldierContract.SingleSoldierView {

    /**
     * Keeps the latest preview dialog so onDestroy can dismiss it; each list tap replaces the
     * reference.
     */
    private var dialog: SingleSoldierPreviewDialog? = null
    private val locationHelper = GDLocationHelper()
    /**
     * Device markers added by addDeviceGPS; resetMarkers removes them from the map and empties
     * this list.
     */
    private val markers = mutableListOf<Marker>()
    private var zoomLevel: Float = 15F
    /**
     * Delay in milliseconds (60 s) before runnable redraws device markers.
     */
    private val duration = 60000L
    private val adapter = SingleSolderAdapter()
    /**
     * Latest point list from the presenter; runnable rebuilds markers from it without fetching a
     * new list.
     */
    private var allPoint = mutableListOf<PointPosBean>()
    /**
     * Positions collected in the current GPS pass, used to fit the camera around every device
     * found so far.
     */
    private var allGPS = mutableListOf<LatLng>()

    val myRippleFeature = RippleFeature(
        true,
        ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.core.R.color.theme40)
    )

    override fun getBinding(inflater: LayoutInflater): V2ActivitySingleSoldierBinding {
        return V2ActivitySingleSoldierBinding.inflate(inflater)
    }

    override fun getPresenter(): SingleSoldierContract.SingleSoldierPresenter {
        return SingleSoldierPresenterImpl()
    }

    override fun initData() {
        WaterMarkHelper.markByWindowColor(binding.mark)
        binding.back.doClick {
            finish()
        }
        binding.recycler.layoutManager = FixedLinearLayoutManager(this)
        binding.recycler.adapter = adapter
        // Pull-to-refresh stays off until the second initMap callback enables it, so no point
        // request is made before that callback runs.
        binding.refresh.setEnableRefresh(false)
        binding.refresh.setOnRefreshListener {
            refreshLocation()
        }
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val item = adapter.getItem(i)
            adapter.changeIndex(i)
            showVideoPreview(item)
        }
        binding.map.initMap(this, false, {
            it.setMyLocationEnabled(true)
            it.setLocationSource(locationHelper)
            // Only markers whose object is a PointPosBean, which addDeviceGPS sets, open
            // navigation; returning true marks every marker click as handled.
            it.addOnMarkerClickListener {
                val any = it.`object`
                if (any != null) {
                    if (any is PointPosBean) {
                        binding.map.showNav(this, any)
                    }
                }
                true
            }

            it.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChange(p0: CameraPosition) {
                }

                override fun onCameraChangeFinish(pos: CameraPosition?) {
                    pos?.run {
                        // Radius grows as the map zooms out: zoom 15 gives (17-15)*30 = 60, while
                        // zoom 17 or higher gives 0 or less and falls back to 30.
                        var accuracy = (17F - this.zoom) * 30F
                        accuracy = if (accuracy <= 0) {
                            30F
                        } else {
                            accuracy
                        }
                        myRippleFeature.accuracy = accuracy
                    }
                }

            })
        }, {
            binding.refresh.setEnableRefresh(true)
            refreshLocation()
            // Of the three callbacks, only the last does work: it receives a location, calls
            // removeLocation, starts the ripple there and sets the self marker.
            locationHelper.checkAndStartLocation(
                this,
                {
                },
                {
                },
                {
                    locationHelper.removeLocation()
                    myRippleFeature.startRippleAnim(
                        binding.map.getMap(),
                        LatLng(it.latitude, it.longitude),
                        0f
                    )
                    binding.map.getMapHelper().setMySelfMarker(LatLng(it.latitude, it.longitude))
                    // After 150 ms the ripple radius is recomputed from the camera zoom by the
                    // same formula, or taken from the location's own accuracy when there is no
                    // camera position.
                    mHandler.postDelayed({
                        if (isFinishing) {
                            return@postDelayed
                        }
                        if (binding.map.getMap().cameraPosition != null) {
                            var accuracy = (17F - binding.map.getMap().cameraPosition.zoom) * 30F
                            accuracy = if (accuracy <= 0) {
                                30F
                            } else {
                                accuracy
                            }
                            myRippleFeature.accuracy = accuracy
                        } else {
                            myRippleFeature.accuracy = it.accuracy
                        }
                    }, 150)
                }
            )
        })

    }

    private fun refreshLocation() {
        // Cancels any pending redraw so it cannot run alongside the new point request.
        mHandler.removeCallbacks(runnable)
        //获取坐标点
        mPresenter.getPoint(Compat.compatSingleSolder(11), false)
    }


    override fun onPointPositionData(list: MutableList<PointPosBean>) {
        binding.refresh.finishRefresh()
        //点位结果
        allPoint.clear()
        allPoint.addAll(list)
        //在地图上删除原先的点位
        resetMarkers()
        //设置列表
        adapter.setNewInstance(list)
        addDeviceGPS()

        if (list.isEmpty()) {
            binding.state.emptyContent("暂无单兵设备")
        } else {
            binding.state.hide()
        }
        // The timer restarts with every new list and is set only when points exist; runnable does
        // not repost itself, so each list leads to at most one timed redraw.
        mHandler.removeCallbacks(runnable)
        //启动定时器
        if (allPoint.size > 0) {
            mHandler.postDelayed(runnable, duration)
        }
    }

    private fun addDeviceGPS() {
        allGPS.clear()
        //添加点位
        for (pointPosBean in allPoint) {
            // Every point triggers its own GPS request; each reply adds a marker tagged with its
            // point and refits the camera to all positions collected so far.
            mPresenter.getGPS(pointPosBean.cameraIndexCode) {
                val latLng = it.lat
                val marker = binding.map.getMapHelper()
                    .addMarkerByRes(latLng, R.mipmap.v2_ic_single_solders)
                marker.`object` = pointPosBean
                markers.add(marker!!)
                allGPS.add(latLng!!)
                binding.map.getMapHelper().includeLatLng(allGPS)
            }
        }
    }

    private fun showVideoPreview(pointPosBean: PointPosBean) {
        // The camera moves only when the point has a position, and it keeps the current zoom.
        pointPosBean.latlng?.let {
            binding.map.getMapHelper()
                .move(it, binding.map.getMapHelper().map.cameraPosition.zoom)
        }
        // The dialog gets the stream result and a callback that fetches the talk URL and starts
        // talking in that dialog.
        mPresenter.getVideoStreamWithUrl(pointPosBean) {
            val fun1 = Function.Fun1 { dialog: SingleSoldierPreviewDialog ->
                mPresenter.getTalkUrl(pointPosBean.cameraIndexCode) {
                    dialog.startTalk(it!!)
                }
            }
            dialog = SingleSoldierPreviewDialog(this, it!!, fun1)
            dialog?.show()
        }
    }


    private fun resetMarkers() {
        for (marker in markers) {
            marker.remove()
        }
        markers.clear()
    }

    override fun onDestroy() {
        // Dismisses the dialog, removes markers, then clears every pending task on mHandler,
        // including the 150 ms ripple update, before the base cleanup runs.
        dialog?.dismiss()
        resetMarkers()
        mHandler.removeCallbacks(runnable)
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private val runnable = Runnable {
        // Skips the redraw when the activity is already closing.
        if (isFinishing) {
            return@Runnable
        }
        resetMarkers()
        addDeviceGPS()
    }
}
