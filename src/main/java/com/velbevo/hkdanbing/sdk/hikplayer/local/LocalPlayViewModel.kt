/*
 * Plays a local video file through a HatomPlayer and reports results to the UI through LiveData.
 * startPlay registers this object as the status callback, sets the surface and config, then starts
 * the file. onPlayerStatus sets playStatus, and every control method acts only while it is
 * PLAYING. Seeking runs the player's frame call on the IO dispatcher and publishes its return
 * value as progress.
 */
package com.velbevo.hkdanbing.sdk.hikplayer.local

import android.graphics.SurfaceTexture
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hikvision.hatomplayer.DefaultHatomPlayer
import com.hikvision.hatomplayer.HatomPlayer
import com.hikvision.hatomplayer.PlayCallback
import com.hikvision.hatomplayer.PlayConfig
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.sdk.hikplayer.model.PlayResult
import com.velbevo.hkdanbing.sdk.hikplayer.model.PlayStatus
import com.velbevo.hkdanbing.sdk.hikplayer.utils.HKUtils
import com.velbevo.hkdanbing.utils.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LocalPlayViewModel: ViewModel(), PlayCallback.PlayStatusCallback {
    var fileTotalTime = 1L     // 视频总时长
    /**
     * Saved seek position on the 0-100 scale; if above zero, it is sent to playByProgress on every
     * SUCCESS callback.
     */
    var progress = 0
    var isSound = false         // 当前是否开启声音
    var isSeekBarTouch = false  // 当前进度条是否被拖动
    var isPause = false         // 当前视频是否被暂停
    private var hatomPlayer: HatomPlayer = DefaultHatomPlayer()
    /**
     * Starts IDLE and changes only in onPlayerStatus, so control calls made before the first
     * SUCCESS do nothing.
     */
    private var playStatus: PlayStatus = PlayStatus.IDLE
    /** 预览结果*/
    private val _previewResult = MutableLiveData<PlayResult>()
    val playResult: LiveData<PlayResult> = _previewResult

    /** 播放进度*/
    private val _playProgressResult = MutableLiveData<Int>()
    val playProgressResult: LiveData<Int> = _playProgressResult

    /** 开始播放*/
    fun startPlay(
        videoFilePath: String,
        surface: SurfaceTexture
    ) {
        // An empty path returns before the callback is registered, so no result is ever posted for
        // it.
        if (videoFilePath.isEmpty()) return
        // The callback is registered before playFile so that statuses from the start of playback
        // reach onPlayerStatus.
        hatomPlayer.setPlayStatusCallback(this)
        hatomPlayer.setSurfaceTexture(surface)
        val config = PlayConfig().apply {
            // 开启私有数据
            privateData = true
        }
        hatomPlayer.setPlayConfig(config)
        hatomPlayer.playFile(videoFilePath)
    }

    /** 停止播放*/
    fun stopPlay() {
        if (playStatus != PlayStatus.PLAYING) return
        hatomPlayer.stop()
    }

    /** 跳转视频时间*/
    fun playByProgress(progress: Double) {
        launch {
            flow {
                // Divides the 0-100 value into a fraction, e.g. 40 becomes 0.4, and emits the
                // player's return value rather than the requested position.
                emit(hatomPlayer.setCurrentFrame(progress / 100))
            }.flowOn(Dispatchers.IO)
                .collectLatest {
                    _playProgressResult.value = it
                }
        }
    }

    /** 获取视频总时长*/
    fun getTotalTime(): Long {
        // -1 means not playing, here and in getPlayTime.
        if (playStatus != PlayStatus.PLAYING) return -1
        return hatomPlayer.totalTime
    }

    /** 暂停*/
    fun pause(): Boolean {
        if (playStatus != PlayStatus.PLAYING) return false
        hatomPlayer.pause()
        isPause = true
        return true
    }

    /** 恢复播放*/
    fun resume(): Boolean {
        if (playStatus != PlayStatus.PLAYING) return false
        hatomPlayer.resume()
        isPause = false
        return true
    }

    /** 截图*/
    fun capture(): Boolean {
        if (playStatus != PlayStatus.PLAYING) return false
        val captureImagePath = HKUtils.getCaptureImagePath(BaseApp.getInstance())
        // The screenshot call's result is not checked, so true only means playback was active.
        hatomPlayer.screenshot(captureImagePath,"")
        return true
    }

    /** 开/关 打开声音*/
    fun openAudio(isOpen: Boolean): Boolean {
        if (playStatus != PlayStatus.PLAYING) return false
        // Returns true only when enableAudio returns 0. isSound is set only when that result
        // is 0.
        val result = (hatomPlayer.enableAudio(isOpen) == 0)
        if (result) isSound = isOpen
        return result
    }

    /** 获取已播放时长*/
    fun getPlayTime():Long{
        if (playStatus != PlayStatus.PLAYING) return -1
        return hatomPlayer.playedTime
    }

    override fun onCleared() {
        // Stops without the PLAYING check that stopPlay applies.
        hatomPlayer.stop()
        super.onCleared()
    }

    override fun onPlayerStatus(
        status: PlayCallback.Status,
        errorCode: String?
    ) {
        when (status) {
            PlayCallback.Status.SUCCESS -> {
                // Posts SUCCESS only on the change into PLAYING, so repeated SUCCESS callbacks
                // post no further results.
                if (playStatus != PlayStatus.PLAYING) {
                    playStatus = PlayStatus.PLAYING
                    _previewResult.postValue(PlayResult(PlayCallback.Status.SUCCESS))
                }
                // Runs after every SUCCESS, not just the first one, and only when a saved progress
                // is above zero. The progress is the seek bar's 0-100, as playByProgress takes it.
                if (progress >0) playByProgress(progress.toDouble())
            }
            PlayCallback.Status.FAILED -> {
                // stopPlay runs before playStatus changes because it stops only while the status
                // is still PLAYING.
                stopPlay()
                playStatus = PlayStatus.FAIL
                _previewResult.postValue(PlayResult(PlayCallback.Status.FAILED))
            }
            // Observers receive EXCEPTION as FAILED, so they cannot tell the two apart.
            PlayCallback.Status.EXCEPTION -> {
                stopPlay()
                playStatus = PlayStatus.FAIL
                _previewResult.postValue(PlayResult(PlayCallback.Status.FAILED))
            }
            PlayCallback.Status.FINISH -> {
                stopPlay()
                // After STOP, control methods return false or -1 until a new SUCCESS sets PLAYING
                // again.
                playStatus = PlayStatus.STOP
                _previewResult.postValue(PlayResult(PlayCallback.Status.FINISH))
            }
            else -> {}
        }
    }
}
