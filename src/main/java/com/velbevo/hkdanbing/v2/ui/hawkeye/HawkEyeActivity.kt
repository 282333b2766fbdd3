/*
 * Plays one camera stream full-screen and lets the user open other cameras in pop-up previews.
 * initData prepares the player and asks the presenter for point data, which comes back through
 * onPointPositionData. That callback picks the first point with isPan "1" as the main stream,
 * fetches its URL and starts playback. Only after the main player reports success are the isPan
 * "0" points handed to randomLayout; tapping one fetches its URL and opens a HawkEyePreviewDialog.
 * A playback error fetches a URL for currentPoint again and restarts the player, and onDestroy
 * closes the dialog and stops the player.
 */
package com.velbevo.hkdanbing.v2.ui.hawkeye

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import com.velbevo.core.app.base.BaseActivity
import com.velbevo.core.ext.doClick
import com.velbevo.core.utils.Null
import com.velbevo.hkdanbing.databinding.V2ActivityHawkEyeBinding
import com.velbevo.hkdanbing.helper.WaterMarkHelper
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.helper.Jump
import com.velbevo.hkdanbing.v2.http.contract.HawkEyeContract
import com.velbevo.hkdanbing.v2.http.presenter.impl.HawkEyePresenterImpl

class HawkEyeActivity : BaseActivity<V2ActivityHawkEyeBinding, HawkEyeContract.HawkEyePresenter>(), HawkEyeContract.HawkEyeView {

    override fun initData() {
        WaterMarkHelper.blackMark(binding.rootCl)
        binding.back.doClick { finish() }
        binding.player.init(this)
        binding.player.setRadius(0)
        binding.player.hideTitle()
        // The result is not returned here; it arrives later through onPointPositionData.
        mPresenter.getPoint(10)

    }

    /**
     * Set when the main stream point is chosen and read by the error callback, so a retry reopens
     * the same camera.
     */
    private var currentPoint: PointPosBean? = null
    /**
     * Holds only the most recently created dialog, so onDestroy can close it.
     */
    private var previewDialog: HawkEyePreviewDialog? = null

    override fun onPointPositionData(list: MutableList<PointPosBean>) {
        // If no point has isPan "1", the chain stops here: nothing plays and the other points are
        // never shown.
        list.firstOrNull {
            it.isPan == "1"
        }?.let {
            currentPoint = it
            mPresenter.getVideoStreamWithUrl(it) { url ->
                binding.player.startPreview(url!!)
                binding.player.setScreenOrientationCall {
                    Jump.toHkVideoFullScreen(this, it.cameraIndexCode)
                }
                binding.player.setPlaySuccessCall {
                    // The list is filtered when playback succeeds, so points whose isPan is
                    // neither "0" nor "1" never appear in the layout.
                    val randomPoints = Null.compat(list.filter { point -> point.isPan == "0" })
                    binding.randomLayout.setPointData(randomPoints) { pos ->
                        mPresenter.getVideoStreamWithUrl(pos) { url ->
                            previewDialog = HawkEyePreviewDialog(this, url!!)
                            previewDialog?.show()
                        }
                    }
                }
                // Each error asks for a fresh URL rather than reusing the old one, and there is no
                // limit on retries.
                binding.player.setPlayErrorCall {
                    currentPoint?.let { point ->
                        mPresenter.getVideoStreamWithUrl(point) { url ->
                            binding.player.startPreview(url!!)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed first because its dismiss also stops its own player.
        previewDialog?.dismiss()
        binding.player.stopPreview()
        super.onDestroy()
    }

    override fun styleBar(activity: Activity) {
        immBar().statusBarDarkFont(false).navigationBarColorInt(Color.BLACK).init()
    }

    override fun getPresenter(): HawkEyeContract.HawkEyePresenter {
        return HawkEyePresenterImpl()
    }

    override fun getBinding(inflater: LayoutInflater): V2ActivityHawkEyeBinding {
        return V2ActivityHawkEyeBinding.inflate(inflater)
    }
}
