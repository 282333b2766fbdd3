/*
 * Wraps a Hatom player for live preview, recorded playback, stream switching, voice talk, local
 * recording and converting recordings to another file through a transcoding client. startPreview,
 * startPlayback and changeStream fill the shared playConfig, set playStatus to LOADING and run the
 * blocking player calls on the IO dispatcher. The player then reports back through onPlayerStatus,
 * which moves playStatus to PLAYING, FAIL or STOP and posts a PlayResult to playResult. Most other
 * operations check playStatus first and do nothing unless it is PLAYING. Recording runs
 * startRecord, then stopRecord, then transVideo, which reports progress through saveResult; voice
 * talk reports through talkResult.
 */
package com.velbevo.hkdanbing.sdk.hikplayer.preview

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hikvision.hatomplayer.DefaultHatomPlayer
import com.hikvision.hatomplayer.HatomPlayer
import com.hikvision.hatomplayer.PlayCallback
import com.hikvision.hatomplayer.PlayConfig
import com.hikvision.hatomplayer.core.PlaybackSpeed
import com.hikvision.hatomplayer.core.Quality
import com.hikvision.hatomplayer.util.FileUtil
import com.hikvision.hpsclient.WaterConfig
import com.hikvision.hpsclient.WaterOffset
import com.velbevo.hkdanbing.common.BaseApp
import com.velbevo.hkdanbing.sdk.hikplayer.model.PlayResult
import com.velbevo.hkdanbing.sdk.hikplayer.model.PlayStatus
import com.velbevo.hkdanbing.sdk.hikplayer.utils.HKCalendarUtil
import com.velbevo.hkdanbing.sdk.hikplayer.utils.HKFileTransClient
import com.velbevo.hkdanbing.sdk.hikplayer.utils.HKUtils
import com.velbevo.hkdanbing.utils.launch
import com.velbevo.hkdanbing.utils.launchOnUI
import java.io.File
import java.io.FileNotFoundException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * 海康播放SDK的ViewModel
 */
class PlayViewModel : ViewModel(), PlayCallback.PlayStatusCallback, PlayCallback.VoiceTalkCallback {

    /**
     * Written only by postValue inside onPlayerStatus, which can run on a player or IO thread, so
     * setValue would not be suitable here.
     */
    private val _previewResult = MutableLiveData<PlayResult>()
    val playResult: LiveData<PlayResult> = _previewResult

    /**
     * Fed by onTalkStatus; voice talk state is kept apart from playStatus.
     */
    private val _talkResult = MutableLiveData<PlayResult>()
    val talkResult: LiveData<PlayResult> = _talkResult

    /**
     * Set by startRecord only when recording starts. transVideo replaces it with the converted
     * file's path after it deletes the source.
     */
    var recordFilePath = "" //录像文件路径
    var playUrl = ""
    /**
     * Copied into playConfig by each start or stream change, so changing it takes effect only on
     * the next start. The frame-rate and thread-count setters read the copy in playConfig, not
     * this field.
     */
    var hardDecode = false //硬解码，false
    var smartDetect = false //智能检测，false

    /**
     * Handed to the player on every start or stream change, so it must be assigned before those
     * calls.
     */
    var surfaceTexture: SurfaceTexture? = null//需要赋值

    /**
     * Shared by startPlayback (main thread) and seekPlayback (IO thread) to turn millisecond
     * timestamps into the string format the player expects.
     */
    private val formatCalendar = Calendar.getInstance()

    /**
     * Moves IDLE to LOADING when a start method runs, LOADING to PLAYING on the first SUCCESS
     * callback, and then to STOP or FAIL. Callers can read it but only this class changes it.
     */
    var playStatus = PlayStatus.IDLE
        private set

    /**播放器实例*/
    private val hatomPlayer: HatomPlayer by lazy { DefaultHatomPlayer() }
    /**
     * A single instance that is mutated and reused across starts. openVoiceTalk also passes it to
     * the player.
     */
    private var playConfig = PlayConfig()

    private var formatHandle: Long = 0

    /**回放的开始和结束时间戳，毫秒为单位*/
    var startTime: Long = 0
    /**
     * Holds the range of the last startPlayback call; the player itself gets the range through
     * headers.
     */
    var endTime: Long = 0

