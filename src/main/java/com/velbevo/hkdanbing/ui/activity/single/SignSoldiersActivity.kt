/*
 * Shows a device's position on a map and lets the user open a video preview or voice talk for it.
 * Once the map is ready, refreshLocation runs and then keeps calling itself through mHandler every
 * eleven seconds. Each run clears the old marker and ripple, fetches coordinates from the
 * presenter, and draws them again at the last zoom the user left. App foreground and background
 * events, received over EventBus, restart or stop that cycle. The player half asks the presenter
 * for preview and talk URLs and hands them to previewControlView, and layoutViews switches the
 * layout between portrait and landscape.
 */
package com.velbevo.hkdanbing.ui.activity.single

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.gyf.immersionbar.ImmersionBar
import com.velbevo.core.app.base.BaseToolBarActivity
import com.velbevo.core.app.event.bus.AppBackgroundEvent
import com.velbevo.core.app.event.bus.AppForegroundEvent
import com.velbevo.core.app.helper.EventBusHelper
import com.velbevo.core.app.helper.PermissionHelper.checkAudio
import com.velbevo.core.ext.doClick
import com.velbevo.core.utils.ScreenUtil
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.databinding.ActivitySingleSoldiersLocationBinding
import com.velbevo.hkdanbing.http.contract.HKContract
import com.velbevo.hkdanbing.http.presenter.impl.HKPresenterImpl
import com.velbevo.hkdanbing.sdk.gdmap.GDLocationHelper
import com.velbevo.hkdanbing.sdk.gdmap.GDMapHelper
import com.velbevo.hkdanbing.sdk.txcustom.RippleFeature
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Deprecated("废弃，使用新的com.velbevo.hkdanbing.v2.ui.singlesoldier.SignSoldiersActivity")
class SignSoldiersActivity :
    BaseToolBarActivity<ActivitySingleSoldiersLocationBinding, HKContract.HKPresenter>(), HKContract.HKView {

    private var deviceMarker: Marker? = null
    /**
     * Supplies the map object used by refreshLocation to move the camera, add markers and host the
     * ripple.
     */
    private val mapHelper: GDMapHelper = GDMapHelper.build()

    /**
     * Eleven seconds between automatic location refreshes.
     */
    private val duration = 1000L * 11

    private val groupHelper by lazy {
        binding.windowGroup.getWindowGroupAdapter()
    }


    private val myLocationHelper = GDLocationHelper()
    /**
     * Ripple animation drawn around the device position; refreshLocation releases and restarts it,
     * and onDestroy releases it.
     */
    val deviceRippleFeature = RippleFeature(true)


    override fun initData() {
        EventBusHelper.register(this)

        // The first callback configures the map; the second one starts the first refresh, and that
        // refresh starts the timer cycle.
        mapHelper.initMap(this, { aMap ->
            aMap.isMyLocationEnabled = true
            aMap.locationSource = myLocationHelper

            aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChange(cameraPosition: CameraPosition) {

                }

                override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                    if (cameraPosition != null) {
                        // Saving the zoom lets later refreshes move the camera without resetting
                        // the zoom the user picked.
                        zoomLevel = cameraPosition.zoom
                        // Ripple radius grows as the map zooms out. At zoom 15 this gives (17 -
                        // 15) * 30 = 60. At zoom 17 or beyond the value is zero or negative, so it
                        // falls back to 30.
                        var accuracy = (17 - cameraPosition.zoom) * 30f
                        if (accuracy <= 0) accuracy = 30f
                        deviceRippleFeature.setAccuracy(
                            accuracy
                        )

                    }

                }
            })

        }, {
            refreshLocation()

        })

        //首次初始化调用
        initPlayer()


    }


    /**
     * Starts at 15 and then tracks the camera's last finished zoom.
     */
    var zoomLevel = 15f

    /**
     * 刷新位置
     *
     */
    fun refreshLocation() {

        // Clearing the old ripple and marker first keeps a single device marker on the map.
        deviceRippleFeature.release()

        deviceMarker?.remove()

        // Dropping any pending run means a manual or event-driven refresh restarts the 11-second
        // countdown instead of adding a second timer.
        mHandler.removeCallbacks(runnable)

        // Everything inside this block runs only when coordinates arrive.
        mPresenter.getLngAndLet { lat ->
            val deviceLatLng = LatLng(lat.latByDouble, lat.lngByDouble)
            mapHelper.move(
                deviceLatLng, zoomLevel
            )

            deviceRippleFeature.startRippleAnim(mapHelper.map, deviceLatLng, 0f)
            deviceMarker = mapHelper.map.addMarker(
                MarkerOptions().position(deviceLatLng)
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_red)
                    )
            )

            // The refresh button is shown after the first position is drawn, and its click handler
            // is set again on every response.
            binding.refreshFl.isVisible = true

            binding.refreshFl.doClick {
                refreshLocation()
            }

        }



        // The next run is scheduled right away, not after the response, so the cycle keeps its
        // pace even if a request never answers.
        mHandler.postDelayed(runnable, duration)


    }

    /**
     * It is a property initialised at construction, so refreshLocation can use it from initData
     * onward.
     */
    private val runnable: Runnable = Runnable { refreshLocation() }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppForegroundEvent(event: AppForegroundEvent) {
        // Events that arrive while the activity is finishing are ignored so no new timer is
        // started.
        if (isFinishing)
            return
        refreshLocation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppBackgroundEvent(event: AppBackgroundEvent) {
        if (isFinishing)
            return
        // Stops automatic refreshes while the app is in the background; the foreground event
        // restarts them.
        mHandler.removeCallbacks(runnable)
    }













    /** 初始化播放器 **/
    private fun initPlayer() {
        // 选择第一个窗口
        binding.windowGroup.selectedCurrFirstWindow()
        // 禁止窗口移动
        binding.windowGroup.windowGroupAdapter.windowForbidMove = true
        // 单击窗口切换控制栏显示
        for (item in groupHelper.windowItemStructAllList) {
            // A click toggles the auto-hide control bar only when the clicked window is the
            // selected one.
            item.setOnSingleClickListener { pos, isSelectedPos ->
                if (pos != isSelectedPos) return@setOnSingleClickListener
                if (binding.autoHideView.isVisible) {
                    binding.autoHideView.hide()
                } else {
                    binding.autoHideView.show()
                }
            }
        }

        // 设置预览控制视图
        binding.previewControlView.setWindowGroupHelper(
            this,
            groupHelper
        )
        binding.previewControlView.setPreviewVideoClick {
            // The URL comes back later through onPreviewURLs.
            mPresenter.getPreviewURLs()
        }
        binding.previewControlView.setTalkClick {
            // The talk URL is requested only after the audio permission check succeeds, and it
            // arrives through onTalkURLs.
            checkAudio(this, success = {
                mPresenter.getTalkURLs()
            })
        }
    }

    /** 获取到预览地址 **/
    override fun onPreviewURLs(previewUrl: String) {
        binding.previewControlView.startPreview(previewUrl)
    }

    /** 获取到语音对讲地址 **/
    override fun onTalkURLs(talkUrl: String) {
        binding.previewControlView.startVoiceTalk(talkUrl)
    }

    override fun onRestart() {
        super.onRestart()
        // Re-applies the current page and window mode to the window group when the activity comes
        // back from being stopped.
        groupHelper.setPageChangeEvent(groupHelper.currentPage, groupHelper.windowMode)
    }

    override fun onStop() {
        super.onStop()
        // Clears the visible hint on each window that has it set while the activity is stopped.
        for (item in groupHelper.windowItemStructAllList) {
            if (item.userVisibleHint) {
                item.userVisibleHint = false
            }
        }
    }



    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation is handled here, so the layout is rebuilt by hand instead of by recreating the
        // activity.
        layoutViews()
    }

    /**
     * 触发布局改变后调用
     */
    private fun layoutViews() {
        // 竖屏
        if (ScreenUtil.isPortrait(this)) {
            // Portrait shows the container, toolbar and control view with ratio 1 and uses the
            // skin background colour.
            binding.viewContainer.visibility = View.VISIBLE
            mToolbar!!.visibility = View.VISIBLE
            binding.windowGroup.setBackgroundResource(R.color.hk_portrait_window_group_bg)
            binding.previewControlView.setPrivateFatio(1f)
            binding.previewControlView.visibility = View.VISIBLE
            mToolbarRoot!!.setBackgroundResource(com.velbevo.core.R.color.core_skin_bg_leve2)
            ImmersionBar.with(this)
                .barColor(com.velbevo.core.R.color.core_skin_bg_leve2)
                .statusBarDarkFont(ImmersionBar.isSupportStatusBarDarkFont())
                .init()
        } else { //横屏
            // Landscape hides the container, toolbar and control view, turns the bars black and
            // sets the control view ratio to 0.2.
            binding.viewContainer.visibility = View.GONE
            mToolbar!!.visibility = View.GONE
            binding.windowGroup.setBackgroundResource(R.color.hk_land_window_group_bg)
            mToolbarRoot!!.setBackgroundResource(com.velbevo.core.R.color.core_black)
            ImmersionBar.with(this)
                .barColor(com.velbevo.core.R.color.core_black)
                .statusBarDarkFont(false)
                .init()
            binding.previewControlView.visibility = View.GONE
            binding.previewControlView.setPrivateFatio(0.2f)
        }
    }

    override fun finish() { // portraitWindow() 返回 true 时不关闭界面
        // While portraitWindow() returns true the screen stays open; only a false result lets it
        // close.
        if (binding.autoHideView.portraitWindow()) {
            return
        }
        super.finish()
    }

    override fun onBackPressed() {
        // Routes back presses through finish so they pass the same portraitWindow check.
        finish()
    }

    override fun onDestroy() {
        // The timer, ripple and marker are cleared before super so no refresh runs against a
        // destroyed screen.
        mHandler.removeCallbacks(runnable)

        deviceRippleFeature.release()

        deviceMarker?.remove()

        super.onDestroy()
    }


    override fun getBinding(inflater: LayoutInflater): ActivitySingleSoldiersLocationBinding =
        ActivitySingleSoldiersLocationBinding.inflate(inflater)

    override fun getPresenter(): HKContract.HKPresenter = HKPresenterImpl()

    override fun getTitleResId(): Int = R.string.home_menu_t3

}
