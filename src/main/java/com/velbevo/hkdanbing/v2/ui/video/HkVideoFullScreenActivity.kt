/*
 * Shows one camera full screen, either as a live preview or as a replay of a time range, depending
 * on the intent extras. initData reads the "code" and "isHistory" extras and sets up the player.
 * For replays it also prepares the speed handling: a play-success callback applies the passed
 * speed once, and speed changes are published to SpeedLiveData. It then asks the presenter for a
 * stream URL and starts playback or preview from the callback. onDestroy stops the player before
 * the base class tears the screen down.
 */
package com.velbevo.hkdanbing.v2.ui.video

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import com.gyf.immersionbar.BarHide
import com.hikvision.hatomplayer.core.PlaybackSpeed
import com.velbevo.core.app.base.BaseActivity
import com.velbevo.core.common.Function
import com.velbevo.core.utils.ToastUtil
import com.velbevo.hkdanbing.databinding.V2ActivityHkFullscreenBinding
import com.velbevo.hkdanbing.v2.http.BasicView
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter
import com.velbevo.hkdanbing.v2.widgets.component.HKVideoPlayerComponent
import com.velbevo.hkdanbing.v2.widgets.component.SpeedLiveData

class HkVideoFullScreenActivity : BaseActivity<V2ActivityHkFullscreenBinding, BasicPresenter<BasicView>>(),
    BasicView {

    /**
     * Set on the first play-success callback, so the speed passed in is applied only once and
     * later callbacks keep whatever speed the user has chosen since.
     */
    private var firstSpeed = false
    private var code = ""

    override fun initData() {
        code = intent.getStringExtra("code") ?: ""
        val isHistory = intent.getBooleanExtra("isHistory", false)

        binding.player.init(this)
        binding.player.hideTitle()
        binding.player.setRadius(0)
        // In full screen the orientation toggle just closes this activity and returns to the
        // caller.
        binding.player.setScreenOrientationCall {
            finish()
        }

        // With no camera code the player is set up but nothing is requested, so the screen stays
        // empty.
        if (TextUtils.isEmpty(code)) {
            return
        }
        if (isHistory) {
            val beginTime = intent.getStringExtra("beginTime") ?: ""
            val endTime = intent.getStringExtra("endTime") ?: ""
            val seekTime = intent.getLongExtra("seekTime", -1)
            val speedStr = intent.getStringExtra("speed") ?: ""
            var speed = PlaybackSpeed.NORMAL
            if (!TextUtils.isEmpty(speedStr)) {
                // speedStr must be the exact name of a PlaybackSpeed constant, since valueOf
                // throws for any other text; an empty extra keeps NORMAL.
                speed = PlaybackSpeed.valueOf(speedStr)
            }
            // Runs each time playback succeeds: it re-enables speed control and the time bar,
            // which were disabled before playback started.
            binding.player.setPlaySuccessCall {
                //设置是否可用调节播放速度
                binding.player.setEnableSpeed(true)
                if (!firstSpeed) {
                    firstSpeed = true
                    //设置播放速度
                    binding.player.setPlaybackSpeed(speed)
                }
                binding.player.setEnableTimeBar(true)
            }
            // Speed changes go to the shared SpeedLiveData instance so that observers elsewhere,
            // such as the progress bar, show the same speed.
            binding.player.setPlaybackSpeedChangeCallback(object : HKVideoPlayerComponent.PlaybackSpeedChangeCallback {
                override fun onSpeedChange(speed: PlaybackSpeed) {
                    //设置进度条上的速度
                    SpeedLiveData.getInstance().liveData.value = speed
                }

            })
            // A null URL does nothing at all, while an empty URL shows a toast; only a non-empty
            // URL starts playback and then seeks within the returned time range.
            mPresenter.getHistoryVideo(code, beginTime, endTime, Function.Fun1 {
                if (it.url != null) {
                    if (!TextUtils.isEmpty(it.url)) {
                        //播放成功前禁用进度条
                        binding.player.setEnableTimeBar(false)
                        //开始回放
                        binding.player.startPlayback(
                            it.url,
                            it.timeRange.startTime,
                            it.timeRange.endTime
                        )
                        //seek一下
                        binding.player.seekTime(it.timeRange)
                    } else {
                        ToastUtil.showToast("暂无视频播放")
                    }
                }
            })
        } else {
            // Live path: same null and empty handling as the replay path, but the URL is passed
            // straight to startPreview.
            mPresenter.getVideoStreamUrl(code, Function.Fun1 {
                if (it.url != null) {
                    if (!TextUtils.isEmpty(it.url)) {
                        binding.player.startPreview(it.url)
                    } else {
                        ToastUtil.showToast("暂无视频播放")
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        // The player is stopped before super.onDestroy so that it is not left running after the
        // view is released.
        binding.player.stopPreview()
        super.onDestroy()
    }

    override fun styleBar(activity: Activity) {
        // Hides both the status bar and the navigation bar for full-screen viewing.
        immBar().hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

    override fun getPresenter(): BasicPresenter<BasicView> {
        return BasicPresenter()
    }

    override fun getBinding(inflater: LayoutInflater): V2ActivityHkFullscreenBinding {
        return V2ActivityHkFullscreenBinding.inflate(inflater)
    }
}