    /**设置预览画面的比例*/
    fun setPrivateFatio(fRatio: Float) {
        // Ignored unless PLAYING, like most calls that go straight to the player.
        if (playStatus != PlayStatus.PLAYING) return
        hatomPlayer.setPrivateFatio(fRatio)
    }

    /**
     * 截图，返回截图文件路径
     * @return String
     */
    fun capture(): String {
        // An empty return means nothing was captured. Otherwise the path comes from HKUtils and
        // the screenshot call receives it along with an empty second argument.
        if (playStatus != PlayStatus.PLAYING) return ""
        val file = HKUtils.getCaptureImagePath(BaseApp.getInstance())
        hatomPlayer.screenshot(file, "")
        return file!!
    }

    /**
     * 录像
     * @return Boolean 录像开启结果
     */
    fun startRecord(): Boolean {
        var result = false
        if (playStatus != PlayStatus.PLAYING) return false
        val path = HKUtils.getLocalRecordPath(BaseApp.getInstance())
        // The player returns 0 when recording starts; any other value leaves recordFilePath
        // unchanged.
        val ret = hatomPlayer.startRecord(path)
        if (ret == 0) result = true
        if (result) recordFilePath = path!!
        return result
    }

    /**
     * 录像停止
     */
    fun stopRecord() {
        // Does nothing unless PLAYING, so a recording still open when playback stops is not
        // stopped here.
        if (playStatus != PlayStatus.PLAYING) return
        hatomPlayer.stopRecord()
    }

    /**
     * 把录像转成mp4
     * 结果在saveResult中：0开始，1成功，-1失败
     */
    fun transVideo() {
        // onStart posts 0. The flow body runs on IO because flowOn covers the upstream. catch sits
        // after flowOn, so it receives exceptions from the body, including the
        // FileNotFoundException thrown on a failed conversion, and posts -1. Reaching
        // collectLatest posts 1.
        launch {
            flow {
                val target = File(recordFilePath)
                val path = getTargetFilePath(target)
                // If the target already exists, conversion is skipped and 1 is still posted, but
                // recordFilePath keeps pointing at the source. Example: ".../rec/abc.x" maps to
                // "<cache>/file/abc.x".
                if (!FileUtil.isFileExists(path)) {
                    val result = realTransVideo(target, path)
                    if (!result) throw FileNotFoundException()
                    // The source is deleted only after the conversion reports success, so a
                    // failure keeps the original recording.
                    FileUtil.deleteFile(recordFilePath)
                    this@PlayViewModel.recordFilePath = path
                }
                emit(true)
            }
                .onStart {
                    _saveResult.postValue(0)
                }
                .flowOn(Dispatchers.IO)
                .catch {
                    _saveResult.postValue(-1)
                }
                .collectLatest {
                    _saveResult.postValue(1)
                }
        }
    }

    private fun getTargetFilePath(file: File): String {
        // Builds "<externalCacheDir>/file/<source name>". If externalCacheDir is null the base is
        // an empty string, giving "/file/<name>". mkdir creates only the last directory level.
        val path = BaseApp.getInstance().externalCacheDir?.absolutePath ?: ""
        val destDir = File(path, "file")
        if (!destDir.exists()) destDir.mkdir()
        return "$path/file/${file.name}"
    }

    /**
     * 视频转MP4的具体实现
     * @param video File
     * @param targetPath String
     * @return Boolean
     */
    private suspend fun realTransVideo(video: File, targetPath: String): Boolean {
        // create and start return -1 on failure. When start fails, destroy is called first so the
        // client is released before returning false.
        if (client.create() == -1) return false
        if (client.start(video.absolutePath, targetPath) == -1) {
            client.destroy()
            return false
        }
        // Polls progress until it reaches 1.0, then stops and destroys the client so the next call
        // can run create again.
        var progress = 0f
        while (progress < 1.0f) {
            progress = client.progress
        }
        client.stop()
        client.destroy()
        return true
    }

    /**
     * 0 means conversion started, 1 means it succeeded, -1 means it failed, matching the order of
     * the posts in transVideo.
     */
    private val _saveResult = MutableLiveData<Int>()
    val saveResult: LiveData<Int> = _saveResult

