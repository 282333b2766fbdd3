/*
 * Shows camera points on a map with a live video player. Once the map is ready, it locates the
 * user a single time and draws a ripple there, then requests the point list, which arrives in
 * onPointPositionData. That callback rebuilds the markers from per-point GPS lookups, picks an
 * online point to play and starts skyLoop, which requests again until onDestroy stops it.
 * videoCamera holds the index code of the point now playing, so a refresh can keep that stream
 * instead of restarting it.
 */
package com.velbevo.hkdanbing.v2.ui.sky

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.velbevo.core.app.base.BaseActivity
import com.velbevo.core.app.dialog.AlertCompat
import com.velbevo.core.ext.doClick
import com.velbevo.core.utils.ToastUtil
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.databinding.V2ActivitySkyEyeBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.sdk.gdmap.GDLocationHelper
import com.velbevo.hkdanbing.sdk.txcustom.RippleFeature
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.helper.HandlerLoopHelper
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter

class SkyEyeActivity : BaseActivity<V2ActivitySkyEyeBinding,BasicPresenter<BasicView>>(),BasicView {
    private val locationHelper= GDLocationHelper()
    /**
     * Markers from addDeviceGPS; every data refresh removes them from the map and empties the
     * list.
     */
    private val markers=ArrayList<Marker>()
    private var allPoint=ArrayList<PointPosBean>()
    /**
     * Positions already marked in the current refresh; used to skip duplicate markers and to fit
     * the camera.
     */
    private var allGPS=ArrayList<LatLng>()
    private val skyLoop= HandlerLoopHelper().apply { setDuration(10000) }
    /**
     * Empty until a point plays, so the first non-empty response always starts a stream for the
     * first online point.
     */
    private var videoCamera=""
    private val myRippleFeature= RippleFeature(
        true,
        ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.core.R.color.theme40)
    )

    override fun initData() {
        WaterMarkHelper.markTransColor(binding.mark)
        binding.back.doClick {
            finish()
        }

        binding.player.init(this)
        binding.player.setRadius(0)
        binding.player.hideTitle()
        binding.pointName.compoundDrawableTintList= ContextCompat.getColorStateList(BaseApp.getInstance(), com.velbevo.core.R.color.core_black)
        binding.pointName.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.core.R.color.core_skin_Text))
        binding.map.initMap(this, true, {
            it.isMyLocationEnabled=true
            it.setLocationSource(locationHelper)
        }, {
            // Location updates are removed on the first fix, so the ripple and self marker are
            // placed only once.
            locationHelper.checkAndStartLocation(this, {},{},{info->
                locationHelper.removeLocation()
                myRippleFeature.startRippleAnim(binding.map.map,LatLng(info.latitude,info.longitude),0f)
                binding.map.mapHelper.setMySelfMarker(LatLng(info.latitude,info.longitude))
                // After 150 ms the accuracy comes from the camera zoom. For example, zoom 15 gives
                // (17-15)*30 = 60, and any zoom of 17 or more falls back to 30.
                mHandler.postDelayed({
                    if(isFinishing) return@postDelayed
                    if(binding.map.map.cameraPosition!=null){
                        // ripple radius shrinks as the map zooms in
                        var width=(17-binding.map.map.cameraPosition.zoom)*30
                        if(width<=0) width=30f
                        myRippleFeature.accuracy=width
                    }else{
                        myRippleFeature.accuracy=info.accuracy
                    }
                },150)
            })
            // This first request does not wait for the location callback.
            request()
        })
        // The runnable is only set here; onPointPositionData starts the loop, so the request at 70
        // is what starts the refresh cycle.
        skyLoop.setRunnable {
            if(isFinishing) return@setRunnable
            request()
        }
    }

    private fun request() {
        mPresenter.getPoint(12)
    }

    override fun onPointPositionData(list: MutableList<PointPosBean>) {
        allPoint.clear()
        allPoint.addAll(list)
        // Old markers go before the new GPS lookups begin, so markers never pile up across
        // refreshes.
        resetMarkers()
        addDeviceGPS()
        if(list.size>0){
            binding.player.visibility= View.VISIBLE
            binding.pointName.visibility= View.VISIBLE
            // The click handler is replaced on each refresh, so the dialog always lists the latest
            // points.
            binding.pointName.doClick{
                val names= arrayListOf<String>()
                list.forEach { names.add(it.name) }
                AlertCompat.get(this)
                    .title("选择点位")
                    .setItems(names.toTypedArray()){alert,position->
                        if (list[position].status=="1"){
                            videoCamera=list[position].cameraIndexCode
                            binding.pointName.text=list[position].name
                            showVideo(list[position])
                        }else{
                            ToastUtil.showToast("设备未上线")
                        }
                        alert.dismiss()
                    }.show()
            }
            // The point on screen keeps playing while it is online; otherwise the first online
            // point plays. If none is online, the player hides but the name stays clickable.
            val point = list.firstOrNull { it.cameraIndexCode==videoCamera && it.status=="1" }
                ?: list.firstOrNull { return@firstOrNull it.status=="1" }
            if(point!=null){
                binding.player.visibility= View.VISIBLE
                // The stream restarts only when the chosen point changes, not on every loop tick.
                if(point.cameraIndexCode!=videoCamera){
                    videoCamera=point.cameraIndexCode
                    binding.pointName.text=point.name
                    showVideo(point)
                }
            }else{
                binding.player.visibility= View.GONE
            }
        }else{
            binding.pointName.visibility= View.GONE
            binding.player.visibility= View.GONE
        }
        // Runs after every response, including an empty list, so polling continues while no points
        // exist.
        skyLoop.startLoop()
    }

    private fun showVideo(point:PointPosBean) {
        // An empty stream URL is ignored, leaving whatever the player showed before.
        mPresenter.getVideoStreamWithUrl(point){
            if(!TextUtils.isEmpty(it)){
                binding.player.startPreview(it)
            }
        }
    }

    private fun addDeviceGPS() {
        allGPS.clear()
        allPoint.forEach{
            // Lookups run once per point and each callback refits the camera to all positions
            // gathered so far.
            mPresenter.getGPS(it.cameraIndexCode){GPSBean->
                val gps= GPSBean.lat
                // If isIncludeLatLng reports gps already in allGPS, no second marker is added
                // there.
                if(!binding.map.isIncludeLatLng(allGPS,gps)){
                    val marker= binding.map.addMarker(it,gps,R.mipmap.ic_home_tiankong_zhiyan_gery)
                    // The point bean rides on the marker as its object.
                    marker.`object`=it
                    markers.add(marker)
                    allGPS.add(gps)
                }
                binding.map.mapHelper.includeLatLng(allGPS)
            }
        }
    }

    private fun resetMarkers() {
        markers.forEach { it.remove() }
        markers.clear()
    }

    override fun onDestroy() {
        // Stops polling before teardown, so no request is issued after the activity is destroyed.
        skyLoop.stopLoop()
        super.onDestroy()
    }

    override fun getPresenter(): BasicPresenter<BasicView> {
        return BasicPresenter()
    }

    override fun getBinding(inflater: LayoutInflater): V2ActivitySkyEyeBinding {
        return V2ActivitySkyEyeBinding.inflate(inflater)
    }

    override fun styleBar(activity: Activity) {
        immBar()
            .navigationBarColorInt(Color.BLACK)
            .init()
    }
}
