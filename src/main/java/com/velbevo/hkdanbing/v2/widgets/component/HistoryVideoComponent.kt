/*
 * Plays a camera point's recorded video for a date the user picks. Construction sets up the
 * player, sizes it and hides the play overlay once playback succeeds; the host must call init with
 * a lifecycle owner before use. startVideo resets the player and arms the date button; a picked
 * time makes the presenter fetch a history video, which then plays within the returned time range.
 * Rotating hands the camera, time, speed and position to a full-screen page.
 */
package com.velbevo.hkdanbing.v2.widgets.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velbevo.core.ext.doClick
import com.velbevo.core.utils.ToastUtil
import com.velbevo.hkdanbing.R
import com.velbevo.hkdanbing.databinding.V2ComponentHistoryVideoBinding
import com.velbevo.hkdanbing.v2.Compat
import com.velbevo.hkdanbing.v2.bean.PointPosBean
import com.velbevo.hkdanbing.v2.helper.Jump
import com.velbevo.hkdanbing.v2.helper.TimePickerHelper
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter

class HistoryVideoComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Touched first by initVideo during construction, so inflation happens as the view is created.
     */
    internal val binding: V2ComponentHistoryVideoBinding by lazy { V2ComponentHistoryVideoBinding.inflate(LayoutInflater.from(context), this, true) }
    val ASPECT_RATIO = 0.667f

    init {
        initVideo()
    }

    private fun initVideo() {
        binding.video.hideTitle()
        binding.video.hideAutoBar()
        binding.video.setRadius(0)
        binding.video.hideCollect()
        binding.video.setEnableSpeed(true)

        // Deferred until layout so width is real; a width of 1080 gives height (1080 ×
        // 0.667).toInt() = 720.
        post {
            val width = width
            val height = (width * ASPECT_RATIO).toInt()
            val layoutParams = RelativeLayout.LayoutParams(width, height)
            binding.video.layoutParams = layoutParams
        }

        // startPlayback turns the time bar off first, so it stays off until the player reports
        // success here.
        binding.video.setPlaySuccessCall {
            binding.play.visibility = View.GONE
            binding.video.setEnableTimeBar(true)
        }
    }


    fun init(lifecycleOwner: LifecycleOwner) {
        binding.video.init(lifecycleOwner)
    }

    /**
     * Stops any running stream and restores the date button and play overlay; each call replaces
     * the button's handler, so only the latest point and presenter are used.
     */
    fun startVideo(
        activity: AppCompatActivity,
        point: PointPosBean,
        presenter: BasicPresenter<*>
    ) {
        binding.video.stopPreview()
        binding.chooseDate.visibility = View.VISIBLE
        binding.play.visibility = View.VISIBLE
        binding.chooseDate.setText(R.string.title_t9)
        binding.chooseDate.doClick {
            // The picked string is both the query time and the time later passed to the
            // full-screen page.
            TimePickerHelper.showPickerFormat(activity) { s ->
                    binding.chooseDate.text = s
                    presenter.getHistoryVideo(
                        point.cameraIndexCode,
                        s,
                        ""
                    ) {
                        // A null URL does nothing at all, while an empty one hides the bar and
                        // shows a toast.
                        it.url?.let { url ->
                            if (!TextUtils.isEmpty(url)) {
                                val timeRange = it.timeRange
                                binding.video.setEnableTimeBar(false)
                                // Playback is bounded by the returned range, and seekTime then
                                // places the bar within that same range.
                                binding.video.startPlayback(
                                    url,
                                    timeRange.startTime,
                                    timeRange.endTime
                                )
                                binding.video.showAutoBar()
                                binding.video.seekTime(timeRange)
                                // Speed and seek time are read when rotation happens, so the
                                // full-screen page resumes at the viewer's current position and
                                // speed.
                                binding.video.setScreenOrientationCall {
                                    Jump.toHkHistoryVideoFullScreen(
                                        activity,
                                        Compat.compatCameraIndex(point.cameraIndexCode),
                                        s,
                                        "",
                                        binding.video.getCurrentSpeed().name,
                                        binding.video.getCurrentSeekTime()
                                    )
                                }
                            } else {
                                binding.video.hideAutoBar()
                                ToastUtil.showToast("暂无视频播放")
                            }
                        }
                    }
                }

        }
    }


    /**
     * Lets the caller put its own image into this view's imageIv.
     */
    fun getImage(): ImageView {
        return binding.imageIv
    }

    /**
     * Moves playback to the given time by passing it straight to the player.
     */
    fun seekPlayTime(time:Long){
        binding.video.seekPlayTime(time)
    }


}