    /**
     * Created once and reused; each conversion brackets its use with create and destroy.
     */
    private val client: HKFileTransClient by lazy { HKFileTransClient() }

    /**
     * 开始预览
     * @param url String
     */
    fun startPreview(url: String) {
        playUrl = url
        playConfig.secretKey = null
        playConfig.privateData = smartDetect // true：视频码流叠加智能帧信息
        playConfig.hardDecode = hardDecode // true：硬解码
        // One watermark string paired with one offset at (0, 0); the two lists are passed to
        // WaterConfig side by side.
        val waterOffsetList = ArrayList<WaterOffset>() // 视频中增加文字水印偏移值
        val watermarks = ArrayList<String>()
        watermarks.add(".")
        waterOffsetList.add(WaterOffset(0, 0))
        val waterConfig =
            WaterConfig(1, watermarks, waterOffsetList, 5, 35)
        // Only startPreview sets transparency; changeStream and startPlayback keep WaterConfig's
        // default.
        waterConfig.setWaterTransparent(0)
        playConfig.waterConfig = waterConfig
        // 配置ttf文件
        playConfig.ttfPath = FileUtil.getExternalAppFilesPath() + "/font/songti.ttf"
        // The surface and callback are set before the status changes and before start, so the
        // first SUCCESS reaches this object.
        hatomPlayer.setSurfaceTexture(surfaceTexture)
        hatomPlayer.setPlayStatusCallback(this)
        // LOADING is set at once, before the async start, so stopPlay will act during startup and
        // a FAILED callback is not ignored.
        playStatus = PlayStatus.LOADING
        val headers = HashMap<String, String>()
        headers["token"] = "s"
        // A thrown exception is turned into a FAILED callback with code "-1". Because the status
        // is LOADING, onPlayerStatus then calls stopPlay and posts the failure.
        launchOnUI {
            flow {
                hatomPlayer.setPlayConfig(playConfig)
                hatomPlayer.setDataSource(playUrl, headers)
                hatomPlayer.start()
                emit(true)
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    onPlayerStatus(PlayCallback.Status.FAILED, "-1") //self error
                }.collect()
        }
    }

    /**
     * 码流转换
     * @param quality Quality
     * @param url String
     */
    fun changeStream(quality: Quality, url: String) {
        // Same setup as startPreview, but the IO block calls changeStream(quality) instead of
        // start. Dropping back to LOADING makes the next SUCCESS count as a first success again.
        playUrl = url
        playConfig.secretKey = null
        playConfig.privateData = smartDetect // true：视频码流叠加智能帧信息
        playConfig.hardDecode = hardDecode // true：硬解码
        val waterOffsetList = ArrayList<WaterOffset>() // 视频中增加文字水印偏移值
        val watermarks = ArrayList<String>()
        watermarks.add(".")
        waterOffsetList.add(WaterOffset(0, 0))
        val waterConfig =
            WaterConfig(1, watermarks, waterOffsetList, 5, 35)
        playConfig.waterConfig = waterConfig
        // 配置ttf文件
        playConfig.ttfPath = FileUtil.getExternalAppFilesPath() + "/font/songti.ttf"
        hatomPlayer.setSurfaceTexture(surfaceTexture)
        hatomPlayer.setPlayStatusCallback(this)
        playStatus = PlayStatus.LOADING
        val headers = HashMap<String, String>()
        headers["token"] = "s"
        launchOnUI {
            flow {
                hatomPlayer.setPlayConfig(playConfig)
                hatomPlayer.setDataSource(playUrl, headers)
                hatomPlayer.changeStream(quality)
                emit(true)
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    onPlayerStatus(PlayCallback.Status.FAILED, "-1") //self error
                }.collect()
        }
    }

    /**停止播放*/
    fun stopPlay() {
        // Sets STOP synchronously, before the async stop, so guarded calls refuse at once. Errors
        // from stop are only printed.
        if (playStatus == PlayStatus.IDLE || playStatus == PlayStatus.STOP) return
        playStatus = PlayStatus.STOP
        launchOnUI {
            flow {
                hatomPlayer.stop()
                emit(Unit)
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                }.collect()
        }
    }

    /**
     * 打开对讲
     * @param url String
     */
    fun openVoiceTalk(url: String) {
        // The voice callback is registered on the main thread, then the config, source (null
        // headers) and start run on IO. No playStatus check is made, so talk can open without
        // video.
        launchOnUI {
            hatomPlayer.setVoiceStatusCallback(this@PlayViewModel)
            withContext(Dispatchers.IO) {
                hatomPlayer.setPlayConfig(playConfig)
                hatomPlayer.setVoiceDataSource(url, null)
                hatomPlayer.startVoiceTalk()
            }
        }
    }

    /**
     * 关闭对讲
     */
    fun closeVoiceTalk() {
        launchOnUI {
            withContext(Dispatchers.IO) {
                hatomPlayer.stopVoiceTalk()
            }
        }
    }

    /**
     * 开始回放
     * @param url String 回放的url
     * @param startTime Long 开始时间戳，毫秒为单位
     * @param endTime Long 结束时间戳，毫秒为单位
     */
    fun startPlayback(url: String, startTime: Long, endTime: Long) {
        // Keeps the range in startTime and endTime, then passes the player both bounds as
        // formatted header strings.
        playUrl = url
        this.startTime = startTime
        this.endTime = endTime

        playConfig.secretKey = null
        playConfig.privateData = smartDetect // true：视频码流叠加智能帧信息
        playConfig.hardDecode = hardDecode // true：硬解码
        val waterOffsetList = ArrayList<WaterOffset>() // 视频中增加文字水印偏移值
        val watermarks = ArrayList<String>()
        watermarks.add(".")
        waterOffsetList.add(WaterOffset(0, 0))
        val waterConfig =
            WaterConfig(1, watermarks, waterOffsetList, 5, 35)
        playConfig.waterConfig = waterConfig
        // 配置ttf文件
        playConfig.ttfPath = FileUtil.getExternalAppFilesPath() + "/font/songti.ttf"
        val headers = HashMap<String, String>()
        // The shared calendar is set to startTime and formatted, then reused for endTime. Each
        // format must finish before the next assignment.
        formatCalendar.timeInMillis = startTime
        headers["startTime"] =
            HKCalendarUtil.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(
                formatCalendar
            ) // 视频开始时间
        formatCalendar.timeInMillis = endTime
        headers["endTime"] =
            HKCalendarUtil.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(
                formatCalendar
            ) // 视频结束时间
        headers["token"] = "s"

        hatomPlayer.setSurfaceTexture(surfaceTexture)
        hatomPlayer.setPlayStatusCallback(this)
        playStatus = PlayStatus.LOADING
        launchOnUI {
            flow {
                hatomPlayer.setPlayConfig(playConfig)
                hatomPlayer.setDataSource(playUrl, headers)
                hatomPlayer.start()
                emit(true)
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    onPlayerStatus(PlayCallback.Status.FAILED, "-1") //self error
                }.collect()
        }
    }

    /**
     * 获取播放OSD时间
     * @return Long 时间戳，单位毫秒
     */
    fun getOSDTime(): Long {
        // -1 marks "not playing"; otherwise the value is the player's OSD time in milliseconds.
        if (playStatus != PlayStatus.PLAYING) return -1
        return hatomPlayer.osdTime
    }

    /**
     * 获取总共流量
     * @return Long 返回字节
     */
    fun getTotalTraffic(): Long {
        // 0 bytes is returned when not playing, the same value as no traffic.
        if (playStatus != PlayStatus.PLAYING) return 0
        return hatomPlayer.totalTraffic
    }

    /*** 暂停，一般用于数据回放*/
    fun pause(): Boolean {
        // pause leaves playStatus at PLAYING, so resume still passes its guard.
        if (playStatus != PlayStatus.PLAYING) return false
        hatomPlayer.pause()
        return true
    }

    /*** 恢复，一般用于数据回放 */
    fun resume(): Boolean {
        if (playStatus != PlayStatus.PLAYING) return false
        hatomPlayer.resume()
        return true
    }

    /**
     * 设置播放速率
     * @param speed PlaybackSpeed
     */
    fun setPlaybackSpeed(speed: PlaybackSpeed) {
        if (playStatus != PlayStatus.PLAYING) return
        hatomPlayer.setPlaybackSpeed(speed)
    }

    /**
     * 获取播放的速率
     * @return PlaybackSpeed
     */
    fun getPlaybackSpeed(): PlaybackSpeed {
        // NORMAL is used both when not playing and when the player reports null.
        if (playStatus != PlayStatus.PLAYING) return PlaybackSpeed.NORMAL
        return hatomPlayer.playbackSpeed ?: PlaybackSpeed.NORMAL
    }

    /**
     * seekPlayback
     *
     * @param seekTime 时间戳，毫秒为单位
     */
    fun seekPlayback(seekTime: Long) {
        // Runs in every state except IDLE, including LOADING, STOP and FAIL. The timestamp is
        // formatted on the IO thread with the shared calendar.
        if (playStatus == PlayStatus.IDLE) return
        launchOnUI {
            flow {
                formatCalendar.timeInMillis = seekTime
                hatomPlayer.seekPlayback(HKCalendarUtil.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(formatCalendar))
                emit(true)
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                }.collect()
        }
    }

    /**数字放大开启
     * @param original 预览窗口的区域
     * @param current 需要被放大的区域
     */
    fun openDigitalZoom(original: Rect, current: Rect): Boolean {
        if (playStatus != PlayStatus.PLAYING) return false
        // The player returns 0 on success; each wrapper below turns that code into a Boolean.
        return hatomPlayer.openDigitalZoom(original, current) == 0
    }

    /**数字放大关闭*/
    fun closeDigitalZoom(): Boolean {
        if (playStatus != PlayStatus.PLAYING) return false
        return hatomPlayer.closeDigitalZoom() == 0
    }

    /**
     * 是否启用鱼眼校正
     * @param isOpen 设置为true表明需要启用鱼眼功能，设置为false表明关闭鱼眼功能
     */
    fun setFishEyeEnable(isOpen: Boolean): Boolean {
        if (playStatus != PlayStatus.PLAYING) return false
        // Returns false without calling the player when not PLAYING.
        return hatomPlayer.setFishEyeEnable(isOpen) == 0
    }

    /**
     * 鱼眼校正的模式设置
     * @param correctType 鱼眼校正的模式
     * @param placeType 鱼眼安装方式
     */
    fun setFishEyeMode(correctType: Int, placeType: Int): Boolean {
        if (playStatus != PlayStatus.PLAYING) return false
        return hatomPlayer.setFishEyeMode(correctType, placeType) == 0
    }

    /**
     * 设置鱼眼PTZ的原始参数
     * @param originalX Float
     * @param originalY Float
     * @param textureViewWidth Int
     * @param textureViewHeight Int
     */
    fun setOriginalPTZParam(originalX: Float, originalY: Float, textureViewWidth: Int, textureViewHeight: Int) {
        if (playStatus != PlayStatus.PLAYING) return
        // Unlike the other fish-eye calls, the player's result is not returned.
        hatomPlayer.setOriginalFECParam(originalX, originalY, textureViewWidth, textureViewHeight)
    }

    /**
     * 处理鱼眼PTZ的接口
     * @param isZoom 是否缩放
     * @param zoom 缩放的距离
     * @param zoom3D 3D情况下缩放的距离
     * @param curX 当前X坐标
     * @param curY 当前Y坐标
     */
    fun handleFishEyePTZ(
        isZoom: Boolean, zoom: Float, zoom3D: Float, curX: Float, curY: Float
    ): Boolean {
        if (playStatus != PlayStatus.PLAYING) return false
        // A zero result means the correction was applied.
        val result = hatomPlayer.handleFishEyeCorrect(isZoom, zoom, zoom3D, curX, curY)
        return result == 0
    }

    /**
     * 打开声音接口
     * @param isOpen 是否打开声音，true表明打开声音，false表明关闭声音
     * @return Boolean true表示成功，false表示失败
     */
    fun enableAudio(isOpen: Boolean): Boolean {
        if (playStatus != PlayStatus.PLAYING) return false
        // Returns false if not playing or if the player returns nonzero.
        val result = hatomPlayer.enableAudio(isOpen)
        return result == 0
    }

    /**
     * 获取实时预览解码帧率
     * @return Int 成功返回帧率值
     *         返回-1表示失败
     */
    fun getFrameRate(): Int {
        // -1 covers both "not playing" and a player failure.
        if (playStatus != PlayStatus.PLAYING) return -1
        return hatomPlayer.frameRate
    }

    /**
     * 设置帧率渲染策略，硬解码时不可用
     * @param rate 渲染帧率
     * @return Boolean true表示成功，false表示失败
     */
    fun setExpectedFrameRate(rate: Float): Boolean {
        if (playStatus != PlayStatus.PLAYING) return false
        // Checks hardDecode in playConfig from the last start, not the current hardDecode field.
        if (playConfig.hardDecode) return false
        val result = hatomPlayer.setExpectedFrameRate(rate)
        return result == 0
    }

    /**
     * 获取播放器实例，以便使用更多的API
     * @return HatomPlayer
     */
    fun getPlayer(): HatomPlayer = hatomPlayer

    /**
     * 设置解码线程数目，硬解码时不可用
     * @param num 解码线程数目
     * @return Boolean 成功为true，失败为false
     */
    fun setDecodeThreadNum(num: Int): Boolean {
        if (playStatus != PlayStatus.PLAYING) return false
        if (playConfig.hardDecode) return false
        // Same guards as setExpectedFrameRate: must be PLAYING and using software decoding.
        val result = hatomPlayer.setDecodeThreadNum(num)
        return result == 0
    }

    /**播放回调*/
    override fun onPlayerStatus(status: PlayCallback.Status, errorCode: String) {
        // Every status is logged at error level, whatever its kind.
        Log.e("onPlayerStatus", "播放回调:${status.name},err:$errorCode")
        when (status) {
            PlayCallback.Status.SUCCESS -> {
                // Only the first SUCCESS switches to PLAYING. Later SUCCESS events, for example
                // after a stream change is already PLAYING, post a result with "1" as the third
                // argument so observers can tell them apart.
                if (playStatus != PlayStatus.PLAYING) {
                    playStatus = PlayStatus.PLAYING
                    _previewResult.postValue(PlayResult(PlayCallback.Status.SUCCESS))
                } else _previewResult.postValue(
                    PlayResult(
                        PlayCallback.Status.SUCCESS, null, "1"
                    )
                )
            }
            PlayCallback.Status.FAILED -> {
                // FAILED is dropped when IDLE or STOP, so a failure after stopPlay does not
                // replace the stopped state.
                if (playStatus == PlayStatus.IDLE || playStatus == PlayStatus.STOP) return
                // stopPlay sets STOP and starts the async stop; FAIL then overwrites STOP as the
                // visible state.
                stopPlay()
                playStatus = PlayStatus.FAIL
                _previewResult.postValue(PlayResult(PlayCallback.Status.FAILED, errorCode))
            }
            PlayCallback.Status.EXCEPTION -> {
                // Unlike FAILED, EXCEPTION has no state guard, and observers receive it as FAILED.
                stopPlay()
                playStatus = PlayStatus.FAIL
                _previewResult.postValue(PlayResult(PlayCallback.Status.FAILED, errorCode))
            }
            PlayCallback.Status.FINISH -> {
                // stopPlay sets STOP only if the state was not already IDLE or STOP; the
                // assignment below makes STOP certain either way.
                stopPlay()
                playStatus = PlayStatus.STOP
                _previewResult.postValue(PlayResult(PlayCallback.Status.FINISH))
            }
            else -> {}
        }
    }

    /**
     * Talk failures close the talk session before posting. EXCEPTION stays EXCEPTION here, unlike
     * playback, where it is posted as FAILED.
     */
    override fun onTalkStatus(status: PlayCallback.Status, errorCode: String) {
        when (status) {
            PlayCallback.Status.SUCCESS -> {
                _talkResult.postValue(PlayResult(PlayCallback.Status.SUCCESS))
            }
            PlayCallback.Status.FAILED -> {
                closeVoiceTalk()
                _talkResult.postValue(PlayResult(PlayCallback.Status.FAILED, errorCode))
            }
            PlayCallback.Status.EXCEPTION -> {
                closeVoiceTalk()
                _talkResult.postValue(PlayResult(PlayCallback.Status.EXCEPTION, errorCode))
            }
            else -> {
            }
        }
    }

}
